/*
 * Shows one full-page draw ad as a page inside a parent pager fragment, and takes the page back
 * out when the user should not see an ad or the ad fails. The arguments built by newInstance hold
 * the ad source, the page's insert index and the collection and feed ids. onViewCreated starts the
 * first load through AdDrawCacheManager into adContainer, and each later visible resume loads
 * again. The fragment is its own AdDrawListener, so the manager's callbacks drive the bound
 * loading and adVisible states. closeAdDraw and the skip button both give the insert index to
 * CollectionApiUtil, which acts on the parent fragment.
 */
package com.zennora.reader.jinshu.module_playlet.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kunminx.architecture.ui.state.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.CollectionApiUtil;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.module_ad.base.callback.AdDrawListener;
import com.zennora.reader.jinshu.module_ad.manager.AdDrawCacheManager;
import com.zennora.reader.jinshu.module_playlet.BR;
import com.zennora.reader.jinshu.module_playlet.R;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.HashMap;

public class AdDrawFragment extends BaseFragment implements AdDrawListener {

    public static final String TAG = "AdDrawFragmentDrawOak";
    public AdDrawFragmentStates states;
    public FrameLayout adContainer;
    public ClickProxy clickProxy;
    /**
     * Set to true on the first onResume and never cleared here; until then onHiddenChanged ignores
     * visibility changes and leaves the work to onResume.
     */
    public boolean resumed = false;
    /**
     * Mirrors the last onHiddenChanged value; onResume does nothing beyond setting resumed while
     * this is true.
     */
    public boolean hidden = false;
    /**
     * The first resume after creation must not load, because onViewCreated has just started a
     * load; that resume only clears this flag.
     */
    public boolean firstResume = true;
    /**
     * A one-shot flag: skipNextAdLoad sets it and the next resume that would otherwise load clears
     * it and returns.
     */
    public boolean adLoadSkipped; // 跳过广告加载标志

    /**
     * 创建实例
     */
    public static AdDrawFragment newInstance(int position, String adType, int index, String collectionId, String feedId) {
        // These keys are read back by onResume, onViewCreated, releaseAd and closeAdDraw;
        // content_ad_draw_insert_index is the page index the parent is asked to remove.
        Bundle bundle = new Bundle();
        bundle.putInt("content_position", position);
        bundle.putString("content_ad_source", adType);
        bundle.putInt("content_ad_draw_insert_index", index);
        bundle.putString("collection_id", collectionId);
        bundle.putString("feed_id", feedId);

        AdDrawFragment fragment = new AdDrawFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // clickProxy is created while this config is built, and initClickListeners dereferences
        // it, so it depends on this method having run first; states must already be set by
        // initViewModel.
        return new DataBindingConfig(R.layout.playlet_fragment_ad_draw, BR.vm, states)
                .addBindingParam(BR.page, this).addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        // Fragment scope gives each ad page its own loading, visibility and countdown state.
        states = getFragmentScopeViewModel(AdDrawFragmentStates.class);
    }

    @Override
    public void initObserver() {
        super.initObserver();
    }

