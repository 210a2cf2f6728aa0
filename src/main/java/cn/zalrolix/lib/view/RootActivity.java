/*
 * Base activity that records each live instance in a static list so exit can finish them all, and
 * adds toast, dialog and press-fade helpers. Subclasses must call super.onCreate and
 * super.onDestroy for the list to stay accurate.
 */
package cn.zalrolix.lib.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import cn.zalrolix.lib.utils.JDialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity基类：提示、对话框、退出全部页面、按压效果
 */
public abstract class RootActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Shared by every subclass; an entry stays from onCreate until onDestroy.
     */
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITIES.add(this);
    }

    @Override
    protected void onDestroy() {
        ACTIVITIES.remove(this);
        super.onDestroy();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showAlertDialog(String title, String message) {
        JDialogUtil.showAlertDialog(this, title, message);
    }

    /**
     * @param listener 为null时只显示提示
     */
    public void showAlertDialog(String title, String message, DialogInterface.OnClickListener listener) {
        if (listener == null) {
            showAlertDialog(title, message);
        } else {
            JDialogUtil.showAlertDialog(this, title, message, listener);
        }
    }

    /**
     * 关闭所有打开的页面（不结束进程）
     */
    public void exit() {
        // Iterates a copy so the list may change while activities finish.
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            activity.finish();
        }
    }

    /**
     * 按压时半透明
     */
    @SuppressLint("ClickableViewAccessibility")
    public void onTouchView(View view, boolean enable) {
        if (view == null) {
            return;
        }
        // Passing false clears any touch listener on the view, including one set elsewhere.
        view.setOnTouchListener(!enable ? null : (v, event) -> {
            int action = event.getAction();
            // Only ACTION_DOWN dims to 0.6; every other action, including move, up and cancel,
            // restores full opacity.
            v.setAlpha(action == MotionEvent.ACTION_DOWN ? 0.6f : 1f);
            // Returning false leaves the event to the view, so clicks still fire.
            return false;
        });
    }

    @Override
    public void onClick(View v) {

    }
}
