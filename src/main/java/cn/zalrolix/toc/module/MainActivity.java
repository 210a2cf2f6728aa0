/*
 * The main screen, which hosts three fragments in the main_pages container behind three tab views.
 * onCreate adds all fragments hidden in one immediately committed transaction, then shows page 0.
 * setPage shows one fragment, hides the others and marks the matching tab selected, so hidden
 * pages keep their views. For non-tourist users onCreate also runs a ToCHttpTask on the thread
 * pool and calls doUpdateApp(false).
 */
package cn.zalrolix.toc.module;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import cn.zalrolix.lib.utils.JThreadPoolUtil;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.async.TaskItem;
import cn.zalrolix.toc.async.ToCHttpTask;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.module.home.HomeFragment;
import cn.zalrolix.toc.module.mine.MineFragment;
import cn.zalrolix.toc.module.room.RoomFragment;
import cn.zalrolix.toc.view.ToCRootActivity;

import com.alibaba.fastjson.JSONObject;

/**
 * 主页：首页、找房、我的三个页面，由底部标签切换
 */
public class MainActivity extends ToCRootActivity {
    /**
     * pages and tabs are index-aligned (0 home, 1 room, 2 mine), and onClick relies on that
     * pairing.
     */
    private final Fragment[] pages = {new HomeFragment(), new RoomFragment(), new MineFragment()};
    private TextView[] tabs;
    /**
     * Starting at -1 keeps the first setPage(0) from being skipped as already showing.
     */
    private int page = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_main);
        findViewById(R.id.title).setVisibility(View.GONE);
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_room), findViewById(R.id.tab_mine)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : pages) {
            transaction.add(R.id.main_pages, fragment).hide(fragment);
        }
        // commitNow attaches the fragments before setPage's transaction shows and hides them.
        transaction.commitNow();
        setPage(0);

        if (!ToCVariables.getTourist()) {
            JThreadPoolUtil.execute(new ToCHttpTask(new TaskItem().setLogin(true).setQueryMyRoomsDic(true)).execute());
            doUpdateApp(false);
        }
    }

    /**
     * 切换页面（隐藏其余页面，不销毁其视图）
     *
     * @param index 0首页 1找房 2我的
     */
    public void setPage(int index) {
        // Tapping the current tab does nothing.
        if (index == page) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (i == index) {
                transaction.show(pages[i]);
            } else {
                transaction.hide(pages[i]);
            }
            tabs[i].setSelected(i == index);
        }
        // The state-loss variant lets a switch run even after the activity has saved its state;
        // such a switch is not kept if the activity is later restored.
        transaction.commitNowAllowingStateLoss();
        page = index;
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view against the tabs by identity, and the matching index selects
        // the page.
        for (int i = 0; i < tabs.length; i++) {
            if (v == tabs[i]) {
                setPage(i);
            }
        }
    }

    @Override
    protected void onSuccess(int requestCode, JSONObject result) {

    }
}
