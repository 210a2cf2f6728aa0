package cn.zalrolix.toc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zalrolix.toc.module.MainActivity;
import stubserver.StubServer;

/**
 * The README's start: starts the stand-in server on the app's default host (localhost:8080),
 * launches MainActivity under Robolectric, as the launcher would, and prints what the screen shows.
 * Not part of the default test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(8080);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            AppTestBase.drainTasks();
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView(), "");
        } finally {
            server.stop();
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText() + (view.isSelected() ? "  [selected]" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
