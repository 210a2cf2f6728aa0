/*
 * Paged list of the user's cleaning bills; tapping a row opens CleanBillViewActivity for that
 * bill's id. onDownInfo requests 30 rows per page, restarting at page 1 on refresh and advancing
 * the page otherwise. onSuccess appends each page's rows to details before updateUI redraws.
 * initAdapter creates the adapter once and afterwards only passes it the updated list.
 */
package cn.zalrolix.toc.module.work.clean;

import android.os.Bundle;
import android.view.View;

import cn.zalrolix.lib.adapter.R3Adapter;
import cn.zalrolix.lib.callback.JOnItemViewClickListener;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.module.work.bean.CleanBillDetail;
import cn.zalrolix.toc.view.list.XRecyclerBaseActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MyCleanListActivity extends XRecyclerBaseActivity<CleanBillDetail> {

    final int TAG_QUERY_CLEAN_BILL_LIST = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的保洁");
    }

    @Override
    protected boolean initDetailsData() {
        // Starts with an empty list; rows arrive only through onDownInfo and onSuccess.
        details = new ArrayList<>();
        updateFlag = true;
        return true;
    }

    @Override
    protected boolean initAdapter() {
        // The first call creates the adapter and attaches it to mSwipeLayout; later calls reuse it
        // with the current details.
        if (adapter == null) {
            adapter = new R3Adapter<>(this, details, new JOnItemViewClickListener<CleanBillDetail>() {
                @Override
                public void onItemViewClick(View view, int i, CleanBillDetail bill) {
                    CleanBillViewActivity.startActivity(MyCleanListActivity.this, bill.getId());
                }

                @Override
                public boolean onItemViewLongTouch(View view, int i, CleanBillDetail bill) {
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
    protected void initData(int pageIndex) {

    }

    @Override
    protected void onDownInfo(boolean refresh) {
        // A refresh clears the list before requesting, so the reply replaces the old rows instead
        // of adding to them.
        if (refresh) {
            pageIndex = 1;
            if (details != null)
                details.clear();
        } else {
            pageIndex++;
        }
        doHttpWork(TAG_QUERY_CLEAN_BILL_LIST, HttpUtil.QueryCleanBillList(30, pageIndex), "", false);
    }

    @Override
    protected void onSuccess(int requestCode, JSONObject jsonObject) {
        if (requestCode == TAG_QUERY_CLEAN_BILL_LIST) {
            stopRefresh();
            if (details == null) {
                details = new ArrayList<>();
            }
            JSONObject data = jsonObject.getJSONObject("Data");
            String rows = data.getString("Data");
            // A missing row array is treated as an empty one.
            if (rows == null) rows = "[]";
            List<CleanBillDetail> bills = JSON.parseArray(rows, CleanBillDetail.class);
            // Toasts appear only past the first page: an empty page 3 reports that all is loaded,
            // and 12 rows on page 2 report 新增12条记录.
            if (bills.size() == 0) {
                if (pageIndex != 1) showToast("已经全部加载");
            } else {
                if (pageIndex != 1) showToast(String.format("新增%s条记录", bills.size()));
                details.addAll(bills);
            }
            updateUI();
        }
    }

}
