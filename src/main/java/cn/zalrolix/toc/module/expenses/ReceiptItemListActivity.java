/*
 * Shows the detail lines of one receipt bill handed over as JSON and, for a pending bill, offers
 * to pay or cancel it. startActivityForResult packs the state and the bill, initDetailsData
 * unpacks them into billState, bill, details and allPrice, and onCreate reads those fields after
 * super.onCreate to set up the buttons. Paying goes through SwiftPassPayActivity, whose result is
 * reported to the server in onActivityResult; a completion or cancel reply closes the screen.
 */
package cn.zalrolix.toc.module.expenses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zalrolix.lib.adapter.R3Adapter;
import cn.zalrolix.lib.log.JLogUtil;
import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.module.expenses.bean.ReceiptBill;
import cn.zalrolix.toc.view.list.XRecyclerBaseActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * @package : cn.zalrolix.toc.module.expenses
 * @description : 物业缴费单明细
 */
public class ReceiptItemListActivity extends XRecyclerBaseActivity<ReceiptBill.DetailListBean> {

    /**
     * Request code for SwiftPassPayActivity, checked in onActivityResult.
     */
    private final int REQUEST_CODE_PAY = 101;
    private final int TAG_COMPLETE_PAY = 1010;          // 完成付款
    private final int TAG_CENCAL_BILL = 1020;          // 取消账单

    /**
     * Only assigned in initDetailsData; 1 means pending and enables the pay and cancel buttons.
     */
    private int billState;  // 账单状态
    private ReceiptBill bill;
    private double allPrice;// 金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // For any other state the buttons are left as they are and the screen only lists the
        // details.
        if (billState == 1) { // 待支付

            mBtnOk.setVisibility(View.VISIBLE);
            mBtnOk.setText(String.format("去支付(￥%s)", JStringUtil.getLengthString(allPrice, 2)));

            final ReceiptItemListActivity activity = this;
            mBtnOk.setOnClickListener(v -> {
                // The bill ID is the payment payload, and the customer name builds the
                // description.
                SwiftPassPayActivity.startActivityForResult(activity, activity.bill.getId(),
                        activity.allPrice, activity.bill.getCustomerName() + "的相关费用", REQUEST_CODE_PAY);
            });

            mBtnBack.setVisibility(View.VISIBLE);
            mBtnBack.setText("取消");
            mBtnBack.setOnClickListener(v -> { // 取消付款
                // The cancel request is sent from the confirmation dialog's listener, not directly
                // by the button.
                showAlertDialog("提示", "确认取消本此付款？", (dialog, which) ->
                        doHttpWork(TAG_CENCAL_BILL, HttpUtil.CencalBill(bill.getId())));
            });
        }

        setTitle("账单明细");
    }

    /**
     * 跳转
     *
     * @param activity
     */
    public static void startActivityForResult(Activity activity, int billState, ReceiptBill bill, int requestCode) {
        Intent intent = new Intent(activity, ReceiptItemListActivity.class);
        // Keys "flag" and "flag2" must match those read in initDetailsData; the bill travels as a
        // JSON string.
        intent.putExtra("flag", billState); // 账单状态
        intent.putExtra("flag2", JSON.toJSONString(bill));
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean initDetailsData() {

        Bundle bundle = getIntent().getExtras();
        // Both extras are required; a missing one, a parse failure (logged) or a non-positive
        // amount makes this return false.
        if (bundle != null && bundle.containsKey("flag") && bundle.containsKey("flag2")) {
            billState = bundle.getInt("flag");
            String flag2 = bundle.getString("flag2");

            try {
                bill = JSON.parseObject(flag2, ReceiptBill.class);
                // details comes straight from the bill, and the amount paid later is the bill's
                // received money.
                details = bill.getDetailList();
                allPrice = bill.getReceivedMoney();
                if (allPrice > 0) {
                    return true;
                } else {
                    showToast("支付金额不得为非正数，请联系服务台！");
                }
            } catch (Exception e) {
                JLogUtil.writeLogE(e);    // 写日志
            }

        }
        return false;
    }

    @Override
    protected boolean initAdapter() {

        // Created once without an item click handler; later calls hand the same details to
        // updateListView.
        if (adapter == null) {
            adapter = new R3Adapter<ReceiptBill.DetailListBean>(this, details, null);
            mSwipeLayout.setAdapter(adapter);
        } else {
            adapter.updateListView(details);
        }
        return true;
    }

    @Override
    protected void onSuccess(int requestTag, JSONObject jsonObject) {

        // Completion and cancel replies both end the screen and return to the caller.
        if (requestTag == TAG_COMPLETE_PAY) {
            dissProgressDialog();
            finish();
        } else if (requestTag == TAG_CENCAL_BILL) {
            showToast("取消成功");
            finish();
        }

    }

    /**
     * 回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 支付结果
        if (requestCode == REQUEST_CODE_PAY) {
            // Same pay-type mapping as GroupFeeListActivity, but the reported amount is this
            // bill's own allPrice.
            if (resultCode == RESULT_OK) {

                Bundle bundle = data.getExtras();
                String billCode = bundle.getString("bill_code");
                String tradeNo = bundle.getString("out_trade_no"); // 交易流水号
                String outTradeNo = bundle.getString("trade_no"); // 外部流水号
                int payType = bundle.getInt("pay_type");
                String outPayType = "移动支付";
                if (payType == 1) {
                    outPayType = "支付宝支付";
                } else if (payType == 2) {
                    outPayType = "微信支付";
                }

                doHttpWork(TAG_COMPLETE_PAY, HttpUtil.CompleteReceiptBill(
                        JStringUtil.getLengthString(allPrice, 2), billCode, tradeNo, outTradeNo, outPayType));

            } else {
                // A failed or cancelled payment only closes the progress dialog and leaves the
                // screen open with its buttons.
                dissProgressDialog();
            }
        }

    }

    /**
     * Pull-to-refresh and load-more are off and onDownInfo and initData do nothing, since all data
     * arrives with the intent.
     */
    @Override
    protected boolean getPullRefreshEnable() {
        return false;
    }

    @Override
    protected boolean getLoadingMoreEnable() {
        return false;
    }

    @Override
    protected void onDownInfo(boolean isRefresh) {
    }

    @Override
    protected void initData(int pageIndex) {

    }
}
