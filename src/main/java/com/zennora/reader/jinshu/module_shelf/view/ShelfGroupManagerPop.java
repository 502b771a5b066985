/*
 * Three rows of a bottom pop, each forwarding its click to one listener method. The pop neither
 * dismisses itself nor null-checks the listener, so a listener is required.
 */
package com.zennora.reader.jinshu.module_shelf.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.module_shelf.R;

/**
 * The group page's manage menu: rename the group, manage its books,
 * dissolve it.
 */
public class ShelfGroupManagerPop extends BottomPopupView {

    public interface Listener {
        void onRenameGroup();

        void onManageBooks();

        void onDissolveGroup();
    }

    public final Listener listener;

    public ShelfGroupManagerPop(@NonNull Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.shelf_pop_group_manager;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Clicks leave the pop open, so closing it and every follow-up falls to the listener.
        findViewById(R.id.tv_rename).setOnClickListener(v -> listener.onRenameGroup());
        findViewById(R.id.tv_manage_books).setOnClickListener(v -> listener.onManageBooks());
        findViewById(R.id.tv_dissolve).setOnClickListener(v -> listener.onDissolveGroup());
    }
}
