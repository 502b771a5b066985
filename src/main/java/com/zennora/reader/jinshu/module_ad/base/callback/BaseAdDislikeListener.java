package com.zennora.reader.jinshu.module_ad.base.callback;

/**
 * Choices an express ad offers besides its click: dislike (dismiss), remove ads by watching a
 * reward video, or open the membership page.
 */
public interface BaseAdDislikeListener {

    void onAdDislikeDismiss();

    void freeAdWithReward();

    void openPayMember();
}
