/*
 * Lets a tenant pick one of their rooms and fetch that room's lock password from the server. The
 * chosen room is kept in a field. Picking a room shows its name and clears any password fetched
 * before. The server result fills the password view only when it comes back under the password
 * request code. On open, the first room in the cached room list is preselected if there is one.
 */
package cn.zalrolix.toc.module.hardware;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalrolix.lib.adapter.JLine2ItemAdapter;
import cn.zalrolix.lib.callback.JOnItemViewClickListener;
import cn.zalrolix.lib.widget.dialog.SelectPicPopupWindow;
import cn.zalrolix.lib.widget.msg.MsgView;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.module.mine.bean.MyRoom;
import cn.zalrolix.toc.view.ToCRootActivity;

import com.alibaba.fastjson.JSONObject;

/**
 * 智能门锁：选择房间，获取该房间的门锁密码
 */
public class LockActivity extends ToCRootActivity {
    /**
     * Request code passed to doHttpWork and matched in onSuccess to tell the password response
     * apart.
     */
    private final int TAG_LOCK_PASSWORD = 100;

    private MsgView mJvHouse;
    private TextView mTvPassword;
    private SelectPicPopupWindow menuWindow;
    private MyRoom room;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.lock_layout);
        setTitle("智能开锁");
        mJvHouse = (MsgView) findViewById(R.id.jv_house);
        mTvPassword = (TextView) findViewById(R.id.tv_password);
        mJvHouse.setiListener(v -> doSelectHouse());
        findViewById(R.id.btn_get_password).setOnClickListener(v -> doGetLockPassword());
        // With no rooms, room stays null and the get-password button only shows a toast.
        if (ToCVariables.getMyRooms().size() > 0) {
            selectRoom(ToCVariables.getMyRooms().get(0));
        }
    }

    private void selectRoom(MyRoom room) {
        this.room = room;
        mJvHouse.setmContent(room.getName());
        // Clearing here keeps a password fetched for one room from being shown under another
        // room's name.
        mTvPassword.setText("");
    }

    private void doSelectHouse() {
        if (ToCVariables.getMyRooms().size() == 0) {
            showAlertDialog("提示", "没有可以选择的房间！", null);
            return;
        }
        JLine2ItemAdapter<MyRoom> adapter = new JLine2ItemAdapter<>(this, ToCVariables.getMyRooms(),
                new JOnItemViewClickListener<MyRoom>() {
                    @Override
                    public void onItemViewClick(View v, int position, MyRoom item) {
                        // menuWindow is assigned before the popup is shown, so it is set by the
                        // time a row is clicked.
                        menuWindow.dismiss();
                        selectRoom(item);
                    }

                    @Override
                    public boolean onItemViewLongTouch(View v, int position, MyRoom item) {
                        return false;
                    }
                });
        menuWindow = new SelectPicPopupWindow(this, "选择房产", adapter, null);
        menuWindow.showAtLocation(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void doGetLockPassword() {
        if (room == null) {
            showToast("未选中房间");
            return;
        }
        doHttpWork(TAG_LOCK_PASSWORD, HttpUtil.GetLockPassword(room.getId()));
    }

    @Override
    protected void onSuccess(int requestCode, JSONObject result) {
        dissProgressDialog();
        if (requestCode == TAG_LOCK_PASSWORD) {
            // Expects the response to hold a Data object whose Password field is shown as is.
            mTvPassword.setText(result.getJSONObject("Data").getString("Password"));
        }
    }
}
