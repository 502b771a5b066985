/*
 * Shows the reviews for one paragraph and lets the user add that paragraph as a book note.
 * readIntentExtras copies the launch extras into fields. It is called from initViewModel,
 * onInitData and resolveBookId, and it stops re-reading once a book id is set. onCreate builds the
 * ParagraphReviewListFragment through ARouter and passes it the same section and flags. Like
 * clicks and the counts shown in ParagraphReviewStates go through this activity. Adding a note
 * calls ReaderRequester.addSummary behind a loading popup, and onSummaryAdded, observed in
 * onInput, closes the popup and updates the count.
 */
package com.zennora.reader.jinshu.module_reader.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.test.magictextview.like.factory.LikeProviderFactory;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.ReaderSummaryUtil;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.data.CommentStat;
import com.zennora.reader.jinshu.module_reader.data.bean.SectionBean;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderParagraphReviewBinding;
import com.zennora.reader.jinshu.module_reader.domain.request.ReaderRequester;
import com.zennora.reader.jinshu.module_reader.domain.states.ParagraphReviewStates;
import com.zennora.reader.jinshu.module_reader.ui.fragment.ParagraphReviewListFragment;

import toast.ToastUtils;

@Route(path = "/reader/paragraphReviewActivity")
public class ParagraphReviewActivity extends BaseActivity implements LikeAnimationLayout.Listener {

    /**
     * Assigned in onCreate from getBinding(); null before that.
     */
    public ReaderParagraphReviewBinding binding;

    public ParagraphReviewStates states;
    public ReaderRequester requester;
    public ClickProxy clickProxy;

    /**
     * Deserialized from the "param_section_bean" extra; stays null when the extra is missing or is
     * not a SectionBean.
     */
    public SectionBean section;
    /**
     * Copied from section.book_id; 0 means no book has been resolved yet, and readIntentExtras
     * keeps re-reading the intent while it is 0.
     */
    public int bookId;
    /**
     * When true the list is hidden, the enter transition and the show report are skipped, and
     * finish uses the default exit animation.
     */
    public boolean inputNoList = false;
    public boolean doLike = false;
    public LikeAnimationLayout likeLayout;

    /**
     * Raw counts as last passed to updateCounts; the states hold the capped display text.
     */
    public int likeCount = 0;
    public int commentCount = 0;
    //书摘人数
    public int summaryNum = 1;
    //是否有书摘
    public boolean isSummary = false;
    public String authorId = "";

    /**
     * Static accessors used by the anonymous note-click listener in onCreate.
     */
    public static SectionBean getSection(ParagraphReviewActivity activity) {
        return activity.section;
    }

    public static int getBookId(ParagraphReviewActivity activity) {
        return activity.bookId;
    }

    public static String getAuthorId(ParagraphReviewActivity activity) {
        return activity.authorId;
    }

    public static ReaderRequester getRequester(ParagraphReviewActivity activity) {
        return activity.requester;
    }

    /**
     * Returns early once bookId is non-zero, so later calls cannot reset fields such as summaryNum
     * after onSummaryAdded has incremented it.
     */
    public final void readIntentExtras() {
        if (getIntent() == null) return;
        if (bookId != 0) return;

        try {
            // A failed cast or deserialization is swallowed, leaving section null and bookId 0.
            section = (SectionBean) getIntent().getSerializableExtra("param_section_bean");
        } catch (Throwable t) {
        }

        // getStringExtra yields null when the extra is absent, which replaces the "" default.
        authorId = getIntent().getStringExtra("param_author_id");
        doLike = getIntent().getBooleanExtra("param_param_do_like", false);
        inputNoList = getIntent().getBooleanExtra("param_input_no_list", false);
        if (section != null) {
            bookId = section.book_id;
        }

        isSummary = getIntent().getBooleanExtra("param_is_summary", false);
        // Defaults to 1 when the extra is absent, so the label reads "1人添加了此条书摘".
        summaryNum = getIntent().getIntExtra("param_summary_num", 1);
    }

    /**
     * Returns the cached id when positive; otherwise it re-reads the intent and may still return
     * 0.
     */
    public int resolveBookId() {
        if (bookId > 0) return bookId;

        readIntentExtras();

        return bookId;
    }

    /**
     * Passed as the report type to CommentStat.onParagraphReviewShow in onInitData.
     */
    public int getReportType() {
        return 3;
    }

