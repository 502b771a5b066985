package com.zennora.reader.jinshu.lib_common.ui;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.lib_common.data.bean.MainMallNotice;

import java.util.List;

/**
 * The base of the app's data-binding pages. onCreate fills the routed fields, asks the page for
 * its ViewModels (initViewModel) and its DataBindingConfig, inflates the layout through it and
 * binds the page's state and binding parameters; then onInitData (the intent's extras), onInput and onOutput run.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ViewModelProvider mActivityProvider;
    private ViewModelProvider mApplicationProvider;
    private ViewDataBinding mBinding;
    /** The source id the page reports its stats under. */
    public String extSourceId;

    public abstract void initViewModel();

    public abstract DataBindingConfig getDataBindingConfig();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        initViewModel();
        DataBindingConfig config = getDataBindingConfig();
        ViewDataBinding binding = DataBindingUtil.setContentView(this, config.getLayout());
        binding.setLifecycleOwner(this);
        binding.setVariable(config.getVmVariableId(), config.getStateViewModel());
        SparseArray<?> params = config.getBindingParams();
        for (int i = 0, length = params.size(); i < length; i++) {
            binding.setVariable(params.keyAt(i), params.valueAt(i));
        }
        mBinding = binding;
        onInitData();
        onInput();
        onOutput();
    }

    /** Hooks up the page's input: clicks, listeners. */
    public void onInput() {
    }

    /** Hooks up what the page shows from its requests and the bus. */
    public void onOutput() {
    }

    /** Loads the page's first data. */
    public void onInitData() {
    }

    /** The page's code in the stats; null where the page has none. */
    public String pageCode() {
        return null;
    }

    /** Whether this page's visits go into the page stats. */
    public boolean isAllowPageStat() {
        return true;
    }

    /** Whether the floating audio control may show on this page. */
    public boolean isEnableAudioControl() {
        return true;
    }

    /** Redraws the page in the current day/night mode. */
    public void refreshUIWithNightChange() {
    }

    /** The page's own step after the app switched to night mode: it redraws in the new mode. */
    public void openNightModel() {
        refreshUIWithNightChange();
    }

    /** The page's own step after the app switched to day mode. */
    public void closeNightModel() {
        refreshUIWithNightChange();
    }

    /** A child page asks the host to offer the reader-sex choice. */
    public void onSelectSexPopReq() {
    }

    /** A child page hands the host the book mall's notices to show. */
    public void onMainMallBanner(List<MainMallNotice> notices) {
    }

    /** A child page tells the host that the book mall scrolled. */
    public void onMainMallScroll() {
    }

    public ViewDataBinding getBinding() {
        return mBinding;
    }

    public <T extends ViewModel> T getActivityScopeViewModel(Class<T> modelClass) {
        if (mActivityProvider == null) {
            mActivityProvider = new ViewModelProvider(this);
        }
        return mActivityProvider.get(modelClass);
    }

    public <T extends ViewModel> T getApplicationScopeViewModel(Class<T> modelClass) {
        if (mApplicationProvider == null) {
            mApplicationProvider = new ViewModelProvider(ApplicationScope.STORE,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()));
        }
        return mApplicationProvider.get(modelClass);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
    }
}
