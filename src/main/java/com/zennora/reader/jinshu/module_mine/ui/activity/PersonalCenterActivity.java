/*
 * Hosts the person fragment from the "/main/fragment/person" route in the container, forwarding
 * every intent extra to it. It also owns the like animation overlay: the layout reports its
 * LikeAnimationLayout through onLikeLayoutReady, and doLikeAnimation plays the effect at the
 * centre of a tapped view. Night-mode changes are passed on to the hosted fragment.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.test.magictextview.like.factory.LikeProviderFactory;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NotchUtil;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/mine/container/personal")
public class PersonalCenterActivity extends BaseActivity implements LikeAnimationLayout.Listener {

    public PersonalCenterActivityState states;
    public LikeAnimationLayout likeLayout;

    @Override
    public String pageCode() {
        // Page code reported for this screen.
        return "wkr387";
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {

        // The activity itself is bound as the like listener, which is how onLikeLayoutReady
        // receives the overlay.
        return new DataBindingConfig(R.layout.mine_activity_personal, BR.viewModelVariable, states)
                .addBindingParam(BR.likeListener, this);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(PersonalCenterActivityState.class);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // getRootWindowInsets needs API 23 (M), and any failure in the notch check is swallowed so
        // that attaching never crashes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LogUtils.d("notchScreen", "onAttachedToWindow");
            try {
                NotchUtil.checkNotch(this, getWindow().getDecorView().getRootWindowInsets());
            } catch (Throwable ignored) {

            }
        }
    }

    @Override
    public void onInput() {
        super.onInput();

        // A fresh Bundle is always passed, empty when the intent has no extras, so the fragment
        // route never receives null arguments from here.
        Bundle bundle = new Bundle();
        if (null != getIntent() && null != getIntent().getExtras()) {
            bundle.putAll(getIntent().getExtras());
        }

        Fragment fragment = (Fragment) ARouter.getInstance().build("/main/fragment/person").with(bundle).navigation();

        // commitAllowingStateLoss lets the replace go through even after the state has been saved,
        // at the cost of that transaction being lost if the state is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onLikeLayoutReady(@NonNull LikeAnimationLayout layout) {
        likeLayout = layout;
        // The provider is set each time the layout reports ready, and the stored reference enables
        // doLikeAnimation.
        layout.setProvider(LikeProviderFactory.Companion.create(this));
    }


    @Override
    public void refreshUIWithNightChange() {

        // The cast assumes that the container always holds a BaseFragment, the type placed there
        // by onInput.
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if(null != fragment){
            fragment.refreshUIWithNightChange();
        }
    }

    /**
     * Does nothing while the activity is finishing or destroyed, or before the overlay is ready.
     */
    public void doLikeAnimation(@NonNull View view) {
        if (isFinishing()) {
            return;
        }
        if(isDestroyed()){
            return;
        }
        if(null == likeLayout){
            return;
        }

        int[] srcLocation = new int[2];
        int[] targetLocation = new int[2];
        view.getLocationOnScreen(srcLocation);
        likeLayout.getLocationOnScreen(targetLocation);

        // X stays in screen coordinates while Y is made relative to the overlay. A 40×60 view at
        // screen (100, 800) with the overlay at y 200 gives targetX 120 and targetY 630.
        int targetX = srcLocation[0] + view.getWidth() / 2;
        int targetY = srcLocation[1] - targetLocation[1] + view.getHeight() / 2;
        likeLayout.startLikeAnimation(targetX, targetY);
    }

    /**
     * Holds no fields and exists to satisfy the binding config's view-model variable.
     */
    public static class PersonalCenterActivityState extends StateHolder {

    }
}
