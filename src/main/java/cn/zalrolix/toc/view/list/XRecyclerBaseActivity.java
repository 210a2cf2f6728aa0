/*
 * Base for list screens with pull-to-refresh, optional load-more and keyword filtering over items
 * of type T. onCreate inflates the layout and finds the buttons, the search box and the
 * XRecyclerView, then configures the list. It then calls the subclass's initDetailsData and
 * initAdapter, and only if both succeed does it attach the loading listener and run updateUI.
 * Refresh and load-more both go to onDownInfo, with true for refresh and false for load-more, and
 * network failures stop the refresh indicator. Subclasses change layouts, view ids, the layout
 * manager and the refresh and load-more switches by overriding the getters.
 */
package cn.zalrolix.toc.view.list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import cn.zalrolix.lib.adapter.RecyclerBaseAdapter;
import cn.zalrolix.lib.callback.JTextSerializable;
import cn.zalrolix.lib.widget.JClearEditText;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.view.ToCRootActivity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * @description 支持下拉刷新  加载数据项目
 */

public abstract class XRecyclerBaseActivity<T extends JTextSerializable> extends ToCRootActivity {

    /**
     * Items per page. endIndex starts at this value, so with the default it begins at 30 while
     * pageIndex begins at 1.
     */
    protected final int pageSize = 30;

    // 下拉刷新
    protected XRecyclerView mSwipeLayout;
    // 适配器
    protected RecyclerBaseAdapter adapter;
    // 数据
    protected List<T> details;

    // 确定按钮
    protected Button mBtnOk,mBtnBack;
    // 默认加载策略 无关键字显示全部
    protected boolean noKeyShowAll = true;

    // 数据起始位置
    protected int endIndex = pageSize;
    // 分页索引
    protected int pageIndex = 1;
    // 需要更新标识
    protected boolean updateFlag = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCountView();
        mBtnOk = (Button)findViewById(R.id.btn_ok);
        mBtnBack = (Button)findViewById(R.id.btn_back);
        // The search box id comes from getClearEditTextResultID, so a subclass that overrides it
        // must provide that view in its layout.
        vSearch = (JClearEditText)findViewById(getClearEditTextResultID());
        vSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke sends the full current text and noKeyShowAll to the adapter, so
                // the adapter decides what to show, including when the text is empty.
                adapter.setKeyWord(s.toString(),noKeyShowAll);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Progress styles, the load-more and pull-refresh switches, the empty view and the layout
        // manager are all set before the data checks. With the default getters only
        // pull-to-refresh is enabled.
        mSwipeLayout = (XRecyclerView)findViewById(getSwipeLayoutViewResultID());
        // 默认风格
        mSwipeLayout.setRefreshProgressStyle(22);
        // 加载更多风格
        mSwipeLayout.setLoadingMoreProgressStyle(2);
        // 加载更多使能
        mSwipeLayout.setLoadingMoreEnabled(getLoadingMoreEnable());
        // 下拉刷新使能
        mSwipeLayout.setPullRefreshEnabled(getPullRefreshEnable());
        // 列表空白
        mSwipeLayout.setEmptyView(findViewById(getEmptyView()));

        // 布局管理器
        mSwipeLayout.setLayoutManager(getManager());
        // Subclasses must fill details in initDetailsData. Returning false or leaving details
        // null closes the screen before any listener is attached.
        if (!initDetailsData() || details ==null){
            // Leaving details null, or returning false from initDetailsData, closes the screen
            // before any adapter or listener is set up.
            this.finish();
            return;
        }

        // The adapter is checked the same way, so updateUI and the search watcher never run
        // without one.
        if (!initAdapter() ||adapter == null){
            this.finish();
            return;
        }


        // The listener is attached only after data and adapter are in place, so a refresh gesture
        // cannot reach onDownInfo earlier.
        mSwipeLayout.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                onDownInfo(true);
            }

            @Override
            public void onLoadMore() {
                onDownInfo(false);
            }
        });
        updateUI();
    }

    /**
     * 空白视图资源ID
     */
    protected int getEmptyView() {
        return R.id.tv_pm_list_empty;
    }

    /**
     * 下载数据 加载更多使用
     * @param down  true 刷新模式  加载更多部分
     */
   protected abstract void onDownInfo(boolean down);

    /**
     * 布局管理器  默认线性管理器
     * @return  LayoutManager
     */
    protected RecyclerView.LayoutManager getManager() {
        return new LinearLayoutManager(this,OrientationHelper.VERTICAL,false);
    }

    protected void stopRefresh(){
        mSwipeLayout.refreshComplete();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While updateFlag stays true, each return to this screen starts a refresh on the list. It
        // is not cleared here.
        if (updateFlag){
            mSwipeLayout.refresh();
        }
    }

    /**
     * 初始化数据
     * @param pageIndex  分页索引
     */
    protected abstract void initData(int pageIndex);

    /**
     * initAdapter runs again on each update. When noKeyShowAll is false, the current search text
     * is reapplied so the rebuilt list stays filtered.
     */
    protected void updateUI() {
        initAdapter();

        if (!noKeyShowAll){
            adapter.setKeyWord(vSearch.getText().toString(),noKeyShowAll);
        }
    }

    protected int getSwipeLayoutViewResultID() {
        return R.id.pm_x_recycler;
    }

    protected abstract boolean initDetailsData();

    /**
     * 初始化适配器
     * @return   true 添加适配器成功  否则失败
     */
    protected abstract boolean initAdapter();


    protected void initCountView() {
        addContentView(R.layout.x_recycler);
    }

    protected void showSearch(){
        vSearch.setVisibility(View.VISIBLE);
    }

    protected void setSearchHint(String content) {
        vSearch.setHint(content);
    }

    protected JClearEditText vSearch;

    protected int getClearEditTextResultID(){
        return R.id.jv_pm_cet;
    }

    @Override
    public void onFail(int what, String result) {
        super.onFail(what, result);
        // Called after super, so the refresh indicator always stops once the failure has been
        // handled.
        stopRefresh();
    }

    @Override
    public void onNetError(int what) {
        super.onNetError(what);
        // Same as onFail: a network error ends the refresh animation so the list does not stay in
        // a loading state.
        stopRefresh();
    }


    /**
     * Load-more is off unless a subclass overrides this.
     */
    protected boolean getLoadingMoreEnable() {
        return false;
    }

    protected boolean getPullRefreshEnable(){
        return true;
    }
}
