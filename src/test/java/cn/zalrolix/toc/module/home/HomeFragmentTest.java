/*
 * Tests the home tab of the main screen. launch builds the screen and throws away the intents
 * started during launch, so each later check sees only what its own tap started. sections and
 * tapTile find the home list's rows and the tiles nested in its second row. The gate test steps
 * through four cases: no login, an account with no ID card, the same account with an ID card but
 * no rooms, and the tenant.
 */
package cn.zalrolix.toc.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalrolix.toc.AppTestBase;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.module.MainActivity;
import cn.zalrolix.toc.module.room.RoomActivity;
import cn.zalrolix.toc.module.user.UserLoginActivity;
import cn.zalrolix.toc.module.work.LiveServerActivity;
import cn.zalrolix.toc.module.work.clean.AddCleanBillActivity;

/** The home tab. */
public class HomeFragmentTest extends AppTestBase {

    private MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drainTasks();
        // The empty loop pops recorded intents until none remain, so intents left from launch or
        // from earlier screens are not mistaken for the result of the next tap.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what earlier screens started
        }
        return main;
    }

    /** The home list's sections: slides, tiles, activities, recommended rooms. */
    private static RecyclerView sections(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
    }

    /** Taps the tile at this place: 1 保洁, 4 生活服务. */
    private static void tapTile(MainActivity main, int place) {
        // Row 1 of the home list holds its own recycler of tiles, so a tile is a row inside that
        // nested list.
        RecyclerView tiles = row(sections(main), 1).findViewById(R.id.recycler_view);
        row(tiles, place).findViewById(R.id.layout).performClick();
    }

    @Test
    public void showsTheServersContentAndMoreOpensFindRoom() {
        MainActivity main = launch();
        RecyclerView sections = sections(main);
        assertEquals(4, sections.getAdapter().getItemCount());
        RecyclerView rooms = row(sections, 3).findViewById(R.id.recycler_view);
        // Row 3 holds the recommended rooms in a nested recycler with four entries.
        assertEquals(4, rooms.getAdapter().getItemCount());
        row(rooms, 0).findViewById(R.id.layout).performClick();
        // The room screen receives the room type id T1 in the flag extra.
        assertEquals("T1", shadowOf(main).getNextStartedActivity().getStringExtra("flag"));

        row(sections, 3).findViewById(R.id.btn_more).performClick();
        // The more button does not start an activity; it switches the main screen to the room tab.
        assertTrue(main.findViewById(R.id.tab_room).isSelected());
    }

    @Test
    public void tilesCheckLoginIdCardAndRooms() {
        MainActivity main = launch();
        // Tile 4 opens its screen without any login, which the next assertion checks before the
        // gated tile is tried.
        tapTile(main, 4); // life services have no gate
        assertEquals(LiveServerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tapTile(main, 1);
        assertEquals("尚未登录，请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(UserLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Because this account has no ID card, the tile shows a dialog and starts nothing, which
        // the null intent confirms.
        logIn("13800000002", "123456"); // no ID card
        main = launch();
        tapTile(main, 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // Index 1 of the accounts array is the account just used. Setting HasIDCard and logging in
        // again moves the gate on to the room check.
        JSONObject noRooms = server.state().getJSONArray("accounts").getJSONObject(1);
        noRooms.put("HasIDCard", true);
        logIn("13800000002", "123456");
        main = launch();
        tapTile(main, 1);
        assertEquals("您还没有签约的房间", ShadowToast.getTextOfLatestToast());

        // The tenant passes every gate, so the cleaning tile opens AddCleanBillActivity.
        logInTenant();
        main = launch();
        tapTile(main, 1);
        assertEquals(AddCleanBillActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
