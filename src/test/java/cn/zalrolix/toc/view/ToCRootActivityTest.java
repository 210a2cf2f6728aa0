package cn.zalrolix.toc.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import cn.zalrolix.toc.AppTestBase;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.config.UrlHost;
import cn.zalrolix.toc.module.MainActivity;
import cn.zalrolix.toc.module.user.UserLoginActivity;

/** The one Status check every screen's replies go through. */
public class ToCRootActivityTest extends AppTestBase {

    @Test
    public void status200ReachesTheScreen() {
        UserLoginActivity login = logIn("13800000001", "123456");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("A1", ToCVariables.getAccountPk());
    }

    @Test
    public void status400ShowsTheMessage() {
        UserLoginActivity login = logIn("13800000001", "654321");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(ToCVariables.getTourist());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void failedRequestShowsItsMessage() {
        server.stop();
        logIn("13800000001", "123456");
        assertEquals("访问错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void status403EndsTheSession() throws Exception {
        HttpServer expired = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        expired.createContext("/", exchange -> {
            byte[] reply = "{\"Status\":403,\"Message\":\"\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        expired.start();
        try {
            UrlHost.setHost("http://localhost:" + expired.getAddress().getPort());
            UserLoginActivity login = typeLogIn("13800000001", "123456");
            drainTasks();
            clickDialog(DialogInterface.BUTTON_NEGATIVE); // 你的登录实效已过期 -> 确认
            clickDialog(DialogInterface.BUTTON_NEGATIVE); // 确认退出本次登录？ -> 确认
            assertEquals(UserLoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
            assertTrue(login.isFinishing());
        } finally {
            expired.stop(0);
        }
    }
}
