package com.zennora.reader.jinshu.lib_common.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The base of the app's pages that lay themselves out (view binding) instead of through a
 * DataBindingConfig: fills the routed fields before the page builds.
 */
public abstract class BaseBridgingActivity extends AppCompatActivity {
    /** The source id the page reports its stats under. */
    public String extSourceId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    private com.lxj.xpopup.core.BasePopupView mLoadingPopup;

    /** Shows the loading popup over the page while a request runs. */
    public void showLoading() {
        if (mLoadingPopup == null) {
            mLoadingPopup = new com.lxj.xpopup.XPopup.Builder(this).asLoading();
        }
        mLoadingPopup.show();
    }

    /** Closes the loading popup, if it shows. */
    public void dismissLoading() {
        if (mLoadingPopup != null) {
            mLoadingPopup.dismiss();
        }
    }

    /** Whether the floating audio control may show on this page. */
    public boolean isEnableAudioControl() {
        return true;
    }

    /** Redraws the page in the current day/night mode. */
    public void refreshUIWithNightChange() {
    }

    /** The page's code in the stats; null where the page has none. */
    public String pageCode() {
        return null;
    }
}
