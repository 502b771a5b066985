/*
 * Shows one book's detail page. It reads a book id from the arguments, asks BookDetailRequester
 * for the detail and for recommendations, and copies each answer into BookDetailFragmentStates,
 * which the data-bound layout reads. Taps in the layout reach onViewClick through one ClickProxy
 * and are sent by view id to routes, stat reports, shelf changes or the like animation.
 * LiveDataBus events for shelf changes, star changes and login keep the shown detail and the
 * user's star in step with other pages. initObserver needs getDataBindingConfig to have run first,
 * because only that method creates the click proxy and both adapters it attaches listeners to.
 */
package com.zennora.reader.jinshu.module_reader.ui.fragment;

import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.test.magictextview.like.factory.LikeProviderFactory;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderQuitReadBean;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfChangeBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.utils.AuthAutoBeanUtil;
import com.zennora.reader.jinshu.lib_common.utils.ClickUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ConversionUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.LoginHandler;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.UnitUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.adapter.DetailRecommendAdapter;
import com.zennora.reader.jinshu.module_reader.adapter.DetailTagAdapter;
import com.zennora.reader.jinshu.module_reader.data.ReaderStat;
import com.zennora.reader.jinshu.module_reader.data.bean.BookDetailRecommendBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookDetailRecommendRespBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderFragmentBookDetailBinding;
import com.zennora.reader.jinshu.module_reader.domain.request.BookDetailRequester;
import com.zennora.reader.jinshu.module_reader.domain.states.BookDetailFragmentStates;
import com.zennora.reader.jinshu.module_reader.utils.ReviewStarUtil;
import com.zennora.reader.jinshu.module_reader.view.StarScoreView;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 书籍详情页，负责详情展示、书架操作、评分评论入口与点赞动画。
 */
@Route(path = "/reader/bookDetailFragment")
public class BookDetailFragment extends BaseFragment implements NestedScrollView.OnScrollChangeListener, StarScoreView.Listener, LikeAnimationLayout.Listener {

    /**
     * State holder taken from initViewModel; the layout binds to its fields, so every visible
     * change in this class is made by setting one of them.
     */
    public BookDetailFragmentStates bookDetailStates;


    /**
     * Recommendation type sent with every requestRecommendBooks call made by this page.
     */
    public final int defaultType = 3;
    /**
     * Stays 0 until initBookId finds a "book_id" argument. Every request path treats a value of 0
     * or below as "no book" and sends nothing.
     */
    public int bookId;

    /**
     * Makes the two recordShow calls in the detail observer fire once per fragment instance,
     * although the detail can arrive again after login, after the VIP page or through
     * refreshBookDetail.
     */
    public boolean statReported = false;
    /**
     * Same once-only guard as statReported, but for reportBookClickEvent.
     */
    public boolean readStatReported = false;
    public ClickProxy clickProxy;
    /**
     * Stays null until onStarScoreBound runs, so each star update checks it first.
     */
    public StarScoreView starScoreView;
    /**
     * The user's own rating as last taken from the detail or a star event. It is also passed to
     * the review publish page as its starting value.
     */
    public int userStar = 0;

    public BookDetailRequester bookDetailRequester;
    public DetailRecommendAdapter recommendAdapter;
    public DetailTagAdapter tagAdapter;
    /**
     * Set when the VIP entry is tapped. onResume reads it to fetch the detail once more on return,
     * then clears it.
     */
    public boolean vipPending;

    /**
     * 点赞动画布局，由布局就绪回调注入。
     */
    public LikeAnimationLayout likeLayout;

    /**
     * Window in milliseconds within which a second like tap counts as a repeat. The like handler
     * switches it between 600 and 200.
     */
    public int likeIntervalMs = 600;
    /**
     * Time of the previous like tap; 0 means there has been no tap yet, so the first tap is never
     * treated as a repeat.
     */
    public long lastLikeTime = 0L;

    /**
     * 会员到期文案，格式为 "yyyy-MM-dd 到期"
     */
    public static String getVipExpireText() {
        // Users without VIP get a fixed notice instead of a formatted date.
        if (UserAccountUtils.isVip()) {
            return UnitUtils.formatTime("yyyy-MM-dd", UserAccountUtils.getVipExpireTime()) + " 到期";
        }
        return "暂未开通会员";
    }

