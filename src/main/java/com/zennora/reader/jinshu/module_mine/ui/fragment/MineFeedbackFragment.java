package com.zennora.reader.jinshu.module_mine.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_webview.BR;
import com.zennora.reader.jinshu.module_webview.WebViewFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;

public class MineFeedbackFragment extends WebViewFragment {

    /**
     * A null bundle leaves the arguments unset.
     */
    public static MineFeedbackFragment newInstance2(Bundle bundle) {
        MineFeedbackFragment fragment = new MineFeedbackFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        view.findViewById(R.id.iv_back_new).setOnClickListener(this::onBackClick);
        view.findViewById(R.id.iv_go).setOnClickListener(MineFeedbackFragment::openFeedbackPage);
    }

    private void onBackClick(View v) {
        getActivity().finish();
    }

    /**
     * Static, so it can be used as a click method reference. It opens the feedback URL through the
     * webview route instead of in this fragment.
     */
    public static void openFeedbackPage(View view) {
        String feedbackUrl = "https://static.example/module/feedBack.html";
        ARouter.getInstance().build("/webview/activity/main").withString("url", feedbackUrl).navigation();
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        WebViewStates states = getFragmentScopeViewModel(WebViewStates.class);
        // BR comes from module_webview, so BR.vm here is that module's binding id.
        return new DataBindingConfig(R.layout.mine_fragment_feedback, BR.vm, states);
    }
}
