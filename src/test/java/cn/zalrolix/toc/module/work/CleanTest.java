/*
 * Tests the cleaning screens. The first test places an order with today's date, some text and a
 * photo. The second covers the list of the user's own orders, the detail screen and a five-star
 * rating. Orders are checked in the server's "cleanBills" table: the new order is the last row,
 * and the rated one is the first row. Today's date is formatted as yyyy-MM-dd from the device
 * clock, which is the form the screen shows and stores.
 */
package cn.zalrolix.toc.module.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.zalrolix.lib.widget.msg.MsgView;
import cn.zalrolix.toc.AppTestBase;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.module.work.clean.AddCleanBillActivity;
import cn.zalrolix.toc.module.work.clean.CleanBillViewActivity;
import cn.zalrolix.toc.module.work.clean.MyCleanListActivity;

/** Order a cleaning with a date and a photo; my cleanings, detail and rating. */
public class CleanTest extends AppTestBase {

    @Test
    public void orderACleaningWithDateAndPhoto() throws Exception {
        logInTenant();
        AddCleanBillActivity add = Robolectric.buildActivity(AddCleanBillActivity.class).setup().get();
        add.findViewById(R.id.jv_expectDate).findViewById(R.id.ll_view).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE); // 确定 on today's date
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, ((MsgView) add.findViewById(R.id.jv_expectDate)).getmContent());

        type(add, R.id.bill_content, "擦窗户");
        pickPhoto(add, R.id.jv_img);
        drainTasks();
        tap(add, R.id.btn_up);
        drainTasks();

        JSONArray bills = server.state().getJSONArray("cleanBills");
        // New orders are appended, so the last row is the one just sent.
        JSONObject bill = bills.getJSONObject(bills.size() - 1);
        assertEquals("擦窗户", bill.getString("Content"));
        assertEquals(today, bill.getString("ExpectDate"));
        // Location is not typed; it comes from the logged-in tenant's room.
        assertEquals("绿地公寓1号楼101室", bill.getString("Location"));
        // The photo is uploaded first, and its URL under the test server's /files/ path is stored
        // in the order's file list.
        assertTrue(bill.getJSONArray("CreateFielList").getString(0).startsWith(server.host() + "/files/"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void myCleaningsOpenTheDetailAndRateIt() {
        logIn("13800000001", "123456");
        MyCleanListActivity list = Robolectric.buildActivity(MyCleanListActivity.class).setup().get();
        drainTasks();
        android.support.v7.widget.RecyclerView rows = list.findViewById(R.id.pm_x_recycler);
        // The account behind 13800000001 has two cleaning orders, and the contact of the first
        // listed one is checked.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("王五", ((TextView) row(rows, 0).findViewById(R.id.tv_value_2)).getText().toString()); // 联系人
        row(rows, 1).findViewById(R.id.ll_list_item).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();

        CleanBillViewActivity view = Robolectric.buildActivity(CleanBillViewActivity.class, detail).setup().get();
        drainTasks();
        // The rating button shows on this order's detail screen.
        assertEquals(View.VISIBLE, view.findViewById(R.id.btn_ok).getVisibility());
        tap(view, R.id.btn_ok);
        ((RatingBar) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.rating_bar)).setRating(5);
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        drainTasks();
        // The score lands on the first stored order, the one behind the list's second row.
        JSONObject rated = server.state().getJSONArray("cleanBills").getJSONObject(0);
        assertEquals(5, rated.getIntValue("ScoreValue"));
        // ScoreMan is filled with the logged-in user's name, not with the order's contact.
        assertEquals("张三", rated.getString("ScoreMan"));
    }
}
