/*
 * Drives RoomActivity under Robolectric against the test server, first as a tourist and then as a
 * logged-in tenant. It checks the room's detail, the favourite toggle, booking a viewing and the
 * reserve and sign applications. Each test opens a room by passing a room-type id in the "flag"
 * extra. It then follows the Intent the screen starts by building the next activity from it, and
 * finally reads the server's state tables to see what the screen stored. drainTasks runs pending
 * work after each network-bound step, so toasts and stored rows are in place before they are
 * asserted.
 */
package cn.zalrolix.toc.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.zalrolix.lib.widget.msg.MsgView;
import cn.zalrolix.toc.AppTestBase;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.module.user.UserLoginActivity;

/** Room detail and favourite, booking a viewing, applying to reserve or sign. */
public class RoomActivityTest extends AppTestBase {

    /**
     * setup() takes the activity through its whole start-up lifecycle, and drainTasks then lets
     * the detail request answer before callers read the views.
     */
    private RoomActivity open(String roomTypeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomActivity.class).putExtra("flag", roomTypeId);
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, intent).setup().get();
        drainTasks();
        return room;
    }

    /**
     * Returns one named array from the server's current state; the tests read rows the screen's
     * requests produced, such as "collections", "intentions" or "searchBills".
     */
    private JSONArray table(String name) {
        return server.state().getJSONArray(name);
    }

    @Test
    public void detailAndFavouriteOnAndOff() {
        // As a tourist, the favourite button starts UserLoginActivity instead of storing a
        // favourite, which is what the assertion below checks.
        RoomActivity tourist = open("T2");
        assertEquals("绿地公寓 两室一厅 60㎡", ((TextView) tourist.findViewById(R.id.tv_BName)).getText().toString());
        RecyclerView facilities = tourist.findViewById(R.id.recycler_view);
        // For room type T2 the facility list is expected to show exactly 12 rows.
        assertEquals(12, facilities.getAdapter().getItemCount());
        tap(tourist, R.id.ibt_item);
        assertEquals(UserLoginActivity.class.getName(), shadowOf(tourist).getNextStartedActivity().getComponent().getClassName());

        logInTenant();
        // A fresh instance is opened after logging in, because the first one was built while still
        // a tourist.
        RoomActivity room = open("T2");
        tap(room, R.id.ibt_item);
        drainTasks();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("T2", table("collections").getJSONObject(0).getString("ObjectId"));
        // A second tap on the same instance reverses the first, so the table must end empty rather
        // than holding a second row.
        tap(room, R.id.ibt_item);
        drainTasks();
        assertEquals("你已取消收藏", ShadowToast.getTextOfLatestToast());
        assertTrue(table("collections").isEmpty());
    }

    @Test
    public void bookAViewingWithTheSmsCode() {
        logInTenant();
        RoomActivity room = open("T3");
        tap(room, R.id.btn_make);
        AppointmentRoomTypeActivity book = Robolectric.buildActivity(AppointmentRoomTypeActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();

        book.findViewById(R.id.mv_time).findViewById(R.id.ll_view).performClick();
        // Confirming the picker without moving it chooses the current moment, which the screen
        // refuses because it is not later than now.
        clickDialog(DialogInterface.BUTTON_POSITIVE); // now is not later than now
        assertEquals("选择的时间不得低于当前时间！", ShadowToast.getTextOfLatestToast());

        tap(book, R.id.btn_tel);
        // waitFor polls until the server has issued a code for this phone, and drainTasks then
        // delivers the send response to the screen.
        waitFor(() -> smsCode("13800000001") != null);
        drainTasks();
        // Picks whichever of two fixed codes differs from the issued one, so the typed code is
        // wrong whatever the server drew: an issued "000000" gives "111111", anything else gives
        // "000000".
        type(book, R.id.edit_verification, "000000".equals(smsCode("13800000001")) ? "111111" : "000000");
        tap(book, R.id.btn_appointment);
        assertEquals("验证码输入错误！", ShadowToast.getTextOfLatestToast());

        ((MsgView) book.findViewById(R.id.mv_name)).getVContent().setText("张");
        // The wrong code is still typed at this point, yet the name error is reported, so the
        // contact-name check runs before the code check.
        tap(book, R.id.btn_appointment);
        assertEquals("联系人格式错误", ShadowToast.getTextOfLatestToast());

        ((MsgView) book.findViewById(R.id.mv_name)).getVContent().setText("张先生");
        // Typing the issued code replaces the wrong one; the two-character name now passes.
        type(book, R.id.edit_verification, smsCode("13800000001"));
        tap(book, R.id.btn_appointment);
        // In this confirmation dialog, the negative button is the one that goes ahead with the
        // booking.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> "预约成功，等待客服回访！".equals(ShadowToast.getTextOfLatestToast()));
        // The booking is stored as the first row of "searchBills", carrying the room-type name,
        // the contact name and the phone.
        JSONObject bill = table("searchBills").getJSONObject(0);
        assertEquals("江景一室", bill.getString("RoomTypeName"));
        assertEquals("张先生", bill.getString("Name"));
        assertEquals("13800000001", bill.getString("ContactPhone"));
    }

    /** Fills in an application screen (room_appointment) with the SMS code and sends it. */
    private void apply(android.app.Activity screen) {
        ((MsgView) screen.findViewById(R.id.mv_name)).getVContent().setText("张三");
        ((MsgView) screen.findViewById(R.id.mv_tel)).getVContent().setText("13800000001");
        // Name and phone are set before the code is requested, so the code is issued for
        // 13800000001 and smsCode can read it back for that number.
        tap(screen, R.id.btn_tel);
        waitFor(() -> smsCode("13800000001") != null);
        drainTasks();
        type(screen, R.id.edit_verification, smsCode("13800000001"));
        tap(screen, R.id.btn_appointment);
        // The negative button sends the application, and drainTasks lets the response arrive
        // before the caller reads "intentions".
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        drainTasks();
    }

    @Test
    public void applyToReserveAndToSign() {
        logInTenant();
        RoomActivity room = open("T1");
        tap(room, R.id.btn_reserve); // 申请预定
        // getNextStartedActivity removes the intent it returns, so the later read after the sign
        // tap yields the sign screen's intent and not this one.
        Intent make = shadowOf(room).getNextStartedActivity();
        apply(Robolectric.buildActivity(MakeRoomTypeActivity.class, make).setup().get());
        // Rows follow the order in which the applications were sent: the reserve one is row 0 with
        // Category 1, and the sign one is row 1 with Category 2.
        assertEquals(1, table("intentions").getJSONObject(0).getIntValue("Category"));
        assertEquals("一室户", table("intentions").getJSONObject(0).getString("ObjectName"));

        tap(room, R.id.btn_sign); // 申请签约
        Intent sign = shadowOf(room).getNextStartedActivity();
        apply(Robolectric.buildActivity(SigningRoomTypeActivity.class, sign).setup().get());
        assertEquals(2, table("intentions").getJSONObject(1).getIntValue("Category"));
        assertEquals("T1", table("intentions").getJSONObject(1).getString("ObjectId"));
    }
}