    /**
     * Reacts to shelf events for tab type 2, the same type toggleShelf passes to the shelf API.
     * Null ids, -1 and ids that differ from the shown book are skipped. A missing detail ends
     * processing of the remaining ids.
     */
    private void handleShelfChange(ShelfChangeBean shelfChange) {
        // The observer is tied to the view lifecycle, and this guard also drops events that reach
        // a fragment no longer added.
        if (!isAdded()) {
            // fragment not attached, ignore
            return;
        }
        if (shelfChange == null || !CollectionUtils.isNotEmpty(shelfChange.ids)) {
            return;
        }
        if (shelfChange.tabType != 2) {
            return;
        }
        
        // Turns the event into the target flag: changeType 0 gives 1 (on shelf), and any other
        // value gives 0 (off shelf). For example, changeType 0 leads to the add branch below.
        int changeStatus = (shelfChange.changeType == 0) ? 1 : 0;
        
        for (Integer id : shelfChange.ids) {
            if (id == null || id == -1) {
                continue;
            }
            // The detail is read again on each pass, so a detail that has not loaded yet stops the
            // loop on the first valid id.
            BookDetailEntity mBookDetail = bookDetailStates.bookDetail.get();
            if (mBookDetail == null) {
                return;
            }
            if (id != mBookDetail.getId()) {
                continue;
            }
            
            if (changeStatus == 0) {
                // 从书架移除
                if (mBookDetail.getIs_collect_book() == 0) {
                    continue;
                }
                // The same entity object is changed, written back and then followed by refresh;
                // toggleShelf and initData use this same sequence.
                mBookDetail.setIs_collect_book(0);
                bookDetailStates.bookDetail.set(mBookDetail);
                bookDetailStates.refresh();

                // 重置星级评分
                userStar = mBookDetail.getUser_star();
                if (starScoreView != null) {
                    starScoreView.setStarNum(userStar);
                    String ratingText = ReviewStarUtil.getStarText(userStar, "轻按星星\n点评此书");
                    if (!TextUtils.isEmpty(ratingText)) {
                        ratingText = ratingText.replace("，", "\n");
                        bookDetailStates.ratingText.set(ratingText);
                    }
                }
            } else {
                // 加入书架
                if (mBookDetail.getIs_collect_book() == 1) {
                    continue;
                }
                mBookDetail.setIs_collect_book(1);
                bookDetailStates.bookDetail.set(mBookDetail);
                bookDetailStates.refresh();

                // 重置星级评分
                userStar = mBookDetail.getUser_star();
                if (starScoreView != null) {
                    starScoreView.setStarNum(userStar);
                    String ratingText = ReviewStarUtil.getStarText(userStar, "轻按星星\n点评此书");
                    if (!TextUtils.isEmpty(ratingText)) {
                        ratingText = ratingText.replace("，", "\n");
                        bookDetailStates.ratingText.set(ratingText);
                    }
                }
            }
        }
    }

    /**
     * The map comes from the "key_comment_star_change" event. map.get autoboxes bookId to an
     * Integer, so only an Integer key equal to this book's id matches, and only an Integer value
     * is used.
     */
    private void handleStarChange(Map map) {
        if (map == null) return;
        Object starChange = map.get(bookId);
        if (starChange instanceof Integer && isFragmentAlive()) {
            userStar = (int) starChange;
            if (starScoreView != null) {
                starScoreView.setStarNum(userStar);
                String ratingText = ReviewStarUtil.getStarText(userStar, "轻按星星\n点评此书");
                if (!TextUtils.isEmpty(ratingText)) {
                    ratingText = ratingText.replace("，", "\n");
                    bookDetailStates.ratingText.set(ratingText);
                }
            }
            // The loaded detail is marked as rated with the new star, so that later reads of the
            // entity agree with the star view.
            BookDetailEntity bookDetail = bookDetailStates.bookDetail.get();
            if (bookDetail != null) {
                bookDetail.setIs_user_star(1);
                bookDetail.setUser_star(userStar);
                bookDetailStates.bookDetail.set(bookDetail);
            }
        }
    }

    /**
     * Once login finishes, the detail and recommendations are fetched again so that user-specific
     * fields such as the shelf flag and star are current. This happens only when a valid book id
     * exists.
     */
    private void handleLoginReady(UserInfo userInfo) {
        if (UserAccountUtils.isLogin()) {
            if (bookId > 0) {
                bookDetailRequester.requestBookDetail(bookId);
                bookDetailRequester.requestRecommendBooks(bookId, defaultType);
            }
        }
    }

