/*
 * Hosts a side landing page whose content is rebuilt on each resume from a JSON record saved in
 * MMKV. With no record it shows a default fragment. A record with source 2 loads the reader
 * container for the stored book, after which a click report is sent. onPause and onStop set the
 * landingShown state and the stopped flag. Bus events and an application-level flag decide whether
 * the next onResume loads content or only hides the landing.
 */
package com.zennora.reader.jinshu.module_main.ui.fragment;

import androidx.fragment.app.Fragment;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.bean.CommonLandSlideLocalBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.ui.WsDefaultFragment;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.module_main.BR;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.jinshu.module_main.ui.activity.MainActivity;

import org.json.JSONObject;

import java.util.List;

public class MainLandingContainerFragment extends BaseFragment {

    public LandingContainerStates states;

    /**
     * Set by onStop when the activity's page position is 1. The next onResume clears it and only
     * hides the landing.
     */
    public boolean stopped;

    /**
     * Updated from the pay-dismiss bus event. While false, onResume hides the landing without
     * loading anything.
     */
    public boolean landingEnabled = true;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.ws_fragment_slide_main_container,
                BR.vm, states);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(LandingContainerStates.class);
    }

    @Override
    public void initData() {
        super.initData();
        // All three observers follow the view lifecycle, so they stop when the view is destroyed.
        LiveDataBus.get()
                .with("common_main_land_container_child_change", Boolean.class)
                .observe(getViewLifecycleOwner(), this::clearChildFragments);

        LiveDataBus.get()
                .with("common_sync_main_land_background", Boolean.class)
                .observe(getViewLifecycleOwner(), this::updateBackgroundColor);

        LiveDataBus.get()
                .with("charge_main_land_fragment_pay_dismiss", Boolean.class)
                .observe(getViewLifecycleOwner(), this::setLandingEnabled);
    }

    /**
     * Removes every current child, each in its own transaction; the Boolean payload is not read.
     */
    private void clearChildFragments(Boolean resetBackground) {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            getChildFragmentManager()
                    .beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Stores a color resource id: black when the payload is true, otherwise the light grey.
     */
    private void updateBackgroundColor(Boolean dark) {
        if (dark) {
            states.backgroundColor.set(R.color.black);
        } else {
            states.backgroundColor.set(R.color.color_f6f6f6);
        }
    }

    private void setLandingEnabled(Boolean enabled) {
        this.landingEnabled = enabled;
    }

    public final void hideLanding() {
        states.landingShown.set(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Shows the landing while the page is paused, unless the application flag asks to keep the
        // current content.
        if (!ReaderApplication.getInstance().isLandFragmentPauseWithNotReLoadFragment()) {
            states.landingShown.set(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag works once: it is cleared here and this resume skips all reloading.
        if (ReaderApplication.getInstance().isLandFragmentPauseWithNotReLoadFragment()) {
            ReaderApplication.getInstance().setLandFragmentPauseWithNotReLoadFragment(false);
            return;
        }
        super.onResume();
        LogUtils.debug("tagReaderAdBannerConf", "on resume: " + stopped + " - ");
        // A resume that follows a qualifying stop only hides the landing and keeps the existing
        // child.
        if (stopped) {
            stopped = false;
            hideLanding();
            return;
        } else {
            if (!landingEnabled) {
                hideLanding();
                return;
            }
        }

        MMKVUtils.getInstance().putBoolean("mmkv_ws_is_landing_container", true);
        String landSlideDataStr = MMKVUtils.getInstance().getString("mmkv_common_key_detail_left_slide_data");
        // With no saved record, a default fragment replaces the container and the method returns
        // without calling hideLanding.
        if (StringUtils.isEmpty(landSlideDataStr)) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, WsDefaultFragment.newInstance())
                    .commitAllowingStateLoss();
            return;
        }
        // Clears old children before new content is placed, so a stale reader page does not stay
        // behind.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            getChildFragmentManager()
                    .beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        }
        CommonLandSlideLocalBean landSlideData = new Gson().fromJson(landSlideDataStr, CommonLandSlideLocalBean.class);
        // Source 1 loads nothing and falls through to hideLanding; only source 2 opens the reader
        // container.
        if (landSlideData.fromSource == 1) {
        } else if (landSlideData.fromSource == 2) {
            Fragment fragment = (Fragment) ARouter.getInstance().build("/reader/container").withInt("param_from", 2)
                    .withInt("book_id", (int) landSlideData.bookId).navigation();
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, fragment, "readBookFragment")
                    .commitAllowingStateLoss();

            // Builds the report extras. card_type is set only for book types 1 and 2, and a JSON
            // error drops the remaining keys while the report is still sent.
            JSONObject extend = new JSONObject();
            try {
                extend.put("book_id", landSlideData.bookId);
                extend.put("feed_id", landSlideData.feedId);
                if (landSlideData.bookType == 1) {
                    extend.put("card_type", 1);
                } else if (landSlideData.bookType == 2) {
                    extend.put("card_type", 2);
                }
                extend.put("type", 1);
            } catch (Exception e) {
            }
            NewStat.getInstance().reportClick(null, "wkr341",
                    "wkr34101", "wkr3410101", String.valueOf(landSlideData.feedId), System.currentTimeMillis(), extend);
        }
        hideLanding();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Defaults to 1, so stopped is also set when the activity is invalid, is not a
        // MainActivity, or the lookup throws. A MainActivity on page 0 leaves stopped unchanged.
        int viewPagerPosition = 1;
        try {
            if (isActivityValid()) {
                if (activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                    viewPagerPosition = mainActivity.getPagePosition();
                }
            }
        } catch (Throwable t) {

        }
        if (viewPagerPosition == 1) {
            stopped = true;
        }
        LogUtils.debug("tagReaderAdBannerConf", "on stop: " + stopped);
    }

    public static class LandingContainerStates extends StateHolder {

        public final State<Boolean> landingShown = new State<>(false);
        public final State<Integer> backgroundColor = new State<>(R.color.transparent);
    }

}
