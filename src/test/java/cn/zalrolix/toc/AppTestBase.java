package cn.zalrolix.toc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.config.UrlHost;
import cn.zalrolix.toc.module.user.UserLoginActivity;
import stubserver.StubServer;

/**
 * Runs each test against a fresh in-process stand-in server, with the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        ToCVariables.removeAll();
        UrlHost.setHost(server.host());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (background requests post back to it). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Waits until the tasks already queued on AsyncTask's serial executor have run and posted back. */
    public static void drainTasks() {
        AtomicBoolean done = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        waitFor(done::get);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a button of the newest support-library dialog (JDialogUtil's "ok" is the negative one). */
    public static void clickDialog(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the login screen, as the user does, and waits for its toast. */
    protected UserLoginActivity logIn(String phone, String password) {
        UserLoginActivity login = typeLogIn(phone, password);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return login;
    }

    /** Types the phone and password into the login screen and taps 登录. */
    protected UserLoginActivity typeLogIn(String phone, String password) {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_tel)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_pwd)).setText(password);
        ((Button) login.findViewById(R.id.btn_login)).performClick();
        return login;
    }
}
