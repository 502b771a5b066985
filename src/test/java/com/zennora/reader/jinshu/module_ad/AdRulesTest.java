/*
 * Tests the ad module's rules when no ad fills. AdConfigHelper parses the server config JSON into
 * switches, cache limits and slot ids. The splash, reward, draw and banner managers read that
 * config, and each must report a single failure and keep no cache when nothing can be shown. The
 * config helper and the managers are singletons, so each test sets the config it needs first. The
 * main looper is idled for 10 seconds so the managers' posted callbacks and timeouts run.
 */
package com.zennora.reader.jinshu.module_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.base.callback.AdDrawListener;
import com.zennora.reader.jinshu.module_ad.manager.AdDrawCacheManager;
import com.zennora.reader.jinshu.module_ad.manager.BannerCacheManager;
import com.zennora.reader.jinshu.module_ad.manager.RewardCacheManager;
import com.zennora.reader.jinshu.module_ad.manager.SplashCacheManager;
import com.zennora.reader.jinshu.module_ad.plrs.RSSDKModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdRulesTest {

    @Before
    public void setUp() {
        // Both are initialised on the application again before each test, ahead of any config or
        // manager call.
        Utils.init(RuntimeEnvironment.getApplication());
        MMKVUtils.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void adSwitchesAndLimitsComeFromTheServerConfig() {
        AdConfigHelper config = AdConfigHelper.getInstance();
        // A null config turns everything off: the splash is disabled and the cache limit is 0.
        config.updateConfig(null);
        assertFalse(config.isSplashAdEnabled());
        assertEquals(0, config.getMaxCacheLimit("1"));

        // Scene 6 has its own cache limit of 4, while scene 8 is not listed and falls back to the
        // general cache_limit of 2. Scene "1" maps to code id g1.
        config.updateConfig("{\"ad_openscreen_info\":{\"cold_status\":1,\"hot_status\":0,\"hot_splash_interval_time\":30000},"
                + "\"ad_conf\":{\"cache_limit\":2,\"cache_scene_list\":[{\"scene\":6,\"scene_cache_limit\":4}]},"
                + "\"new_gromore_ad\":{\"on_off\":1,\"adx\":[{\"scene_id\":\"1\",\"code_id\":\"g1\"}]}}");
        assertTrue(config.isSplashAdEnabled());
        // cold_status 1 with hot_status 0 gives a splash that is enabled but not open.
        assertFalse(config.isSplashAdOpen());
        assertEquals(30000L, config.getHotSplashIntervalTime());
        assertEquals(4, config.getMaxCacheLimit("6"));
        assertEquals(2, config.getMaxCacheLimit("8"));
        assertEquals("g1", config.getHotSplashSlotId("1"));
        // Scene 8 has no slot config, which reads as an empty string rather than null.
        assertEquals("", config.getAdSlotConfig("8"));
    }

    @Test
    public void coldSplashWithoutFillGoesOnOnceAndNothingIsKept() {
        // The strategy is itself a JSON string inside the config, so its quotes are escaped twice,
        // once for Java and once for the outer JSON.
        AdConfigHelper.getInstance().updateConfig("{\"ad_openscreen_info\":{\"cold_status\":1},"
                + "\"fs_plus_default_strategy\":[{\"scene_id\":\"1\",\"strategy\":"
                + "\"{\\\"req_mode\\\":8,\\\"slots\\\":[{\\\"dsp_id\\\":10,\\\"pl_slot_id\\\":\\\"z1\\\",\\\"app_key\\\":\\\"k1\\\",\\\"ecpm\\\":10,\\\"priority\\\":1}]}\"}]}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        SplashCacheManager.SplashAdCacheListener listener = new SplashCacheManager.SplashAdCacheListener() {
            @Override
            public void onAdSuccess() {
                events.add("success");
            }

            @Override
            public void onAdFailed(int errorCode, String message) {
                events.add("failed");
            }

            @Override
            public void onAdClick() {
                events.add("click");
            }

            @Override
            public void onAdClose() {
                events.add("close");
            }

            @Override
            public void onShow() {
                events.add("show");
            }
        };
        // The Leyou slot fails (its SDK is not started yet); the page hears it once, and the load
        // timeout that follows adds nothing.
        SplashCacheManager.getInstance().loadColdSplash(new WeakReference<>(activity), new WeakReference<>(new FrameLayout(activity)), listener);
        // Ten seconds of main-looper time let every posted callback and the load timeout run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(List.of("failed"), events);
        // A failed load leaves no splash cached for the next request.
        assertFalse(SplashCacheManager.getInstance().hasCachedAd());
    }

    @Test
    public void rsSplashStartsTheMediationAndThenHearsItsNoFill() {
        // The config has the same shape as the previous test's, but with a different dsp_id, slot
        // and app key.
        AdConfigHelper.getInstance().updateConfig("{\"ad_openscreen_info\":{\"cold_status\":1},"
                + "\"fs_plus_default_strategy\":[{\"scene_id\":\"1\",\"strategy\":"
                + "\"{\\\"req_mode\\\":8,\\\"slots\\\":[{\\\"dsp_id\\\":6,\\\"pl_slot_id\\\":\\\"r1\\\",\\\"app_key\\\":\\\"rk\\\",\\\"ecpm\\\":10,\\\"priority\\\":1}]}\"}]}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        SplashCacheManager.SplashAdCacheListener listener = new SplashCacheManager.SplashAdCacheListener() {
            @Override
            public void onAdSuccess() {
                events.add("success");
            }

            @Override
            public void onAdFailed(int errorCode, String message) {
                events.add("failed");
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onShow() {
            }
        };
        // First request: the mediation is started with the slot's app key, and this request fails.
        SplashCacheManager.getInstance().loadColdSplash(new WeakReference<>(activity), new WeakReference<>(new FrameLayout(activity)), listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(RSSDKModule.isSdkInit());
        // The mediation takes its app id from the slot's app_key, rk.
        assertEquals("rk", EvvitraSDkManager.getInstance().getAppId());
        // Second request: it passes the mediation's checks and finds no source to fill it.
        SplashCacheManager.getInstance().loadColdSplash(new WeakReference<>(activity), new WeakReference<>(new FrameLayout(activity)), listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        // Each of the two requests produced exactly one failure and no success.
        assertEquals(List.of("failed", "failed"), events);
        assertFalse(SplashCacheManager.getInstance().hasCachedAd());
    }

    @SuppressWarnings("unchecked")
    private static <T> T recorder(Class<T> type, List<String> events) {
        // Each call on the proxy, including any Object method, records the method's name and
        // returns null. This suits listener methods that return void or an object, but a primitive
        // return would fail to unbox the null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            events.add(method.getName());
            return null;
        });
    }

    @Test
    public void rewardDrawAndBannerWithTheConfigHeldTakeTheirNoAdWay() {
        // A null config leaves no ad config, so each manager below is expected to take its no-ad
        // path.
        AdConfigHelper.getInstance().updateConfig(null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container is placed in the activity's content, so the draw ad gets a view inside a
        // window.
        activity.setContentView(container);
        List<String> reward = new ArrayList<>();
        List<String> draw = new ArrayList<>();
        List<String> banner = new ArrayList<>();

        // The reward unlock of a short drama: no video comes, the page hears one failure.
        RewardCacheManager.getInstance().showRewardAd("64", activity, null, recorder(RewardCacheManager.RewardListener.class, reward), true);
        // A draw ad between the list's videos: the page is told the load failed (and drops the item).
        AdDrawCacheManager.getInstance().loadAd("66", container, new HashMap<>(), recorder(AdDrawListener.class, draw));
        // The collection page's banner: nothing is cached.
        BannerCacheManager.getInstance().loadAd(new WeakReference<>(activity), "8", recorder(BannerCacheManager.AdCacheListener.class, banner));
        // Ten seconds of looper time let all three managers deliver their callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(List.of("onAdFailed"), reward);
        assertEquals(List.of("onAdLoadFail"), draw);
        assertEquals(List.of("onLoadFailed"), banner);
        // The failures also leave nothing cached for the reward scene 64 or the banner scene 8.
        assertFalse(RewardCacheManager.getInstance().hasCache("64"));
        assertFalse(BannerCacheManager.getInstance().hasCache("8"));
    }
}
