/*
 * Hosts two ActionFragment pages, for types 1 and 2, in a ViewPager with a TabLayout whose tabs
 * take their text from the adapter's page titles.
 */
package cn.zalrolix.toc.module.action;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import cn.zalrolix.toc.R;
import cn.zalrolix.toc.view.ToCRootActivity;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ActionListActivity extends ToCRootActivity {
    ViewPager viewPager;
    TabLayout tabLayout;

    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the whole UI here; nothing else in this activity sets the content view.
        initCountView();
    }

    /**
     * Left empty; the pages make their own requests inside each fragment.
     */
    @Override
    protected void onSuccess(int tag, JSONObject response) {

    }

    protected void initCountView() {

        setContentView(R.layout.action_list_layout);
        viewPager = (ViewPager) findViewById(R.id.view_page);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        // List order fixes page order: position 0 is type 1, titled 新闻, and position 1 is type 2,
        // titled 公告.
        mFragments.add(ActionFragment.initialization(1));
        mFragments.add(ActionFragment.initialization(2));
        FragmentPagerAdapter mPageAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            //得到每个页面
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            //每个页面的title
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case 0:
                        return "新闻";
                    case 1:
                        return "公告";

                    default:
                        // Reached only for positions beyond the two titled pages.
                        return super.getPageTitle(position);
                }
            }

            //页面的总个数
            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        viewPager.setAdapter(mPageAdapter);
        // Runs after setAdapter, so the tabs are built from an adapter that already exists.
        tabLayout.setupWithViewPager(viewPager);

    }

}
