/*
 * Shows one audio card in the home feed. It looks up its content bean from the parent container by
 * feed id and copies the bean's fields into the fragment-scoped AudioContentStates, which the
 * data-bound layout reads. It also handles the card's click callbacks: each one reports a stat and
 * routes to the reader, comment, share, author or collection page, or updates the shelf. initData
 * and getDataBindingConfig both read mAudioContentStates, so they depend on initViewModel having
 * assigned it. initData ends by calling observeLiveData, which keeps follow and collect state in
 * sync from the requester and the LiveDataBus. Resume and hidden flags decide when playback
 * requests, left-slide data and audio focus are applied.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.constant.MediaPlayStatus;
import com.zennora.reader.jinshu.homepage.data.bean.AudioBean;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.domain.request.HomeContentDataRequester;
import com.zennora.reader.jinshu.homepage.ui.CollectionPageActivity;
import com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageContentContainerFragment;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageBottomView;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageInteractView;
import com.zennora.reader.jinshu.lib_common.data.bean.CommonLandSlideLocalBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.domain.request.InvestRequester;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * Implements both view listeners so the layout can bind this fragment as its listener, as
 * getDataBindingConfig does. Every click handler reads mHomePageContentBean, which only initData
 * assigns.
 */
public class HomePageAudioFragment extends BaseFragment implements HomePageInteractView.HomePageInteractViewClickListener, HomePageBottomView.HomePageBottomListener {

    /**
     * Fragment-scoped state holder created in initViewModel. Every UI update in this class goes
     * through its State fields.
     */
    public AudioContentStates mAudioContentStates;
    /**
     * Mirrors the last onHiddenChanged value. While it is true, onResume skips playback and focus.
     */
    public boolean isFragmentHidden = false;
    /**
     * True between onResume and onPause. onHiddenChanged acts only while it is set, so hide and
     * show events that arrive while paused are ignored.
     */
    public boolean isFragmentOnResume = false;
    public HomeContentDataRequester mDataRequester;

    /**
     * Resolved from the parent by feed id. It stays null when the parent is not a
     * HomePageContentContainerFragment.
     */
    public HomePageContentBean mHomePageContentBean;

    /**
     * Read from the arguments. When it is true, onResume also saves the left-slide data.
     */
    public boolean isLastTab;
    public boolean mHasInit = false;

    /**
     * Fetched in onResume and used there to request focus, and used again in onPause to give focus
     * up.
     */
    public AudioManager mAudioManager;

    public InvestRequester mInvestRequester;
    public int lastState = -1;

    /**
     * Cleared in onDestroy. clear() disposes every held subscription and leaves the container
     * usable.
     */
    public final CompositeDisposable mDiscrete = new CompositeDisposable();

    /**
     * Registered in onAttach and launched by onCollectionClick; its result goes to
     * onCollectionResult.
     */
    public ActivityResultLauncher<Intent> mCollectionPageLaunch;

    /**
     * Only the feed id is passed, not the bean itself. initData uses this id to fetch the bean
     * from the parent container.
     */
    public static HomePageAudioFragment newInstance(long feedId, int position, boolean isLastTab) {
        Bundle args = new Bundle();
        args.putLong("homepage_content_bean_feedid", feedId);
        args.putInt("homepage_content_position", position);
        args.putBoolean("homepage_tab_is_last_tab", isLastTab);
        HomePageAudioFragment fragment = new HomePageAudioFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void openReader() {
        // Sets the position code before the click is reported.
        NewStat.getInstance().addComicPosCode("wkr34101");
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", mHomePageContentBean.bookId);
            object.put("feed_id", mHomePageContentBean.feedId);
            // Every report in this class sends card_type 2. The type field tells clicks apart: 2
            // here, and 3 for a type-3 collection in onCollectionClick.
            object.put("card_type", 2);
            object.put("type", 2);
        } catch (Exception e) {

        }
        // Reports the click even when bookId turns out to be empty; the check below only blocks
        // navigation.
        NewStat.getInstance().reportClick(null, "wkr341", "wkr34101", "wkr3410101", String.valueOf(mHomePageContentBean.feedId), System.currentTimeMillis(), object);
        if (StringUtils.isEmpty(mHomePageContentBean.bookId)) {
            return;
        }
        try {
            // The reader route gets audio_book_id from mBookDetail, not bookId. Any exception
            // while building or navigating, including one from a missing mBookDetail, is
            // swallowed, so the click then does nothing.
            ARouter.getInstance().build("/reader/main/container")
                    .withInt("param_from", 1)
                    .withInt("book_id", mHomePageContentBean.mBookDetail.audio_book_id)
                    .navigation(getActivity());
        } catch (Exception e) {

        }
    }

