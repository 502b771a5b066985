package com.zennora.reader.jinshu.lib_common.ui;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * An item click listener that passes on a click only when MIN_CLICK_DELAY_TIME has passed since
 * the last one it passed on.
 */
public abstract class NoDoubleItemClickListener<T> implements BaseQuickAdapter.OnItemClickListener<T> {

    public static final int MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime = 0;

    @Override
    public void onClick(@NonNull BaseQuickAdapter<T, ?> adapter, @NonNull View view, int position) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime == 0 || now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleItemClick(adapter, view, position);
        }
    }

    public abstract void onNoDoubleItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
