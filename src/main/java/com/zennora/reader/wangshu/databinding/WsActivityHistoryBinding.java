/*
 * Holds the browsing-history screen's views, a history frame and a back image. It also has two
 * public bindable fields, the page states and a click proxy, with no setters declared here. A
 * subclass passes the views to the constructor in this order.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and bindable variables of this layout; the generated Impl binds them.
 */
public abstract class WsActivityHistoryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flHistory;

    @NonNull
    public final android.widget.ImageView backView;

    /**
     * Assigning this field directly, without a setter, does not mark the binding dirty.
     */
    @Bindable
    public com.zennora.reader.wangshu.ui.activity.BrowsingHistoryActivity.HistoryActivityStates historyStates;
    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy;

    public WsActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout flHistory,
            android.widget.ImageView backView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHistory = flHistory;
        this.backView = backView;
    }
}
