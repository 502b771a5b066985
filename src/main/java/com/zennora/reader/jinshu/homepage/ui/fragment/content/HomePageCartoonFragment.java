/*
 * Shows one cartoon entry of the home feed and routes its taps to the author, comment, share,
 * reader and collection screens. The page takes its HomePageContentBean from the parent container
 * by feed id and mirrors follow, collect and paging changes into CartoonContentStates for the
 * bound layout. initViewModel must run before onViewCreated, because onViewCreated reads
 * contentBean and contentStates, and observeLiveData builds a bus key from contentBean.userId. The
 * launcher registered in onAttach lets a result from CollectionPageActivity write the returned
 * follow status into both the bean and the state. When the page is the last tab, each resume
 * stores its ids under an MMKV key.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.zennora.reader.jinshu.homepage.domain.request.HomeContentDataRequester;
import com.zennora.reader.jinshu.homepage.ui.CollectionPageActivity;
import com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageContentContainerFragment;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageBottomView;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageInteractView;
import com.zennora.reader.jinshu.homepage.ui.view.HomePagePopView;
import com.zennora.reader.jinshu.lib_common.data.bean.home.LandSlideLocalBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

import com.lxj.xpopup.interfaces.SimpleCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * The fragment is its own click, bottom-view and pager listener, and getDataBindingConfig hands it
 * to the layout in both binding slots.
 */
public class HomePageCartoonFragment extends BaseFragment implements HomePageInteractView.HomePageInteractViewClickListener, HomePageBottomView.HomePageBottomListener, OnPageChangeListener {
    /**
     * This page's own bean, looked up from the parent in initViewModel and handed to
     * CartoonContentStates there.
     */
    public HomePageContentBean contentBean;
    /**
     * Created in initViewModel, so it is null before that call and any earlier access would throw.
     */
    public CartoonContentStates contentStates;
    /**
     * Sends follow requests and exposes their result, which observeLiveData feeds into
     * onRequestResult.
     */
    public HomeContentDataRequester dataRequester;
    //翻页
    public int currentPosition;
    /**
     * Read from the arguments in initViewModel, and it gates the MMKV write in onResume.
     */
    public boolean isLastTab;
    /**
     * Registered in onAttach and launched from onCollectionClick for collections whose type is not
     * 3.
     */
    public ActivityResultLauncher<Intent> collectionLauncher;

    /**
     * The follow, collect and pending values start at -1 and keep it until a sync, a tap or an
     * activity result sets them.
     */
    public static class CartoonContentStates extends StateHolder {
        /**
         * Set to the fragment's contentBean by initViewModel once this state holder is created.
         */
        public final State<HomePageContentBean> contentBeanState = new State<>(null);
        public final State<Boolean> requestSuccess = new State(false);
        public final State<Integer> followStatus = new State(-1);
        public final State<Integer> collectStatus = new State(-1);
        public final State<Integer> pendingStatus = new State(-1);
        public final State<Integer> pendingCount = new State(-1);
        //fragment被销毁
        public final State<Boolean> destroyed = new State(false);
        //popupView状态
        public final State<Boolean> popupVisible = new State(true);
        //滑动距离
        public final State<Integer> popupValue = new State(0);
        //漫画图片数
        public final State<Integer> imageCount = new State(0);
        //viewpager当前位置
        public final State<Integer> pageIndex = new State(0);
        /**
         * Starts at 100, and onCartoonPageChanged sets it back to 100 on every page change.
         */
        public final State<Integer> pageTotal = new State(100);
        //viewpager上一个位置
        public final State<Integer> lastPageIndex = new State(0);
    }

    public HomePageContentBean getContentBean() {
        return contentBean;
    }

    /**
     * initViewModel reads back the feed id and the last-tab flag under these same keys.
     */
    public static HomePageCartoonFragment newInstance(long id, int position, boolean is_last_tab) {
        Bundle bundle = new Bundle();
        bundle.putLong("homepage_content_bean_feedid", id);
        bundle.putInt("homepage_content_position", position);
        bundle.putBoolean("homepage_tab_is_last_tab", is_last_tab);
        HomePageCartoonFragment homePageContentFragment = new HomePageCartoonFragment();
        homePageContentFragment.setArguments(bundle);
        return homePageContentFragment;
    }

