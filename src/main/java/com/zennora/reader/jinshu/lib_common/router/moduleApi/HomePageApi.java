/*
 * Contract the home page module exposes through ARouter for loading tab data, reading the current
 * tab and binding a fragment; tab loading reports through HomePageApiUtil.RefreshCallback.
 */
package com.zennora.reader.jinshu.lib_common.router.moduleApi;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;

public interface HomePageApi extends IProvider {

    void loadTabData(String tabKey, int channelKey, int page, int limit, HomePageApiUtil.RefreshCallback callback);

    int getCurrentTabIndex(BaseFragment currentFragment);

    String getCurrentTabKey();

    void setPageChannel(int page, int channelKey);

    void bindFragment(BaseFragment currentFragment);

}
