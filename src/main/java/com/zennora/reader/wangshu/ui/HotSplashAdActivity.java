/*
 * Shows the hot-start splash ad over the current screen and closes it on timeout, failure or
 * close. A three-second timer started in onCreate finishes the page unless onShow fires first, and
 * the ad callbacks stop that timer. When the ad is clicked and the page is paused for its target,
 * closing waits until the next resume, and finish disposes both timers.
 */
package com.zennora.reader.wangshu.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.kunminx.architecture.ui.state.State;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_ad.manager.SplashCacheManager;
import com.zennora.reader.wangshu.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import com.kunminx.architecture.ui.page.DataBindingConfig;

public class HotSplashAdActivity extends WsBaseActivity implements SplashCacheManager.SplashAdCacheListener {
    public HotSplashAdActivityStates states;

    public Disposable delayDisposable;
    public Disposable resumeDisposable;
    public final int splashDelayMillis = 3000;
    public volatile boolean adShown = false;
    public boolean adClicked;
    public boolean paused;


    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(HotSplashAdActivityStates.class);
    }

    @Override
    public String pageCode() {
        return "wkr325";
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
      return   new DataBindingConfig(R.layout.ws_activity_ad_splash, 146, states)
                .addBindingParam(73,this);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // 超时仍未展示广告则关闭页面
        delayDisposable = Observable.just(1)
                .delay(splashDelayMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDelayElapsed);
    }

    @Override
    public void onInput() {
        super.onInput();
    }

    private void onDelayElapsed(Integer t) throws Exception {
        if(!adShown){
            finishWithReport();
        }
    }

    public final void disposeTimers() {
        if (delayDisposable != null) {
            if (!delayDisposable.isDisposed()) {
                delayDisposable.dispose();
            }
            delayDisposable = null;
        }
    }

    public final void finishWithReport() {
        // Every close path in this class goes through here, so each one reports the same event
        // with extSourceId.
        NewStat.getInstance().reportEvent(extSourceId, null, null, "wkr27010847", System.currentTimeMillis(), null);
        finish();
    }


    @Override
    public void onOutput() {
        super.onOutput();
    }

    @Override
    public void onAdClose() {
        disposeTimers();
        // Worked case: a click sets adClicked, leaving for the landing page sets paused, so a
        // close then keeps the page open and onResume finishes it on return; any other close
        // finishes at once.
        if (!adClicked || !paused) {
            finishWithReport();
        }
    }

    @Override
    public void onAdClick() {
        disposeTimers();
        adClicked = true;
    }

    @Override
    public void onAdFailed(int code, String message) {
        disposeTimers();
        finishWithReport();
    }

    @Override
    public void onShow() {
        adShown = true;
        disposeTimers();
    }

    @Override
    public void onAdSuccess() {

    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // While canJump is false, it becomes true one second after a resume.
        Boolean closing = states.canJump.get();
        if (closing!=null && !closing) {
            resumeDisposable = Observable.just(1)
                    .delay(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onResumeDelayElapsed);
        }
        if (adClicked && paused) {
            finishWithReport();
        }
        // Cleared after the check, so the click-then-return case finishes the page only once.
        paused = false;
    }
    private void onResumeDelayElapsed(Integer t) throws Exception {
        states.canJump.set(true);
    }
    @Override
    public void finish() {
        // Disposing both timers here stops their callbacks from running after the page has started
        // finishing, and adClicked is reset.
        super.finish();
        disposeTimers();
        if(resumeDisposable != null) {
            if (!resumeDisposable.isDisposed()) {
                resumeDisposable.dispose();
            }
            resumeDisposable = null;
        }
        adClicked = false;
    }

    public static class HotSplashAdActivityStates extends StateHolder {
       /**
        * Starts false; onResumeDelayElapsed sets it to true and nothing in this class sets it
        * back.
        */
       public final State<Boolean> canJump = new State<>(false);
    }
}