    /**
     * A null liked value counts as not liked.
     */
    public boolean isLike() {
        return Boolean.TRUE.equals(states.liked.get());
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Counts above 99 are capped in the text, e.g. commentCount 120 shows "(99+)" and likeCount 5
     * shows "(5)".
     */
    public void updateCounts(int commentCount, int likeCount, boolean like) {
        this.likeCount = likeCount;
        this.commentCount = commentCount;

        states.commentNum.set("(" + (commentCount > 99 ? "99+" : commentCount) + ")");

        states.likeNum.set("(" + (likeCount > 99 ? "99+" : likeCount) + ")");

        states.liked.set(like);
    }

    /**
     * Writes only on a change; a null current value is treated as false, so set(false) is skipped
     * then.
     */
    public void setListVisible(boolean isShow) {
        if (isShow != Boolean.TRUE.equals(states.showList.get())) {
            states.showList.set(isShow);
        }
    }

    /**
     * x is the view's horizontal centre in screen coordinates, and y is its vertical centre
     * relative to the like layout's top. For example, a view at screen y 800 with height 40 over a
     * layout at y 100 gives y = 800 - 100 + 20 = 720.
     */
    public void doLikeAnimation(@NonNull View view) {
        if (isFinishing() || isDestroyed()) return;
        if (likeLayout == null) return;
        int[] viewPos = new int[2];
        int[] layoutPos = new int[2];

        view.getLocationOnScreen(viewPos);
        likeLayout.getLocationOnScreen(layoutPos);

        int x = viewPos[0] + view.getWidth() / 2;
        int y = viewPos[1] - layoutPos[1] + view.getHeight() / 2;

        likeLayout.startLikeAnimation(x, y);
    }

    @Override
    public void finish() {
        super.finish();

        // Plays the top-to-bottom exit only when the list was shown.
        if (Boolean.TRUE.equals(states.showList.get())) {
            overridePendingTransition(0, R.anim.common_exit_top_to_bottom);
        }

    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // clickProxy is created here, and onOutput later attaches its listener, so that call
        // relies on this having run first.
        return new DataBindingConfig(R.layout.reader_paragraph_review, BR.vm, states).addBindingParam(BR.activity, this).addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void onLikeLayoutReady(@NonNull LikeAnimationLayout layout) {
        // Until this callback arrives, doLikeAnimation returns without animating.
        likeLayout = layout;
        likeLayout.setProvider(LikeProviderFactory.INSTANCE.create(this));
    }

    @Override
    public void initViewModel() {
        // Runs first so inputNoList is known before the enter transition is chosen.
        readIntentExtras();

        states = getActivityScopeViewModel(ParagraphReviewStates.class);

        if (!inputNoList) {
            overridePendingTransition(R.anim.common_enter_bottom_to_top, 0);
        }

        requester = getActivityScopeViewModel(ReaderRequester.class);
        // Registering the requester lets it follow this activity's lifecycle.
        getLifecycle().addObserver(requester);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the section and flags read by readIntentExtras; the navigation() result is cast
        // straight to Fragment.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/reader/paragraphReviewListFragment").withSerializable("param_section_bean", section).withBoolean("param_input_no_list", inputNoList).withBoolean("param_param_do_like", doLike).navigation();

        // commitAllowingStateLoss lets the commit go through even if state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commitAllowingStateLoss();

        binding = (ReaderParagraphReviewBinding) getBinding();
        binding.tvSummaryNum.setText(summaryNum + "人添加了此条书摘");
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        binding.tvAddSummary.setVisibility(isSummary ? View.INVISIBLE : View.VISIBLE);
        binding.tvAddSummary.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (getSection(ParagraphReviewActivity.this) != null) {
                    showLoading();
                    // Sends the book and chapter ids as strings, the author id, the paragraph text
                    // and a position like "10:42" for pos_start 10 and pos_end 42. summaryFlag is
                    // set as soon as the request is sent, not when it succeeds.
                    getRequester(ParagraphReviewActivity.this).addSummary(getBookId(ParagraphReviewActivity.this) + "", getSection(ParagraphReviewActivity.this).chapter_Id + "", getAuthorId(ParagraphReviewActivity.this), getSection(ParagraphReviewActivity.this).section, getSection(ParagraphReviewActivity.this).pos_start + ":" + getSection(ParagraphReviewActivity.this).pos_end);
                    ReaderSummaryUtil.summaryFlag = true;
                }
            }
        });
    }

    @Override
    public void onInitData() {
        super.onInitData();

        readIntentExtras();

        // finish() does not return, so the steps below still run when bookId is 0.
        if (bookId == 0) finish();

        states.showList.set(!inputNoList);

        if (!inputNoList && section != null) {
            // extSourceId is inherited from BaseActivity.
            CommentStat.getInstance().onParagraphReviewShow(extSourceId, bookId, section.chapter_Id, getReportType());
        }
    }

    @Override
    public void onOutput() {
        super.onOutput();

        clickProxy.setOnClickListener(this::onViewClick);
    }

    private void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.view_top || id == R.id.iv_close) {
            finish();
        } else if (id == R.id.view_section_like) {
            // The like is forwarded only when the container holds a ParagraphReviewListFragment.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);

            if (fragment instanceof ParagraphReviewListFragment) {
                CommentStat.getInstance().onSectionLikeClick(section, extSourceId);

                ((ParagraphReviewListFragment) fragment).likeSection();
            }
        }
    }

    @Override
    public void onInput() {
        super.onInput();
        requester.getAddSummaryResult().observe(this, this::onSummaryAdded);
    }

    /**
     * Only a result that carries a payload (the server kept the note) adds one to the count, hides
     * the add button and shows the toast; a failed add, or a null result, leaves them as they were.
     */
    private void onSummaryAdded(DataResult result) {
        // The popup is closed before the result is checked, so it also closes on failure.
        dismissLoading();

        if (result == null || result.getResult() == null) {
            return;
        }

        // The count is incremented locally, e.g. 3 becomes 4, without a new request.
        summaryNum++;

        binding.tvSummaryNum.setText(summaryNum + "人添加了此条书摘");
        isSummary = true;
        binding.tvAddSummary.setVisibility(View.INVISIBLE);

        if (result != null && result.getResult() != null) {
            ToastUtils.show("已成功添加书摘");
        }
    }

    /**
     * Created lazily on the first showLoading call and reused afterwards.
     */
    private BasePopupView loadingPopup;

    /** Shows the loading popup over the page while a request runs. */
    public void showLoading() {
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(this).asLoading();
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
