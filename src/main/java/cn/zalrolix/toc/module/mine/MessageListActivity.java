/*
 * Shows the member's messages as a paged list built on XRecyclerBaseActivity. onDownInfo picks the
 * page and requests 30 rows. onSuccess, keyed by request tag, appends the parsed rows to details
 * and redraws. Tapping an unread row sends a read request and remembers the row in messageIndex.
 * The read response then shows that row's content, marks it read and redraws.
 */
package cn.zalrolix.toc.module.mine;

import android.os.Bundle;
import android.view.View;

import cn.zalrolix.lib.adapter.R2Adapter;
import cn.zalrolix.lib.callback.JOnItemViewClickListener;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.module.mine.bean.Message;
import cn.zalrolix.toc.view.list.XRecyclerBaseActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends XRecyclerBaseActivity<Message> {


    final int TAG_QUERY_MEMBER_MSG_LIST = 1001;
    final int TAG_READ_MSG = 1002;

    /**
     * Position of the row whose read request is pending; it is only meaningful between the click
     * and the TAG_READ_MSG response.
     */
    private int messageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("消息列表");
    }

    @Override
    protected boolean initDetailsData() {
        details = new ArrayList<>();
        updateFlag = true;
        return true;
    }

    @Override
    protected boolean initAdapter() {
        // The first call builds the adapter over details and attaches it to mSwipeLayout; later
        // calls only pass the current list to the existing adapter.
        if (adapter == null) {
            adapter = new R2Adapter<>(this, details, new JOnItemViewClickListener<Message>() {
                @Override
                public void onItemViewClick(View view, int position, Message item) {
                    // 未读消息先标记为已读，再显示详情
                    if (item.getIsRead() == 1) {
                        messageIndex = position;
                        // The value 2 sent here is the same isRead value set locally once the
                        // response arrives.
                        doHttpWork(TAG_READ_MSG, HttpUtil.ReadMSG(item.getId(), 2));
                    } else {
                        showAlertDialog("消息详情", item.getContent(), null);
                    }
                }

                @Override
                public boolean onItemViewLongTouch(View view, int position, Message item) {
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
    protected void initData(int page) {

    }

    @Override
    protected void onDownInfo(boolean refresh) {
        // A refresh restarts at page 1 and empties the list, so the first page replaces old rows.
        // Otherwise the next page is requested, e.g. pageIndex 2 becomes 3.
        if (refresh) {
            pageIndex = 1;
            if (details != null) {
                details.clear();
            }
        } else {
            pageIndex++;
        }
        doHttpWork(TAG_QUERY_MEMBER_MSG_LIST, HttpUtil.QueryMemberMSGList(30, pageIndex), "", false);
    }

    @Override
    protected void onSuccess(int tag, JSONObject object) {
        if (tag == TAG_QUERY_MEMBER_MSG_LIST) {
            stopRefresh();
            if (details == null) {
                details = new ArrayList<>();
            }

            JSONObject dataInfo = object.getJSONObject("Data");
            String listBody = "[]";
            // Data or Rows may be missing; falling back to "[]" gives parseArray a valid empty
            // array, so the empty-page branch runs.
            if (dataInfo != null) {
                listBody = dataInfo.getString("Rows");
            }
            if (listBody == null) {
                listBody = "[]";
            }
            List<Message> messages = JSON.parseArray(listBody, Message.class);

            if (messages.size() == 0) {
                // Toasts only for later pages. A first page loads silently, while page 3 returning
                // 12 rows appends them and shows 新增12条记录.
                if (pageIndex != 1) showToast("已经全部加载");
            } else {
                if (pageIndex != 1) showToast(String.format("新增%s条记录", messages.size()));
                details.addAll(messages);
            }
            updateUI();
        } else if (tag == TAG_READ_MSG) {
            dissProgressDialog();
            // A refresh may have cleared details since the click, so the stored position is
            // checked against the current size.
            if (messageIndex >= 0 && messageIndex < details.size()) {
                showAlertDialog("消息详情", details.get(messageIndex).getContent(), null);
                details.get(messageIndex).setIsRead(2);
                updateUI();
            }
        }
    }
}
