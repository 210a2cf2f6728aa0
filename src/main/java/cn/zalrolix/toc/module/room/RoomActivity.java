/*
 * Shows one room type fetched by id and offers favourite, call, appointment, reservation and
 * signing actions. startActivity passes the id as "flag"; onCreate wires the listeners and then
 * requests the detail with tag 101. onSuccess parses the Data payload into roomType, and updateUI
 * fills the banner, texts, facility grid and favourite icon; tags 102 and 103 switch isCollected
 * between "1" and "0" and change the icon to match. Every button listener reads roomType, which is
 * set only by the detail response. A failed or unreachable detail request closes the screen.
 */
package cn.zalrolix.toc.module.room;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalrolix.lib.widget.banner.AdPageInfo;
import cn.zalrolix.lib.widget.banner.AdPlayBanner;
import cn.zalrolix.lib.widget.photopicker.PhotoPreviewActivity;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.module.room.adapter.CompleteAdapter;
import cn.zalrolix.toc.module.room.bean.RoomType;
import cn.zalrolix.toc.view.ToCRootActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RoomActivity extends ToCRootActivity {


    @BindView(R.id.slide_images)
    AdPlayBanner mSlideImages;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_BName)
    TextView mTvBName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_memo)
    TextView mTvMemo;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.btn_tel)
    Button mBtnTel;
    @BindView(R.id.btn_make)
    Button mBtnMake;
    @BindView(R.id.btn_reserve)
    Button mBtnReserve;
    @BindView(R.id.btn_sign)
    Button mBtnSign;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    //获取房源
    final int TAG_QUERY_ROOM_TYPE_DETAIL = 101;
    //关注房源
    final int TAG_ATTENTION_ROOM = 102;
    //取消关注房源
    final int TAG_CANCEL_ATTENTION_ROOM = 103;

    //房源
    private RoomType roomType;


    public static void startActivity(Context context, String flag){
        Intent intent = new Intent(context, RoomActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras == null || !extras.containsKey("flag")){
            finish();
            return;
        }
        addContentView(R.layout.room_content);
        ButterKnife.bind(this);

        // The favourite toggle starts by showing the not-collected icon; updateUI later sets it
        // from the server's state.
        mIbtItem.setVisibility(View.VISIBLE);
        mIbtItem.setBackgroundResource(R.mipmap.icon_collect_no);
        final RoomActivity activity = this;
        mIbtItem .setOnClickListener((v) -> {
            // The toggle does nothing when tourist() returns false; otherwise an isCollected of
            // "1" cancels the favourite and any other value adds one.
            if(activity.tourist()){
                if(activity.roomType.getBaseInfo().getIsCollected().equals("1")){
                    //取消收藏
                    activity.doHttpWork(TAG_CANCEL_ATTENTION_ROOM, HttpUtil.CancelAttentionRoom(activity.roomType.getBaseInfo().getId()));
                }else{
                    //收藏
                    activity.doHttpWork(TAG_ATTENTION_ROOM, HttpUtil.AddCollection(activity.roomType.getBaseInfo().getId()));
                }
            }
        });
        // Dials the customer service number from the string resources.
        mBtnTel.setOnClickListener((v) -> ToCVariables.openTel(activity.getResources().getString(R.string.customer_tel)));
        mBtnMake.setOnClickListener((v) -> {
            // Without images the default asset image is passed, otherwise the first image's URL;
            // the title and price are taken from the text updateUI displayed.
            if (activity.roomType.getImagelist().size() == 0){
                AppointmentRoomTypeActivity.startActivity(activity, activity.roomType.getBaseInfo().getId(), activity.roomType.getBaseInfo().getBName(), activity.mTvBName.getText().toString(), "file:///android_asset/system/img/ic_room_default.jpg", activity.mTvPrice.getText().toString());
            } else {
                AppointmentRoomTypeActivity.startActivity(activity, activity.roomType.getBaseInfo().getId(), activity.roomType.getBaseInfo().getBName(), activity.mTvBName.getText().toString(), activity.roomType.getImagelist().get(0).getUrl(), activity.mTvPrice.getText().toString());
            }

        });
        // Reserve and sign pass the room type's id and name, not its BName.
        mBtnReserve.setOnClickListener((v) -> MakeRoomTypeActivity.startActivity(activity, activity.roomType.getBaseInfo().getId(), activity.roomType.getBaseInfo().getName()));
        mBtnSign.setOnClickListener((v) -> SigningRoomTypeActivity.startActivity(activity, activity.roomType.getBaseInfo().getId(), activity.roomType.getBaseInfo().getName()));


        //获取房型
        doHttpWork(TAG_QUERY_ROOM_TYPE_DETAIL, HttpUtil.QueryRoomTypeDetail(extras.getString("flag")));

    }

    @Override
    public void onFail(int what, String message) {
        super.onFail(what, message);
        // Only a failed detail closes the screen; a failed favourite change leaves it open.
        if (what == TAG_QUERY_ROOM_TYPE_DETAIL) finish();
    }

    @Override
    public void onNetError(int what) {
        super.onNetError(what);
        // Same rule as onFail: only a network error on the detail request closes the screen.
        if (what == TAG_QUERY_ROOM_TYPE_DETAIL) finish();
    }

    @Override
    protected void onSuccess(int what, JSONObject data) {
        // The progress dialog is dismissed for every tag before the response is handled.
        dissProgressDialog();
        if (what == TAG_QUERY_ROOM_TYPE_DETAIL) {
            // If the payload is missing, roomType stays null and updateUI closes the screen.
            roomType = JSON.parseObject(data.getString("Data"), RoomType.class);
            updateUI();
        } else if (what == TAG_ATTENTION_ROOM) {
            // Local state and the icon change only after the server confirms, so they follow the
            // server's answer.
            roomType.getBaseInfo().setIsCollected("1");
            mIbtItem.setBackgroundResource(R.mipmap.icon_collect_yes);
            showToast("收藏成功");
        } else if (what == TAG_CANCEL_ATTENTION_ROOM) {
            roomType.getBaseInfo().setIsCollected("0");
            mIbtItem.setBackgroundResource(R.mipmap.icon_collect_no);
            showToast("你已取消收藏");
        }
    }

    private void updateUI(){
        if (roomType == null) {
            finish();
            return;
        }

        //幻灯片
        final List<AdPageInfo> pages = new ArrayList<>();
        final List<String> urls = new ArrayList<>();
        // pages and urls are filled in step, so banner position i opens urls.get(i) in the
        // preview.
        int iSize = roomType.getImagelist().size();
        for (int i = 0; i < iSize; i++){
            pages.add(new AdPageInfo("", roomType.getImagelist().get(i).getUrl(), "", i, R.mipmap.ic_room_default));
            urls.add(roomType.getImagelist().get(i).getUrl());
        }

        // With no images, a single default asset page is used, so the banner and the preview
        // always have one entry.
        if (pages.size() == 0) {
            pages.add(new AdPageInfo("", "file:///android_asset/system/img/ic_room_default.jpg", "", 0, R.mipmap.ic_room_default));
            urls.add("file:///android_asset/system/img/ic_room_default.jpg");
        }

        final RoomActivity activity = this;
        // Plays automatically every 3000 ms with a point indicator over a black background.
        mSlideImages.setAutoPlay(true)
                .setIndicatorType(AdPlayBanner.IndicatorType.POINT_INDICATOR)
                .setNumberViewColor(0xCC00A600, 0xCCEA0000, 0xFFFFFFFF)
                .setInterval(3000)
                .setBannerBackground(Color.BLACK)
                .setPageTransformer(null)
                .setInfoList(pages)
                .setOnPageClickListener((s, i) -> PhotoPreviewActivity.startActivity(activity, urls, i, false)).setUp();

        // For example, BName "A", name "B" and area 30 give "A B 30㎡"; the appointment button
        // later passes this text on.
        mTvBName.setText(String.format("%s %s %s㎡", roomType.getBaseInfo().getBName(), roomType.getBaseInfo().getName(), roomType.getBaseInfo().getArea()));
        mTvLocation.setText(roomType.getBaseInfo().getAllAddress());
        mTvMemo.setText(roomType.getBaseInfo().getContent());

        // For example, a minimum price of 1500 shows "￥1500/月起".
        mTvPrice.setText(String.format("￥%s/月起", roomType.getBaseInfo().getMinPrice()));

        List<RoomType.ProductListBean> data = roomType.getRoomTypeCompleteList();

        CompleteAdapter adapter = new CompleteAdapter(this, data);
        // Facilities are laid out four to a row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // Only the exact string "1" shows the icon as collected; any other value shows it as not
        // collected.
        if(roomType.getBaseInfo().getIsCollected().equals("1")){
            mIbtItem.setBackgroundResource(R.mipmap.icon_collect_yes);
        }else {
            mIbtItem.setBackgroundResource(R.mipmap.icon_collect_no);
        }
    }
}