    @Override
    public void onPageSelected(int position) {
        onCartoonPageChanged(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
        LiveDataBus.get().with("homepage_tab_refresh_textcolor", Boolean.class).postValue(true);
        //存储数据
        if (isLastTab) {
            LandSlideLocalBean landSlideLocalBean = new LandSlideLocalBean(contentBean.feedId, contentBean.userId, contentBean.bookId, contentBean.chapterId);
            MMKVUtils.getInstance().put("mmkv_key_home_detail_left_slide_data", landSlideLocalBean);
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // contentStates must already exist here, since it is bound as vm; this fragment is bound
        // as both the click listener and the page change listener.
        return new DataBindingConfig(R.layout.homepage_content_cartoon_fragment, BR.vm, contentStates)
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.pageChangeListener, this);
    }

    @Override
    public void initViewModel() {
        if (getArguments() != null) {
            // A missing id falls back to 0, which the parent then uses for the lookup.
            long id = getArguments().getLong("homepage_content_bean_feedid", 0);
            // The bean is looked up only under this parent. Otherwise it stays null.
            if (getParentFragment() instanceof HomePageContentContainerFragment) {
                contentBean = ((HomePageContentContainerFragment) getParentFragment()).getContentBean(id);
            }
            isLastTab = getArguments().getBoolean("homepage_tab_is_last_tab");
        }
        // Must come after contentBean is assigned, because the state holder takes this page's bean.
        contentStates = getFragmentScopeViewModel(CartoonContentStates.class);
        contentStates.contentBeanState.set(contentBean);
        dataRequester = getFragmentScopeViewModel(HomeContentDataRequester.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // imageCount is set only when there is more than one image. For example, 3 URLs give 3,
        // while a single URL leaves the default 0.
        if (contentBean != null && contentBean.mCartoonBean != null) {
            if (contentBean.mCartoonBean.imageUrl.size() > 1) {
                contentStates.imageCount.set(contentBean.mCartoonBean.imageUrl.size());
            }
        }
        observeLiveData();
    }

    /**
     * All three observers follow the view lifecycle, so they stop at onDestroyView and are added
     * again when the view is recreated. The follow key is suffixed with the author id, so userId
     * 42 listens on common_author_follow_status_sync42 and hears only that author.
     */
    public final void observeLiveData() {
        dataRequester.getFollowResult().observe(getViewLifecycleOwner(), result -> onRequestResult(result));
        LiveDataBus.get().with("common_author_follow_status_sync" + contentBean.userId, Integer.class).observe(getViewLifecycleOwner(), followStatus -> updateFollowStatus(followStatus));
        LiveDataBus.get().with("novel_sync_remove_favorite_novel", String.class).observe(getViewLifecycleOwner(), this::removeFavoriteFromSync);
    }

    private void onRequestResult(DataResult result) {
        // A result of 0 counts as success, and any other code sets false.
        contentStates.requestSuccess.set((int) result.getResult() == 0);
    }

    private void updateFollowStatus(Integer followStatus) {
        contentStates.followStatus.set(followStatus);
    }

    /**
     * Parses a JSON array of ints and compares each id, in string form, to bookId. For "[12,7]"
     * with bookId "7", the second id matches, the bean and state drop to 0, and the loop stops at
     * that first match.
     */
    private void removeFavoriteFromSync(String ids_json) {
        List<Integer> ids = new Gson().fromJson(ids_json, new TypeToken<List<Integer>>() {
        }.getType());
        for (Integer id : ids) {
            if (String.valueOf(id).equals(contentBean.bookId)) {
                contentBean.isCollect = 0;
                contentStates.collectStatus.set(0);
                break;
            }
        }
    }

    @Override
    public void onAuthorClick() {
        JumpPageUtil.startUserPage(String.valueOf(contentBean.userId));
    }

    @Override
    public void onCommentClick() {
        // Passes from_source 1 and the feed, user, book and chapter ids as strings to the comment
        // container route.
        ARouter.getInstance()
                .build("/comment/main/container")
                .withInt("from_source", 1).withString("feed_id", String.valueOf(contentBean.feedId))
                .withString("user_id", String.valueOf(contentBean.userId))
                .withString("book_name", contentBean.bookName)
                .withString("book_id", contentBean.bookId)
                .withString("chapter_id", contentBean.chapterId)
                .navigation(getActivity());
    }

    @Override
    public void onPopupClick() {
        showCartoonPopup();
    }

    @Override
    public void onFollowClick() {
        // A userId below 1 sends no request, and the outcome of a sent request arrives through the
        // follow result observer rather than here.
        if (contentBean.userId < 1) {
            return;
        }
        try {
            dataRequester.followAuthor(contentBean.userId);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onCollectClick(int collectionStatus) {
        // Unless the bean, positive ids and book detail are all present, the tap is ignored and
        // collectStatus keeps its value.
        if (contentBean == null) {
            return;
        }
        if (contentBean.userId < 1 || contentBean.feedId < 1 || contentBean.mBookDetail == null) {
            return;
        }
        try {
            // The status is the one the tap asks for. 0 removes the book from the shelf and sets the
            // state to 0. Any other status builds a full shelf entry and sets the state to 1.
            if (collectionStatus == 0) {
                BookShelfApiUtil.removeFromShelf(2, contentBean.mBookDetail.id);
                contentStates.collectStatus.set(0);
            } else {
                ShelfInfoBean.Builder builder = new ShelfInfoBean.Builder(2, contentBean.mBookDetail.id, contentBean.mBookDetail.name, contentBean.mBookDetail.cover)
                        .setChapterCount(contentBean.mBookDetail.chapter_count)
                        .setFinish(contentBean.mBookDetail.finish);
                // The latest chapter fields are filled in only when the detail carries a
                // last-updated chapter.
                if (contentBean.mBookDetail.last_update_chapter != null) {
                    builder.setLatestChapterId(contentBean.mBookDetail.last_update_chapter.id);
                    builder.setLatestChapterName(contentBean.mBookDetail.last_update_chapter.name);
                }
                BookShelfApiUtil.collectShelfItem(builder.build(), true);
                // The state changes only after the shelf call returns, so an exception caught
                // below leaves the old status showing.
                contentStates.collectStatus.set(1);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onCollectStatusChanged(long bookId, int isCollected) {
        // Matches the long id against the bean's string bookId by its text, so 1005 matches
        // "1005".
        if (String.valueOf(bookId).equals(contentBean.bookId)) {
            contentBean.isCollect = isCollected;
            contentStates.collectStatus.set(isCollected);
        }
    }

    @Override
    public void onShareClick() {
        ARouter.getInstance().build("/share/main/activity")
                .withInt("from_source",1)
                .withParcelable("share_bean", contentBean.mBaseShareBean)
                .navigation(getActivity());

    }

    @Override
    public void onReadClick() {
        // An empty bookId skips navigation. A non-numeric bookId or chapterId makes parseInt
        // throw, the exception is caught, and nothing opens.
        if (StringUtils.isEmpty(contentBean.bookId)) {
            return;
        }
        try {
            ARouter.getInstance().build("/reader/main/container")
                    .withInt("param_from", 1)
                    .withInt("book_id", Integer.parseInt(contentBean.bookId))
                    .withInt("chapter_id", Integer.parseInt(contentBean.chapterId))
                    .navigation(getActivity());
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onCollectionClick(long feedId) {
        if (contentBean.feedId < 1 || contentBean.userId < 1 || contentBean.mContentCollectionBean == null) {
            return;
        }
        // Type 3 opens the book itself, in the text reader when isAudioBook is 0 and in the audio
        // reader otherwise. Every other type opens CollectionPageActivity through the launcher.
        if (contentBean.mContentCollectionBean.type == 3) {
            if (contentBean.mContentCollectionBean.isAudioBook == 0) {
                try {
                    ARouter.getInstance().build("/reader/main/container")
                            .withInt("param_from", 1)
                            .withInt("book_id", Integer.parseInt(contentBean.bookId))
                            .withInt("chapter_id", Integer.parseInt(contentBean.chapterId))
                            .navigation(getActivity());
                } catch (Exception ignored) {

                }
            } else {
                try {
                    ARouter.getInstance().build("/reader/audio/container")
                            .withInt("param_from", 1)
                            .withInt("book_id", Integer.parseInt(contentBean.bookId))
                            .withInt("chapter_id", Integer.parseInt(contentBean.chapterId))
                            .navigation(getActivity());
                } catch (Exception ignored) {

                }
            }
        } else {
            Intent intent = new Intent(mActivity, CollectionPageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putLong("extra_feed_id", contentBean.feedId);
            // The collection bean travels as a JSON string with Gson, alongside the feed id.
            bundle.putString("collection_page_bean", new Gson().toJson(contentBean.mContentCollectionBean));
            intent.putExtras(bundle);
            collectionLauncher.launch(intent);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Activity result callers must be registered before the fragment is created, and
        // registering in onAttach meets that rule.
        collectionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onCollectionPageResult(result));
    }

    private void onCollectionPageResult(ActivityResult result) {
        if (result != null) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    // The current isFollow is the default, so a result without the extra leaves
                    // the follow status unchanged.
                    contentBean.isFollow = result.getData().getIntExtra("homepage_collection_isfollow_status", contentBean.isFollow);
                    contentStates.followStatus.set(contentBean.isFollow);
                }
            }
        }
    }

    /**
     * Moving from page 2 to page 5 sets pageIndex to 5 and lastPageIndex to 2, then
     * currentPosition becomes 5.
     */
    public final void onCartoonPageChanged(int position) {
        contentStates.pageIndex.set(position);
        contentStates.pageTotal.set(100);
        contentStates.lastPageIndex.set(currentPosition);
        currentPosition = position;
    }

    public final void showCartoonPopup() {
        // XPopup needs a context, so a detached fragment shows nothing.
        if (!isAdded() || getContext() == null) {
            return;
        }
        HomePagePopView popView = new HomePagePopView(getContext());
        // While the popup shows, popupVisible is false and each drag writes its distance into
        // popupValue; dismissal sets popupVisible back to true. Because the popup is destroyed on
        // dismiss, every tap builds a new view.
        new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .moveUpToKeyboard(false)
                .animationDuration(1000)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        contentStates.popupVisible.set(false);
                    }

                    @Override
                    public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {
                        super.onDrag(popupView, value, percent, upOrLeft);
                        contentStates.popupValue.set(value);
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        contentStates.popupVisible.set(true);
                    }
                })
                .isDestroyOnDismiss(true)
                .asCustom(popView)
                .show();
        // The data is set after show() on the same popView instance that was passed to asCustom.
        popView.setData(contentBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy so that the bound layout can see that the page is gone.
        contentStates.destroyed.set(true);
    }
}
