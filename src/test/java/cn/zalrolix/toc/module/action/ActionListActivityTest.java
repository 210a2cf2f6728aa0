/*
 * Tests the news and notice screen, reached from the home list's third section. The flow goes home
 * row, list screen with two tabs of two items each, then the HTML detail screen, and each next
 * screen is built by hand from the intent captured from the previous one. A second test rebuilds
 * the list screen through recreate and checks that the first tab still loads its items.
 */
package cn.zalrolix.toc.module.action;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import cn.zalrolix.toc.AppTestBase;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.module.MainActivity;
import cn.zalrolix.toc.view.RichMsgActivity;

/** News and notices, from the home page's 精彩活动 row. */
public class ActionListActivityTest extends AppTestBase {

    @Test
    public void bothTabsListItemsAndAnItemOpensItsHtml() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drainTasks();
        // Fragment 0 of the main screen is the home tab, and its recycler holds the home sections;
        // row index 2 is the activities row.
        RecyclerView sections = main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        row(sections, 2).findViewById(R.id.ll_title).performClick();
        // getNextStartedActivity only records the intent and launches nothing, so the test builds
        // ActionListActivity itself from that intent.
        Intent news = shadowOf(main).getNextStartedActivity();
        assertEquals(ActionListActivity.class.getName(), news.getComponent().getClassName());

        ActionListActivity list = Robolectric.buildActivity(ActionListActivity.class, news).setup().get();
        drainTasks();
        assertEquals(2, ((TabLayout) list.findViewById(R.id.tab_layout)).getTabCount());
        // The fragment list is in tab order, so index 0 and index 1 are the two tabs counted
        // above.
        List<Fragment> tabs = list.getSupportFragmentManager().getFragments();
        RecyclerView first = tabs.get(0).getView().findViewById(R.id.pm_x_recycler);
        RecyclerView second = tabs.get(1).getView().findViewById(R.id.pm_x_recycler);
        assertEquals(2, first.getAdapter().getItemCount());
        assertEquals(2, second.getAdapter().getItemCount());

        row(first, 0).findViewById(R.id.layout).performClick();
        drainTasks();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(RichMsgActivity.class.getName(), detail.getComponent().getClassName());
        RichMsgActivity html = Robolectric.buildActivity(RichMsgActivity.class, detail).setup().get();
        // The text is trimmed, so whitespace around the rendered content does not affect the
        // comparison with the expected two paragraphs.
        assertEquals("冬季暖心活动：免费上门检修\n\n详情请咨询管家。",
                ((android.widget.TextView) html.findViewById(R.id.detail_text)).getText().toString().trim());
    }

    @Test
    public void recreatedTabsKeepTheirTypes() {
        // The activity is started with no intent and then recreated. Two items in the first tab
        // show that the rebuilt fragments still know which kind of list to load.
        ActionListActivity list = Robolectric.buildActivity(ActionListActivity.class).setup().recreate().get();
        drainTasks();
        List<Fragment> tabs = list.getSupportFragmentManager().getFragments();
        RecyclerView first = tabs.get(0).getView().findViewById(R.id.pm_x_recycler);
        assertEquals(2, first.getAdapter().getItemCount());
    }
}
