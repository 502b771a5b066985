package com.zennora.reader.jinshu.lib_common.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.lib_common.data.bean.DiversionTabLandBean;

/**
 * The base of the app's data-binding fragments. onCreate fills the routed fields and asks for the
 * page's ViewModels (initViewModel); onCreateView inflates the layout through the page's
 * DataBindingConfig and binds its state and binding parameters to the view's lifecycle.
 */
public abstract class BaseFragment extends Fragment {

    protected AppCompatActivity mActivity;
    private ViewModelProvider mFragmentProvider;
    private ViewModelProvider mActivityProvider;
    private ViewModelProvider mApplicationProvider;
    private ViewDataBinding mBinding;
    private boolean mFirstVisibleDone;
    /** The source id the page reports its stats under. */
    public String extSourceId;
    /** When the page was last shown (ms), 0 before. */
    public long pageShowTime;
    /** Off until the page turns it on; while on, the back key goes to onBackPressed. */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            onBackPressed();
        }
    };

    public abstract void initViewModel();

    public abstract DataBindingConfig getDataBindingConfig();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        initArguments();
        initViewModel();
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    /** Reads the page's arguments, once they are injected and before the view models. */
    public void initArguments() {
    }

    /** The back key while backPressedCallback is on. */
    public void onBackPressed() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DataBindingConfig config = getDataBindingConfig();
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, config.getLayout(), container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setVariable(config.getVmVariableId(), config.getStateViewModel());
        SparseArray<?> params = config.getBindingParams();
        for (int i = 0, length = params.size(); i < length; i++) {
            binding.setVariable(params.keyAt(i), params.valueAt(i));
        }
        mBinding = binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        loadTabs();
        initListener();
        initObserver();
        initData();
    }

    /** Sets up the page's views. */
    public void initView() {
    }

    /** Builds the page's tabs, where it has some. */
    public void loadTabs() {
    }

    /** Hooks up clicks and listeners. */
    public void initListener() {
    }

    /** Observes the page's requests and the bus. */
    public void initObserver() {
    }

    /** Loads the page's first data. */
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isPageHidden()) {
            dispatchPageVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isPageHidden()) {
            dispatchPageVisible();
        }
    }

    private void dispatchPageVisible() {
        pageShowTime = System.currentTimeMillis();
        if (!mFirstVisibleDone) {
            mFirstVisibleDone = true;
            onFirstVisible();
        }
        onPageVisible();
    }

    /** The first time the page is shown. */
    public void onFirstVisible() {
    }

    /** Each time the page is shown (resumed and not hidden). */
    public void onPageVisible() {
    }

    /** Each time the page goes out of sight, where the page tells it. */
    public void onPageInvisible() {
    }

    /** Whether the page can still be touched: added, its view bound, its activity not finishing. */
    public boolean isFragmentAlive() {
        return isAdded() && mBinding != null && mActivity != null && !mActivity.isFinishing();
    }

    /** Whether the page's view is on screen: added, not hidden, attached and shown. */
    public boolean isPageVisible() {
        return isVisible();
    }

    /** Whether the page is out of sight: hidden, or not resumed. */
    public boolean isPageHidden() {
        return isHidden() || !isResumed();
    }

    /** The page's code in the stats; null where the page has none. */
    public String getPageCode() {
        return null;
    }

    /** The app asks to land on the tab landBean names (the page passes it on where it holds tabs). */
    public void onDiversionTabLand(DiversionTabLandBean landBean) {
    }

    /** Redraws the page in the current day/night mode. */
    public void refreshUIWithNightChange() {
    }

    public ViewDataBinding getBinding() {
        return mBinding;
    }

    public <T extends ViewModel> T getFragmentScopeViewModel(Class<T> modelClass) {
        if (mFragmentProvider == null) {
            mFragmentProvider = new ViewModelProvider(this);
        }
        return mFragmentProvider.get(modelClass);
    }

    public <T extends ViewModel> T getActivityScopeViewModel(Class<T> modelClass) {
        if (mActivityProvider == null) {
            mActivityProvider = new ViewModelProvider(requireActivity());
        }
        return mActivityProvider.get(modelClass);
    }

    public <T extends ViewModel> T getApplicationScopeViewModel(Class<T> modelClass) {
        if (mApplicationProvider == null) {
            mApplicationProvider = new ViewModelProvider(ApplicationScope.STORE,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()));
        }
        return mApplicationProvider.get(modelClass);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
    }
}
