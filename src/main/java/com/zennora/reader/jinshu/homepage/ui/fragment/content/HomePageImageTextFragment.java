/*
 * Shows one image-and-text feed item inside a home page tab and relays the user's actions on it to
 * other screens and services. The caller passes only a feed id; initData fetches the full content
 * bean from the parent container, fills the bound state holder and embeds a routed reader fragment
 * that shows the text. Once the bean is found, it listens to the follow requester and to bus
 * events for page info, author follow status and removed favorites, and each one updates the bound
 * state. Clicks arrive from the interaction and bottom views through the listener methods and open
 * routed screens or change the shelf. The land-slide state is saved to MMKV when the fragment is
 * shown again, or on resume if it is the last tab.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.data.bean.NovelBookDetailEntity;
import com.zennora.reader.jinshu.homepage.domain.request.HomeContentDataRequester;
import com.zennora.reader.jinshu.homepage.ui.CollectionPageActivity;
import com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageContentContainerFragment;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageBottomView;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageInteractView;
import com.zennora.reader.jinshu.lib_common.data.bean.CommonLandSlideLocalBean;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderPurenessInfoBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.List;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The fragment itself is passed to the layout as the binding listener, so the interaction and
 * bottom views call back into the methods below.
 */
public class HomePageImageTextFragment extends BaseFragment implements HomePageInteractView.HomePageInteractViewClickListener, HomePageBottomView.HomePageBottomListener {

    /**
     * Fragment-scoped state holder, bound to the layout as the view model.
     */
    public ImageTextContentStates viewStates;

    /**
     * Raw page index from the last matching pureness event, published as previousPage when the
     * next one arrives.
     */
    public int previousPageIndex;

    /**
     * Stays null unless initData finds it in the parent container; most click handlers read it
     * without a null check, so they rely on that lookup having succeeded.
     */
    public HomePageContentBean contentBean;

    public HomeContentDataRequester dataRequester;

    public View rootView;

    /**
     * Registered in onAttach so it exists before the collection page is launched; its result goes
     * to onCollectionResult.
     */
    public ActivityResultLauncher<Intent> collectionLauncher;

    public boolean isLastTab;

    private void handleFollowResult(DataResult result) {
        // The result is unboxed as an int, and 0 counts as followed: a result of 0 sets isFollowed
        // to true and 1 sets it to false.
        int isOpen = (int) result.getResult();
        viewStates.isFollowed.set(isOpen == 0);
    }

    private void onReaderPurenessInfo(ReaderPurenessInfoBean info) {
        // The bus key is shared by every item, so events are filtered by comparing this item's
        // feed id as a string.
        if (info != null && String.valueOf(contentBean.feedId).equals(info.feedId)) {
            // Single-page content is ignored, so the state keeps its earlier page values.
            if (info.pagesNum > 1) {
                viewStates.pageCount.set(info.pagesNum);
                // Converts the 1-based event index to 0-based and clamps it: pageIndex 3 gives 2,
                // and 0 or a negative value gives 0.
                viewStates.pageIndex.set(info.pageIndex > 0 ? info.pageIndex - 1 : 0);
                viewStates.maxProgress.set(100);
                // Publishes the raw index from the previous event before storing the new one:
                // events with pageIndex 2 then 3 set previousPage to 0 and then to 2.
                viewStates.previousPage.set(previousPageIndex);
                previousPageIndex = info.pageIndex;
            }
        }
    }

    /**
     * 关注/取消关注状态同步
     */
    private void onFollowStatusSync(Integer followStatus) {
        // Only events for this author arrive here, because the bus key ends with the author's user
        // id.
        viewStates.followStatus.set(followStatus);
    }

    private void onRemoveFavoriteSync(String data) {
        // The payload is parsed as a JSON array of integer book ids; the first id that matches
        // this item's book clears its collect flag, and the loop stops there.
        Type resultType = new TypeToken<List<Integer>>() {
        }.getType();
        List<Integer> bookIds = new Gson().fromJson(data, resultType);
        for (Integer bookId : bookIds) {
            if (String.valueOf(bookId).equals(contentBean.bookId)) {
                contentBean.isCollect = 0;
                viewStates.collectStatus.set(0);
                break;
            }
        }
    }

