/*
 * Lets the user file a customer-service bill: pick a room and a category, enter content and
 * contact name and phone, attach one photo if wanted, then submit. onCreate fills a LinkBill with
 * defaults and wires up the radio group, room picker and submit button. A picked photo comes back
 * through onActivityResult, is compressed to a local file and is uploaded under TAG_UP_IMG.
 * onSuccess tells the two requests apart by tag: an image upload appends the returned URL to the
 * photo widget's path list, and a bill submission closes the screen. doUpBill sends whatever paths
 * the widget holds when the button is pressed.
 */
package cn.zalrolix.toc.module.work.link;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalrolix.lib.adapter.JLine2ItemAdapter;
import cn.zalrolix.lib.callback.JOnItemViewClickListener;
import cn.zalrolix.lib.log.JLogUtil;
import cn.zalrolix.lib.utils.JBitmapUtil;
import cn.zalrolix.lib.utils.JFileUtil;
import cn.zalrolix.lib.utils.JValidUtil;
import cn.zalrolix.lib.widget.RadioGroupEx;
import cn.zalrolix.lib.widget.dialog.SelectPicPopupWindow;
import cn.zalrolix.lib.widget.image.JCameraEditView;
import cn.zalrolix.lib.widget.msg.MsgView;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.module.mine.bean.MyRoom;
import cn.zalrolix.toc.module.work.bean.FileItem;
import cn.zalrolix.toc.module.work.bean.LinkBill;
import cn.zalrolix.toc.view.ToCRootActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddBillActivity extends ToCRootActivity {

    //region 布局变量
    @BindView(R.id.jv_house)
    MsgView mJvHouse;
    @BindView(R.id.rgex_type)
    RadioGroupEx mRgType;
    @BindView(R.id.jv_content)
    MsgView mJvContent;
    @BindView(R.id.mv_name)
    MsgView mName;
    @BindView(R.id.mv_tel)
    MsgView mTel;
    @BindView(R.id.jv_img)
    JCameraEditView mJvImg;
    //endregion

    //region 变量
    // 保存提交的工单
    private LinkBill linkBill;

    //房产选择弹窗
    SelectPicPopupWindow menuWindow;
    //图片路径
    private ArrayList<String> mImagePath;

    //图片选择请求
    private final int REQUEST_SELECT_IMG = 1010;
    //上传图片标志
    private final int TAG_UP_IMG = 1011;
    //提交工单标志
    private final int TAG_UP_BILL = 1012;
    //endregion

    //region 事件
    @BindView(R.id.btn_up)
    Button mBtnUp;
    //endregion

    //region 框架

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.work_link_bill);
        ButterKnife.bind(this);

        final AddBillActivity context = this;

        //标题
        setTitle("客户服务");

        //初始化工单
        linkBill = new LinkBill(true);

        // Maps each radio button id to its bill type number; an id not listed here leaves the type
        // unchanged.
        mRgType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_1) {
                linkBill.setType(1);
            } else if (checkedId == R.id.rb_11) {
                linkBill.setType(11);
            } else if (checkedId == R.id.rb_12) {
                linkBill.setType(12);
            } else if (checkedId == R.id.rb_13) {
                linkBill.setType(13);
            } else if (checkedId == R.id.rb_14) {
                linkBill.setType(14);
            } else if (checkedId == R.id.rb_7) {
                linkBill.setType(7);
            }
        });

        // 相机照片编辑控件
        mJvImg.setRequestCode(REQUEST_SELECT_IMG);
        // 设置为支持单图片格式
        mJvImg.setSingle(true);

        // 选择房产
        mJvHouse.setiListener(view -> context.doSelectHouse());
        // 联系人姓名
        mName.setmContent(linkBill.getContactName()).getVContent().setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        // 联系人电话
        mTel.setmContent(linkBill.getContactPhone()).getVContent().setGravity(Gravity.CENTER_VERTICAL | Gravity.END);

        //初始化房间ID
        if (ToCVariables.getMyRooms().size() > 0) {
            // The first cached room is preselected so a user with rooms can submit without opening
            // the picker; with no rooms the room id keeps its initial value and doUpBill stops if
            // it is empty.
            mJvHouse.setmContent(ToCVariables.getMyRooms().get(0).getName());
            linkBill.setRoomId(ToCVariables.getMyRooms().get(0).getId());
        }
        //设置一个默认类型
        linkBill.setType(2);

        //设置图片浏览的类型
        mJvImg.setType(3);

        //提交工单
        mBtnUp.setOnClickListener(view -> context.doUpBill());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data or without extras are ignored before resultCode is even checked.
        if (data == null) {
            return;
        }
        if (data.getExtras() == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_IMG) {
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                // In single-image mode anything other than exactly one path is dropped, and the
                // progress dialog is dismissed.
                if (images == null || images.isEmpty() || images.size() != 1) {
                    dissProgressDialog();
                    return;
                }

                //压缩文件
                final Bitmap bmp = JBitmapUtil.compressImageFromFile(images.get(0));
                // Compressed copies go into the bill image directory, which is created on demand;
                // naming each file by the current milliseconds, as in <dir>/<millis>.jpg, keeps
                // successive picks from overwriting each other.
                String filePath = ToCVariables.getLinkBillImgDir();
                File file = new File(filePath);
                if (!file.exists()) file.mkdirs();
                filePath = filePath + "/" + System.currentTimeMillis() + ".jpg";
                JBitmapUtil.compressBmpToFile(bmp, new File(filePath));
                // The bitmap is only needed to write the file, so it is recycled right away to
                // free its pixel memory.
                if (!bmp.isRecycled()) bmp.recycle();
                JLogUtil.writeLogE("本地文件路径：" + filePath);
                //上传本地文件
                upFile(TAG_UP_IMG, filePath, 2);
            }
        }
    }
    //endregion

    //region 初始化Http请求结果

    @Override
    protected void onSuccess(int tag, JSONObject info) {
        // The dialog is dismissed first for both tags.
        dissProgressDialog();

        if (tag == TAG_UP_IMG) {
            mImagePath = mJvImg.getImagePath();
            // Data is read as an array whose first entry describes the uploaded file; its FileUrl
            // is kept as the photo path, and the local compressed copies are deleted because only
            // the server URL is used from here on.
            JSONArray data = info.getJSONArray("Data");
            //清空本地压缩图片目录
            JFileUtil.deleteDir(ToCVariables.getLinkBillImgDir());
            mImagePath.add(data.getJSONObject(0).getString("FileUrl"));
            mJvImg.setImageView(mImagePath);
        } else if (tag == TAG_UP_BILL) {
            // On a successful submission the activity finishes and returns to whichever screen
            // opened it.
            showToast("提交成功");
            finish();
        }
    }
    //endregion

    //region 自用方法

    private void doSelectHouse() {
        // With no cached rooms the picker is not built, and an alert explains why.
        if (ToCVariables.getMyRooms().size() == 0) {
            showAlertDialog("提示", "没有可以选择的房间！", null);
            return;
        }

        JLine2ItemAdapter adapter = new JLine2ItemAdapter<MyRoom>(this, ToCVariables.getMyRooms(), new JOnItemViewClickListener<MyRoom>() {
            @Override
            public void onItemViewClick(View view, int position, MyRoom room) {
                // Choosing a row closes the popup and updates both the shown name and the bill's
                // room id, so the two stay in step.
                menuWindow.dismiss();
                mJvHouse.setmContent(room.getName());
                linkBill.setRoomId(room.getId());
            }

            @Override
            public boolean onItemViewLongTouch(View view, int position, MyRoom room) {
                return false;
            }
        });

        // menuWindow is kept in a field so the row click handler above can dismiss it; it is
        // replaced each time the picker opens.
        menuWindow = new SelectPicPopupWindow(this, "选择房产", adapter, null);
        //显示窗口
        menuWindow.showAtLocation(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //region 提交工单
    private void doUpBill() {
        //用户选择的房间
        if (linkBill.getRoomId().isEmpty()) {
            // Checks run in the order room, content, phone, name; the first failure shows a toast
            // and returns without sending any request.
            showToast("未选中房间");
            return;
        }
        //内容校验
        String content = mJvContent.getmContent();
        if (content.isEmpty()) {
            showToast("未填写内容");
            return;
        }
        linkBill.setContent(content);

        String tel = mTel.getmContent();
        if (!JValidUtil.isMobileNumberValid(tel)) {
            showToast("不是有效的手机号码！");
            return;
        }
        linkBill.setContactPhone(tel);

        String name = mName.getmContent();
        // A name must have at least two characters: a one-character name is rejected, a
        // two-character one passes.
        if (name.length() < 2) {
            showToast("不是有效的联系人姓名！");
            return;
        }
        linkBill.setContactName(name);
        //创建文件对象
        List<String> paths = mJvImg.getImagePath();
        // The file list is rebuilt from scratch on each press, so pressing again does not
        // duplicate entries; each path is tagged with "1".
        linkBill.setFiles(new ArrayList<>());
        for (String p : paths) {
            linkBill.getFiles().add(new FileItem(p, "1"));
        }
        //请求http
        doHttpWork(TAG_UP_BILL, HttpUtil.AddLinkBill(linkBill));
    }

    //endregion

    //endregion
}
