/*
 * Lists a selected room's unpaid property fees grouped by receive month and lets the user check
 * months and pay their total. The reply to onDownFee reaches onSuccess, which filters and groups
 * the items into pList; updateUI then refreshes the adapter and recomputes allPrice, feeItemIds
 * and shopName from the checked months. The pay button sends those IDs to create a bill, the reply
 * opens SwiftPassPayActivity, and its result reaches onActivityResult, which reports completion
 * and reloads the fees. A fee with bState 1 sends the user to the unpaid bill list instead.
 */
package cn.zalrolix.toc.module.expenses;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalrolix.lib.adapter.JLine2ItemAdapter;
import cn.zalrolix.lib.callback.JOnItemViewClickListener;
import cn.zalrolix.lib.utils.JDialogUtil;
import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.lib.widget.dialog.SelectPicPopupWindow;
import cn.zalrolix.lib.widget.msg.MsgView;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.module.expenses.adapter.PayGroupAdapter;
import cn.zalrolix.toc.module.expenses.bean.FeeItem;
import cn.zalrolix.toc.module.expenses.bean.group.ChildFee;
import cn.zalrolix.toc.module.expenses.bean.group.GroupMonth;
import cn.zalrolix.toc.module.mine.bean.MyRoom;
import cn.zalrolix.toc.view.ToCRootActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @package : cn.zalrolix.toc.module.expenses
 * @description : 物业缴费
 */
public class GroupFeeListActivity extends ToCRootActivity implements JOnGroupViewListener {
    @BindView(R.id.jv_house)
    MsgView mJvHouse;       // 选择地址
    @BindView(R.id.exp_list)
    ExpandableListView mExpList;
    @BindView(R.id.tv_list_empty)
    TextView mTvListEmpty;// 无数据展示控件
    @BindView(R.id.btn_no_pay_bill)
    Button mBtnPayBill;     // 付款列表
    @BindView(R.id.btn_pay)
    Button mBtnPay;          // 付款

    /**
     * Request code for SwiftPassPayActivity; onActivityResult acts only on results that carry this
     * code.
     */
    final int REQUEST_CODE_PAY = 1000;
    /**
     * Request tags passed to doHttpWork and matched in onSuccess to tell the three server replies
     * apart; TAG_QUERY_FEE_LIST is also the request code used when opening ReceiptPayListActivity.
     */
    final int TAG_QUERY_FEE_LIST = 100;         // 查询全部的缴费信息
    final int TAG_CREATE_RECEIPT_BILL = 200;  // 创建付款的订单
    private final int TAG_COMPLETE_PAY = 1010;          // 完成付款

    /**
     * Created anew on each doSelectHouse call and dismissed by the room item click handler.
     */
    SelectPicPopupWindow menuWindow; // 弹出选择窗口

    private PayGroupAdapter adapter;
    private List<GroupMonth> pList; // 用于存储组数据(缴费月份信息，包括信息的总计金额)
    /**
     * Sum of the checked months' prices, rebuilt by updateUI; read by the pay button check, the
     * SwiftPassPay call and the completion report.
     */
    private double allPrice;        // 全部支付金额
    private MyRoom room;            // 缴费房间信息
    /**
     * Holds a comma before each checked month, e.g. ",M1,M2"; the substring(1) used with the bill
     * reply drops the leading comma to give "M1,M2".
     */
    private StringBuilder shopName = new StringBuilder(); // 计算构成
    /**
     * Refilled by updateUI with every child fee ID of each checked month and sent when creating
     * the bill.
     */
    private List<String> feeItemIds = new ArrayList<>(); // 用于存储选中的缴费条目ID数组


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentView(R.layout.pay_list_layout);
        ButterKnife.bind(this);

        mExpList.setDividerHeight(0);
        mExpList.setGroupIndicator(null);

        mTvTitle.setText("缴费");

        mJvHouse.setiListener(view -> doSelectHouse());

        GroupFeeListActivity activity = this;
        // Only the first room is chosen automatically; with no rooms no fee query runs here and
        // pList stays null.
        if (ToCVariables.getMyRooms().size() > 0) {
            room = ToCVariables.getMyRooms().get(0);
            mJvHouse.setmContent(room.getName());
            onDownFee();
        }

        // 点击创建支付
        mBtnPay.setOnClickListener(v -> {
            // allPrice is positive only when at least one month is checked, which also makes
            // shopName non-empty for the substring in onSuccess.
            if (allPrice <= 0) {
                activity.showToast("未选中相关费用！");
            } else {
                activity.doHttpWork(TAG_CREATE_RECEIPT_BILL, HttpUtil.CreateReceiptBill(room.getId(), feeItemIds));
            }
        });

