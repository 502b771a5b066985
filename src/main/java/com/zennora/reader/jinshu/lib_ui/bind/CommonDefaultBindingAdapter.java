package com.zennora.reader.jinshu.lib_ui.bind;

import androidx.databinding.BindingAdapter;

import com.zennora.reader.jinshu.lib_ui.listener.BottomTransLoginListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.BottomTransLoginView;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;

/**
 * Binding adapters for lib_ui's login bar and like layer.
 */
public class CommonDefaultBindingAdapter {

    @BindingAdapter("loginText")
    public static void setLoginText(BottomTransLoginView view, String text) {
        view.setText(text);
    }

    @BindingAdapter("loginListener")
    public static void setLoginFragment(BottomTransLoginView view, BottomTransLoginListener listener) {
        view.setListener(listener);
    }

    @BindingAdapter("likeAnimationListener")
    public static void likeAnimationListener(LikeAnimationLayout layout, LikeAnimationLayout.Listener listener) {
        layout.setListener(listener);
    }
}
