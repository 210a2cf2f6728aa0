/*
 * Refreshes session data in the background on an AsyncTask. doInBackground checks the TaskItem and
 * the network, then, as its flags request, logs in again with the stored credentials and reloads
 * the member's rooms, in that order. Results go into ToCVariables and an avatar file rather than
 * into the return value. The returned NetModel differs from its initial value only when no network
 * is available.
 */
package cn.zalrolix.toc.async;

import android.os.AsyncTask;

import cn.zalrolix.lib.http.JHttpUtil;
import cn.zalrolix.lib.http.NetModel;
import cn.zalrolix.lib.log.JLogUtil;
import cn.zalrolix.lib.utils.JAndroidUtil;
import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.toc.config.Constant;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.module.user.bean.AccountBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

public class ToCHttpTask extends AsyncTask<Void, NetModel, NetModel> {

    TaskItem item;

    public ToCHttpTask(TaskItem taskItem) {
        item = taskItem;
    }

    @Override
    protected NetModel doInBackground(Void... params) {
        // This default is also what gets returned after the refresh steps, whatever they did.
        NetModel m = new NetModel(NetModel.TYPE.end, "", "参数错误");
        if (item == null) {
            return m;
        }

        // No request is tried offline; the same model is switched to noNet and its first message
        // is replaced.
        if (!JAndroidUtil.networkIsAvailable()) {
            m.type = NetModel.TYPE.noNet;
            m.msg[0] = "网络未连接";
            return m;
        }

        // 登陆验证
        if (item.isLogin()) {
            // Login runs first, so the room query starts after any refreshed session values are
            // stored. If login fails, the failure is logged and the room step still runs.
            try {
                Login();
            } catch (Exception e) {
                JLogUtil.writeLogE("未获取到绑定的房间：" + e.getMessage());
            }
        }

        // 异步获取绑定的房间信息
        if (item.isQueryMyRoomsDic()) {
            try {
                QueryMyRoomsDic();
            } catch (Exception e) {
                JLogUtil.writeLogE("未获取到绑定的房间：" + e.getMessage());
            }
        }

        return m;
    }

    /**
     * Stores the Data array only when Status is 200, and any other status leaves the stored rooms
     * as they were. Parse errors and a null Status, which fails on unboxing, propagate to
     * doInBackground, which logs them.
     */
    private synchronized void QueryMyRoomsDic() throws JSONException {
        String s = JHttpUtil.sendHttpPostRequest(HttpUtil.QueryRoomListByMemberId());
        JLogUtil.writeLogEForConsole(s);

        JSONObject jo = JSON.parseObject(s);
        if (jo.containsKey("Status")) {
            if (jo.getInteger("Status") == 200) {
                ToCVariables.setMyRooms(jo.getJSONArray("Data"));
            }
        }
    }

    /**
     * Logs in again with the stored phone number and password; a response without Status 200
     * changes nothing in the session.
     */
    protected synchronized void Login() throws JSONException {
        String s = JHttpUtil.sendHttpPostRequest(HttpUtil.Login(ToCVariables.getPhoneNum(), ToCVariables.getPwd()));

        JSONObject jo = JSON.parseObject(s);

        if (jo.containsKey("Status")) {
            if (jo.getInteger("Status") == 200) {
                AccountBean t = JSON.parseObject(jo.getString("Data"), AccountBean.class);
                // 提取登陆令牌Token、是否已实名验证、账户ID、姓名
                ToCVariables.setToken(t.getToken());
                ToCVariables.setHasIDCard(t.getHasIDCard());
                ToCVariables.setAccountPK(t.getAccountId());
                ToCVariables.setName(t.getName());
                // 提取用户头像Base64，存储到文件，路径IMAGE_DIR/user/AccountId.png
                String folder = Constant.IMAGE_DIR + "/user";
                File fd = new File(folder);
                if (!fd.exists()) {
                    fd.mkdirs();
                }
                String path = folder + "/" + ToCVariables.getAccountPk() + ".png";
                // A bad Base64 avatar is logged, stores no head icon path, and does not abort login;
                // the token and account fields are already stored.
                try {
                    JStringUtil.decoderBase64File(t.getHeadIcon(), path);
                } catch (Exception e) {
                    JLogUtil.writeLog("头像解析错误：" + e.getMessage());
                    path = "";
                }
                // Stores the file path, or an empty string when the decode failed.
                ToCVariables.setHeadIcon(path);
            }
        }
    }

}
