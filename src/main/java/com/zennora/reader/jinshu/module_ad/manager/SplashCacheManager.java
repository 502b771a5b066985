/*
 * Loads, keeps and shows the splash ad. One kept ad, the running requester, the load timer and the
 * current page's listener and container are shared; cachedAd, requester and loading change under
 * the instance lock, the rest without it. Both start paths first call cancelSplash, then take the
 * page; a fresh kept ad goes to showCached, which takes it out so each ad is shown once. A cold
 * start with no kept ad starts a timer and a request; whichever ends first decides through
 * stopLoadTimer's return, and a late ad is kept for the next start.
 */
package com.zennora.reader.jinshu.module_ad.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_ad.base.AdRequester;
import com.zennora.reader.jinshu.module_ad.base.DspPlatformHandle;
import com.zennora.reader.jinshu.module_ad.base.callback.SplashAdInteractionListener;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.config.SupportPlConfig;
import com.zennora.reader.jinshu.module_ad.data.bean.AdSlotConfig;
import com.zennora.reader.jinshu.module_ad.data.bean.LianSplashAd;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;
import com.zennora.reader.jinshu.module_ad.utils.CountDownTimerUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Loads, keeps and shows the splash ad (scene "1"). A cold start waits for a load at most the
 * load timeout; a hot start and a preload use the kept ad. Every failure, timeout or missing ad
 * reaches the page's listener as onAdFailed, so the page goes on.
 */
public class SplashCacheManager {
    /**
     * Used as the slot id of every splash request and to read its ab type status.
     */
    public static final String SPLASH_SCENE_ID = "1";
    /** How long a cold start waits for an ad when the config sets no splash timeout. */
    public static final long DEFAULT_LOAD_TIMEOUT = 3000L;
    /** A kept splash ad is shown within this time of loading, else dropped. */
    public static final long CACHE_VALID_TIME = 30 * 60 * 1000L;
    /**
     * Reported through onAdFailed when the cold-start timer fires before an ad arrives.
     */
    public static final int ERROR_TIMEOUT = 11050001;
    /**
     * Reported when a hot start or showCached finds no kept ad.
     */
    public static final int ERROR_NO_CACHE = 11050002;
    /**
     * Reported when no Activity or container is left to show into, and also for a request adapter
     * whose Activity is gone.
     */
    public static final int ERROR_NO_CONTAINER = 11050003;

    /** What the splash page hears of its splash ad. */
    public interface SplashAdCacheListener {
        void onAdSuccess();

        void onAdFailed(int errorCode, String message);

        void onAdClick();

        void onAdClose();

        void onShow();
    }

    /**
     * The outcome of one request: onLoaded gets the first complete result, onFailed gets a code
     * and the collected errors.
     */
    private interface LoadCallback {
        void onLoaded(LianSplashAd ad);

        void onFailed(int code, String message);
    }

    private static final SplashCacheManager INSTANCE = new SplashCacheManager();

    /**
     * At most one kept ad; keep destroys the one it replaces, hasCachedAd drops a stale one.
     */
    private LianSplashAd cachedAd;
    /**
     * The request in flight; finish and cancelSplash clear it, and finish only when it is still
     * the same object.
     */
    private AdRequester<LianSplashAd> requester;
    /**
     * Null when no timer runs; both a fired timer and stopLoadTimer set it to null.
     */
    private CountDownTimerUtils loadTimer;
    private SplashAdCacheListener listener;
    private WeakReference<ViewGroup> container;
    /**
     * True while a request is in flight, so preloadSplashAd does not start a second one.
     */
    private boolean loading;

    public static SplashCacheManager getInstance() {
        return INSTANCE;
    }

    /** A kept ad that is ready and young enough to show. */
    public synchronized boolean hasCachedAd() {
        if (cachedAd == null) {
            return false;
        }
        // An ad that is not ready or older than CACHE_VALID_TIME is destroyed and forgotten here,
        // so asking also cleans up; an ad loaded 31 minutes ago is 1,860,000 ms old and dropped.
        if (!cachedAd.isReady() || System.currentTimeMillis() - cachedAd.getCreateTime() > CACHE_VALID_TIME) {
            AdLogUtils.log("splash cache dropped: expired or not ready");
            cachedAd.destroy();
            cachedAd = null;
            return false;
        }
        return true;
    }

    /** Loads an ad for the next hot start, when none is kept or loading. */
    public void preloadSplashAd() {
        if (hasCachedAd() || loading) {
            return;
        }
        // No page is passed in, so the request uses whatever Activity is on top; with none it does
        // nothing.
        Activity activity = Utils.getTopActivity();
        if (activity == null) {
            return;
        }
        request(activity, new LoadCallback() {
            @Override
            public void onLoaded(LianSplashAd ad) {
                keep(ad);
            }

            @Override
            public void onFailed(int code, String message) {
                AdLogUtils.log("splash preload failed: " + code + " " + message);
            }
        });
    }

