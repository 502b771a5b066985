/*
 * MainFragment hosts the home screen: it builds a top tab list from its arguments, or else the
 * MMKV cache, or else a bundled asset JSON, and hands that list to the state holder and the pager
 * adapter that the layout binds. Tab selection restyles each tab's custom view and records the
 * position in a static field. On the first visible resume it may show a "continue" card for the
 * content type stored as the last focus tab, and an RxJava timer in the shared disposable hides
 * that card after six seconds. A benefit floating window from EasyFloat is shown or dismissed on
 * resume, on hide changes and on LiveDataBus page events. getDataBindingConfig creates
 * pagerAdapter and clickProxy, which initData and initListener later use, and it passes states to
 * the layout, so states must already be set when it runs.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.kunminx.architecture.ui.state.State;
import com.lzf.easyfloat.enums.SidePattern;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.DiversionTabLandBean;
import com.zennora.reader.jinshu.lib_common.data.bean.FloatStatusBean;
import com.zennora.reader.jinshu.lib_common.data.bean.GoldCoinBean;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderReadingAudio;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderReadingBook;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderReadingComic;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderReadingStory;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.JumpLoginInterceptor;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.AssetsJsonUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.GrayUtil;
import com.zennora.reader.jinshu.lib_common.utils.ImageUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.SimpleCache;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.MainPagerAdapter;
import com.zennora.reader.wangshu.data.bean.MainTabBean;
import com.zennora.reader.wangshu.data.bean.WsLandSlideLocalBean;
import com.zennora.reader.wangshu.ui.activity.CollectionActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.lzf.easyfloat.EasyFloat;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import com.alibaba.android.arouter.launcher.ARouter;

import com.google.gson.reflect.TypeToken;

public class MainFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, OnBannerListener<String> {


    public static final String TAG = MainFragment.class.getName();
    /**
     * Looked up from the window's root view in onViewCreated, so it stays null before that; every
     * use checks for null first.
     */
    public Banner banner;
    public MainPagerAdapter pagerAdapter;
    public MainFragmentStates states;
    public ClickProxy clickProxy;
    /**
     * Found in onViewCreated only so the grayscale setting can be applied to it.
     */
    public View continueView;
    /**
     * This field and the three after it are assigned in initFloatView when EasyFloat inflates the
     * float layout, so they are null until the float has shown once; updateFloatStatus and
     * updateCoinInfo check for this.
     */
    public RelativeLayout floatRoot;
    public ImageView floatClose;
    public TextView tvCoinNum;
    public TextView tvInfo;
    /**
     * Read from the "ext_source_id" argument in initData and passed as the first argument to most
     * stat reports.
     */
    public String sourceId;
    /**
     * Replaced in initData; switchToTab walks it, so switchToTab needs initData to have run first.
     */
    public List<MainTabBean> tabs;
    /**
     * Gson JSON of the tab list, written by newInstance and parsed in initData.
     */
    public String topTabBeanJson;
    /**
     * Static, so all instances share one value and it outlives a single fragment; it stays -1
     * until the first onTabSelected, and both the rank click and onHiddenChanged read it.
     */
    public static int currentTabPosition = -1;
    /**
     * A selected tab's text animates from normalScale to this factor; for example, 16sp text ends
     * up looking like 22sp (16 × 1.375).
     */
    public final float selectedScale = 1.375f;
    public final float normalScale = 1f;
    /**
     * Holds only the newest continue-card timer. Each showContinue method disposes the old timer
     * before it starts a new one, and onDestroy disposes the last one.
     */
    public Disposable disposable;
    /**
     * Makes onResume pick and show a continue card only once per fragment instance.
     */
    public boolean firstResume = true;
    /**
     * switchToTab merges caller params into this map; a key that is added again overwrites the
     * earlier value.
     */
    public final ConcurrentHashMap<String, Object> extras = new ConcurrentHashMap<>();
    /**
     * Loaded from MMKV in initData, where -1 is treated as no stored focus. It picks which
     * continue card onResume shows and which screen a click on the card opens.
     */
    public int lastFocusTab = -1;
    /**
     * Mirrors the last onHiddenChanged value; while it is true, onResume returns before it touches
     * the float or the card.
     */
    public boolean hidden = false;


    /**
     * Uses reflection to find the field mTvStrictModeTip declared two class levels above the
     * runtime class, and hides the TextView it holds. If the field is missing or can't be read,
     * the exception is swallowed and the binding is returned unchanged.
     */
    @Override
    public ViewDataBinding getBinding() {
        ViewDataBinding viewDataBinding = super.getBinding();
        try {
            //移除严苛模式禁止提示
            Field mTvStrictModeTip = this.getClass().getSuperclass().getSuperclass().getDeclaredField("mTvStrictModeTip");
            mTvStrictModeTip.setAccessible(true);
            TextView textView = (TextView) mTvStrictModeTip.get(this);
            if (null != textView) {
                textView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        return viewDataBinding;
    }

    /**
     * Creates the pager adapter here, so pagerAdapter is null until the binding is configured. The
     * integers are binding variable ids: they pair layout variables with the state holder, this
     * fragment (registered under three ids because it is both the tab listener and the banner
     * listener), a fresh page callback, the click proxy and the adapter.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        pagerAdapter = new MainPagerAdapter(this);
        return new DataBindingConfig(R.layout.ws_fragment_main_fragment, 146, states)
                .addBindingParam(141, this)
                .addBindingParam(91, new OnPageChangeCallbackListener())
                .addBindingParam(25, clickProxy = new ClickProxy())
                .addBindingParam(5, pagerAdapter)
                .addBindingParam(38, this)
                .addBindingParam(9, this);
    }

    /**
     * The state holder is fragment-scoped, so it lives only as long as this fragment.
     */
    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(MainFragmentStates.class);
    }

    /**
     * Stores the tab list as Gson JSON; a null list becomes the text "null", which initData parses
     * back to null and then falls through to the cache.
     */
    public static MainFragment newInstance(String sourceId, List<MainTabBean> tabBeans) {
        MainFragment mainFragment = new MainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ext_source_id", sourceId);
        bundle.putString("main_top_tab_bean", new Gson().toJson(tabBeans));
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    /**
     * Reports the click with the tapped banner word as key_words, then opens the search screen
     * with that word as its hint.
     */
    @Override
    public void OnBannerClick(String data, int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key_words", data);
        } catch (Exception e) {

        }
        NewStat.getInstance().reportClick(null,
                "wkr337",
                "wkr337017",
                "wkr33701701"
                , null, System.currentTimeMillis(), jsonObject);
        ARouter.getInstance().build("/search/main/container")
                .withString("hint_key", data)
                .navigation();
    }

    /**
     * Observable UI state read by the data-bound layout. selectedPosition stays -1 until
     * switchToTab or onDiversionTabLand sets it; the continue card is driven by continueVisible,
     * coverUrl, titleText, progressText, actionText and continueTitleVisible.
     */
    public static class MainFragmentStates extends StateHolder {
        public final State<List<MainTabBean>> tabList = new State<>(new ArrayList<>());
        public final State<Integer> selectedTabIndex = new State<>(3);
        public final State<Boolean> bannerEnabled = new State<>(true);
        public final State<Boolean> tabVisible = new State<>(true);
        public final State<Float> tabScale = new State<>(1.0f);
        public final State<Boolean> continueVisible = new State<>(false);
        public final State<String> coverUrl = new State<>("");
        public final State<String> progressText = new State<>("");
        public final State<String> titleText = new State<>("");
        public final State<String> actionText = new State<>("");
        public final State<Boolean> continueTitleVisible = new State<>(false);
        public final State<Integer> selectedPosition = new State<>(-1);
        public final State<Boolean> hotSearchVisible = new State<>(false);
        public final State<List<String>> hotSearchWords = new State<>(new ArrayList<>());
        public final State<Boolean> hotSearchEnabled = new State<>(true);
        public final State<String> hotSearchHint = new State<>("");

        public MainFragmentStates() {
            super();
        }
    }

    /**
     * Each override only calls super, so page changes do no extra work here; the current position
     * is tracked through onTabSelected instead.
     */
    public static class OnPageChangeCallbackListener extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
        }
    }

    /**
     * One NoDoubleClickListener on the click proxy serves every bound clickable view and branches
     * on the view id; nothing happens once the fragment is no longer alive.
     */
    @Override
    public void initListener() {
        super.initListener();
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                int id = view.getId();
                if (!isFragmentAlive()) {
                    return;
                }
                // A tap on the card opens whatever lastFocusTab names: 19 opens the book, 25 the
                // collection, 33 the story and 36 the comic. Any other value, 26 included (which
                // resumes audio instead of showing a card), does nothing.
                if (id == R.id.continue_tv || id == R.id.continue_view) {
                    switch (lastFocusTab) {
                        case 19:
                            openReadingBook();
                            break;
                        case 25:
                            openCollection();
                            break;
                        case 33:
                            openReadingStory();
                            break;
                        case 36:
                            openReadingComic();
                            break;
                    }
                } else if (id == R.id.close_iv) {
                    // Hides the card and leaves its timer running; when the timer fires it finds
                    // the card hidden and does nothing.
                    states.continueVisible.set(false);
                } else if (id == R.id.tv_mian_top_search) {
                    // The top search bar reports with an empty key_words and opens search with no
                    // hint, unlike OnBannerClick, which passes the word along.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("key_words", "");
                    } catch (Exception e) {

                    }
                    NewStat.getInstance().reportClick(null,
                            "wkr337",
                            "wkr337017",
                            "wkr33701701"
                            , null, System.currentTimeMillis(), jsonObject);
                    ARouter.getInstance().build("/search/main/container").navigation();
                } else if (id == R.id.continue_pop_close) {
                    // Same result as close_iv, but it first checks that the fragment is alive and
                    // added and that the card is showing.
                    if (isFragmentAlive() && isAdded() && Boolean.TRUE.equals(states.continueVisible.get())) {
                        states.continueVisible.set(false);
                    }
                } else if (id == R.id.tv_mian_top_jinshu_rank) {
                    NewStat.getInstance().reportClick(null,
                            "wkr337",
                            "wkr337017",
                            "wkr33701702"
                            , null, System.currentTimeMillis(), null);
                    // With a non-empty list and currentTabPosition in range the rank screen opens on
                    // the tabId at currentTabPosition; otherwise it opens without a channel.
                    List<MainTabBean> list = states.tabList.get();
                    if (CollectionUtils.isNotEmpty(list) && currentTabPosition >= 0 && currentTabPosition < list.size()) {
                        ARouter.getInstance().build("/novel/rank/complete").withInt("channel_id",
                                list.get(currentTabPosition).tabId).navigation(Utils.getApp());
                    } else {
                        ARouter.getInstance().build("/novel/rank/complete").navigation(Utils.getApp());
                    }
                }
            }
        });
    }


    /**
     * Falls back in order: arguments JSON, then the cached channel list, then a bundled asset
     * picked by no-video mode. Gson returns null for a null or "null" string, so missing input
     * moves on to the next source.
     */
    @Override
    public void initData() {
        super.initData();
        if (null != getArguments()) {
            sourceId = getArguments().getString("ext_source_id");
            topTabBeanJson = getArguments().getString("main_top_tab_bean");
        }
        // Empties the previous list object in place before a freshly parsed list replaces it.
        if (CollectionUtils.isNotEmpty(tabs)) {
            tabs.clear();
        }
        tabs = new Gson().fromJson(topTabBeanJson, new TypeToken<List<MainTabBean>>() {
        }.getType());
        if (CollectionUtils.isEmpty(tabs)) {
            String tabCache = MMKVUtils.getInstance().getString("mmkv_jinshu2_main_top_channel_v2");
            tabs = new Gson().fromJson(tabCache, new TypeToken<List<MainTabBean>>() {
            }.getType());
            if (CollectionUtils.isEmpty(tabs)) {
                // When getNoVideoMode() returns 1, a different bundled tab file is used.
                if (UserAccountUtils.getNoVideoMode() == 1) {
                    tabs = new Gson().fromJson(AssetsJsonUtils.readAssetJson(mActivity, "local_main_top_tab_no_video.json"), new TypeToken<List<MainTabBean>>() {
                    }.getType());
                } else {
                    tabs = new Gson().fromJson(AssetsJsonUtils.readAssetJson(mActivity, "local_main_top_tab.json"), new TypeToken<List<MainTabBean>>() {
                    }.getType());
                }
            }
        }
        // The same list object goes to both the state holder and the adapter.
        states.tabList.set(tabs);
        pagerAdapter.setData(tabs);
        // The observers are bound to getViewLifecycleOwner(), which throws if there is no view
        // yet, so initData has to run after the view is created.
        observeLiveData();
        lastFocusTab = MMKVUtils.getInstance().getInt("mmkv_common_key_last_focus");
        // A stored focus lands on its matching tab; otherwise channel type 2 lands on tab id 25,
        // and any other channel type keeps the default selection.
        if (lastFocusTab != -1) {
            DiversionTabLandBean bean = new DiversionTabLandBean(1, lastFocusTab, -1);
            onDiversionTabLand(bean);
        } else {
            int channelType = MMKVUtils.getInstance().getInt("mmkv_key_tf_channel_type");
            if (channelType == 2) {
                DiversionTabLandBean bean = new DiversionTabLandBean(1, 25, -1);
                onDiversionTabLand(bean);
            }
        }
    }

    /**
     * Registers for float status changes, main pager page changes and tab refresh events; each
     * stops when the view lifecycle ends.
     */
    public final void observeLiveData() {
        LiveDataBus.get().with("common_float_status_change", FloatStatusBean.class).observe(getViewLifecycleOwner(), this::updateFloatStatus);
        LiveDataBus.get().with("common_main_activity_vp_page_changed", Integer.class).observe(getViewLifecycleOwner(), this::handlePageChanged);
        LiveDataBus.get().with("tab_refresh_status").observe(getViewLifecycleOwner(), this::onTabRefreshStatus);
    }

    /**
     * Selects the first position whose tabId matches. For example, ids [10, 25, 19] with tabId 19
     * set selectedPosition to 2; with no match the selection is left unchanged. Params are merged
     * into extras even when no tab matches.
     */
    public void switchToTab(int tabId, Map<String, Object> params) {
        if (params != null) {
            extras.putAll(params);
        }
        for (int position = 0; position < tabs.size(); position++) {
            if (tabs.get(position).tabId == tabId) {
                states.selectedPosition.set(position);
                break;
            }
        }
    }

    /**
     * Type 1 clears the count and shows get_now, type 2 shows the count with get_now, and any
     * other type shows read_ting_for_maney. Nothing happens before the float views exist.
     */
    private void updateFloatStatus(FloatStatusBean status) {
        if (tvInfo != null && tvCoinNum != null) {
            if (status.getType() == 1) {
                tvCoinNum.setText("");
                tvInfo.setText(getResources().getString(R.string.get_now));
            } else if (status.getType() == 2) {
                tvCoinNum.setText(String.valueOf(status.getCount()));
                tvInfo.setText(getResources().getString(R.string.get_now));
            } else {
                tvCoinNum.setText("");
                tvInfo.setText(getResources().getString(R.string.read_ting_for_maney));
            }
        }
    }

    /**
     * A negative secondary key is ignored. The loop does not break, so if several tabs share the
     * id, the last one is selected; for example, ids [25, 19, 25] with key 25 select position 2.
     */
    @Override
    public void onDiversionTabLand(DiversionTabLandBean bean) {
        if (bean == null) return;
        List<MainTabBean> list = states.tabList.get();
        if (CollectionUtils.isNotEmpty(list)) {
            if (bean.getSecondaryTabKey() >= 0) {
                for (int position = 0; position < list.size(); position++) {
                    if (bean.getSecondaryTabKey() == list.get(position).tabId) {
                        states.selectedPosition.set(position);
                    }
                }
            }
        }
    }

    /**
     * 0 shows the benefit float, 1 dismisses it, and any other value is ignored.
     */
    private void handlePageChanged(Integer isResume) {
        if (isResume == 0) {
            showBenefitFloat();
        } else if (isResume == 1) {
            dismissBenefitFloat();
        }
    }

    /**
     * A Boolean true hides the tab strip and false shows it. A Double d sets the tab scale to 1 −
     * d, so 0.25 gives 0.75; any other type is ignored.
     */
    private void onTabRefreshStatus(Object status) {
        if (status instanceof Boolean) {
            states.tabVisible.set(!((Boolean) status));
        } else if (status instanceof Double) {
            states.tabScale.set((float) (1 - ((Double) status)));
        }
    }

    /**
     * Compares today's date as yyyyMMdd with the date saved when the float's close button was
     * tapped. If they differ, the float is shown and reported; if they match, it is dismissed, so
     * a close hides it for the rest of that day. Hot search is refreshed either way.
     */
    public final void showBenefitFloat() {
        if (!isFragmentAlive() || !isAdded()) return;
        String selectTime = MMKVUtils.getInstance().getString("mmkv_key_ws_benefits_float_select_time");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Date date = new Date();
        String dateText = sdf.format(date);
        if (!dateText.equals(selectTime)) {
            EasyFloat.with(mActivity).setLayout(R.layout.ws_benefit_float, this::initFloatView)
                    .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                    .setGravity(Gravity.BOTTOM | Gravity.END, 0, ScreenUtils.dp2px(-250))
                    .show();

            JSONObject jsonObject = new JSONObject();
            try {
                // The login flag is reported as 0 when logged in and 1 when not.
                jsonObject.put("login", UserAccountUtils.isLogin() ? 0 : 1);
            } catch (Exception ex) {
            }
            NewStat.getInstance().reportShow(sourceId,
                    "wkr337",
                    "wkr33701",
                    "wkr3370102"
                    , "", System.currentTimeMillis(), jsonObject);

            // A guest gets the default get_now text, posted to the root view's queue so it runs
            // after this call returns. A logged-in user's unclaimed gold is fetched, and
            // updateCoinInfo fills the views when it arrives.
            if (!UserAccountUtils.isLogin()) {
                getBinding().getRoot().post(() -> {
                    resetFloatText();
                });
            } else {
                ChargeRepository.getInstance().getGoldCoin(this::updateCoinInfo);
            }

        } else {
            EasyFloat.dismiss();
        }

        refreshHotSearch();
    }

    /**
     * Loads words only while the state list is empty. An empty cache sets a placeholder hint
     * ("enter a book title or author name") and disables hot search. Once words are present, later
     * calls just restart the banner's auto-loop, which stopBannerLoop pauses on pause and on hide.
     */
    public final void refreshHotSearch() {
        if (CollectionUtils.isEmpty(states.hotSearchWords.get())) {
            String hotSearchCache = MMKVUtils.getInstance().getString("mmkv_key_main_hot_search_words");
            if (StringUtils.isEmpty(hotSearchCache)) {
                states.hotSearchHint.set("请输入书名或作者名");
                states.hotSearchEnabled.set(false);
            } else {
                List<String> list = new Gson().fromJson(hotSearchCache, new TypeToken<List<String>>() {
                }.getType());
                states.hotSearchHint.set("");
                states.hotSearchWords.set(list);
                states.hotSearchEnabled.set(true);
            }
        } else if (null != banner) {
            banner.isAutoLoop(true);
            banner.start();
        }
    }

    /**
     * Unlike the other content types, a saved audio record starts playback right away instead of
     * showing a card. Nothing happens when there is no record or the application's kill-auto-open
     * flag is set.
     */
    public final void resumeReadingAudio() {
        ReaderReadingAudio readingAudio = MMKVUtils.getInstance().getObject("mmkv_key_reading_audio", ReaderReadingAudio.class);
        if (null != readingAudio && !ReaderApplication.getInstance().isKillAutoOpenBookOrCollection()) {
            AudioInfo audioInfo = new AudioInfo.Builder()
                    .bookid(readingAudio.getAudio_book_id())
                    .chapterid(readingAudio.getChapterId())
                    .cover(readingAudio.getCoverUrl())
                    .needStartWithServiceConnected(true)
                    .build();
            AudioApi.play(audioInfo);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("book_id", String.valueOf(readingAudio.getAudio_book_id()));
            } catch (Exception e) {

            }
            NewStat.getInstance().reportShow(sourceId,
                    "wkr337",
                    "wkr337026",
                    "wkr33702601"
                    , null, System.currentTimeMillis(), jsonObject);
        }
    }

    /**
     * Shows a card for the saved comic; for example, seq id 12 gives "已阅读至 · 第12话". The cover URL
     * is resized to 208 × 208. The previous timer is disposed first, so only the newest six-second
     * hide timer can fire.
     */
    public final void showContinueComic() {
        ReaderReadingComic readingComic = MMKVUtils.getInstance().getObject("mmkv_key_reading_comic", ReaderReadingComic.class);
        if (null != readingComic && !ReaderApplication.getInstance().isKillAutoOpenBookOrCollection()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("comic_id", String.valueOf(readingComic.getComicId()));
            } catch (Exception e) {
            }
            NewStat.getInstance().reportShow(sourceId,
                    "wkr337",
                    "wkr337024",
                    "wkr33702401"
                    , null, System.currentTimeMillis(), jsonObject);
            states.continueVisible.set(true);
            states.continueTitleVisible.set(false);
            states.coverUrl.set(ImageUtils.getResizedUrl(readingComic.getCoverUrl(), 208, 208, 75));
            states.titleText.set(readingComic.getComicName());
            states.actionText.set("继续阅读");
            states.progressText.set("已阅读至 · 第" + readingComic.getComicSeqId() + "话");
            if (null != disposable && !disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = Observable.just(1)
                    .delay(6, TimeUnit.SECONDS)
                    .subscribe(this::onComicDelayDone);
        }
    }

    /**
     * Same flow as the comic card, but it uses the saved book's name and chapter seq id and its
     * own stat codes.
     */
    public final void showContinueBook() {
        ReaderReadingBook readingBook = MMKVUtils.getInstance().getObject("mmkv_key_reading_book", ReaderReadingBook.class);
        if (null != readingBook && !ReaderApplication.getInstance().isKillAutoOpenBookOrCollection()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("book_id", String.valueOf(readingBook.getBookId()));
            } catch (Exception e) {
            }
            NewStat.getInstance().reportShow(sourceId,
                    "wkr337",
                    "wkr33703",
                    "wkr3370301"
                    , null, System.currentTimeMillis(), jsonObject);
            states.continueVisible.set(true);
            states.continueTitleVisible.set(false);
            states.coverUrl.set(ImageUtils.getResizedUrl(readingBook.getCoverUrl(), 208, 208, 75));
            states.titleText.set(readingBook.getBookName());
            states.actionText.set("继续阅读");
            states.progressText.set("已阅读至 · 第" + readingBook.getChapterSeqId() + "章");
            if (null != disposable && !disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = Observable.just(1)
                    .delay(6, TimeUnit.SECONDS)
                    .subscribe(this::onBookDelayDone);
        }
    }

    /**
     * The story card shows the title row and does not set progressText, so that field keeps
     * whatever value it last held.
     */
    public final void showContinueStory() {
        ReaderReadingStory readingBook = MMKVUtils.getInstance().getObject("mmkv_key_reading_story", ReaderReadingStory.class);
        if (null != readingBook && !ReaderApplication.getInstance().isKillAutoOpenBookOrCollection()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("story_id", String.valueOf(readingBook.getStoryId()));
            } catch (Exception e) {
            }
            NewStat.getInstance().reportShow(sourceId,
                    "wkr337",
                    "wkr337027",
                    "wkr33702701"
                    , null, System.currentTimeMillis(), jsonObject);
            states.continueVisible.set(true);
            states.continueTitleVisible.set(true);
            states.coverUrl.set(ImageUtils.getResizedUrl(readingBook.getCoverUrl(), 208, 208, 75));
            states.titleText.set(readingBook.getStoryName());
            states.actionText.set("继续阅读");
            if (null != disposable && !disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = Observable.just(1)
                    .delay(6, TimeUnit.SECONDS)
                    .subscribe(this::onStoryDelayDone);
        }
    }

    /**
     * Reads the crash flag and resets it to false right away, so the flag affects only one call.
     * The card appears only when the flag was false, the kill-auto-open flag is clear and saved
     * collection info exists.
     */
    public final void showContinueCollection() {
        boolean crash = MMKVUtils.getInstance().getBoolean("mmkv_key_ws_is_crash", false);
        MMKVUtils.getInstance().putBoolean("mmkv_key_ws_is_crash", false);
        if (!crash && !ReaderApplication.getInstance().isKillAutoOpenBookOrCollection()) {
            WsLandSlideLocalBean bean = MMKVUtils.getInstance().getObject("mmkv_key_ws_crash_collection_info", WsLandSlideLocalBean.class);
            if (null != bean) {
                NewStat.getInstance().reportShow(sourceId,
                        "wkr326",
                        "wkr32902",
                        "wkr3290201"
                        , String.valueOf(bean.getFeedId()), System.currentTimeMillis(), null);
                states.continueVisible.set(true);
                states.continueTitleVisible.set(false);
                states.coverUrl.set(ImageUtils.getResizedUrl(bean.getCoverUrl(), 208, 208, 75));
                states.titleText.set(bean.getCollectionTitle());
                states.actionText.set("继续观看");
                states.progressText.set("已观看至 · 第" + bean.getPositionOrder() + "集");
                if (null != disposable && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                disposable = Observable.just(1)
                        .delay(6, TimeUnit.SECONDS)
                        .subscribe(this::onCollectionDelayDone);
            }
        }
    }

    /**
     * Returns early when the fragment is dead or hidden. Each visible resume refreshes the float,
     * but only the first one picks the card from lastFocusTab, so returning from the reader does
     * not show the card again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFragmentAlive()) {
            return;
        }
        if (hidden) {
            return;
        }
        refreshBenefitFloat();
        if (firstResume) {
            firstResume = false;
            switch (lastFocusTab) {
                case 25:
                    showContinueCollection();
                    break;
                case 26:
                    resumeReadingAudio();
                    break;
                case 19:
                    showContinueBook();
                    break;
                case 36:
                    showContinueComic();
                    break;
                case 33:
                    showContinueStory();
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the card when leaving; any pending timer later finds it hidden and does nothing.
        if (Boolean.TRUE.equals(states.continueVisible.get())) {
            states.continueVisible.set(false);
        }
        stopBannerLoop();
    }

    /**
     * Only turns auto-loop off; refreshHotSearch turns it back on and restarts the banner.
     */
    public final void stopBannerLoop() {
        if (null != banner) {
            banner.isAutoLoop(false);
        }
    }

    /**
     * Forwards the hidden flag to the child fragment tagged "f" plus currentTabPosition, if one
     * exists. The flag is stored before the float is shown or dismissed, so a later onResume sees
     * the new value; hiding also pauses the banner.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Fragment f = getChildFragmentManager().findFragmentByTag("f" + currentTabPosition);
        if (null != f) {
            f.onHiddenChanged(hidden);
        }
        this.hidden = hidden;
        if (!hidden) {
            showBenefitFloat();
        } else {
            dismissBenefitFloat();
            stopBannerLoop();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The static position is recorded before styling, so the rank click and onHiddenChanged
        // see the new tab.
        currentTabPosition = tab.getPosition();
        updateTabStyle(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        updateTabStyle(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Only tabs with a custom view are restyled. A selected tab gets bold dark text that scales
     * from 1 to 1.375 over 200 ms and a visible gradient indicator; an unselected tab gets the
     * reverse and its indicator is hidden. Nothing happens once the fragment is detached.
     */
    public final void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        if (!isFragmentAlive() || !isAdded()) return;
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView textView = customView.findViewById(R.id.ws_tv_tab_name);
            View indicator = customView.findViewById(R.id.ws_tab_indicator);
            if (isSelected) {
                if (textView != null) {
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    textView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                    ValueAnimator scaleUpAnimator = ValueAnimator.ofFloat(normalScale, selectedScale);
                    scaleUpAnimator.setDuration(200);
                    scaleUpAnimator.addUpdateListener(animation -> scaleUpUpdate(textView, animation));
                    scaleUpAnimator.start();
                }
                if (null != indicator) {
                    indicator.setBackgroundResource(R.drawable.novel_shape_gradient_ffffa820_ffff6742_w4_r2);
                    indicator.setVisibility(View.VISIBLE);
                }
            } else {
                if (textView != null) {
                    textView.setTypeface(Typeface.DEFAULT);
                    textView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999));
                    ValueAnimator scaleDownAnimator = ValueAnimator.ofFloat(selectedScale, normalScale);
                    scaleDownAnimator.setDuration(200);
                    scaleDownAnimator.addUpdateListener(animation -> scaleDownUpdate(textView, animation));
                    scaleDownAnimator.start();
                }
                if (null != indicator) {
                    indicator.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Applies the animated value to both axes so the text grows without distortion;
     * scaleDownUpdate does the same while shrinking.
     */
    public static void scaleUpUpdate(TextView textView, ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        textView.setScaleX(animatedValue);
        textView.setScaleY(animatedValue);
    }

    public static void scaleDownUpdate(TextView textView, ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        textView.setScaleX(animatedValue);
        textView.setScaleY(animatedValue);
    }

    /**
     * Hides the card before it checks the record, so a tap always dismisses the card even when the
     * saved comic is gone. The stat position is recorded before the click is reported and the
     * reader is opened.
     */
    public final void openReadingComic() {
        ReaderReadingComic comic = MMKVUtils.getInstance().getObject("mmkv_key_reading_comic", ReaderReadingComic.class);
        states.continueVisible.set(false);
        if (null == comic) {
            return;
        }
        NewStat.getInstance().recordPosition("wkr337024");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("comic_id", String.valueOf(comic.getComicId()));
        } catch (Exception e) {
        }
        NewStat.getInstance().reportClick(sourceId,
                "wkr337",
                "wkr337024",
                "wkr33702401"
                , null, System.currentTimeMillis(), jsonObject);
        JumpPageUtil.openComicReader(comic.getComicId());
    }

    /**
     * Opens the reader route for the saved book with jump_cover set to true; this click is
     * reported with a null source id.
     */
    public final void openReadingBook() {
        ReaderReadingBook book = MMKVUtils.getInstance().getObject("mmkv_key_reading_book", ReaderReadingBook.class);
        states.continueVisible.set(false);
        if (null == book) {
            return;
        }
        NewStat.getInstance().recordPosition("wkr33703");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("book_id", String.valueOf(book.getBookId()));
        } catch (Exception e) {
        }
        NewStat.getInstance().reportClick(null,
                "wkr337",
                "wkr33703",
                "wkr3370301"
                , null, System.currentTimeMillis(), jsonObject);
        ARouter.getInstance().build("/reader/main/container")
                .withInt("param_from", 0)
                .withBoolean("jump_cover", true)
                .withInt("book_id", book.getBookId())
                .navigation();
    }

    /**
     * Opens the short story screen, passing the story id as a string.
     */
    public final void openReadingStory() {
        ReaderReadingStory book = MMKVUtils.getInstance().getObject("mmkv_key_reading_story", ReaderReadingStory.class);
        states.continueVisible.set(false);
        if (null == book) {
            return;
        }
        NewStat.getInstance().recordPosition("wkr337027");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("story_id", String.valueOf(book.getStoryId()));
        } catch (Exception e) {
        }
        NewStat.getInstance().reportClick(sourceId,
                "wkr337",
                "wkr337027",
                "wkr33702701"
                , null, System.currentTimeMillis(), jsonObject);
        ARouter.getInstance().build("/reader/shortStoryActivity")
                .withString("story_id", String.valueOf(book.getStoryId()))
                .navigation();
    }

    /**
     * Does nothing once the fragment is detached; otherwise it hides the card and starts
     * CollectionActivity with the saved feed id and collection id.
     */
    public final void openCollection() {
        if (!isFragmentAlive() || !isAdded()) {
            return;
        }
        WsLandSlideLocalBean bean = MMKVUtils.getInstance().getObject("mmkv_key_ws_crash_collection_info", WsLandSlideLocalBean.class);
        states.continueVisible.set(false);
        if (null == bean) {
            return;
        }
        NewStat.getInstance().recordPosition("wkr32902");
        NewStat.getInstance().reportClick(sourceId,
                "wkr326",
                "wkr32902",
                "wkr3290201",
                String.valueOf(bean.getFeedId()), System.currentTimeMillis(), null);
        Intent intent = new Intent(mActivity, CollectionActivity.class);
        intent.putExtra("feed_id", bean.getFeedId());
        intent.putExtra("collection_id", bean.getCollectionId());
        startActivity(intent);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both views are looked up from the window's root view rather than this fragment's view,
        // so they can sit anywhere in the window's hierarchy.
        banner = view.getRootView().findViewById(R.id.banner);
        continueView = view.getRootView().findViewById(R.id.continue_view);
        GrayUtil.INSTANCE.setViewGrayscale(continueView, SimpleCache.INSTANCE.isGrayEnabled());
    }

    /**
     * EasyFloat calls this with the inflated float layout. A tap on the root opens the benefit
     * pop-up with login required; the close button saves today's yyyyMMdd date, which makes
     * showBenefitFloat dismiss the float for the rest of that day.
     */
    private void initFloatView(View view) {
        GrayUtil.INSTANCE.setViewGrayscale(view, SimpleCache.INSTANCE.isGrayEnabled());
        floatRoot = view.findViewById(R.id.float_root);
        floatRoot.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("login", UserAccountUtils.isLogin() ? 0 : 1);
                } catch (Exception e) {
                }
                NewStat.getInstance().reportClick(sourceId,
                        "wkr337",
                        "wkr33701",
                        "wkr3370102"
                        , "", System.currentTimeMillis(), jsonObject);

                ARouter.getInstance().build("/benefit/pop").withBoolean(JumpLoginInterceptor.NEED_LOGIN, true).navigation(Utils.getApp());
            }
        });
        floatClose = view.findViewById(R.id.float_close);
        floatClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                NewStat.getInstance().reportClick(sourceId,
                        "wkr337",
                        "wkr33701",
                        "wkr3370103"
                        , "", System.currentTimeMillis(), null);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                String dateText = sdf.format(new Date());

                MMKVUtils.getInstance().putString("mmkv_key_ws_benefits_float_select_time", dateText);
                EasyFloat.dismiss();
            }
        });
        tvCoinNum = view.findViewById(R.id.tv_coin_num);
        tvInfo = view.findViewById(R.id.tv_info);
    }

    /**
     * Only delegates to showBenefitFloat.
     */
    public final void refreshBenefitFloat() {
        showBenefitFloat();
    }

    public final void dismissBenefitFloat() {
        EasyFloat.dismiss();
    }

    /**
     * The result is cast to GoldCoinBean. A count is shown only when the result is non-null,
     * isOk() is true and the unclaimed gold is above zero; otherwise the count is cleared and
     * read_ting_for_maney is shown.
     */
    private void updateCoinInfo(DataResult dataResult) {
        if (tvInfo != null && tvCoinNum != null) {
            if (dataResult != null && dataResult.getResult() != null
                    && ((GoldCoinBean) dataResult.getResult()).isOk()
                    && ((GoldCoinBean) dataResult.getResult()).getUnclaimed_gold() > 0) {
                tvCoinNum.setText(String.valueOf(((GoldCoinBean) dataResult.getResult()).getUnclaimed_gold()));
                tvInfo.setText(getResources().getString(R.string.get_now));
            } else {
                tvCoinNum.setText("");
                tvInfo.setText(R.string.read_ting_for_maney);
            }
        }
    }

    /**
     * Restores the get_now text for users who are not logged in.
     */
    private void resetFloatText() {
        if (null != tvInfo) {
            tvInfo.setText(getResources().getString(R.string.get_now));
        }
    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Only delegates to the base implementation.
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * Fires six seconds after showContinueComic. It hides the card only if the fragment is still
     * alive and added and the card is still showing; the three handlers below follow the same
     * rule.
     */
    private void onComicDelayDone(Integer integer) throws Exception {
        if (isFragmentAlive() && isAdded() && Boolean.TRUE.equals(states.continueVisible.get())) {
            states.continueVisible.set(false);
        }
    }

    private void onBookDelayDone(Integer integer) throws Exception {
        if (isFragmentAlive() && isAdded() && Boolean.TRUE.equals(states.continueVisible.get())) {
            states.continueVisible.set(false);
        }
    }

    private void onStoryDelayDone(Integer integer) throws Exception {
        if (isFragmentAlive() && isAdded() && Boolean.TRUE.equals(states.continueVisible.get())) {
            states.continueVisible.set(false);
        }
    }

    private void onCollectionDelayDone(Integer integer) throws Exception {
        if (isFragmentAlive() && isAdded() && Boolean.TRUE.equals(states.continueVisible.get())) {
            states.continueVisible.set(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Turns off the banner state and disposes any pending card timer so it cannot fire after
        // the fragment is destroyed.
        states.bannerEnabled.set(false);
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
