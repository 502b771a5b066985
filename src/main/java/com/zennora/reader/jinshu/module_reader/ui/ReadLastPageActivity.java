/*
 * Shows the page reached after a book's final chapter: a pager of recommended books, the finished
 * book's rating and comment summary, a star-rating control, an update-reminder toggle, an
 * urge-update button and, for books still running, an update calendar. getDataBindingConfig
 * creates the adapter, snap helper and click proxy, and onInput later wires them to listeners and
 * starts the first recommendation fetch. Network callbacks write into the shared
 * ReadLastPageActivityStates holder, whose selected recommended book drives the continue-reading,
 * first-chapter and add-to-shelf actions. Most actions also send show or click statistics through
 * NewStat, and onDestroy releases the review repository and cancels pending requests tagged with
 * this activity.
 */
package com.zennora.reader.jinshu.module_reader.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ConversionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.LoginHandler;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.GridPagerSnapHelper;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.adapter.LastBookAdapter;
import com.zennora.reader.jinshu.module_reader.data.BookReviewRepository;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterEndRecommendBean;
import com.zennora.reader.jinshu.module_reader.data.bean.UrgeUpdateData;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.utils.ReviewStarUtil;
import com.zennora.reader.jinshu.module_reader.view.BookEndUpdatesCalendar;
import com.zennora.reader.jinshu.module_reader.view.LastPageScrollView;
import com.zennora.reader.jinshu.module_reader.view.StarScoreView;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 读完最后一章
 */
@Route(path = "/reader/last/page")
public class ReadLastPageActivity extends BaseActivity implements LastPageScrollView.Listener, StarScoreView.Listener {

    /**
     * Filled from the route extra "book_id". It is the finished book's id, used for every rating,
     * subscription, urge, calendar and recommendation request and in the statistics extras.
     */
    @Autowired(name = "book_id")
    public int bookId;

    /**
     * Passed unchanged to the layout as the chapterTitle binding variable.
     */
    @Autowired(name = "param_last_chapter_name")
    public String lastChapterName;

    /**
     * Passed to the layout as isContinue. onInput also uses it to decide whether the update
     * calendar is fetched at all.
     */
    @Autowired(name = "book_is_continue")
    public boolean bookIsContinue;

    /**
     * Activity-scoped holder obtained in initViewModel. getDataBindingConfig passes it as the vm
     * variable, so it must already be set when the binding config is built.
     */
    public ReadLastPageActivityStates states;

    /**
     * Created in getDataBindingConfig, but onViewClick is only attached to it in onInput.
     */
    public ClickProxy clickProxy;

    /**
     * Delivered by the layout through onScrollViewBound. The change_gray branch of onViewClick
     * uses it to scroll back to the top.
     */
    public LastPageScrollView scrollView;
    /**
     * Created in getDataBindingConfig and filled by bindRecommendData and refreshRecommendData.
     * selectBookAt and reportItemShow read items from it by position.
     */
    public LastBookAdapter adapter;
    /**
     * Reports item positions to reportItemShow. refreshRecommendData detaches it while the list is
     * swapped, and notifyItemsShown reattaches it.
     */
    public RecyclerViewItemShowListener itemShowListener;

    /**
     * Delivered by the layout through onStarScoreBound. Both recommendation callbacks write the
     * server-side user star into it.
     */
    public StarScoreView starScoreView;
    /**
     * Created inside getDataBindingConfig. onInput sets its page-selected callback to
     * selectBookAt, so paging changes the selected book.
     */
    public GridPagerSnapHelper snapHelper;

    //用户打分
    public int userStar = 0;

