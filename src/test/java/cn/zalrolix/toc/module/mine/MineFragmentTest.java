/*
 * Tests the Mine tab of the main screen. mine builds the main screen, switches to page 2, and
 * drops the intents started so far. It returns the view of fragment 2, so each test starts from a
 * fresh screen. headerAndGates checks the header and the bill row's gates for no login, no ID
 * card, and no rooms. nativeRowsOpenTheirScreens taps six rows in turn and checks the screen each
 * one starts.
 */
package cn.zalrolix.toc.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalrolix.toc.AppTestBase;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.module.MainActivity;
import cn.zalrolix.toc.module.contract.ContractListActivity;
import cn.zalrolix.toc.module.hardware.LockActivity;
import cn.zalrolix.toc.module.user.UserLoginActivity;
import cn.zalrolix.toc.module.work.AddFeeBillActivity;
import cn.zalrolix.toc.module.work.clean.MyCleanListActivity;
import cn.zalrolix.toc.module.work.repair.MyRepairListActivity;

/** The Mine tab: header, gates and the rows that open the native screens. */
public class MineFragmentTest extends AppTestBase {

    /** MainActivity on its Mine tab, with what earlier screens started consumed. */
    private View mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 2 is the Mine tab, and index 2 of the fragment list is read as that tab's fragment
        // below.
        main.setPage(2);
        drainTasks();
        // Recorded intents are drained until none remain, so later checks only see what the test's
        // own clicks start.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what earlier screens started
        }
        return main.getSupportFragmentManager().getFragments().get(2).getView();
    }

    @Test
    public void headerAndGates() {
        View mine = mine();
        // With no login the header shows the login/register prompt instead of a name.
        assertEquals("请登录/注册", ((TextView) mine.findViewById(R.id.tv_person)).getText().toString());
        mine.findViewById(R.id.ll_bill).performClick();
        assertEquals("尚未登录，请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf((android.app.Activity) mine.getContext()).getNextStartedActivity().getComponent().getClassName());

        logIn("13800000002", "123456"); // no ID card, no rooms
        mine = mine();
        assertEquals("李四", ((TextView) mine.findViewById(R.id.tv_person)).getText().toString());
        mine.findViewById(R.id.ll_bill).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Turning on HasIDCard for account index 1 and logging in again gets past the ID-card
        // gate, leaving the no-rooms toast.
        server.state().getJSONArray("accounts").getJSONObject(1).put("HasIDCard", true);
        logIn("13800000002", "123456");
        mine = mine();
        mine.findViewById(R.id.ll_bill).performClick();
        assertEquals("您还没有签约的房间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nativeRowsOpenTheirScreens() {
        logInTenant();
        View mine = mine();
        android.app.Activity main = (android.app.Activity) mine.getContext();
        // rows and screens are paired by index, so both arrays must keep the same length and
        // order.
        int[] rows = {R.id.ll_contract, R.id.ll_repair, R.id.ll_cleanup, R.id.ll_lock, R.id.ll_fee_bill, R.id.ll_time};
        Class<?>[] screens = {ContractListActivity.class, MyRepairListActivity.class, MyCleanListActivity.class,
                LockActivity.class, AddFeeBillActivity.class, MySearchRoomListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            mine.findViewById(rows[i]).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife takes one click at a time
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
