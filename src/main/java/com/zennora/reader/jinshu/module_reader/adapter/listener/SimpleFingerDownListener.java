package com.zennora.reader.jinshu.module_reader.adapter.listener;

import android.view.View;

import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.interfaces.OnFingerDowningListener;

/**
 * An OnFingerDowningListener that does nothing; a caller overrides onFingerDown.
 */
public abstract class SimpleFingerDownListener implements OnFingerDowningListener {
    @Override
    public void onFingerDown(View view) {
    }
}
