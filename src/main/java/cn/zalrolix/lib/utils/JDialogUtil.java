/*
 * Static helpers that build and show dialogs and popups for a given Context. Text dialogs share
 * the centred title view from getTextView and reuse it, recoloured, as the message body. Item
 * pickers appear either as an AlertDialog list or as a SelectPicPopupWindow at the bottom of the
 * Activity's root layout. Date and time pickers hand their field flags to JDateTimePickerDialog.
 * Drop-downs go through showAsDropDown, which limits their height on newer platforms.
 */
package cn.zalrolix.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalrolix.lib.JApplication;
import cn.zalrolix.lib.R;
import cn.zalrolix.lib.widget.dialog.DropDownPopupWindow;
import cn.zalrolix.lib.widget.dialog.JDateTimePickerDialog;
import cn.zalrolix.lib.widget.dialog.SelectPicPopupWindow;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Dialog基本操作封装类
 */

public class JDialogUtil {

    /**
     * Sets the first three field flags and clears the last three. By the parameter order of the
     * nine-argument overload, that shows year, month and day only, and the chosen value goes to
     * listener.
     */
    public static void onSelectDateDialog(Context context, Calendar calendar, final JDateTimePickerDialog.OnDateTimeSetListener listener, boolean is24HourView) {
        JDateTimePickerDialog dateTimePickerDialog = new JDateTimePickerDialog(context, calendar, is24HourView,
                true, true, true, false,
                false, false);
        dateTimePickerDialog.setOnDateTimeSetListener(listener);
        dateTimePickerDialog.show();
    }

    /**
     * Passes the flags from year through second to the picker in that order, so callers can choose
     * any combination of fields.
     */
    public static void onSelectDateTimeDialog(Context context, Calendar calendar, final JDateTimePickerDialog.OnDateTimeSetListener listener, boolean is24HourView,
                                              boolean year, boolean month,
                                              boolean day, boolean hour,
                                              boolean minute, boolean second, boolean millisecond) {
        JDateTimePickerDialog dateTimePickerDialog = new JDateTimePickerDialog(context, calendar, is24HourView,
                year, month, day,
                hour, minute, second);
        dateTimePickerDialog.setOnDateTimeSetListener(listener);
        dateTimePickerDialog.show();
    }

    /**
     * Time-only variant: the date flags are off, and hour, minute and second are on.
     */
    public static void onSelectTimeDialog(Context context, Calendar calendar, final JDateTimePickerDialog.OnDateTimeSetListener listener, boolean is24HourView) {
        JDateTimePickerDialog dateTimePickerDialog = new JDateTimePickerDialog(context, calendar, is24HourView,
                false, false, false,
                true, true, true);
        dateTimePickerDialog.setOnDateTimeSetListener(listener);
        dateTimePickerDialog.show();
    }

    /**
     * Uses the dialog's three-argument constructor, so the dialog's own defaults decide which
     * fields appear.
     */
    public static void onSelectDateTimeDialog(Context context, Calendar calendar, final JDateTimePickerDialog.OnDateTimeSetListener listener, boolean is24HourView) {
        JDateTimePickerDialog dateTimePickerDialog = new JDateTimePickerDialog(context, calendar, is24HourView);
        dateTimePickerDialog.setOnDateTimeSetListener(listener);
        dateTimePickerDialog.show();
    }

    /**
     * 信息提示
     *
     * @param msg 提示语
     */
    public static void showMsg(String msg) {
        // Uses the application context from JApplication, so it can be called without an Activity.
        Toast.makeText(JApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showAlertDialog(Context context, String message) {
        // Single-button notice with the default title label.
        showAlertDialog(context, "提示", message);
    }

    /**
     * 显示编辑框
     *
     * @param context
     * @param title
     * @param editText
     * @param listener
     */
    public static void showEditInputDialog(Context context, String title, EditText editText, DialogInterface.OnClickListener listener) {
        // The EditText becomes the dialog body, so it must not already have a parent view. The
        // confirm label takes the negative-button slot with the caller's listener. The cancel
        // label takes the positive slot with no listener, so it only dismisses.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).setCustomTitle(getTextView(context, title))
                .setView(editText)
                .setNegativeButton("确定", listener)
                .setPositiveButton("取消", null).show();

        // Registered after show() so alertDialog already has a window; when the field gains focus,
        // the soft keyboard is forced visible.
        editText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });
        editText.setFocusable(true);
    }

