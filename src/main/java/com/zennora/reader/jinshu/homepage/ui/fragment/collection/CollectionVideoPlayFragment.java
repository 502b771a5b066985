/*
 * A single collection-page entry, rebuilt from a JSON argument, that binds its cover, follow
 * status, shelf status and seek-bar text into a fragment-scoped state holder for the layout.
 * getDataBindingConfig restores contentBean from the arguments, and initViewModel creates the
 * state holder and the requester. onViewCreated then subscribes to bus events and follow results
 * and fills the cover, so all three rely on contentBean already being set. Click callbacks from
 * the bound views either open other screens through ARouter, call the requester or the shelf API,
 * or pass work up to a parent CollectionPageFragment. The seek-bar callbacks update the time text,
 * the control visibility and the enlarged or normal drawables while the user drags.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.collection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.data.bean.CollectionItemClickBean;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.domain.request.HomeContentDataRequester;
import com.zennora.reader.jinshu.homepage.ui.fragment.collection.view.CollectionBottomView;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageInteractView;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.utils.TimeUtils;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import toast.ToastUtils;

/**
 * 合集页单个视频播放 Fragment
 */
public class CollectionVideoPlayFragment extends BaseFragment
        implements SeekBar.OnSeekBarChangeListener
        , CollectionBottomView.BottomListener, HomePageInteractView.HomePageInteractViewClickListener {



    /**
     * Created in initViewModel and bound to the layout as BR.vm, so every set() here is reflected
     * in the views.
     */
    public CollectionVideoFragmentStates states;
    /**
     * Deserialized in getDataBindingConfig from the content_bean argument; most handlers
     * dereference it without a null check, so it must be set before onViewCreated and any click.
     */
    public HomePageContentBean contentBean;
    /**
     * Fragment-scoped and also registered as a lifecycle observer; followAuthor results come back
     * through getFollowResult.
     */
    public HomeContentDataRequester requester;


    /**
     * Index passed to newInstance, restored from the content_position argument.
     */
    public int contentPosition;
    public boolean dataReady;
    /**
     * Set to true in onResume, and only when the page is visible.
     */
    public boolean resumed = false;
    public boolean pendingSeek = false;
    /**
     * Last position the user dragged to; stays -1 until the first drag.
     */
    public int seekProgress = -1;
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch.
     */
    public boolean tracking = false;
    /**
     * Wall-clock milliseconds at the end of the most recent drag.
     */
    public long lastSeekTime = 0;


    /**
     * The bean is stored as a JSON string, and the keys content_bean and content_position must
     * match the ones read back in getDataBindingConfig.
     */
    public static CollectionVideoPlayFragment newInstance(HomePageContentBean bean, int position) {
        Bundle args = new Bundle();
        args.putString("content_bean", new Gson().toJson(bean));
        args.putInt("content_position", position);

        CollectionVideoPlayFragment fragment = new CollectionVideoPlayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public final void observeFollowResult() {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed; this
        // must not run before the view exists.
        requester.getFollowResult().observe(getViewLifecycleOwner(), this::handleFollowStatus);
    }

    private void handleFollowStatus(DataResult data) {
        // The result is cast to Integer, and 0 means followed; any other value clears isFollowed.
        states.isFollowed.set((Integer) data.getResult() == 0);
        // Broadcast on the generic key for any listener, and on the per-author key, for example
        // common_author_follow_status_sync42 for userId 42, so other entries by the same author
        // update through handleFollowSync.
        LiveDataBus.get().with("common_author_follow_status_sync")
                .postValue(data.getResult());
        LiveDataBus.get().with("common_author_follow_status_sync" + contentBean.userId)
                .postValue(data.getResult());
    }

    public final void observeBusEvents() {
        LiveDataBus.get().with("collection_page_item_click",
                        CollectionItemClickBean.class)
                .observe(getViewLifecycleOwner(), this::handleItemClick);

        // The key is built from userId when the view is created; a later change to contentBean
        // does not move the subscription.
        LiveDataBus.get().with("common_author_follow_status_sync" + contentBean.userId,
                        Integer.class)
                .observe(getViewLifecycleOwner(), this::handleFollowSync);
    }

    private void handleItemClick(CollectionItemClickBean bean) {
        HomePageContentBean mContentBean = contentBean;
        // Only the entry whose own positionOrder equals the clicked item's old order reacts. For
        // example, old 3 and new 7 make the entry at order 3 ask its parent to scroll to order 7.
        if (bean.getOldPositionOrder() == mContentBean.mContentCollectionBean.positionOrder) {
            if (getParentFragment() instanceof CollectionPageFragment) {
                CollectionPageFragment fragment = (CollectionPageFragment) this.getParentFragment();
                fragment.scrollToOrder(bean.getNewPositionOrder());
            }

        }
    }

    private void handleFollowSync(Integer b) {
        // Uses the same convention as handleFollowStatus: 0 means followed.
        states.isFollowed.set(b == 0);

    }



    public final void setupCover() {
        // Without short-video data, nothing is bound and the cover stays hidden, because
        // coverVisible defaults to false.
        if (contentBean == null || contentBean.mVideoBean == null ||
                !CollectionUtils.isNotEmpty(contentBean.mVideoBean.mShortVideoBean)) return;
        states.contentBean.set(contentBean);

        // The cover comes from the collection bean, not the video bean, and is requested at screen
        // width with quality 75.
        String coverUrl = new ImageUrlUtils(contentBean.mContentCollectionBean.
                collectionCover)
                .resize(ScreenUtils.getScreenWidth(), 0)
                .quality(75)
                .build();

        states.coverUrl.set(coverUrl);
        states.coverVisible.set(true);
        showCoverView();
    }


    @Override
    public void onFollowClick() {
        HomePageContentBean homePageContentBean = contentBean;
        // A userId below 1 means there is no author to follow. Any exception from the request is
        // swallowed so a click cannot crash the page.
        if (homePageContentBean.userId < 1) return;
        try {
            requester.followAuthor(homePageContentBean.userId);
        } catch (Exception e) {

        }

    }

    @Override
    public void onShareClick() {
        // Opens the share screen with from_source 1 and the bean's share payload.
        ARouter.getInstance().build("/share/main/activity")
                .withInt("from_source", 1)
                .withParcelable("share_bean", contentBean.mBaseShareBean)
                .navigation(this.getActivity());
    }

    public final void releasePlayer() {

    }

    @Override
    public void onShelfClick(int status) {

        HomePageContentBean homePageContentBean = contentBean;
        if (homePageContentBean == null) return;
        // Both a positive userId and a positive feedId are required before the shelf is touched.
        if (contentBean.userId < 1 || contentBean.feedId < 1) {
            return;
        }
        try {
            // An empty bookId becomes 0, while a non-numeric one throws and is caught below,
            // leaving shelfStatus unchanged; collectionId is narrowed to int.
            int bookId = TextUtils.isEmpty(homePageContentBean.bookId) ? 0 : Integer.parseInt(contentBean.bookId);
            int collectionId = (int) contentBean.collectionId;
            // Status 0 removes and any other value adds. A positive bookId takes precedence:
            // bookId "15" with collectionId 9 acts only on book 15, with type 2.
            if (status == 0) {
                // 书籍类型 2，合集类型 3
                if (bookId > 0) {
                    BookShelfApiUtil.removeFromShelf(2, bookId);
                } else if (collectionId > 0) {
                    BookShelfApiUtil.removeFromShelf(3, collectionId);
                }
                // Set to 0 even when neither id was positive and nothing was removed.
                states.shelfStatus.set(0);
            } else {
                if (bookId > 0) {
                    // Chapter count and finish flag default to 0 when mBookDetail is absent; the
                    // latest chapter is added only when the detail and last_update_chapter both
                    // exist.
                    ShelfInfoBean.Builder builder = new ShelfInfoBean.Builder(2, bookId
                            , homePageContentBean.bookName, homePageContentBean.bookCover)
                            .setChapterCount(contentBean.mBookDetail != null ? contentBean.mBookDetail.chapter_count : 0)
                            .setFinish(contentBean.mBookDetail != null ? contentBean.mBookDetail.finish : 0);
                    if (contentBean.mBookDetail != null && contentBean.mBookDetail.last_update_chapter != null) {
                        builder.setLatestChapterId(contentBean.mBookDetail.last_update_chapter.id);
                        builder.setLatestChapterName(contentBean.mBookDetail.last_update_chapter.name);
                    }
                    BookShelfApiUtil.addToShelf(builder.build(), true);
                } else if (collectionId > 0) {
                    // A collection uses its title, its cover and the episode total as its chapter
                    // count.
                    BookShelfApiUtil.addToShelf(new ShelfInfoBean.Builder(3, collectionId,
                            homePageContentBean.collectionTitle, homePageContentBean.collectionCover)
                            .setChapterCount(contentBean.episodeTotalNumber)
                            .build(), true);
                }
                // Set to 1 whichever branch ran, including when neither id was positive.
                states.shelfStatus.set(1);
            }
        } catch (Exception ignored) {

        }

    }

    @Override
    public void onCommentClick() {
        // The ids are passed as strings; bookId and chapterId go through unchanged, even when
        // empty.
        ARouter.getInstance().build("/comment/main/container")
                .withInt("from_source", 1).withString("feed_id", String.valueOf(contentBean.feedId))
                .withString("user_id", String.valueOf(contentBean.userId))
                .withString("book_name", contentBean.bookName)
                .withString("book_id", contentBean.bookId)
                .withString("chapter_id", contentBean.chapterId)
                .navigation(this.getActivity());
    }

    @Override
    public void onAudioClick() {
        // With no bookId there is nothing to play. If chapterId cannot be parsed, the exception is
        // swallowed and no navigation happens.
        if (StringUtils.isEmpty(contentBean.bookId)) return;
        try {
            ARouter.getInstance().build("/reader/audio/container")
                    .withInt("param_from", 1)
                    .withInt("book_id", Integer.parseInt(contentBean.bookId))
                    .withInt("chapter_id", Integer.parseInt(contentBean.chapterId))
                    .navigation(this.getActivity());
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onMoreClick() {
        // The popup belongs to the parent page; under any other parent, the click does nothing.
        Fragment parentFragment = this.getParentFragment();
        if (parentFragment instanceof CollectionPageFragment) {
            CollectionPageFragment fragment = (CollectionPageFragment) parentFragment;
            fragment.showBottomPopup(contentBean);
        }
    }

    public final void pausePlayback() {

    }

    public final void startPlayback() {

    }

    @Override
    public void onAuthorClick() {
        JumpPageUtil.jumpToUserPage(String.valueOf(contentBean.userId));
    }


    public final void showCoverView() {

    }

    /**
     * 非 WiFi 网络下提示流量消耗，并记录提示日期
     */
    public final void checkMobileNetwork() {
        // Skipped while the page is hidden, so the date is not recorded and the reminder can still
        // fire on a later visible resume.
        if (!isPageVisible()) return;
        // Network type 1 exits before the date is written, so later resumes keep checking until
        // another network type is seen.
        if (NetworkUtils.getNetworkType() == 1) {
            return;
        }
        // Today's date is stored under the same key that onResume compares against, which limits
        // the toast to once per date.
        MMKVUtils.getInstance().putString("mmkv_key_mobile_network_remind",
                TimeUtils.getDefaultDateFormat().toString());
        ToastUtils.show(getResources().getString(R.string.homepage_mobile_network_remind_toast_tips));

    }


    public final void updateControls(boolean visible) {
        // An empty or "0" duration keeps the controls hidden whatever visible is; hideControls
        // still follows !visible. For example, "" with true gives showControls false and
        // hideControls false.
        if ("".equals(states.durationText.get()) || "0".equals(states.durationText.get())) {
            states.showControls.set(false);
        } else {
            states.showControls.set(visible);
        }
        states.hideControls.set(!visible);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is raised after the superclass teardown so bound observers can see the fragment
        // is gone.
        states.destroyed.set(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Pausing happens before super.onPause, while the fragment still counts as resumed.
        pausePlayback();
        super.onPause();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the text; programmatic progress changes leave seekProgress and
        // the labels alone.
        if (fromUser) {
            seekProgress = progress;
            states.progressText.set(TimeUtils.formatDuration(progress));
            states.durationText.set(TimeUtils.formatDuration(seekBar.getMax()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden page neither marks itself resumed, nor checks the network, nor starts playback.
        if (!isPageVisible()) return;
        resumed = true;
        String date = TimeUtils.getDefaultDateFormat().toString();
        // The key holds the date of the last reminder, and a value different from today triggers
        // checkMobileNetwork.
        String k = MMKVUtils.getInstance().getString("mmkv_key_mobile_network_remind");
        // 每天只提示一次
        if (!k.equals(date)) {
            checkMobileNetwork();
        }
        startPlayback();
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (!isPageVisible()) return;
        // Stops ancestor views from intercepting the touch stream while the thumb is dragged.
        seekBar.getParent().requestDisallowInterceptTouchEvent(true);
        tracking = true;
        updateControls(true);
        // Enlarged progress and thumb drawables are shown during the drag and swapped back in
        // onStopTrackingTouch.
        seekBar.setProgressDrawableTiled(ContextCompat.getDrawable(mContext,
                R.drawable.homepage_selector_seekbar_progress_enlarge));
        seekBar.setThumb(ContextCompat.getDrawable(mContext, R.drawable.homepage_selector_seekbar_thumb_enlarge));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!isPageVisible()) return;
        seekBar.getParent().requestDisallowInterceptTouchEvent(true);
        // Timestamp is taken before tracking is cleared, marking when the user released the thumb.
        lastSeekTime = System.currentTimeMillis();
        tracking = false;
        seekBar.setProgressDrawableTiled(ContextCompat.getDrawable(mContext,
                R.drawable.homepage_selector_seekbar_progress_normal));
        seekBar.setThumb(ContextCompat.getDrawable(mContext, R.drawable.homepage_selector_seekbar_thumb_normal));
        // Controls are hidden again once the drag ends.
        updateControls(false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three steps read contentBean or states, which getDataBindingConfig and initViewModel
        // must already have filled.
        observeBusEvents();
        setupCover();
        observeFollowResult();
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        if (this.getArguments() != null) {
            // If there are no arguments, contentBean stays null and the later handlers that
            // dereference it will fail.
            contentBean = new Gson().fromJson(this.getArguments().getString("content_bean"), HomePageContentBean.class);
            contentPosition = this.getArguments().getInt("content_position");
        }
        // states is bound as vm and this fragment as listener, so the layout's click bindings
        // reach the listener interfaces implemented here.
        return new DataBindingConfig(R.layout.homepage_fragment_collection_play, BR.vm, states)
                .addBindingParam(BR.listener, this);
    }

    @Override
    public void initViewModel() {
        states = this.getFragmentScopeViewModel(CollectionVideoFragmentStates.class);
        requester = this.getFragmentScopeViewModel(HomeContentDataRequester.class);
        // Registering the requester lets it follow this fragment's lifecycle events.
        this.getLifecycle().addObserver(requester);
    }


    /**
     * Holds the observable fields bound to the layout. A default of -1 marks a value not yet set;
     * for example, shelfStatus stays -1 until onShelfClick sets 0 or 1.
     */
    public static class CollectionVideoFragmentStates extends StateHolder {
        public final State<ImageView.ScaleType> scaleType = new State<>(ImageView.ScaleType.CENTER_CROP);
        public final State<Boolean> isLoading = new State<>(false);
        public final State<Boolean> isPlaying = new State<>(false);
        public final State<Boolean> isPaused = new State<>(false);
        public final State<Boolean> isMuted = new State<>(false);
        public final State<Boolean> isFullscreen = new State<>(false);
        public final State<Integer> currentIndex = new State<>(-1);
        public final State<Boolean> hasError = new State<>(false);
        public final State<Boolean> isSeeking = new State<>(false);
        public final State<String> progressText = new State<>("");
        public final State<String> durationText = new State<>("");
        public final State<Boolean> showControls = new State<>(false);
        public final State<Boolean> hideControls = new State<>(true);
        public final State<Integer> playCount = new State<>(0);
        public final State<Integer> bufferedPercent = new State<>(0);
        public final State<Boolean> coverVisible = new State<>(false);
        public final State<String> coverUrl = new State<>("");
        public final State<HomePageContentBean> contentBean = new State<>(new HomePageContentBean());
        public final State<Boolean> destroyed = new State<>(false);
        public final State<Boolean> isFollowed = new State<>(false);
        public final State<Integer> selectedIndex = new State<>(-1);
        public final State<Integer> shelfStatus = new State<>(-1);
        public final State<Integer> retryCount = new State<>(-1);
        public final State<Integer> pendingIndex = new State<>(-1);
    }
}
