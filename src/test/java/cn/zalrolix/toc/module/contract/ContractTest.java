/*
 * Tests the renew and move-out applications started from a contract's detail screen. apply opens
 * the contract list, expects three contracts, opens the first one's detail, and taps the given
 * button. It then builds BookRoomTypeActivity from the captured intent. pickDate and send drive
 * that screen's date picker and confirmation, and lastIntention reads the newest entry the fake
 * server stored. Category 5 is checked for renew and 6 for move-out.
 */
package cn.zalrolix.toc.module.contract;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalrolix.toc.AppTestBase;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.module.room.BookRoomTypeActivity;

/** Contracts, detail, renew (Category 5) and move out (6). */
public class ContractTest extends AppTestBase {

    /** Opens the first contract's detail and taps the given button; returns the application screen. */
    private BookRoomTypeActivity apply(int button) {
        ContractListActivity list = Robolectric.buildActivity(ContractListActivity.class).setup().get();
        drainTasks();
        RecyclerView rows = list.findViewById(R.id.pm_x_recycler);
        assertEquals(3, rows.getAdapter().getItemCount());
        row(rows, 0).findViewById(R.id.ll_list_item).performClick();
        ContractActivity detail = Robolectric.buildActivity(ContractActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        drainTasks();
        // The button must be visible before it is tapped. This also shows that the detail screen
        // offers that action for this contract.
        assertEquals(View.VISIBLE, detail.findViewById(button).getVisibility());
        tap(detail, button);
        Intent book = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(BookRoomTypeActivity.class, book).setup().get();
    }

    /** Opens the date row of the application and picks a date (month from 0). */
    private static void pickDate(BookRoomTypeActivity application, int year, int month, int day) {
        application.findViewById(R.id.mv_time).findViewById(R.id.ll_view).performClick();
        // The row click must have opened a DatePickerDialog as the newest dialog; any other dialog
        // type would make this cast fail.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, as in DatePicker: 5 is June and 11 is December.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the positive button posted, so the chosen date or the
        // refusal toast is in place before the caller continues.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Picks the date and sends the application. */
    private static void send(BookRoomTypeActivity application, int year, int month, int day) {
        pickDate(application, year, month, day);
        tap(application, R.id.btn_appointment);
        // The dialog shown after the send button is answered with its negative button. In this
        // flow that button submits, because the tests then find the new intention on the server.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        drainTasks();
    }

    private JSONObject lastIntention() {
        // The last element of the server's intentions array is taken to be the one this test just
        // sent.
        return server.state().getJSONArray("intentions").getJSONObject(server.state().getJSONArray("intentions").size() - 1);
    }

    @Test
    public void renewSendsCategory5AndRefusesAnEarlierDate() {
        logInTenant();
        BookRoomTypeActivity renew = apply(R.id.btn_make);
        // June 1, 2026 comes before the contract end of 2026-12-31, so the picker refuses it with
        // a toast.
        pickDate(renew, 2026, 5, 1); // before the contract's end, 2026-12-31
        assertEquals("租期不可早于结束时间！", ShadowToast.getTextOfLatestToast());
        // Month 11 with day 31 becomes 2027-12-31. Only the first ten characters of the stored
        // Date are compared, so any time part is ignored.
        send(renew, 2027, 11, 31);
        assertEquals(5, lastIntention().getIntValue("Category"));
        assertEquals("R101", lastIntention().getString("ObjectId"));
        assertEquals("2027-12-31", lastIntention().getString("Date").substring(0, 10));
    }

    @Test
    public void moveOutSendsCategory6() {
        logInTenant();
        // Month 0 is January, so this sends 2027-01-15.
        send(apply(R.id.btn_signing), 2027, 0, 15);
        assertEquals(6, lastIntention().getIntValue("Category"));
    }
}
