package com.zennora.reader.jinshu.module_push;

import android.content.Context;

/**
 * Stand-in for the push module's launcher badge (module_push is not in the tree; the push SDK
 * that counts and sets the badge can't be had). No push arrives here, so there is no badge to
 * set: refresh leaves the launcher icon as it is.
 */
public class RedBadge {

    public static void refresh(Context context) {
    }
}
