package cn.zalrolix.toc.module.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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

/** Jobs 25 and 26: report a repair with a photo; my repairs, detail and rating. */
public class RepairTest extends AppTestBase {

    @Test
    public void reportARepairWithAPhoto() throws Exception {
        logInTenant();
        AddRepairActivity add = Robolectric.buildActivity(AddRepairActivity.class).setup().get();
        assertEquals("绿地公寓1号楼101室", ((MsgView) add.findViewById(R.id.jv_house)).getmContent());
        tap(add, R.id.btn_up);
        assertEquals("未填写内容", ShadowToast.getTextOfLatestToast());

        type(add, R.id.bill_content, "门锁坏了");
        pickPhoto(add, R.id.jv_img);
        drainTasks();
        tap(add, R.id.btn_up);
        waitFor(() -> "提交成功，等到客服处理！".equals(ShadowToast.getTextOfLatestToast()));

        JSONArray bills = server.state().getJSONArray("repairBills");
        JSONObject bill = bills.getJSONObject(bills.size() - 1);
        assertEquals("门锁坏了", bill.getString("Content"));
        assertEquals("R101", bill.getString("PStructId"));
        assertEquals("A1", bill.getString("AccountId"));
        assertTrue(bill.getJSONArray("Files").getJSONObject(0).getString("FileUrl").startsWith(server.host() + "/files/"));
    }

    @Test
    public void myRepairsOpenTheDetailAndRateIt() {
        logInTenant();
        MyRepairListActivity list = Robolectric.buildActivity(MyRepairListActivity.class).setup().get();
        drainTasks();
        android.support.v7.widget.RecyclerView rows = list.findViewById(R.id.pm_x_recycler);
        assertEquals(2, rows.getAdapter().getItemCount());
        row(rows, 1).findViewById(R.id.ll_list_item).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("RB1", detail.getStringExtra("flag"));

        RepairViewActivity view = Robolectric.buildActivity(RepairViewActivity.class, detail).setup().get();
        drainTasks();
        assertEquals(View.VISIBLE, view.findViewById(R.id.btn_ok).getVisibility());
        tap(view, R.id.btn_ok);
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("请进行评分再提交！", ShadowToast.getTextOfLatestToast());

        tap(view, R.id.btn_ok);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) dialog.findViewById(R.id.edit)).setText("很快");
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> "评分成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject rated = server.state().getJSONArray("repairBills").getJSONObject(0).getJSONObject("Detail");
        assertEquals(4, rated.getIntValue("CommentCount"));
        assertEquals("很快", rated.getString("CommentMemo"));
    }
}
