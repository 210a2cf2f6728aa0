/*
 * Shows electricity and water meter pages for one of the user's rooms in two tabs, and lets the
 * user switch rooms through a popup list. Setup builds two EnergyFragment instances for the first
 * room in the shared room list and wires them into a pager. It then requests prices and balances,
 * and the reply is split between the two fragments. Choosing a room, or coming back from another
 * screen with RESULT_OK, pushes the current room into both fragments and repeats the request.
 */
package cn.zalrolix.toc.module.hardware.energy;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.zalrolix.lib.adapter.JLine2ItemAdapter;
import cn.zalrolix.lib.callback.JOnItemViewClickListener;
import cn.zalrolix.lib.widget.dialog.SelectPicPopupWindow;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.module.mine.bean.MyRoom;
import cn.zalrolix.toc.view.ToCRootActivity;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 能源管理
 */
public class EnergyListActivity extends ToCRootActivity {
    /**
     * Request code passed to doHttpWork and matched in onSuccess to pick out the price and balance
     * reply.
     */
    private final int TAG_ELECTRIC_WATER_MONEY = 100;

    SelectPicPopupWindow menuWindow;
    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Room currently shown: the first entry of the shared list at setup, later the entry chosen in
     * the popup.
     */
    private MyRoom room;
    private EnergyFragment mElectricFragment, mWaterFragment;
    /**
     * Pager source in tab order, with index 0 for electric and index 1 for water, which
     * getPageTitle relies on.
     */
    private List<EnergyFragment> mFragments = new ArrayList<>();
    private int pageIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initCountView();
    }

    protected void initCountView() {
        addContentView(R.layout.action_list_layout);
        // Both the item button and the title open the same room picker.
        mIbtItem.setVisibility(View.VISIBLE);
        mIbtItem.setOnClickListener(view -> doSelectHouse());

        viewPager = findViewById(R.id.view_page);
        tabLayout = findViewById(R.id.tab_layout);

        mTvTitle.setOnClickListener(view -> doSelectHouse());

        // The pages and the first request are set up only when at least one room exists; otherwise
        // the pager gets no adapter and room stays null.
        if (ToCVariables.getMyRooms().size() > 0) {
            room = ToCVariables.getMyRooms().get(0);

            mTvTitle.setText(room.getName() + " ▼");

            // 1: electric meter, 2: water meter
            mElectricFragment = EnergyFragment.initialization(1, room);
            mWaterFragment = EnergyFragment.initialization(2, room);

            mFragments.add(mElectricFragment);
            mFragments.add(mWaterFragment);

           FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return mFragments.size();
                }

                @Override
                public Fragment getItem(int position) {
                    return mFragments.get(position);
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    // Records the position of the last title the tab layout asked for.
                    pageIndex = position;
                    switch (position) {
                        case 0:
                            return "电表";
                        case 1:
                            return "水表";
                    }
                    // Positions other than 0 and 1 fall back to the base class title.
                    return super.getPageTitle(position);
                }
            };

            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);

            doGetElectricAndWaterMoney();
        }
    }

    private void doGetElectricAndWaterMoney() {
        // Sends the id of the current room, so room must already be set when this runs.
        doHttpWork(TAG_ELECTRIC_WATER_MONEY, HttpUtil.GetElectricAndWaterMoney(room.getId()));
    }

    @Override
    protected void onSuccess(int what, JSONObject object) {
        // Data carries a price and a balance string for each meter: ElectricPrice and
        // ElectricMoney go to the electric page, and WaterPrice and WaterMoney go to the water
        // page.
        if (what == TAG_ELECTRIC_WATER_MONEY) {
            dissProgressDialog();
            JSONObject data = object.getJSONObject("Data");
            mElectricFragment.setMoney(data.getString("ElectricPrice"), data.getString("ElectricMoney"));
            mWaterFragment.setMoney(data.getString("WaterPrice"), data.getString("WaterMoney"));
        }
    }

    private void doSelectHouse() {
        if (ToCVariables.getMyRooms().size() == 0) {
            showAlertDialog("提示", "没有可以选择的房间！", null);
        } else {
            JLine2ItemAdapter<MyRoom> adapter = new JLine2ItemAdapter<>(EnergyListActivity.this, ToCVariables.getMyRooms(),
                    new JOnItemViewClickListener<MyRoom>() {
                        @Override
                        public void onItemViewClick(View item, int order, MyRoom selected) {
                            // Closes the popup, switches room and title, refreshes both pages for
                            // the new room, then fetches that room's prices and balances.
                            menuWindow.dismiss();
                            room = selected;
                            mTvTitle.setText(room.getName() + "  ▼");
                            mElectricFragment.setRoom(room, true);
                            mWaterFragment.setRoom(room, true);
                            doGetElectricAndWaterMoney();
                        }
                        @Override
                        public boolean onItemViewLongTouch(View view, int order, MyRoom selected) {
                            return false;
                        }
                    });

            // A new popup is built on each call from the current room list; the item callback
            // above dismisses it.
            menuWindow = new SelectPicPopupWindow(this, "选择房产", adapter, null);
            //显示窗口
            //设置layout在PopupWindow中显示的位置
            menuWindow.showAtLocation(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from any screen started here reloads both pages and the money figures for the
        // current room; any other result only closes the progress dialog.
        if (resultCode == RESULT_OK) {
            mWaterFragment.setRoom(room, true);
            mElectricFragment.setRoom(room, true);
            doGetElectricAndWaterMoney();
        } else {
            dissProgressDialog();
        }
    }
}
