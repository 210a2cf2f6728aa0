package com.belronor.toc.apartment.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.zalrolix.toc.AppTestBase;
import cn.zalrolix.toc.module.expenses.SwiftPassPayActivity;

/** WeChat's pay answer reaches the pay screen that is waiting for it. */
public class WXPayEntryActivityTest extends AppTestBase {

    @Test
    public void handsThePayAnswerToThePayScreen() {
        SwiftPassPayActivity pay = Robolectric.buildActivity(SwiftPassPayActivity.class,
                SwiftPassPayActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), "B1", 10, "测试")).setup().get();
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_OK;
        entry.onResp(resp);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals("B1", shadowOf(pay).getResultIntent().getStringExtra("bill_code"));
        assertEquals(2, shadowOf(pay).getResultIntent().getIntExtra("pay_type", 0));
    }
}
