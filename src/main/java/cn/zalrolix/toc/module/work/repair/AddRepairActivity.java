/*
 * Collects a new repair request (a room, a text description and one photo) and submits it. A
 * picked photo comes back through onActivityResult, is compressed into the repair image folder
 * under a timestamp name and handed to upFile. When that upload succeeds, onSuccess appends the
 * returned FileUrl to the image view's path list and deletes the local folder. Submitting checks
 * the room and text, turns every path held by the image view into a FileItem on repairBill and
 * posts it; success shows a toast and closes the screen. repairBill is shared state: the default
 * room or the picker writes its room id, and submit reads it.
 */
package cn.zalrolix.toc.module.work.repair;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalrolix.lib.adapter.JLine2ItemAdapter;
import cn.zalrolix.lib.callback.JOnItemViewClickListener;
import cn.zalrolix.lib.log.JLogUtil;
import cn.zalrolix.lib.utils.JBitmapUtil;
import cn.zalrolix.lib.utils.JFileUtil;
import cn.zalrolix.lib.widget.dialog.SelectPicPopupWindow;
import cn.zalrolix.lib.widget.image.JCameraEditView;
import cn.zalrolix.lib.widget.msg.MsgView;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.module.mine.bean.MyRoom;
import cn.zalrolix.toc.module.work.bean.FileItem;
import cn.zalrolix.toc.module.work.bean.RepairBill;
import cn.zalrolix.toc.view.ToCRootActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddRepairActivity extends ToCRootActivity {

    @BindView(R.id.jv_house)
    MsgView mJvHouse;

    @BindView(R.id.bill_content)
    EditText mContent;

    @BindView(R.id.jv_img)
    JCameraEditView mJvImg;

    @BindView(R.id.btn_up)
    Button mBtnUp;

    /**
     * Passed to the image view as its request code; onActivityResult only handles results carrying
     * this code.
     */
    private final int REQUEST_SELECT_IMG = 1010;

    /**
     * TAG_UP_IMG and TAG_UP_BILL tell the two server responses apart in onSuccess.
     */
    private final int TAG_UP_IMG = 1011; // 上传照片

    private final int TAG_UP_BILL = 1012; // 提交报修单

    SelectPicPopupWindow menuWindow;

    /**
     * Its room id is set on create or by the picker; content and files are filled only when the
     * bill is submitted.
     */
    private RepairBill   repairBill; //报修类

    private ArrayList<String> mImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.work_repair_bill);
        ButterKnife.bind(this);

        setTitle("新增报修");

        repairBill = new RepairBill(true);

        mJvImg.setRequestCode(REQUEST_SELECT_IMG);
        mJvImg.setType(3);
        mJvImg.setSingle(true);
        final AddRepairActivity activity = this;
        mJvHouse.setiListener(v-> activity.doSelectHouse());

        // 获取默认的房间
        if (ToCVariables.getMyRooms().size() > 0){
            // The first cached room is preselected. With no cached rooms the room id keeps
            // RepairBill's initial value, and doSelectHouse reports that there is nothing to pick.
            mJvHouse.setmContent(ToCVariables.getMyRooms().get(0).getName());
            repairBill.setRoomId(ToCVariables.getMyRooms().get(0).getId());
        }

        // 内容
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the whole text length, not the change, so every edit at 500 characters or
                // more repeats the toast; the text itself is not cut.
                if (mContent.getText().length() >= 500){
                    showToast("最多只能输入500字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBtnUp.setOnClickListener(v -> activity.doUpBill());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data == null) return;
        if(data.getExtras() == null) return;

        if(resultCode == Activity.RESULT_OK){
            if(requestCode == REQUEST_SELECT_IMG){
                ArrayList<String> imagePaths = data.getStringArrayListExtra("select_result");
                // An empty selection only dismisses the progress dialog.
                if(imagePaths == null || imagePaths.isEmpty()){
                    dissProgressDialog();
                    return;
                }
                // Only a single path is processed; a selection of two or more also just dismisses
                // the dialog.
                if(imagePaths.size() == 1){
                    Bitmap bitmap = JBitmapUtil.compressImageFromFile(imagePaths.get(0));
                    String repairImgDir = ToCVariables.getRepairImgDir();
                    File folder = new File(repairImgDir);
                    if (!folder.exists())
                        folder.mkdirs();

                    // Named by the current milliseconds, so successive picks write separate files
                    // in the same folder.
                    String imgFilePath = repairImgDir+"/"+System.currentTimeMillis()+".jpg";
                    File file = new File(imgFilePath);
                    JBitmapUtil.compressBmpToFile(bitmap, file);
                    // The compressed file is what gets uploaded, so the bitmap can be freed right
                    // after writing.
                    if(!bitmap.isRecycled())
                    bitmap.recycle();

                    JLogUtil.writeLogE("本地文件路径："+imgFilePath);
                    // The result comes back in onSuccess under TAG_UP_IMG.
                    upFile(TAG_UP_IMG, imgFilePath, 4);

                }else {
                    dissProgressDialog();
                }
            }
        }
    }

    @Override
    protected void onSuccess(int requestCode, JSONObject res) {
        dissProgressDialog();

        if (requestCode == TAG_UP_IMG){
            // Reads the view's current path list, adds the server URL from the first entry of
            // Data, and sets the list back. The view then holds remote URLs, which doUpBill later
            // sends as the bill's files.
            mImagePath = mJvImg.getImagePath();
            JSONArray jsonArray = res.getJSONArray("Data");
            String repairImgDir = ToCVariables.getRepairImgDir();
            // The local compressed copy is no longer needed once the upload has returned its URL.
            JFileUtil.deleteDir(repairImgDir);
            String s = jsonArray.getJSONObject(0).getString("FileUrl");
            mImagePath.add(s);
            mJvImg.setImageView(mImagePath);
        } else if (requestCode == TAG_UP_BILL){
            showToast("提交成功，等到客服处理！");
            finish();
        }
    }

    /**
     * 选择房间
     */
    private void doSelectHouse() {
        if (ToCVariables.getMyRooms().size() == 0) {
            showAlertDialog("提示", "没有可以选择的房间！", null);
            return;
        }
        JOnItemViewClickListener listener = new JOnItemViewClickListener<MyRoom>() {
            @Override
            public void onItemViewClick(View v, int position, MyRoom item) {
                menuWindow.dismiss();
                mJvHouse.setmContent(item.getName());
                repairBill.setRoomId(item.getId());
            }

            @Override
            public boolean onItemViewLongTouch(View v, int position, MyRoom item) {
                return false;
            }
        };
        // The adapter lists the cached rooms; a tap writes that room's name and id and closes the
        // popup.
        JLine2ItemAdapter adapter = new JLine2ItemAdapter(this, ToCVariables.getMyRooms(), listener);
        menuWindow = new SelectPicPopupWindow(this, "选择房产", adapter, null);
        // Anchored to the first child of the content view and shown at the bottom, centred
        // horizontally.
        menuWindow.showAtLocation(
                ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBtnUp) doUpBill();
    }

    private void doUpBill(){
        // Relies on a room id set either by the default-room step in onCreate or by the picker.
        if (repairBill.getRoomId().isEmpty()){
            showToast("未选中房间");
            return;
        }

        String content = mContent.getText().toString();
        if (content.isEmpty()){
            showToast("未填写内容");
            return;
        }

        repairBill.setContent(content);
        List<String> imagePaths = mJvImg.getImagePath();
        // A fresh list on each submit, so a repeated tap does not add the same files twice.
        repairBill.setFiles(new ArrayList<>());
        for (String file: imagePaths){
            repairBill.getFiles().add(new FileItem(file,"1"));
        }

        // The response reaches onSuccess as TAG_UP_BILL.
        doHttpWork(TAG_UP_BILL, HttpUtil.AddRepairBill(repairBill));
    }
}
