/*
 * Forwards battery and clock broadcasts to the Book of a ReadBookFragment held only weakly, so the
 * receiver does not keep the fragment in memory. Each broadcast goes through handleIntent, which
 * drops it when the intent, fragment or book is gone; actions other than the two handled are
 * ignored.
 */
package com.zennora.reader.jinshu.module_reader.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.zennora.reader.jinshu.module_reader.ui.fragment.ReadBookFragment;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Book;

import java.lang.ref.WeakReference;

/**
 * The reading screen's battery and clock: a battery change updates the book's battery info and a
 * time tick redraws the page (its footer shows the time).
 */
public class ReaderBroadcastReceiver extends BroadcastReceiver {
    private final WeakReference<ReadBookFragment> fragmentRef;

    public ReaderBroadcastReceiver(ReadBookFragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        handleIntent(intent);
    }

    public void handleIntent(Intent intent) {
        ReadBookFragment fragment = fragmentRef.get();
        if (intent == null || fragment == null || fragment.book == null) {
            return;
        }
        Book book = fragment.book;
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            // Full counts as charging too: a plugged-in phone at 100% reports FULL and still shows
            // as charging.
            boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
            // Missing extras give level 0 over scale 100; an intent with level 45 and scale 100
            // passes 45 and 100.
            book.updateBattery(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0),
                    intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100), charging);
        } else if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            book.requestRedraw();
        }
    }
}
