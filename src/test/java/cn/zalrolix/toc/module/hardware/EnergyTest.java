/*
 * Tests the energy screen: an electricity tab and a water tab, the electric balance and usage
 * rows, and a recharge. The recharge opens the pay screen, which reports an unpaid result. The
 * test hands that result code back to the energy screen and checks that the stored electric
 * balance is unchanged.
 */
package cn.zalrolix.toc.module.hardware;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.zalrolix.toc.AppTestBase;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.module.expenses.SwiftPassPayActivity;
import cn.zalrolix.toc.module.hardware.energy.EnergyListActivity;

/** Water and electricity balances, usage by meter, a recharge through the pay screen. */
public class EnergyTest extends AppTestBase {

    @Test
    public void balancesUsageAndAnUnpaidRecharge() {
        logInTenant();
        EnergyListActivity energy = Robolectric.buildActivity(EnergyListActivity.class).setup().get();
        drainTasks();
        TabLayout tabs = energy.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        // Tab 1 is the water meter tab, so the first fragment, read next, is the electricity one.
        assertEquals("水表", tabs.getTabAt(1).getText().toString());

        Fragment electric = energy.getSupportFragmentManager().getFragments().get(0);
        assertEquals("￥35.20", ((TextView) electric.getView().findViewById(R.id.tv_surplus_money)).getText().toString());
        RecyclerView usage = electric.getView().findViewById(R.id.pm_x_recycler);
        // Three usage rows for the electric meter.
        assertEquals(3, usage.getAdapter().getItemCount());

        electric.getView().findViewById(R.id.btn_add_money).performClick();
        // Typing 50 into the amount dialog starts the pay screen rather than changing the balance
        // directly.
        answerEditDialog("50");
        Intent pay = shadowOf(energy).getNextStartedActivity();
        assertEquals(SwiftPassPayActivity.class.getName(), pay.getComponent().getClassName());
        SwiftPassPayActivity payScreen = Robolectric.buildActivity(SwiftPassPayActivity.class, pay).setup().get();
        tap(payScreen, R.id.btn_alipay);
        waitFor(payScreen::isFinishing);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // Only the result code is passed back, with no result intent, because the unpaid answer
        // carries no data.
        shadowOf(energy).receiveResult(pay, shadowOf(payScreen).getResultCode(), null);
        drainTasks();
        // The recharge did not complete, so the stored balance must still be 35.20.
        assertEquals("35.20", server.state().getJSONArray("energy").getJSONObject(0).getString("ElectricMoney"));
    }
}