    /**
     * Shared UI state bound by the layout. selectedBookId and selectedBook are plain fields, not
     * observable State values, so changing them does not refresh the view by itself.
     */
    public static class ReadLastPageActivityStates extends StateHolder {
        public final State<Boolean> recommendRefreshed = new State<>(false);
        public final State<Boolean> hasRecommend = new State<>(false);
        public final State<String> chapterName = new State<>("");
        public final State<String> chapterContent = new State<>("");
        public final State<String> grade = new State<>("");
        public final State<Boolean> subscribed = new State<>(true);
        public final State<String> subscribeText = new State<>("");
        public final State<String> markCountText = new State<>("");
        public final State<String> commentCountText = new State<>("");
        /**
         * Stays -1 until a recommendation list arrives. The navigation actions only run when it is
         * above 0.
         */
        public int selectedBookId = -1;//推荐列表中用户点击的数据
        public BookDetailEntity selectedBook = null;//推荐列表中用户点击的数据
        /**
         * Starts with the same default prompt passed to ReviewStarUtil.getStarText everywhere in
         * this class.
         */
        public State<String> starText = new State<>("\u8f7b\u6309\u661f\u661f\u70b9\u8bc4\u6b64\u4e66");//点评
        /**
         * Set from the recommendation result's urge flag and cleared after a successful urge. This
         * flag and urgeText are always set together.
         */
        public State<Boolean> canUrge = new State<>(false);//是否能催更
        public State<String> urgeText = new State<>("");//催更文案
        public State<String> urgeCountText = new State<>("");//催更数文案
    }

