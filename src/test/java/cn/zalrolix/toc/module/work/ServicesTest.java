package cn.zalrolix.toc.module.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.zalrolix.toc.AppTestBase;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.view.BrowserActivity;

/** City services open the chosen link; life services are not ready. */
public class ServicesTest extends AppTestBase {

    @Test
    public void cityServiceOpensItsWebPage() {
        CityServerActivity city = Robolectric.buildActivity(CityServerActivity.class).setup().get();
        RecyclerView groups = city.findViewById(R.id.mRecyclerView);
        RecyclerView items = row(groups, 0).findViewById(R.id.recycler_view);
        row(items, 0).findViewById(R.id.layout).performClick();
        Intent web = shadowOf(city).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("content").startsWith("http"));
    }

    @Test
    public void lifeServiceRowsSayNotReady() {
        LiveServerActivity live = Robolectric.buildActivity(LiveServerActivity.class).setup().get();
        tap(live, R.id.ll_gxxy);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
