/*
 * Tests four lists from the Mine tab: favourites, intentions, messages, and viewing appointments.
 * Each test adds or relies on entries in the fake server's state, builds the screen, and lets list
 * run pending tasks before it finds the recycler. It then checks the row count, a row's text, or
 * what a tap does.
 */
package cn.zalrolix.toc.module.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.zalrolix.toc.AppTestBase;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.module.room.RoomActivity;

/** Favourites, intentions, messages, viewing appointments. */
public class MineListsTest extends AppTestBase {

    private static RecyclerView list(android.app.Activity screen) {
        // Pending tasks are run before the lookup so the recycler already holds the server's rows
        // when the caller counts them.
        drainTasks();
        return screen.findViewById(R.id.pm_x_recycler);
    }

    @Test
    public void favouritesShowWhatWasFavouredAndOpenTheRoom() {
        logInTenant();
        // One collection for member M1 and room type T5 is added, and the list must show exactly
        // that one entry.
        server.state().getJSONArray("collections").add(new JSONObject().fluentPut("MemberId", "M1").fluentPut("ObjectId", "T5"));
        RoomTypeListActivity favourites = Robolectric.buildActivity(RoomTypeListActivity.class,
                new Intent().putExtra("flag", 0)).setup().get();
        RecyclerView rows = list(favourites);
        assertEquals(1, rows.getAdapter().getItemCount());
        row(rows, 0).findViewById(R.id.layout).performClick();
        Intent room = shadowOf(favourites).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("T5", room.getStringExtra("flag"));
    }

    @Test
    public void intentionsAndAppointmentsShowWhatWasSent() {
        logInTenant();
        // Category 5, the renew category also sent in ContractTest, must show in the row's state
        // text with the matching label.
        server.state().getJSONArray("intentions").add(new JSONObject().fluentPut("Id", "I1").fluentPut("Phone", "13800000001")
                .fluentPut("Name", "张三").fluentPut("Category", 5).fluentPut("ObjectName", "绿地公寓1号楼101室").fluentPut("Date", "2027-12-31"));
        // The row name is built from PropertyName, RoomTypeName and Area plus ㎡, joined by spaces;
        // this is checked below.
        server.state().getJSONArray("searchBills").add(new JSONObject().fluentPut("Id", "S1").fluentPut("RoomTypeName", "江景一室")
                .fluentPut("PropertyName", "滨江公寓").fluentPut("Area", "35").fluentPut("ContactPhone", "13800000001")
                .fluentPut("Name", "张三").fluentPut("ExpectTime", "2026-12-20 10:00"));
        RecyclerView intentions = list(Robolectric.buildActivity(MyIntentionListActivity.class).setup().get());
        assertEquals(1, intentions.getAdapter().getItemCount());
        assertEquals("申请续租", ((TextView) row(intentions, 0).findViewById(R.id.tv_state)).getText().toString());

        RecyclerView appointments = list(Robolectric.buildActivity(MySearchRoomListActivity.class).setup().get());
        assertEquals(1, appointments.getAdapter().getItemCount());
        assertEquals("滨江公寓 江景一室 35㎡", ((TextView) row(appointments, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void openingAnUnreadMessageMarksItRead() {
        logInTenant();
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        RecyclerView rows = list(messages);
        // Three messages are listed, and row 0 shows the unread label.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("未读", ((TextView) row(rows, 0).findViewById(R.id.tv_state)).getText().toString());
        row(rows, 0).findViewById(R.id.ll_list_item).performClick();
        drainTasks();
        // Row 0 is the third stored message, and opening it sets that message's IsRead to 2 on the
        // server.
        assertEquals(2, server.state().getJSONArray("messages").getJSONObject(2).getIntValue("IsRead"));
    }
}
