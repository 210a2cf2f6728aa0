/*
 * Shows a paged list of Action records of one type in a pull-to-refresh XRecyclerView, and opens a
 * detail screen when a row is tapped. Pulling to refresh resets page to 1 and empties pList.
 * Loading more advances page. Both send a page-list request through doHttpWork, and onSuccess
 * appends the parsed rows to pList and hands the list to the adapter. Tapping a row sends a detail
 * request, and its response opens RichMsgActivity. The root view is inflated once and kept, so a
 * later onCreateView reuses it and its listeners.
 */
package cn.zalrolix.toc.module.action;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalrolix.lib.callback.JOnItemViewClickListener;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.module.action.adapter.ActionAdapter;
import cn.zalrolix.toc.module.action.bean.Action;
import cn.zalrolix.toc.view.RichMsgActivity;
import cn.zalrolix.toc.view.ToCBaseFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ActionFragment extends ToCBaseFragment {

    /**
     * Request tags that tell onSuccess, onFail and onNetError which request a response belongs to.
     */
    final int TAG_QUERY_PAGE_LIST = 101;   //获取列表
    final int TAG_QUERY_INFO = 102;   //获取详情

    @BindView(R.id.pm_x_recycler)
    XRecyclerView mPmXRecycler;
    @BindView(R.id.tv_pm_list_empty)
    TextView mTvPmListEmpty;

    /**
     * Cached root view; once it is non-null, onCreateView skips inflation and setup.
     */
    private View view;
    ActionAdapter adapter;
    /**
     * The one list given to the adapter, both at construction and in every later updateListView
     * call.
     */
    List<Action> pList;
    private int type = 0;
    /**
     * Page size for every page request; page counts from 1.
     */
    final int rows = 10;
    private int page = 1;

    public ActionFragment() {
    }

    /**
     * Stores the type, in the arguments too so that a fragment rebuilt through the empty
     * constructor gets it back, and returns this so it can be chained after construction.
     */
    public ActionFragment setMyForum(int type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
        return this;
    }

    public static ActionFragment initialization(int type) {
        return new ActionFragment().setMyForum(type);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Restores the type from the arguments set by setMyForum, which covers a fragment rebuilt
        // through the empty constructor.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        if (view == null) {
            view = inflater.inflate(R.layout.x_recycler, container, false);
            ButterKnife.bind(this, view);

            mPmXRecycler.setEmptyView(mTvPmListEmpty);
            mPmXRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    doQueryPageList(true);
                }

                @Override
                public void onLoadMore() {
                    doQueryPageList(false);
                }
            });
            mPmXRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mPmXRecycler.refresh();

            // Installs the adapter right away, possibly over an empty list, so the recycler has
            // one before any response arrives.
            updatePmXRecyclerView();
        }
        return view;
    }

    /**
     * The page number changes before the request is sent, so onSuccess sees the page that was
     * asked for. For example, a refresh followed by two load-mores requests pages 1, 2 and 3 of 10
     * rows each.
     */
    private void doQueryPageList(boolean refresh) {
        if (refresh) {
            page = 1;  //刷新设为1
            if (pList != null) {
                pList.clear();
            }
        } else {
            page++;
        }
        doHttpWork(TAG_QUERY_PAGE_LIST, HttpUtil.QueryPageList(rows, page, type), "", false);
    }

    @Override
    protected void onSuccess(int tag, JSONObject response) {
        // refreshComplete is called for both refresh and load-more; the null check covers bindings
        // already cleared by unbind.
        if (tag == TAG_QUERY_PAGE_LIST) {
            if (mPmXRecycler != null) {
                mPmXRecycler.refreshComplete();
            }
            if (pList == null) {
                pList = new ArrayList<>();
            }

            JSONObject object = response.getJSONObject("Data");
            List<Action> list = JSON.parseArray(object.getString("Rows"), Action.class);
            // An empty page toasts only on load-more; after an empty refresh the list stays empty
            // and the empty view set in onCreateView is shown.
            if (list.size() == 0) {
                if (page != 1) {
                    showToast("已经全部加载");
                }
            } else {
                // Load-more toasts the count, e.g. 7 new rows gives "新增7条记录"; a refresh adds its
                // rows without a toast.
                if (page != 1) {
                    showToast(String.format("新增%s条记录", list.size()));
                }
                pList.addAll(list);
            }

            updatePmXRecyclerView();
        } else if (tag == TAG_QUERY_INFO) {
            // Detail reply: closes the progress dialog, parses Data into one Action, and opens its
            // head and content in RichMsgActivity.
            disProgressDialog();
            Action action = JSON.parseObject(response.getString("Data"), Action.class);
            RichMsgActivity.startRichMsgActivity(getContext(), action.getFullHead(), action.getNewsContent());
        }
    }

    @Override
    public void onFail(int tag, String desc) {
        super.onFail(tag, desc);
        // Only list requests stop the refresh indicator here; anything else is left to the
        // superclass call above.
        if (tag == TAG_QUERY_PAGE_LIST) {
            if (mPmXRecycler != null) {
                mPmXRecycler.refreshComplete();
            }
        }
    }

    @Override
    public void onNetError(int tag) {
        super.onNetError(tag);
        // Same handling as onFail: a network error on a list request still stops the indicator.
        if (tag == TAG_QUERY_PAGE_LIST) {
            if (mPmXRecycler != null) {
                mPmXRecycler.refreshComplete();
            }
        }
    }

    private void updatePmXRecyclerView() {
        if (pList == null) {
            pList = new ArrayList<>();
        }

        // The first call builds the adapter and attaches it; later calls pass the same pList back
        // to the existing adapter.
        if (adapter == null) {
            adapter = new ActionAdapter(getContext(), pList, new JOnItemViewClickListener<Action>() {
                @Override
                public void onItemViewClick(View view, int position, Action bean) {
                    // Sends the detail request with this fragment's type and the row's id; the
                    // reply arrives in the TAG_QUERY_INFO branch of onSuccess.
                    doHttpWork(TAG_QUERY_INFO, HttpUtil.SowingMapQueryInfo(type, bean.getId()));
                }

                @Override
                public boolean onItemViewLongTouch(View view, int position, Action bean) {
                    return false;
                }
            });
            mPmXRecycler.setAdapter(adapter);
        } else {
            adapter.updateListView(pList);
        }
    }


}
