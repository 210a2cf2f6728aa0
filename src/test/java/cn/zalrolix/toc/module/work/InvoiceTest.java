/*
 * Tests the invoice application in AddFeeBillActivity. Submitting without an amount is refused.
 * With an amount, a title and a cleared date, it stores a row in "invoices" that carries the
 * tenant's room, and the screen finishes.
 */
package cn.zalrolix.toc.module.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.zalrolix.lib.widget.msg.MsgView;
import cn.zalrolix.toc.AppTestBase;
import cn.zalrolix.toc.R;

/** Apply for an invoice. */
public class InvoiceTest extends AppTestBase {

    @Test
    public void invoiceApplicationIsStored() {
        logInTenant();
        AddFeeBillActivity add = Robolectric.buildActivity(AddFeeBillActivity.class).setup().get();
        tap(add, R.id.btn_up);
        assertEquals("未填写金额", ShadowToast.getTextOfLatestToast());

        ((MsgView) add.findViewById(R.id.mv_price)).getVContent().setText("2750");
        ((MsgView) add.findViewById(R.id.mv_title)).getVContent().setText("张三");
        add.findViewById(R.id.jv_expectDate).findViewById(R.id.ll_view).performClick();
        clickDialog(DialogInterface.BUTTON_NEUTRAL); // 置空
        // Clearing the date leaves an empty field, and the submission below still goes through
        // with it.
        assertEquals("", ((MsgView) add.findViewById(R.id.jv_expectDate)).getmContent());
        tap(add, R.id.btn_up);
        waitFor(() -> "提交成功，等到客服处理！".equals(ShadowToast.getTextOfLatestToast()));

        JSONObject invoice = server.state().getJSONArray("invoices").getJSONObject(0);
        // The amount is stored as the typed text, "2750".
        assertEquals("2750", invoice.getString("Money"));
        assertEquals("张三", invoice.getString("InvoiceTitle"));
        // PStructId is not typed; it comes from the logged-in tenant.
        assertEquals("R101", invoice.getString("PStructId"));
        assertTrue(add.isFinishing());
    }
}
