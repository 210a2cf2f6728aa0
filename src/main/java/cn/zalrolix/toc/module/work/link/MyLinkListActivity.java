/*
 * Shows the user's complaint and suggestion bills in a paged pull-to-refresh list, with a bottom
 * button that opens AddBillActivity. onDownInfo handles both refresh and load-more: it adjusts
 * pageIndex and requests 30 rows per page. onSuccess appends the parsed Data.Rows to details, and
 * updateUI then redraws the list through the adapter.
 */
package cn.zalrolix.toc.module.work.link;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zalrolix.lib.adapter.R3Adapter;
import cn.zalrolix.lib.callback.JOnItemViewClickListener;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.module.work.bean.LinkItem;
import cn.zalrolix.toc.view.list.XRecyclerBaseActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：投诉与建议列表
 */
public class MyLinkListActivity extends XRecyclerBaseActivity<LinkItem> {

    //region 变量

    //请求标志
    final int TAG_QUERY_LINK_BILL_LIST = 101;
    //endregion

    //region 框架

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("投诉与建议");

        mBtnOk.setText("发起投诉");
        mBtnOk.setVisibility(View.VISIBLE);
        final MyLinkListActivity context = this;
        mBtnOk.setOnClickListener(view -> context.startActivity(new Intent(context, AddBillActivity.class)));
    }

    @Override
    protected boolean initDetailsData() {
        details = new ArrayList<>();
        updateFlag = true;
        return true;
    }

    @Override
    protected boolean initAdapter() {
        //创建列表的适配器
        if (adapter == null) {
            //初始化Adapter
            adapter = new R3Adapter<LinkItem>(this, details, new JOnItemViewClickListener<LinkItem>() {
                @Override
                public void onItemViewClick(View view, int position, LinkItem item) {
                }

                @Override
                public boolean onItemViewLongTouch(View view, int position, LinkItem item) {
                    return false;
                }
            });
            // The adapter is created and attached once; later calls only hand it the current
            // details list.
            mSwipeLayout.setAdapter(adapter);
        } else {
            adapter.updateListView(details);
        }
        return true;
    }

    //endregion

    //region 实现XRecyclerBaseActivity基类方法

    @Override
    protected void onDownInfo(boolean isRefresh) {
        // A refresh restarts at page 1 and empties the list so the response replaces the old rows;
        // load-more advances the page, for example from 2 to 3, and keeps the existing rows.
        if (isRefresh) {//下载重置的数据，显示刷新中
            pageIndex = 1;
            if (details != null) {
                details.clear();
            }
        } else {
            //下拉到底，是加载更多
            pageIndex++;
        }
        //请求
        doHttpWork(TAG_QUERY_LINK_BILL_LIST, HttpUtil.QueryLinkBillList(30, pageIndex), "", false);
    }

    @Override
    protected void initData(int pageIndex) {

    }

    @Override
    protected void onSuccess(int tag, JSONObject info) {
        if (tag == TAG_QUERY_LINK_BILL_LIST) {
            stopRefresh();
            if (details == null) {
                details = new ArrayList<>();
            }

            // A missing Rows value is treated as an empty array, so parsing still yields a list.
            String list = info.getJSONObject("Data").getString("Rows");
            if (list == null) {
                list = "[]";
            }
            List<LinkItem> array =
                    JSON.parseArray(list, LinkItem.class);
            // Toasts appear only past page 1: an empty later page reports that everything is
            // loaded, and a later page of 12 rows reports 新增12条记录.
            if (array.size() == 0) {
                if (pageIndex != 1) {
                    showToast("已经全部加载");
                }
            } else {
                if (pageIndex != 1) {
                    showToast(String.format("新增%s条记录", array.size()));
                }
                //添加数据
                details.addAll(array);
            }

            // updateUI runs for empty pages as well, not just when rows were added.
            updateUI();
        }
    }

    @Override
    protected boolean getLoadingMoreEnable() {
        // Load-more stays enabled; an exhausted list is signalled only by the toast.
        return true;
    }

    //endregion

}
