/*
 * Lets the reader write a text review and set a star score for one book, on a page that opens as a
 * bottom popup. The intent supplies the book id and a starting score. The score is clamped to 0..5
 * and pushed to the star view whenever that view binds. Each star tap sends the score through the
 * repository at once and, on success, posts a bookId-to-score map. Text edits update states.text
 * and the counter through afterTextChanged, and the publish tap checks for 5 to 2000 characters
 * before sending; the submitting flag drops further taps until the callback clears it.
 */
package com.zennora.reader.jinshu.module_reader.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.utils.Keyboard4Utils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.data.BookReviewRepository;
import com.zennora.reader.jinshu.module_reader.data.CommentStat;
import com.zennora.reader.jinshu.module_reader.domain.states.ReviewPublishActivityStates;
import com.zennora.reader.jinshu.module_reader.utils.ReviewStarUtil;
import com.zennora.reader.jinshu.module_reader.view.StarScoreView;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import toast.ToastUtils;

@Route(path = "/reader/bookReviewPublishActivity")
public class ReaderReviewPublishActivity extends BaseActivity implements StarScoreView.Listener, TextWatcher {
    public ReviewPublishActivityStates states;
    public int bookId;
    /**
     * Stays -1 until onInitData reads the intent, and onStarScoreBound only pushes a score to the
     * view once this is 0 or more.
     */
    public int stars = -1;
    public StarScoreView starView;
    /**
     * Set just before publishComment and cleared in onPublishResult, so publish taps made while a
     * request is pending are dropped.
     */
    public boolean submitting = false;
    public ClickProxy clickProxy;
    public EditTextChangeProxy editTextChangeProxy;
    public BookReviewRepository repository;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.common_exit_top_to_bottom);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // clickProxy and editTextChangeProxy are only assigned here, and onOutput dereferences
        // them, so this config must be built first. The activity itself is bound as starListener
        // so that it receives star taps and the bound view.
        return new DataBindingConfig(R.layout.reader_review_publish_popup, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.edtChangeListener, editTextChangeProxy = new EditTextChangeProxy())
                .addBindingParam(BR.starListener, this);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(ReviewPublishActivityStates.class);
        this.overridePendingTransition(R.anim.common_enter_bottom_to_top, 0);
        if (repository == null) {
            repository = new BookReviewRepository();
        }
    }

    @Override
    public void onInitData() {
        super.onInitData();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing book id becomes -1 and a missing score becomes 0; with no intent at all,
            // bookId keeps its default of 0.
            bookId = intent.getIntExtra("book_id", -1);
            stars = intent.getIntExtra("param_book_stars", 0);
        }
        // Any non-positive id closes the page, but the method carries on, so the clamping below
        // still runs.
        if (bookId <= 0) {
            finish();
        }
        // Keeps the score within 0..5, so an extra of 7 becomes 5 and an extra of -2 becomes 0.
        if (stars < 0) {
            stars = 0;
        }
        if (stars > 5) {
            stars = 5;
        }
        // The view may not be bound yet; in that case onStarScoreBound applies the clamped score
        // when it binds.
        if (starView != null) {
            states.starHint.set(ReviewStarUtil.getStarText(stars, "轻按星星点评此书"));
            starView.setStarNum(stars);
        }
    }

    @Override
    public void onInput() {
        super.onInput();
        CommentStat.getInstance().reportEntry(extSourceId, bookId);
        Keyboard4Utils.registerKeyboardHeightListener(this, this::onKeyboardHeightChanged);
        // Emits once after 200 ms on the main thread, and onDelayFinished then sets states.ready
        // unless the page is already finishing or destroyed.
        Observable.just(1)
                .delay(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDelayFinished);
    }

    @Override
    public void onOutput() {
        super.onOutput();
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                int id = view.getId();
                if (id == R.id.tv_publish) {
                    String comment = states.text.get();
                    // The trimmed length must be 5 to 2000, so "  good  " trims to 4 characters
                    // and only shows the length toast.
                    comment = comment == null ? "" : comment.trim();
                    if (TextUtils.isEmpty(comment) || comment.length() < 5 || comment.length() > 2000) {
                        ToastUtils.show("评论字数需在5-2000之间！");
                        return;
                    }
                    // This check comes after validation, so invalid text still gets the toast even
                    // while a request is pending.
                    if (submitting || repository == null) {
                        return;
                    }
                    submitting = true;
                    repository.publishComment(2, bookId, 0, comment, "", "", "", this::onPublishResult);
                } else if (id == R.id.tv_cancel || id == R.id.view_top) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }

            private void onPublishResult(DataResult<String> result) {
                // Success needs a success status and a non-empty result string. Otherwise the
                // server message is shown if there is one, and a generic network toast if not.
                if (result != null && result.getResponseStatus() != null && result.getResponseStatus().isSuccess()
                        && !TextUtils.isEmpty(result.getResult())) {
                    // Notifies listeners on add_comment that a review was added.
                    LiveDataBus.get().with("add_comment", Integer.class).postValue(1);
                    ToastUtils.show("您的书评已发布成功并加入审核中  感谢您的支持");
                    setResult(RESULT_OK);
                    finish();
                } else if (result != null && result.getResponseStatus() != null
                        && !TextUtils.isEmpty(result.getResponseStatus().getMessage())) {
                    ToastUtils.show(result.getResponseStatus().getMessage());
                } else {
                    ToastUtils.show("网络异常，请稍后再试");
                }
                // Cleared on every outcome, so a publish that fails can be tried again.
                submitting = false;
            }
        });
        editTextChangeProxy.addTextChangedListener(this);
    }

    @Override
    public void onDestroy() {
        Keyboard4Utils.unregisterKeyboardHeightListener(this);
        // The ready flag is reset only when it is currently true.
        if (Boolean.TRUE.equals(states.ready.get())) {
            states.ready.set(false);
        }
        super.onDestroy();
        if (repository != null) {
            repository.release();
        }
        // With the repository set to null, onStarScoreChanged and any later publish tap return
        // early.
        repository = null;
    }

    @Override
    public void onStarScoreChanged(StarScoreView view, int number) {
        if (repository == null) {
            return;
        }
        // Each tap saves the score right away, and the hint and view are set to the new number
        // only after a true result.
        showLoading();
        repository.submitBookStar(2, bookId, 0, number, result -> onStarSaved(number, result));
    }

    private void onStarSaved(int number, DataResult<Boolean> result) {
        // A null or false result keeps the previous hint and shows the network toast; the loading
        // popup is dismissed in both cases.
        if (result != null && result.getResult() != null && result.getResult()) {
            if (starView != null) {
                states.starHint.set(ReviewStarUtil.getStarText(number, "轻按星星点评此书"));
                starView.setStarNum(number);
            }
            // Listeners on key_comment_star_change get a map with one entry, for example 42 mapped
            // to 4 after a four-star tap on book 42.
            Map<Integer, Integer> resultMap = new HashMap<>();
            resultMap.put(bookId, number);
            LiveDataBus.get().with("key_comment_star_change").postValue(resultMap);
        } else {
            ToastUtils.show("网络异常，请稍后再试");
        }
        dismissLoading();
    }

    private void onDelayFinished(Integer integer) throws Exception {
        // The 200 ms delay can outlast the page, so nothing is changed once it is finishing or
        // destroyed.
        if (!isAlive()) {
            return;
        }
        // Only an explicit false is switched to true, and a null value is left as it is.
        if (Boolean.FALSE.equals(states.ready.get())) {
            states.ready.set(true);
        }
    }

    public final boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }

    private void onKeyboardHeightChanged(int height) {
        LogUtils.debug("onKeyboardHeightChanged: " + height);
        states.keyboard.set(height);
    }

    @Override
    public void onStarScoreBound(StarScoreView starScoreView) {
        this.starView = starScoreView;
        // Skips the update when the view already shows this score; while stars is still -1, the
        // view keeps its own value.
        if (stars >= 0 && starScoreView.getStarNum() != stars) {
            states.starHint.set(ReviewStarUtil.getStarText(stars, "轻按星星点评此书"));
            starScoreView.setStarNum(stars);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The counter uses the untrimmed length, so 12 typed characters show 12/2000.
        if (!TextUtils.isEmpty(editable)) {
            states.text.set(editable.toString());
            states.count.set(editable.length() + "/2000");
        } else {
            states.text.set("");
            states.count.set("0/2000");
        }
        updateSubmitEnabled();
    }

    public final void updateSubmitEnabled() {
        String content = states.text.get();
        content = content == null ? "" : content.trim();
        // The button turns on for any non-blank text, even text under the 5-character minimum that
        // the publish tap enforces.
        if (TextUtils.isEmpty(content)) {
            states.submit.set(false);
        } else {
            states.submit.set(true);
        }
    }

    // Accepts NUL, tab, line breaks and the valid Unicode character ranges.
    public final boolean isValidCommentChar(char c) {
        return c == 0x00 || c == '\t' || c == '\n' || c == '\r'
                || (c >= 0x20 && c <= 0xD7FF)
                || (c >= 0xE000 && c <= 0xFFFD)
                || (c >= 0x1_0000 && c <= 0x10_FFFF);
    }
    private com.lxj.xpopup.core.BasePopupView loadingPopup;

    /** Shows the loading popup over the page while a request runs. */
    public void showLoading() {
        // The popup is built on the first call and reused by later ones.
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
