/*
 * Shows repair bills as a paged list that can be refreshed and extended. The base list activity
 * calls onDownInfo. On refresh it resets to page 1 and clears details; otherwise it moves to the
 * next page. It then requests 30 rows for that page. onSuccess parses Data.Rows into RepairItem
 * objects, appends them to details and redraws. Tapping a row opens RepairViewActivity for that
 * item's id.
 */
package cn.zalrolix.toc.module.work.repair;

import android.os.Bundle;
import android.view.View;

import cn.zalrolix.lib.adapter.R3Adapter;
import cn.zalrolix.lib.callback.JOnItemViewClickListener;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.module.work.bean.RepairItem;
import cn.zalrolix.toc.view.list.XRecyclerBaseActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MyRepairListActivity extends XRecyclerBaseActivity<RepairItem> {

    final int TAG_QUERY_REPAIR_LIST =101;

    @Override
    protected void initData(int pageIndex) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的报修");
    }

    @Override
    protected boolean initDetailsData() {
        details = new ArrayList<>();
        updateFlag = true;
        return true;
    }

    @Override
    protected boolean initAdapter() {
        // The adapter is built once and attached to the list view; later calls only hand it the
        // current details list.
        if (adapter == null) {
            adapter = new R3Adapter<>(this, details,
                    new JOnItemViewClickListener<RepairItem>() {
                        @Override
                        public void onItemViewClick(View v, int position, RepairItem item) {
                            RepairViewActivity.startActivity(MyRepairListActivity.this, item.getId());
                        }

                        @Override
                        public boolean onItemViewLongTouch(View v, int position, RepairItem item) {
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
    protected boolean getLoadingMoreEnable() {
        return true;
    }

    /**
     * 下载列表数据
     */
    @Override
    protected void onDownInfo(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
            // details is cleared before the request, so refreshed rows replace the old ones
            // instead of following them.
            if (details != null) details.clear();
        } else {
            pageIndex++;
        }
        doHttpWork(TAG_QUERY_REPAIR_LIST, HttpUtil.QueryRepairBillList(30, pageIndex),"", false);
    }

    @Override
    protected void onSuccess(int requestCode, JSONObject res) {
        if (requestCode == TAG_QUERY_REPAIR_LIST) {
            stopRefresh();
            if (details == null) details = new ArrayList<>();
            String strRows = res.getJSONObject("Data").getString("Rows");
            // A missing Rows value is treated as an empty array, so parseArray yields an empty
            // list rather than failing.
            strRows = strRows == null ? "[]" : strRows;
            List<RepairItem> list = JSON.parseArray(strRows, RepairItem.class);
            // An empty page after the first shows "all loaded", while an empty first page shows
            // nothing. For example, 12 rows on page 3 show a toast counting 12 new records and are
            // appended.
            if (list.size() == 0) {
                if (pageIndex != 1) showToast("已经全部加载");
            } else {
                if (pageIndex != 1) {
                    showToast(String.format("新增%s条记录", list.size()));
                }
                details.addAll(list);
            }
            updateUI();
        }
    }

}
