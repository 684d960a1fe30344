/*
 * Stands in for the addapp pickers' DateTimePicker (cn.addapp.pickers), which no registry serves:
 * year, month, day, hour and minute wheels kept inside a date range and a time-of-day range; OK hands
 * the choice, as zero-padded strings, to the OnYearMonthDayTimePickListener.
 * Written from this app's callers; only the members they use. Wheel looks the library offered
 * (buttons on top, weights, wheel mode, linkage) are taken without effect.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DateTimePicker extends WheelPicker {

    public static final int HOUR_24 = 3;
    public static final int HOUR_12 = 4;

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    private final int timeMode;
    private int startYear, startMonth, startDay;
    private int endYear, endMonth, endDay;
    private int startHour, startMinute;
    private int endHour = 23, endMinute = 59;
    private String yearLabel = "年", monthLabel = "月", dayLabel = "日", hourLabel = "时", minuteLabel = "分";
    private OnYearMonthDayTimePickListener listener;
    private NumberPicker yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel;

    /** timeMode: HOUR_24 (0–23) or HOUR_12 (1–12 within the time range). */
    public DateTimePicker(Activity activity, int timeMode) {
        super(activity);
        this.timeMode = timeMode;
        Calendar c = Calendar.getInstance();
        startYear = c.get(Calendar.YEAR);
        startMonth = 1;
        startDay = 1;
        endYear = startYear + 10;
        endMonth = 12;
        endDay = 31;
    }

    public void setDateRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setDateRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setTimeRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setTimeRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    /** Null keeps a label off its wheel. */
    public void setLabel(String year, String month, String day, String hour, String minute) {
        yearLabel = year;
        monthLabel = month;
        dayLabel = day;
        hourLabel = hour;
        minuteLabel = minute;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    public void setActionButtonTop(boolean top) {
    }

    public void setCanLinkage(boolean canLinkage) {
    }

    public void setWeightEnable(boolean weightEnable) {
    }

    public void setWheelModeEnable(boolean wheelModeEnable) {
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        yearWheel = wheel(row, yearLabel);
        monthWheel = wheel(row, monthLabel);
        dayWheel = wheel(row, dayLabel);
        hourWheel = wheel(row, hourLabel);
        minuteWheel = wheel(row, minuteLabel);
        yearWheel.setMinValue(startYear);
        yearWheel.setMaxValue(endYear);
        yearWheel.setValue(startYear);
        if (timeMode == HOUR_12) {
            hourWheel.setMinValue(Math.max(1, startHour));
            hourWheel.setMaxValue(Math.min(12, endHour));
        } else {
            hourWheel.setMinValue(startHour);
            hourWheel.setMaxValue(endHour);
        }
        hourWheel.setValue(hourWheel.getMinValue());
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        yearWheel.setOnValueChangedListener(relink);
        monthWheel.setOnValueChangedListener(relink);
        hourWheel.setOnValueChangedListener(relink);
        updateRanges();
    }

    private NumberPicker wheel(LinearLayout row, final String label) {
        NumberPicker wheel = addWheel(row);
        wheel.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return pad(value) + (label == null ? "" : label);
            }
        });
        return wheel;
    }

    /** Months follow the year, days the month, minutes the hour, all inside the ranges. */
    private void updateRanges() {
        int year = yearWheel.getValue();
        setRange(monthWheel, year == startYear ? startMonth : 1, year == endYear ? endMonth : 12);
        int month = monthWheel.getValue();
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int minDay = year == startYear && month == startMonth ? startDay : 1;
        int maxDay = year == endYear && month == endMonth ? Math.min(endDay, days) : days;
        setRange(dayWheel, Math.min(minDay, maxDay), maxDay);
        int hour = hourWheel.getValue();
        setRange(minuteWheel, hour == startHour ? startMinute : 0, hour == endHour ? endMinute : 59);
    }

    private static void setRange(NumberPicker wheel, int min, int max) {
        int value = wheel.getValue();
        // 先放宽再收紧，避免 min > 旧 max
        wheel.setMinValue(Math.min(min, wheel.getMinValue()));
        wheel.setMaxValue(max);
        wheel.setMinValue(min);
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onDateTimePicked(String.valueOf(yearWheel.getValue()), pad(monthWheel.getValue()),
                    pad(dayWheel.getValue()), pad(hourWheel.getValue()), pad(minuteWheel.getValue()));
        }
    }

    private static String pad(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
