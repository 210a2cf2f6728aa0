/*
 * Robolectric tests of the main screen that read the shared ToCVariables state and the fake
 * server's state. A launch with no login keeps the tourist flag, and the tab bar follows both tab
 * clicks and setPage calls. A logged-in launch must replace the token and reload two rooms. The
 * version test edits the server's versionCode between two launches. updateDialogs counts every
 * matching dialog shown during the test, so its totals build up across both launches.
 */
package cn.zalrolix.toc.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.zalrolix.toc.AppTestBase;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.config.ToCVariables;

public class MainActivityTest extends AppTestBase {

    @Test
    public void touristLaunchShowsHomeAndSwitchesPages() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(ToCVariables.getTourist());
        assertTrue(activity.findViewById(R.id.tab_home).isSelected());
        activity.findViewById(R.id.tab_mine).performClick();
        assertTrue(activity.findViewById(R.id.tab_mine).isSelected());
        // Page index 1 is the room tab. Selecting it must also clear the home tab's selection,
        // which the next assertion checks.
        activity.setPage(1);
        assertTrue(activity.findViewById(R.id.tab_room).isSelected());
        assertFalse(activity.findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void loggedInLaunchRefreshesLoginAndRooms() {
        logIn("13800000001", "123456");
        String firstToken = ToCVariables.getToken();
        // The room list is emptied first. The wait below can then only pass once this launch has
        // fetched the two rooms again, not because of whatever was stored before.
        ToCVariables.setMyRooms(new com.alibaba.fastjson.JSONArray());
        Robolectric.buildActivity(MainActivity.class).setup();
        // Comparing against the token saved before launch shows that the launch refreshed the
        // login as well as the rooms.
        waitFor(() -> ToCVariables.getMyRooms().size() == 2 && !ToCVariables.getToken().equals(firstToken));
        assertEquals("R101", ToCVariables.getMyRooms().get(0).getId());
    }

    @Test
    public void newerVersionOffersUpdateAndEqualDoesNot() {
        logIn("13800000001", "123456");
        // the same versionCode as the app (12): no dialog
        Robolectric.buildActivity(MainActivity.class).setup();
        drainTasks();
        assertEquals(0, updateDialogs());
        // Raising versionCode from 12 to 13 makes the server's version newer than the app's, which
        // is the only change between the two launches.
        server.state().getJSONObject("version").put("versionCode", 13);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> updateDialogs() > 0);
        // Exactly one matching dialog: the first launch added none and the second added one, since
        // the count covers the whole test.
        assertEquals(1, updateDialogs());
    }

    /**
     * Dialogs are matched by their exact title text, so any other alert dialog shown in the test
     * is ignored.
     */
    private static long updateDialogs() {
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog && "有新版本".equals(String.valueOf(shadowOf((AlertDialog) d).getTitle())))
                .count();
    }
}
