/*
 * Shows one repair bill in detail and lets the user rate it once its state has passed 4. The bill
 * id arrives in the "flag" extra. initDetailsData builds a placeholder detail holding that id,
 * shows an empty list and requests the full detail. When that returns, onSuccess replaces the
 * placeholder, updateData rebuilds the rows in mode from the bill's state and existing rating, and
 * updateUI shows a rate button when needScore is set. The rating dialog stores stars in scoreValue
 * and posts them with an optional note; success closes the screen.
 */
package cn.zalrolix.toc.module.work.repair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import cn.zalrolix.lib.utils.JDialogUtil;
import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.lib.widget.msg.MsgListBean;
import cn.zalrolix.lib.widget.msg.MsgMode;
import cn.zalrolix.lib.widget.msg.MsgType;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.module.work.bean.RepairBillDetail;
import cn.zalrolix.toc.view.list.MsgListActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RepairViewActivity extends MsgListActivity {

    private RepairBillDetail repairBillDetail;

    /**
     * TAG_SCORE and TAG_BILL_DETAIL tell the rating response apart from the detail response in
     * onSuccess.
     */
    final int TAG_SCORE = 101;

    final int TAG_BILL_DETAIL = 102;

    /**
     * Set only in updateData, from whether the bill already has a rating; updateUI reads it to
     * decide on the rate button.
     */
    private boolean needScore; //是否需要评分

    /**
     * Whole stars picked in the rating dialog, kept on the activity so the confirm handler can
     * read them.
     */
    int scoreValue = 0; //评分

    /**
     * The bill id travels under the "flag" extra, which initDetailsData reads back.
     */
    public static void startActivity(Context mContext, String id){
        Intent intent = new Intent(mContext, RepairViewActivity.class);
        intent.putExtra("flag", id);
        mContext.startActivity(intent);
    }

    private void updateData() {
        // mode is reused across detail loads; clearing its list stops a second load from repeating
        // every row.
        if (mode == null) mode = new MsgListBean();
        else mode.getMsgList().clear();

        List<String> img2 = new ArrayList();
        List<String> img3 = new ArrayList();

        List<RepairBillDetail.FileBean> file = repairBillDetail.getFile();
        // Files are split by category: 2 goes to site photos and 3 to completion photos; other
        // categories are not shown.
        for (RepairBillDetail.FileBean fileBean : file) {
            switch (fileBean.getCategory()){
                case 2:
                    img2.add(fileBean.getFileUrl());
                    break;
                case 3:
                    img3.add(fileBean.getFileUrl());
                    break;
            }
        }
        mode.setTitle("报修（" + repairBillDetail.getBill().getCode() + ")");
        mode.add(new MsgMode("基本信息", repairBillDetail.getBill().getStateBean().getText(), MsgType.head))
                .add(new MsgMode(repairBillDetail.getBill().getLocation(), "报修地点"))
                .add(new MsgMode(repairBillDetail.getBill().getDate(), "单据时间"))
                .add(new MsgMode(repairBillDetail.getBill().getCustomerName(), "报修人"))
                .add(new MsgMode(repairBillDetail.getBill().getTellPhone(), "联系方式"))
                .add(new MsgMode(repairBillDetail.getBill().getRepairContent(), "报修内容"))
                .add(new MsgMode(repairBillDetail.getBill().getMemo(), "备注"))
        ;

        if (img2.size() > 0){
            mode.add(new MsgMode("现场照片"));
            // The URLs are joined into one comma-separated string, and the same separator is given
            // to the image row.
            String imgList = JStringUtil.getStringsWithList(img2, ",");
            mode.add(new MsgMode(imgList, ",", MsgType.img));
        }
        int state = repairBillDetail.getBill().getState();
        // State 7 ends the list after the basic information and site photos, returning before
        // initData and leaving needScore as it was.
        if (state == 7) return;
        // Sections grow with state: above 4 adds handling details and completion photos, and above
        // 5 also adds the return visit. For example, state 6 with no rating shows both sections
        // and sets needScore, while state 3 shows basic info only and keeps needScore unchanged.
        if (state > 4){
            mode.add(new MsgMode("处理情况"));
            mode.add(new MsgMode(repairBillDetail.getDetail().getReceivedMan(),"处理人"));
            mode.add(new MsgMode(repairBillDetail.getDetail().getBeginDate(),"开始时间"));
            mode.add(new MsgMode(repairBillDetail.getDetail().getEndDate(),"结束时间"));
            mode.add(new MsgMode(repairBillDetail.getDetail().getFaultMemo(),"故障判断"));
            mode.add(new MsgMode(repairBillDetail.getDetail().getRepairedMemo(),"完成情况"));
            if (img3.size() > 0){
                mode.add(new MsgMode("完成照片"));
                String imgList = JStringUtil.getStringsWithList(img3, ",");
                mode.add(new MsgMode(imgList, ",", MsgType.img));
            }
            if (state > 5){
                mode.add(new MsgMode("回访情况"));
                mode.add(new MsgMode(repairBillDetail.getDetail().getReturnBackName(),"回访人"));
                mode.add(new MsgMode(repairBillDetail.getDetail().getReturnBackDate(),"回访时间"));
                mode.add(new MsgMode(repairBillDetail.getDetail().getReturnBackMemo(),"回访说明"));
            }

            // A positive comment count means a rating exists, so it is displayed and rating is not
            // offered again.
            if (repairBillDetail.getDetail().getCommentCount() > 0){
                needScore = false;
                mode.add(new MsgMode("评分情况"));
                mode.add(new MsgMode(repairBillDetail.getDetail().getCommentMan(),"评分人"));
                mode.add(new MsgMode(repairBillDetail.getDetail().getCommentDate(),"评分时间"));
                mode.add(new MsgMode(repairBillDetail.getDetail().getCommentCount()+"星","评分结果"));
                mode.add(new MsgMode(repairBillDetail.getDetail().getCommentMemo(),"评分说明"));
            } else {
                needScore = true;
            }
        }
        initData();
    }


    @Override
    protected boolean initDetailsData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("flag")){
            repairBillDetail = new RepairBillDetail();
            // Only the id is known here; the rest of the detail arrives with the TAG_BILL_DETAIL
            // response.
            repairBillDetail.getBill().setId(extras.getString("flag"));

            // 获取报修信息
            mode = new MsgListBean();
            // Shows the empty list at once, before the detail request completes.
            initData();
            doHttpWork(TAG_BILL_DETAIL, HttpUtil.GetRepairBillDetail(repairBillDetail.getBill().getId()));
            return true;
        }
        // Without the flag extra no detail is requested, and false goes back to the base class.
        return false;

    }

    @Override
    protected void onSuccess(int requestCode, JSONObject res) {
        if (requestCode == TAG_SCORE){
            // After a successful rating the screen closes, so the rated bill is shown only when it
            // is opened again.
            dissProgressDialog();
            showToast("评分成功");
            finish();
        } else if (requestCode == TAG_BILL_DETAIL){
            dissProgressDialog();
            // Replaces the placeholder detail built in initDetailsData.
            repairBillDetail = JSON.parseObject(res.getString("Data"), RepairBillDetail.class);
            updateData();
            updateUI();
        }
    }

    @Override
    protected void updateUI() {
        super.updateUI();
        // Each call while needScore is true sets a fresh click listener, replacing the earlier
        // one.
        if (needScore){
            mBtnOk.setVisibility(View.VISIBLE);
            mBtnOk.setText("立即评价");
            final RepairViewActivity activity = this;
            mBtnOk.setOnClickListener(v -> {
                View view = LinearLayout.inflate(activity, R.layout.score_view, null);
                RatingBar ratingBar = (RatingBar) view.findViewById(R.id.rating_bar);
                ratingBar.setMax(5);
                // The float rating is truncated to whole stars; for example, 3.5 becomes 3.
                ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> activity.scoreValue = (int) rating);

                final EditText editText = (EditText) view.findViewById(R.id.edit);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                        .setCustomTitle(JDialogUtil.getTextView(activity, "评分"))
                        .setView(view).setPositiveButton("返回", null);
                builder.setNegativeButton("确认", (dialog, which) -> {
                    String memo = editText.getText().toString();
                    // A score of 0 means no star was picked, so nothing is sent.
                    if (activity.scoreValue <= 0) {
                        showToast("请进行评分再提交！");
                        return;
                    }
                    // Sends the bill id, the star count and the typed note; the response reaches
                    // onSuccess as TAG_SCORE.
                    doHttpWork(TAG_SCORE, HttpUtil.ScoreRepairBill(activity.repairBillDetail.getBill().getId(), activity.scoreValue, memo));
                    dialog.dismiss();
                }).show();
            });
        }
    }
}
