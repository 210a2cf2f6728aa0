/*
 * Wraps a DateTimePicker in an AlertDialog whose title follows the picker and whose buttons hand
 * the result to one OnDateTimeSetListener. The dialog and the picker work on the same Calendar
 * object the caller passed, so confirming returns that Calendar with every picker change applied.
 * The optional clear button reports a null date with isClear true, and cancel only closes the
 * dialog.
 */
package cn.zalrolix.lib.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.zalrolix.lib.utils.JDateUtil;

import java.util.Calendar;

public class JDateTimePickerDialog extends AlertDialog implements DialogInterface.OnClickListener{
    private DateTimePicker mDateTimePicker;
    private Calendar mDate = Calendar.getInstance();

    private OnDateTimeSetListener mOnDateTimeSetListener;

    public interface OnDateTimeSetListener {
        void OnDateTimeSet(AlertDialog dialog, Calendar date, boolean isClear);
    }

    public JDateTimePickerDialog(Context context, Calendar date) {
        this(context, date, false);
    }

    public JDateTimePickerDialog(Context context, Calendar date, boolean allowClear) {
        // Shows every spinner except seconds.
        this(context, date, allowClear, true, true, true, true, true, false);
    }

    public JDateTimePickerDialog(Context context, Calendar date, boolean allowClear, boolean eYear, boolean eMonth,
                                 boolean eDay, boolean eHour, boolean eMinute, boolean eSecond) {
        super(context);
        this.mDate = date;
        mDateTimePicker = new DateTimePicker(context, date, eYear, eMonth, eDay, eHour, eMinute, eSecond);
        setView(mDateTimePicker);
        mDateTimePicker
                .setOnDateTimeChangedListener(new DateTimePicker.OnDateTimeChangedListener() {
                    public void onDateTimeChanged(
                            DateTimePicker dateTimePicker, int year,
                            int month, int dayOfMonth, int hour, int minute,
                            int second) {
                        // The month arrives already 0-based from the picker, so it goes into
                        // Calendar.MONTH unchanged; hour, minute and second are written here
                        // because the picker never puts them into the Calendar.
                        mDate.set(Calendar.YEAR, year);
                        mDate.set(Calendar.MONTH, month);
                        mDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        mDate.set(Calendar.HOUR_OF_DAY, hour);
                        mDate.set(Calendar.MINUTE, minute);
                        mDate.set(Calendar.SECOND, second);
                        updateTitle(mDate.getTimeInMillis());
                    }
                });

        setButton("确定", this);
        if (allowClear) {
            setButton3("置空", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (mOnDateTimeSetListener != null)
                        mOnDateTimeSetListener.OnDateTimeSet(
                                JDateTimePickerDialog.this, null, true);
                }
            });
        }
        setButton2("取消", (OnClickListener)null);
        // Sets the first title from the date passed in, before any spinner moves.
        updateTitle(mDate.getTimeInMillis());
    }

    private void updateTitle(long date) {
        this.setTitle(JDateUtil.format(Long.valueOf(date), "yyyy-MM-dd HH:mm:ss" +
                " EEEE"));
    }

    public void setOnDateTimeSetListener(OnDateTimeSetListener callBack) {
        mOnDateTimeSetListener = callBack;
    }

    /**
     * Handles only the confirm button; the listener gets the dialog's shared Calendar, not a copy,
     * with isClear false.
     */
    public void onClick(DialogInterface arg0, int arg1) {
        if (mOnDateTimeSetListener != null){
            mOnDateTimeSetListener.OnDateTimeSet(this, mDate, false);
        }
    }
}