    /**
     * Builds the centred title view that every dialog here uses: 18sp black text, 45/35 px padding
     * and the library's background colour. Callers restyle it when they reuse it for message
     * bodies.
     */
    public static TextView getTextView(Context context, String title)
    {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setText(title);
        tv.setBackgroundResource(R.color.background);
        tv.setPadding(45, 35, 45, 35);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(18F);
        return tv;
    }

    public static void showAlertDialog(Context context, String title, String message) {

        // The message reuses the title builder but is recoloured grey on white so it reads as body
        // text under the title.
        TextView tv = getTextView(context, message);
        tv.setTextColor(Color.GRAY);
        tv.setBackgroundResource(R.color.white);
        new AlertDialog.Builder(context).setCustomTitle(getTextView(context, title))
                .setView(tv)
                .setPositiveButton("返回", null).show();
    }

    public static void showAlertDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        // Two-button form where the back button has no listener, so pressing it only dismisses.
        showAlertDialog(context, title, message, "返回", null, "确认", listener);
    }

    public static void showAlertDialog(Context context, String title, String message, String ok, DialogInterface.OnClickListener okListener) {
        showAlertDialog(context, title, message, "返回", null, ok, okListener);
    }


    /**
     * The back text goes on the positive button and the ok text on the negative one, so their
     * on-screen positions follow the platform's positive/negative layout, not the parameter order.
     * Passing cancleable false stops dismissal by the back key or a touch outside.
     */
    public static void showAlertDialog(Context context, String title, String message, String back, DialogInterface.OnClickListener backListener, String ok, DialogInterface.OnClickListener okListener, boolean cancleable) {
        TextView tv = getTextView(context, message);
        tv.setTextColor(Color.GRAY);
        tv.setBackgroundResource(R.color.white);
        new AlertDialog.Builder(context).setCustomTitle(getTextView(context, title))
                .setView(tv)
                .setPositiveButton(back, backListener)
                .setNegativeButton(ok, okListener)
                .setCancelable(cancleable)
                .show();
    }

    public static void showAlertDialog(Context context, String title, String message, String back, DialogInterface.OnClickListener backListener, String ok, DialogInterface.OnClickListener okListener) {
        // Defaults to a cancelable dialog.
        showAlertDialog(context, title, message, back, backListener, ok, okListener, true);
    }

    /**
     * Single-button form that uses the negative slot; with cancleable false, that button is the
     * only way to close the dialog.
     */
    public static void showAlertDialog(Context context, String title, String message, String ok, DialogInterface.OnClickListener okListener, boolean cancleable) {
        TextView tv = getTextView(context, message);
        tv.setTextColor(Color.GRAY);
        tv.setBackgroundResource(R.color.white);
        new AlertDialog.Builder(context).setCustomTitle(getTextView(context, title))
                .setView(tv)
                .setCancelable(cancleable)
                .setNegativeButton(ok, okListener).show();
    }

    /**
     * Three-button form: the center text takes the neutral slot, which the platform lays out apart
     * from the other two.
     */
    public static void showAlertDialog(Context context, String title, String message, String back, DialogInterface.OnClickListener backListener, String center, DialogInterface.OnClickListener centerListener, String ok, DialogInterface.OnClickListener okListener) {

        TextView tv = getTextView(context, message);
        tv.setTextColor(Color.GRAY);
        tv.setBackgroundResource(R.color.white);
        new AlertDialog.Builder(context).setCustomTitle(getTextView(context, title))
                .setView(tv)
                .setPositiveButton(back, backListener)
                .setNeutralButton(center, centerListener)
                .setNegativeButton(ok, okListener)
                .show();
    }

    /**
     * The listener's which argument is the index in items of the tapped row, and the dialog closes
     * after the tap.
     */
    public static void showItemSelectOne(Context context, String title, String[] items, DialogInterface.OnClickListener listener) {
        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items);
        new AlertDialog.Builder(context).setCustomTitle(getTextView(context, title)).setAdapter(dataAdapter, listener)
                .show();
    }

    public static void showItemSelectOne(Context context, View view, String title, String[] items, DialogInterface.OnClickListener listener)
    {
        // With no anchor and an Activity context, the first child of android.R.id.content, the
        // root of the Activity's layout, becomes the anchor. Otherwise view is used as passed.
        if(view == null)
        {
            if(context instanceof Activity) {
                ViewGroup viewGroup = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
                view = viewGroup.getChildAt(0);
            }
        }
        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items);
        SelectPicPopupWindow window = new SelectPicPopupWindow(context, title, dataAdapter, listener);
        // Shows the popup at the bottom centre of the window that view belongs to; offsets of 0,0
        // keep it flush with the bottom edge.
        window.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }



    /**
     * List-based counterpart of the array overload, with the same dialog and listener indices.
     */
    public static void showItemSelectOne(Context context, String title, List<String> items, DialogInterface.OnClickListener listener) {
        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items);
        new AlertDialog.Builder(context).setCustomTitle(getTextView(context, title)).setAdapter(dataAdapter, listener)
                .show();
    }

    /**
     * Same anchor fallback as the array overload; only the adapter's data source differs.
     */
    public static void showItemSelectOne(Context context, View view, String title, List<String> items, DialogInterface.OnClickListener listener)
    {
        if(view == null)
        {
            if(context instanceof Activity) {
                ViewGroup viewGroup = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
                view = viewGroup.getChildAt(0);
            }
        }
        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items);
        SelectPicPopupWindow window = new SelectPicPopupWindow(context, title, dataAdapter, listener);
        window.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public static void showItemSelectOne(Context context, String title, List<Map<String, String>> data, String item, DialogInterface.OnClickListener listener)
    {
        // With an Activity, the list opens as a bottom popup anchored on the layout root. Any
        // other context gets a plain AlertDialog with the standard title and the app icon instead
        // of the custom title view.
        if(context instanceof Activity) {
            ViewGroup viewGroup = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
            View view = viewGroup.getChildAt(0);
            showItemSelectOne(context, view, title, data, item, listener);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setIcon(JAndroidUtil.getAppIcon());
            // Each map becomes one row showing its value for the key named by item, bound into the
            // text1 view of the stock layout.
            SimpleAdapter adapter = new SimpleAdapter(context, data, android.R.layout.simple_list_item_1, new String[]{item}, new int[]{android.R.id.text1});

            builder.setAdapter(adapter, listener);
            builder.show();
        }
    }

    /**
     * Here view must be supplied, because this overload has no fallback to the content root.
     */
    public static void showItemSelectOne(Context context, View view, String title, List<Map<String, String>> data, String item, DialogInterface.OnClickListener listener) {
        SimpleAdapter adapter = new SimpleAdapter(context, data, android.R.layout.simple_list_item_1, new String[]{item}, new int[]{android.R.id.text1});
        SelectPicPopupWindow window = new SelectPicPopupWindow(context, title, adapter, listener);
        window.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public static PopupWindow showDropDown(Context context, View anchor, View contentView)
    {
        // The window is returned so the caller can dismiss it later.
        PopupWindow window = new DropDownPopupWindow(context, contentView);

        JDialogUtil.showAsDropDown(window, anchor, 0, 0);
        return window;
    }

    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        // From API 24, the popup's height is limited to the space between the anchor's visible
        // bottom and the screen bottom. With heightPixels 1920 and a visible bottom of 400, the
        // height becomes 1520. Older versions keep whatever height the window already has.
        if (Build.VERSION.SDK_INT >= 24) {
            // 限制高度为锚点下方的可见区域
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        } else {
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        }
    }
}
