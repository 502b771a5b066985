/*
 * Shows one short video entry of a home page feed, bound to a fragment-scoped VideoContentStates
 * that the layout reads. The content bean and its list positions travel as fragment arguments, the
 * bean as Gson JSON, and are restored when the binding config is built. The hidden and resumed
 * flags are combined so that playVideo and the land slide data write run only when the fragment is
 * both resumed and visible. LiveDataBus channels observed against the view lifecycle bring in
 * follow, favorite-removal and preplay events from elsewhere. Click callbacks open comments,
 * share, the reader, the collection page or the shelf.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.data.bean.VHBean;
import com.zennora.reader.jinshu.homepage.domain.request.HomeContentDataRequester;
import com.zennora.reader.jinshu.homepage.domain.states.VideoContentStates;
import com.zennora.reader.jinshu.homepage.ui.CollectionPageActivity;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageBottomView;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageInteractView;
import com.zennora.reader.jinshu.homepage.ui.view.HomePagePopView;
import com.zennora.reader.jinshu.lib_common.data.bean.CommonLandSlideLocalBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import com.lxj.xpopup.interfaces.SimpleCallback;

import com.alibaba.android.arouter.launcher.ARouter;

public class HomePageVideoFragment extends BaseFragment implements HomePageInteractView.HomePageInteractViewClickListener, HomePageBottomView.HomePageBottomListener {
    /**
     * Null until initViewModel assigns it; getDataBindingConfig hands this object to the binding,
     * so it must already be set by then.
     */
    public VideoContentStates contentStates;
    public HomeContentDataRequester dataRequester;
    /**
     * Restored from the JSON argument in getDataBindingConfig and stays null when the fragment has
     * no arguments; most click handlers read it directly.
     */
    public HomePageContentBean contentBean;
    public boolean isLastTab;
    /**
     * When true, observePreplay also listens for horizontal preplay events within the same feed
     * row.
     */
    public boolean isBlogList = false;
    /**
     * Index into contentBean.mVideoBean.mShortVideoBean that selects which clip this fragment
     * shows.
     */
    public int blogListPosition;
    public int contentPosition;
    /**
     * Both flags are tracked separately because onHiddenChanged acts only while resumed and
     * onResume acts only while not hidden.
     */
    public boolean isHidden = false;
    public boolean isResumed = false;
    /**
     * Set by playVideo after a successful bounds check; showTipIcon ignores all calls until this
     * is true.
     */
    public boolean hasPlayed = false;
    public int currentIndex = -1;
    /**
     * Set by bindVideoCover from the clip's height-to-width ratio.
     */
    public boolean isPortrait;
    /**
     * Cleared in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Registered in onAttach and launched by onCollectionClick; the result comes back through
     * onCollectionResult.
     */
    public ActivityResultLauncher<Intent> collectionLauncher;
    /**
     * Chooses whether playVideo raises altCoverVisible or coverVisible.
     */
    public boolean isAltMode;

    /**
     * The argument keys written here must match those read in getDataBindingConfig;
     * shortVideoPosition is stored as the blog list position.
     */
    public static HomePageVideoFragment newInstance(HomePageContentBean videoBean, int shortVideoPosition, int contentPosition, boolean isBlogList, boolean isLastTab) {
        Bundle args = new Bundle();
        args.putString("homepage_content_bean", new Gson().toJson(videoBean));
        args.putInt("homepage_content_blog_list_position", shortVideoPosition);
        args.putInt("homepage_content_position", contentPosition);
        args.putBoolean("homepage_content_is_blog_list", isBlogList);
        args.putBoolean("homepage_tab_is_last_tab", isLastTab);
        HomePageVideoFragment fragment = new HomePageVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // When arguments are missing, every field keeps its default, including a null contentBean.
        if (getArguments() != null) {
            contentBean = new Gson().fromJson(getArguments().getString("homepage_content_bean"), HomePageContentBean.class);
            isLastTab = getArguments().getBoolean("homepage_tab_is_last_tab");
            isBlogList = getArguments().getBoolean("homepage_content_is_blog_list");
            blogListPosition = getArguments().getInt("homepage_content_blog_list_position");
            contentPosition = getArguments().getInt("homepage_content_position");
        }
        return new DataBindingConfig(R.layout.homepage_content_video_fragment, BR.vm, contentStates)
                .addBindingParam(BR.listener, this);
    }

    @Override
    public void initViewModel() {
        // Fragment scope gives each fragment instance its own state and requester, so neighbouring
        // feed pages do not share values.
        contentStates = getFragmentScopeViewModel(VideoContentStates.class);
        dataRequester = getFragmentScopeViewModel(HomeContentDataRequester.class);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
            // Registration happens in onAttach because the Activity Result API requires it before
            // the fragment is created, not at launch time.
            collectionLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onCollectionResult);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes the pending subscriptions but leaves the container usable.
        disposables.clear();
        contentStates.releaseState.set(true);
        contentStates.pendingRelease.set(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Recorded even while paused so that a later onResume sees the current visibility.
        isHidden = hidden;
        // While paused nothing happens here; onResume performs the work once the fragment comes
        // back.
        if (isResumed) {
            if (hidden) {
                showTipIcon(false);
            } else {
                // The slide data is written before playVideo, so listeners of the change event see
                // this entry's ids.
                syncLandSlideData();
                playVideo(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing this stops hidden changes that arrive while paused from calling playVideo.
        isResumed = false;
        showTipIcon(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // Runs only when isLand() holds and the fragment is not hidden.
        if (isLand() && !isHidden) {
            playVideo(true);
            LiveDataBus.get().with("homepage_tab_refresh_textcolor", Boolean.class).postValue(true);
            // On resume only the last tab writes land slide data, while onHiddenChanged writes it
            // for any tab that becomes visible.
            if (isLastTab) {
                syncLandSlideData();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindVideoCover();
        observePreplay();
        observeFavoriteData();
    }

    public final void observeFavoriteData() {
        // Observers bound to the view lifecycle are removed when the view is destroyed, so a
        // recreated view does not register twice.
        dataRequester.getBookShelfResult().observe(getViewLifecycleOwner(), this::onBookShelfResult);
        LiveDataBus.get().with("novel_sync_remove_favorite_novel", String.class).observe(getViewLifecycleOwner(), this::onRemoveFavoriteSync);
    }

    public final void observePreplay() {
        LiveDataBus.get().with("homepage_video_v_preplay", VHBean.class).observe(getViewLifecycleOwner(), this::onVerticalPreplay);
        if (isBlogList) {
            LiveDataBus.get().with("homepage_video_h_preplay", VHBean.class).observe(getViewLifecycleOwner(), this::onHorizontalPreplay);
        }
        // The channel key carries the author id, so only that author's updates arrive; for userId
        // 42 the key is "common_author_follow_status_sync42".
        LiveDataBus.get().with("common_author_follow_status_sync" + contentBean.userId, Integer.class).observe(getViewLifecycleOwner(), this::onFollowStatusSync);
    }

    public final void bindVideoCover() {
        // The clip index must lie inside the list; for example, with three clips positions 0 to 2
        // pass and position 3 leaves the cover unbound.
        if (contentBean != null && contentBean.mVideoBean != null && CollectionUtils.isNotEmpty(contentBean.mVideoBean.mShortVideoBean) && contentBean.mVideoBean.mShortVideoBean.size() > blogListPosition) {
            contentStates.videoBean.set(contentBean);
            contentStates.videoCover.set(contentBean.mVideoBean.mShortVideoBean.get(blogListPosition).videoCover);
            contentStates.showCover.set(true);
            // taller than 16:9 counts as portrait
            isPortrait = contentBean.mVideoBean.mShortVideoBean.get(blogListPosition).videoHeight * 1.0 / contentBean.mVideoBean.mShortVideoBean.get(blogListPosition).videoWidth > 1.77;
            // hideCover clears coverVisible, a flag separate from showCover set above, so
            // showCover stays true.
            hideCover();
        }
    }

    private void onVerticalPreplay(VHBean bean) {
        // Reacts to the feed item directly above this one; with contentPosition 5, only an event
        // for vertical position 4 matches.
        if (bean.getVerticalPosition() == contentPosition - 1) {
            autoPlayNext();
        }
    }

    private void onHorizontalPreplay(VHBean bean) {
        // Matches only the same feed row and the previous clip in it; with contentPosition 2 and
        // blogListPosition 3, only the pair (2, 2) matches.
        if (bean.getVerticalPosition() == contentPosition && bean.getHorizontalPosition() == blogListPosition - 1) {
            autoPlayNext();
        }
    }

    private void onBookShelfResult(DataResult dataResult) {
        // A result of 0 means shelved and any other integer means not shelved.
        contentStates.isShelved.set(((Integer) dataResult.getResult()) == 0);
    }

    private void onFollowStatusSync(Integer followStatus) {
        contentStates.followStatus.set(followStatus);
    }

    private void onRemoveFavoriteSync(String errorBookId) {
        // The payload is a JSON array of numeric book ids, such as "[12,34]". Each id is compared
        // as text with bookId, so bookId "34" matches, and the loop stops at the first hit.
        List<Integer> errorBookIds = new Gson().fromJson(errorBookId, new TypeToken<List<Integer>>(){}.getType());
        for (Integer errorBook : errorBookIds) {
            if ((String.valueOf(errorBook)).equals(contentBean.bookId)) {
                contentBean.isCollect = 0;
                contentStates.isCollected.set(0);
                break;
            }
        }
    }

    private void onCollectionResult(ActivityResult result) {
        // Applied only for RESULT_OK with an Intent; if the follow extra is absent, the current
        // isFollow is kept as the default.
        if (result != null && result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            contentBean.isFollow = result.getData().getIntExtra("homepage_collection_isfollow_status", contentBean.isFollow);
            contentStates.followStatus.set(contentBean.isFollow);
        }
    }

    /**
     * The tip is only changed once a video has played. The argument decides whether it is shown
     * or cleared.
     */
    public final void showTipIcon(Boolean showIv) {
        if (hasPlayed) {
            // Boolean.TRUE.equals treats a null argument as false, so null clears the tip.
            contentStates.showTip.set(Boolean.TRUE.equals(showIv));
        }
    }

    /**
     * This uses the same bounds rule as bindVideoCover. isAltMode picks which cover flag is set.
     * hasPlayed lets later showTipIcon calls change the tip.
     */
    public final void playVideo(boolean isAuto) {
        if (contentBean != null && contentBean.mVideoBean != null
                && CollectionUtils.isNotEmpty(contentBean.mVideoBean.mShortVideoBean)
                && contentBean.mVideoBean.mShortVideoBean.size() > blogListPosition) {
            // loading and the cover flag change only when the clip index is valid, the same case
            // that sets hasPlayed.
            contentStates.loading.set(Boolean.FALSE);
            if (isAltMode) {
                contentStates.altCoverVisible.set(true);
            } else {
                contentStates.coverVisible.set(true);
            }
            hasPlayed = true;
        }
    }

    public final void releasePlayer() {

    }

    public final void autoPlayNext() {
    }

    public final void hideCover() {
        contentStates.coverVisible.set(false);
    }

    public final void showMorePopup() {
        // Skips the popup when the fragment is detached or has no context to build it.
        if (isAdded() && getContext() != null) {
            HomePagePopView popView = new HomePagePopView(getContext());
            // isDestroyOnDismiss below discards the popup after it closes, so each call builds a
            // fresh HomePagePopView.
            new XPopup.Builder(getContext())
                    .hasShadowBg(false)
                    .moveUpToKeyboard(false)
                    .animationDuration(1000)
                    .isThreeDrag(false)
                    .isViewMode(true)
                    .setPopupCallback(new SimpleCallback() {

                        @Override
                        public void onShow(BasePopupView popupView) {
                            // overlayHidden is false while the popup shows and true again after
                            // dismissal; drag updates go to popupProgress.
                            getStates(HomePageVideoFragment.this).overlayHidden.set(false);
                        }

                        @Override
                        public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {
                            super.onDrag(popupView, value, percent, upOrLeft);
                            getStates(HomePageVideoFragment.this).popupProgress.set(value);
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            getStates(HomePageVideoFragment.this).overlayHidden.set(true);
                        }
                    })
                    .isDestroyOnDismiss(true).asCustom(popView).show();
            // The popup receives its data after show has been called on it.
            popView.setData(contentBean);
        }
    }

    @Override
    public void onFollowAuthor() {
        // Author ids below 1 send no follow request.
        if(contentBean.userId < 1){
            return;
        }
        dataRequester.followAuthor(contentBean.userId);
    }

    @Override
    public void onCommentClick() {
        // Numeric ids are passed as strings, and bookId and chapterId are passed as they are
        // stored.
        ARouter.getInstance().build("/comment/main/container")
                .withInt("from_source", 1)
                .withString("feed_id",String.valueOf(contentBean.feedId))
                .withString("user_id",String.valueOf(contentBean.userId))
                .withString("book_name",contentBean.bookName)
                .withString("book_id",contentBean.bookId)
                .withString("chapter_id",contentBean.chapterId)
                .navigation(getActivity());
    }

    @Override
    public void onShare() {
        ARouter.getInstance().build("/share/main/activity")
                .withInt("from_source", 1)
                .withParcelable("share_bean", contentBean.mBaseShareBean)
                .navigation(getActivity());
    }

    @Override
    public void onCollectToggle(int status) {
        // Nothing is changed unless the bean carries both a positive author id and a positive feed
        // id.
        if(contentBean == null){
            return;
        }
        if (contentBean.userId < 1 || contentBean.feedId < 1) {
            return;
        }
        int bookId = 0;
        // An empty or null bookId leaves bookId at 0, which sends the shelf change down the
        // collection path.
        if (!TextUtils.isEmpty(contentBean.bookId)) {
            bookId = Integer.parseInt(contentBean.bookId);
        }
        // The narrowing cast keeps only the low 32 bits of the long collection id.
        int collectionId = (int) contentBean.collectionId;
        // Status 0 removes from the shelf and any other value adds. A positive book id takes shelf
        // type 2; otherwise a positive collection id takes type 3. isCollected is updated even
        // when neither id is positive.
        if (status == 0) {
            if (bookId > 0) {
                BookShelfApiUtil.removeFromShelf(2,bookId);
            } else if (collectionId > 0) {
                BookShelfApiUtil.removeFromShelf(3,collectionId);
            }
            contentStates.isCollected.set(0);
        } else {
            if (bookId > 0) {
                // Chapter count and finish default to 0 when no book detail is present.
                ShelfInfoBean.Builder bookInfo = new ShelfInfoBean.Builder(2, bookId, contentBean.bookName, contentBean.bookCover)
                        .setChapterCount(contentBean.mBookDetail != null ? contentBean.mBookDetail.chapter_count : 0)
                        .setFinish(contentBean.mBookDetail != null ? contentBean.mBookDetail.finish : 0);
                if (contentBean.mBookDetail!=null && contentBean.mBookDetail.last_update_chapter!=null){
                    bookInfo.setLatestChapterId(contentBean.mBookDetail.last_update_chapter.id);
                    bookInfo.setLatestChapterName(contentBean.mBookDetail.last_update_chapter.name);
                }

                BookShelfApiUtil.addToShelf(bookInfo.build(), true);

            } else if (collectionId > 0) {
                BookShelfApiUtil.addToShelf(new ShelfInfoBean.Builder(3, collectionId, contentBean.collectionTitle, contentBean.collectionCover)
                        .setChapterCount(contentBean.episodeTotalNumber).build(), true);
            }
            contentStates.isCollected.set(1);
        }
    }

    @Override
    public void onCollectionClick(long collectionId) {
        // Requires positive feed and author ids and a collection bean before any navigation.
        if (contentBean.feedId < 1 || contentBean.userId < 1) {
            return;
        }
        if (contentBean.mContentCollectionBean == null) {
            return;
        }
        // Type 3 opens the text reader when isAudioBook is 0 and the audio reader for any other
        // value. Any parse failure is swallowed, so nothing opens.
        if (contentBean.mContentCollectionBean.type == 3) {
            int isAudioBook = contentBean.mContentCollectionBean.isAudioBook;
            try {
                if (isAudioBook == 0) {
                    ARouter.getInstance().build("/reader/main/container")
                            .withInt("param_from", 1)
                            .withInt("book_id", Integer.parseInt(contentBean.bookId))
                            .withInt("chapter_id", Integer.parseInt(contentBean.chapterId))
                            .navigation(getActivity());
                } else {
                    ARouter.getInstance().build("/reader/audio/container")
                            .withInt("param_from", 1)
                            .withInt("book_id", Integer.parseInt(contentBean.bookId))
                            .withInt("chapter_id", Integer.parseInt(contentBean.chapterId))
                            .navigation(getActivity());
                }
            } catch (Exception ignore) {}
        } else {
            // Other types go through collectionLauncher so that onCollectionResult can pick up the
            // follow status the collection page returns.
            Intent intent = new Intent(mActivity, CollectionPageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putLong("extra_feed_id", contentBean.feedId);
            String json = new Gson().toJson(contentBean.mContentCollectionBean);
            bundle.putString("collection_page_bean", json);
            intent.putExtras(bundle);
            collectionLauncher.launch(intent);
        }
    }

    @Override
    public void onAuthorClick() {
        JumpPageUtil.openUserHomePage(String.valueOf(contentBean.userId));
    }

    @Override
    public void onMoreClick() {
        showMorePopup();
    }

    @Override
    public void onReadClick() {
        // An empty bookId, or a bookId or chapterId that does not parse, opens nothing.
        if (StringUtils.isEmpty(contentBean.bookId)) {
            return;
        }
        try {
            ARouter.getInstance().build("/reader/main/container")
                    .withInt("param_from", 1)
                    .withInt("book_id", Integer.parseInt(contentBean.bookId))
                    .withInt("chapter_id", Integer.parseInt(contentBean.chapterId))
                    .navigation(getActivity());
        } catch (Exception ignore) {}
    }

    @Override
    public void onCollectStatusChanged(long bookId, int collectStatus) {
        // The long id is compared as text with bookId, so only an exact decimal match such as 34
        // and "34" updates the state.
        if ((String.valueOf(bookId)).equals(contentBean.bookId)) {
            contentBean.isCollect = collectStatus;
            contentStates.isCollected.set(collectStatus);
        }
    }

    /**
     * Called from onHiddenChanged when the fragment becomes visible, and from onResume on the last
     * tab.
     */
    public final void syncLandSlideData() {
        // A missing or non-numeric bookId or chapterId is written as 0. The data is written before
        // the change event is posted, so listeners read the new value.
        MMKVUtils.getInstance().putString("mmkv_common_key_detail_left_slide_data", new Gson().toJson(new CommonLandSlideLocalBean(2,1,contentBean.feedId,contentBean.userId,parseIdOrZero(contentBean.bookId),parseIdOrZero(contentBean.chapterId))));
        LiveDataBus.get().with("common_main_land_container_child_change").postValue(true);
    }

    /**
     * "12" gives 12, while null, "" and values beyond the long range all land in the catch and
     * give 0.
     */
    private static long parseIdOrZero(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Keeps overlayVisible and overlayHidden opposite to each other; the popup callbacks set only
     * overlayHidden.
     */
    public final void setOverlayVisible(boolean show) {
        contentStates.overlayVisible.set(show);
        contentStates.overlayHidden.set(!show);
    }

    /**
     * Lets the popup callbacks inside showMorePopup reach this fragment's state holder through the
     * fragment reference.
     */
    public static VideoContentStates getStates(HomePageVideoFragment fragment) {
        return fragment.contentStates;
    }
}
