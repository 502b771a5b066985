package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding (generated form) of the included WeChat conversation row: the about page's binding binds it
 * on the included root view.
 */
public final class MineItemCommonWechatConversationBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private MineItemCommonWechatConversationBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MineItemCommonWechatConversationBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new MineItemCommonWechatConversationBinding(rootView);
    }
}