    /** Cold start: shows a kept ad, else loads one and shows it if it comes within the timeout. */
    public void loadColdSplash(WeakReference<Activity> activityRef, WeakReference<ViewGroup> containerRef, SplashAdCacheListener listener) {
        // Stops an older load and its timer and forgets the earlier page, which hears nothing
        // more, before taking the new page.
        cancelSplash();
        this.listener = listener;
        this.container = containerRef;
        if (hasCachedAd()) {
            showCached();
            return;
        }
        Activity activity = activityRef == null ? null : activityRef.get();
        // Falls back to the Activity behind the container when the weak Activity reference is
        // gone.
        if (activity == null) {
            activity = activityOf(containerRef == null ? null : containerRef.get());
        }
        if (activity == null) {
            fail(ERROR_NO_CONTAINER, "no activity for the splash ad");
            return;
        }
        // Started before the request so a result that comes back at once finds the timer running.
        startLoadTimer();
        request(activity, new LoadCallback() {
            @Override
            public void onLoaded(LianSplashAd ad) {
                if (!stopLoadTimer()) {
                    // Came after the timeout: kept for the next start.
                    keep(ad);
                    return;
                }
                keep(ad);
                // The page hears onAdSuccess before showCached takes the ad and shows it.
                SplashAdCacheListener current = SplashCacheManager.this.listener;
                if (current != null) {
                    current.onAdSuccess();
                }
                showCached();
            }

            @Override
            public void onFailed(int code, String message) {
                // After a timeout the page already heard onAdFailed, so a later failure is not
                // reported again.
                if (stopLoadTimer()) {
                    fail(code, message);
                }
            }
        });
    }

    /** Hot start: shows the kept ad, or fails at once. */
    public void loadHotSplash(WeakReference<ViewGroup> containerRef, SplashAdCacheListener listener) {
        cancelSplash();
        this.listener = listener;
        this.container = containerRef;
        if (hasCachedAd()) {
            SplashAdCacheListener current = this.listener;
            if (current != null) {
                current.onAdSuccess();
            }
            showCached();
        } else {
            fail(ERROR_NO_CACHE, "no splash ad kept");
        }
    }

    /** Stops a running load and forgets the page; a kept ad stays. */
    public void cancelSplash() {
        // Stops the timer first so it cannot fire fail for a page being dropped.
        stopLoadTimer();
        AdRequester<LianSplashAd> current;
        synchronized (this) {
            current = requester;
            requester = null;
            loading = false;
        }
        if (current != null) {
            // Marks the old requester called, the same mark its own handlers set before
            // delivering, which they do only while canCalled() holds; its resources are then
            // recycled.
            current.called();
            current.recycle();
        }
        listener = null;
        container = null;
    }

    /**
     * The replaced ad is destroyed only when it is a different object, so keeping the same ad
     * twice does not destroy it.
     */
    private synchronized void keep(LianSplashAd ad) {
        if (cachedAd != null && cachedAd != ad) {
            cachedAd.destroy();
        }
        cachedAd = ad;
    }

    private void fail(int code, String message) {
        AdLogUtils.log("splash failed: " + code + " " + message);
        SplashAdCacheListener current = listener;
        // Cleared before the call so the page hears one failure, and a listener set from within
        // onAdFailed is not wiped afterwards.
        listener = null;
        if (current != null) {
            current.onAdFailed(code, message);
        }
    }

    private void showCached() {
        // Taken out under the lock so a kept ad is shown at most once; with both ad and container
        // missing, ERROR_NO_CACHE is reported.
        LianSplashAd ad;
        synchronized (this) {
            ad = cachedAd;
            cachedAd = null;
        }
        ViewGroup group = container == null ? null : container.get();
        if (ad == null || group == null) {
            fail(ad == null ? ERROR_NO_CACHE : ERROR_NO_CONTAINER, ad == null ? "no splash ad kept" : "splash container gone");
            return;
        }
        // Captured now so this ad's events reach the page that asked, even after a later
        // cancelSplash or another page replaces listener.
        final SplashAdCacheListener pageListener = listener;
        ad.show(group, new SplashAdInteractionListener() {
            @Override
            public void onAdShow(View view, String sessionAdId) {
                if (pageListener != null) {
                    pageListener.onShow();
                }
            }

            @Override
            public void onAdClick() {
                if (pageListener != null) {
                    pageListener.onAdClick();
                }
            }

            @Override
            public void onAdClose(boolean isPlayCompletion) {
                // The shown ad is destroyed on close, and likewise on a show failure below, before
                // the page hears of it.
                ad.destroy();
                if (pageListener != null) {
                    pageListener.onAdClose();
                }
            }

            @Override
            public void onAdLoadFailed(String reqId, int code, String msg) {
                ad.destroy();
                if (pageListener != null) {
                    pageListener.onAdFailed(code, msg);
                }
            }
        });
    }

