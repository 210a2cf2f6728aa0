/*
 * Checks the two ways out of the login screen. A phone-and-password login opens MainActivity and
 * fills the ToCVariables session with the member id, the name, a token and, a little later, two
 * rooms. The tourist link opens MainActivity without an account and finishes the login screen.
 */
package cn.zalrolix.toc.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.zalrolix.toc.AppTestBase;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.module.MainActivity;

public class UserLoginActivityTest extends AppTestBase {

    @Test
    public void logInStoresTheAccountAndRoomsAndOpensMain() {
        // logIn returns the login activity it drove, so the intents it started can be read from
        // it.
        UserLoginActivity login = logIn("13800000001", "123456");
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ToCVariables.getTourist());
        assertEquals("M1", ToCVariables.getMemberId());
        assertEquals("张三", ToCVariables.getName());
        assertFalse(ToCVariables.getToken().isEmpty());
        // Polled with waitFor rather than asserted, because the room list may still be filling
        // when logIn returns.
        waitFor(() -> ToCVariables.getMyRooms().size() == 2);
    }

    @Test
    public void touristGoesOnWithoutAccount() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        tap(login, R.id.tv_tourist);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ToCVariables.getTourist());
        assertTrue(login.isFinishing());
    }
}
