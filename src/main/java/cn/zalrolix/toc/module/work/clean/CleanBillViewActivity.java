/*
 * Detail screen for one cleaning bill, with an option to rate it. startActivity passes the bill id
 * as the "flag" extra; initDetailsData reads it, shows a placeholder list and requests the detail
 * under TAG_BILL_DETAIL. onSuccess parses the reply into cleanBillDetail, updateData rebuilds the
 * message list from it and sets needScore, and updateUI then decides whether to show the rating
 * button. A submitted rating goes out under TAG_SCORE and closes the screen on success.
 */
package cn.zalrolix.toc.module.work.clean;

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
import cn.zalrolix.toc.module.work.bean.CleanBillDetail;
import cn.zalrolix.toc.view.list.MsgListActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class CleanBillViewActivity extends MsgListActivity {

    /**
     * 启动act
     *
     * @param flag 工单id
     */
    public static void startActivity(Context activity, String flag) {
        Intent launch = new Intent(activity, CleanBillViewActivity.class);
        launch.putExtra("flag", flag);
        activity.startActivity(launch);
    }

    /**
     * Set only by updateData, and only when the completion section is shown; it is true when no
     * scorer is recorded. updateUI reads it to decide on the rating button.
     */
    private boolean needScore;
    /**
     * Holds just the id until the detail reply replaces it with the parsed object.
     */
    private CleanBillDetail cleanBillDetail;
    final int TAG_SCORE = 101;
    final int TAG_BILL_DETAIL = 102;

    @Override
    protected boolean initDetailsData() {
        Bundle bundle = getIntent().getExtras();
        // Without a "flag" extra there is no bill to load, and false is returned to the base
        // class.
        if (bundle != null && bundle.containsKey("flag")) {
            //查询保洁单详情
            cleanBillDetail = new CleanBillDetail().setId(bundle.getString("flag"));
            mode = new MsgListBean();
            mode.setTitle("保洁（" + cleanBillDetail.getCode() + ")");
            initData();
            doHttpWork(TAG_BILL_DETAIL, HttpUtil.GetCleanBillDetail(cleanBillDetail.getId()));
            return true;
        }
        return false;
    }

    private void updateData() {
        // Reuses the existing bean by clearing its list, so repeated replies do not stack rows.
        if (mode == null) {
            mode = new MsgListBean();
        } else {
            mode.getMsgList().clear();
        }
        mode.setTitle("保洁（" + cleanBillDetail.getCode() + ")")
                .add(new MsgMode("基本信息", cleanBillDetail.getStateBean().getText(), MsgType.head))
                .add(new MsgMode(cleanBillDetail.getLocation(), "保洁地点"))
                .add(new MsgMode(cleanBillDetail.getDate(), "单据时间"))
                .add(new MsgMode(cleanBillDetail.getCustomerName(), "客户名称"))
                .add(new MsgMode(cleanBillDetail.getLinkMan(), "联系人"))
                .add(new MsgMode(cleanBillDetail.getLinkPhone(), "联系人号码", MsgType.phone))
                .add(new MsgMode(cleanBillDetail.getContent(), "保洁说明"))
                .add(new MsgMode(cleanBillDetail.getExpectDate(), "预约时间"));
        // The photo paths are joined with commas into one string and passed with the same
        // separator as an image row.
        if (cleanBillDetail.getCreateFielList().size() > 0) {
            mode.add(new MsgMode("现场照片"));
            String des = JStringUtil.getStringsWithList(cleanBillDetail.getCreateFielList(), ",");
            mode.add(new MsgMode(des, ",", MsgType.img));
        }
        int state = cleanBillDetail.getState();
        // State picks the sections. State 4 shows completion only, 5 shows none of these sections,
        // and 6 and up add the visit section. The score section or the needScore flag follows
        // whenever completion is shown.
        if (state != 5 && state > 3) {//显示完成、回访及评分情况
            mode.add(new MsgMode("完成情况"));
            mode.add(new MsgMode(cleanBillDetail.getCompleteUserName(), "完成人"));
            mode.add(new MsgMode(cleanBillDetail.getCompleteDate(), "完成时间"));
            mode.add(new MsgMode(cleanBillDetail.getCompleteMemo(), "完成说明"));
            mode.add(new MsgMode("￥" + cleanBillDetail.getMoney(), "收费金额"));
            if (cleanBillDetail.getFinishFielList().size() > 0) {
                mode.add(new MsgMode("完成照片"));
                String des = JStringUtil.getStringsWithList(cleanBillDetail.getFinishFielList(), ",");
                mode.add(new MsgMode(des, ",", MsgType.img));
            }
            if (state > 5) {
                mode.add(new MsgMode("回访情况"));
                mode.add(new MsgMode(cleanBillDetail.getVisitMan(), "回访人"));
                mode.add(new MsgMode(cleanBillDetail.getVisitDate(), "回访时间"));
                mode.add(new MsgMode(cleanBillDetail.getVisitContent(), "回访说明"));
            }
            // An empty scorer name means the bill has not been rated yet, and that is what enables
            // the rating button.
            if (!cleanBillDetail.getScoreMan().isEmpty()) {
                needScore = false;
                mode.add(new MsgMode("评分情况"));
                mode.add(new MsgMode(cleanBillDetail.getScoreMan(), "评分人"));
                mode.add(new MsgMode(cleanBillDetail.getScoreDate(), "评分时间"));
                mode.add(new MsgMode(cleanBillDetail.getScoreValue() + "星", "评分结果"));
                mode.add(new MsgMode(cleanBillDetail.getScoreContent(), "评分说明"));
            } else {
                needScore = true;
            }
        }

        initData();
    }

    @Override
    protected void onSuccess(int requestCode, JSONObject jsonObject) {
        if (requestCode == TAG_SCORE) {
            dissProgressDialog();
            showToast("评分成功");
            finish();
        } else if (requestCode == TAG_BILL_DETAIL) {
            dissProgressDialog();
            // The bill is parsed from the Data string of the reply. The list is rebuilt before
            // updateUI so that needScore is current when the button is decided.
            cleanBillDetail = JSON.parseObject(jsonObject.getString("Data"), CleanBillDetail.class);
            updateData();
            updateUI();
        }
    }

    @Override
    protected void updateUI() {
        super.updateUI();
        // When needScore is false, the button is left as the base class set it.
        if (needScore) {
            mBtnOk.setVisibility(View.VISIBLE);
            mBtnOk.setText("立即评价");
            final CleanBillViewActivity activity = this;
            mBtnOk.setOnClickListener(view -> {
                View myscorelayout = LinearLayout.inflate(activity, R.layout.score_view, null);
                RatingBar rb = (RatingBar) myscorelayout.findViewById(R.id.rating_bar);
                rb.setMax(5);
                rb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                        // The rating is cast to int, so 3.5 stars sends 3. scoreValue lives on the
                        // activity so the dialog's confirm handler can read it.
                        activity.scoreValue = (int) v;
                    }
                });
                final EditText editRemark = (EditText) myscorelayout
                        .findViewById(R.id.edit);

                new AlertDialog.Builder(CleanBillViewActivity.this)
                        .setCustomTitle(JDialogUtil.getTextView(CleanBillViewActivity.this,"评分"))
                        .setView(myscorelayout)
                        .setPositiveButton("返回", null)
                        .setNegativeButton("确认", (dialog, which) -> {
                            String remark = editRemark.getText().toString();
                            // A submission without chosen stars is refused with a toast and no
                            // request.
                            if (activity.scoreValue <= 0) {
                                activity.showToast("请进行评分再提交！");
                                return;
                            }
                            doHttpWork(TAG_SCORE, HttpUtil.ScoreCleanBill(activity.cleanBillDetail.getId(), activity.scoreValue, remark));
                            dialog.dismiss();
                        }).show();
            });

        }
    }

    /**
     * Starts at 0, the value the confirm check treats as no rating.
     */
    int scoreValue = 0;
}
