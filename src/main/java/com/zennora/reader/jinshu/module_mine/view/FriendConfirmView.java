/*
 * An XPopup center popup on mine_friend_confirm_view that forwards its two button taps to one
 * OnConfirmListener, passing itself so the listener can dismiss it.
 */
package com.zennora.reader.jinshu.module_mine.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zennora.reader.jinshu.module_mine.R;

/**
 * Asks before unfollowing a user: cancel or confirm, each told to the listener, which closes the
 * popup.
 */
public class FriendConfirmView extends CenterPopupView {

    public interface OnConfirmListener {
        void onCancel(FriendConfirmView friendConfirmView);

        void onConfirm(FriendConfirmView friendConfirmView);
    }

    /**
     * May stay null; then both buttons do nothing and the popup stays open, since neither handler
     * dismisses it.
     */
    private OnConfirmListener onConfirmListener;

    public FriendConfirmView(@NonNull Context context) {
        super(context);
    }

    /**
     * The listener is read at tap time, so it can be set before or after the popup is shown.
     */
    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public int getImplLayoutId() {
        // XPopup inflates this layout into the center container.
        return R.layout.mine_friend_confirm_view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onCancel(this);
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(this);
            }
        });
    }
}
