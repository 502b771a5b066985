/*
 * Shows up to four books of one ranking tag and cycles a selected index through them every three
 * seconds while the fragment is resumed. Books come either from a JSON list in the selectBooks
 * argument or, if that is empty, from a rank request whose result handleRankResult converts. The
 * selected index lives both in state.index, which drives the layout and the info text, and in the
 * static LiveDataBusConstant.remenClassIndex, which the carousel reads and advances. onResume
 * starts the carousel or loads books, and onPause and onDestroyView dispose the timer. Clicks open
 * the current book or the full ranking page, and shows and clicks are reported with codes built
 * from selectKey.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.data.bean.NovelRankPageBean;
import com.zennora.reader.jinshu.homepage.domain.request.NovelRankRequester;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBusConstant;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.MMRemenClassBean;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/novel/mainMallRemenClass")
public class MainMallRemenClassVPFragment extends BaseFragment {
    public MallState state;
    public NovelRankRequester requester;
    public ClickProxy clickProxy;

    /**
     * Static, so it is shared by all instances and used in every report and rank request.
     */
    @Autowired(name = "novel_classic_select_key")
    public static String selectKey = "";

    @Autowired(name = "novel_classic_select_books")
    public String selectBooks;

    @Autowired(name = "novel_classic_name")
    public MMRemenClassBean.MMTagBean tagBean;

    @Autowired(name = "novel_rank_channel_key")
    public int channelId;

    /**
     * Blocks a second rank request while one is pending; handleRankResult clears it whether or not
     * the result had books.
     */
    public boolean requesting = false;

    public static class MallState extends StateHolder {
        public State<String> title = new State<>("");
        public State<String> info = new State<>("");
        public State<Integer> index = new State<>(0);
        public State<String> label = new State<>("");
        public State<List<MMRemenClassBean.MMBookBean>> bookList = new State<>(new ArrayList<>());
    }

    /**
     * Gate for startCarousel, true only between resumeCarousel and pauseCarousel or stopCarousel.
     */
    public boolean resumed = false;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.homepage_fragment_main_mall_remen_class, BR.vm, state)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        state = getFragmentScopeViewModel(MallState.class);
        requester = getFragmentScopeViewModel(NovelRankRequester.class);
    }

    @Override
    public void onOutput() {
        super.onOutput();
        // Observed with the view's lifecycle, so results are only handled while the view exists.
        requester.getRankResult().observe(getViewLifecycleOwner(), this::handleRankResult);
    }


    /**
     * Null items are skipped, and only the first four converted books are kept, e.g. seven results
     * become four entries. Index is reset to 0 before startCarousel, which may then move it to the
     * saved static index if that index is in range.
     */
    private void handleRankResult(DataResult<NovelRankPageBean> result) {
        if (result != null && result.getResult() != null && CollectionUtils.isNotEmpty(result.getResult().getList())) {
            List<MMRemenClassBean.MMBookBean> books = new ArrayList<>();
            for (CommonRankItemBean.BookObject book : result.getResult().getList()) {
                if (book == null) continue;
                MMRemenClassBean.MMBookBean bean = new MMRemenClassBean.MMBookBean();
                bean.id = book.id;
                bean.name = book.name;
                bean.description = book.description;
                bean.cover = book.cover;
                bean.audio_book_id = book.audio_book_id;
                bean.audio_flag = book.audio_flag;
                bean.wordCountCn = book.wordCountCn;
                bean.finish = book.finish;
                books.add(bean);
            }
            if (CollectionUtils.isNotEmpty(books)) {
                state.bookList.set(books.subList(0, Math.min(4, CollectionUtils.size(books))));
                state.index.set(0);
                reportBookExposure();
                startCarousel();
            }
        }
        // Cleared last so a later loadBooks can retry even after an empty or failed result.
        requesting = false;
    }

    /**
     * Each of the four images selects its index in both the state and the static field before
     * opening, so the carousel continues from the clicked book.
     */
    private void onItemClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_image_1) {
            state.index.set(0);
            LiveDataBusConstant.remenClassIndex = 0;
            openCurrentBook();
        } else if (id == R.id.iv_image_2) {
            state.index.set(1);
            LiveDataBusConstant.remenClassIndex = 1;
            openCurrentBook();
        } else if (id == R.id.iv_image_3) {
            state.index.set(2);
            LiveDataBusConstant.remenClassIndex = 2;
            openCurrentBook();
        } else if (id == R.id.iv_image_4) {
            state.index.set(3);
            LiveDataBusConstant.remenClassIndex = 3;
            openCurrentBook();
        } else if (id == R.id.tv_more_rank) {
            JSONObject jsonObject = new JSONObject();
            try {
                if (tagBean != null) {
                    jsonObject.put("tag_name", tagBean.tagName);
                    jsonObject.put("tag_id", tagBean.tagId);
                }
            } catch (Throwable e) {
                // 埋点拼接失败
            }
            NewStat.getInstance().reportClick(null, "wkr337", "wkr337_" + selectKey, "wkr337_" + selectKey + "03", "", System.currentTimeMillis(), jsonObject);
            // Opens the full ranking list for this tag, passing the same key, channel and tag id
            // used for the rank request.
            ARouter.getInstance().build("/novel/rank/mallPageData")
                    .withString("novel_classify_cate_name", tagBean.tagName)
                    .withString("novel_mall_page_key", selectKey)
                    .withInt("novel_mall_page_channel_id", channelId)
                    .withInt("novel_mall_page_tag_id", tagBean.tagId)
                    .navigation();
        } else if (id == R.id.iv_main_cover || id == R.id.tv_main_name || id == R.id.tv_main_info) {
            openCurrentBook();
        }
    }

    // 轮播到下一本，越界时回到第一本
    private void advanceCarousel(Long aLong) throws Exception {
        String tag = tagBean != null ? tagBean.tagName : "";
        // Advances the shared index and wraps out-of-range values to 0: with four books, index 3
        // becomes 4, which is reset to 0.
        int cur = LiveDataBusConstant.remenClassIndex + 1;
        LiveDataBusConstant.remenClassIndex = cur;
        if (cur < 0 || cur >= CollectionUtils.size(state.bookList.get())) {
            cur = 0;
            LiveDataBusConstant.remenClassIndex = cur;
        }
        state.index.set(cur);
    }

    /**
     * Opens the book at the current index only if the index is inside the list; audio_flag 1 opens
     * the audio book, any other value opens the reader with 0. Any error is swallowed so bad data
     * cannot crash a click.
     */
    public final void openCurrentBook() {
        try {
            Integer idx = state.index.get();
            List<MMRemenClassBean.MMBookBean> books = state.bookList.get();
            if (idx != null && CollectionUtils.size(books) > idx) {
                MMRemenClassBean.MMBookBean currentBook = books.get(idx);
                if (currentBook != null) {
                    reportBookClick(currentBook);
                    if (currentBook.audio_flag == 1) {
                        JumpPageUtil.openAudioBook(currentBook.id);
                    } else {
                        JumpPageUtil.openReader(currentBook.id, 0);
                    }
                }
            }
        } catch (Throwable e) {
            // 数据异常
        }
    }

    /**
     * Title is set first, so tagBean must be non-null here. JSON books take priority; the rank
     * request is sent only when no JSON was given, no request is pending and no books are loaded
     * yet.
     */
    public final void loadBooks() {
        state.title.set("查看更多" + tagBean.tagName + "排行");
        if (!TextUtils.isEmpty(selectBooks)) {
            // The JSON list is truncated to four books like the rank result, and startCarousel
            // does nothing unless the fragment is already resumed.
            List<MMRemenClassBean.MMBookBean> books = new Gson().fromJson(selectBooks, new TypeToken<List<MMRemenClassBean.MMBookBean>>() {}.getType());
            if (CollectionUtils.isNotEmpty(books)) {
                state.bookList.set(books.subList(0, Math.min(4, CollectionUtils.size(books))));
                state.index.set(0);
                startCarousel();
                reportBookExposure();
            }
        } else {
            // When onViewCreated calls this before the first onResume, the carousel waits;
            // onResume then finds books and starts it, or calls loadBooks again and the requesting
            // flag stops a duplicate request.
            if (!requesting && CollectionUtils.isEmpty(state.bookList.get())) {
                requesting = true;
                requester.requestRankList(selectKey, channelId, tagBean.tagId, 4, 0);
            }
        }
    }

    /**
     * Sets resumed before loading so a synchronous load can start the timer right away.
     */
    public final void resumeCarousel() {
        resumed = true;
        if (CollectionUtils.isEmpty(state.bookList.get())) {
            loadBooks();
        } else {
            startCarousel();
        }
    }

    /**
     * Keeps the static index, so after a pause the carousel resumes on the same book.
     */
    public final void pauseCarousel() {
        resumed = false;
        disposeTimer();
    }

    public final void stopCarousel() {
        resumed = false;
        disposeTimer();
    }

    /**
     * Adds the position code, then reports the click with element code selectKey plus "02"; for
     * key "abc" the codes are "wkr337_abc" and "wkr337_abc02".
     */
    public final void reportBookClick(MMRemenClassBean.MMBookBean book) {
        try {
            NewStat.getInstance().addComicPosCode("wkr337_" + selectKey);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("book_id", book.id);
            if (tagBean != null) {
                jsonObject.put("tag_name", tagBean.tagName);
                jsonObject.put("tag_id", tagBean.tagId);
            }
            NewStat.getInstance().reportClick(null, "wkr337", "wkr337_" + selectKey, "wkr337_" + selectKey + "02", "", System.currentTimeMillis(), jsonObject);
        } catch (JSONException e) {
            // 埋点拼接失败
        }
    }

    /**
     * Sends one show record per listed book, at most four, using the same "02" element code as
     * book clicks.
     */
    public final void reportBookExposure() {
        List<MMRemenClassBean.MMBookBean> books = state.bookList.get();
        try {
            if (CollectionUtils.isNotEmpty(books)) {
                for (MMRemenClassBean.MMBookBean current : books) {
                    JSONObject book = new JSONObject();
                    book.put("book_id", current.id);
                    if (tagBean != null) {
                        book.put("tag_name", tagBean.tagName);
                        book.put("tag_id", tagBean.tagId);
                    }
                    NewStat.getInstance().recordShow(null, "wkr337", "wkr337_" + selectKey, "wkr337_" + selectKey + "02", "", System.currentTimeMillis(), book);
                }
            }
        } catch (Throwable e) {
            //埋点拼接失败
        }
    }

    /**
     * Running carousel subscription, or null when stopped.
     */
    public Disposable timer;

    /**
     * Disposes any previous timer so two intervals never advance the index together. A saved index
     * past the list end is reset: saved 3 with a list of two books gives 0.
     */
    public final void startCarousel() {
        if (!resumed) return;
        disposeTimer();
        int idx = LiveDataBusConstant.remenClassIndex;
        if (idx < 0 || idx >= CollectionUtils.size(state.bookList.get())) {
            idx = 0;
            LiveDataBusConstant.remenClassIndex = idx;
        }
        state.index.set(idx);
        // The first tick comes after three seconds; observeOn keeps each state update on the main
        // thread.
        timer = Observable.interval(3, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::advanceCarousel);
    }

    /**
     * Nulls the field after disposing, so startCarousel and this method can both be called
     * repeatedly.
     */
    public final void disposeTimer() {
        if (timer != null) {
            if (!timer.isDisposed()) timer.dispose();
            timer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopCarousel();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseCarousel();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeCarousel();
    }

    /**
     * The index callback is registered before loadBooks, so the first index set already fills the
     * info text.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        clickProxy.setOnClickListener(this::onItemClick);
        state.index.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                List<MMRemenClassBean.MMBookBean> books = state.bookList.get();
                Integer select = state.index.get();
                // Builds info from the selected book: finish 1 with wordCountCn "120万" gives
                // "已完结·120万", and an empty word count leaves only the status. An index outside the
                // list leaves info unchanged.
                if (select != null && CollectionUtils.isNotEmpty(books) && select < CollectionUtils.size(books) && select >= 0) {
                    MMRemenClassBean.MMBookBean book = books.get(select);
                    String status = book.finish == 1 ? "已完结" : "连载中";
                    if (!TextUtils.isEmpty(book.wordCountCn)) {
                        state.info.set(status + "·" + book.wordCountCn);
                    } else {
                        state.info.set(status);
                    }
                }
            }
        });
        loadBooks();
    }

}
