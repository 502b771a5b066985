/*
 * Feedback page at route "/main/activity/feedback". It replaces WebViewActivity's data step by
 * adding a MineFeedbackFragment to container_framelayout, with the "url" extra passed on in a
 * Bundle. When the intent carries no extras, nothing is added.
 */
package com.zennora.reader.wangshu.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.module_webview.WebViewActivity;
import com.zennora.reader.jinshu.module_webview.WebViewFragment;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.fragment.MineFeedbackFragment;

@Route(path = "/main/activity/feedback")
public class MineFeedbackActivity extends WebViewActivity {

    @Override
    public void onInitData() {
        // super.onInitData() is not called, so the parent's own data setup does not run for this
        // page.
        if (getIntent() != null && getIntent().getExtras() != null) {
            String url = getIntent().getExtras().getString("url");



            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            Bundle bundle = new Bundle();
            Fragment fragment = MineFeedbackFragment.newInstance(bundle);
            // The fragment is tagged with WebViewFragment's class name, so lookups by that tag
            // find it.
            transaction.add(R.id.container_framelayout, fragment, WebViewFragment.class.getName());
            bundle.putString("url", url);


            // Commits even after the state is saved; in that case the add can be lost when the
            // activity is restored.
            transaction.commitAllowingStateLoss();
        }
    }




}
