/*
 * Shows one draw ad as a page in a parent's list and keeps the parent's list in step with it.
 * newInstance stores the slot's arguments, and onViewCreated makes the first
 * AdDrawCacheManager.loadAd request into adContainer with this fragment as the listener. Ad
 * callbacks switch the loading and adVisible states that the layout binds to. A failed load or
 * render, or a VIP user, makes the fragment ask a CollectionFragment parent to drop its slot. The
 * resumed, hidden, firstResume and skipLoad flags decide on each onResume or onHiddenChanged
 * whether the fragment reloads, removes itself or does nothing.
 */
package com.zennora.reader.wangshu.ui.fragment;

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
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.module_ad.base.callback.AdDrawListener;
import com.zennora.reader.jinshu.module_ad.manager.AdDrawCacheManager;
import com.zennora.reader.wangshu.R;

import java.util.HashMap;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;

/**
 * Full-screen draw-ad page placed in a parent's list at a given slot. Only a CollectionFragment
 * parent reacts to its skip and remove requests; any other parent ignores them.
 */
public class AdDrawFragment extends BaseFragment implements AdDrawListener {

    /**
     * Created in initViewModel; holds the loading, adVisible and countdown values written by the
     * ad callbacks and lifecycle methods.
     */
    public AdDrawFragmentStates states;
    public ClickProxy clickProxy;

    /**
     * Looked up in onViewCreated and passed as the target view to every loadAd call.
     */
    public FrameLayout adContainer;
    /**
     * Set by skipNextLoad. It stops one reload in onResume and is cleared only when onResume gets
     * past the VIP and first-resume checks.
     */
    public boolean skipLoad;
    /**
     * Set in onResume. onHiddenChanged acts only after this is true.
     */
    public boolean resumed = false;
    /**
     * Mirrors the last onHiddenChanged value, so that onResume does nothing while the page is
     * hidden.
     */
    public boolean hidden = false;
    /**
     * True until the first onResume that passes the VIP check. That resume keeps the ad already
     * requested in onViewCreated.
     */
    public boolean firstResume = true;