    @Override
    public void openAuthorPage() {
        // The id goes over as a string, so an unset id of 0 is sent as "0".
        JumpPageUtil.openUserPage(String.valueOf(mHomePageContentBean.userId));
    }

    @Override
    public void followAuthor() {
        long userId = mHomePageContentBean.userId;
        // Ids below 1 count as absent, so no request is sent. The outcome arrives through
        // getFollowResult, which observeLiveData observes.
        if (userId < 1) {
            return;
        }
        try {
            mDataRequester.followAuthor(userId);
        } catch (Exception e) {

        }
    }

    @Override
    public void onCollectionClick(long feedId) {

        // Both ids must be positive, otherwise the click is ignored. The click also does nothing
        // when there is no collection bean.
        if (mHomePageContentBean.feedId < 1 || mHomePageContentBean.userId < 1) {
            return;
        }

        if(mHomePageContentBean.mContentCollectionBean != null){
            // A type-3 collection opens the reader at the bean's chapter instead of the collection
            // page.
            if(mHomePageContentBean.mContentCollectionBean.type == 3){
                NewStat.getInstance().addComicPosCode("wkr34101");
                JSONObject object = new JSONObject();
                try {
                    object.put("book_id", mHomePageContentBean.bookId);
                    object.put("feed_id", mHomePageContentBean.feedId);
                    object.put("card_type", 2);
                    object.put("type", 3);
                } catch (Exception e) {

                }
                NewStat.getInstance().reportClick(null, "wkr341", "wkr34101", "wkr3410101", String.valueOf(mHomePageContentBean.feedId), System.currentTimeMillis(), object);
                try {
                    // Integer.parseInt throws on a null or non-numeric chapterId. The catch then
                    // drops the navigation, but the click has already been reported.
                    ARouter.getInstance().build("/reader/main/container")
                            .withInt("param_from", 1)
                            .withInt("book_id", mHomePageContentBean.mBookDetail.audio_book_id)
                            .withInt("chapter_id", Integer.parseInt(mHomePageContentBean.chapterId))
                            .navigation(getActivity());
                } catch (Exception e) {

                }
            }else {
                // Any other collection type opens CollectionPageActivity with the collection bean
                // as Gson JSON. Its result comes back through onCollectionResult.
                Intent intent = new Intent(mActivity, CollectionPageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("extra_feed_id", mHomePageContentBean.feedId);
                bundle.putString("collection_page_bean", new Gson().toJson(mHomePageContentBean.mContentCollectionBean));
                intent.putExtras(bundle);
                mCollectionPageLaunch.launch(intent);

            }
        }



    }

    @Override
    public void shareContent() {
        // Passes the share bean as a Parcelable.
        ARouter.getInstance().build("/share/main/activity")
                .withInt("from_source", 1)
                .withParcelable("share_bean", mHomePageContentBean.mBaseShareBean)
                .navigation(getActivity());
    }


    @Override
    public void toggleShelf(int collectState) {
        // Shelf changes need a loaded bean with positive ids and a book detail, since the shelf
        // entry is built from mBookDetail.
        if (mHomePageContentBean == null
                || mHomePageContentBean.userId < 1
                || mHomePageContentBean.feedId < 1
                || mHomePageContentBean.mBookDetail == null) {
            return;
        }
        try {
            // A collectState of 0 removes the book; any other value adds it. Both paths report the
            // stat first and use shelf item type 5.
            if (collectState == 0) {
                reportCollectStat(false);
                BookShelfApiUtil.removeFromShelf(5, mHomePageContentBean.mBookDetail.id);
                // collectStatus is set right after the shelf call, without waiting for a callback.
                // If the shelf call throws, the catch skips this line and the status stays
                // unchanged.
                mAudioContentStates.collectStatus.set(0);
            } else {
                reportCollectStat(true);
                ShelfInfoBean.Builder builder = new ShelfInfoBean.Builder(5, mHomePageContentBean.mBookDetail.id, mHomePageContentBean.mBookDetail.name,
                        mHomePageContentBean.mBookDetail.cover).setChapterCount(mHomePageContentBean.mBookDetail.chapter_count)
                        .setFinish(mHomePageContentBean.mBookDetail.finish);
                // The latest-chapter fields are added only when the detail carries a last chapter.
                if (mHomePageContentBean.mBookDetail.last_update_chapter != null) {
                    builder.setLatestChapterId(mHomePageContentBean.mBookDetail.last_update_chapter.id);
                    builder.setLatestChapterName(mHomePageContentBean.mBookDetail.last_update_chapter.name);
                }
                BookShelfApiUtil.collectShelfItem(builder.build(), true);
                mAudioContentStates.collectStatus.set(1);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void initData() {
        super.initData();
        // With no arguments no state is filled in, but observeLiveData still runs.
        if (getArguments() != null) {
            long feedId = getArguments().getLong("homepage_content_bean_feedid");
            if (getParentFragment() instanceof HomePageContentContainerFragment) {
                mHomePageContentBean = ((HomePageContentContainerFragment) getParentFragment()).getContentBean(feedId);
            }
            isLastTab = getArguments().getBoolean("homepage_tab_is_last_tab");
            // UI state is filled in only when a bean with an audio bean was found; otherwise every
            // State keeps its default.
            if (mHomePageContentBean != null && mHomePageContentBean.mAudioBean != null) {
                mAudioContentStates.contentState.set(mHomePageContentBean);
                // The cover is the first audio item's bookCover when it is non-empty, otherwise
                // the audio bean's backgroundUrl. For example, an empty item list falls back to
                // backgroundUrl.
                if (mHomePageContentBean.mAudioBean != null && mHomePageContentBean.mAudioBean.mAudioContentBeans != null &&
                        !mHomePageContentBean.mAudioBean.mAudioContentBeans.isEmpty() &&
                        mHomePageContentBean.mAudioBean.mAudioContentBeans.get(0) != null &&
                        mHomePageContentBean.mAudioBean.mAudioContentBeans.get(0).bookCover != null &&
                        !TextUtils.isEmpty(mHomePageContentBean.mAudioBean.mAudioContentBeans.get(0).bookCover)) {
                    mAudioContentStates.coverUrl.set(mHomePageContentBean.mAudioBean.mAudioContentBeans.get(0).bookCover);
                } else if (mHomePageContentBean.mAudioBean != null){
                    mAudioContentStates.coverUrl.set(mHomePageContentBean.mAudioBean.backgroundUrl);
                }
                mAudioContentStates.audioBean.set(mHomePageContentBean.mAudioBean == null ? null : mHomePageContentBean.mAudioBean);
                mAudioContentStates.bookName.set(mHomePageContentBean.bookName);
                mAudioContentStates.title.set(mHomePageContentBean.title);
                // Shows an empty author name when there is no book detail or its author_name is
                // empty.
                if (mHomePageContentBean.mBookDetail == null || TextUtils.isEmpty(mHomePageContentBean.mBookDetail.author_name)) {
                    mAudioContentStates.authorName.set("");
                } else {
                    mAudioContentStates.authorName.set(mHomePageContentBean.mBookDetail.author_name);
                }
                // picks one of three cover styles (1..3)
                Random random = new Random();
                // A new Random on each initData call, so the style can change each time the view
                // is rebuilt.
                int index = random.nextInt(3);
                mAudioContentStates.randomCover.set(index + 1);
            }
        }

        // Runs last because the follow-sync channel name is built from
        // mHomePageContentBean.userId.
        observeLiveData();
    }

    // reports the exposure and stores the data the left-slide detail page reads
    public final void saveLeftSlideData() {
        JSONObject object = new JSONObject();
        try {
            object.put("book_id", mHomePageContentBean.bookId);
            object.put("feed_id", mHomePageContentBean.feedId);
            object.put("card_type", 2);
        } catch (Exception e) {

        }
        // Records the exposure with the same ids used for the click reports.
        NewStat.getInstance().recordShow(null, "wkr341", "wkr34101", "wkr3410101", String.valueOf(mHomePageContentBean.feedId), System.currentTimeMillis(), object);
        // Audio book id falls back to 0 when there is no detail, and chapter id falls back to 0
        // when empty. For example, chapterId "15" becomes 15L.
        CommonLandSlideLocalBean landSlideLocalBean =
                new CommonLandSlideLocalBean(2, 2, mHomePageContentBean.feedId, mHomePageContentBean.userId, mHomePageContentBean.mBookDetail == null ? 0L : mHomePageContentBean.mBookDetail.audio_book_id, TextUtils.isEmpty(mHomePageContentBean.chapterId) ? 0L : Long.parseLong(mHomePageContentBean.chapterId));
        // Stores the bean as JSON in MMKV, then posts true on the bus channel to signal that the
        // data has changed.
        MMKVUtils.getInstance().putString("mmkv_common_key_detail_left_slide_data", new Gson().toJson(landSlideLocalBean));
        LiveDataBus.get().with("common_main_land_container_child_change").postValue(true);
    }

    public final void requestPlayback(boolean autoPlay) {

    }

    public void startPlayback() {
        requestPlayback(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the subscriptions, then marks the state released, stopped and STOP so the bound
        // views show a finished player.
        mDiscrete.clear();
        mAudioContentStates.released.set(true);
        mAudioContentStates.playStatus.set(MediaPlayStatus.STOP);
        mAudioContentStates.stopped.set(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public final void pausePlayback() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stores the flag before acting so that a later onResume sees the current value.
        isFragmentHidden = hidden;
        // Acts only while resumed. When paused, the show case is left to onResume.
        if (isFragmentOnResume) {
            if (hidden) {
                pausePlayback();
            } else {
                // On show, saves the left-slide data whatever isLastTab is, unlike onResume, and
                // then asks for playback.
                saveLeftSlideData();
                requestPlayback(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared first, so any hide or show event after the pause is ignored.
        isFragmentOnResume = false;
        pausePlayback();
        // mAudioManager stays null until an onResume has run while visible, and in that case there
        // is no focus to release.
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isFragmentOnResume = true;
        // Playback, the left-slide save and focus happen only when the page is user-visible and
        // not hidden.
        if (isUserVisible() && !isFragmentHidden) {
            requestPlayback(true);
            if (isLastTab) {
                saveLeftSlideData();
            }
            if (getContext() != null) {
                mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            }
            // take audio focus while this page is shown
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and above, requests AUDIOFOCUS_GAIN through an AudioFocusRequest.
                // Below that, this method requests no focus.
                final AudioFocusRequest focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .build();
                mAudioManager.requestAudioFocus(focusRequest);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Binds the layout with the states as vm and this fragment as the click listener, so
        // mAudioContentStates must already be set.
        return new DataBindingConfig(R.layout.homepage_content_audio_fragment, BR.vm, mAudioContentStates).addBindingParam(BR.listener, this);
    }

    @Override
    public void initViewModel() {
        // Runs before initData and the binding config, both of which use these view models.
        mAudioContentStates = getFragmentScopeViewModel(AudioContentStates.class);
        mDataRequester = getFragmentScopeViewModel(HomeContentDataRequester.class);
        mInvestRequester = getFragmentScopeViewModel(InvestRequester.class);
        // Registers InvestRequester as a lifecycle observer so it receives this fragment's
        // lifecycle events.
        getLifecycle().addObserver(mInvestRequester);
    }

    @Override
    public void openComment() {
        // The comment route takes every id as a string, including chapterId, which is passed
        // through unparsed.
        ARouter.getInstance().build("/comment/main/container")
                .withInt("from_source", 1)
                .withString("feed_id", String.valueOf(mHomePageContentBean.feedId))
                .withString("user_id", String.valueOf(mHomePageContentBean.userId))
                .withString("book_name", mHomePageContentBean.bookName)
                .withString("book_id", mHomePageContentBean.bookId)
                .withString("chapter_id", mHomePageContentBean.chapterId)
                .navigation(getActivity());
    }


    @Override
    public void onReload() {

    }

    /**
     * Each State backs a binding in the audio layout. Status fields start at -1 until this
     * fragment or an event sets them.
     */
    public static class AudioContentStates extends StateHolder {

        public final State<HomePageContentBean> contentState = new State<>(null);

        /**
         * Set from the follow request's result: true when the result code is 0.
         */
        public final State<Boolean> followed = new State<>(false);
        /**
         * Updated from the author follow-sync channel and from the collection page's result.
         */
        public final State<Integer> followStatus = new State<>(-1);
        /**
         * Holds 0 or 1 after toggleShelf, the isAdd value from onCollectChanged, or 0 after a
         * matching favorite removal.
         */
        public final State<Integer> collectStatus = new State<>(-1);
        public final State<Integer> readStatus = new State<>(-1);
        public final State<Integer> chapterStatus = new State<>(-1);

        public final State<String> title = new State<>("");
        public final State<String> authorName = new State<>("");

        public final State<MediaPlayStatus> playStatus = new State<>(MediaPlayStatus.DEFAULT);
        public final State<Boolean> autoPlay = new State<>(true);
        public final State<Boolean> loading = new State<>(false);
        public final State<Boolean> stopped = new State<>(false);
        public final State<String> bookName = new State<>("");
        public final State<String> coverUrl = new State<>("");
        public final State<Boolean> showCollect = new State<>(false);
        public final State<Boolean> showShare = new State<>(false);
        public final State<Boolean> released = new State<>(false);
        public final State<Integer> playCount = new State<>(-1);
        public final State<Boolean> showComment = new State<>(false);
        public final State<Boolean> showFollow = new State<>(false);
        public final State<Boolean> showBottom = new State<>(true);
        public final State<Integer> readCount = new State<>(0);
        public final State<Integer> listenCount = new State<>(0);
        public final State<Boolean> showCover = new State<>(true);
        public final State<Integer> randomCover = new State<>(1);
        public final State<AudioBean> audioBean = new State<>(null);

        public AudioContentStates() {
        }
    }

    public final void observeLiveData() {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed.
        mDataRequester.getFollowResult().observe(getViewLifecycleOwner(), new Observer<DataResult>() {
            @Override
            public void onChanged(@Nullable DataResult result) {
                applyFollowResult(result);
            }
        });
        // The channel name ends with the author's user id, so only follow changes for this author
        // arrive here.
        LiveDataBus.get().with("common_author_follow_status_sync" + mHomePageContentBean.userId, Integer.class).observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer data) {
                applyAuthorFollow(data);
            }
        });
        // The payload is a JSON list of removed book ids, parsed in onFavoriteRemoved.
        LiveDataBus.get().with("novel_sync_remove_favorite_novel", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String data) {
                onFavoriteRemoved(data);
            }
        });
    }

    private void onFavoriteRemoved(String response) {
        // Gson turns a JSON array of ints into a List, for example "[12,34]" becomes [12, 34].
        List<Integer> deleted = new Gson().fromJson(response, new TypeToken<List<Integer>>() {
        }.getType());
        for (Integer id : deleted) {
            // Compares as strings because bookId is a String, so id 34 matches "34". Stops at the
            // first match.
            if (String.valueOf(id).equals(mHomePageContentBean.bookId)) {
                mHomePageContentBean.isCollect = 0;
                mAudioContentStates.collectStatus.set(0);
                return;
            }
        }
    }

    private void applyAuthorFollow(Integer isFollow) {
        mAudioContentStates.followStatus.set(isFollow);
    }

    private void applyFollowResult(DataResult result) {
        // Casts the result to Integer: 0 sets followed to true, and any other value sets it to
        // false.
        mAudioContentStates.followed.set(((Integer) result.getResult()).intValue() == 0);
    }

    @Override
    public void onCollectChanged(long bookId, int isAdd) {
        // The long id is compared in its string form against the bean's String bookId.
        if (!String.valueOf(bookId).equals(mHomePageContentBean.bookId)) {
            return;
        }
        // isAdd goes into both the bean and the bound state, so the two stay in step.
        mHomePageContentBean.isCollect = isAdd;
        mAudioContentStates.collectStatus.set(isAdd);
    }

    public final void reportCollectStat(boolean isCollected) {
        // Uses addPosCode here, while the click reports use addComicPosCode.
        NewStat.getInstance().addPosCode("wkr34102");
        JSONObject obj = new JSONObject();
        try {
            obj.put("book_id", mHomePageContentBean.bookId);
            obj.put("feed_id", mHomePageContentBean.feedId);
            obj.put("card_type", 2);
            // type is 1 when adding to the shelf and 0 when removing.
            obj.put("type", isCollected ? 1 : 0);
        } catch (Exception e) {
            //ignored
        }
        NewStat.getInstance().reportPosEvent(null, "wkr341", "wkr34102", "wkr270101", System.currentTimeMillis(), obj);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered in onAttach because registerForActivityResult must be called before the
        // fragment is created.
        mCollectionPageLaunch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                resultData -> onCollectionResult(resultData));
    }

    private void onCollectionResult(ActivityResult resultData) {
        // Only an OK result that carries data updates the follow state. If the extra is absent,
        // the bean's current isFollow is kept.
        if(resultData != null && resultData.getResultCode() == Activity.RESULT_OK && resultData.getData() != null){
            mHomePageContentBean.isFollow = resultData.getData().getIntExtra("homepage_collection_isfollow_status",
                    mHomePageContentBean.isFollow);
            mAudioContentStates.followStatus.set(mHomePageContentBean.isFollow);
        }
    }
}