    /**
     * Single dispatcher for every view bound to the click proxy. Taps reaching a detached
     * fragment, and taps rejected by ClickUtils.isFastClick, are dropped before the id is checked.
     */
    private void onViewClick(View v) {
        if (!isFragmentAlive() || ClickUtils.isFastClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.back_iv) {
            if (!isFragmentAlive()) {
                return;
            }
            mActivity.finish();
        } else if (id == R.id.ll_author_name) {
            BookDetailEntity bookDetail = bookDetailStates.bookDetail.get();
            // The author page opens only when both the book id and the author user id are
            // positive.
            if (bookDetail != null && bookDetail.getId() > 0 && bookDetail.getAuthor_user_id() > 0) {
                JumpPageUtil.jumpToAuthorPage(bookDetail.getAuthor_user_id());
                ReaderStat.getInstance().reportAuthorUserClick(extSourceId, bookDetail);
            }
        } else if (id == R.id.search_iv) {
            if (!isFragmentAlive()) {
                return;
            }
            ARouter.getInstance()
                    .build("/search/main/container")
                    .navigation();
        } else if (id == R.id.layout_subscribe_book || id == R.id.tv_add_to_shelf) {

            // These buttons only add the book. Once it is collected, a tap does nothing, so from
            // here toggleShelf only ever takes its add branch. When the detail is null,
            // toggleShelf returns by itself.
            BookDetailEntity bookDetailEntity = bookDetailStates.bookDetail.get();
            // Already fav book.
            if (bookDetailEntity != null && bookDetailEntity.getIs_collect_book() == 1) {

                return;
            }

            toggleShelf();
        } else if (id == R.id.layout_detail_ting) {
            if (!isFragmentAlive()) {
                return;
            }
            // The listen tap is reported before the audio id is checked, so a tap is counted even
            // when no audio book opens.
            ReaderStat.getInstance().reportListenClick(bookId);
            BookDetailEntity bookDetail = bookDetailStates.bookDetail.get();
            if (bookDetail != null && bookDetail.getId() > 0 && bookDetail.getAudio_book_id() > 0) {
                ARouter.getInstance().build("/reader/audio/container")
                        .withInt("param_from", 11)
                        .withInt("book_id", bookDetail.getAudio_book_id())
                        .navigation(getActivity());
            }
        } else if (id == R.id.btn_read_now) {
            if (!isFragmentAlive()) {
                return;
            }
            BookDetailEntity bookDetail = bookDetailStates.bookDetail.get();
            if (bookDetail != null && bookDetail.getId() > 0) {
                ReaderStat.getInstance().reportBookEnter(bookDetail.getId());

                // 立即阅读
                ARouter.getInstance()
                        .build("/reader/main/container")
                        .withInt("param_from", 11)
                        .withInt("book_id", bookDetail.getId())
                        .navigation();
            }
        } else if (id == R.id.cl_fen || id == R.id.cl_comment) {
            // The score is formatted with one decimal, for example grade 7 becomes "7.0". With no
            // detail loaded, an empty JSON object is sent instead.
            JSONObject jo = new JSONObject();
            try {
                BookDetailEntity detailEntity = bookDetailStates.bookDetail.get();
                if (detailEntity != null) {
                    DecimalFormat df = new DecimalFormat("0.0");
                    jo.put("score", df.format(detailEntity.getGrade()));
                }
            } catch (Exception ignore) {
            }

            NewStat.getInstance().reportClick(extSourceId, "wkr359", "wkr35904",
                    "wkr3590401", null, System.currentTimeMillis(), jo);
            // This entry opens the review list without a request code, while the other review
            // entries below pass 102.
            ARouter.getInstance().build("/reader/bookReviewActivity").withInt("book_id", this.bookId)
                    .navigation();

        } else if (id == R.id.view_vip_bg) {
            if (!isFragmentAlive()) {
                return;
            }
            vipPending = true;
            ReaderStat.getInstance().reportVipClick(bookId);
            ARouter.getInstance().build("/ws/vip/container").navigation();
        } else if (id == R.id.tv_more_recommend || id == R.id.iv_recommend) {
            if (bookId > 0) {
                bookDetailRequester.requestRecommendBooks(bookId, defaultType);

                ReaderStat.getInstance().reportPackBookClick(bookId);
            }
        } else if (id == R.id.iv_share) {
            BookDetailEntity bookDetailEntity = bookDetailStates.bookDetail.get();
            if (bookDetailEntity != null && bookDetailEntity.mBaseShareBean != null) {
                ARouter.getInstance()
                        .build("/share/main/activity")
                        .withInt("from_source", 7)
                        .withParcelable("share_bean", bookDetailEntity.mBaseShareBean)
                        .navigation(mActivity);
            }
        } else if (id == R.id.reader_point_right_src_txt || id == R.id.reader_point_right_src) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("book_id", bookId);
            } catch (Throwable e) {
            }
            // 将 book_id 上报
            NewStat.getInstance().reportClick(extSourceId, "wkr359", "wkr35905",
                    "wkr3590501", null, System.currentTimeMillis(), jo);

