/*
 * Callback that hands the bottom-tab NavigationController to whoever sets it up.
 */
package com.zennora.reader.wangshu.utils;

import me.majiajie.pagerbottomtabstrip.NavigationController;

/**
 * 导航栏设置回调
 */
public interface OnNavigationControllerListener {
    void onNavigation(NavigationController navigationController);
}
