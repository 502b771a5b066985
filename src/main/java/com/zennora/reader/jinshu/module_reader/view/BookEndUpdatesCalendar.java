package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_reader.data.bean.UpdateCalendarData;

import java.util.List;

/**
 * The update calendar of a book still being written, on its book-end page: one cell a day with
 * the date and the words added that day.
 */
public class BookEndUpdatesCalendar extends LinearLayout {

    public BookEndUpdatesCalendar(@NonNull Context context) {
        this(context, null);
    }

    public BookEndUpdatesCalendar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Replaces the cells with one for each day of the list. */
    public void setData(List<UpdateCalendarData> days) {
        removeAllViews();
        for (UpdateCalendarData day : days) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(day.date + "\n" + day.word_count + "\u5b57");
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
