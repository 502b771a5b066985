/*
 * Opens a web page by route path. It inflates webview_activity_common, bound to an activity-scoped
 * state holder, and adds a WebViewFragment built from the launching intent's extras.
 */
package com.zennora.reader.jinshu.module_webview;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;

/**
 * A web page screen: hosts a WebViewFragment in container_framelayout, handed the intent's extras
 * (url, title and title-bar options).
 */
@Route(path = "/webview/activity/main")
public class WebViewActivity extends BaseActivity {

    public WebViewActivityStates states;

    @Override
    public void initViewModel() {
        // Must run before getDataBindingConfig, which hands states to the binding under BR.state.
        states = getActivityScopeViewModel(WebViewActivityStates.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.webview_activity_common, BR.state, states);
    }

    @Override
    public void onInitData() {
        // The fragment is tagged with its class name. commitAllowingStateLoss lets the add go
        // through even after the activity's state was saved, though the transaction may then be
        // lost on restore.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container_framelayout, WebViewFragment.newInstance(getIntent().getExtras()), WebViewFragment.class.getName())
                .commitAllowingStateLoss();
    }

    public static class WebViewActivityStates extends StateHolder {
    }
}
