/*
 * Shows a strip of tag tabs loaded by the requester, and keeps the tab list, loading flag,
 * empty-page code and selected index in a fragment-scoped state holder. Load results arrive
 * through LiveData and update that holder and the adapter. A network-available bus event reloads
 * after a no-network failure. While resumed and not hidden, the page requests audio focus, may
 * mute the music stream by a stored preference, posts false on the
 * "common_main_activity_vp_input_enabled" bus key, and picks the tab whose id the parent passed in
 * its extras. Pausing or hiding calls restoreAudio, which undoes only the mute this page applied.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.kunminx.architecture.ui.state.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApiUtil;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.TagPageAdapter;
import com.zennora.reader.wangshu.data.bean.TagTabBean;
import com.zennora.reader.wangshu.domain.request.TagPageRequester;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class TagPageFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, WsDefaultView.OnDefaultPageClickCallback {
    public TagPageStates states;
    public TagPageAdapter adapter;
    /**
     * resumed and hidden together gate the audio switch: onHiddenChanged mutes or restores only
     * while resumed is true.
     */
    public boolean resumed;
    public boolean hidden;
    public boolean muteEnabled = false;
    /**
     * Starts at -1 and is replaced by the value under TAG_PAGE_TAG_ID_KEY in the parent's extras
     * when muteAudioForPage finds one.
     */
    public int tagId = -1;
    /**
     * Set true in handleTagResult when a loaded tab has tagId; the shown code never resets it.
     */
    public boolean tagFound = false;
    /**
     * Updated on every tab selection; onHiddenChanged uses it to find the child page to notify.
     */
    public int selectedTabPosition;
    public TagPageRequester requester;
    public ClickProxy clickProxy;
    public AudioManager audioManager;
    /**
     * Mute state of STREAM_MUSIC taken just before this page mutes it, so restoreAudio leaves a
     * stream the user had already muted alone. Below API M it is not refreshed and keeps its last
     * value, false at first.
     */
    public boolean wasStreamMuted = false;
    // Set while the page has taken the audio, so restoreAudio acts only after muteAudioForPage.
    private boolean pageAudioActive = false;


    public static class TagPageStates extends StateHolder {
        public final State<List<TagTabBean>> tabs = new State(new ArrayList());
        /**
         * Stays true after a failure with no tabs, which handleNetworkChange needs before it will
         * retry.
         */
        public final State<Boolean> loading = new State(true);
        // Empty-page state code: 1 load failed, 3 loading, 4 no network
        public final State<Integer> emptyState = new State(WsDefaultView.STATE_LOADING);
        /**
         * Index into tabs; set from tagId on the first successful load or when a requested id
         * arrives.
         */
        public final State<Integer> selectedIndex = new State(0);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Built here so the same instance is passed as a binding parameter and used by
        // handleTagResult.
        adapter = new TagPageAdapter(this);
        return new DataBindingConfig(R.layout.ws_fragment_tag_page, 146, states)
                .addBindingParam(25, clickProxy = new ClickProxy())
                .addBindingParam(5, adapter)
                .addBindingParam(125, TagPageFragment.this);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(TagPageStates.class);
        requester = getFragmentScopeViewModel(TagPageRequester.class);
    }

    @Override
    public void onRetryClick() {
        requester.loadTabs();
    }

    @Override
    public void initData() {
        requester.loadTabs();
        if (getContext() != null) {
            // muteAudioForPage and restoreAudio call audioManager without a null check, so they
            // rely on this having run with a context.
            audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        }
    }

    @Override
    public void initListener() {
        clickProxy.setOnClickListener(v -> onPageClick(v));
    }

    public static void onPageClick(View v) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // While paused, onPause has already restored the audio and onResume will decide again, so
        // only a resumed page switches here.
        if (resumed) {
            if (hidden) {
                restoreAudio();
            } else {
                muteAudioForPage();
            }
        }



        // Passes the hidden change to the current child page, found by the "f" + item id tag. The
        // bounds check skips this before any tabs are loaded.
        if (adapter != null) {
            if (selectedTabPosition >= 0 && selectedTabPosition < adapter.getItemCount()) {
                long itemId = adapter.getItemId(selectedTabPosition);

                String tag = "f" + itemId;
                Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
                if (fragment != null) {
                    fragment.onHiddenChanged(hidden);
                }
            }
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Called even if the page never muted; the pageAudioActive guard in restoreAudio makes
        // that a no-op for the stream.
        restoreAudio();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Mutes only when the page is both visible and not hidden, the same condition
        // onHiddenChanged tracks.
        if (isPageVisible() && !hidden) {
            muteAudioForPage();
            ReaderApiUtil.setForeground(true);
        }
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Recorded before the custom-view check, so a tab without a custom view still updates the
        // position.
        selectedTabPosition = tab.getPosition();
        if (tab.getCustomView() == null) return;
        TextView tvTabName = tab.getCustomView().findViewById(R.id.ws_tag_tv_tab_name);
        tvTabName.setTextColor(Color.WHITE);

        JSONObject data = new JSONObject();
        // Any exception, such as a position past the end of tabs, is swallowed and the click is
        // still reported with whatever fields were put.
        try {
            data.put("tag_id", states.tabs.get().get(tab.getPosition()).tabId);
            data.put("tag_name", states.tabs.get().get(tab.getPosition()).tabName);

        } catch (Exception exception) {}
        NewStat.getInstance().reportClick(null, getPageCode(), "wkr33601", "wkr3360101", null, System.currentTimeMillis(), data);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // The grey colour lookup needs a context, so a detached fragment leaves the text as it is.
        if (tab.getCustomView() == null || getContext() == null) return;
        TextView tvTabName = tab.getCustomView().findViewById(R.id.ws_tag_tv_tab_name);
        tvTabName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both observers use the view lifecycle owner, so they stop when the view is destroyed.
        observeData();
        requester.loadTabs();
    }

    public final void observeData() {
        requester.getTabsResult().observe(getViewLifecycleOwner(), listDataResult -> {
            handleTagResult(listDataResult);
        });
        LiveDataBus.get().with("common_is_net_work_available", Boolean.class).observe(this.getViewLifecycleOwner(), aBoolean -> {
            handleNetworkChange(aBoolean);
        });
    }

    private void handleNetworkChange(Boolean aBoolean) {
        // Retries only after a no-network failure. Example: an offline load with no tabs sets
        // emptyState 4 and loading true; when true arrives, state 3 is set and the tabs reload.
        // While already loading (3), nothing happens.
        if(states.emptyState.get() != WsDefaultView.STATE_LOADING){
            if(aBoolean){
                if(states.loading.get() && states.emptyState.get() == WsDefaultView.STATE_NO_NETWORK){
                    setLoadState(WsDefaultView.STATE_LOADING);
                    requester.loadTabs();
                }
            }
        }
    }

    private void handleTagResult(DataResult<List<TagTabBean>> listDataResult) {
        List<TagTabBean> data = listDataResult.getResult();
        // A failed status or a null list is treated the same way.
        if (!listDataResult.getResponseStatus().isSuccess() || data == null) {
            // 1. 无网络请求失败
            if(!NetworkUtils.isNetworkAvailable()){
                // Set before the branch below, which keeps 4 when no tabs were loaded before.
                states.emptyState.set(WsDefaultView.STATE_NO_NETWORK);
            }
            // 2. 异常情况或其他原因
            if (CollectionUtils.isEmpty(states.tabs.get())) {
                // With no tabs to show, setLoadState leaves loading true, so the empty view stays
                // and a later network event can retry.
                setLoadState(NetworkUtils.isNetworkAvailable() ? WsDefaultView.STATE_EMPTY : WsDefaultView.STATE_NO_NETWORK);
            } else {
                // Earlier tabs exist, so the page keeps showing them and only clears the loading
                // flag.
                clearLoadingFlag();
                adapter.setData(states.tabs.get());
                adapter.notifyItemRangeChanged(0, states.tabs.get().size());
            }
        } else { // 数据有效
            clearLoadingFlag();
            // tagFound records whether the requested tagId is among the loaded tabs. On the first
            // load the matching tab is also selected.
            boolean firstLoad = CollectionUtils.isEmpty(states.tabs.get());
            for (TagTabBean tab : data) {
                if (tab.tabId == this.tagId) {
                    this.tagFound = true;
                    if (firstLoad) {
                        states.selectedIndex.set(data.indexOf(tab));
                    }
                    break;
                }
            }

            // The adapter and states.tabs receive the same list. firstLoad was computed before
            // this set, so the next load no longer overrides the selection.
            adapter.setData(data);
            states.tabs.set(data);
            adapter.notifyItemRangeChanged(0, data.size());
        }
    }


    /**
     * Sets the empty-page code and marks loading. clearLoadingFlag changes only the flag and
     * leaves the code as it was.
     */
    public final void setLoadState(int state) {
        states.emptyState.set(state);
        states.loading.set(true);
    }

    public final void clearLoadingFlag() {
        states.loading.set(false);
    }


    @Override
    public String getPageCode() {
        return "wkr336";
    }

    public final void muteAudioForPage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API O and above, focus is requested with AUDIOFOCUS_GAIN; older versions skip the
            // request.
            AudioFocusRequest.Builder audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
            audioManager.requestAudioFocus(audioFocusRequest.build());
        }
        StatusBarStyleUtil.setStatusBarStyle(getActivity(), 2);
        LiveDataBus.get().with("common_main_activity_vp_input_enabled").postValue(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            wasStreamMuted = audioManager.isStreamMute(AudioManager.STREAM_MUSIC);
        }
        // Marks that this page now owns the audio state, which restoreAudio checks before
        // unmuting.
        pageAudioActive = true;
        // Reads with default true and writes true back, so an unset key is stored. restoreAudio,
        // which reads with default false, then sees the same value.
        muteEnabled = MMKVUtils.getInstance().getBoolean("mmvk_tag_page_is_mute", true);
        if(muteEnabled){
            MMKVUtils.getInstance().putBoolean("mmvk_tag_page_is_mute", true);
        }
        // Example: the stream was already muted, so wasStreamMuted is true; nothing is muted here
        // and restoreAudio will not unmute.
        if (!wasStreamMuted && muteEnabled) {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }

        if(getParentFragment()!=null){
            // The parent is cast to MainFragment. The requested id is removed after use, so later
            // resumes do not apply it again; it must be stored as an Integer for the cast.
            Object requestedTagId = ((MainFragment) getParentFragment()).extras.get("TAG_PAGE_TAG_ID_KEY");
            if(requestedTagId!=null){
                tagId = (int) requestedTagId;
                // If tabs have not loaded yet, the first load sets the index. There is no break, so
                // the last matching tab wins.
                for (TagTabBean tab : states.tabs.get()) {
                    if (tab.tabId == this.tagId) {
                        states.selectedIndex.set(states.tabs.get().indexOf(tab));
                    }
                }
                ((MainFragment) getParentFragment()).extras.remove("TAG_PAGE_TAG_ID_KEY");
            }

        }

    }

    /**
     * Unmutes only after muteAudioForPage, if the stream was not muted before it and the preference
     * is on, then gives up audio focus.
     */
    public final void restoreAudio() {
        muteEnabled = MMKVUtils.getInstance().getBoolean("mmvk_tag_page_is_mute", false);
        if (pageAudioActive && !wasStreamMuted && muteEnabled) {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
        pageAudioActive = false;
        // Focus is given up even when no request was made, for example below API O.
        audioManager.abandonAudioFocus(null);
    }

    @Override
    public void onSettingClick() {
        // Opens the system wireless settings from the default view's settings button.
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        startActivity(intent);
    }
}