            // navigation with request code 102 opens the review page for a result.
            ARouter.getInstance().build("/reader/bookReviewActivity").withInt("book_id", this.bookId)
                    .navigation(getActivity(), 102);
        } else if (id == R.id.down_jump) {
            // Type is 0 when a review already exists and 1 otherwise. A null hasReview counts as
            // no review, because Boolean.TRUE.equals(null) is false.
            JSONObject jo = new JSONObject();
            try {
                // type ： 0 修改, 1 点评发表
                jo.put("type", Boolean.TRUE.equals(bookDetailStates.hasReview.get()) ? 0 : 1);
            } catch (Exception ignore) {
            }
            NewStat.getInstance().reportClick(extSourceId, "wkr359", "wkr35905",
                    "wkr3590502", null, System.currentTimeMillis(), jo);
            if (Boolean.TRUE.equals(bookDetailStates.hasReview.get())) {
                ARouter.getInstance().build("/reader/bookReviewActivity").withInt("book_id", this.bookId)
                        .navigation(getActivity(), 102);
            } else {
                // A guest is sent to login first. The login_ready event then refetches the detail
                // through handleLoginReady, and the user has to tap again to write the review.
                if (!UserAccountUtils.isLogin()) {
                    // 未登录，先登录
                    PayUtils.loginPromptCount++;
                    LoginHandler.getInstance().login(1, getPageCode());
                } else {
                    // 未评论，首次评论
                    ARouter.getInstance().build("/reader/bookReviewPublishActivity")
                            .withInt("book_id", this.bookId)
                            .withInt("param_book_stars", userStar)
                            .navigation(getActivity(), 102);
                }
            }
        } else if (id == R.id.click_sub) {
            NewStat.getInstance().reportClick(extSourceId, "wkr359", "wkr35905",
                    "wkr3590506", null, System.currentTimeMillis(), null);
            // Opens the detail of the comment whose id is held in commentMainId, with comment type
            // 1.
            ARouter.getInstance().build("/reader/bookReviewDetailActivity")
                    .withString("param_comment_main_id", bookDetailStates.commentMainId.get())
                    .withInt("param_comment_type", 1)
                    .withInt("book_id", this.bookId)
                    .navigation(getActivity(), 102);
        } else if (id == R.id.click_like) {
            // First tap (lastLikeTime 0): if liked is FALSE, the animation plays and the window
            // becomes 600 ms; otherwise, including when liked is null, no animation plays and the
            // window becomes 200 ms. For a later tap inside the window, the animation plays only
            // if liked is TRUE. Example: a tap at t=1000 and then one at t=1400 is a repeat, since
            // 400 ≤ 600.
            long timeNow = System.currentTimeMillis();
            if (timeNow - lastLikeTime <= likeIntervalMs && lastLikeTime != 0L) {
                if (Boolean.TRUE.equals(bookDetailStates.liked.get())) {
                    doLikeAnimation(v);
                }
            } else if (Boolean.FALSE.equals(bookDetailStates.liked.get())) {
                clearLikeState();
                likeIntervalMs = 600;
                doLikeAnimation(v);
            } else {
                clearLikeState();
                likeIntervalMs = 200;
            }
            // This is updated on every tap, repeats included, so a steady run of fast taps stays
            // in repeat mode.
            lastLikeTime = System.currentTimeMillis();
        } else if (id == R.id.tvIntroduceExt || id == R.id.tv_introduce_content) {
            // Expanding the introduction clears the ellipsis flag and puts back the full
            // description, replacing the shortened text with "..." set by setEllipsizedText.
            bookDetailStates.isEllipsized.set(false);
            BookDetailEntity bookDetailEntity = bookDetailStates.bookDetail.get();
            if (bookDetailEntity != null) {
                ReaderFragmentBookDetailBinding binding = (ReaderFragmentBookDetailBinding) getBinding();
                binding.includeBookInfo.tvIntroduceContent.setText(bookDetailEntity.getDescription());
            }
        } else if (id == R.id.ll_chapter) {
            if (!isFragmentAlive()) {
                return;
            }
            BookDetailEntity bookDetail = bookDetailStates.bookDetail.get();
            // The chapter row opens the same reader route as "read now", but with param_from 7
            // instead of 11.
            if (bookDetail != null && bookDetail.getId() > 0) {
                ARouter.getInstance()
                        .build("/reader/main/container")
                        .withInt("param_from", 7)
                        .withInt("book_id", bookDetail.getId())
                        .navigation();
            }
        } else if (id == R.id.iv_comment_avatar) {
            // Opens the home page of the user who wrote the shown comment, then reports the avatar
            // tap.
            JumpPageUtil.jumpToUserHomePage(bookDetailStates.commentUserId.get());
            ReaderStat.getInstance().reportCommentAvatarClick(extSourceId, getPageCode());
        }
    }

    /**
     * The parameter is the tapped recommendation and hides the field of the same name. this.bookId
     * in the report below is the book shown on this page.
     */
    private void onRecommendClick(BookDetailRecommendBean bookId) {
        if (!isFragmentAlive()) {
            return;
        }
        if (bookId != null && bookId.getId() > 0) {
            ARouter.getInstance()
                    .build("/reader/main/container")
                    .withInt("param_from", 11)
                    .withInt("book_id", bookId.getId())
                    .navigation();

            ReaderStat.getInstance().reportPackBookSubmit(
                    bookId.getId(),
                    bookId.getUpack_rec_id(),
                    bookId.getCpack_uni_rec_id(),
                    this.bookId
            );
        }
    }

    /**
     * Tag id, tagSex and tagType must all be positive before the category page opens. tagSex is
     * sent under both channel keys.
     */
    private void onTagClick(ReaderQuitReadBean.ListDTO.TagsDTO item) {
        if (item == null) {
            return;
        }

        if (item.getId() <= 0) {
            return;
        }
        if (item.getTagSex() <= 0) {
            return;
        }
        if (item.getTagType() <= 0) {
            return;
        }

        if (!isFragmentAlive()) {
            return;
        }

        ARouter.getInstance().build("/novel/classifyDetail")
                .withInt("novel_classify_channel_id", item.getTagSex())
                .withInt("novel_classify_channel_id_real", item.getTagSex())
                .withInt("novel_classify_type_id", item.getTagType())
                .withInt("novel_classify_cate_id", item.getId())
                .withString("novel_classify_cate_name", item.getTagName())
                .withString("novel_classify_cate_des", item.getDescription())
                .navigation(mActivity);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // getDataBindingConfig may already have read the id, so it is read here only if it is
        // still unset.
        if (bookId <= 0) {
            initBookId();
        }

        if (bookId > 0) {
            // The loading popup shown here is hidden by the detail observer in initData, whatever
            // result arrives.
            showLoading();

            // 请求详情与推荐
            bookDetailRequester.requestBookDetail(bookId);
            bookDetailRequester.requestRecommendBooks(bookId, defaultType);

            ReaderStat.getInstance().reportBookExposure(bookId);
        }

        // 监听书架变化：刷新「加入书架/移出书架」状态
        LiveDataBus.get().with("live_key_shelf_change", ShelfChangeBean.class)
                .observe(getViewLifecycleOwner(), this::handleShelfChange);
    }

    @Override
    public void initObserver() {
        super.initObserver();

        // Star changes are observed with the fragment as owner, while login events use the view
        // lifecycle owner.
        LiveDataBus.get().with("key_comment_star_change", Map.class)
                .observe(this, this::handleStarChange);

        // 监听登录完成事件，刷新详情与推荐
        LiveDataBus.get().with("login_ready", com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo.class)
                .observe(getViewLifecycleOwner(), this::handleLoginReady);

        // clickProxy and both adapters are created in getDataBindingConfig, so that method must
        // have run before this one.
        clickProxy.setOnClickListener(this::onViewClick);

        // Handle: recommend book click
        recommendAdapter.setOnItemClickListener(item -> {
            onRecommendClick(item);
        });
        tagAdapter.setOnItemClickListener(item -> {
            onTagClick(item);
        });
    }

    @Override
    public void initData() {
        super.initData();

        // Runs for each detail result. A result with data fills the state, and hideLoading runs in
        // every case, so the popup never stays up after a failed request.
        bookDetailRequester.getBookDetailResult().observe(this, dataResult -> {
            if (dataResult != null && dataResult.getData() != null) {
                bookDetailStates.bookDetail.set(dataResult.getData());
                bookDetailStates.authorName.set(dataResult.getData().getAuthor_name());
                // The click event is reported only for the first detail that arrives, not for
                // later refetches.
                if (!this.readStatReported) {
                    this.readStatReported = true;
                    ReaderStat.getInstance().reportBookClickEvent(bookId);
                }
                if (!statReported) {
                    statReported = true;
                    JSONObject jo = new JSONObject();
                    try {
                        jo.put("book_id", bookId);
                        DecimalFormat df = new DecimalFormat("0.0");
                        jo.put("score", df.format(dataResult.getData().getGrade()));
                    } catch (Exception ignore) {
                    }
                    // 将 book_id 与评分上报
                    NewStat.getInstance().recordShow(this.extSourceId, "wkr359", "wkr35904",
                            "wkr3590401", null, System.currentTimeMillis(), jo);
                    // Both show records carry the same JSON object, holding book_id and the score
                    // formatted to one decimal.
                    NewStat.getInstance().recordShow(this.extSourceId, "wkr359", "wkr35905",
                            "wkr3590501", null, System.currentTimeMillis(), jo);
                }

                bookDetailStates.refresh();
                // The star is taken from the fresh detail. If the star view is not bound yet,
                // onStarScoreBound applies this value later.
                userStar = dataResult.getData().getUser_star();
                if (starScoreView != null) {
                    starScoreView.setStarNum(userStar);
                    String ratingText = ReviewStarUtil.getStarText(userStar, "轻按星星\n点评此书");
                    if (!TextUtils.isEmpty(ratingText)) {
                        ratingText = ratingText.replace("，", "\n");
                        bookDetailStates.ratingText.set(ratingText);
                    }
                }
                bookDetailStates.hasShare.set(dataResult.getData().mBaseShareBean != null);
                bookDetailStates.finished.set(dataResult.getData().getFinish() == 1);

                ReaderFragmentBookDetailBinding binding = (ReaderFragmentBookDetailBinding) getBinding();
                // The introduction is cut to 4 lines, with the width of 60 dp reserved on the last
                // line for the tag drawn to its right.
                setEllipsizedText(binding.includeBookInfo.tvIntroduceContent,
                        dataResult.getData().getDescription(),
                        4,
                        ScreenUtils.dp2px(60.0F)
                );


                bookDetailStates.copyright.set(dataResult.getData().getCopyright());

                LogUtils.logInfo("当前书籍的听书状态：" + dataResult.getData().getAudio_flag());

                List<ReaderQuitReadBean.ListDTO.TagsDTO> tags = dataResult.getData().getTags();
                // Only the first tag's name is used, and only when it is non-null and non-empty.
                // Otherwise the previous tagName stays.
                if (CollectionUtils.isNotEmpty(tags)) {
                    // 取第一个标签的名称
                    if (tags.get(0) != null && !TextUtils.isEmpty(tags.get(0).getTagName())) {
                        bookDetailStates.tagName.set(tags.get(0).getTagName());
                    }
                }

                tagAdapter.setData(dataResult.getData().getTags());

                // 刷新 VIP 信息到 UI
                bookDetailStates.isVip.set(UserAccountUtils.isVip());
                bookDetailStates.vipExpireText.set(getVipExpireText());
            }
            hideLoading();
        });

        bookDetailRequester.getRecommendResult().observe(this, dataResult -> {
            // The list is replaced only for a successful, non-empty answer. A failed or empty
            // answer keeps the earlier list and title.
            if (dataResult != null && dataResult.getData() != null && dataResult.getData().isOk() && CollectionUtils.isNotEmpty(dataResult.getData().getList())) {
                bookDetailStates.recommendTitle.set(dataResult.getData().getTitle());
                recommendAdapter.setData(dataResult.getData().getList());
            }
        });
        // 初始化 VIP 信息
        bookDetailStates.vipExpireText.set(getVipExpireText());
        bookDetailStates.isVip.set(UserAccountUtils.isVip());
        // When auto auth is enabled, the VIP entry is hidden whatever the MMKV flag says.
        // Otherwise the flag decides, and it defaults to false.
        if (AuthAutoBeanUtil.isAutoAuthEnabled()) {
            bookDetailStates.showVipEntry.set(false);
        } else {
            // 从 MMKV 读取是否展示 VIP 入口
            bookDetailStates.showVipEntry.set(MMKVUtils.getInstance().getBoolean("mmkv_show_or_hide_vip", false));
        }
    }

    /**
     * 以点击控件的中心为起点播放点赞动画。
     */
    public void doLikeAnimation(@NonNull View targetView) {
        // Does nothing until onLikeLayoutReady has supplied the layout.
        if (likeLayout == null) {
            return;
        }

        int[] rootLocation = new int[2];
        int[] childLocation = new int[2];
        targetView.getLocationOnScreen(rootLocation);
        // 纵向坐标换算为相对动画布局的位置
        likeLayout.getLocationOnScreen(childLocation);

        // X stays in screen coordinates, while Y is made relative to the like layout's top.
        // Example: a 40×40 view at screen (100, 900) with the layout top at 200 gives (120, 720).
        int viewCenterX = rootLocation[0] + targetView.getWidth() / 2;
        int viewCenterY = rootLocation[1] - childLocation[1] + targetView.getHeight() / 2;

        likeLayout.startLikeAnimation(viewCenterX, viewCenterY);
    }

    public final void clearLikeState() {
    }

    private com.lxj.xpopup.core.BasePopupView loadingPopup;

    /** Shows the loading popup while the detail is requested. */
    private void showLoading() {
        // The popup is built once, on first use, and reused after that.
        if (loadingPopup == null) {
            loadingPopup = new com.lxj.xpopup.XPopup.Builder(mActivity).asLoading();
        }
        loadingPopup.show();
    }

    private void hideLoading() {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }

    /**
     * [实现LikeAnimationLayout.Listener] 动画布局就绪时回调，保存引用并设置动画提供者。
     */
    @Override
    public void onLikeLayoutReady(@NonNull LikeAnimationLayout view) {
        // The reference is kept even for a detached fragment. The animation provider is set only
        // while the fragment is alive, since it needs mActivity.
        likeLayout = view;
        if (!isFragmentAlive()) {
            return;
        }
        likeLayout.setProvider(LikeProviderFactory.INSTANCE.create(mActivity));
    }

    @Override
    public void initViewModel() {
        // Both objects are scoped to this fragment. The requester is added as a lifecycle observer
        // so that it receives this fragment's lifecycle events.
        bookDetailStates = getFragmentScopeViewModel(BookDetailFragmentStates.class);
        bookDetailRequester = getFragmentScopeViewModel(BookDetailRequester.class);
        getLifecycle().addObserver(bookDetailRequester);
    }

    public final void initBookId() {
        Bundle arg = getArguments();
        // bookId changes only when the key is present. A missing bundle or key leaves it at 0, and
        // the page then skips every request.
        if (arg != null && arg.containsKey("book_id")) {
            bookId = arg.getInt("book_id", -1);
        }
    }

    @Override
    public void onStarScoreBound(StarScoreView starView) {
        // The current userStar is applied as soon as the view binds, because the detail may arrive
        // before or after the binding.
        this.starScoreView = starView;
        starScoreView.setStarNum(userStar);
        String ratingText = ReviewStarUtil.getStarText(userStar, "轻按星星\n点评此书");
        if (!TextUtils.isEmpty(ratingText)) {
            ratingText = ratingText.replace("，", "\n");
            bookDetailStates.ratingText.set(ratingText);
        }
    }

    @Override
    public void onStarScoreChanged(StarScoreView starScoreView, int star) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // 从 VIP 页面返回后刷新详情
    @Override
    public void onResume() {
        super.onResume();
        // Refetches the detail once after returning from the VIP page, then clears the flag so
        // that later resumes do not request again.
        if (vipPending) {
            bookDetailRequester.requestBookDetail(bookId);
            vipPending = false;
        }
    }

    @Override
    public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > oldScrollY) {
            LogUtils.d("=====", "下滑: " + scrollY + " - " + oldScrollY);
        }
        if (scrollY < oldScrollY) {
            LogUtils.d("=====", "上滑" + scrollY + " - " + oldScrollY);
        }
        // 根据滚动距离计算标题栏透明度
        if (scrollY <= 10) {
            bookDetailStates.titleAlpha.set(0.0F);
        } else if (scrollY > 200) {
            bookDetailStates.titleAlpha.set(1.0F);
        } else {
            bookDetailStates.titleAlpha.set((float) (scrollY * 1.0 / 200));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {

        // The id has to be read here because DetailRecommendAdapter receives bookId when it is
        // built below.
        if (bookId <= 0) {
            initBookId();
        }

        // The assignments inside this chain create clickProxy, recommendAdapter and tagAdapter,
        // which initObserver uses. Recommendations show in a 3-column grid and tags in a
        // horizontal row.
        return new DataBindingConfig(R.layout.reader_fragment_book_detail, BR.vm, bookDetailStates)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.nestedScrollListener, this)
                .addBindingParam(BR.starListener, this)
                .addBindingParam(BR.likeAnimListener, this)
                .addBindingParam(BR.layoutManagerR, new GridLayoutManager(mActivity, 3))
                .addBindingParam(BR.adapterR, recommendAdapter = new DetailRecommendAdapter(mActivity, bookId))
                .addBindingParam(BR.layoutManagerTag, new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false))
                .addBindingParam(BR.adapterTag, tagAdapter = new DetailTagAdapter(mActivity))
                .addBindingParam(BR.detailFragment, this);
    }

    @Override
    public String getPageCode() {
        // The same code is the first key in the stat reports above and is passed as the page code
        // for login.
        return "wkr359";
    }

    public final void toggleShelf() {

        // Does nothing when the fragment is detached, when no detail has loaded or when there is
        // no valid book id.
        if (!isFragmentAlive()) {
            return;
        }

        BookDetailEntity mBookDetail = bookDetailStates.bookDetail.get();
        if (mBookDetail == null) {
            return;
        }

        if (bookId <= 0) {
            return;
        }

        if (mBookDetail.getIs_collect_book() == 1) {
            // 已在书架，移出书架
            BookShelfApiUtil.removeFromShelf(2, bookId);
            if (mBookDetail.getIs_collect_book() == 0) {
                return;
            }
            // If a type 2 shelf event for this book arrives afterwards, handleShelfChange finds
            // the flag already matching and skips it.
            mBookDetail.setIs_collect_book(0);
            bookDetailStates.bookDetail.set(mBookDetail);
            bookDetailStates.refresh();

            // 重置星级评分
            userStar = mBookDetail.getUser_star();
            if (starScoreView != null) {
                starScoreView.setStarNum(userStar);
                String ratingText = ReviewStarUtil.getStarText(userStar, "轻按星星\n点评此书");
                if (!TextUtils.isEmpty(ratingText)) {
                    ratingText = ratingText.replace("，", "\n");
                    bookDetailStates.ratingText.set(ratingText);
                }
            }
        } else {
            // 未在书架，加入书架
            ShelfInfoBean.Builder builder = new ShelfInfoBean.Builder(2, bookId, mBookDetail.getName(), mBookDetail.getCover())
                    .setChapterCount(mBookDetail.getChapter_count())
                    .setFinish(ConversionUtils.convert(mBookDetail.getFinish()));
            // The latest chapter is optional; without it, the entry is added without chapter id or
            // name.
            if (mBookDetail.getLast_update_chapter() != null) {
                builder.setLatestChapterId(mBookDetail.getLast_update_chapter().getId());
                builder.setLatestChapterName(mBookDetail.getLast_update_chapter().getName());
            }
            BookShelfApiUtil.addToShelf(builder.build(), true);
            if (mBookDetail.getIs_collect_book() != 1) {
                mBookDetail.setIs_collect_book(1);
                bookDetailStates.bookDetail.set(mBookDetail);
                bookDetailStates.refresh();

                // 重置星级评分
                userStar = mBookDetail.getUser_star();
                if (starScoreView != null) {
                    starScoreView.setStarNum(userStar);
                    String ratingText = ReviewStarUtil.getStarText(userStar, "轻按星星\n点评此书");
                    if (!TextUtils.isEmpty(ratingText)) {
                        ratingText = ratingText.replace("，", "\n");
                        bookDetailStates.ratingText.set(ratingText);
                    }
                }
            }

            // Only adding the book is reported; the removal path sends no stat.
            ReaderStat.getInstance().reportBookShowEvent(bookId);
        }
    }


    /**
     * Fetches only the detail, not the recommendations, and does nothing without a valid book id.
     */
    public void refreshBookDetail() {
        if (bookId > 0) {
            bookDetailRequester.requestBookDetail(bookId);
        }
    }

    public final void setEllipsizedText(TextView tv, String fullText, int maxLines, int rightTagWidth) {
        // 设置文本并测量
        tv.setVisibility(View.INVISIBLE);
        tv.setText(fullText);

        // 在布局完成后执行
        tv.post(() -> ellipsizeText(tv, maxLines, fullText, rightTagWidth));
    }

    private void ellipsizeText(TextView tv, int maxLines, String fullText, int rightTagWidth) {
        // 检查lineCount是否大于maxLines
        if (tv.getLineCount() <= maxLines) {
            bookDetailStates.isEllipsized.set(Boolean.FALSE);
            tv.setVisibility(View.VISIBLE);
            return;
        }

        Layout layout = tv.getLayout();
        // Text offsets come from the TextView's layout but are applied to fullText. This works
        // only because setEllipsizedText put exactly fullText into the view.
        int lastLineIndex = maxLines - 1;

        // 获取第maxLines行的起始和结束位置
        int lineStart = layout.getLineStart(lastLineIndex);
        int lineEnd = layout.getLineEnd(lastLineIndex);

        // 需要显示的最后一行的文本
        int endIndex = Math.max(lineStart, lineEnd - 3); // 减去3个省略号的长度，且不早于该行起点
        String toDisplay = fullText.substring(0, endIndex);
        String lastLineText = fullText.substring(lineStart, endIndex);
        // 为右侧标签预留rightTagWidth的宽度
        if (!TextUtils.isEmpty(lastLineText) && rightTagWidth > 0) {
            // 最后一行的可用宽度（measuredWidth - rightTagWidth）
            int maxWidthOfCurrentLine = tv.getMeasuredWidth() - rightTagWidth;
            // 只有可用宽度 > 0 的时候才处理
            if (maxWidthOfCurrentLine > 0) {
                // 测量在这个宽度值下，lastLineText能够显示字数
                int foundNum = tv.getPaint().breakText(lastLineText, true, maxWidthOfCurrentLine, null);
                // 如果没有全部显示，则再截取字符串
                if (foundNum < lastLineText.length()) {
                    int ignoreNum = lastLineText.length() - foundNum;
                    toDisplay = toDisplay.substring(0, toDisplay.length() - ignoreNum);
                }
            }
        }

        // The shortened text is shown with "...", and the flag is set so that the layout offers
        // the expand tap.
        tv.setText(toDisplay + "...");
        bookDetailStates.isEllipsized.set(Boolean.TRUE);
        tv.setVisibility(View.VISIBLE);
    }
}
