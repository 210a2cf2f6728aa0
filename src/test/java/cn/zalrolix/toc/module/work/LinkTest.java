/*
 * Tests the complaints and suggestions screens. The tenant's list shows one item, and its button
 * opens AddBillActivity. A suggestion sent with a type, content, a phone and a photo is stored as
 * the last row of "linkBills", and the screen then finishes.
 */
package cn.zalrolix.toc.module.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.zalrolix.lib.widget.msg.MsgView;
import cn.zalrolix.toc.AppTestBase;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.module.work.link.AddBillActivity;
import cn.zalrolix.toc.module.work.link.MyLinkListActivity;

/** Complaints and suggestions, listed and sent with type, content, contact and photo. */
public class LinkTest extends AppTestBase {

    @Test
    public void listThenSendASuggestionWithAPhoto() throws Exception {
        logInTenant();
        MyLinkListActivity list = Robolectric.buildActivity(MyLinkListActivity.class).setup().get();
        drainTasks();
        // The tenant starts with exactly one bill in the list.
        assertEquals(1, ((android.support.v7.widget.RecyclerView) list.findViewById(R.id.pm_x_recycler)).getAdapter().getItemCount());
        tap(list, R.id.btn_ok);

        AddBillActivity add = Robolectric.buildActivity(AddBillActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The contact name is prefilled from the logged-in user.
        assertEquals("张三", ((MsgView) add.findViewById(R.id.mv_name)).getmContent());
        ((RadioButton) add.findViewById(R.id.rb_11)).setChecked(true);
        ((MsgView) add.findViewById(R.id.jv_content)).getVContent().setText("希望增加快递柜");
        ((MsgView) add.findViewById(R.id.mv_tel)).getVContent().setText("13800000009");
        // The photo is attached, and drainTasks settles its work before the form is sent.
        pickPhoto(add, R.id.jv_img);
        drainTasks();
        tap(add, R.id.btn_up);
        drainTasks();

        JSONArray bills = server.state().getJSONArray("linkBills");
        JSONObject bill = bills.getJSONObject(bills.size() - 1);
        // Checking rb_11 stores Type 11.
        assertEquals(11, bill.getIntValue("Type"));
        assertEquals("希望增加快递柜", bill.getString("Content"));
        assertEquals("13800000009", bill.getString("ContactPhone"));
        // The one picked photo gives exactly one entry in Files.
        assertEquals(1, bill.getJSONArray("Files").size());
        org.junit.Assert.assertTrue(add.isFinishing());
    }
}
