package cn.zalrolix.toc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private PrintStream out;

    @Before
    public void startServer() throws Exception {
        out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                console.write(b);
                out.write(b);
            }
        }, true));
        server = StubServer.start(0);
        ToCVariables.removeAll();
        UrlHost.setHost(server.host());
    }

    @After
    public void stopServer() {
        // runs what the test left queued, such as ButterKnife re-enabling clicks after one
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        System.setOut(out);
    }

    /** The last SMS code the stand-in "sent" to the phone (it prints them on its console). */
    protected String smsCode(String phone) {
        Matcher m = Pattern.compile("SMS to " + phone + ": (\\d+)").matcher(console.toString());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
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

    /** Types into the EditText with this id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view with this id and runs what it posted. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a button of the newest dialog (JDialogUtil's "ok" is the negative one). */
    public static void clickDialog(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the edit dialog that the row opened and taps 确定. */
    public static void answerEditDialog(String text) {
        findIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText(text);
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
    }

    /** The first view of the given type in a view tree. */
    public static <T extends View> T findIn(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = findIn(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The item view of a list row, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks a new photo in the JCameraEditView with this id, as the picker would return it. */
    public static void pickPhoto(Activity activity, int cameraEditId) throws IOException {
        GridView grid = activity.findViewById(cameraEditId).findViewById(R.id.gv_image);
        int pick = grid.getAdapter().getCount() - 1; // the last cell opens the picker
        grid.performItemClick(grid.getAdapter().getView(pick, null, grid), pick, pick);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        File photo = new File(activity.getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
    }

    /** Logs in through the login screen, as the user does, and waits for its toast. */
    protected UserLoginActivity logIn(String phone, String password) {
        int toasts = ShadowToast.shownToastCount();
        UserLoginActivity login = typeLogIn(phone, password);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        return login;
    }

    /** Logs in as the seeded tenant and waits for the rooms query that login starts. */
    protected void logInTenant() {
        logIn("13800000001", "123456");
        waitFor(() -> cn.zalrolix.toc.config.ToCVariables.getMyRooms().size() == 2);
    }

    /** Types the phone and password into the login screen and taps 登录. */
    protected UserLoginActivity typeLogIn(String phone, String password) {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.edit_tel, phone);
        type(login, R.id.edit_pwd, password);
        tap(login, R.id.btn_login);
        return login;
    }
}
