package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for XPopupExt's TimePickerListener (com.lxj.xpopupext, not served by Central): hears the
 * picked date while it changes and when it is confirmed.
 */
public interface TimePickerListener {
    void onTimeChanged(Date date);

    void onTimeConfirm(Date date, View view);

    void onCancel();
}
