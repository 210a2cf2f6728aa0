/*
 * Shows a paged list of Intention records. onDownInfo requests page pageIndex, 30 rows per page.
 * onSuccess parses the rows under Data.Rows, appends them to details and redraws through updateUI.
 */
package cn.zalrolix.toc.module.mine;

import android.os.Bundle;

import cn.zalrolix.lib.adapter.R3Adapter;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.module.mine.bean.Intention;
import cn.zalrolix.toc.view.list.XRecyclerBaseActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MyIntentionListActivity extends XRecyclerBaseActivity<Intention> {
    /**
     * onSuccess compares the response tag with this and ignores any other tag.
     */
    final int TAG_QUERY_BOOK_ROOM_LST=1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的意向");
    }



    @Override
    protected boolean initDetailsData()
    {
        details= new ArrayList<>();
        updateFlag= true;
        return true;
    }

    @Override
    protected void initData(int index)
    {

    }

    @Override
    protected boolean initAdapter() {
        // The adapter is created and attached only once; later calls hand it the current details
        // list.
        if (adapter == null) {
            adapter = new R3Adapter<Intention>(this, details,null);
            mSwipeLayout.setAdapter(adapter);
        } else {
            adapter.updateListView(details);
        }
        return true;
    }

    @Override
    protected void onDownInfo(boolean isDown)
    {
        // A pull-down restarts at page 1 and empties the list, while a load-more moves to the next
        // page. After a refresh and two load-mores, pageIndex is 3.
        if (isDown) {
            pageIndex = 1;
            if(details!=null)
                details.clear();
        } else {
            pageIndex++;
        }
        doHttpWork(TAG_QUERY_BOOK_ROOM_LST, HttpUtil.QueryBookRoomLst(30, pageIndex),"",false);
    }

    @Override
    protected void onSuccess(int tag, JSONObject jsonObject)
    {
        if (tag == TAG_QUERY_BOOK_ROOM_LST) {
            stopRefresh();//停止刷新
            if (details == null) {
                details = new ArrayList<Intention>();
            }

            String rows = jsonObject.getJSONObject("Data")
                    .getString("Rows");

            // A missing Rows value is parsed as an empty array, so page is an empty list rather
            // than null.
            if(rows==null)
            {
                rows="[]";
            }

            List<Intention> page = JSON.parseArray(rows, Intention.class);

            // Toasts appear only after page 1. An empty page reports that everything is loaded,
            // and a page of 12 rows reports 12 new records.
            if (page.size() == 0) {
                if (pageIndex != 1) {//非第一页
                    showToast("已经全部加载");
                }
            } else {
                if (pageIndex != 1) {//非第一页
                    showToast(String.format("新增%s条记录", page.size()));
                }
                details.addAll(page);
            }
            updateUI();
        }
    }
}
