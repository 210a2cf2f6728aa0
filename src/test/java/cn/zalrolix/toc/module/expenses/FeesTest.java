/*
 * Tests fee payment from the month-grouped fee screen through the pay screen and the receipt-bill
 * lists. createBillForFirstMonth ticks the first of three months (a total of 2750.00) and creates
 * a bill, which marks fee F3 as billed (BState 1). pay drives the Alipay button and hands the pay
 * screen's result back to the caller. PayTask.answerPaidForTest chooses whether the payment
 * reports success, and the @After method sets it back to unpaid so a paid answer cannot carry into
 * the next test. The fee and receiptBill helpers read the fake server's state.
 */
package cn.zalrolix.toc.module.expenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import cn.zalrolix.toc.AppTestBase;
import cn.zalrolix.toc.R;

/** Fees grouped by month, a receipt bill, the (stand-in) payment, cancel and paid lists. */
public class FeesTest extends AppTestBase {

    @After
    public void unpaidAgain() {
        // Resets the payment answer after every test; otherwise a test that sets it to paid would
        // change the tests that run after it.
        PayTask.answerPaidForTest(false);
    }

    private JSONObject fee(String id) {
        // findFirst().get() throws NoSuchElementException when no fee has that Id.
        return server.state().getJSONArray("fees").stream().map(o -> (JSONObject) o)
                .filter(f -> f.getString("Id").equals(id)).findFirst().get();
    }

    private JSONObject receiptBill() {
        // Index 0 assumes that the test has created exactly one receipt bill.
        return server.state().getJSONArray("receiptBills").getJSONObject(0);
    }

    /** Ticks the first month on the fee screen and creates its bill; returns the pay screen's intent. */
    private Intent createBillForFirstMonth(GroupFeeListActivity fees) {
        ExpandableListView list = fees.findViewById(R.id.exp_list);
        ExpandableListAdapter months = list.getExpandableListAdapter();
        assertEquals(3, months.getGroupCount());
        // A null convertView makes the adapter inflate a fresh group view on each call. The click
        // two lines down therefore goes to a new view, not to the one read here.
        TextView price = months.getGroupView(0, false, null, list).findViewById(R.id.tv_price);
        assertEquals("￥2750.00", price.getText().toString());
        months.getGroupView(0, false, null, list).findViewById(R.id.cb_group).performClick();
        // The pay button's label shows the total of the ticked months, so it must match the first
        // month's 2750.00.
        assertEquals("去支付(￥2750.00)", ((Button) fees.findViewById(R.id.btn_pay)).getText().toString());
        tap(fees, R.id.btn_pay);
        drainTasks();
        return shadowOf(fees).getNextStartedActivity();
    }

    /** Opens the pay screen, pays with Alipay and hands its answer back to the caller. */
    private SwiftPassPayActivity pay(Activity caller, Intent payIntent) {
        SwiftPassPayActivity pay = Robolectric.buildActivity(SwiftPassPayActivity.class, payIntent).setup().get();
        tap(pay, R.id.btn_alipay);
        waitFor(pay::isFinishing);
        // Robolectric does not deliver activity results on its own. The pay screen's result code
        // and intent are passed to the caller with payIntent, as if the pay screen had returned.
        shadowOf(caller).receiveResult(payIntent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        drainTasks();
        return pay;
    }

    @Test
    public void unpaidBillStaysOpenAndCancelFreesItsFees() {
        logInTenant();
        GroupFeeListActivity fees = Robolectric.buildActivity(GroupFeeListActivity.class).setup().get();
        drainTasks();
        Intent payIntent = createBillForFirstMonth(fees);
        assertEquals(SwiftPassPayActivity.class.getName(), payIntent.getComponent().getClassName());
        // The fee is marked billed (BState 1) as soon as the bill exists, before any payment.
        assertEquals(1, fee("F3").getIntValue("BState"));

        pay(fees, payIntent); // the stand-in answers unpaid
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals(1, receiptBill().getIntValue("State"));
        // the reload finds the pending bill and sends the user to the unpaid list
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        Intent unpaid = shadowOf(fees).getNextStartedActivity();
        // The flag extra selects the list: 1 for unpaid bills here, 2 for paid ones later.
        assertEquals(1, unpaid.getIntExtra("flag", 0));

        ReceiptPayListActivity list = Robolectric.buildActivity(ReceiptPayListActivity.class, unpaid).setup().get();
        drainTasks();
        row(list.findViewById(R.id.pm_x_recycler), 0).findViewById(R.id.ll_list_item).performClick();
        ReceiptItemListActivity items = Robolectric.buildActivity(ReceiptItemListActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        tap(items, R.id.btn_back);
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        // The cancel finishes asynchronously, so the test waits for its success toast before
        // checking that F3 is free again and the bill is gone.
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, fee("F3").getIntValue("BState"));
        assertTrue(server.state().getJSONArray("receiptBills").isEmpty());
    }

    @Test
    public void paidBillCompletesAndMovesToThePaidList() throws Exception {
        logInTenant();
        GroupFeeListActivity fees = Robolectric.buildActivity(GroupFeeListActivity.class).setup().get();
        drainTasks();
        Intent payIntent = createBillForFirstMonth(fees);
        PayTask.answerPaidForTest(true);
        SwiftPassPayActivity pay = pay(fees, payIntent);

        assertEquals(2, receiptBill().getIntValue("State"));
        // the order number that the pay screen made reaches Alipay and comes back to the bill
        Field orderNo = SwiftPassPayActivity.class.getDeclaredField("outTradeNo");
        orderNo.setAccessible(true);
        assertEquals(orderNo.get(pay), receiptBill().getString("SourceId"));
        // After payment the received amount equals the amount due, compared within 0.001 because
        // the values are doubles.
        assertEquals(fee("F3").getDoubleValue("ReceiveAmount"), fee("F3").getDoubleValue("ReceivedAmount"), 0.001);
        ExpandableListView list = fees.findViewById(R.id.exp_list);
        // The paid month drops off the fee screen, so the group count falls from 3 to 2 once the
        // screen has reloaded.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 2);

        ReceiptPayListActivity paid = Robolectric.buildActivity(ReceiptPayListActivity.class,
                new Intent().putExtra("flag", 2)).setup().get();
        drainTasks();
        RecyclerView rows = paid.findViewById(R.id.pm_x_recycler);
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}
