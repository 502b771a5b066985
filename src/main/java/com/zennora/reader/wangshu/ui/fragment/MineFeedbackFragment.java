/*
 * Shows a feedback screen as a web view page with its own layout. The back icon finishes the host
 * activity, and the go icon opens a fixed feedback page in the web view activity through the
 * router. The web view states come from an application-scoped holder, so they outlive this
 * fragment.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.zennora.reader.jinshu.module_webview.WebViewFragment;
import com.zennora.reader.wangshu.R;

import com.alibaba.android.arouter.launcher.ARouter;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class MineFeedbackFragment extends WebViewFragment {

    /**
     * A null bundle leaves the fragment with no arguments set.
     */
    public static MineFeedbackFragment newInstance(Bundle bundle) {
        MineFeedbackFragment fragment = new MineFeedbackFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        WebViewStates states = getApplicationScopeViewModel(WebViewStates.class);
        return new DataBindingConfig(R.layout.mine_fragment_feedback, 146, states);
    }

    @Override
    public void initViews(View root) {
        super.initViews(root);

        root.findViewById(R.id.iv_back_new).setOnClickListener(v -> onBackClicked(v));

        root.findViewById(R.id.iv_go).setOnClickListener(v -> openFeedbackPage(v));
    }

    private void onBackClicked(View view) {
        getActivity().finish();
    }

    /**
     * Static and independent of the clicked view, so it can be called without a fragment instance.
     */
    public static void openFeedbackPage(View view) {
        ARouter.getInstance()
                .build("/webview/activity/main")
                .withString("url", "https://static.reader.example/jin_prod_sc/module/feedBack.html")
                .navigation();
    }
}
