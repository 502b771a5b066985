package com.zennora.reader.jinshu.module_mine.view;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Asks before unfollowing an author, as the friends list asks before unfollowing a user: confirm
 * tells the listener to leave (unfollow), cancel that the user stays; the listener closes the pop.
 */
public class AuthorUnFollowPop extends FriendConfirmView {

    public interface Listener {
        void onLeave();

        void onLeftOut();
    }

    public AuthorUnFollowPop(@NonNull Context context, Listener listener) {
        super(context);
        setOnConfirmListener(new OnConfirmListener() {
            @Override
            public void onCancel(FriendConfirmView friendConfirmView) {
                listener.onLeftOut();
            }

            @Override
            public void onConfirm(FriendConfirmView friendConfirmView) {
                listener.onLeave();
            }
        });
    }
}
