package com.zennora.reader.wangshu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.data.bean.CommonLandSlideLocalBean;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.lib_common.utils.SwitchHostUtil;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_main.ui.fragment.RecommentFragment;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.databinding.WsFragmentRecommentBinding;
import com.zennora.reader.wangshu.ui.activity.CollectionActivity;
import com.zennora.reader.wangshu.ui.activity.MainActivity;
import com.zennora.reader.wangshu.ui.fragment.CollectionFragment;
import com.zennora.reader.wangshu.ui.fragment.MainLandingContainerFragment;
import com.zennora.reader.wangshu.view.PrivacyPolicyDialog;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The recommend feed (module_main's RecommentFragment, its pages wangshu's VideoPlayFragment at
 * /ws/recomment/video/play). Nothing in the program creates the feed: the test hosts it with
 * newInstance in an activity, and opens a page at its route.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RecommendFeedTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * The feed pages through the server's dramas; the page on screen is saved as the landing data,
     * so the next start's landing page shows the drama last shown. A page opened at its route shows
     * its drama, and a tap on it opens the drama's collection page.
     */
    @Test
    public void theFeedShowsTheServersDramasAndTheNextStartLandsOnTheLastOne() {
        RecommentFragment feed = host(RecommentFragment.newInstance(1, false));
        AppCompatActivity activity = (AppCompatActivity) feed.requireActivity();
        OnScreen.check(ScreenDriver.waitFor(activity, "The Jade Hairpin · 第1集 · 共15集"));
        assertEquals(504, landing().collectionId);
        List<RecommentContentBean> dramas = feed.adapter.getDataList();
        assertEquals(4, dramas.size());

        ((WsFragmentRecommentBinding) feed.getBinding()).viewPager.setCurrentItem(1, false);
        ScreenDriver.settle();
        RecommentContentBean second = dramas.get(1);
        ScreenDriver.waitFor(activity, second.collectionTitle + " · 第1集");
        assertEquals(second.collectionId, landing().collectionId);
        assertEquals(second.feedId, landing().feedId);

        // A page at its route, with the third drama: a tap on it opens that drama's collection page.
        RecommentContentBean third = dramas.get(2);
        Fragment page = (Fragment) ARouter.getInstance().build("/ws/recomment/video/play")
                .withString("homepage_content_bean", new Gson().toJson(third)).navigation();
        Activity pageHost = host(page).requireActivity();
        OnScreen.check(ScreenDriver.waitFor(pageHost, third.collectionTitle + " · 第1集"));
        OnScreen.check(pageHost.findViewById(com.zennora.reader.wangshu.R.id.cl_center_view_positive)).performClick();
        Intent opened = shadowOf(pageHost).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(third.collectionId, opened.getLongExtra("collection_id", 0));
        pageHost.finish();
        activity.finish();
        ScreenDriver.settle();

        // The page last resumed was the third: the next start lands on it.
        assertEquals(third.collectionId, landing().collectionId);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ApiServerRule.await(() -> ScreenDriver.find(splash.getWindow().getDecorView(), PrivacyPolicyDialog.class)).binding.tvAgree.performClick();
        Intent next = ScreenDriver.started(splash);
        // Having watched a drama, the user is sent none to open first: the landing page is what shows.
        ApiServerRule.await(() -> splash.isFinishing() ? Boolean.TRUE : null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ScreenDriver.settle();
        CollectionFragment landed = ApiServerRule.await(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MainLandingContainerFragment) {
                    Fragment child = fragment.getChildFragmentManager().findFragmentById(com.zennora.reader.wangshu.R.id.container);
                    return child instanceof CollectionFragment && child.getView() != null ? (CollectionFragment) child : null;
                }
            }
            return null;
        });
        assertEquals(third.collectionId, landed.requireArguments().getLong("collection_id"));
        ApiServerRule.await(() -> ScreenDriver.findText(landed.getView(), third.collectionTitle));
        ApiServerRule.await(() -> ScreenDriver.findText(landed.getView(), "共" + third.episodeTotalNumber + "集"));
        OnScreen.check(landed.requireView());
    }

    /** A scroll past an ad that is no longer in the feed leaves the pager where it is. */
    @Test
    public void aScrollPastAnAdNoLongerListedStaysOnThePage() {
        RecommentFragment feed = host(RecommentFragment.newInstance(1, false));
        ScreenDriver.waitFor(feed.requireActivity(), "The Jade Hairpin · 第1集 · 共15集");
        WsFragmentRecommentBinding binding = (WsFragmentRecommentBinding) feed.getBinding();
        binding.viewPager.setCurrentItem(2, false);
        ScreenDriver.settle();
        feed.scrollToAdDraw(1);
        binding.executePendingBindings();
        assertEquals(2, binding.viewPager.getCurrentItem());
    }

    /** A feed whose request fails shows the error page with its retry, and no drama. */
    @Test
    public void aFailedFeedRequestShowsTheErrorPage() {
        // The app's host setting points at a port where no server answers.
        SwitchHostUtil.INSTANCE.clearHostCache();
        SwitchHostUtil.INSTANCE.saveHosts("http://127.0.0.1:9/");
        RetrofitClient.reset();
        RecommentFragment feed = host(RecommentFragment.newInstance(1, false));
        WsDefaultView defaultView = ((WsFragmentRecommentBinding) feed.getBinding()).defaultView;
        ApiServerRule.await(() -> feed.states.pageState.get() == WsDefaultView.STATE_ERROR ? Boolean.TRUE : null);
        ScreenDriver.settle();
        OnScreen.check(defaultView);
        assertEquals(WsDefaultView.STATE_ERROR, defaultView.getState());
        assertEquals(0, feed.adapter.getItemCount());
        assertTrue(MMKVUtils.getInstance().getString("mmkv_common_key_detail_left_slide_data").contains("\"collectionId\":0"));
    }

    private static <T extends Fragment> T host(T page) {
        RouterManager.getInstance().init(RuntimeEnvironment.getApplication());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ScreenDriver.settle();
        return page;
    }

    private static CommonLandSlideLocalBean landing() {
        return new Gson().fromJson(MMKVUtils.getInstance().getString("mmkv_common_key_detail_left_slide_data"), CommonLandSlideLocalBean.class);
    }
}