        // billState 2 opens the list under its paid-list title, since that screen titles every
        // state other than 1 as paid.
        mBtnPayBill.setOnClickListener(v ->  // 查看账单列表
                ReceiptPayListActivity.startActivityForResult(activity, 2, TAG_QUERY_FEE_LIST));

    }

    /**
     * 选择地址
     */
    private void doSelectHouse() {

        if (ToCVariables.getMyRooms().size() == 0) {
            showAlertDialog("提示", "没有可以选择的房间！", null);
            return;
        }

        // 设置显示子View
        JLine2ItemAdapter adapter = new JLine2ItemAdapter<>(GroupFeeListActivity.this,
                ToCVariables.getMyRooms(), new JOnItemViewClickListener<MyRoom>() {

            @Override
            public void onItemViewClick(View convertView, int position, MyRoom myHouse) {
                // Picking a room closes the popup, switches the room and reloads that room's fees.
                menuWindow.dismiss();
                room = myHouse;
                mJvHouse.setmContent(myHouse.getName());
                onDownFee();
            }

            @Override
            public boolean onItemViewLongTouch(View convertView, int position, MyRoom myHouse) {
                return false;
            }
        });

        // 实例化SelectPicPopupWindow
        menuWindow = new SelectPicPopupWindow(this, "选择房产", adapter, null);
        // 显示窗口
        menuWindow.showAtLocation(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置

    }

    /**
     * 根据选中的地址，下载管理费
     */
    private void onDownFee() {
        // Expects room to be non-null; the reply is handled under TAG_QUERY_FEE_LIST in onSuccess.
        doHttpWork(TAG_QUERY_FEE_LIST, HttpUtil.QueryFeeList(room.getId()), "", false);
    }

    @Override
    protected void onSuccess(int requestTag, JSONObject jsonObject) {

        if (requestTag == TAG_QUERY_FEE_LIST) { // 查询全部未付款的物业账单

            // The list is cleared and refilled rather than replaced, because the adapter built in
            // updateUI keeps this same instance.
            if (pList == null) {
                pList = new ArrayList<>();
            } else {
                pList.clear();
            }

            // The fee array is a string under Data.Data; a missing one becomes "[]", so parseArray
            // yields an empty list and the empty view shows.
            String dataString = jsonObject
                    .getJSONObject("Data").getString("Data");
            if (dataString == null) {
                dataString = "[]";
            }
            List<FeeItem> feeItems = JSON.parseArray(dataString, FeeItem.class);

            if (feeItems.size() > 0){

                // 对数据进行排序
                Collections.sort(feeItems, (o1, o2) -> o1.getReceiveMonth().compareTo(o2.getReceiveMonth()));

                // Fees are checked in sorted order; a pending one (bState 1) stops processing at
                // once, before updateUI runs.
                for (int i = 0; i < feeItems.size(); i++) {
                    FeeItem fee = feeItems.get(i);
                    if (fee.getBState() == 1) { // 存在未支付完成的订单时先去支付
                        // Cancel closes this screen; the other button opens the unpaid bill list
                        // (billState 1) and also closes it.
                        JDialogUtil.showAlertDialog(this, "提示", "存在未支付完成的订单，请前往支付！", "取消", (dialog, which) ->
                                finish(), "立即前往", (dialog, which) -> {
                            ReceiptPayListActivity.startActivityForResult(GroupFeeListActivity.this,
                                    1, TAG_QUERY_FEE_LIST);
                            finish();
                        }, false);
                        return;
                    }

                    // Fully paid fees and fees for another room are dropped; remove(i--) steps
                    // back so the element shifted into slot i is checked next, e.g. removing index
                    // 2 sets i to 1 and the loop's i++ returns to 2.
                    if (fee.getReceiveAmount() <= fee.getReceivedAmount()) { // 款项已经全部付完了
                        feeItems.remove(i--);
                    } else if (!fee.getPStructId().equals(room.getId())) { // 不是当前房间的款项
                        feeItems.remove(i--);
                    }

                }

                // 只在有数据的条件下进行处理
                if (feeItems.size() > 0) {
                    // 对数据进行分类
                    FeeItem oldFee = feeItems.get(0);
                    // Groups neighbouring fees by month: A(M1, 100 due, 20 paid), B(M1, 50, 0),
                    // C(M2, 30, 0) yield M1 priced 80+50=130 with children A and B, then M2 priced
                    // 30 with child C.
                    GroupMonth month = new GroupMonth()
                            .setMonth(oldFee.getReceiveMonth())
                            .setChecked(false);
                    // This local allPrice is only the running month total and leaves the field
                    // untouched; each child shows its full receive amount while the month total
                    // counts only the outstanding part.
                    double allPrice = oldFee.getReceiveAmount() - oldFee.getReceivedAmount(); // 初始化分类金额

                    //添加孩子
                    month.getItems()
                            .add(new ChildFee()
                                    .setFeeId(oldFee.getId())
                                    .setName(oldFee.getFeeItemName())
                                    .setPrice(oldFee.getReceiveAmount()));

                    for (int i = 1; i < feeItems.size(); i++) {
                        // Compares with the previous fee's month; the sort above makes equal
                        // months adjacent.
                        if (oldFee.getReceiveMonth().equals(feeItems.get(i).getReceiveMonth())) { // 同一个月
                            oldFee = feeItems.get(i);
                            allPrice += oldFee.getReceiveAmount() - oldFee.getReceivedAmount();
                        } else { // 不是同一个月了
                            // The finished month receives its total before being stored.
                            month.setPrice(allPrice);

                            if (month.getItems().size() > 0) {
                                pList.add(month);
                            }

                            // 进行新月份的下一步数据处理
                            oldFee = feeItems.get(i);
                            month = new GroupMonth()
                                    .setMonth(oldFee.getReceiveMonth())
                                    .setChecked(false);
                            allPrice = oldFee.getReceiveAmount() - oldFee.getReceivedAmount();
                        }

                        //添加孩子
                        month.getItems()
                                .add(new ChildFee()
                                        .setFeeId(oldFee.getId())
                                        .setName(oldFee.getFeeItemName())
                                        .setPrice(oldFee.getReceiveAmount()));
                    }

                    // The last month is never closed inside the loop, so it is priced and stored
                    // here.
                    if (month.getItems().size() > 0) {
                        month.setPrice(allPrice);
                        pList.add(month);
                    }
                }
            }
            // Runs for empty and filled results alike, refreshing the list and the empty view.
            updateUI();
        } else if (requestTag == TAG_CREATE_RECEIPT_BILL) { // 创建账单成功
            // The Data string of the create-bill reply goes unchanged to the payment screen, with
            // the checked total and the month list as its description.
            String payJson = jsonObject.getString("Data");

            SwiftPassPayActivity.startActivityForResult(GroupFeeListActivity.this, payJson, allPrice, shopName.substring(1) + "的相关费用！", REQUEST_CODE_PAY);
        } else if (requestTag == TAG_COMPLETE_PAY) { // 支付完成
            // Reloading after a recorded payment also resets all checks and totals through
            // updateUI.
            dissProgressDialog();
            onDownFee();
        }
    }

    /**
     * 更新UI，根据pList进行更新
     */
    private void updateUI() {
        // Built on the first call only; later calls notify it of changes made to the same pList.
        if (adapter == null) {
            adapter = new PayGroupAdapter(this, pList, this); // 新建ExpandableListView适配器
            mExpList.setAdapter(adapter); // 设置ExpandableListView的适配器
        } else {
            adapter.notifyDataSetChanged(); // 刷新适配器
        }

        if (pList.size() < 1) {
            mTvListEmpty.setVisibility(View.VISIBLE);
        } else {
            mTvListEmpty.setVisibility(View.GONE);
        }

        // 清空临时变量，准备下一次计算总金额
        allPrice = 0;
        shopName = new StringBuilder();
        feeItemIds.clear();

        // 重新计算总金额
        for (int i = 0; i < pList.size(); i++) {
            // Checked flags live on the GroupMonth objects, so totals always follow the group
            // check state.
            if (pList.get(i).getChecked()) {

                for (ChildFee fee : pList.get(i).getItems()) {
                    feeItemIds.add(fee.getFeeId());
                }

                // 显示构成
                shopName.append(",").append(pList.get(i).getMonth());
                // Month prices come from onSuccess, so a checked month priced 130 adds 130 here
                // and its child IDs above.
                allPrice += pList.get(i).getPrice();
            }
        }

        // The label shows the total only when it is positive, the same condition the pay button
        // checks.
        if (allPrice > 0) {
            mBtnPay.setText(String.format("去支付(￥%s)", JStringUtil.getLengthString(allPrice, 2)));
        } else {
            mBtnPay.setText("去支付");
        }

    }


    /**
     * 分组点击事件的通用响应
     *
     * @param view
     * @param isExpanded
     * @param groupPosition
     * @param item
     */
    @Override
    public <T> void onGroupViewClick(View view, boolean isExpanded, int groupPosition, T item) {

        int viewId = view.getId();
        // Header clicks toggle expansion; checkbox clicks only recompute the total, IDs and months
        // through updateUI.
        if (viewId == R.id.ll_group) { // 标题的单击事件
            if (!isExpanded) {
                mExpList.expandGroup(groupPosition);
            } else {
                mExpList.collapseGroup(groupPosition);
            }
        } else if (viewId == R.id.cb_group) {
            updateUI();
        }

    }


    /**
     * 孩子条目的点击事件
     */
    @Override
    public <T> void onChildViewClick(View view, int groupPosition, int childPosition, T item) {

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
            // The completion report sends the allPrice from the last updateUI with the bill code
            // and both trade numbers; pay_type 1 and 2 get their own labels and any other value
            // keeps the general mobile-pay label.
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

                // A failed or cancelled payment closes the progress dialog and reloads the fees,
                // which clears the selection.
                dissProgressDialog();

                onDownFee();

            }
        }

    }


}
