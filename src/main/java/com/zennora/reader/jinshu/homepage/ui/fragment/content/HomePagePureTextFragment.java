/*
 * Shows one plain-text feed card on the home page. It resolves the card's content bean from the
 * parent container by feed id and publishes it to a state holder for data binding. It embeds a
 * routed child fragment that renders the chapter text, and handles the card's read, comment,
 * share, follow, shelf and collection callbacks. Follow, shelf and page state is kept in sync
 * through requester results and LiveDataBus channels whose keys carry the card's feed and user
 * ids. It reports an exposure whenever the card becomes visible after its first resume.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zennora.reader.jinshu.homepage.data.bean.ContentCollectionBean;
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
import com.zennora.reader.jinshu.lib_common.domain.request.InvestRequester;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;

import java.util.List;

import org.json.JSONObject;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * Acts as both listener interfaces; the binding receives this fragment as its listener parameter,
 * so the layout's click callbacks land on the methods below.
 */
public class HomePagePureTextFragment extends BaseFragment
    implements HomePageInteractView.HomePageInteractViewClickListener,
    HomePageBottomView.HomePageBottomListener {
  public PureTextContentStates pureTextStates;
  /**
   * Stays null when there are no arguments or the parent is not a
   * HomePageContentContainerFragment; initData then skips all setup and observation.
   */
  public HomePageContentBean contentBean;
  public HomeContentDataRequester contentRequester;
  public InvestRequester investRequester;
  /**
   * Set in onViewCreated and cleared in onDestroyView, which uses it to detach the view from its
   * parent.
   */
  public View rootView;

  /**
   * Argument keys; only the feed id is read back here, the bean itself is looked up from the
   * parent.
   */
  private final static String CONTENT_BEAN_FEED_ID = "homepage_content_bean_feedid";
  private final static String CONTENT_BEAN_POS     = "homepage_content_position";
  private final static String CONTENT_TAB_IS_LAST_TAB     = "homepage_tab_is_last_tab";
  /**
   * Raw 1-based page index from the previous pureness update, handed to previousPage on the next
   * one.
   */
  public int lastPageIndex;
  /**
   * Registered in onAttach because activity result launchers have to be registered before the
   * fragment is created.
   */
  public ActivityResultLauncher<Intent> collectionLauncher;
  /**
   * Guards onHiddenChanged so no exposure is reported before the first resume.
   */
  public boolean hasResumed = false;

  @Override
  public DataBindingConfig getDataBindingConfig() {
    if (getArguments() != null) {
      long feedId = getArguments().getLong(CONTENT_BEAN_FEED_ID);
      // The bean is shared through the parent container, so the bundle needs only the feed id.
      Fragment parent = getParentFragment();
      if (parent instanceof HomePageContentContainerFragment) {
        contentBean = ((HomePageContentContainerFragment) parent).getContentBean(feedId);
      }
    }
    // pureTextStates is passed as the binding's vm and must already be assigned by initViewModel.
    return new DataBindingConfig(R.layout.homepage_content_puretext_fragment, BR.vm,
        pureTextStates).addBindingParam(BR.listener, this);
  }

  @Override
  public void initViewModel() {
    pureTextStates = getFragmentScopeViewModel(PureTextContentStates.class);
    contentRequester = getFragmentScopeViewModel(HomeContentDataRequester.class);
    investRequester = getFragmentScopeViewModel(InvestRequester.class);
  }

  @Override
  public void onBookInfoClick() {
    // Position code is added before the click report that follows.
    NewStat.getInstance().addComicPosCode("wkr34101");

    JSONObject map = new JSONObject();
    try {
      map.put("book_id", contentBean.bookId);
      map.put("feed_id", contentBean.feedId);
      map.put("card_type", 1);
      // type 2 marks a book-info click; onCollectionClick sends type 3 with the same codes.
      map.put("type", 2);
    } catch (Exception ignored) {
    }
    NewStat.getInstance().reportClick(null,
        "wkr341",
        "wkr34101",
        "wkr3410101",
        String.valueOf(contentBean.feedId), System.currentTimeMillis(), map);

    // The click is reported even when there is no book id, but nothing is opened.
    if (StringUtils.isEmpty(contentBean.bookId)) {
      return;
    }

    // 跳转阅读器
    try {
      // Integer.parseInt throws on a non-numeric id; the catch swallows it and the reader is not
      // opened.
      ARouter.getInstance().build("/reader/main/container")
          .withInt("param_from", 1)
          .withInt("book_id", Integer.parseInt(contentBean.bookId))
          .navigation(getActivity());
    } catch (Exception e) {}
  }

  @Override
  public void openComment() {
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
  public void onShareClick() {
    ARouter.getInstance().build("/share/main/activity")
        .withInt("from_source", 1)
        .withParcelable("share_bean", contentBean.mBaseShareBean)
        .navigation(getActivity());
  }

  @Override
  public void onAuthorClick() {
    JumpPageUtil.jumpToUserHomePage(String.valueOf(contentBean.userId));
  }

  @Override
  public void onFollowClick() {
    long userId = contentBean.userId;
    // A non-positive user id means no author to follow, so the request is skipped.
    if (userId < 1) {
      return;
    }
    contentRequester.followAuthor(userId);
  }

  @Override
  public void onCollectClick(int currentCollectStatus) {
    // The extra guard on mBookDetail is needed because the shelf entry is built from its id, name
    // and cover.
    if (contentBean == null || contentBean.userId < 1 || contentBean.feedId < 1) {
      return;
    }
    if (contentBean.mBookDetail == null) {
      return;
    }
    // Status 0 removes the book from the shelf, reports false and leaves the state at 0. Any other
    // value builds a full shelf entry, reports true and sets the state to 1.
    if (currentCollectStatus == 0) {
      reportShelfClick(false);
      BookShelfApiUtil.removeFromShelf(2,
          contentBean.mBookDetail.id);
      pureTextStates.collectStatus.set(0);
    } else {
      reportShelfClick(true);
      ShelfInfoBean.Builder builder = new ShelfInfoBean.Builder(2,
          contentBean.mBookDetail.id,
          contentBean.mBookDetail.name,
          contentBean.mBookDetail.cover);
      builder.setChapterCount(contentBean.mBookDetail.chapter_count)
          .setFinish(contentBean.mBookDetail.finish);
      // The latest-chapter fields are set only when the detail carries a last update chapter.
      NovelBookDetailEntity.LastUpdateChapter lastChapter = contentBean.mBookDetail.last_update_chapter;
      if (lastChapter != null) {
        builder.setLatestChapterId(lastChapter.id);
        builder.setLatestChapterName(contentBean.mBookDetail.last_update_chapter.name);
      }
      BookShelfApiUtil.collectShelfItem(builder.build(), true);
      pureTextStates.collectStatus.set(1);
    }
  }

  @Override
  public void onCollectStatusSync(long bookId, int collectStatus) {
    // Compares string forms, so book id 1024 matches "1024" but not "01024"; events for other
    // books are ignored.
    if (String.valueOf(bookId).equals(contentBean.bookId)) {
      contentBean.isCollect = collectStatus;
      pureTextStates.collectStatus.set(collectStatus);
    }
  }

  @Override
  public void initData() {
    super.initData();
    // The requester follows this fragment's lifecycle; onDestroyView stops it and removes the
    // observer again.
    getLifecycle().addObserver(contentRequester);
    if (contentBean != null) {
      pureTextStates.contentBeanState.set(contentBean);
      // Replaces the container with the routed text fragment, fed the feed id, chapter id and
      // chapter text; the cast expects the route to yield a Fragment.
      getChildFragmentManager().beginTransaction().replace(R.id.container,
          (Fragment) ARouter.getInstance().build("/readerPureness/container")
              .withInt("param_from", 1)
              .withString("feed_id", String.valueOf(contentBean.feedId))
              .withString("chapter_id", contentBean.chapterId)
              .withString("chapter_content", contentBean.content)
              .navigation()).commitAllowingStateLoss();
      // Observation needs the bean because the bus keys are built from its feed and user ids.
      observeLiveData();
    }
  }

  /**
   * 监听获取接口返回状态的结果
   */
  private void applyStatusResult(DataResult result) {
    // A result code of 0 counts as success; any other code sets statusOk to false.
    boolean succ = (int) result.getResult() == 0;
    pureTextStates.statusOk.set(succ);
  }

  private void applyPurenessInfo(ReaderPurenessInfoBean infoBean) {
    // Only updates for this card's feed id with more than one page change the pager state.
    if (infoBean != null && String.valueOf(contentBean.feedId).equals(infoBean.feedId)) {
      if (infoBean.pagesNum > 1) {
        pureTextStates.pageCount.set(infoBean.pagesNum);
        // pageIndex is 1-based: pageIndex 3 gives currentPage 2, and 0 or below gives 0, while
        // previousPage gets the prior raw index.
        pureTextStates.currentPage.set(infoBean.pageIndex > 0 ? infoBean.pageIndex - 1 : 0);
        pureTextStates.progressMax.set(100);
        pureTextStates.previousPage.set(lastPageIndex);
        lastPageIndex = infoBean.pageIndex;
      }
    }
  }

  /**
   * 收到关注/取消关注更新状态
   */
  private void applyFollowStatus(Integer status) {
    pureTextStates.followStatus.set(status);
  }

  /**
   * 收到同步的取消收藏
   */
  private void applyFavoriteRemoval(String itemListJson) {
    Gson gson = new Gson();
    // The payload is a JSON array of book ids; for "[12,1024]" and bookId "1024" the collect state
    // drops to 0.
    List<Integer> bookIds = gson.fromJson(itemListJson, new TypeToken<List<Integer>>(){}.getType());
    for (Integer bookId : bookIds) {
      if (String.valueOf(bookId).equals(contentBean.bookId)) {
        contentBean.isCollect = 0;
        pureTextStates.collectStatus.set(0);
        break;
      }
    }
  }

  public final void observeLiveData() {
    // All observers are tied to the view lifecycle, so they are removed with the view.
    contentRequester.getStatusResult().observe(getViewLifecycleOwner(), this::applyStatusResult);
    // Appending the ids limits each fragment to events for its own feed and author.
    LiveDataBus.get().with("key_reader_pureness_info" + contentBean.feedId, ReaderPurenessInfoBean.class)
        .observe(getViewLifecycleOwner(), this::applyPurenessInfo);
    LiveDataBus.get().with("common_author_follow_status_sync" + contentBean.userId, Integer.class)
        .observe(getViewLifecycleOwner(), this::applyFollowStatus);
    LiveDataBus.get().with("novel_sync_remove_favorite_novel", String.class)
        .observe(getViewLifecycleOwner(), this::applyFavoriteRemoval);
  }


  @Override
  public void onBottomNoOp() {
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    collectionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCollectionResult);
  }

  private void onCollectionResult(ActivityResult result) {
    // Only an OK result carrying data updates follow state, falling back to the current isFollow
    // if the extra is absent.
    if (result != null && result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
      contentBean.isFollow = result.getData().getIntExtra("homepage_collection_isfollow_status", contentBean.isFollow);
      pureTextStates.followStatus.set(contentBean.isFollow);
    }
  }

  @Override
  public void onCollectionClick(long collectionId) {
    // Cards without a valid feed or user id do not open collections.
    if (contentBean.feedId < 1 || contentBean.userId < 1) {
      return;
    }
    // 跳转合集
    ContentCollectionBean contentCollectionBean = contentBean.mContentCollectionBean;
    if (contentCollectionBean == null) {
      return;
    }
    // Collection type 3 opens the book directly after a click report; every other type opens the
    // collection page.
    if (contentCollectionBean.type == 3) {
      JSONObject map = new JSONObject();
      try {
        map.put("book_id", contentBean.bookId);
        map.put("feed_id", contentBean.feedId);
        map.put("card_type", 1);
        map.put("type", 3);
      } catch (Exception ignored) {
      }
      NewStat.getInstance().reportClick(null,
          "wkr341",
          "wkr34101",
          "wkr3410101",
          String.valueOf(contentBean.feedId), System.currentTimeMillis(), map);

      int isAudioBook = contentBean.mContentCollectionBean.isAudioBook;
      try {
        // isAudioBook 0 opens the text reader, any other value the audio reader.
        if (isAudioBook == 0) {
          ARouter.getInstance().build("/reader/main/container")
              .withInt("param_from", 1)
              .withInt("book_id", Integer.parseInt(contentBean.bookId))
              .navigation(getActivity());
        } else {
          ARouter.getInstance().build("/reader/audio/container")
              .withInt("param_from", 1)
              .withInt("book_id", Integer.parseInt(contentBean.bookId))
              .navigation(getActivity());
        }
      } catch (Exception e) {}
    } else {
      // The collection bean travels as JSON with the feed id; the follow status returned is
      // applied in onCollectionResult.
      Intent intent = new Intent(mActivity, CollectionPageActivity.class);
      Bundle bundle = new Bundle();
      bundle.putLong("extra_feed_id", contentBean.feedId);
      bundle.putString("collection_page_bean", new Gson().toJson(contentBean.mContentCollectionBean));
      intent.putExtras(bundle);
      collectionLauncher.launch(intent);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Sets the destroyed flag in the state holder.
    pureTextStates.destroyed.set(true);
  }

  @Override
  public void onDestroyView() {
    try {
      // Detaches the view and stops the requester only once, since rootView is nulled; any failure
      // is ignored and super still runs.
      if (rootView != null) {
        ((ViewGroup) rootView.getParent()).removeAllViews();
        rootView = null;
        contentRequester.onStop(HomePagePureTextFragment.this);
        getLifecycle().removeObserver(contentRequester);
      }
    } catch (Throwable ignored) {
    }
    super.onDestroyView();
  }

  public boolean hidden = false;

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    this.hidden = hidden;
    // Exposure is reported on unhide only after a first resume, since onResume reports the initial
    // showing itself.
    if (hasResumed && !hidden && contentBean != null) {
      reportExposure();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    hasResumed = true;
    if (!isPageHidden() && !hidden) {

      // Posts false on the tab text-colour channel each time the card resumes visibly.
      LiveDataBus.get().with("homepage_tab_refresh_textcolor", Boolean.class).postValue(false);

      if (contentBean != null) {
        reportExposure();
      }

      // 开始投放
      if (contentBean != null) {
        // Empty chapter ids and "0" are not reported.
        if (!TextUtils.isEmpty(contentBean.chapterId) && !"0".equals(contentBean.chapterId)) {
          LogUtils.debug("自动打开书", "上报当前书籍卡片的chapterId：" + contentBean.chapterId);
          investRequester.reportChapterId(contentBean.chapterId, "2");
        }
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    rootView = view;
  }

  /**
   * 上报 收藏或者取消收藏
   * @param isCollected 是否收藏
   */
  public final void reportShelfClick(boolean isCollected) {
    // Shelf toggles use their own position code and a position event rather than a click report.
    NewStat.getInstance().addPosCode("wkr34102");
    JSONObject map = new JSONObject();
    try {
      map.put("book_id", contentBean.bookId);
      map.put("feed_id", contentBean.feedId);
      map.put("card_type", 1);
      // type 1 means collected, 0 means removed.
      map.put("type", isCollected ? 1 : 0);
    } catch (Exception ignored) {
    }
    NewStat.getInstance().reportPosEvent(null,
        "wkr341",
        "wkr34102",
        "wkr270101",
        System.currentTimeMillis(), map);
  }

  public final void reportExposure() {
    JSONObject exposureMap = new JSONObject();
    try {
      exposureMap.put("book_id", contentBean.bookId);
      exposureMap.put("feed_id", contentBean.feedId);
      exposureMap.put("card_type", 1);
    } catch (Exception ignored) {
    }
    // Uses the same codes as the book-info click but records a show event.
    NewStat.getInstance().recordShow(null,
        "wkr341",
        "wkr34101",
        "wkr3410101",
        String.valueOf(contentBean.feedId), System.currentTimeMillis(), exposureMap);
    // bookId and chapterId must be numeric strings here. Otherwise Long.parseLong throws and the
    // slide data is not stored.
    try {
      // Stores this card as the latest left-slide data so the land container can read it on the
      // change event posted next.
      MMKVUtils.getInstance().putString("mmkv_common_key_detail_left_slide_data",
          new Gson().toJson(new CommonLandSlideLocalBean(2, 1, contentBean.feedId, contentBean.userId, Long.parseLong(contentBean.bookId), Long.parseLong(contentBean.chapterId))));
    } catch (NumberFormatException ignored) {
    }
    LiveDataBus.get().with("common_main_land_container_child_change").postValue(true);
  }

  /**
   * Only the feed id is stored; the bean is resolved from the parent in getDataBindingConfig.
   */
  public static HomePagePureTextFragment newInstance(long feedId, int pos, boolean isLastTab) {
    Bundle data = new Bundle();
    data.putLong(CONTENT_BEAN_FEED_ID, feedId);
    data.putInt(CONTENT_BEAN_POS, pos);
    data.putBoolean(CONTENT_TAB_IS_LAST_TAB, isLastTab);
    HomePagePureTextFragment fragment = new HomePagePureTextFragment();
    fragment.setArguments(data);
    return fragment;
  }

  /**
   * Binding state for the card; -1 marks a follow or collect status not yet known.
   */
  public static class PureTextContentStates extends StateHolder {
    public final State<HomePageContentBean> contentBeanState = new State<>(null);
    public final State<Boolean> statusOk = new State<>(false);
    public final State<Integer> followStatus = new State<>(-1);
    public final State<Integer> collectStatus = new State<>(-1);
    public final State<Integer> pendingStatus = new State<>(-1);
    public final State<Integer> lastStatus = new State<>(-1);
    public final State<Boolean> destroyed = new State<>(false);
    public final State<Integer> pageCount = new State<>(0);
    public final State<Integer> currentPage = new State<>(0);
    public final State<Integer> progressMax = new State<>(100);
    public final State<Integer> previousPage = new State<>(0);
  }
}