    /**
     * insertIndex is the slot number that the parent later receives in playNextAfter and
     * removeItem. The ids are sent with each ad request.
     */
    public static AdDrawFragment newInstance(int index, String adType, int insertIndex, String collectionId, String feedId) {
        Bundle bundle = new Bundle();
        bundle.putInt("content_position", index);
        bundle.putString("content_ad_source", adType);
        bundle.putInt("content_ad_draw_insert_index", insertIndex);
        bundle.putString("collection_id", collectionId);
        bundle.putString("feed_id", feedId);
        AdDrawFragment fragment = new AdDrawFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * clickProxy is created here, so this must run before initListener uses it.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.ws_fragment_ad_draw,
                146,
                states)
                .addBindingParam(73, this)
                .addBindingParam(25, (clickProxy = new ClickProxy()));
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(AdDrawFragmentStates.class);
    }

    @Override
    public void initListener() {
        super.initListener();

        // NoDoubleClickListener filters repeated taps before onNoDoubleClick runs.
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Ignores clicks that arrive after the fragment is detached or no longer alive.
                if (!isFragmentAlive() || !isAdded()) {
                    return;
                }

                if (v.getId() == R.id.tv_ad_draw_skip) {
                    if (getParentFragment() != null && getArguments() != null) {
                        if (getParentFragment() instanceof CollectionFragment) {
                            int insertIndex = getArguments().getInt("content_ad_draw_insert_index");
                            ((CollectionFragment) getParentFragment()).playNextAfter(insertIndex);
                        }
                    }
                }
            }
        });

    }

    /**
     * Frees the ad that AdDrawCacheManager cached under this fragment's ad source argument.
     */
    public void releaseCachedAd() {
        AdDrawCacheManager.getInstance().releaseAd(getArguments() == null ? "" : getArguments().getString("content_ad_source"));
    }

    /**
     * Lets the parent suppress the reload on the next onResume. The flag is consumed there.
     */
    public void skipNextLoad() {
        skipLoad = true;
    }

    /**
     * This, onRenderSuccess and onVideoAdStartPlay all clear loading and set adVisible.
     */
    @Override
    public void onAdShow(View view, int type) {
        states.loading.set(false);
        states.adVisible.set(true);
        LogUtils.d("AdDrawFragmentDrawOak", "onAdShow");
    }

    @Override
    public void onAdClicked(View view, int type) {
        LogUtils.d("AdDrawFragmentDrawOak", "onAdClicked");
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        states.loading.set(false);
        states.adVisible.set(true);
        LogUtils.d("AdDrawFragmentDrawOak", "onRenderSuccess");
    }

    @Override
    public void onRenderFail(int errorCode, String msg) {
        // Like a failed load, a failed render removes this slot from the parent's list.
        states.adVisible.set(true);
        LogUtils.d("AdDrawFragmentDrawOak", "onRenderFail");
        removeAdItem();
    }

    /**
     * Any load failure removes this slot from a CollectionFragment parent.
     */
    @Override
    public void onAdLoadFail(int errorCode, String msg) {
        removeAdItem();
    }

    @Override
    public void onClickRetry() {
        LogUtils.d("AdDrawFragmentDrawOak", "onClickRetry");
    }

    @Override
    public void onVideoLoad() {
        LogUtils.d("AdDrawFragmentDrawOak", "onVideoLoad");
    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
        LogUtils.d("AdDrawFragmentDrawOak", "onVideoError");
    }

    @Override
    public void onVideoAdStartPlay() {
        states.loading.set(false);
        states.adVisible.set(true);
        LogUtils.d("AdDrawFragmentDrawOak", "onVideoAdStartPlay");
    }

    @Override
    public void onVideoAdPaused() {
        LogUtils.d("AdDrawFragmentDrawOak", "onVideoAdPaused");
    }

    @Override
    public void onVideoAdContinuePlay() {
        states.adVisible.set(true);
        LogUtils.d("AdDrawFragmentDrawOak", "onVideoAdContinuePlay");
    }

    @Override
    public void onProgressUpdate(long current, long duration) {
    }

    @Override
    public void onVideoAdComplete() {
        LogUtils.d("AdDrawFragmentDrawOak", "onVideoAdComplete");
    }

    /**
     * When the page is shown again after it has resumed once, this repeats onResume's pager-input
     * and VIP checks but does not reload the ad.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (resumed && !hidden) {
            disableViewPagerInput();
            if (UserAccountUtils.isVip() || (getArguments() != null && "67".equals(getArguments().getString("content_ad_source")) && MMKVUtils.getInstance().getBoolean("mmkv_key_is_free_vip", false))) {
                removeAdItem();
            }
        }
    }

    /**
     * Acts only under a CollectionFragment parent and passes it this fragment's insert index.
     */
    public final void removeAdItem() {
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof CollectionFragment) {
                int insertIndex = getArguments().getInt("content_ad_draw_insert_index");
                ((CollectionFragment) getParentFragment()).removeItem(insertIndex);
            }
        }
    }

    /**
     * Posts false on the "common_main_activity_vp_input_enabled" bus channel each time this page
     * becomes visible.
     */
    public final void disableViewPagerInput() {
        LiveDataBus.get().with("common_main_activity_vp_input_enabled").postValue(false);
    }

    /**
     * The steps run in a fixed order: disable pager input, remove the slot for VIP users, skip the
     * first resume, then reload unless skipNextLoad was called.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (isFragmentAlive() && !hidden) {
            disableViewPagerInput();

            // This returns before firstResume is cleared, so a VIP removal leaves firstResume
            // true.
            if (UserAccountUtils.isVip() || (getArguments() != null && "67".equals(getArguments().getString("content_ad_source")) && MMKVUtils.getInstance().getBoolean("mmkv_key_is_free_vip", false))) {
                removeAdItem();
                return;
            }

            // The first resume keeps the ad requested in onViewCreated.
            if (firstResume) {
                firstResume = false;
                return;
            }

            // When skipLoad is set, no request is made, and the flag is reset on the line after
            // this block.
            if (!skipLoad) {
                states.loading.set(true);
                states.countdown.set(WsDefaultView.STATE_LOADING);

                // Built the same way as in onViewCreated. Empty ids are left out; for example,
                // collection id "12" with an empty feed id sends only collection_id.
                HashMap<String, String> requestMap = new HashMap<>();

                if (getArguments() != null) {
                    String collection_id = getArguments().getString("collection_id");
                    String feed_id = getArguments().getString("feed_id");

                    if (!TextUtils.isEmpty(collection_id)) {
                        requestMap.put("collection_id", collection_id);
                    }
                    if (!TextUtils.isEmpty(feed_id)) {
                        requestMap.put("feed_id", feed_id);
                    }

                    AdDrawCacheManager.getInstance().loadAd(getArguments().getString("content_ad_source"), adContainer, requestMap, this);
                } else {
                    // Without arguments there is no ad source to load, so the slot is removed
                    // instead.
                    removeAdItem();
                }
            }
            skipLoad = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the ad state whenever the page leaves the foreground. A later show or play
        // callback sets it back.
        states.adVisible.set(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Makes the first ad request as soon as the view exists. onResume then skips its first reload.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Searched in this fragment's own layout, not another page's.
        adContainer = view.findViewById(R.id.ad_draw_container);

        HashMap<String, String> requestMap = new HashMap<>();

        if (getArguments() != null) {
            String collection_id = getArguments().getString("collection_id");
            String feed_id = getArguments().getString("feed_id");

            if (!TextUtils.isEmpty(collection_id)) {
                requestMap.put("collection_id", collection_id);
            }
            if (!TextUtils.isEmpty(feed_id)) {
                requestMap.put("feed_id", feed_id);
            }
        }

        AdDrawCacheManager.getInstance().loadAd(getArguments().getString("content_ad_source"), adContainer, requestMap, this);
    }

    /**
     * Initially no ad is shown, nothing is loading, and countdown is WsDefaultView.STATE_LOADING.
     */
    public static class AdDrawFragmentStates extends StateHolder {

        public final State<Boolean> adVisible = new State<>(false);
        public final State<Boolean> loading = new State<>(false);
        public final State<Integer> countdown = new State<>(WsDefaultView.STATE_LOADING);
    }

}
