/*
 * Tests that tapping the get-password button on LockActivity shows a six-digit password equal to
 * the LockPassword of the server's first room.
 */
package cn.zalrolix.toc.module.hardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.zalrolix.toc.AppTestBase;
import cn.zalrolix.toc.R;

/** The door-lock password of the chosen room. */
public class LockTest extends AppTestBase {

    @Test
    public void showsTheChosenRoomsPassword() {
        logInTenant();
        LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
        tap(lock, R.id.btn_get_password);
        drainTasks();
        String shown = ((TextView) lock.findViewById(R.id.tv_password)).getText().toString();
        // The shown text must be exactly six digits; the second check then ties it to the first
        // room in the server state.
        assertTrue(shown.matches("\\d{6}"));
        assertEquals(shown, server.state().getJSONArray("rooms").getJSONObject(0).getString("LockPassword"));
    }
}
