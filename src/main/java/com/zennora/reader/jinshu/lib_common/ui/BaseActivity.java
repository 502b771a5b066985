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

/**
 * The base of the app's data-binding pages. onCreate fills the routed fields, asks the page for
 * its ViewModels (initViewModel) and its DataBindingConfig, inflates the layout through it and
 * binds the page's state and binding parameters; then onInput, onOutput and onInitData run.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ViewModelProvider mActivityProvider;
    private ViewModelProvider mApplicationProvider;
    private ViewDataBinding mBinding;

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
        onInput();
        onOutput();
        onInitData();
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
