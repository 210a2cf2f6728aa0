/*
 * Pages through the receipt bills of one state fetched from the server and opens a bill's details
 * on tap. The state comes from the intent in initDetailsData and picks the title in onCreate (1
 * unpaid, anything else paid). onDownInfo requests 30 bills per page, onSuccess appends them to
 * details and calls updateUI, and a pending bill opens only when its amount is positive.
 */
package cn.zalrolix.toc.module.expenses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zalrolix.lib.adapter.R3Adapter;
import cn.zalrolix.lib.callback.JOnItemViewClickListener;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.module.expenses.bean.ReceiptBill;
import cn.zalrolix.toc.view.list.XRecyclerBaseActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * @package : cn.zalrolix.toc.module.expenses
 * @description : 物业缴费单
 */
public class ReceiptPayListActivity extends XRecyclerBaseActivity<ReceiptBill> {

    private final int TAG_QUERY_RECEIPT_LIST_BILL = 100;            // 查询账单列表
    private final int REQUEST_CODE_PAY = 101;
    private final int TAG_COMPLETE_PAY = 1010;          // 完成付款

    private int billState;  // 账单状态
    private double allPrice;// 金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (billState == 1) {
            setTitle("未支付列表");
        } else {
            setTitle("已支付列表");
        }
    }

    /**
     * 跳转
     *
     * @param activity
     */
    public static void startActivityForResult(Activity activity, int billState, int requestCode) {
        Intent intent = new Intent(activity, ReceiptPayListActivity.class);
        // The state travels under the key "flag", the key initDetailsData checks for.
        intent.putExtra("flag", billState); // 账单状态
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean initDetailsData() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("flag")) {
            billState = bundle.getInt("flag");
            // Starts with an empty list so onSuccess and the adapter always have one to fill.
            details = new ArrayList<>();
            updateFlag = true;
            return true;
        }
        return false;
    }

    @Override
    protected boolean initAdapter() {

        if (adapter == null) {
            adapter = new R3Adapter<>(this, details, new JOnItemViewClickListener<ReceiptBill>() {

                @Override
                public void onItemViewClick(View view, int position, ReceiptBill item) {

                    // Pending bills need a positive received amount before their details open;
                    // bills in other states open directly.
                    if (item.getState() == 1) { // 待支付
                        allPrice = item.getReceivedMoney();
                        if (allPrice <= 0) {
                            showToast("支付金额不得为非正数，请联系服务台！");
                            return;
                        }
                    }

                    // The detail screen receives this list's billState, so its pay and cancel
                    // buttons appear when this is the unpaid list.
                    ReceiptItemListActivity.startActivityForResult(ReceiptPayListActivity.this,
                            billState, item, REQUEST_CODE_PAY);
                }

                @Override
                public boolean onItemViewLongTouch(View view, int position, ReceiptBill item) {
                    return false;
                }

            });

            mSwipeLayout.setAdapter(adapter);

        } else {
            adapter.updateListView(details);
        }

        return true;
    }

    @Override
    protected void onDownInfo(boolean isRefresh) {

        // A refresh restarts at page 1 and empties details; otherwise the next page is requested,
        // e.g. page 2 after page 1.
        if (isRefresh) {
            pageIndex = 1;
            if (details != null) {
                details.clear();
            }
        } else {
            pageIndex++;
        }
        // The page size is fixed at 30 bills.
        doHttpWork(TAG_QUERY_RECEIPT_LIST_BILL, HttpUtil.QueryReceiptBillList(
                billState, 30, pageIndex), "", false);
    }

    @Override
    protected void onSuccess(int requestTag, JSONObject jsonObject) {

        if (requestTag == TAG_QUERY_RECEIPT_LIST_BILL) {

            stopRefresh(); // 停止刷新控件

            if (details == null) {
                details = new ArrayList<>();
            }

            String dataString = jsonObject
                    .getJSONObject("Data").getString("Data");
            if (dataString == null) {
                dataString = "[]";
            }
            List<ReceiptBill> dataList = JSON.parseArray(dataString, ReceiptBill.class);

            // An empty page toasts only beyond page 1; a non-empty later page toasts its count,
            // e.g. 12 rows from page 2 shows 新增12条记录, and is appended.
            if (dataList.size() == 0) {
                if (pageIndex != 1) {
                    showToast("已经全部加载");
                }
            } else {
                if (pageIndex != 1) {
                    showToast(String.format("新增%s条记录", dataList.size()));
                }
                details.addAll(dataList);
            }

            updateUI();

        } else if (requestTag == TAG_COMPLETE_PAY) {
            // A completion reply reloads the list from page 1.
            dissProgressDialog();
            onDownInfo(true);
        }

    }

    @Override
    protected boolean getLoadingMoreEnable() {
        return false;
    }

    @Override
    protected void initData(int pageIndex) {

    }
}
