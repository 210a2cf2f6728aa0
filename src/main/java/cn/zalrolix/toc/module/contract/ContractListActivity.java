/*
 * Shows the user's contracts as a paged list built on XRecyclerBaseActivity. onDownInfo sends
 * every page request, 30 rows per page. A refresh resets to page 1 and empties the list, while
 * loading more asks for the next page. onSuccess parses the nested Data.Data array, appends it to
 * details and redraws, and tapping a row opens ContractActivity with that contract's id.
 */
package cn.zalrolix.toc.module.contract;

import android.os.Bundle;
import android.view.View;

import cn.zalrolix.lib.adapter.R3Adapter;
import cn.zalrolix.lib.callback.JOnItemViewClickListener;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.module.contract.bean.Contract;
import cn.zalrolix.toc.view.list.XRecyclerBaseActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同列表
 */

public class ContractListActivity extends XRecyclerBaseActivity<Contract> {

    final int TAG_QUERY_CONTRACT_LIST = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的合同");
    }

    @Override
    protected boolean initDetailsData() {
        // Starts with an empty list; rows arrive only through onDownInfo and onSuccess.
        details = new ArrayList<>();
        updateFlag = true;
        return true;
    }

    @Override
    protected void initData(int pageIndex) {
    }

    @Override
    protected boolean initAdapter() {
        // The adapter is built and attached once; later calls only hand it the current list so the
        // view reuses it.
        if (adapter == null) {
            adapter = new R3Adapter<>(this, details, new JOnItemViewClickListener<Contract>() {
                @Override
                public void onItemViewClick(View v, int position, Contract info) {
                    ContractActivity.startActivity(ContractListActivity.this, info.getId());
                }

                @Override
                public boolean onItemViewLongTouch(View v, int position, Contract info) {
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
    protected void onDownInfo(boolean upOrDown) {
        // true means refresh, which clears rows before page 1 is fetched; false means load more,
        // moving for example from page 2 to 3.
        if (upOrDown) {
            pageIndex = 1;
            if (details != null) {
                details.clear();
            }
        } else {
            pageIndex++;
        }
        doHttpWork(TAG_QUERY_CONTRACT_LIST, HttpUtil.QueryContractList(30, pageIndex), "", false);
    }

    @Override
    protected void onSuccess(int tag, JSONObject obj) {
        if (tag == TAG_QUERY_CONTRACT_LIST) {
            stopRefresh();
            // Rebuilt when null because onDownInfo clears the list only when it exists.
            if (details == null) {
                details = new ArrayList<>();
            }

            // A missing inner Data is parsed as "[]", so temp is an empty list rather than a parse
            // of a null string.
            List<Contract> temp = JSON.parseArray(obj.getJSONObject("Data").getString("Data") == null
                    ? "[]" : obj.getJSONObject("Data").getString("Data"), Contract.class);
            if (temp.size() == 0) {
                // The toasts appear only past page 1; for example, a second page of 12 rows shows
                // a count of 12, and an empty page reports that everything has loaded.
                if (pageIndex != 1) {
                    showToast("已经全部加载");
                }
            } else {
                if (pageIndex != 1) {
                    showToast(String.format("新增%s条记录", temp.size()));
                }
                details.addAll(temp);
            }
            updateUI();
        }
    }
}
