/*
 * Tests repair reports: sending one with text and a photo, then the tenant's repair list, the
 * detail screen and rating. Before submitting, pinchPhoto opens the photo preview from the image
 * grid, sends it a two-finger spread built by touch(), and closes it, so the report must still go
 * through after the gesture. The rating test first confirms with no stars to get a refusal, then
 * rates 4 with a note and reads the Detail object of the first "repairBills" row.
 */
package cn.zalrolix.toc.module.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalrolix.lib.widget.msg.MsgView;
import cn.zalrolix.toc.AppTestBase;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.module.work.repair.AddRepairActivity;
import cn.zalrolix.toc.module.work.repair.MyRepairListActivity;
import cn.zalrolix.toc.module.work.repair.RepairViewActivity;

/** Report a repair with a photo; my repairs, detail and rating. */
public class RepairTest extends AppTestBase {

    @Test
    public void reportARepairWithAPhoto() throws Exception {
        logInTenant();
        AddRepairActivity add = Robolectric.buildActivity(AddRepairActivity.class).setup().get();
        // The house field is prefilled with the tenant's room.
        assertEquals("绿地公寓1号楼101室", ((MsgView) add.findViewById(R.id.jv_house)).getmContent());
        // Submitting with no content is refused before anything is sent.
        tap(add, R.id.btn_up);
        assertEquals("未填写内容", ShadowToast.getTextOfLatestToast());

        type(add, R.id.bill_content, "门锁坏了");
        pickPhoto(add, R.id.jv_img);
        drainTasks();
        pinchPhoto(add);
        tap(add, R.id.btn_up);
        waitFor(() -> "提交成功，等到客服处理！".equals(ShadowToast.getTextOfLatestToast()));

        JSONArray bills = server.state().getJSONArray("repairBills");
        JSONObject bill = bills.getJSONObject(bills.size() - 1);
        assertEquals("门锁坏了", bill.getString("Content"));
        // PStructId and AccountId come from the logged-in tenant, not from the form.
        assertEquals("R101", bill.getString("PStructId"));
        assertEquals("A1", bill.getString("AccountId"));
        // Each file entry stores the upload's URL under the test server's /files/ path.
        assertTrue(bill.getJSONArray("Files").getJSONObject(0).getString("FileUrl").startsWith(server.host() + "/files/"));
    }

    /** Opens the picked photo and spreads two fingers that landed close together. */
    private void pinchPhoto(AddRepairActivity add) {
        GridView grid = add.findViewById(R.id.jv_img).findViewById(R.id.gv_image);
        // performItemClick needs an item view, so one is built from the adapter for position 0;
        // this opens the preview dialog.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        View image = ShadowDialog.getLatestDialog().findViewById(R.id.my_image_iv);
        // The two fingers land 5 px apart (x=100 and x=105) and the second moves to x=300, so the
        // gap grows from 5 to 200, forty times wider.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        // ACTION_POINTER_DOWN with pointer index 1 shifted into the index bits marks the second
        // finger as the one going down.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 105));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 300));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 300));
        // Closing the preview leaves the add screen ready for the submit tap.
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** A touch of two fingers, the first at (100, 100) and the second at (x, 100). */
    private static MotionEvent touch(int action, float x) {
        // Both properties would otherwise keep id 0; the second finger needs its own id, 1.
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = 100;
        coords[0].y = 100;
        coords[1].x = x;
        coords[1].y = 100;
        // Both times are 0 and the event has two pointers; metaState and buttonState are 0, the x
        // and y precision are 1, and deviceId, edgeFlags, source and flags are 0.
        return MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void myRepairsOpenTheDetailAndRateIt() {
        logInTenant();
        MyRepairListActivity list = Robolectric.buildActivity(MyRepairListActivity.class).setup().get();
        drainTasks();
        android.support.v7.widget.RecyclerView rows = list.findViewById(R.id.pm_x_recycler);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1 of the list opens the detail of repair "RB1", which is passed in the "flag" extra.
        row(rows, 1).findViewById(R.id.ll_list_item).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("RB1", detail.getStringExtra("flag"));

        RepairViewActivity view = Robolectric.buildActivity(RepairViewActivity.class, detail).setup().get();
        drainTasks();
        assertEquals(View.VISIBLE, view.findViewById(R.id.btn_ok).getVisibility());
        tap(view, R.id.btn_ok);
        // Confirming with no stars set is refused with a toast, and nothing is rated.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("请进行评分再提交！", ShadowToast.getTextOfLatestToast());

        tap(view, R.id.btn_ok);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) dialog.findViewById(R.id.edit)).setText("很快");
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> "评分成功".equals(ShadowToast.getTextOfLatestToast()));
        // The rating is stored inside the row's Detail object, where the score is CommentCount and
        // the note is CommentMemo.
        JSONObject rated = server.state().getJSONArray("repairBills").getJSONObject(0).getJSONObject("Detail");
        assertEquals(4, rated.getIntValue("CommentCount"));
        assertEquals("很快", rated.getString("CommentMemo"));
    }
}
