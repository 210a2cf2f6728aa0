/*
 * Shows the user's search-room bills as a paged list with a MyBakeRoomAdapter. onDownInfo requests
 * 30 rows for the current pageIndex. onSuccess reads the array under Data.Data, appends it to
 * details and calls updateUI to redraw.
 */
package cn.zalrolix.toc.module.mine;

import android.os.Bundle;

import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.module.mine.adapter.MyBakeRoomAdapter;
import cn.zalrolix.toc.module.mine.bean.SearchRoom;
import cn.zalrolix.toc.view.list.XRecyclerBaseActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MySearchRoomListActivity extends XRecyclerBaseActivity<SearchRoom> {

    /**
     * The only tag onSuccess handles; it must match the tag passed to doHttpWork in onDownInfo.
     */
    final int TAG_QUERY_PROSPECTIVE_APPLICATION=1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的预约");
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
        // Creates and attaches the adapter once; on later calls the existing adapter is given the
        // same details list again.
        if (adapter == null) {
            adapter = new MyBakeRoomAdapter(this, details,null);
            mSwipeLayout.setAdapter(adapter);
        } else {
            adapter.updateListView(details);
        }
        return true;
    }

    @Override
    protected void onDownInfo(boolean isDown)
    {
        // The isDown flag chooses the page. If true, the list resets to page 1 and empties, so the
        // new first page replaces it. If false, the page advances, so page 2 follows page 1.
        if (isDown) {
            pageIndex = 1;
            if(details!=null)
                details.clear();
        } else {
            pageIndex++;
        }
        doHttpWork(TAG_QUERY_PROSPECTIVE_APPLICATION, HttpUtil.QuerySearchRoomBillList(30, pageIndex),"",false);
    }

    @Override
    protected void onSuccess(int tag, JSONObject jsonObject)
    {
        if (tag == TAG_QUERY_PROSPECTIVE_APPLICATION) {
            stopRefresh();//停止刷新
            if (details == null) {
                details = new ArrayList<SearchRoom>();
            }

            // Unlike the intention list, rows sit under Data.Data. A null value becomes an empty
            // array, so parseArray returns an empty list.
            String rows = jsonObject.getJSONObject("Data")
                    .getString("Data");

            if(rows==null)
            {
                rows="[]";
            }

            List<SearchRoom> page = JSON.parseArray(rows, SearchRoom.class);

            // No toast is shown for page 1. On later pages an empty result gives the all-loaded
            // toast, and 30 rows give a message counting 30 new records.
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
