package com.zennora.reader.jinshu.module_share.callback;

import android.view.View;

/**
 * Told by the share page's binding when a view it names is bound (the dim background fades in).
 */
public interface BindViewCallBack {
    void onBindView(View view);
}
