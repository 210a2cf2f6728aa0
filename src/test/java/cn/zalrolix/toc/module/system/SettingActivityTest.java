/*
 * Exercises SettingActivity's rows: the version label, clearing the cache, the about and rating
 * links, the hidden developer switch, and signing out. Results are read from the views, from files
 * on disk, from the intents the screen starts, and from the ToCVariables getters.
 */
package cn.zalrolix.toc.module.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import cn.zalrolix.toc.AppTestBase;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.module.user.UserLoginActivity;
import cn.zalrolix.toc.view.BrowserActivity;

public class SettingActivityTest extends AppTestBase {

    @Test
    public void rowsDoTheirJobs() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.4.5", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());

        // A file is planted in the cache directory so that the clear-cache row has something it
        // must delete.
        File cached = new File(settings.getCacheDir(), "old.tmp");
        assertTrue(cached.createNewFile());
        tap(settings, R.id.ll_clear_cache);
        assertFalse(cached.exists());

        tap(settings, R.id.ll_about);
        assertEquals(BrowserActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        tap(settings, R.id.ll_assess);
        // The rating row opens a market: URI that carries the app's package id.
        assertEquals("market://details?id=com.belronor.toc.apartment", shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void tenTapsOnTheVersionTurnOnDeveloperMode() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1)); // a device has been up for more than the 2 s window
        // Nine taps leave the developer row hidden and the tenth shows it, so the switch needs
        // exactly ten taps inside the window.
        for (int i = 0; i < 9; i++) {
            tap(settings, R.id.ll_version);
        }
        assertEquals(View.GONE, settings.findViewById(R.id.ll_dev).getVisibility());
        tap(settings, R.id.ll_version);
        assertEquals("你已进入开发者模式！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_dev).getVisibility());
        assertTrue(ToCVariables.getDev());
    }

    @Test
    public void signOutClearsTheSessionAndOpensLogin() {
        logIn("13800000001", "123456");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings, R.id.ll_exit);
        // The negative button confirms signing out; afterwards the tourist flag is set, the token
        // and member id are empty strings, login is started and the settings screen finishes.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(ToCVariables.getTourist());
        assertEquals("", ToCVariables.getToken());
        assertEquals("", ToCVariables.getMemberId());
        assertEquals(UserLoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