    @Override
    public String pageCode() {
        // The same page code is written as a literal in most NewStat calls below.
        // onStarScoreChanged and the urge statistics call pageCode() instead.
        return "wkr32";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("\u5c0f\u7a97", "onCreate");
        // Hides the support action bar when one exists.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Created here rather than in onCreate because the binding parameters below need the
        // instance. This is the same adapter that later receives the recommendation lists.
        adapter = new LastBookAdapter();
        // The method reference means each position the listener reports goes to reportItemShow.
        itemShowListener = new RecyclerViewItemShowListener(this::reportItemShow);
        // This call needs states to be non-null, and it stores snapHelper and clickProxy in their
        // fields while building the parameters.
        return new DataBindingConfig(R.layout.reader_last_page_activity, BR.vm, states)
                .addBindingParam(BR.chapterTitle, lastChapterName)
                .addBindingParam(BR.isContinue, bookIsContinue)
                .addBindingParam(BR.mRecyclerViewItemShowListener, itemShowListener)
                .addBindingParam(BR.snapHelper, snapHelper = new GridPagerSnapHelper(1, 1))
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.lastScrollListener, this)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.starListener, this);
    }

    @Override
    public void onScrollViewBound(LastPageScrollView scrollView) {
        // Keeps the view the layout binds so onViewClick can scroll it.
        this.scrollView = scrollView;
    }

    @Override
    public void initViewModel() {
        // Creates the review repository only once. onDestroy sets it back to null, and the null
        // checks in onStarScoreChanged and onViewClick depend on that.
        this.states = getActivityScopeViewModel(ReadLastPageActivityStates.class);
        if (repository == null) {
            repository = new BookReviewRepository();
        }
    }

    @Override
    public void onRecommendShown() {
        // Called by the layout's scroll listener. It reports a show of the recommendation area,
        // using the same element id that bindRecommendData reports when feedback data arrives.
        NewStat.getInstance().onShow(extSourceId, "wkr32", "wkr32011", "wkr3201107", null, System.currentTimeMillis(), null);
    }

    @Override
    public void onStarScoreBound(StarScoreView starScoreView) {
        this.starScoreView = starScoreView;
        // The view starts at zero stars and the default prompt. The server value replaces this
        // once a recommendation result with feedback arrives.
        starScoreView.setStarNum(0);
        String textStar = ReviewStarUtil.getStarText(0,"\u8f7b\u6309\u661f\u661f\u70b9\u8bc4\u6b64\u4e66");
        states.starText.set(textStar);
    }

    @Override
    public void onStarScoreChanged(StarScoreView starScoreView, int newValue) {
        // When the user is logged out, the tap only starts a login with source 1 and undoes the
        // tap. For example, if userStar is 3 and the user taps 5, the view and text go back to 3
        // and nothing is submitted.
        if (!UserAccountUtils.isLogin()) {
            PayUtils.loginTriggerCount++;
            LoginHandler.getInstance().login(1, pageCode());
            if (starScoreView != null){
                starScoreView.setStarNum(userStar);
                String textStar = ReviewStarUtil.getStarText(userStar,"\u8f7b\u6309\u661f\u661f\u70b9\u8bc4\u6b64\u4e66");
                states.starText.set(textStar);
            }
            return;
        }
        if (repository == null) {
            return;
        }
        // userStar and the view text change before the server answers. onStarSubmitted ignores the
        // result, so they keep the new value whether or not the submit succeeds.
        userStar = newValue;
        JSONObject jsonObject = new JSONObject();
        // A failed put is swallowed, and the click is still reported with whatever the object
        // holds.
        try {

            jsonObject.put("book_id", bookId);
            jsonObject.put("star", userStar);
        } catch (Exception e) {
        }
        NewStat.getInstance().onClick(extSourceId, "wkr32", "wkr32011", "wkr3201103", null, System.currentTimeMillis(), jsonObject);
        String textStar = ReviewStarUtil.getStarText(userStar,"\u8f7b\u6309\u661f\u661f\u70b9\u8bc4\u6b64\u4e66");
        states.starText.set(textStar);
        // Sends the new rating for bookId. The numeric arguments are passed through exactly as
        // written.
        repository.submitBookStar(2, bookId, 0, newValue, ReadLastPageActivity::onStarSubmitted);
    }

    /**
     * Completion callback for submitBookStar, which ignores the result.
     */
    public static void onStarSubmitted(DataResult dataResult) {

    }

    @Override
    public void onBackPressed() {
        // Back always returns RESULT_OK to the caller, the same result as the two close buttons in
        // onViewClick.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onContinueReadClick() {
        // Needs both a positive selected id and a selected entity. It opens the reader container
        // at the selected book's second chapter id, without forcing the chapter.
        if (states.selectedBookId > 0 && states.selectedBook != null) {
            NewStat.getInstance().recordReadPosition("wkr32011");
            ARouter.getInstance().build("/reader/main/container")
                    .withInt("param_from", 10)
                    .withBoolean("param_is_force_to_chapter", false)
                    .withInt("book_id", states.selectedBookId)
                    .withInt("chapter_id", states.selectedBook.getSecond_chapter_id())
                    .navigation();
        }
    }

    /**
     * This opens the selected recommended book at its first chapter.
     */
    @Override
    public void onFirstChapterClick() {
        // Runs nothing until a recommendation has been selected.
        if (states.selectedBookId <= 0) {
            return;
        }
        BookDetailEntity bookDetailEntity = states.selectedBook;
        // Stops when the selected book has no first chapter, so getFirst_chapter() below is not
        // null.
        if (bookDetailEntity == null || bookDetailEntity.getFirst_chapter() == null) {
            return;
        }
        NewStat.getInstance().recordReadPosition("wkr32011");
        ARouter.getInstance().build("/reader/main/container")
                .withInt("param_from", 10)
                .withBoolean("param_is_force_to_chapter", false)
                .withInt("book_id", states.selectedBookId)
                .withInt("chapter_id", states.selectedBook.getFirst_chapter().getId())
                .navigation();
    }

    /**
     * Click handler registered on clickProxy in onInput. It branches on the clicked view id, and a
     * view id with no matching branch does nothing.
     */
    private void onViewClick(View view) {
        final int viewId = view.getId();
        // The back button and the last-chapter area both close the page with RESULT_OK.
        if (viewId == R.id.page_point_back) {
            setResult(RESULT_OK);
            finish();
        } else if (viewId == R.id.last_chapter_area) {
            setResult(RESULT_OK);
            finish();
        } else if (viewId == R.id.tv_subscribe_btn) {
            // Skipped after onDestroy has cleared the repository.
            if (repository == null) {
                return;
            }
            JSONObject extras = new JSONObject();
            try {

                extras.put("book_id", bookId);
            } catch (Exception e) {
            }
            // Toggles the reminder based on the current subscribed state. A null state counts as
            // not subscribed. Only the subscribe path reports a click, while the unsubscribe path
            // reports a show later in onSubscribeResult.
            if (Boolean.TRUE.equals(states.subscribed.get())) {
                repository.unsubscribe(bookId, result -> onSubscribeResult(extras, result));
            } else {
                NewStat.getInstance().onClick(extSourceId, "wkr32", "wkr32011", "wkr3201102", null, System.currentTimeMillis(), extras);
                repository.subscribe(bookId, this::onSubscribeRequestResult);

            }
        } else if (viewId == R.id.cl_urge_btn) {
            // The popup stays up until onUrgeResult, which dismisses it before checking whether
            // the request succeeded.
            showLoading();
            // 催更
            ReaderRepository.getInstance().requestUrgeUpdate(this, bookId, this::onUrgeResult);
        } else if (viewId == R.id.go_novel_rank) {
            NewStat.getInstance().onClick(extSourceId, "wkr32", "wkr32011", "wkr3201109", null, System.currentTimeMillis(), null);
            // Opens page 19 through RouterManager and reports a click first.
            RouterManager.getInstance().startPage(19);
        } else if (viewId == R.id.add_shelf) {
            // Returns when no recommendation has been selected.
            if (states.selectedBook == null) {
                return;
            }
            // Builds the shelf entry from the selected recommended book, not from bookId. The
            // finish value is converted by ConversionUtils before it is stored.
            ShelfInfoBean.Builder builder = new ShelfInfoBean.Builder(2, states.selectedBook.getId(), states.selectedBook.getName(), states.selectedBook.getCover())
                    .setChapterCount(states.selectedBook.getChapter_count())
                    .setFinish(ConversionUtils.convert(states.selectedBook.getFinish()));
            // The latest chapter id and name are set only when the book has a last update chapter.
            if (states.selectedBook.getLast_update_chapter() != null) {
                builder.setLatestChapterId(states.selectedBook.getLast_update_chapter().getId());
                builder.setLatestChapterName(states.selectedBook.getLast_update_chapter().getName());
            }
            // Adds the built entry to the shelf, passing true as the second argument.
            BookShelfApiUtil.addToShelf(builder.build(), true);

            NewStat.getInstance().recordPosition("wkr32011");
            // The same type-2 extras go to both a custom event and a click event.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", 2);
                jsonObject.put("book_id", states.selectedBook.getId());
            } catch (Exception e) {

            }
            NewStat.getInstance().onCustomEvent(extSourceId, "wkr32", "wkr32011", "wkr270101", System.currentTimeMillis(), jsonObject);
            NewStat.getInstance().onClick(extSourceId, "wkr32", "wkr32011", "wkr32011011", "", System.currentTimeMillis(), jsonObject);

            // After adding the book to the shelf, this opens it at its second chapter, the same
            // navigation as onContinueReadClick.
            if (states.selectedBookId > 0 && states.selectedBook != null) {
                NewStat.getInstance().recordReadPosition("wkr32011");
                ARouter.getInstance().build("/reader/main/container")
                        .withInt("param_from", 10)
                        .withBoolean("param_is_force_to_chapter", false)
                        .withInt("book_id", states.selectedBookId)
                        .withInt("chapter_id", states.selectedBook.getSecond_chapter_id())
                        .navigation();
            }

        } else if (viewId == R.id.go_comment) {
            // A failed put is swallowed, and the click is still reported.
            JSONObject extras = new JSONObject();
            try {

                extras.put("book_id", bookId);
            } catch (Exception e) {
            }
            NewStat.getInstance().onClick(extSourceId, "wkr32", "wkr32011", "wkr3201104", null, System.currentTimeMillis(), extras);
            // Opens the review page for the finished book, not for the selected recommendation.
            ARouter.getInstance().build("/reader/bookReviewActivity").withInt("book_id", bookId).navigation();
        } else if (viewId == R.id.change_click || viewId == R.id.change_gray) {
            // Each button reports its own click id. change_gray also scrolls the page back to the
            // top first.
            if (viewId == R.id.change_click) {
                NewStat.getInstance().onClick(extSourceId, "wkr32", "wkr32011", "wkr3201106", null, System.currentTimeMillis(), null);
            } else {
                scrollView.smoothScrollTo(0, 0);
                NewStat.getInstance().onClick(extSourceId, "wkr32", "wkr32011", "wkr3201108", null, System.currentTimeMillis(), null);
            }
            // Both buttons fetch 10 recommendations, which replace the list in
            // refreshRecommendData.
            ReaderRepository.getInstance().fetchBookEndRecommend(bookId, 10, this::refreshRecommendData);
        }
    }

    /**
     * Called only after an unsubscribe request. On success it marks the book unsubscribed and
     * reports a show of the subscribe button, using the extras built at click time. On failure it
     * leaves the state unchanged.
     */
    private void onSubscribeResult(JSONObject jsonObject, DataResult<Boolean> dataResult) {
        if (dataResult.getResponseStatus().isSuccess()) {
            states.subscribed.set(Boolean.FALSE);
            NewStat.getInstance().onShow(extSourceId, "wkr32", "wkr32011", "wkr3201102", null, System.currentTimeMillis(), jsonObject);
        }
    }

    /**
     * Called after a subscribe request. Only a successful response flips subscribed to true.
     */
    private void onSubscribeRequestResult(DataResult<Boolean> dataResult) {
        if (dataResult.getResponseStatus().isSuccess()) {
            states.subscribed.set(Boolean.TRUE);
        }
    }

    /**
     * Dismisses loading first, so the popup closes even on failure. Only success disables the
     * button and changes the texts.
     */
    private void onUrgeResult(DataResult<UrgeUpdateData> dataResult) {
        dismissLoading();
        if (!dataResult.getResponseStatus().isSuccess()) {
            return;
        }
        //如果催更成功则关闭催更
        states.canUrge.set(false);
        states.urgeText.set("\u5df2\u50ac\u66f4");
        // Shows the count from the response in parentheses with a suffix, formatted with the
        // default locale.
        states.urgeCountText.set(String.format(Locale.getDefault(), "(%d\u4eba)", dataResult.getResult().urge_count));

        JSONObject jsonObject = new JSONObject();
        try {
            // putOpt with a non-null key and an int value has no non-finite number to reject, so
            // the rethrow is not reached in practice.
            jsonObject.putOpt("book_id", bookId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        NewStat.getInstance().onClick(extSourceId, pageCode(), "wkr32011", "wkr32011012", null, System.currentTimeMillis(), jsonObject);
        // 发送LIVE DATA
        LiveDataBus.get().with("key_urge_update", Integer.class).postValue(dataResult.getResult().urge_count);
    }


    /**
     * Starts the first load and attaches the listeners after the base class's onInput has run.
     */
    @Override
    public void onInput() {
        super.onInput();
        NewStat.getInstance().onShow(extSourceId, "wkr32", "wkr32011", "wkr3201101", null, System.currentTimeMillis(), null);
        // The first load asks for 3 recommendations. The change buttons ask for 10.
        ReaderRepository.getInstance().fetchBookEndRecommend(bookId, 3, this::bindRecommendData);
        if (bookIsContinue) {
            ReaderRepository.getInstance().fetchUpdateCalendar(this, bookId, this::bindUpdatesCalendar);//获取更新时间
        }
        // From this point, each page the pager selects updates the selected book through
        // selectBookAt.
        snapHelper.setOnPageSelectedListener(this::selectBookAt);
        clickProxy.setOnClickListener(this::onViewClick);
    }

    /**
     * Refresh path for the change buttons. Unlike bindRecommendData, it sets recommendRefreshed,
     * pauses item-show tracking during the swap and reports no show events for feedback, subscribe
     * or urge. If the new list is empty, the old list stays but feedback and subscribe state are
     * still applied.
     */
    private void refreshRecommendData(DataResult<ChapterEndRecommendBean> dataResult) {
        if (!dataResult.getResponseStatus().isSuccess()) {
            return;
        }
        if (CollectionUtils.isNotEmpty(dataResult.getResult().getList())) {
            BaseQuickAdapter adapter = this.adapter;
            if (adapter == null) {
                return;
            }
            if (itemShowListener != null) {
                // Detaches item-show tracking while the list is replaced. notifyItemsShown
                // attaches it again on the RecyclerView's next posted run, after the new items are
                // in place.
                itemShowListener.setRecyclerView(null);
            }
            // Clearing with null and then adding all items replaces the whole list.
            adapter.submitList(null);
            adapter.addAll(dataResult.getResult().getList());
            states.recommendRefreshed.set(true);
            states.hasRecommend.set(true);
            List<BookDetailEntity> data = adapter.getItems();
            if (CollectionUtils.isNotEmpty(data)) {
                // The first item becomes the selection, with its chapter name and content, or
                // empty strings when it has no first chapter.
                BookDetailEntity bookDetailEntity = data.get(0);
                if (bookDetailEntity != null) {
                    BookDetailEntity.FirstChapter firstChapter = bookDetailEntity.getFirst_chapter();
                    states.chapterName.set(firstChapter != null ? firstChapter.getName() : "");
                    states.selectedBookId = bookDetailEntity.getId();
                    states.selectedBook = bookDetailEntity;
                    states.chapterContent.set(firstChapter != null ? firstChapter.getContent() : "");

                }
            }
            if (itemShowListener != null && adapter != null) {
                // Attaches the listener only after the RecyclerView has handled the posted run, so
                // shows are reported for the new items.
                adapter.getRecyclerView().post(this::notifyItemsShown);
            }
        }
        if (dataResult.getResult().getFeedback() != null) {
            // Always shows one decimal place. For example, a grade of 7.86 shows as "7.9" and a
            // grade of 9 shows as "9.0".
            states.grade.set(new DecimalFormat("0.0").format(dataResult.getResult().getFeedback().getGrade()));
            states.markCountText.set(dataResult.getResult().getFeedback().getMark_count() + "\u4eba\u8bc4\u5206");
            states.commentCountText.set("\uff08\u5171" + dataResult.getResult().getFeedback().getComment_count() + "\u6761\uff09");
            // userStar is replaced with the star stored on the server. A failed login in
            // onStarScoreChanged then reverts the view to this value.
            userStar = dataResult.getResult().getFeedback().getUser_star();
            // Uses starScoreView directly, so the layout must have called onStarScoreBound before
            // this result arrives.
            starScoreView.setStarNum(dataResult.getResult().getFeedback().getUser_star());
            String textStar = ReviewStarUtil.getStarText(dataResult.getResult().getFeedback().getUser_star(),"\u8f7b\u6309\u661f\u661f\u70b9\u8bc4\u6b64\u4e66");
            states.starText.set(textStar);
        }

        // Both branches set the same count text. Only the subscribed flag differs between them.
        if (dataResult.getResult().getSubscribe() != null) {
            if (dataResult.getResult().getSubscribe().isSubscribed()) {
                states.subscribed.set(true);
                states.subscribeText.set(dataResult.getResult().getSubscribe().getTotal() + "\u7684\u4eba\u5f00\u542f\u63d0\u9192");
            } else {
                states.subscribed.set(false);
                states.subscribeText.set(dataResult.getResult().getSubscribe().getTotal() + "\u7684\u4eba\u5f00\u542f\u63d0\u9192");
            }
        }
    }

    /**
     * Runs through a post from refreshRecommendData and hands the adapter's RecyclerView back to
     * the item-show listener.
     */
    private void notifyItemsShown() {
        itemShowListener.setRecyclerView(adapter.getRecyclerView());
    }

    /**
     * Reports one show event per position the listener passes in, including the book id and both
     * recommendation ids. Null items are skipped, and any failure while building the extras is
     * swallowed.
     */
    private void reportItemShow(int position) {
        BookDetailEntity bookDetailEntity = adapter.getItem(position);
        if (bookDetailEntity == null) {
            return;
        }
        JSONObject extras = new JSONObject();
        try {
            extras.put("book_id", bookDetailEntity.getId());
            extras.put("upak", bookDetailEntity.upackRecId);
            extras.put("cpak", bookDetailEntity.cpackUniRecId);
        } catch (Throwable e) {
        }
        NewStat.getInstance().onShow(extSourceId, "wkr32", "wkr32011", "wkr3201105", "", System.currentTimeMillis(), extras);
    }

    /**
     * Result of the first 3-item fetch started in onInput. It fills the list and selects the first
     * book, then applies feedback, subscription and urge data. Each of those blocks runs only when
     * its part of the response is present. A failed response changes nothing.
     */
    private void bindRecommendData(DataResult<ChapterEndRecommendBean> dataResult) {
        if (dataResult.getResponseStatus().isSuccess()) {
            if (CollectionUtils.isNotEmpty(dataResult.getResult().getList())) {
                // Clears the list and then adds the new items, as the refresh path does, but does
                // not touch the item-show listener.
                adapter.submitList(null);
                adapter.addAll(dataResult.getResult().getList());
                states.hasRecommend.set(true);
                List<BookDetailEntity> data = adapter.getItems();
                if (CollectionUtils.isNotEmpty(data)) {
                    BookDetailEntity bookDetailEntity = data.get(0);
                    if (bookDetailEntity != null) {
                        BookDetailEntity.FirstChapter firstChapter = bookDetailEntity.getFirst_chapter();
                        states.chapterName.set(firstChapter != null ? firstChapter.getName() : "");
                        states.selectedBookId = bookDetailEntity.getId();
                        states.selectedBook = bookDetailEntity;
                        states.chapterContent.set(firstChapter != null ? firstChapter.getContent() : "");

                    }
                }
            }
            if (dataResult.getResult().getFeedback() != null) {
                states.grade.set(new DecimalFormat("0.0").format(dataResult.getResult().getFeedback().getGrade()));
                states.markCountText.set(dataResult.getResult().getFeedback().getMark_count() + "\u4eba\u8bc4\u5206");
                states.commentCountText.set("\uff08\u5171" + dataResult.getResult().getFeedback().getComment_count() + "\u6761\uff09");
                // Stores the server's star so a later logged-out tap in onStarScoreChanged reverts
                // to it.
                userStar = dataResult.getResult().getFeedback().getUser_star();
                starScoreView.setStarNum(dataResult.getResult().getFeedback().getUser_star());
                String textStar = ReviewStarUtil.getStarText(dataResult.getResult().getFeedback().getUser_star(),"\u8f7b\u6309\u661f\u661f\u70b9\u8bc4\u6b64\u4e66");
                states.starText.set(textStar);
                // When feedback is present, this reports shows of the rating, the comment entry
                // and the recommendation area.
                JSONObject jsonObject = new JSONObject();
                try {

                    jsonObject.put("book_id", bookId);
                    jsonObject.put("star", userStar);
                } catch (Exception e) {
                }
                NewStat.getInstance().onShow(extSourceId, "wkr32", "wkr32011", "wkr3201103", null, System.currentTimeMillis(), jsonObject);
                JSONObject commentJsonObject = new JSONObject();
                try {
                    commentJsonObject.put("book_id", bookId);
                } catch (Exception e) {
                }
                NewStat.getInstance().onShow(extSourceId, "wkr32", "wkr32011", "wkr3201104", null, System.currentTimeMillis(), commentJsonObject);
                NewStat.getInstance().onShow(extSourceId, "wkr32", "wkr32011", "wkr3201107", null, System.currentTimeMillis(), null);

            }

            if (dataResult.getResult().getSubscribe() != null) {
                if (dataResult.getResult().getSubscribe().isSubscribed()) {
                    states.subscribed.set(true);
                    states.subscribeText.set(dataResult.getResult().getSubscribe().getTotal() + "\u7684\u4eba\u5f00\u542f\u63d0\u9192");
                } else {
                    // The subscribe button's show is reported only when the book is not already
                    // subscribed.
                    states.subscribed.set(false);
                    JSONObject jsonObject = new JSONObject();
                    try {

                        jsonObject.put("book_id", bookId);
                    } catch (Exception e) {
                    }
                    NewStat.getInstance().onShow(extSourceId, "wkr32", "wkr32011", "wkr3201102", null, System.currentTimeMillis(), jsonObject);
                    states.subscribeText.set(dataResult.getResult().getSubscribe().getTotal() + "\u7684\u4eba\u5f00\u542f\u63d0\u9192");
                }
            }

            // The urge block is applied only when the response includes urge data.
            if (dataResult.getResult().urge != null) {
                //催更显示逻辑;
                states.canUrge.set(!dataResult.getResult().urge.urged);
                // urged decides both values. When urged is true, the button is disabled and shows
                // the done text. When it is false, the button is enabled and shows the available
                // text.
                states.urgeText.set(dataResult.getResult().urge.urged ? "\u5df2\u50ac\u66f4" : "\u53ef\u50ac\u66f4");
                states.urgeCountText.set(String.format(Locale.getDefault(), "(%d\u4eba)", dataResult.getResult().urge.total));
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.putOpt("book_id", bookId);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                NewStat.getInstance().onShow(extSourceId, pageCode(), "wkr32011", "wkr32011012", null, System.currentTimeMillis(), jsonObject);

            }
        }
    }

    /**
     * Called by the snap helper when a page is selected. Positions at or beyond the item count are
     * ignored. For example, with 3 items, position 3 changes nothing.
     */
    private void selectBookAt(int position) {
        if (adapter != null && adapter.getItems().size() > position) {
            BookDetailEntity bookDetailEntity = (BookDetailEntity) adapter.getItems().get(position);
            if (bookDetailEntity == null) {
                return;
            }
            states.selectedBookId = bookDetailEntity.getId();
            states.selectedBook = bookDetailEntity;
            BookDetailEntity.FirstChapter firstChapter = bookDetailEntity.getFirst_chapter();
            // When the new book has no first chapter, the id and entity still change, but the
            // chapter name and content from the previous book remain.
            if (firstChapter != null) {
                states.chapterName.set(firstChapter.getName());
                states.chapterContent.set(firstChapter.getContent());
            }
        }
    }

    /**
     * Result of the calendar fetch, which onInput starts only for continuing books. The response
     * status is not checked. Only a null result is skipped, and the raw list is passed to the
     * calendar view when the layout contains it.
     */
    private void bindUpdatesCalendar(DataResult dataResult) {

        List data = (List) dataResult.getResult();
        if (data == null) {
            return;
        }
        BookEndUpdatesCalendar calendarView = findViewById(R.id.view_updates_calendar);
        if (calendarView != null) {
            calendarView.setData(data);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the review repository and clears the field so the null guards stop later star
        // and subscribe actions. The pending calendar and urge requests tagged with this activity
        // are cancelled.
        super.onDestroy();
        if (repository != null) {
            repository.release();
        }
        repository = null;
        ReaderRepository.getInstance().cancelUpdateCalendar(this);
        ReaderRepository.getInstance().cancelUrgeUpdate(this);
    }

    /**
     * Created in initViewModel and cleared in onDestroy. Its null state controls whether star and
     * subscribe actions run.
     */
    public BookReviewRepository repository;

    /**
     * Created on the first showLoading call and reused after that.
     */
    private com.lxj.xpopup.core.BasePopupView loadingPopup;

    /** Shows the loading popup over the page while the urge request runs. */
    public void showLoading() {
        if (loadingPopup == null) {
            loadingPopup = new com.lxj.xpopup.XPopup.Builder(this).asLoading();
        }
        loadingPopup.show();
    }

    /** Closes the loading popup, if it shows. */
    public void dismissLoading() {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }
}
