/*
 * Builds the home page as a vertical list of up to four sections: slides, modules, actions and
 * rooms. Modules come from shared app state. The other three are fetched by three requests started
 * when the view is first created, and each reply or failure rebuilds the section list through
 * doUpdateUI. The root view is inflated once and reused on later onCreateView calls, so binding
 * and requests happen once per fragment instance. A scroll listener sums the vertical offset to
 * fade in a back-to-top button.
 */
package cn.zalrolix.toc.module.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalrolix.lib.callback.JOnItemViewClickListener;
import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.config.UrlHost;
import cn.zalrolix.toc.module.home.adapter.HomeAdapter;
import cn.zalrolix.toc.module.home.bean.HomeAction;
import cn.zalrolix.toc.module.home.bean.HomeBean;
import cn.zalrolix.toc.module.home.bean.HomeModule;
import cn.zalrolix.toc.module.home.bean.HomeRoom;
import cn.zalrolix.toc.module.home.bean.HomeSlide;
import cn.zalrolix.toc.view.BrowserActivity;
import cn.zalrolix.toc.view.ToCBaseFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends ToCBaseFragment {

    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ll_home_title)
    LinearLayout mLlHomeTitle;
    @BindView(R.id.fab_tel)
    ImageView mFabTel;
    @BindView(R.id.fab_top)
    ImageView mFabTop;

    /**
     * Cached root view; a non-null value means setup has already run.
     */
    private View view;
    LinearLayoutManager linearLayoutManager;
    private HomeAdapter adapter;
    /**
     * Section list shared with the adapter; doUpdateUI clears and refills this same instance, so
     * notifyDataSetChanged sees the new content.
     */
    private List<HomeBean> pList;

    /**
     * Request codes that onSuccess and onFail use to tell the three replies apart.
     */
    final int TAG_SLIDE = 1001,
            TAG_ACTION = 1002,
            TAG_ROOM = 1003;
    /**
     * Scroll offset the list must pass before the back-to-top button starts to appear.
     */
    final int top = 30;

    private List<HomeSlide> homeSlides;
    private List<HomeModule> homeModules;
    private List<HomeAction> homeActions;
    private List<HomeRoom> homeRooms;
    /**
     * Running sum of dy from the scroll listener, reset to 0 when the button jumps back to the
     * top.
     */
    private int scrollDy = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.index_home_page, container, false);
            ButterKnife.bind(this, view);

            mRecyclerView.setPullRefreshEnabled(false);
            // Dials the customer service number taken from string resources.
            mFabTel.setOnClickListener(v -> ToCVariables.openTel(getResources().getString(R.string.customer_tel)));

            mFabTop.setOnClickListener(view -> {
                mRecyclerView.scrollToPosition(0);
                scrollDy = 0;
                mFabTop.setVisibility(View.GONE);
            });

            homeModules = ToCVariables.getHomeModule();
            // Each of the three replies fills only its own list and rebuilds the page. Sections
            // appear as replies arrive, but their order in the list stays slides, modules,
            // actions, rooms.
            doHttpWork(TAG_ACTION, HttpUtil.HomePush(), "", false);
            doHttpWork(TAG_ROOM, HttpUtil.GetHotPStruct(4, 10, ""), "", false);
            doHttpWork(TAG_SLIDE, HttpUtil.QueryList(2), "", false);

            // First build runs before any reply, so modules from shared state show at once.
            doUpdateUI();

            linearLayoutManager = new LinearLayoutManager(baseActivity);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(2);

            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    scrollDy += dy;
                    // diff is how far the list has scrolled past top; for example, scrollDy 130
                    // gives diff 100, so the button shows at alpha 100 of 255.
                    int diff = scrollDy - top;


                    // From 1 to 254 the alpha follows diff; at 0 or below the button is hidden;
                    // from 255 up it is fully opaque.
                    if (diff > 0 && diff < 255) {
                        mFabTop.setVisibility(View.VISIBLE);
                        mFabTop.setImageAlpha(diff);
                    } else if (diff <= 0) {
                        mFabTop.setVisibility(View.GONE);
                    } else {
                        mFabTop.setVisibility(View.VISIBLE);
                        mFabTop.setImageAlpha(255);
                    }
                }
            });
        }
        return view;
    }

    @Override
    public void onFail(int what, String msg) {
        super.onFail(what, msg);

        // The list view may be gone when a reply arrives, hence the null check before ending the
        // refresh.
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete();
        }

        // A failed section becomes an empty list. Actions and rooms are then dropped by
        // doUpdateUI. Slides are still added, because that check is only for null. An unknown code
        // returns without rebuilding.
        switch (what) {
            case TAG_SLIDE:
                homeSlides = new ArrayList<>();
                break;
            case TAG_ACTION:
                homeActions = new ArrayList<>();
                break;
            case TAG_ROOM:
                homeRooms = new ArrayList<>();
                break;
            default:
                return;
        }
        doUpdateUI();
    }

    @Override
    public void onNetError(int what) {
        // Network errors only end the refresh; the section lists keep their previous values.
        super.onNetError(what);

        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete();
        }
    }

    @Override
    protected void onSuccess(int what, JSONObject object) {
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete();
        }

        if (what == TAG_SLIDE) {
            // Slides and rooms are parsed straight from Data as a JSON array, while actions come
            // from Data.Rows. When JStringUtil.isNull is true for the payload, the list and the
            // page stay unchanged.
            String data = object.getString("Data");
            if (!JStringUtil.isNull(data)) {
                homeSlides = JSON.parseArray(data, HomeSlide.class);
                doUpdateUI();
            }
        } else if (what == TAG_ACTION) {
            String rows = object.getJSONObject("Data").getString("Rows");
            if (!JStringUtil.isNull(rows)) {
                homeActions = JSON.parseArray(rows, HomeAction.class);
                doUpdateUI();
            }
        } else if (what == TAG_ROOM) {
            String data = object.getString("Data");
            if (!JStringUtil.isNull(data)) {
                homeRooms = JSON.parseArray(data, HomeRoom.class);
                doUpdateUI();
            }
        }
    }

    private void doUpdateUI() {
        // Keeps one list instance, so the adapter created on the first call keeps pointing at it.
        if (pList == null) {
            pList = new ArrayList<>();
        } else {
            pList.clear();
        }

        // Slides only need to be non-null, while the other sections also need at least one entry.
        if (homeSlides != null) {
            pList.add(new HomeBean().setHomeSlides(homeSlides));
        }

        if (homeModules != null && homeModules.size() > 0) {
            pList.add(new HomeBean().setHomeModules(homeModules));
        }

        if (homeActions != null && homeActions.size() > 0) {
            pList.add(new HomeBean().setHomeActions(homeActions));
        }

        if (homeRooms != null && homeRooms.size() > 0) {
            pList.add(new HomeBean().setHomeRooms(homeRooms));
        }

        // The adapter and its click listeners are created on the first call only; later calls just
        // notify it.
        if (adapter == null) {
            adapter = new HomeAdapter(baseActivity, pList);
            adapter.setHomeActionListener(new JOnItemViewClickListener<HomeAction>() {
                @Override
                public void onItemViewClick(View item, int order, HomeAction selected) {
                    // Opens a browser screen on the detail URL, with the action's type and id as
                    // query parameters, and passes the session cookie.
                    BrowserActivity.startWebActivity(HomeFragment.this.getContext(), "详情",
                            String.format("%s?type=%s&id=%s", UrlHost.newDetail, selected.getType(), selected.getId()), false, false, ToCVariables.getCookie());
                }

                @Override
                public boolean onItemViewLongTouch(View view, int order, HomeAction selected) {
                    return false;
                }
            });

            adapter.setHomeSlideListener(new JOnItemViewClickListener<HomeSlide>() {
                @Override
                public void onItemViewClick(View item, int order, HomeSlide selected) {
                    // Only slides of type 1 or 2 open a detail page; a click on any other type
                    // does nothing.
                    if (selected.getType() == 1 || selected.getType() == 2) {
                        BrowserActivity.startWebActivity(HomeFragment.this.getContext(), "详情",
                                String.format("%s?type=%s&id=%s", UrlHost.newDetail, selected.getType(), selected.getId()), false, false, ToCVariables.getCookie());
                    }
                }

                @Override
                public boolean onItemViewLongTouch(View view, int order, HomeSlide selected) {
                    return false;
                }
            });
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
