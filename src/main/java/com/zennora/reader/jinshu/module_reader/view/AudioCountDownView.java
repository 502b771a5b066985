package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The audio reader's free-listening bar: the free time left, and the countdown to the next time
 * an ad can unlock more (shown when the server gives one).
 */
public class AudioCountDownView extends LinearLayout {
    private final TextView freeTimeText;
    private final TextView countdownText;

    public AudioCountDownView(Context context) {
        this(context, null);
    }

    public AudioCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        freeTimeText = new TextView(context);
        countdownText = new TextView(context);
        countdownText.setVisibility(GONE);
        addView(freeTimeText);
        addView(countdownText);
    }

    public void setFreeTimeText(String text) {
        freeTimeText.setText(text);
    }

    public void setCountdownText(String text) {
        countdownText.setText(text);
        countdownText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
