/*
 * Shows one meter of a room, electricity or water: its unit price and balance, a paged list of
 * usage records, and a recharge flow. Records load 20 per page through the recycler's refresh and
 * load-more callbacks. The page field records which page the last request asked for, so onSuccess
 * knows whether to replace or append. Recharging asks for an amount and opens the payment screen;
 * after a successful payment it reports the recharge to the server and reloads the records from
 * page one. Price and balance come from outside through setMoney and may arrive before the view
 * exists.
 */
package cn.zalrolix.toc.module.hardware.energy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zalrolix.lib.utils.JDialogUtil;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.module.expenses.SwiftPassPayActivity;
import cn.zalrolix.toc.module.hardware.energy.adapter.EnergyAdapter;
import cn.zalrolix.toc.module.hardware.energy.bean.EnergyBean;
import cn.zalrolix.toc.module.mine.bean.MyRoom;
import cn.zalrolix.toc.view.ToCBaseFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 电表或水表：单价、余额、使用记录，充值
 */
public class EnergyFragment extends ToCBaseFragment {
    private final int TAG_QUERY_FEE_DETAIL = 101;
    private final int TAG_RECHARGE = 102;
    /**
     * Request code for the payment activity's result, not a network tag.
     */
    private final int REQUEST_CODE_PAY = 103;
    /**
     * Page size for each usage-record request.
     */
    private final int rows = 20;

    @BindView(R.id.pm_x_recycler)
    XRecyclerView mPmXRecycler;
    @BindView(R.id.tv_pm_list_empty)
    TextView mTvPmListEmpty;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.tv_unit_price)
    TextView mTvUnitPrice;
    @BindView(R.id.tv_surplus_money)
    TextView mTvSurplusMoney;
    @BindView(R.id.btn_add_money)
    Button mBtnAddMoney;

    private View view;
    private Unbinder unbinder;
    private EnergyAdapter adapter;
    private final List<EnergyBean> pList = new ArrayList<>();
    /** 1电表 2水表（接口的MeterType/Category为 0电 1水） */
    private int meterType;
    private MyRoom room;
    private String price = "", balance = "";
    private int page = 1;
    /**
     * Kept between the amount dialog and onActivityResult, where it is sent with the recharge
     * report.
     */
    private double rechargeMoney;

    public static EnergyFragment initialization(int meterType, MyRoom room) {
        EnergyFragment fragment = new EnergyFragment();
        fragment.meterType = meterType;
        fragment.room = room;
        return fragment;
    }

    /** 接口中的表类型 */
    private int apiMeterType() {
        // Example: meterType 1 (electricity) gives 0, and meterType 2 (water) gives 1.
        return meterType - 1;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and reused on later calls, so binding, listeners and the first
        // refresh happen once per view; onDestroyView clears it so the next call builds a new one.
        if (view == null) {
            view = inflater.inflate(R.layout.energy_fragment, container, false);
            unbinder = ButterKnife.bind(this, view);
            mTvUnit.setText(meterType == 1 ? "电价(元/度)" : "水价(元/吨)");
            mPmXRecycler.setEmptyView(mTvPmListEmpty);
            mPmXRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            adapter = new EnergyAdapter(getContext(), pList);
            mPmXRecycler.setAdapter(adapter);
            mPmXRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    doQueryFeeDetail(true);
                }

                @Override
                public void onLoadMore() {
                    doQueryFeeDetail(false);
                }
            });
            mBtnAddMoney.setOnClickListener(v -> doRecharge());
            showMoney();
            // Starts the first load, which goes through onRefresh and so asks for page 1.
            mPmXRecycler.refresh();
        }
        return view;
    }

    /**
     * 单价和余额，视图建立前设置的在建立时显示
     */
    public void setMoney(String price, String balance) {
        this.price = price;
        this.balance = balance;
        showMoney();
    }

    private void showMoney() {
        // Views are bound only in onCreateView; before that this does nothing, and onCreateView
        // then shows the stored values.
        if (mTvUnitPrice != null) {
            mTvUnitPrice.setText(price);
            mTvSurplusMoney.setText(String.format("￥%s", balance));
        }
    }

    /**
     * @param reload 是否重新加载使用记录
     */
    public void setRoom(MyRoom room, boolean reload) {
        this.room = room;
        // Before the view exists the room is only stored, and the first refresh in onCreateView
        // uses it.
        if (reload && mPmXRecycler != null) {
            doQueryFeeDetail(true);
        }
    }

    private void doQueryFeeDetail(boolean refresh) {
        // Example: after pages 1 and 2, a load-more asks for page 3, while a refresh goes back to
        // 1.
        page = refresh ? 1 : page + 1;
        doHttpWork(TAG_QUERY_FEE_DETAIL, HttpUtil.QueryFeeDetail(rows, page, apiMeterType(), room.getId()), "", false);
    }

    private void doRecharge() {
        EditText editText = new EditText(getContext());
        editText.setHint("请输入充值金额");
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        JDialogUtil.showEditInputDialog(getContext(), meterType == 1 ? "电费充值" : "水费充值", editText, (dialog, which) -> {
            try {
                // Empty or non-numeric text becomes 0 and is rejected by the check below, as are
                // negative amounts.
                rechargeMoney = Double.parseDouble(editText.getText().toString());
            } catch (NumberFormatException e) {
                rechargeMoney = 0;
            }
            if (rechargeMoney <= 0) {
                showToast("请输入正确的金额");
                return;
            }
            startActivityForResult(SwiftPassPayActivity.newIntent(getContext(), room.getId(), rechargeMoney,
                    room.getName() + (meterType == 1 ? "电费充值" : "水费充值")), REQUEST_CODE_PAY);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PAY && resultCode == Activity.RESULT_OK) {
            // The payment screen reports the channel as pay_type; 1 maps to one channel name and
            // any other value to the other.
            int payType = data.getIntExtra("pay_type", 0);
            doHttpWork(TAG_RECHARGE, HttpUtil.RechageFees(room.getId(), apiMeterType(), rechargeMoney,
                    data.getStringExtra("out_trade_no"), payType == 1 ? "alipay" : "wxpay", payType));
        }
    }

    @Override
    protected void onSuccess(int tag, JSONObject response) {
        if (tag == TAG_QUERY_FEE_DETAIL) {
            mPmXRecycler.refreshComplete();
            // Page 1 means a refresh, so the old records are replaced rather than appended to.
            if (page == 1) {
                pList.clear();
            }
            JSONObject data = response.getJSONObject("Data");
            // A missing inner Data list is read as an empty array, so list is never null.
            List<EnergyBean> list = JSON.parseArray(data.getString("Data") == null ? "[]" : data.getString("Data"), EnergyBean.class);
            // An empty later page means there are no more records, and the toast tells the user
            // so.
            if (list.isEmpty() && page != 1) {
                showToast("已经全部加载");
            }
            pList.addAll(list);
            adapter.updateListView(pList);
        } else if (tag == TAG_RECHARGE) {
            disProgressDialog();
            showToast("充值成功");
            // Reloads the records from page 1 so the list shows the new recharge.
            doQueryFeeDetail(true);
        }
    }

    @Override
    public void onFail(int tag, String err) {
        super.onFail(tag, err);
        // Bound views are null once the view is unbound; otherwise this stops the refresh or
        // load-more indicator that the failed request left running.
        if (mPmXRecycler != null) {
            mPmXRecycler.refreshComplete();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views, and the null checks in showMoney, setRoom and onFail rely
        // on that.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
            view = null;
        }
    }
}
