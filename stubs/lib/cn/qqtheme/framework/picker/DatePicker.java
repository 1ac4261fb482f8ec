// Working replacement for the qqtheme DatePicker in year-month mode: year and month wheels within a range.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker extends WheelDialog {
    public interface OnYearMonthPickListener {
        void onDatePicked(String year, String month);
    }

    private final NumberPicker year;
    private final NumberPicker month;
    private int startYear = 1900, startMonth = 1, endYear = 2100, endMonth = 12;
    private OnYearMonthPickListener listener;

    public DatePicker(Activity activity, int mode) {
        super(activity);
        year = wheel();
        month = wheel();
        year.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                months();
            }
        });
        range();
        Calendar now = Calendar.getInstance();
        setSelectedItem(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        range();
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        range();
    }

    public void setSelectedItem(int year, int month) {
        this.year.setValue(year);
        months();
        this.month.setValue(month);
    }

    public void setOnDatePickListener(OnYearMonthPickListener listener) {
        this.listener = listener;
    }

    private void range() {
        year.setMinValue(startYear);
        year.setMaxValue(endYear);
        months();
    }

    private void months() {
        month.setMinValue(year.getValue() == startYear ? startMonth : 1);
        month.setMaxValue(year.getValue() == endYear ? endMonth : 12);
    }

    @Override
    void onPicked() {
        if (listener != null) {
            listener.onDatePicked(String.valueOf(year.getValue()), String.format(Locale.US, "%02d", month.getValue()));
        }
    }
}
