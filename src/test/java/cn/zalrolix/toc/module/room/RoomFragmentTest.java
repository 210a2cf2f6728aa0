/*
 * Tests the room list shown as page 1 of MainActivity: the first page size, loading more on
 * scroll, the area, property and rent drop-down filters, and the empty-state view. The page field
 * holds the fragment's root view, and both list() and filter() look views up through it, so each
 * test must set it before calling them. filter() clicks a filter header, takes the latest popup
 * window from the shadow application, and clicks the given row of the RecyclerView inside it. The
 * second test detaches and re-attaches the fragment to check that a rebuilt view still gets its
 * list.
 */
package cn.zalrolix.toc.module.room;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.zalrolix.toc.AppTestBase;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.module.MainActivity;

/** Find room, paged, with area, property and rent filters. */
public class RoomFragmentTest extends AppTestBase {

    /**
     * Root view of the room fragment; it stays null until a test assigns it after the fragment's
     * view exists.
     */
    private View page;

    private RecyclerView list() {
        return page.findViewById(R.id.x_recycler);
    }

    /** Opens a filter's drop-down and picks a row of it. */
    private void filter(int filterId, int option) {
        page.findViewById(filterId).performClick();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // row() yields the bound item view at the given position, and clicking its text view
        // selects that option.
        row(findIn(content, RecyclerView.class), option).findViewById(R.id.text).performClick();
        drainTasks();
    }

    @Test
    public void pagesAndFilters() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setPage(1) brings up the room page, and drainTasks lets its first request fill the list
        // with 15 rooms.
        main.setPage(1);
        drainTasks();
        page = main.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals(15, list().getAdapter().getItemCount());
        // Called only to bind the first row before the scroll event; the returned view is not
        // used.
        row(list(), 0);
        // An idle scroll state loads the next page: the list grows from 15 to 20 rows, and the
        // toast reports the 5 added records.
        list().onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        drainTasks();
        assertEquals(20, list().getAdapter().getItemCount());
        assertEquals("新增5条记录", ShadowToast.getTextOfLatestToast());

        filter(R.id.ll_area, 3); // 浦东新区
        assertEquals(6, list().getAdapter().getItemCount());
        // Row 0 of each filter is its unfiltered choice; each filter is reset this way before the
        // next one is tried, so the counts never combine two filters.
        filter(R.id.ll_area, 0); // 上海市: all
        filter(R.id.ll_p_struct, 3); // 外滩公寓
        assertEquals(6, list().getAdapter().getItemCount());
        filter(R.id.ll_p_struct, 0);
        filter(R.id.ll_price, 2); // 1000-1999
        assertEquals(2, list().getAdapter().getItemCount());
        filter(R.id.ll_price, 0);

        // A filter with no matches shows tv_list_empty instead of rows.
        filter(R.id.ll_area, 4); // 闵行区 has no rooms
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_list_empty).getVisibility());
    }

    @Test
    public void aPageWhoseViewWasDestroyedBuildsANewOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment rooms = main.getSupportFragmentManager().getFragments().get(1);
        // Detaching and re-attaching the fragment destroys its view and creates another one, so
        // the 15 rows must appear in the new view returned by getView().
        main.getSupportFragmentManager().beginTransaction().detach(rooms).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(rooms).commitNow();
        main.setPage(1);
        drainTasks();
        page = rooms.getView();
        assertEquals(15, list().getAdapter().getItemCount());
    }
}