    @Override
    public void initClickListeners() {
        super.initClickListeners();
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                if (!isPageActive()) {
                    return;
                }

                if (!isAdded()) {
                    return;
                }

                int viewId = v.getId();
                if (viewId == R.id.tv_ad_draw_skip) {
                    if (getParentFragment() != null && getArguments() != null) {
                        // The skip button removes the page through skipAdDrawPage, while
                        // closeAdDraw uses removeAdDrawPage; both take the same insert index.
                        int removeIndex = getArguments().getInt("content_ad_draw_insert_index");
                        CollectionApiUtil.skipAdDrawPage(getParentFragment(), removeIndex);
                    }
                }
            }
        });
    }

    @Override
    public void onAdClicked(View view, int type) {
        LogUtils.d(TAG, "onAdClicked");
    }

    @Override
    public void onAdLoadFail(int code, String message) {
        // A failed load removes the whole page from the parent instead of leaving an empty one.
        closeAdDraw();
    }

    @Override
    public void onAdShow(View view, int type) {
        // 显示广告
        states.loading.set(false);
        states.adVisible.set(true);
        LogUtils.d(TAG, "onAdShow");
    }

    @Override
    public void onClickRetry() {
        LogUtils.d(TAG, "onClickRetry");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored so that onResume can tell whether the page is on screen.
        this.hidden = hidden;
        if (resumed) {
            if (!hidden) {
                disableViewPagerInput();
                // The page is closed for VIP users, or when the ad source is "67" and the stored
                // free-VIP flag is true; a missing key reads as false.
                if (UserAccountUtils.isVip() ||
                        (getArguments() != null && "67".equals(getArguments().getString("content_ad_source"))
                                && MMKVUtils.getInstance().getBoolean("mmkv_key_is_free_vip", false))) {
                    closeAdDraw();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the ad while paused; the next resume shows loading again until a callback makes
        // the ad visible.
        states.adVisible.set(false);
    }

    @Override
    public void onProgressUpdate(long position, long duration) {
    }

    @Override
    public void onRenderFail(int code, String message) {
        // The ad is marked visible and then the page is removed.
        states.adVisible.set(true);
        LogUtils.d(TAG, "onRenderFail");
        closeAdDraw();
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        states.loading.set(false);
        states.adVisible.set(true);
        LogUtils.d(TAG, "onRenderSuccess");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before the active check so that onHiddenChanged starts handling visibility even if
        // this resume returns early.
        resumed = true;
        if (!isPageActive()) {
            return;
        }
        if (!hidden) {
            // Every visible resume posts this again, and nothing in this class posts true.
            disableViewPagerInput();
            if (UserAccountUtils.isVip() ||
                    (getArguments() != null && "67".equals(getArguments().getString("content_ad_source"))
                            && MMKVUtils.getInstance().getBoolean("mmkv_key_is_free_vip", false))) {
                closeAdDraw();
            } else {
                if (firstResume) {
                    firstResume = false;
                    return;
                }
                // 检查是否跳过广告加载
                if (adLoadSkipped) {
                    adLoadSkipped = false; // 重置标志
                    return;
                }
                // Each reload starts from loading true and a countdown of 3; onAdShow,
                // onRenderSuccess and onVideoAdStartPlay turn loading back off.
                states.loading.set(true);
                states.countdown.set(3);
                HashMap<String, String> extParams = new HashMap<>();
                if (getArguments() != null) {
                    // 获取合集与剧集参数值
                    String collectionId = getArguments().getString("collection_id");
                    String feedId = getArguments().getString("feed_id");

                    // 只有当collectionId不为空时才放入extParams
                    if (!TextUtils.isEmpty(collectionId)) {
                        extParams.put("collection_id", collectionId);
                    }

                    if (!TextUtils.isEmpty(feedId)) {
                        extParams.put("feed_id", feedId);
                    }

                    AdDrawCacheManager.getInstance().loadAd(getArguments().getString("content_ad_source"), adContainer, extParams, this);
                } else {
                    closeAdDraw();
                }
            }
        }
    }

    @Override
    public void onVideoAdComplete() {
        LogUtils.d(TAG, "onVideoAdComplete");
    }

    @Override
    public void onVideoAdContinuePlay() {
        states.adVisible.set(true);
        LogUtils.d(TAG, "onVideoAdContinuePlay");
    }

    @Override
    public void onVideoAdPaused() {
        LogUtils.d(TAG, "onVideoAdPaused");
    }

    @Override
    public void onVideoAdStartPlay() {
        states.loading.set(false);
        states.adVisible.set(true);
        LogUtils.d(TAG, "onVideoAdStartPlay");
    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
        LogUtils.d(TAG, "onVideoError");
    }

    @Override
    public void onVideoLoad() {
        LogUtils.d(TAG, "onVideoLoad");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 通过本页布局查找广告容器
        adContainer = view.findViewById(R.id.ad_draw_container);

        // Built the same way as in onResume; this is the only load for the first showing, since
        // the first resume returns without loading.
        HashMap<String, String> extParams = new HashMap<>();
        if (getArguments() != null) {

            // 获取合集与剧集参数值
            String collectionId = getArguments().getString("collection_id");
            String feedId = getArguments().getString("feed_id");

            // 只有当collectionId不为空时才放入extParams
            if (!TextUtils.isEmpty(collectionId)) {
                extParams.put("collection_id", collectionId);
            }

            // 只有当feedId不为空时才放入extParams
            if (!TextUtils.isEmpty(feedId)) {
                extParams.put("feed_id", feedId);
            }
        }
        AdDrawCacheManager.getInstance().loadAd(getArguments().getString("content_ad_source"), adContainer, extParams, this);
    }

    /**
     * Releases the manager's ad for this page's source; with no arguments an empty source is
     * passed.
     */
    public void releaseAd() {
        if (getArguments() == null) {
            AdDrawCacheManager.getInstance().releaseAd("");
        } else {
            AdDrawCacheManager.getInstance().releaseAd(getArguments().getString("content_ad_source"));
        }
    }

    public void skipNextAdLoad() {
        adLoadSkipped = true;
    }

    public final void closeAdDraw() {
        // Without a parent fragment nothing happens and the page stays.
        if (getParentFragment() != null) {
            int removeIndex = getArguments().getInt("content_ad_draw_insert_index");
            CollectionApiUtil.removeAdDrawPage(getParentFragment(), removeIndex);
        }
    }

    public final void disableViewPagerInput() {
        // The key names the main activity's view pager input flag.
        LiveDataBus.get().with("common_main_activity_vp_input_enabled").postValue(false);
    }

    /**
     * The layout binds to these through BR.vm; countdown is reset to 3 on each reload.
     */
    public static class AdDrawFragmentStates extends StateHolder {
        public final State<Boolean> adVisible = new State<>(false);
        public final State<Boolean> loading = new State<>(false);
        public final State<Integer> countdown = new State<>(3);
    }
}