    private void onCollectionResult(ActivityResult result) {
        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null) {
                // If the extra is missing, the current isFollow value is kept, and the state is
                // refreshed either way.
                contentBean.isFollow = result.getData().getIntExtra("homepage_collection_isfollow_status", contentBean.isFollow);
                viewStates.followStatus.set(contentBean.isFollow);
            }
        }
    }

    /**
     * Only the feed id goes into the arguments; initData later resolves it to the bean held by the
     * parent container.
     */
    public static HomePageImageTextFragment newInstance(long feedId, int position, boolean isLastTab) {
        Bundle bundle = new Bundle();
        bundle.putLong("homepage_content_bean_feedid", feedId);
        bundle.putInt("homepage_content_position", position);
        bundle.putBoolean("homepage_tab_is_last_tab", isLastTab);
        HomePageImageTextFragment fragment = new HomePageImageTextFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The layout gets the state holder as vm and this fragment as listener.
        return new DataBindingConfig(R.layout.homepage_content_image_text_fragment, BR.vm, viewStates)
                .addBindingParam(BR.listener, this);
    }

    @Override
    public void initViewModel() {
        // Both objects come from fragment scope; viewStates is the holder passed to the binding
        // config above.
        viewStates = getFragmentScopeViewModel(ImageTextContentStates.class);
        dataRequester = getFragmentScopeViewModel(HomeContentDataRequester.class);
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            long feedid = getArguments().getLong("homepage_content_bean_feedid");
            if (getParentFragment() instanceof HomePageContentContainerFragment) {
                // The bean is looked up only when the parent is the content container; otherwise
                // it stays null and no child fragment or observer is set up.
                contentBean = ((HomePageContentContainerFragment) getParentFragment()).getContentBeanByFeedId(feedid);
            }
            isLastTab = getArguments().getBoolean("homepage_tab_is_last_tab");
            if (contentBean != null) {
                viewStates.contentState.set(contentBean);
                if (contentBean.mPictureTextBean != null) {
                    // The first picture, if there is one, becomes the cover.
                    if (CollectionUtils.isNotEmpty(contentBean.mPictureTextBean.mPictureBean)) {
                        viewStates.coverUrl.set(contentBean.mPictureTextBean.mPictureBean.get(0).imageUrl);
                    }
                }

                // The routed result is cast to Fragment and receives the feed id, chapter id and
                // chapter text; it replaces whatever is in R.id.container.
                Fragment fragment = (Fragment) ARouter.getInstance().build("/readerPureness/container")
                        .withInt("param_from", 1)
                        .withString("feed_id", String.valueOf(contentBean.feedId))
                        .withString("chapter_id", contentBean.chapterId)
                        .withString("chapter_content", contentBean.content)
                        .navigation();
                // commitAllowingStateLoss lets the transaction go through even after the host's
                // state has been saved, instead of throwing.
                getChildFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
            }
        }
        // Observers are registered only when a bean exists, because the follow-sync key is built
        // from its user id.
        if (contentBean != null) {
            observeLiveData();
        }
    }

    @Override
    public void onEmptyAction() {

    }

    @Override
    public void onAuthorClick() {
        // A user id below 1 means there is no author to follow.
        if (contentBean.userId < 1) return;
        dataRequester.requestFollowAuthor(contentBean.userId);
    }

    @Override
    public void onReadClick() {
        if (StringUtils.isEmpty(contentBean.bookId)) {
            return;
        }
        try {
            // Both ids are parsed as ints; a non-numeric value throws NumberFormatException, which
            // the catch absorbs, so the click then does nothing.
            ARouter.getInstance().build("/reader/main/container")
                    .withInt("param_from", 1)
                    .withInt("book_id", Integer.parseInt(contentBean.bookId))
                    .withInt("chapter_id", Integer.parseInt(contentBean.chapterId))
                    .navigation(getActivity());
        } catch (Exception e) {

        }
    }

    @Override
    public void onShareClick() {
        ARouter.getInstance().build("/share/main/activity")
                .withInt("from_source", 1)
                .withParcelable("share_bean", contentBean.mBaseShareBean)
                .navigation(getActivity());
    }

    @Override
    public void onAvatarClick() {
        JumpPageUtil.startUserHomePage(String.valueOf(contentBean.userId));
    }

    @Override
    public void onCommentClick() {
        ARouter.getInstance().build("/comment/main/container")
                .withInt("from_source", 1)
                .withString("feed_id", String.valueOf(contentBean.feedId))
                .withString("user_id", String.valueOf(contentBean.userId))
                .withString("book_name", contentBean.bookName)
                .withString("book_id", contentBean.bookId)
                .withString("chapter_id", contentBean.chapterId)
                .navigation(getActivity());
    }

    @Override
    public void onShelfToggle(int isShelf) {

        // No shelf change happens without a bean that has a valid author and feed, nor below when
        // the book detail is missing.
        if (contentBean == null) {
            return;
        }
        if (contentBean.userId < 1 || contentBean.feedId < 1) {
            return;
        }

        NovelBookDetailEntity bookDetail = contentBean.mBookDetail;
        if (bookDetail != null) {
            // 0 means remove; any other value adds the book.
            if (isShelf == 0) {
                BookShelfApiUtil.removeFromShelf(2, bookDetail.id);
                viewStates.collectStatus.set(0);
            } else {
                ShelfInfoBean.Builder builder = new ShelfInfoBean.Builder(2, bookDetail.id, bookDetail.name, bookDetail.cover)
                        .setChapterCount(contentBean.mBookDetail.chapter_count)
                        .setFinish(contentBean.mBookDetail.finish);
                // The latest chapter is filled in only when the detail carries one.
                if (contentBean.mBookDetail.last_update_chapter != null) {
                    builder.setLatestChapterId(contentBean.mBookDetail.last_update_chapter.id);
                    builder.setLatestChapterName(contentBean.mBookDetail.last_update_chapter.name);
                }
                BookShelfApiUtil.collectShelfItem(builder.build(), true);
                // The collect state changes right after the shelf call returns, whatever its
                // outcome.
                viewStates.collectStatus.set(1);
            }
        }
    }

    @Override
    public void onCollectionClick(long collectCount) {
        if (contentBean.feedId < 1 || contentBean.userId < 1) return;
        if (contentBean.mContentCollectionBean == null) return;

        // Type 3 opens the book directly: the text reader when isAudioBook is 0, otherwise the
        // audio reader. A failed id parse is absorbed by the catch.
        if (contentBean.mContentCollectionBean.type == 3) {
            int isAudioBook = contentBean.mContentCollectionBean.isAudioBook;
            try {
                if (isAudioBook == 0) {
                    ARouter.getInstance().build("/reader/main/container")
                            .withInt("param_from", 1)
                            .withInt("book_id", Integer.parseInt(contentBean.bookId))//书籍ID
                            .withInt("chapter_id", Integer.parseInt(contentBean.chapterId))//章节ID
                            .navigation(getActivity());
                } else {
                    ARouter.getInstance().build("/reader/audio/container")
                            .withInt("param_from", 1)
                            .withInt("book_id", Integer.parseInt(contentBean.bookId))//书籍ID
                            .withInt("chapter_id", Integer.parseInt(contentBean.chapterId))//章节ID
                            .navigation(getActivity());
                }
            } catch (Exception e) {
            }
        } else {
            // Any other type opens the collection page with the collection bean serialized to
            // JSON; the follow status it returns is applied in onCollectionResult.
            Intent intent = new Intent(mContext, CollectionPageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putLong("extra_feed_id", contentBean.feedId);
            String collectionBeanJson = new Gson().toJson(contentBean.mContentCollectionBean);
            bundle.putString("collection_page_bean", collectionBeanJson);
            intent.putExtras(bundle);
            collectionLauncher.launch(intent);
        }

    }

    @Override
    public void onCollectStatusChanged(long bookId, int isFavorite) {
        // The book id is stored as a string, so the long is converted before comparing.
        if (String.valueOf(bookId).equals(contentBean.bookId)) {
            contentBean.isCollect = isFavorite;
            viewStates.collectStatus.set(isFavorite);
        }
    }

    /**
     * bookId and chapterId must be numeric when present, because Long.parseLong throws here and
     * nothing catches it. A missing bean or empty ids are skipped first, as in the read click.
     */
    public final void saveLandSlideState() {
        if (contentBean == null || StringUtils.isEmpty(contentBean.bookId) || StringUtils.isEmpty(contentBean.chapterId)) {
            return;
        }
        CommonLandSlideLocalBean localBean = new CommonLandSlideLocalBean(
                2,
                1,
                contentBean.feedId,
                contentBean.userId,
                Long.parseLong(contentBean.bookId),
                Long.parseLong(contentBean.chapterId)
        );

        // The state is stored as JSON under one shared key, so each save replaces the last, and a
        // bus event then signals the change.
        MMKVUtils.getInstance().putString("mmkv_common_key_detail_left_slide_data", new Gson().toJson(localBean));
        LiveDataBus.get().with("common_main_land_container_child_change").postValue(true);
    }

    public final void observeLiveData() {
        // Every observer is bound to the view lifecycle and stops delivering once the view is
        // destroyed.
        dataRequester.getFollowResult().observe(getViewLifecycleOwner(), (result) -> {
            handleFollowResult(result);
        });

        LiveDataBus.get().with("key_reader_pureness_info", ReaderPurenessInfoBean.class)
                .observe(getViewLifecycleOwner(), (data) -> {
                    onReaderPurenessInfo(data);
                });

        // The key is suffixed with this item's user id, so only that author's follow changes are
        // received.
        LiveDataBus.get().with("common_author_follow_status_sync" + contentBean.userId, Integer.class)
                .observe(getViewLifecycleOwner(), (result) -> {
                    onFollowStatusSync(result);
                });

        LiveDataBus.get().with("novel_sync_remove_favorite_novel", String.class)
                .observe(getViewLifecycleOwner(), (data) -> {
                    onRemoveFavoriteSync(data);
                });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registration happens in onAttach because the Activity Result API requires launchers to
        // be registered before the fragment is created.
        collectionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result2 -> {
            onCollectionResult(result2);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets bound views tell that the fragment has been destroyed.
        viewStates.isDestroyed.set(true);
    }

    @Override
    public void onDestroyView() {
        try {
            // rootView is set only in onViewCreated, so this cleanup runs only after a view was
            // created. It clears every child of the root's parent and detaches the requester from
            // the lifecycle.
            if (rootView != null) {
                ViewGroup vg = (ViewGroup) rootView.getParent();
                vg.removeAllViews();
                rootView = null;

                dataRequester.onStop(this);
                getLifecycle().removeObserver(dataRequester);
            }
        } catch (Throwable ex) {
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Saves land-slide state each time the fragment becomes visible again.
        if (!hidden) {
            saveLandSlideState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, whichever tab this is.
        LiveDataBus.get().with("homepage_tab_refresh_textcolor", Boolean.class).postValue(true);

        // Only the last tab saves land-slide state on resume; other tabs save it when they are
        // unhidden.
        if (isLastTab) {
            saveLandSlideState();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
    }

    /**
     * Observable values bound to the layout; the status fields start at -1 until a result or event
     * sets them.
     */
    public static class ImageTextContentStates extends StateHolder {

        public final State<HomePageContentBean> contentState = new State<>(null);

        public final State<Boolean> isFollowed = new State<>(false);

        public final State<Integer> followStatus = new State<>(-1);

        public final State<Integer> collectStatus = new State<>(-1);

        public final State<Integer> shelfStatus = new State<>(-1);

        public final State<Integer> audioStatus = new State<>(-1);

        public final State<Boolean> isDestroyed = new State<>(false);

        public final State<String> coverUrl = new State<>("");

        /**
         * Set only by pureness events with more than one page; stays 0 for single-page content.
         */
        public final State<Integer> pageCount = new State<>(0);

        public final State<Integer> pageIndex = new State<>(0);

        /**
         * Already 100 initially, and each multi-page event sets it to 100 again.
         */
        public final State<Integer> maxProgress = new State<>(100);

        public final State<Integer> previousPage = new State<>(0);

    }

}
