package com.zennora.reader.jinshu.module_mine.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zennora.reader.jinshu.module_mine.R;

/**
 * Asks before unfollowing an author: confirm tells the listener to leave (unfollow), cancel that
 * the user stays; the listener closes the pop.
 */
public class AuthorUnFollowPop extends CenterPopupView {

    public interface Listener {
        void onLeave();

        void onLeftOut();
    }

    private final Listener listener;

    public AuthorUnFollowPop(@NonNull Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.mine_friend_confirm_view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(v -> listener.onLeftOut());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> listener.onLeave());
    }
}