    private void startLoadTimer() {
        // Reads the hot splash timeout from the config for the cold-start wait; 0 or less falls
        // back to 3000 ms, while 5000 gives a 5000 ms wait.
        long timeout = AdConfigHelper.getInstance().getHotSplashTimeout();
        loadTimer = CountDownTimerUtils.create()
                .setMillisInFuture(timeout > 0 ? timeout : DEFAULT_LOAD_TIMEOUT)
                .setCountDownInterval(100L)
                .setOnFinishListener(tag -> {
                    // Nulled before failing so a later stopLoadTimer returns false and a late ad
                    // is kept rather than shown.
                    loadTimer = null;
                    fail(ERROR_TIMEOUT, "splash ad timeout");
                });
        loadTimer.start();
    }

    /** Stops the load timer; false when it was not running (already timed out or none). */
    private boolean stopLoadTimer() {
        // Returns true only once per timer: the first call cancels it and clears the field, so a
        // second call, or one after the timer fired, gets false.
        CountDownTimerUtils timer = loadTimer;
        loadTimer = null;
        if (timer == null || !timer.isRunning()) {
            return false;
        }
        timer.cancel();
        return true;
    }

    /**
     * Follows getBaseContext through ContextWrapper layers until an Activity; a null view or a
     * chain without one gives null.
     */
    private static Activity activityOf(View view) {
        Context context = view == null ? null : view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Builds a one-ad slot for the splash scene and a splash ReqInfo whose supported platforms
     * merge the slot's DSPs with the splash list, then runs an AdRequester on it.
     */
    private void request(Activity activity, LoadCallback callback) {
        AdSlotConfig adSlot = new AdSlotConfig.Builder()
                .setSlotId(SPLASH_SCENE_ID)
                .setAbTypeStatus(AdConfigHelper.getInstance().getAbTypeStatus(SPLASH_SCENE_ID))
                .setAdCount(1)
                .build();
        ReqInfo reqInfo = new ReqInfo(AdConstant.AdType.SPLASH.getId())
                .setAdSpaceInfo(adSlot)
                .setReqType(1)
                .setDisplayType(1)
                .setSupportPl(SupportPlConfig.mergeList(adSlot.getSupportDsps(), SupportPlConfig.getSupportSplashPl()));
        // The request holds the Activity weakly; configAdapter checks that it is still there and
        // not finishing before building a DSP adapter.
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        AdRequester<LianSplashAd> adRequester = new AdRequester<LianSplashAd>(reqInfo) {
            @Override
            public void configAdapter(ReqInfo info) {
                Activity current = activityRef.get();
                if (current != null && !current.isFinishing()) {
                    DspPlatformHandle.getInstance().buildSplashRequestAdapter(info, current, this);
                } else {
                    // A gone Activity fails that DSP with ERROR_NO_CONTAINER instead of building
                    // an adapter.
                    onRequestDspFailed(info, info.getDspId(), false, ERROR_NO_CONTAINER, "splash activity gone");
                }
            }

            @Override
            public void onHandleReqSerialParallelResult() {
                super.onHandleReqSerialParallelResult();
                // canCalled() is checked and called() set before delivering, the same pair
                // onRequestFailed uses, so this request reaches its callback only while
                // canCalled() holds.
                if (canCalled()) {
                    called();
                    List<LianSplashAd> results = getCompleteResults();
                    // finish runs before the callback so loading is already false when onLoaded or
                    // onFailed runs.
                    finish(this);
                    if (results == null || results.isEmpty()) {
                        // An empty or null result list is reported with code 11040001 and the
                        // collected errors.
                        callback.onFailed(11040001, getErrors());
                    } else {
                        callback.onLoaded(results.get(0));
                    }
                }
            }

            @Override
            public void onRequestFailed(int errCode, String errMsg) {
                super.onRequestFailed(errCode, errMsg);
                if (canCalled()) {
                    called();
                    finish(this);
                    callback.onFailed(errCode, getErrors());
                }
            }
        };
        // Set under the lock before request() so a result delivered during request() finds this
        // requester current in finish.
        synchronized (this) {
            requester = adRequester;
            loading = true;
        }
        adRequester.request();
    }

    /**
     * Clears the fields only for the current requester, so a stale request finishing after a newer
     * one began leaves the newer one in place.
     */
    private synchronized void finish(AdRequester<LianSplashAd> done) {
        if (requester == done) {
            requester = null;
            loading = false;
        }
    }
}
