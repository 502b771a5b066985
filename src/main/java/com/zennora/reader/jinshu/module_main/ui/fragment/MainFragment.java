/*
 * Runs the home screen: a row of channel tabs over a pager of child pages, a search bar whose hint
 * rotates through hot words, a "continue" popup for the last book, comic, audio or story, a
 * collapsible floating navigation list, a vertical notice banner, an assistant bubble and the
 * topic popup chain. The base class drives setup through the numbered steps below: initViewModel
 * creates the state holders, getDataBindingConfig creates the pager adapter and click proxy,
 * onViewCreated wires the views, initData loads tabs and starts requests, and bindListeners routes
 * clicks. MainFragmentStates is bound to the layout, so most UI changes are made by setting its
 * fields rather than by touching views. Some state is shared beyond the instance: the static
 * selectedPosition, and the flags in LiveDataBusConstant and Constant that other screens also
 * read.
 */
package com.zennora.reader.jinshu.module_main.ui.fragment;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.ui.state.State;
import com.zennora.reader.jinshu.lib_common.Constant;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.MainNavigationItemBean;
import com.zennora.reader.jinshu.lib_common.data.bean.DiversionTabLandBean;
import com.zennora.reader.jinshu.lib_common.data.bean.FloatStatusBean;
import com.zennora.reader.jinshu.lib_common.data.bean.MainMallNotice;
import com.zennora.reader.jinshu.lib_common.data.bean.MainTabBean;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderReadingAudio;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderReadingBook;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderReadingComic;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderReadingStory;
import com.zennora.reader.jinshu.lib_common.data.bean.SwitcherConfigBean;
import com.zennora.reader.jinshu.lib_common.data.bean.TopicPopBean;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.RecommendBookBean;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBusConstant;
import com.zennora.reader.jinshu.lib_common.dataflow.UIState;
import com.zennora.reader.jinshu.lib_common.domain.request.AppWholeRequester;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApiUtil;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.AssetsJsonUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.GrayUtil;
import com.zennora.reader.jinshu.lib_common.utils.ImageUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.SimpleCache;
import com.zennora.reader.jinshu.lib_common.utils.TimeUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_main.BR;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.jinshu.module_main.adapter.MainFloatListAdapter;
import com.zennora.reader.jinshu.module_main.adapter.MainPagerAdapter;
import com.zennora.reader.jinshu.module_main.adapter.MainTopBannerAdapter;
import com.zennora.reader.jinshu.module_main.databinding.WsFragmentMainFragmentBinding;
import com.zennora.reader.jinshu.module_main.ui.WsReaderApplication;
import com.zennora.reader.jinshu.module_main.ui.activity.MainActivity;
import com.zennora.reader.jinshu.module_main.utils.ShelfRecommendPopUtils;
import com.zennora.reader.jinshu.module_main.viewmodel.MainActivityViewModel;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {
    public static final String TAG = MainFragment.class.getName();
    /**
     * Prefix combined with an id to look up child page fragments by tag in the child
     * FragmentManager.
     */
    private static final String FRAG_TAG_PREFIX = "f";

    /**
     * Static, so every instance shares it; holds the pager position of the selected tab, and stays
     * -1 until the first onTabSelected.
     */
    public static int selectedPosition = -1;

    public TextView countText;
    public TextView actionText;
    public WsFragmentMainFragmentBinding binding;
    public TextView topRankView;

    public String extSourceId;
    public MainFragmentStates states;
    public MainActivityViewModel activityViewModel;
    public ClickProxy clickProxy;
    public MainPagerAdapter pagerAdapter;
    public MainFloatListAdapter floatListAdapter;
    public ChargeRepository chargeRepository;
    public AppWholeRequester requester;
    public MainTopBannerAdapter topBannerAdapter;
    /**
     * Pending 200 ms help-icon timer from showHelpIconDelayed; cancelDelayedTask disposes it and
     * sets it back to null.
     */
    public Disposable delayDisposable;
    /**
     * Timer that hides the assistant bubble; a new bubble disposes the old timer first, and
     * onDestroy disposes it too.
     */
    private Disposable bubbleDisposable;

    /**
     * Tab list parsed from the bundled asset in initData; selectTab reads it, so it must not be
     * called before initData.
     */
    public List<MainTabBean> tabs;
    public String hintText = "";
    /**
     * Index of the next hint to show; rotateHint advances it and wraps it to 0 at the end of the
     * list.
     */
    public int hintIndex = 0;
    /**
     * Id parsed from the selected tab's tag; refreshUIWithNightChange uses it to choose the light
     * or the dark tab style.
     */
    public int selectedTabId = 0;
    /**
     * Makes onResume fill the continue popup only on the first resume; later resumes show the
     * pending recommended book instead.
     */
    public boolean firstResume = true;
    /**
     * Extra values merged in by selectTab; it is a concurrent map, so callers on any thread can
     * add to it.
     */
    public final ConcurrentHashMap<String, Object> extras = new ConcurrentHashMap<>();
    /**
     * Channel id restored from storage in initData; onResume and the continue click both branch on
     * it to pick book, comic, audio or story.
     */
    public int lastFocus = -1;
    /**
     * Mirrors the last onHiddenChanged value; onResume and onRecommendLoaded do nothing while it
     * is true.
     */
    public boolean hidden = false;
    /**
     * True between onResume and onPause; a recommendation result that arrives outside that window
     * shows no popup.
     */
    public boolean resumed = false;

    /**
     * Hot words used as search hints; onHintsLoaded replaces the contents and rotateHint picks
     * from them.
     */
    public final List<String> hints = new ArrayList<>();
    /**
     * The float list adapter is built on this same list, so showNavigationItems changes the
     * contents in place and then notifies the adapter.
     */
    public final List<MainNavigationItemBean> navigationItems = new ArrayList<>();
    /**
     * Shared with the top banner adapter in the same way; updateMallNotices refills it in place.
     */
    public final List<MainMallNotice> mallNotices = new ArrayList<>();

    /**
     * 静态工厂方法：创建带参数的Fragment
     */
    public static MainFragment newInstance(String extSourceId) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        // initData reads the id back under this same key, and it is attached to the show events of
        // the continue popup.
        args.putString("ext_source_id", extSourceId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 根据传递的频道id，选择对应的二级tab
     */
    @Override
    public void selectSecondaryTab(DiversionTabLandBean diversionTabLandBean) {
        // A null bean means there is no channel to land on, so the current tab stays selected.
        if (null == diversionTabLandBean) {
            return;
        }

        // 取tab列表
        List<MainTabBean> tabList = states.tabList.get();
        if (!CollectionUtils.isNotEmpty(tabList)) {
            return;
        }

        // 遍历查找
        if (diversionTabLandBean.getSecondaryTabKey() >= 0) {
            for (int i = 0; i < tabList.size(); i++) {
                MainTabBean mainTabBean = tabList.get(i);
                if (diversionTabLandBean.getSecondaryTabKey() == mainTabBean.tabId) {
                    // Setting the index on the state lets the bound layout move the tab and pager;
                    // nothing here touches the TabLayout itself.
                    states.selectedTabIndex.set(i);
                }
            }
        }
    }

    /**
     * Public entry point that moves the search hint to the next hot word; onResume calls it on
     * each visible resume.
     */
    public final void refreshHint() {
        rotateHint();
    }

    public final void resetOverlay() {
        resetOverlayBottom();
        resetOverlayTop();
    }

    public final void resetOverlayTop() {
    }

    public final void resetOverlayBottom() {
    }

    /**
     * Safe to call when nothing is pending: it only disposes a timer that is still live, then
     * clears the field so a new one can be stored.
     */
    public final void cancelDelayedTask() {
        if (null != delayDisposable) {
            if (!delayDisposable.isDisposed()) {
                delayDisposable.dispose();
            }
            delayDisposable = null;
        }
    }

    /**
     * Runs on the main thread when the 200 ms timer fires; it undoes showHelpIconDelayed by
     * showing the label again, pinning the icon to the parent's left edge and restoring the full
     * icon.
     */
    private void showHelpIcon(Integer integer) throws Exception {
        binding.tvHelp.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.ivHelp.getLayoutParams();
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        binding.ivHelp.setLayoutParams(layoutParams);
        binding.ivHelp.setImageResource(R.mipmap.icon_home_help_small);
        // The timer has already fired by now, so this only drops the finished subscription from
        // delayDisposable.
        cancelDelayedTask();
    }

    /**
     * Updates the reward counter and label from a bus event; both views are optional, and it
     * returns quietly when they are null or the page is not attached.
     */
    private void updateFloatStatus(FloatStatusBean bean) {
        if (null == countText || null == actionText) {
            return;
        }

        if (!isAdded() || !isPageAlive()) {
            return;
        }

        // Type 1 shows the "get now" label with no count, type 2 shows the same label plus the
        // count, and any other type clears the count and shows the reading-reward label.
        if (bean.getType() == 1) {
            countText.setText("");
            actionText.setText(getResources().getString(R.string.get_now));
        } else if (bean.getType() == 2) {
            countText.setText(String.valueOf(bean.getCount()));
            actionText.setText(getResources().getString(R.string.get_now));
        } else {
            countText.setText("");
            actionText.setText(getResources().getString(R.string.read_ting_for_maney));
        }
    }

    /**
     * Switching the reader's sex preference changes the hot words, so they are fetched again; the
     * result comes back through the observer set up in initData.
     */
    private void onSwitchSex(Object s) {
        if (this.requester != null) {
            this.requester.requestHotWords();
        }
    }

    /**
     * On the bus signal, hides the continue popup and shrinks the floating navigation back to its
     * small icon.
     */
    private void onStopShowContinuePop(Object s) {
        dismissContinuePop();
        collapseFloatView();
    }

    /**
     * Page 0 of the activity's pager is this home page; moving to any other page clears the
     * overlays.
     */
    private void onChannelPageChanged(Integer idx) {
        if (idx == 0) {
            onMainPageShown();
        } else {
            resetOverlay();
        }
    }

    /**
     * Only a Success whose data has type "topic" shows the topic popup; a failure, a null result
     * or any other type moves on to the next popup in the activity's queue.
     */
    private void onTopicPopState(UIState state) {
        if (state instanceof UIState.Success) {
            UIState.Success success = (UIState.Success) state;
            if (success.getData() != null && "topic".equals(((TopicPopBean) success.getData()).getType())
                    && mActivity instanceof MainActivity) {
                // Clearing this global flag makes later checkTopicPop calls skip the request and
                // go straight to the next popup.
                Constant.needShowTopicPop = false;
                ((MainActivity) mActivity).showTopicPop((TopicPopBean) success.getData());
                return;
            }
        }
        if (mActivity instanceof MainActivity) {
            ((MainActivity) mActivity).showNextPop();
        }
    }

    /**
     * The shelf recommendation popup appears only while the page is resumed and visible and the
     * result holds at least one book; any other result is dropped.
     */
    private void onRecommendLoaded(DataResult result) {
        if (resumed && !hidden && result != null && result.getResult() != null
                && CollectionUtils.isNotEmpty(((RecommendBookBean) result.getResult()).list)) {
            ShelfRecommendPopUtils.getInstance().showPop(this, "home", ((RecommendBookBean) result.getResult()).list);
        }
    }

    /**
     * A null result leaves the old hints untouched, while a result with null data empties them, so
     * rotateHint then sets the hint to "".
     */
    private void onHintsLoaded(DataResult result) {
        if (result != null) {
            hints.clear();
            if (result.getResult() != null) {
                hints.addAll((Collection) result.getResult());
            }
            rotateHint();
        }
    }

    /**
     * Same branching as onChannelPageChanged, but it is driven by the activity view model's page
     * index instead of the bus.
     */
    private void onFocusChanged(Integer idx) {
        if (idx == 0) {
            onMainPageShown();
        } else {
            resetOverlay();
        }
    }

    /**
     * An empty or failed result is passed on as null, which hides the floating navigation in
     * showNavigationItems.
     */
    private void onNavigationLoaded(DataResult result) {
        if (result != null && CollectionUtils.isNotEmpty((Collection) result.getResult())) {
            showNavigationItems((List) result.getResult());
        } else {
            showNavigationItems(null);
        }
    }

    public final void loadContinueCover(String url) {
    }

    public final void continueNovel() {
    }

    /**
     * Click path for the book continue popup: it hides the popup first, so the popup closes even
     * when no saved book is found, then reports the click and opens the reader on the book's cover
     * page.
     */
    public final void continueBook() {
        ReaderReadingBook readingBook = MMKVUtils.getInstance().getObject("mmkv_key_reading_book", ReaderReadingBook.class);
        states.floatVisible.set(false);
        if (null == readingBook) {
            return;
        }
        // Registers the popup's position code with the stats module before the click report that
        // uses it.
        NewStat.getInstance().addComicPosCode("wkr33703");
        // The id is sent as a string; JSONObject.put throws only a checked exception that is
        // ignored here, so a failed put just sends an empty payload.
        JSONObject obj = new JSONObject();
        try {
            obj.put("book_id", String.valueOf(readingBook.getBookId()));
        } catch (Exception ignored) {
        }
        NewStat.getInstance().reportClick(null, "wkr337", "wkr33703",
                "wkr3370301", null, System.currentTimeMillis(), obj);
        // param_from 0 and jump_cover true go to the reader route with the saved book id; the
        // recommended-book card in onResume uses the same route with param_from 6.
        ARouter.getInstance().build("/reader/main/container").withInt("param_from", 0)
                .withBoolean("jump_cover", true).withInt("book_id", readingBook.getBookId()).navigation();
    }

    /**
     * Fills the continue popup from the last saved book; nothing is shown when no book is stored
     * or when the application asks not to auto-open a book or collection.
     */
    public final void fillBookContinue() {
        ReaderReadingBook readingBook = MMKVUtils.getInstance().getObject("mmkv_key_reading_book", ReaderReadingBook.class);
        if (null == readingBook) {
            return;
        }

        if (ReaderApplication.getInstance().isKillAutoOpenBookOrCollection()) {
            return;
        }

        JSONObject obj = new JSONObject();
        try {
            obj.put("book_id", String.valueOf(readingBook.getBookId()));
        } catch (Exception ignored) {
        }
        NewStat.getInstance().recordShow(extSourceId, "wkr337", "wkr33703",
                "wkr3370301", null, System.currentTimeMillis(), obj);
        // The cover URL is turned into a 208 by 208 thumbnail URL with quality 75 before it is
        // bound, and the same rule is used for every content type below.
        String coverFinished = ImageUtils.getThumbnailUrl(readingBook.getCoverUrl(), 208, 208, 75);
        loadContinueCover(coverFinished);
        states.floatVisible.set(true);
        states.coverHidden.set(false);
        states.coverUrl.set(coverFinished);
        states.titleText.set(readingBook.getBookName());
        states.actionText.set("继续阅读");
        // The progress line shows the saved chapter number, so a book saved at chapter 12 reads
        // "已阅读至 · 第12章".
        states.progressText.set("已阅读至 · 第" + readingBook.getChapterSeqId() + "章");
    }

    /**
     * Comic counterpart of continueBook: it hides the popup, reports the click against the comic
     * position code with extSourceId, and opens the comic reader on the saved comic id.
     */
    public final void openComic() {
        ReaderReadingComic readingBook = MMKVUtils.getInstance().getObject("mmkv_key_reading_comic", ReaderReadingComic.class);
        states.floatVisible.set(false);
        if (null == readingBook) {
            return;
        }
        NewStat.getInstance().addComicPosCode("wkr337024");
        JSONObject obj = new JSONObject();
        try {
            obj.put("comic_id", String.valueOf(readingBook.getComicId()));
        } catch (Exception ignored) {
        }
        NewStat.getInstance().reportClick(extSourceId, "wkr337", "wkr337024",
                "wkr33702401", null, System.currentTimeMillis(), obj);
        JumpPageUtil.openComicReader(readingBook.getComicId());
    }

    /**
     * Comic counterpart of fillBookContinue; the progress counts episodes ("话") from the saved
     * comic sequence id instead of chapters.
     */
    public final void fillComicContinue() {
        ReaderReadingComic readingBook = MMKVUtils.getInstance().getObject("mmkv_key_reading_comic", ReaderReadingComic.class);
        if (null == readingBook) {
            return;
        }
        if (ReaderApplication.getInstance().isKillAutoOpenBookOrCollection()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("comic_id", String.valueOf(readingBook.getComicId()));
        } catch (Exception ignored) {
        }
        NewStat.getInstance().recordShow(extSourceId, "wkr337", "wkr337024",
                "wkr33702401", null, System.currentTimeMillis(), obj);
        String coverFinished = ImageUtils.getThumbnailUrl(readingBook.getCoverUrl(), 208, 208, 75);
        loadContinueCover(coverFinished);
        states.floatVisible.set(true);
        states.coverHidden.set(false);
        states.coverUrl.set(coverFinished);
        states.titleText.set(readingBook.getComicName());
        states.actionText.set("继续追漫");
        states.progressText.set("已阅读至 · 第" + readingBook.getComicSeqId() + "话");
    }

    /**
     * Audio counterpart of the open methods; unlike book, comic and story, it registers no
     * position code before the click report.
     */
    public final void openAudio() {
        ReaderReadingAudio audio = MMKVUtils.getInstance().getObject("mmkv_key_reading_audio", ReaderReadingAudio.class);
        states.floatVisible.set(false);
        if (null == audio) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("book_id", String.valueOf(audio.getAudio_book_id()));
        } catch (Exception ignored) {
        }
        NewStat.getInstance().reportClick(extSourceId, "wkr337", "wkr337026",
                "wkr33702601", null, System.currentTimeMillis(), obj);
        JumpPageUtil.openAudioReader(audio.getAudio_book_id());
    }

    /**
     * Audio is the only type that checks that the page is attached; it also skips the popup when
     * AudioApi reports play state 3, and when the saved record lacks a name or a cover.
     */
    public final void fillAudioContinue() {
        if (!isAdded() || !isPageAlive()) {
            return;
        }

        if (AudioApi.getPlayState() == 3) {
            return;
        }

        ReaderReadingAudio audio = MMKVUtils.getInstance().getObject("mmkv_key_reading_audio", ReaderReadingAudio.class);
        if (null == audio || TextUtils.isEmpty(audio.getBook_name()) ||
                TextUtils.isEmpty(audio.getCoverUrl())) {
            return;
        }

        if (ReaderApplication.getInstance().isKillAutoOpenBookOrCollection()) {
            return;
        }

        String url = ImageUtils.getThumbnailUrl(audio.getCoverUrl(), 208, 208, 75);
        loadContinueCover(url);
        states.floatVisible.set(true);
        states.coverHidden.set(false);
        states.coverUrl.set(url);
        states.titleText.set(audio.getBook_name());
        states.actionText.set("继续听书");
        states.progressText.set("已听至 · 第" + audio.getChapterSeqId() + "章");
        JSONObject obj = new JSONObject();
        try {
            obj.put("book_id", String.valueOf(audio.getAudio_book_id()));
        } catch (Exception ignored) {
        }
        // For audio the show event is reported after the popup state is set, while the other types
        // report it before.
        NewStat.getInstance().recordShow(extSourceId, "wkr337", "wkr337026",
                "wkr33702601", null, System.currentTimeMillis(), obj);
    }

    /**
     * Story counterpart of continueBook; the story id is passed to the short-story route as a
     * string.
     */
    public final void openStory() {
        ReaderReadingStory readingStory = MMKVUtils.getInstance().getObject("mmkv_key_reading_story", ReaderReadingStory.class);
        states.floatVisible.set(false);
        if (null == readingStory) {
            return;
        }
        NewStat.getInstance().addComicPosCode("wkr337027");
        JSONObject obj = new JSONObject();
        try {
            obj.put("story_id", String.valueOf(readingStory.getStoryId()));
        } catch (Exception ignored) {
        }
        NewStat.getInstance().reportClick(extSourceId, "wkr337", "wkr337027",
                "wkr33702701", null, System.currentTimeMillis(), obj);
        ARouter.getInstance().build("/reader/shortStoryActivity").withString("story_id", String.valueOf(readingStory.getStoryId())).navigation();
    }

    /**
     * Stories set coverHidden to true, so the layout hides the cover even though coverUrl is
     * filled; no progress line is written for stories.
     */
    public final void fillStoryContinue() {
        ReaderReadingStory readingStory = MMKVUtils.getInstance().getObject("mmkv_key_reading_story", ReaderReadingStory.class);
        if (null == readingStory) {
            return;
        }
        if (ReaderApplication.getInstance().isKillAutoOpenBookOrCollection()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("story_id", String.valueOf(readingStory.getStoryId()));
        } catch (Exception ignored) {
        }
        NewStat.getInstance().recordShow(extSourceId, "wkr337", "wkr337027",
                "wkr33702701", null, System.currentTimeMillis(), obj);
        String url = ImageUtils.getThumbnailUrl(readingStory.getCoverUrl(), 208, 208, 75);
        loadContinueCover(url);
        states.floatVisible.set(true);
        states.coverHidden.set(true);
        states.coverUrl.set(url);
        states.titleText.set(readingStory.getStoryName());
        states.actionText.set("继续阅读");
    }

    /**
     * Shows the big animated icon and the navigation container, lets the container wrap its
     * content, and records the expanded state in a global flag that other code can read.
     */
    public final void expandFloatView() {
        if (null == binding) {
            return;
        }
        if (!isPageAlive() || !isAdded()) {
            return;
        }
        binding.ivFloatNavigationBig.setVisibility(View.VISIBLE);
        binding.ivFloatNavigationSmall.setVisibility(View.INVISIBLE);
        binding.floatNavigationContainer.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = binding.floatNavigationContainer.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.floatNavigationContainer.setLayoutParams(layoutParams);
        LiveDataBusConstant.isFloatNavigationExpanded = true;
    }

    /**
     * Reverse of expandFloatView: the container is hidden and held at a fixed 125 dp height, and
     * the small icon is shown.
     */
    public final void collapseFloatView() {
        if (null == binding) {
            return;
        }
        if (!isPageAlive() || !isAdded()) {
            return;
        }
        binding.ivFloatNavigationBig.setVisibility(View.INVISIBLE);
        binding.ivFloatNavigationSmall.setVisibility(View.VISIBLE);
        binding.floatNavigationContainer.setVisibility(View.INVISIBLE);
        ViewGroup.LayoutParams layoutParams = binding.floatNavigationContainer.getLayoutParams();
        layoutParams.height = ScreenUtils.dp2px(125.0F);
        binding.floatNavigationContainer.setLayoutParams(layoutParams);
        LiveDataBusConstant.isFloatNavigationExpanded = false;
    }

    /**
     * Hides the continue popup only when it is showing; setting floatVisible fires the callback in
     * observeLiveData, which brings the floating navigation back.
     */
    public final void dismissContinuePop() {
        if (isPageAlive() && isAdded()) {
            if (Boolean.TRUE.equals(states.floatVisible.get())) {
                states.floatVisible.set(false);
            }
        }
    }

    /**
     * Restyles a tab's custom view; tabs without one are skipped. A selected tab gets bold text
     * and grows from 1x to 1.375x over 200 ms, while an unselected one gets grey regular text and
     * shrinks back.
     */
    public final void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        if (isPageAlive() && isAdded()) {
            View customView = tab.getCustomView();
            if (customView == null) return;

            TextView textView = customView.findViewById(R.id.ws_tv_tab_name);
            View indicator = customView.findViewById(R.id.ws_tab_indicator);
            if (selected) {
                if (textView != null) {
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    Object tagObj = tab.getTag();
                    if (tagObj != null) {
                        // The tag must be a numeric String; tab id 25 gets white text and any
                        // other id gets the theme's dark text. A bad tag skips only the colour,
                        // and the scale animation still runs.
                        try {
                            int id = Integer.parseInt((String) tagObj);
                            if (id == 25) {
                                textView.setTextColor(ContextCompat.getColor(mActivity, R.color.ps_color_white));
                            } else {
                                textView.setTextColor(ContextCompat.getColor(mActivity, PageModeUtils.getInstance().getTextResColor333333()));
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    ValueAnimator grow = ValueAnimator.ofFloat(1f, 1.375f);
                    grow.setDuration(200);
                    grow.addUpdateListener(a -> scaleUpTab(textView, a));
                    grow.start();
                }
                if (indicator != null) {
                    indicator.setBackgroundResource(R.drawable.novel_shape_gradient_ffffa820_ffff6742_w4_r2);
                    indicator.setVisibility(View.VISIBLE);
                }
            } else {
                if (textView != null) {
                    textView.setTypeface(Typeface.DEFAULT);
                    textView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999));
                    ValueAnimator shrink = ValueAnimator.ofFloat(1.375f, 1f);
                    shrink.setDuration(200);
                    shrink.addUpdateListener(a -> scaleDownTab(textView, a));
                    shrink.start();
                }
                if (indicator != null) {
                    indicator.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Animator callback that copies the current animated value to both scale axes, so the text
     * grows evenly; scaleDownTab does the same for the shrinking animation.
     */
    public static void scaleUpTab(TextView textView, ValueAnimator a) {
        float v = (float) a.getAnimatedValue();
        textView.setScaleX(v);
        textView.setScaleY(v);
    }

    public static void scaleDownTab(TextView textView, ValueAnimator a) {
        float v = (float) a.getAnimatedValue();
        textView.setScaleX(v);
        textView.setScaleY(v);
    }

    /**
     * Wires every observer once, from initData; the bus and view model observers are tied to the
     * view lifecycle or the fragment, so they stop with it.
     */
    public final void observeLiveData() {
        states.floatVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The assignment stores the popup's visibility in the global flag and branches on
                // it: while the continue popup shows, the floating navigation is hidden, and when
                // it closes, the navigation comes back collapsed.
                if (LiveDataBusConstant.isContinuePopShowing = Boolean.TRUE.equals(states.floatVisible.get())) {
                    binding.floatNavigationLayout.setVisibility(View.INVISIBLE);
                } else {
                    binding.floatNavigationLayout.setVisibility(View.VISIBLE);
                    collapseFloatView();
                }
            }
        });
        // Bus events keyed by string; each handler here runs on the view lifecycle owner, so
        // events that arrive after the view is destroyed are not delivered.
        LiveDataBus.get().with("common_float_status_change", FloatStatusBean.class).observe(getViewLifecycleOwner(), bean -> {
            updateFloatStatus(bean);
        });
        LiveDataBus.get().with("switch_sex").observe(getViewLifecycleOwner(), this::onSwitchSex);
        LiveDataBus.get().with("common_stop_show_home_continue_pop").observe(getViewLifecycleOwner(), this::onStopShowContinuePop);
        LiveDataBus.get().with("common_main_activity_vp_page_changed", Integer.class).observe(getViewLifecycleOwner(), this::onChannelPageChanged);
        // Topic popup results and activity page changes come from the activity-scoped view model,
        // which initViewModel must already have set.
        activityViewModel.getTopicPopState().observeInFragment(this, this::onTopicPopState);
        activityViewModel.getPageIndexState().observeInFragment(this, this::onFocusChanged);
    }

    public final void fillNovelContinue() {
    }

    /**
     * 2.设置数据
     *
     * @param savedInstanceState 缓存数据
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because most methods return early while it is null,
        // before this point or after the view is gone.
        super.onViewCreated(view, savedInstanceState);
        binding = (WsFragmentMainFragmentBinding) getBinding();
        // The continue view and the rank label are looked up from the root view rather than this
        // fragment's binding, so they can live outside this fragment's own layout.
        View continueView = view.getRootView().findViewById(R.id.continue_view);
        // Gray mode from the cache is applied only to the continue view here.
        GrayUtil.INSTANCE.setGray(continueView, SimpleCache.INSTANCE.isGrayMode());
        topRankView = view.getRootView().findViewById(R.id.tv_mian_top_jinshu_rank);
        Glide.with(mActivity).asGif().load(R.mipmap.icon_main_help).into(binding.ivFloatNavigationBig);
        // The adapter holds navigationItems itself, so later changes only need
        // notifyDataSetChanged.
        floatListAdapter = new MainFloatListAdapter(Utils.getApp(), navigationItems);
        binding.rvFloatList.setLayoutManager(new LinearLayoutManager(Utils.getApp(), RecyclerView.VERTICAL, false));
        binding.rvFloatList.setAdapter(floatListAdapter);
        // User swipes are turned off on the notice banner; it scrolls vertically on its own every
        // 5000 ms.
        binding.mallNoticeBanner.setUserInputEnabled(false);
        topBannerAdapter = new MainTopBannerAdapter(mallNotices);
        binding.mallNoticeBanner.setAdapter(topBannerAdapter).setOrientation(Banner.VERTICAL);
        binding.mallNoticeBanner.isAutoLoop(true);
        binding.mallNoticeBanner.setLoopTime(5000);
    }

    public final void onMainPageShown() {
    }

    public final void clearPendingState() {
    }

    /**
     * 3.创建 DataBinding 配置项
     *
     * @return DataBindingConfig
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The pager adapter is created here rather than in initData, because the binding
        // parameters need it; initData then feeds it the tabs.
        pagerAdapter = new MainPagerAdapter(this);
        // The layout receives the states as vm, this fragment as the tab listener, the activity
        // context, the click proxy, the pager adapter and a banner click listener.
        return new DataBindingConfig(R.layout.ws_fragment_main_fragment, BR.vm, states)
                .addBindingParam(BR.tllistener, this)
                .addBindingParam(BR.context, mActivity)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.adapter, pagerAdapter)
                .addBindingParam(BR.bannerClickListener, new OnBannerClickListener());
    }

    /**
     * Handles taps on hint banners: it reports the tapped word and opens search with that word as
     * the hint.
     */
    public static final class OnBannerClickListener implements OnBannerListener<String> {

        private OnBannerClickListener() {
        }

        @Override
        public void OnBannerClick(String data, int position) {
            // The payload carries the tapped word as key_words, while the search bar click in
            // bindListeners sends an empty string under the same key.
            JSONObject obj = new JSONObject();
            try {
                obj.put("key_words", data);
            } catch (Exception ignored) {
            }
            NewStat.getInstance().reportClick(null, "wkr337", "wkr337017",
                    "wkr33701701", null, System.currentTimeMillis(), obj);
            ARouter.getInstance().build("/search/main/container").withString("hint_key", data).navigation();
        }
    }

    /**
     * 4.初始化 ViewModel
     */
    @Override
    public void initViewModel() {
        // States are fragment-scoped, while the activity view model and the requester are
        // activity-scoped and so shared with other fragments of the activity.
        states = getFragmentScopeViewModel(MainFragmentStates.class);
        // The repository is created only once per instance and is released in onDestroy.
        if (chargeRepository == null) {
            chargeRepository = new ChargeRepository();
        }
        activityViewModel = getActivityScopeViewModel(MainActivityViewModel.class);
        requester = getActivityScopeViewModel(AppWholeRequester.class);
    }

    /**
     * 5.初始化 ViewModel 数据
     */
    @Override
    public void initData() {
        super.initData();
        // extSourceId is read from the arguments set by newInstance; without arguments it stays
        // null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            extSourceId = bundle.getString("ext_source_id");
        }
        // Clearing the old list first matters when initData runs again, because states and the
        // adapter may still hold it.
        if (CollectionUtils.isNotEmpty(tabs)) {
            tabs.clear();
        }
        // Tabs come from a bundled JSON asset parsed with Gson into a list of MainTabBean.
        tabs = new Gson().fromJson(AssetsJsonUtils.readJson(mActivity, "local_main_top_tab_just_novel.json"),
                new TypeToken<List<MainTabBean>>() {
                }.getType());
        // The tab list must be stored in the states before selectSecondaryTab below, because that
        // method reads it back from there.
        states.tabList.set(tabs);
        pagerAdapter.setData(tabs);
        // Observers are attached here, after the states and tabs exist, because the float
        // visibility callback and page handlers use them.
        observeLiveData();

        // The stored channel becomes lastFocus, which onResume and the continue click both branch
        // on.
        int focus = MMKVUtils.getInstance().getInt("mmkv_common_key_last_focus");
        lastFocus = focus;
        int focusChannel = MMKVUtils.getInstance().getInt("mmkv_common_key_last_focus_channel");
        // A stored channel of -1 means none was saved; then a stored channel type of 2 selects tab
        // 25, and otherwise the default page stays.
        if (focusChannel != -1) {
            selectSecondaryTab(new DiversionTabLandBean(1, focusChannel, -1));
        } else if (MMKVUtils.getInstance().getInt("mmkv_key_tf_channel_type") == 2) {
            selectSecondaryTab(new DiversionTabLandBean(1, 25, -1));
        }

        // Without the shared requester, no recommendation or hot-word requests are made.
        if (null == requester) {
            return;
        }

        // Each request is fired before its result observer is attached; the results are delivered
        // on the view lifecycle owner.
        requester.requestRecommendBooks("home");
        requester.getRecommendBookResult().observe(getViewLifecycleOwner(), result -> {
            onRecommendLoaded(result);
        });
        requester.requestHotWords();
        requester.getHotWordsResult().observe(getViewLifecycleOwner(), result -> {
            onHintsLoaded(result);
        });
    }

    /**
     * 6.事件监听绑定
     */
    @Override
    public void bindListeners() {
        super.bindListeners();
        // One listener serves every clickable view in the layout, dispatching by view id; it does
        // nothing once the page is no longer alive.
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                int id = v.getId();
                if (!isPageAlive()) {
                    return;
                }

                if (id == R.id.continue_tv || id == R.id.continue_view) {
                    // 按上次停留的频道继续阅读/收听
                    int focus = lastFocus;
                    // lastFocus chooses the content type: 19 book, 25 the novel path, 26 audio, 33
                    // story and 36 comic; any other value makes the tap do nothing.
                    if (focus == 19) {
                        continueBook();
                    } else if (focus == 25) {
                        continueNovel();
                    } else if (focus == 26) {
                        openAudio();
                    } else if (focus == 33) {
                        openStory();
                    } else if (focus == 36) {
                        openComic();
                    }

                } else if (id == R.id.iv_float_welcome) {
                    expandFloatView();
                } else if (id == R.id.iv_float_navigation_big) {
                    collapseFloatView();
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("intent", "for_small");
                    } catch (JSONException ignored) {
                    }
                    NewStat.getInstance().reportClick(null, "wkr337",
                            "wkr33709", "wkr3370901", null, System.currentTimeMillis(), obj);
                } else if (id == R.id.iv_float_navigation_small) {
                    expandFloatView();
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("intent", "for_big");
                    } catch (JSONException ignored) {
                    }
                    NewStat.getInstance().reportClick(null, "wkr337",
                            "wkr33709", "wkr3370901", null, System.currentTimeMillis(), obj);
                } else if (id == R.id.cl_search) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("key_words", "");
                    } catch (Exception ignored) {
                    }
                    NewStat.getInstance().reportClick(null, "wkr337",
                            "wkr337017", "wkr33701701", null, System.currentTimeMillis(), obj);
                    // The search page gets the hint currently shown by rotateHint, not the empty
                    // keyword sent in the click report.
                    ARouter.getInstance().build("/search/main/container").withString("hint_key", hintText).navigation();
                } else if (id == R.id.continue_pop_close) {
                    if (isPageAlive() && isAdded()) {
                        if (Boolean.TRUE.equals(states.floatVisible.get())) {
                            states.floatVisible.set(false);
                        }
                    }
                } else if (id == R.id.tv_mian_top_jinshu_rank) {
                    NewStat.getInstance().reportClick(null, "wkr337",
                            "wkr337017", "wkr33701702", null, System.currentTimeMillis(), null);

                    // The rank page gets the selected tab's id as its channel only when
                    // selectedPosition is inside the tab list; otherwise it opens with no channel.
                    List<MainTabBean> tabList = states.tabList.get();
                    if (CollectionUtils.isNotEmpty(tabList) && selectedPosition >= 0 && selectedPosition < tabList.size()) {
                        ARouter.getInstance().build("/novel/rank/complete").withInt("channel_id",
                                tabList.get(selectedPosition).tabId).navigation(Utils.getApp());
                    } else {
                        ARouter.getInstance().build("/novel/rank/complete")
                                .navigation(Utils.getApp());
                    }
                }
            }
        });
    }

    /**
     * Re-applies tab and rank colours for the current day or night mode, then passes the change on
     * to each child page found by tag.
     */
    @Override
    public void refreshUIWithNightChange() {
        if (null == binding) {
            return;
        }
        if (isPageAlive() && isAdded()) {
            // Tab id 25 uses the white style from setTabsGray(false); other tabs tint the rank
            // icon and use dark or grey text depending on selection.
            if (selectedTabId == 25) {
                setTabsGray(false);
            } else {
                if (topRankView != null) {
                    topRankView.setBackgroundTintList(null);
                    Drawable bg = topRankView.getCompoundDrawables()[0];
                    if (bg != null) {
                        bg.setColorFilter(PageModeUtils.getInstance().getIconResCCCCCC(), PorterDuff.Mode.SRC_IN);
                    }
                }

                for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                    if (tab == null) continue;
                    View customView = tab.getCustomView();
                    if (customView == null) continue;
                    TextView tvTabName = customView.findViewById(R.id.ws_tv_tab_name);
                    if (tab.isSelected()) {
                        tvTabName.setTextColor(ContextCompat.getColor(mActivity, PageModeUtils.getInstance().getTextResColor333333()));
                    } else {
                        tvTabName.setTextColor(getResources().getColor(R.color.color_999999));
                    }
                }
            }

            // Loops as many times as the child manager has fragments and builds each tag from the
            // adapter's item id at that index; only BaseFragment children are refreshed.
            for (int i = 0; i < getChildFragmentManager().getFragments().size(); i++) {
                Fragment fragment = getChildFragmentManager().findFragmentByTag(
                        FRAG_TAG_PREFIX + pagerAdapter.getItemId(i));
                if (fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).refreshUIWithNightChange();
                }
            }
        }
    }

    /**
     * true gives the dark style: the rank icon is tinted and the selected tab is darker than the
     * grey ones. false gives the white style: all tab text is white and the rank label gets a
     * card-background tint.
     */
    public final void setTabsGray(boolean isGray) {
        if (null == binding) {
            return;
        }
        if (isGray) {
            if (topRankView != null) {
                topRankView.setBackgroundTintList(null);
                Drawable bg = topRankView.getCompoundDrawables()[0];
                if (bg != null) {
                    bg.setColorFilter(PageModeUtils.getInstance().getIconResCCCCCC(), PorterDuff.Mode.SRC_IN);
                }
            }

            for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                if (tab == null) continue;
                View customView = tab.getCustomView();
                if (customView == null) continue;
                TextView tvTabName = customView.findViewById(R.id.ws_tv_tab_name);
                if (tab.isSelected()) {
                    tvTabName.setTextColor(ContextCompat.getColor(mActivity, PageModeUtils.getInstance().getTextResColor333333()));
                } else {
                    tvTabName.setTextColor(getResources().getColor(R.color.color_999999));
                }
            }
        } else {
            if (topRankView != null) {
                topRankView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mActivity, PageModeUtils.getInstance().getCardBgRes4DFFFFFF())));
                Drawable bg = topRankView.getCompoundDrawables()[0];
                if (bg != null) {
                    bg.clearColorFilter();
                }
            }

            for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                if (tab == null) continue;
                View customView = tab.getCustomView();
                if (customView == null) continue;
                TextView tvTabName = customView.findViewById(R.id.ws_tv_tab_name);
                tvTabName.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Releases the repository and disposes both timers, so neither can fire on this fragment after
     * it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != chargeRepository) {
            chargeRepository.release();
        }
        chargeRepository = null;
        cancelDelayedTask();
        if (null != bubbleDisposable && !bubbleDisposable.isDisposed()) {
            bubbleDisposable.dispose();
        }
        bubbleDisposable = null;
    }

    /**
     * Forwards the hidden change to the child page tagged with the current selectedPosition, so
     * that page learns of it too.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Fragment fragment = getChildFragmentManager().findFragmentByTag(FRAG_TAG_PREFIX + selectedPosition);
        if (fragment != null) {
            fragment.onHiddenChanged(hidden);
        }
        this.hidden = hidden;
        // Showing again checks the topic popup and moves the hint; hiding closes the continue
        // popup and collapses the floating navigation.
        if (!hidden) {
            checkTopicPop();
            rotateHint();
        } else {
            dismissContinuePop();
            clearPendingState();
            collapseFloatView();
        }
    }

    /**
     * Same cleanup as hiding; resumed goes false first, so recommendations that arrive while
     * paused show no popup.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        dismissContinuePop();
        clearPendingState();
        collapseFloatView();
    }

    /**
     * resumed is set before the early returns, so it is true even when the page is hidden or not
     * alive.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (!isPageAlive()) {
            return;
        }
        if (hidden) {
            return;
        }

        refreshHint();
        checkTopicPop();

        // The navigation list is fetched again on each visible resume; the callback either fills
        // the floating list or hides it.
        if (null != chargeRepository) {
            chargeRepository.requestNavigation(result -> {
                onNavigationLoaded(result);
            });
        }

        // Only the first visible resume fills the continue popup, using the channel stored in
        // lastFocus; later resumes take the pending-book branch.
        if (firstResume) {
            firstResume = false;
            int focus = lastFocus;
            if (focus == 19) {
                fillBookContinue();
            } else if (focus == 33) {
                fillStoryContinue();
            } else if (focus == 25) {
                fillNovelContinue();
            } else if (focus == 36) {
                fillComicContinue();
            } else if (focus == 26) {
                fillAudioContinue();
            }
        } else {
            // The application's pending book detail is shown as a card once; setting it back to
            // null below stops it from showing again on the next resume.
            WsReaderApplication app = (WsReaderApplication) ReaderApplication.getInstance();
            BookDetailEntity bookDetailEntity = app.getPendingBookDetail();
            if (null != bookDetailEntity) {
                binding.recommendBookLayout.setVisibility(View.VISIBLE);
                binding.tvBookName.setText(bookDetailEntity.getName());
                Glide.with(mActivity)
                        .asBitmap()
                        .placeholder(R.mipmap.default_book_cover)
                        .load(bookDetailEntity.getCover())
                        .into(binding.ivBookCover);
                binding.tvBookDesc.setText(bookDetailEntity.getDescription());
                binding.tvBookAuthor.setText(String.format("作者：%s", bookDetailEntity.getAuthor_name()));
                // The card opens the reader on that book's cover page with param_from 6.
                binding.bookInfoView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        ARouter.getInstance().build("/reader/main/container").withInt("param_from", 6)
                                .withInt("book_id", bookDetailEntity.getId())
                                .withBoolean("jump_cover", true).navigation();
                    }
                });
                app.setPendingBookDetail(null);
            } else {
                binding.recommendBookLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The list's contents are always cleared first. An empty or null list hides the floating
     * navigation; otherwise the items are copied in and the panel starts collapsed.
     */
    public final void showNavigationItems(List<MainNavigationItemBean> items) {
        if (null == binding) {
            return;
        }
        navigationItems.clear();
        if (CollectionUtils.isEmpty(items)) {
            binding.floatNavigationLayout.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams layoutParams = binding.rvFloatList.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.rvFloatList.setLayoutParams(layoutParams);
            floatListAdapter.notifyDataSetChanged();
        } else {
            navigationItems.addAll(items);
            // More than four items fix the list height at 208 dp; for example five items fit in
            // 208 dp, while three items let the list wrap its content.
            if (CollectionUtils.size(navigationItems) > 4) {
                ViewGroup.LayoutParams layoutParams = binding.rvFloatList.getLayoutParams();
                layoutParams.height = ScreenUtils.dp2px(208.0F);
                binding.rvFloatList.setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = binding.rvFloatList.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.rvFloatList.setLayoutParams(layoutParams);
            }
            floatListAdapter.notifyDataSetChanged();
            // The panel is not shown while the continue popup is up, because the observeLiveData
            // callback brings it back when the popup closes.
            if (!LiveDataBusConstant.isContinuePopShowing) {
                binding.floatNavigationLayout.setVisibility(View.VISIBLE);
            }
            collapseFloatView();
        }
    }

    /**
     * Picks the hint at hintIndex and then advances it, wrapping to 0; with three hints and
     * hintIndex 2, it picks the third word and resets the index to 0.
     */
    public final void rotateHint() {
        if (CollectionUtils.isEmpty(hints)) {
            hintText = "";
        } else {
            int size = CollectionUtils.size(hints);
            // Clamps the read index to the last item, so if the list shrinks to two items while
            // hintIndex is 5, item 1 is picked and the index then wraps to 0.
            size = Math.min(size - 1, hintIndex);
            hintIndex++;
            if (hintIndex >= CollectionUtils.size(hints)) {
                hintIndex = 0;
            }
            hintText = hints.get(size);
        }
    }

    /**
     * Requests the topic popup only when the global flag is set, the shown count is below the
     * stored maximum, and the stored push time is not on today's date.
     */
    public final void checkTopicPop() {
        boolean needPop = Constant.needShowTopicPop;
        int count = MMKVUtils.getInstance().getInt("mmkv_common_key_topic_pop_show_number");
        int max = MMKVUtils.getInstance().getInt("mmkv_common_key_topic_pop_show_max_number");
        long ts = MMKVUtils.getInstance().getLong("new_reader_push_time");
        String cacheDay = TimeUtils.format(ts, new SimpleDateFormat("yyyyMMdd", Locale.getDefault()));
        String curDay = TimeUtils.getTodayDate();
        // Any failed check hands control to the activity's next popup, for example with a count of
        // 3 and a maximum of 3.
        if (!needPop || count >= max || curDay.equals(cacheDay)) {
            if (mActivity instanceof MainActivity) {
                ((MainActivity) mActivity).showNextPop();
            }
        } else {
            activityViewModel.requestTopicPop(false);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The stored bubble key is removed first, so it is consumed even when the bubble is then
     * skipped for a missing image, a zero or negative duration, or a dead page.
     */
    public void showAssistantBubble(SwitcherConfigBean.AssistantBubble bubble) {
        MMKVUtils.getInstance().remove("mmkv_assistant_bubble");
        if (!isPageAlive() || null == binding) {
            return;
        }
        if (bubble == null) {
            return;
        }
        if (TextUtils.isEmpty(bubble.image) || bubble.duration <= 0) {
            return;
        }
        binding.ivAssistant.setVisibility(View.INVISIBLE);
        binding.ivAssistantBubble.setVisibility(View.VISIBLE);
        Glide.with(Utils.getApp()).load(bubble.image).into(binding.ivAssistantBubble);
        // The duration is in seconds. The subscription is kept so it is cancelled with the
        // fragment.
        if (null != bubbleDisposable && !bubbleDisposable.isDisposed()) {
            bubbleDisposable.dispose();
        }
        // Waits the given number of seconds off the main thread, then hides the bubble on the main
        // thread; a new bubble replaces any earlier timer.
        bubbleDisposable = io.reactivex.Observable.just(1)
                .delay(bubble.duration, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::hideAssistantBubble);
    }

    /**
     * Timer callback that brings back the normal assistant icon and removes the bubble image.
     */
    private void hideAssistantBubble(Integer num) throws Exception {
        binding.ivAssistant.setVisibility(View.VISIBLE);
        binding.ivAssistantBubble.setVisibility(View.GONE);
    }

    /**
     * selectedPosition is updated even for tabs without a tag, but only tagged tabs get restyled.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        selectedPosition = tab.getPosition();
        Object tagObj = tab.getTag();
        if (tagObj == null) {
            return;
        }
        // A tag that is not a numeric String is caught, which skips both the id update and the
        // restyle; tab 25 switches to the white style and notifies the reader module.
        try {
            selectedTabId = Integer.parseInt((String) tagObj);
            if (Integer.parseInt((String) tagObj) == 25) {
                setTabsGray(false);
                ReaderApiUtil.onNovelTabSelected();
            }
            updateTabStyle(tab, true);
        } catch (Exception ignored) {
        }
    }

    /**
     * 刷新商城通知（当多个通知的时候需要做个滚动）
     */
    public void updateMallNotices(List<MainMallNotice> notices) {
        if (null == binding) {
            return;
        }
        // The banner adapter holds mallNotices, so the list is refilled in place and then the
        // adapter is notified.
        this.mallNotices.clear();
        this.mallNotices.addAll(notices);
        topBannerAdapter.notifyDataSetChanged();
    }

    /**
     * 收起帮助提示，200毫秒后恢复
     */
    public void showHelpIconDelayed() {
        // Hides the help label and swaps in the scroll icon, releasing its left constraint;
        // showHelpIcon restores them after 200 ms.
        if (!isPageAlive()) {
            return;
        }
        if (null == binding) {
            return;
        }
        binding.tvHelp.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.ivHelp.getLayoutParams();
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
        binding.ivHelp.setLayoutParams(layoutParams);
        binding.ivHelp.setImageResource(R.mipmap.icon_home_help_small_scroll);
        // Cancelling any earlier timer first means repeated calls within 200 ms keep pushing the
        // restore back, so only the last call's timer fires.
        cancelDelayedTask();
        delayDisposable = io.reactivex.Observable.just(0)
                .delay(200L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showHelpIcon);
    }

    /**
     * Leaving tab 25 switches back to the dark style before the tab itself is restyled as
     * unselected.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Object tagObj = tab.getTag();
        if (tagObj != null && Integer.parseInt((String) tagObj) == 25) {
            setTabsGray(true);
        }
        updateTabStyle(tab, false);
    }

    /**
     * Bindable state for the layout; each field is a State set by this fragment, and the layout
     * reacts to the change.
     */
    public static class MainFragmentStates extends StateHolder {
        public final State<List<MainTabBean>> tabList = new State<>(new ArrayList<>());
        /**
         * The initial pager page starts at 3.
         */
        public final State<Integer> initialPage = new State<>(3);
        public final State<Boolean> floatVisible = new State<>(false);
        public final State<String> coverUrl = new State<>("");
        public final State<String> progressText = new State<>("");
        public final State<String> titleText = new State<>("");
        public final State<String> actionText = new State<>("");
        public final State<Boolean> coverHidden = new State<>(false);
        /**
         * -1 means no tab is chosen yet; selectSecondaryTab and selectTab set it to a position in
         * tabList.
         */
        public final State<Integer> selectedTabIndex = new State<>(-1);
    }

    /**
     * Merges any extra values into extras, then selects the first tab whose id matches; an unknown
     * id leaves the selection unchanged.
     */
    public void selectTab(int tabId, Map<String, Object> liveData) {
        if (null != liveData) {
            extras.putAll(liveData);
        }
        for (int i = 0; i < tabs.size(); i++) {
            MainTabBean tab = tabs.get(i);
            if (tab.tabId == tabId) {
                states.selectedTabIndex.set(i);
                break;
            }
        }
    }
}
