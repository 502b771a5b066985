package com.lxj.xpopupext.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Calendar;

/**
 * Stand-in for XPopupExt's TimePickerPopup (com.lxj.xpopupext, not served by Central): a bottom
 * popup with year, month and day wheels kept within the date range; Cancel closes it, Confirm hands
 * the picked date to the listener and closes it.
 */
public class TimePickerPopup extends BottomPopupView {
    private Calendar defaultDate = Calendar.getInstance();
    private Calendar startDate;
    private Calendar endDate;
    private TimePickerListener listener;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    public TimePickerPopup(Context context) {
        super(context);
    }

    public TimePickerPopup setDefaultDate(Calendar date) {
        defaultDate = date;
        return this;
    }

    public TimePickerPopup setDateRange(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void initPopupContent() {
        ViewGroup container = addContainer(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);

        LinearLayout buttons = new LinearLayout(getContext());
        Button cancel = new Button(getContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });
        Button confirm = new Button(getContext());
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTimeConfirm(pickedDate().getTime(), v);
            }
            dismiss();
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(buttons);

        LinearLayout wheels = new LinearLayout(getContext());
        yearPicker = new NumberPicker(getContext());
        monthPicker = new NumberPicker(getContext());
        dayPicker = new NumberPicker(getContext());
        for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker}) {
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            picker.setOnValueChangedListener((p, oldValue, newValue) -> {
                updateRanges();
                if (listener != null) {
                    listener.onTimeChanged(pickedDate().getTime());
                }
            });
        }
        panel.addView(wheels);
        container.addView(panel);

        // Without a set range this stub offers years from 100 before to 100 after the default
        // date, whereas XPopupExt's picker falls back to the years 1900 to 2100.
        Calendar start = startDate != null ? startDate : yearsFrom(defaultDate, -100);
        Calendar end = endDate != null ? endDate : yearsFrom(defaultDate, 100);
        yearPicker.setMinValue(start.get(Calendar.YEAR));
        yearPicker.setMaxValue(end.get(Calendar.YEAR));
        yearPicker.setValue(defaultDate.get(Calendar.YEAR));
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(defaultDate.get(Calendar.MONTH) + 1);
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(31);
        dayPicker.setValue(defaultDate.get(Calendar.DAY_OF_MONTH));
        updateRanges();
    }

    /** Keeps month and day within the range and the month's length. */
    private void updateRanges() {
        Calendar start = startDate != null ? startDate : yearsFrom(defaultDate, -100);
        Calendar end = endDate != null ? endDate : yearsFrom(defaultDate, 100);
        int year = yearPicker.getValue();
        monthPicker.setMinValue(year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1);
        monthPicker.setMaxValue(year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12);
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(year, monthPicker.getValue() - 1, 1);
        int minDay = year == start.get(Calendar.YEAR) && monthPicker.getValue() == start.get(Calendar.MONTH) + 1
                ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = year == end.get(Calendar.YEAR) && monthPicker.getValue() == end.get(Calendar.MONTH) + 1
                ? end.get(Calendar.DAY_OF_MONTH) : month.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayPicker.setMinValue(minDay);
        dayPicker.setMaxValue(maxDay);
    }

    private Calendar pickedDate() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        // This stub has only year, month and day wheels, so the date handed to the listener is
        // always at local midnight; XPopupExt's picker can also pick hour, minute and second in
        // its longer modes.
        picked.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
        return picked;
    }

    private static Calendar yearsFrom(Calendar date, int years) {
        Calendar result = (Calendar) date.clone();
        result.add(Calendar.YEAR, years);
        return result;
    }
}
