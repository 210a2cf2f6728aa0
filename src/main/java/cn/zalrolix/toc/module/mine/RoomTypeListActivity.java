/*
 * Shows the user's saved rooms as a paged list of HomeRoom items, 30 per page from the collection
 * query. The flag extra set by startActivity chooses the mode, and only 0 is handled. Any other
 * value skips the request in onDownInfo and closes the screen in onCreate.
 */
package cn.zalrolix.toc.module.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.module.home.adapter.HomeRoomAdapter;
import cn.zalrolix.toc.module.home.bean.HomeRoom;
import cn.zalrolix.toc.view.list.XRecyclerBaseActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RoomTypeListActivity extends XRecyclerBaseActivity<HomeRoom>
{
    final int TAG_GET_ATTENTION_ROOM_LIST=1001;
    /**
     * Stays 0 until initDetailsData reads the "flag" extra.
     */
    int type=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-zero type closes the activity at once. Zero, which is also the value when no flag
        // has been read, shows the favourites title.
        if(type!=0){
            finish();
        }else {
            setTitle("我的收藏");
        }
    }

    /**
     * Launch helper. type travels as the "flag" extra, which initDetailsData reads back.
     */
    public static void startActivity(Context context,int type){
        Intent intent = new Intent(context, RoomTypeListActivity.class);
        intent.putExtra("flag", type);
        context.startActivity(intent);
    }

    @Override
    protected boolean initDetailsData()
    {
        // Without a flag extra this returns false and leaves details as it was. With one, it
        // stores the mode, replaces details with a fresh empty list through initData, and returns
        // true only for mode 0.
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null && bundle.containsKey("flag"))
        {
            type=bundle.getInt("flag");
            initData(endIndex);
            updateFlag=true;
            return type==0;
        }
        return false;

    }

    @Override
    protected boolean initAdapter()
    {
        if (adapter == null) {
            adapter = new HomeRoomAdapter(this, details);
            mSwipeLayout.setAdapter(adapter);
        } else {
            adapter.updateListView(details);
        }
        return true;
    }

    @Override
    protected void onDownInfo(boolean isDown)
    {
        if (isDown) {
            pageIndex = 1;
            if(details!=null)
                details.clear();
        } else {
            pageIndex++;
        }
        // For a non-zero type the page counter still moves, but no request is sent.
        if(type==0){
            doHttpWork(TAG_GET_ATTENTION_ROOM_LIST, HttpUtil.QueryCollectionList(30, pageIndex),"",false);
        }
    }

    @Override
    protected void initData(int index)
    {
        // The index argument is unused; each call discards the current list for a new empty one.
        details = new ArrayList<HomeRoom>();
    }

    @Override
    protected void onSuccess(int tag, JSONObject jsonObject)
    {
        if (tag == TAG_GET_ATTENTION_ROOM_LIST) {
            stopRefresh();//停止刷新
            // Also ends the swipe layout's refresh, and is skipped when the layout is null.
            if (mSwipeLayout != null) {
                mSwipeLayout.refreshComplete();
            }

            if (details == null) {
                details = new ArrayList<HomeRoom>();
            }

            // A missing Data.Data is treated as an empty array, so an empty later page gives the
            // all-loaded toast and adds no rows.
            String rows = jsonObject.getJSONObject("Data")
                    .getString("Data");

            if(rows==null)
            {
                rows="[]";
            }

            List<HomeRoom> page = JSON.parseArray(rows, HomeRoom.class);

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
