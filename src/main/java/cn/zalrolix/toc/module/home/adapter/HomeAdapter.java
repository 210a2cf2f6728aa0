/*
 * Builds the home screen as one RecyclerView whose rows are HomeBean entries, each carrying a
 * HOME_ITEM_TYPE and the list for that section. getItemViewType returns the type's ordinal,
 * onCreateViewHolder maps that ordinal back to a holder, and onBindViewHolder switches on the same
 * type to cast the holder and pass the matching list. Slide and action sections become
 * auto-playing banners in SlideViewHolder, and room and module sections become nested lists in
 * RecyclerHolder. The slide and action listeners are read at each bind, so a listener set later
 * takes effect only when a row is bound again.
 */
package cn.zalrolix.toc.module.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalrolix.lib.callback.JOnItemViewClickListener;
import cn.zalrolix.lib.widget.banner.AdPageInfo;
import cn.zalrolix.lib.widget.banner.AdPlayBanner;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.module.MainActivity;
import cn.zalrolix.toc.module.action.ActionListActivity;
import cn.zalrolix.toc.module.home.bean.HomeAction;
import cn.zalrolix.toc.module.home.bean.HomeBean;
import cn.zalrolix.toc.module.home.bean.HomeModule;
import cn.zalrolix.toc.module.home.bean.HomeRoom;
import cn.zalrolix.toc.module.home.bean.HomeSlide;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter {

    private final LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * The adapter reads this list directly without copying it, so changes to it must be followed
     * by the usual RecyclerView notify calls.
     */
    private List<HomeBean> pList;
    private JOnItemViewClickListener<HomeSlide> homeSlideListener;
    private JOnItemViewClickListener<HomeAction> homeActionListener;

    public HomeAdapter(Context context, List<HomeBean> pList) {
        this.context = context;
        this.pList = pList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setHomeActionListener(JOnItemViewClickListener<HomeAction> homeActionListener) {
        this.homeActionListener = homeActionListener;
    }

    public void setHomeSlideListener(JOnItemViewClickListener<HomeSlide> homeSlideListener) {
        this.homeSlideListener = homeSlideListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // SLIDE and ACTION rows both use the banner layout. The second constructor argument, 1 or
        // 2, is what later tells SlideViewHolder.setData which list to read. MODULE and ROOM fall
        // through to the nested-list holder.
        if (viewType == HOME_ITEM_TYPE.SLIDE.ordinal()) {
            return new SlideViewHolder(mLayoutInflater.inflate(R.layout.item_slide, parent, false), 1);
        } else if (viewType == HOME_ITEM_TYPE.ACTION.ordinal())
            return new SlideViewHolder(mLayoutInflater.inflate(R.layout.item_slide, parent, false), 2);
        return new RecyclerHolder(mLayoutInflater.inflate(R.layout.item_recycler_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts rely on onCreateViewHolder having built the holder kind that matches this
        // item's type. An enum constant with no case here leaves its row unbound.
        switch (pList.get(position).getHomeItemType()) {
            case ROOM:
                ((RecyclerHolder) holder).setRoom(context, pList.get(position).getHomeRooms());
                break;
            case SLIDE:
                ((SlideViewHolder) holder).setData(context, pList.get(position).getHomeSlides(), homeSlideListener, null, null);
                break;
            case ACTION:
                ((SlideViewHolder) holder).setData(context, null, null, pList.get(position).getHomeActions(), homeActionListener);
                break;
            case MODULE:
                ((RecyclerHolder) holder).setModule(context, pList.get(position).getHomeModules());
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With the enum order SLIDE, MODULE, ACTION, ROOM, the view types are 0 to 3. For example,
        // an ACTION row reports 2, which onCreateViewHolder turns into a banner holder of type 2.
        return pList.get(position).getHomeItemType().ordinal();
    }

    @Override
    public int getItemCount() {
        return pList.size();
    }

    /**
     * The ordinals serve as RecyclerView view types. Both adapter methods compare ordinals, so
     * they stay consistent even if the constants are reordered.
     */
    public enum HOME_ITEM_TYPE {
        SLIDE, MODULE, ACTION, ROOM,
    }

    static class SlideViewHolder extends RecyclerView.ViewHolder {
        final AdPlayBanner imageCycleView;
        TextView mTvGroupName;
        ImageView mBtnMore;
        LinearLayout mLlTitle;
        /**
         * 1 for a slide banner and 2 for an action banner, set once by the constructor.
         */
        int type = 0;

        SlideViewHolder(View itemView, int type) {
            super(itemView);
            this.type = type;
            imageCycleView = itemView.findViewById(R.id.slide_images);
            imageCycleView.setRoundingRadius(15);
            mTvGroupName = itemView.findViewById(R.id.tv_group_name);
            mBtnMore = itemView.findViewById(R.id.btn_more);
            mLlTitle = itemView.findViewById(R.id.ll_title);
        }

        /**
         * Builds one AdPageInfo per slide or action, depending on type, and starts the banner.
         * Only the list and listener for this holder's type are read, so HomeAdapter passes null
         * for the others. Each page keeps its source object so the click handler can route it
         * back.
         */
        void setData(Context context, List<HomeSlide> slides, JOnItemViewClickListener<HomeSlide> homeSlideListener, List<HomeAction> actions, JOnItemViewClickListener<HomeAction> homeActionListener) {
            ArrayList<AdPageInfo> list = new ArrayList<>();
            if (type == 1) {
                mLlTitle.setVisibility(View.GONE);
                int i = 0;
                for (HomeSlide slide : slides) {
                    list.add(new AdPageInfo("", slide.getImage(), slide.getId(), i, R.mipmap.ic_room_default).setObject(slide));
                    i++;
                }
                // An empty section still shows one page: a bundled default image with a null
                // object, which the click handler below ignores.
                if (list.size() == 0)
                    list.add(new AdPageInfo("", "file:///android_asset/system/img/ic_room_default.jpg", "", 0, R.mipmap.ic_room_default).setObject(null));
            } else {
                // Action banners show the title row with a fixed group name, while slide banners
                // hide it.
                mLlTitle.setVisibility(View.VISIBLE);
                mTvGroupName.setText("精彩活动");
                // The title row opens the news and notices screen.
                mLlTitle.setOnClickListener(v -> context.startActivity(new Intent(context, ActionListActivity.class)));
                int i = 0;
                for (HomeAction action : actions) {
                    list.add(new AdPageInfo("", action.getMainPic(), action.getId(), i, R.mipmap.ic_room_default).setObject(action));
                    i++;
                }
                if (list.size() == 0)
                    list.add(new AdPageInfo("", "file:///android_asset/system/img/ic_room_default.jpg", "", 0, R.mipmap.ic_room_default).setObject(null));
            }
            // The banner is reconfigured on every bind, and setUp runs last in the chain, after
            // the page list and every option have been given.
            imageCycleView.setAutoPlay(true)
                    .setOnPageClickListener((info, position) -> {
                        if (info.getObject() == null) {
                            return;
                        }
                        // The page object decides the listener: a HomeSlide goes to the slide
                        // listener and a HomeAction goes to the action listener, each receiving
                        // the banner view and the page position. If there is no listener for that
                        // kind, the tap is dropped.
                        if (info.getObject() instanceof HomeSlide) {
                            if (homeSlideListener != null)
                                homeSlideListener.onItemViewClick(imageCycleView, position, (HomeSlide) info.getObject());
                        } else if (info.getObject() instanceof HomeAction) {
                            if (homeActionListener != null)
                                homeActionListener.onItemViewClick(imageCycleView, position, (HomeAction) info.getObject());
                        }

                    })
                    .setIndicatorType(AdPlayBanner.IndicatorType.POINT_INDICATOR)
                    .setNumberViewColor(0xcc00a600, 0xccea0000, Color.WHITE)
                    .setInterval(5000)
                    .setBannerBackground(0xffffff)
                    .setPageTransformer(null)
                    .setInfoList(list)
                    .setUp();
        }
    }

    static class RecyclerHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;
        TextView mTvGroupName;
        ImageView mBtnMore;
        LinearLayout mLlTitle;

        RecyclerHolder(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.recycler_view);
            mTvGroupName = itemView.findViewById(R.id.tv_group_name);
            mBtnMore = itemView.findViewById(R.id.btn_more);
            mLlTitle = itemView.findViewById(R.id.ll_title);
        }

        /**
         * Lists rooms vertically, with a new layout manager and a new HomeRoomAdapter created on
         * each bind.
         */
        void setRoom(Context context, List<HomeRoom> rooms) {
            mLlTitle.setVisibility(View.VISIBLE);
            mTvGroupName.setText("推荐房源");
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            HomeRoomAdapter mAdapter = new HomeRoomAdapter(context, rooms);
            mRecyclerView.setAdapter(mAdapter);
            // The more button switches the main screen to page 1 only when the context is
            // MainActivity. From any other context it does nothing.
            mBtnMore.setOnClickListener(v -> {
                if (context instanceof MainActivity)
                    ((MainActivity) context).setPage(1);
            });
        }

        /**
         * Modules appear as a four-column grid with the title row hidden, so this section offers
         * no more button.
         */
        void setModule(Context context, List<HomeModule> modules) {
            mLlTitle.setVisibility(View.GONE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            HomeModuleAdapter mAdapter = new HomeModuleAdapter(context, modules);
            mRecyclerView.setAdapter(mAdapter);
        }
    }
}
