/*
 * Static forwarders to the HomePageApi provider at the home page route, each doing its own ARouter
 * lookup. Only getCurrentTabIndex and setPageChannel check whether the lookup found a provider. If
 * it did not, they fall back to 0 or do nothing.
 */
package com.zennora.reader.jinshu.lib_common.router.moduleApi;

import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;

import com.alibaba.android.arouter.launcher.ARouter;

public class HomePageApiUtil {
    public static void loadTabData(String tabKey, int channelKey, int page, int limit, RefreshCallback callback) {
        final HomePageApi homePageApi = (HomePageApi) ARouter.getInstance().build("/homePageModule/moduleApiImpl").navigation();
        homePageApi.loadTabData(tabKey, channelKey, page, limit, callback);
    }

    public static int getCurrentTabIndex(BaseFragment currentFragment) {
        final HomePageApi homePageApi = (HomePageApi) ARouter.getInstance().build("/homePageModule/moduleApiImpl").navigation();
        if (homePageApi != null) {
            return homePageApi.getCurrentTabIndex(currentFragment);
        }
        // Fallback when no provider is found: index 0, which a caller can't tell apart from the
        // first tab.
        return 0;
    }

    public static String getCurrentTabKey() {
        final HomePageApi homePageApi = (HomePageApi) ARouter.getInstance().build("/homePageModule/moduleApiImpl").navigation();
        return homePageApi.getCurrentTabKey();
    }

    public static void setPageChannel(int page, int channelKey) {
        final HomePageApi homePageApi = (HomePageApi) ARouter.getInstance().build("/homePageModule/moduleApiImpl").navigation();
        if (homePageApi != null) {
            // Skipped silently when no provider is found.
            homePageApi.setPageChannel(page, channelKey);
        }
    }

    public static void bindFragment(BaseFragment currentFragment) {
        final HomePageApi homePageApi = (HomePageApi) ARouter.getInstance().build("/homePageModule/moduleApiImpl").navigation();
        homePageApi.bindFragment(currentFragment);
    }

    /**
     * Same shape as CollectionApiUtil.RefreshCallback but a separate type, so one can't be passed
     * where the other is expected.
     */
    public interface RefreshCallback {
        void onRefreshStart();

        void onRefreshResult(Object collections);
    }
}
