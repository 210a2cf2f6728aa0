/*
 * Shows a paged list of rooms that the user filters by area, PStruct and price, each picked from a
 * drop-down list. onCreateView inflates the layout once, and initView builds the room list and the
 * three popup lists. initData loads the areas from the local AreaDao and the prices from Price,
 * then asks the server for the PStruct list. onViewCreated creates queryRoomBean and requests page
 * 1, so it must run before any load-more or menu click that reads the query. onSuccess routes each
 * response by tag, and picking a menu item sets one query field and reloads from page 1.
 */
package cn.zalrolix.toc.module.room;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zalrolix.lib.adapter.RecyclerBaseAdapter;
import cn.zalrolix.lib.adapter.RecyclerSingleCheckAdapter;
import cn.zalrolix.lib.callback.JOnItemViewClickListener;
import cn.zalrolix.lib.utils.JDialogUtil;
import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.lib.widget.scroll.HeadZoomScrollView;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.ToCApplication;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.dao.AreaDao;
import cn.zalrolix.toc.dao.room.Area;
import cn.zalrolix.toc.module.home.adapter.HomeRoomAdapter;
import cn.zalrolix.toc.module.home.bean.HomeRoom;
import cn.zalrolix.toc.module.room.bean.PStruct;
import cn.zalrolix.toc.module.room.bean.Price;
import cn.zalrolix.toc.module.room.bean.QueryRoomBean;
import cn.zalrolix.toc.view.ToCBaseFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RoomFragment extends ToCBaseFragment {

    /**
     * Kept across onCreateView calls, so the layout, its adapters and the loaded lists survive
     * when the fragment's view is destroyed and recreated.
     */
    private View view;
    /**
     * Replaced on every bind and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.head_zoom_scroll)
    HeadZoomScrollView headZoomScroll;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.tv_p_struct)
    TextView tvPStruct;
    @BindView(R.id.ll_p_struct)
    LinearLayout llPStruct;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.layout_criteria)
    LinearLayout layoutCriteria;
    @BindView(R.id.x_recycler)
    XRecyclerView xRecycler;
    @BindView(R.id.tv_list_empty)
    TextView tvListEmpty;
    private PopupWindow popupWindow;
    /**
     * The popup lists: index 0 is area, 1 is PStruct and 2 is price, matching the three header
     * rows and the three adapters.
     */
    private RecyclerView[] recyclerView;
    private RecyclerView.LayoutManager[] manager;

    private List<View> popupViews = new ArrayList<>();

    /**
     * Grows with each load-more page and is cleared on every refresh.
     */
    private List<HomeRoom> roomList;//默认搜索
    private LinearLayoutManager linearLayoutManager;
    private RecyclerBaseAdapter roomAdapter;

    private QueryRoomBean queryRoomBean;
    private List<Area> mAreaList;
    private List<PStruct> mPStructList;
    private List<Price> mPriceList;

    /**
     * Parent code used to select the listed areas; the same value is also sent in the PStruct
     * request.
     */
    private final String areaDefaultCode = "310100";
    /**
     * Request tags; onSuccess uses them to tell the two responses apart.
     */
    final int TAG_QUERY_STORE = 1001;
    final int TAG_GET_PUBLIC_ROOM_TYPE = 1002;

    public RoomFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Null only on the first call, so initView and initData run once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_room_type_list, container, false);
            unbinder = ButterKnife.bind(this, view);
            initView();
            initData();
        } else {
            // The kept view was unbound when it was destroyed, so its fields are bound again.
            unbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecycler.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is off; the list only pages forward through onLoadMore, and it reloads
        // when a filter changes.
        xRecycler.setPullRefreshEnabled(false);
        xRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                doGetPublishRoomType(false);
            }
        });

        xRecycler.setOnTouchListener((v, event) -> {
            // Touches reach the zoom header only while item 0 or 1 is the first fully visible
            // item; with item 5 at the top, the header gets nothing.
            if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() <= 1) {
                headZoomScroll.onTouchEvent(event);
            }
            // Returning false lets the list still handle the same touch and scroll.
            return false;
        });

        //<editor-fold desc="PopupWindow">
        recyclerView = new RecyclerView[3];
        recyclerView[0] = new RecyclerView(getContext());
        recyclerView[1] = new RecyclerView(getContext());
        recyclerView[2] = new RecyclerView(getContext());
        manager = new RecyclerView.LayoutManager[3];
        manager[0] = new LinearLayoutManager(getContext());
        manager[1] = new LinearLayoutManager(getContext());
        manager[2] = new LinearLayoutManager(getContext());
        // Pairs each popup list with its own vertical layout manager and queues it in popupViews.
        for (int i = 0; i < manager.length; i++) {
            ((LinearLayoutManager) manager[i]).setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView[i].setLayoutManager(manager[i]);
            popupViews.add(recyclerView[i]);
        }
        //</editor-fold>

        updateRoomRecyclerView();
    }

    private void initData() {
        AreaDao areaDao = ToCApplication.instance.getDaoSession().getAreaDao();
        // Child areas of the default code.
        mAreaList = areaDao.queryBuilder().where(AreaDao.Properties.ParentId.eq(areaDefaultCode)).list();

        // The default area itself becomes the first, pre-checked menu entry, and its id is blanked
        // so choosing it sends the same empty area filter as the initial query.
        Area area = areaDao.queryBuilder().where(AreaDao.Properties.AreaId.eq(areaDefaultCode)).unique();
        area.setCheck(true);
        area.setAreaId("");
        mAreaList.add(0, area);

        mPriceList = Price.getPriceList();

        // Answered in onSuccess under TAG_QUERY_STORE, which builds the PStruct list and calls
        // updateMenu again.
        doHttpWork(TAG_QUERY_STORE, HttpUtil.QueryPropertyList(areaDefaultCode, 2), "", false);
        // Builds the area and price adapters now; mPStructList is still null here, so the PStruct
        // adapter is only built when its response arrives.
        updateMenu();
    }

    //是否刷新列表
    private void doGetPublishRoomType(boolean isRefresh) {

        // A refresh restarts at page 1 and empties the shown list; otherwise the page advances
        // before the request, so after page 1 a load-more asks for page 2.
        if (isRefresh) {
            queryRoomBean.setPage(1);
            if (roomList != null)
                roomList.clear();
        } else {
            queryRoomBean.setPage(queryRoomBean.getPage() + 1);
        }
        // The result comes back through onSuccess under TAG_GET_PUBLIC_ROOM_TYPE.
        doHttpWork(TAG_GET_PUBLIC_ROOM_TYPE, HttpUtil.QueryRoomTypeList(queryRoomBean), "", false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on every view creation, so the filters are reset and page 1 is fetched again, 15
        // rows per page, with an empty area filter.
        queryRoomBean = new QueryRoomBean().setPage(1).setRows(15).
                setQueryJson(new QueryRoomBean.Query().setAreaId(""));

        doGetPublishRoomType(true);

        // Each header row shows its popup list through JDialogUtil.showDropDown; the returned
        // window is kept so that an item click can dismiss it.
        llArea.setOnClickListener(v -> popupWindow = JDialogUtil.showDropDown(getContext(), llArea, recyclerView[0]));

        llPStruct.setOnClickListener(v -> popupWindow = JDialogUtil.showDropDown(getContext(), llPStruct, recyclerView[1]));

        llPrice.setOnClickListener(v -> popupWindow = JDialogUtil.showDropDown(getContext(), llPrice, recyclerView[2]));
    }

    @Override
    protected void onSuccess(int tag, JSONObject object) {
        if (tag == TAG_QUERY_STORE) {
            // Rebuilt on each response: a leading "全部" entry, followed by the entries parsed from
            // the string at Data.Data.
            mPStructList = new ArrayList<>();
            mPStructList.add(new PStruct("全部"));

            String strData = object.getJSONObject("Data").getString("Data");
            mPStructList.addAll(JSON.parseArray(strData, PStruct.class));

            updateMenu();
        } else if (tag == TAG_GET_PUBLIC_ROOM_TYPE) {
            // xRecycler is null once the view is unbound, so a response that arrives after
            // onDestroyView skips this call.
            if (xRecycler != null) {
                xRecycler.refreshComplete();
            }
            String strData = object.getJSONObject("Data").getString("Data");
            // An empty Data on page 1 means no matches and empties the list; on a later page it
            // only reports that everything is loaded.
            if (JStringUtil.isNull(strData)) {
                if (queryRoomBean.getPage() == 1) {
                    roomList.clear();
                    updateRoomRecyclerView();
                } else {
                    showToast("已经全部加载");
                }
            } else {
                List<HomeRoom> entities = JSON.parseArray(strData, HomeRoom.class);

                //房源列表
                if (roomList == null) {
                    roomList = new ArrayList<>();
                }
                // New entries are appended, and on later pages their count is shown, so page 3
                // returning 7 rooms toasts "新增7条记录" and adds 7 rows.
                if (entities.size() == 0) {
                    if (queryRoomBean.getPage() != 1) {
                        showToast("已经全部加载");
                    }
                } else {
                    if (queryRoomBean.getPage() != 1) {
                        showToast(String.format("新增%s条记录", entities.size()));
                    }
                    roomList.addAll(entities);
                }
                updateRoomRecyclerView();
            }
        }
    }


    private void updateMenu() {
        if (mAreaList != null) {
            // Each adapter is created once, when its list first exists; later calls hand the new
            // list to updateListView.
            if (areaAdapter == null) {
                areaAdapter = new RecyclerSingleCheckAdapter<Area>(getContext(), mAreaList, new JOnItemViewClickListener<Area>() {
                    @Override
                    public void onItemViewClick(View v, int position, Area data) {
                        // The blank id of the leading default-area entry drops the area filter.
                        queryRoomBean.getQueryJson().setAreaId(data.getAreaId());
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        // Any filter change restarts paging from page 1 with the other filters
                        // kept.
                        doGetPublishRoomType(true);
                    }

                    @Override
                    public boolean onItemViewLongTouch(View v, int position, Area data) {
                        return false;
                    }
                });
                recyclerView[0].setAdapter(areaAdapter);
            } else {
                areaAdapter.updateListView(mAreaList);
            }
        }

        if (mPStructList != null) {
            if (pStructAdapter == null) {
                pStructAdapter = new RecyclerSingleCheckAdapter<PStruct>(getContext(), mPStructList, new JOnItemViewClickListener<PStruct>() {
                    @Override
                    public void onItemViewClick(View v, int position, PStruct data) {
                        queryRoomBean.getQueryJson().setPropertyId(data.getId());
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        doGetPublishRoomType(true);
                    }

                    @Override
                    public boolean onItemViewLongTouch(View v, int position, PStruct data) {
                        return false;
                    }
                });
                recyclerView[1].setAdapter(pStructAdapter);
            } else {
                pStructAdapter.updateListView(mPStructList);
            }
        }

        if (mPriceList != null) {
            if (priceAdapter == null) {
                priceAdapter = new RecyclerSingleCheckAdapter<Price>(getContext(), mPriceList, new JOnItemViewClickListener<Price>() {
                    @Override
                    public void onItemViewClick(View v, int position, Price data) {
                        // The chosen price's id goes into the rental field of the query.
                        queryRoomBean.getQueryJson().setRental(data.getId());

                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        doGetPublishRoomType(true);
                    }

                    @Override
                    public boolean onItemViewLongTouch(View v, int position, Price data) {
                        return false;
                    }
                });
                recyclerView[2].setAdapter(priceAdapter);
            } else {
                priceAdapter.updateListView(mPriceList);
            }
        }
    }

    /**
     * Adapters for popup lists 0, 1 and 2; each stays null until updateMenu first sees its list.
     */
    private RecyclerSingleCheckAdapter<Area> areaAdapter;//00
    private RecyclerSingleCheckAdapter<PStruct> pStructAdapter;//01
    private RecyclerSingleCheckAdapter<Price> priceAdapter;//02

    /**
     * Attaches the room adapter on the first call and only refreshes it later, then shows the
     * empty text exactly when roomList has no rows.
     */
    private void updateRoomRecyclerView() {

        //<editor-fold desc="房源列表">
        if (roomList == null) {
            roomList = new ArrayList<>();
        }
        if (roomAdapter == null) {
            roomAdapter = new HomeRoomAdapter(getContext(), roomList);
            xRecycler.setAdapter(roomAdapter);
        } else {
            roomAdapter.updateListView(roomList);
        }
        if (roomList.size() == 0) {
            tvListEmpty.setVisibility(View.VISIBLE);
        } else {
            tvListEmpty.setVisibility(View.GONE);
        }
        //</editor-fold>
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the inflated view stays in view and is bound again in
        // onCreateView.
        unbinder.unbind();
    }
}
