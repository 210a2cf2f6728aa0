/*
 * Shows up to six spinners for year, month, day, hour, minute and second, any of which can be
 * hidden, and reports every change to one registered listener. The year, month and day spinners
 * shift the Calendar passed in by the difference between the old and new value. The year and month
 * handlers then rebuild the day spinner so its range fits the new month. Hour, minute and second
 * live only in their own fields and are never written into that Calendar.
 */
package cn.zalrolix.lib.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import cn.zalrolix.lib.R;

import java.util.Calendar;

public class DateTimePicker  extends FrameLayout {
    private final NumberPicker mYearSpinner;
    private final NumberPicker mMonthSpinner;
    private final NumberPicker mDaySpinner;
    private final NumberPicker mHourSpinner;
    private final NumberPicker mMinuteSpinner;
    private final NumberPicker mSecondSpinner;
    /**
     * The caller's own Calendar, not a copy, so date edits made here show up wherever else it is
     * held.
     */
    private Calendar mDate;

    /**
     * Seeded from the Calendar in the constructor, then changed only by their spinners.
     */
    private int mMinute;
    private int mHour;
    private int mSecond;

    public DateTimePicker(Context context) {
        this(context, Calendar.getInstance(), true, true, true, true, true,
                true);
    }

    /**
     * Calendar.add keeps the day valid, so 29 February 2024 plus one year becomes 28 February
     * 2025; the day spinner is then rebuilt for that month's length.
     */
    private NumberPicker.OnValueChangeListener mOnYearChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            mDate.add(Calendar.YEAR, newVal - oldVal);
            updateDateControl();
            onDateTimeChanged();
        }
    };

    /**
     * Likewise, 31 January plus one month becomes the last day of February before
     * updateDateControl shrinks the range.
     */
    private NumberPicker.OnValueChangeListener mOnMonthChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            mDate.add(Calendar.MONTH, newVal - oldVal);
            updateDateControl();
            onDateTimeChanged();
        }
    };

    private NumberPicker.OnValueChangeListener mOnDayChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // Both values lie within the current month's range, so the shift stays in that month
            // and the day range needs no rebuild.
            mDate.add(Calendar.DATE, newVal - oldVal);
            onDateTimeChanged();
        }
    };

    private NumberPicker.OnValueChangeListener mOnHourChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            mHour = mHourSpinner.getValue();
            onDateTimeChanged();
        }
    };

    private NumberPicker.OnValueChangeListener mOnMinuteChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            mMinute = mMinuteSpinner.getValue();
            onDateTimeChanged();
        }
    };

    private NumberPicker.OnValueChangeListener mOnSecondChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            mSecond = mSecondSpinner.getValue();
            onDateTimeChanged();
        }
    };

    /**
     * Each e flag only hides its spinner; hidden spinners are still ranged and filled from the
     * Calendar. The layout is inflated before any lookup, and the day spinner gets its minimum
     * before updateDateControl sets its maximum and value.
     */
    public DateTimePicker(Context context, Calendar date, boolean eYear,
                          boolean eMonth, boolean eDay, boolean eHour, boolean eMinute,
                          boolean eSecond) {
        super(context);
        this.mDate = date;
        this.mHour = mDate.get(Calendar.HOUR_OF_DAY);
        this.mMinute = mDate.get(Calendar.MINUTE);
        this.mSecond = mDate.get(Calendar.SECOND);

        inflate(context, R.layout.dialog_datetime, this);
        //初始化年
        mYearSpinner = (NumberPicker) findViewById(R.id.np_year);
        if (!eYear) {
            mYearSpinner.setVisibility(View.GONE);
        }
        mYearSpinner.setMinValue(1000);
        mYearSpinner.setMaxValue(3000);
        mYearSpinner.setOnValueChangedListener(mOnYearChangedListener);
        mYearSpinner.setValue(mDate.get(Calendar.YEAR));
        //初始化月
        mMonthSpinner = (NumberPicker) findViewById(R.id.np_moth);
        if (!eMonth) {
            mMonthSpinner.setVisibility(View.GONE);
        }
        mMonthSpinner.setMinValue(1);
        mMonthSpinner.setMaxValue(12);
        mMonthSpinner.setOnValueChangedListener(mOnMonthChangedListener);
        // Calendar months run 0 to 11 while the spinner shows 1 to 12, so March (2) shows as 3;
        // the listener uses only the difference, so the offset never reaches the Calendar.
        mMonthSpinner.setValue(mDate.get(Calendar.MONTH) + 1);
        //初始化日
        mDaySpinner = (NumberPicker) findViewById(R.id.np_date);
        if (!eDay) {
            mDaySpinner.setVisibility(View.GONE);
        }
        mDaySpinner.setMinValue(1);
        updateDateControl();
        mDaySpinner.setOnValueChangedListener(mOnDayChangedListener);
        //初始化小时
        mHourSpinner = (NumberPicker) findViewById(R.id.np_hour);
        if (!eHour) {
            mHourSpinner.setVisibility(View.GONE);
        }
        mHourSpinner.setMaxValue(23);
        mHourSpinner.setMinValue(0);
        mHourSpinner.setValue(mHour);
        mHourSpinner.setOnValueChangedListener(mOnHourChangedListener);
        //初始化分
        mMinuteSpinner = (NumberPicker) findViewById(R.id.np_minute);
        if (!eMinute) {
            mMinuteSpinner.setVisibility(View.GONE);
            findViewById(R.id.np_minute_head).setVisibility(View.GONE);
        }
        mMinuteSpinner.setMaxValue(59);
        mMinuteSpinner.setMinValue(0);
        mMinuteSpinner.setValue(mMinute);
        mMinuteSpinner.setOnValueChangedListener(mOnMinuteChangedListener);
        //初始化秒
        mSecondSpinner = (NumberPicker) findViewById(R.id.np_second);
        if (!eSecond) {
            mSecondSpinner.setVisibility(View.GONE);
            findViewById(R.id.np_second_head).setVisibility(View.GONE);
        }
        mSecondSpinner.setMaxValue(59);
        mSecondSpinner.setMinValue(0);
        mSecondSpinner.setValue(mSecond);
        mSecondSpinner.setOnValueChangedListener(mOnSecondChangedListener);
    }

    /**
     * Fits the day spinner to the Calendar's month, e.g. getActualMaximum gives 30 for April, with
     * zero-padded labels so day 5 shows as 05.
     */
    private void updateDateControl() {
        int maxDate = mDate.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Labels are cleared before the range changes so the old array is never shorter than the
        // new range, e.g. 28 labels against 1 to 31 when going from February to March.
        mDaySpinner.setDisplayedValues(null);
        mDaySpinner.setMaxValue(maxDate);

        int day = mDate.get(Calendar.DAY_OF_MONTH);
        if (day > maxDate) {
            day -= maxDate;
        }
        mDaySpinner.setValue(day);

        String[] dateDisplayValues = new String[maxDate];
        for (int i = 1; i <= maxDate; ++i) {
            dateDisplayValues[i - 1] = (i < 10 ? "0" : "") + i;
        }
        mDaySpinner.setDisplayedValues(dateDisplayValues);
        mDaySpinner.invalidate();
    }

    /**
     * The month passed is the Calendar's 0-based month, not the 1 to 12 the spinner shows.
     */
    public interface OnDateTimeChangedListener {
        void onDateTimeChanged(DateTimePicker dateTimePicker, int year,
                               int month, int dayOfMonth, int hour, int minuteOfHour,
                               int secondOfMinuteOfHour);
    }

    private OnDateTimeChangedListener mOnDateTimeChangedListener;

    public void setOnDateTimeChangedListener(OnDateTimeChangedListener callback) {
        mOnDateTimeChangedListener = callback;
    }

    /**
     * Called from all six spinner handlers; does nothing while no listener is set.
     */
    private void onDateTimeChanged() {
        if (mOnDateTimeChangedListener != null) {
            mOnDateTimeChangedListener.onDateTimeChanged(this,
                    mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH),
                    mDate.get(Calendar.DAY_OF_MONTH), mHour, mMinute, mSecond);
        }
    }
}
