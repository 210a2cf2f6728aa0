/*
 * Screen for filing a new cleaning request: the user picks one of their rooms, types a
 * description, may pick an expected date and attach one photo, then submits. The first room in
 * ToCVariables.getMyRooms() is preselected, and the popup from doSelectHouse can replace it. Both
 * write the room id into cleanBill, which collects the form values until doUpBill sends them. A
 * picked photo comes back through onActivityResult, is compressed to a local file and uploaded
 * under TAG_UP_IMG; onSuccess then adds the returned URL to the image view, whose path list
 * doUpBill later turns into file items. A successful TAG_UP_BILL reply closes the screen.
 */
package cn.zalrolix.toc.module.work.clean;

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
import cn.zalrolix.lib.utils.JDateUtil;
import cn.zalrolix.lib.utils.JDialogUtil;
import cn.zalrolix.lib.utils.JFileUtil;
import cn.zalrolix.lib.widget.dialog.SelectPicPopupWindow;
import cn.zalrolix.lib.widget.image.JCameraEditView;
import cn.zalrolix.lib.widget.msg.MsgView;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.module.mine.bean.MyRoom;
import cn.zalrolix.toc.module.work.bean.CleanBill;
import cn.zalrolix.toc.module.work.bean.FileItem;
import cn.zalrolix.toc.view.ToCRootActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddCleanBillActivity extends ToCRootActivity {

    @BindView(R.id.jv_house)
    MsgView mJvHouse;

    @BindView(R.id.bill_content)
    EditText mContent;

    @BindView(R.id.jv_expectDate)
    MsgView mJvExpectDate;

    @BindView(R.id.jv_img)
    JCameraEditView mJvImg;
    @BindView(R.id.btn_up)
    Button mBtnUp;

    /**
     * Request being built; room id, expected date and content are written as the user edits, and
     * doUpBill fills in the files before sending it.
     */
    private CleanBill cleanBill;
    /**
     * Path list taken from mJvImg when an upload succeeds; the returned URL is appended to it and
     * handed back to the view.
     */
    private ArrayList<String> mImagePath;

    /**
     * Request code given to mJvImg for the image picker and matched again in onActivityResult.
     */
    private final int REQUEST_SELECT_IMG = 1010;
    /**
     * Tags passed to the upload and submit calls so onSuccess can tell the two replies apart.
     */
    private final int TAG_UP_IMG         = 1011;
    private final int TAG_UP_BILL         = 1013;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.work_repair_bill);
        ButterKnife.bind(this);
        setTitle("新增保洁");
        cleanBill = new CleanBill(true);
        mJvImg.setRequestCode(REQUEST_SELECT_IMG);
        // Single mode goes with the check in onActivityResult that ignores any result other than
        // exactly one image.
        mJvImg.setSingle(true);
        final AddCleanBillActivity activity = this;
        //设置位置
        mJvHouse.setiListener(v -> {
            activity.doSelectHouse();
        });
        //设置预计到达时间
        mJvExpectDate.setVisibility(View.VISIBLE);
        mJvExpectDate.setiListener(v -> {
            JDialogUtil.onSelectDateDialog(activity, Calendar.getInstance(),
                    (dateDialog, date, isOver) -> {
                        // When isOver is set, the date is cleared to an empty string instead of
                        // formatted, and the label shows that empty value.
                        if (isOver) {
                            cleanBill.setExpectDate("");
                        } else {
                            cleanBill.setExpectDate(JDateUtil.format(date.getTime(), "yyyy-MM-dd"));
                        }
                        activity.mJvExpectDate.setmContent(cleanBill.getExpectDate());
                    }, true);
        });
        mJvImg.setType(3);

        mBtnUp.setOnClickListener(view -> {
            doUpBill();
        });
        // Preselects the first room so a user with one room can submit without opening the picker;
        // with no rooms nothing is preselected and doSelectHouse shows an alert instead.
        if (ToCVariables.getMyRooms().size() > 0) {
            mJvHouse.setmContent(ToCVariables.getMyRooms().get(0).getName());
            cleanBill.setRoomId(ToCVariables.getMyRooms().get(0).getId());
        }
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only warns once the length reaches 500; nothing here trims the text.
                if (mContent.getText().length() >= 500)
                    showToast("最多只能输入500字");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 选择后回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without data or extras there is nothing to read, so a cancelled pick returns here before
        // resultCode is checked.
        if (data == null)
            return;
        if (data.getExtras() == null)
            return;
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_IMG) {
            ArrayList<String> mSelectImg = data.getStringArrayListExtra("select_result");
            // Any result other than exactly one path is ignored, and the progress dialog is
            // dismissed before returning.
            if (mSelectImg == null || mSelectImg.isEmpty() || mSelectImg.size() != 1) {
                dissProgressDialog();
                return;
            }
            // The picked file is decoded, compressed and written as a new JPEG named by the
            // current millisecond time inside the link-bill image directory, so each pick gets its
            // own file. The bitmap is recycled once written, before the upload starts.
            Bitmap bitmap = JBitmapUtil.compressImageFromFile(mSelectImg.get(0));
            String path = ToCVariables.getLinkBillImgDir();
            File mFile = new File(path);
            if (!mFile.exists()) mFile.mkdirs();//不存在则创建
            path = path + "/" + System.currentTimeMillis() + ".jpg";
            //压缩图片
            JBitmapUtil.compressBmpToFile(bitmap, new File(path));
            if (!bitmap.isRecycled())
                bitmap.recycle();
            JLogUtil.writeLogE("本地文件路径：" + path);
            // Uploads under TAG_UP_IMG so the reply is handled by the first branch of onSuccess.
            upFile(TAG_UP_IMG, path, 3);
        }

    }

    @Override
    protected void onSuccess(int requestCode, JSONObject jsonObject) {
        dissProgressDialog();
        // Upload reply: Data is an array, and only its first element's FileUrl is used. The local
        // compressed copies are deleted once the reply arrives. The view is then refreshed with
        // its existing paths plus the new URL, and doUpBill sends those entries.
        if (requestCode == TAG_UP_IMG) {
            mImagePath = mJvImg.getImagePath();
            JSONArray array = jsonObject.getJSONArray("Data");
            JFileUtil.deleteDir(ToCVariables.getLinkBillImgDir());
            mImagePath.add(array.getJSONObject(0).getString("FileUrl"));
            mJvImg.setImageView(mImagePath);
        } else if (requestCode == TAG_UP_BILL) {
            showToast("提交成功");
            finish();
        }
    }

    /**
     * Kept as a field so the item click listener can dismiss the popup it belongs to.
     */
    SelectPicPopupWindow menuWindow;

    /**
     * 选择房间
     */
    private void doSelectHouse() {
        if (ToCVariables.getMyRooms().size() == 0) {
            showAlertDialog("提示", "没有可以选择的房间！", null);
            return;
        }
        JLine2ItemAdapter<MyRoom> adapter = new JLine2ItemAdapter<>(this, ToCVariables.getMyRooms(),
                new JOnItemViewClickListener<MyRoom>() {
                    @Override
                    public void onItemViewClick(View view, int i, MyRoom myRoom) {
                        menuWindow.dismiss();
                        mJvHouse.setmContent(myRoom.getName());
                        // Choosing a room updates both the label and cleanBill's room id, the same
                        // pair that the preselection in onCreate sets.
                        cleanBill.setRoomId(myRoom.getId());
                    }

                    @Override
                    public boolean onItemViewLongTouch(View view, int i, MyRoom myRoom) {
                        return false;
                    }
                });
        menuWindow = new SelectPicPopupWindow(this, "选择房产", adapter, null);
        //显示窗口
        menuWindow.showAtLocation(((ViewGroup) this.findViewById(android.R.id.content)).
                        getChildAt(0),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Same action as the listener set on mBtnUp in onCreate.
        if (view == mBtnUp) {
            doUpBill();
        }
    }

    /**
     * 提交保洁单
     */
    private void doUpBill() {
        // Checks run in order, room first and then content; the first missing value shows a toast
        // and nothing is sent.
        if (cleanBill.getRoomId().isEmpty()) {
            showToast("未选中房间");
            return;
        }
        String content = mContent.getText().toString();
        if (content.isEmpty()) {
            showToast("未填写内容");
            return;
        }
        //保洁说明
        cleanBill.setContent(content);
        List<String> mImagePath = mJvImg.getImagePath();
        // The file list is rebuilt from scratch on every attempt, so a repeated tap does not
        // duplicate entries; each image path becomes a FileItem of type "1".
        cleanBill.setFiles(new ArrayList<>());
        for (String url : mImagePath) {
            cleanBill.getFiles().add(new FileItem(url, "1"));
        }
        doHttpWork(TAG_UP_BILL, HttpUtil.CreateCleanBill(cleanBill));
    }
}
