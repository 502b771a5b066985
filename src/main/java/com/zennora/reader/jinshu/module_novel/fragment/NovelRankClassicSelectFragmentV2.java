/*
 * Shows a ranked book list for one tag and channel inside a paged container, and reports exposures
 * and clicks for it. Router-injected arguments give the tag, channel, key and a JSON list of
 * books. loadBooks parses that JSON into states.books and asks NovelRankRequester for a page only
 * if the list is still empty, and handleResult stores the answer. Visibility callbacks decide when
 * reportVisibleBooks runs, gated by the viewCreated, statsStarted and stopped flags. The static
 * rankDataCache is shared by every instance and keyed by channel. OnGridItemClickListener reports
 * each grid click and opens the reader.
 */
package com.zennora.reader.jinshu.module_novel.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.kunminx.architecture.ui.state.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.BookMallStatUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.NovelTagBean;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelRankPageBean;
import com.zennora.reader.jinshu.module_novel.domain.request.NovelRankRequester;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.google.gson.reflect.TypeToken;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Stat ids are built from the fragment's classicSelectKey, the tag id and the channel. Channels other
 * than 19, 21 and 22 report nothing.
 */
@Route(path = "/novel/classicSelectV2")
public class NovelRankClassicSelectFragmentV2 extends BaseFragment {
    /**
     * Must be assigned by initViewModel before initData, loadBooks or handleResult read
     * states.books.
     */
    public NovelRankClassicSelectV2States states;
    public ClickProxy clickProxy;
    @Autowired(name = "novel_classic_select_books")
    public String classicSelectBooks;
    @Autowired(name = "novel_tag_bean")
    public NovelTagBean tagBean;
    /**
     * Each instance holds its own key. A fragment opened without this argument keeps the empty
     * default.
     */
    @Autowired(name = "novel_classic_select_key")
    public String classicSelectKey = "";
    public NovelRankRequester requester;
    @Autowired(name = "novel_rank_channel_key")
    public int rankChannel;
    /**
     * Set when loadBooks starts from an empty list, so that the next non-empty result is cached
     * and reported once, after which it is cleared.
     */
    public boolean awaitingResult = false;
    /**
     * Prevents a second loadRankPage while one is pending. handleResult clears it on every result,
     * including null or empty ones.
     */
    public volatile boolean requesting = false;
    /**
     * viewCreated follows the view's lifetime. statsStarted marks that exposure was reported for
     * the current visible period. stopped blocks reports between onStop and onResume.
     */
    public boolean viewCreated, statsStarted, stopped;

    // Per channel: stat ids and the books last reported as shown
    public static Map<Integer, Pair<Triple<String, String, String>, List<CommonRankItemBean.BookObject>>> rankDataCache = new HashMap<>();
    /**
     * 1 reports the first four books, 2 reports the first eight, and any other value reports none.
     * It keeps its previous value when the bus holds no Integer.
     */
    public int visibleState;

    public static class NovelRankClassicSelectV2States extends StateHolder {
        /**
         * Starts as an empty list, and every set in this class passes a non-null list, so
         * loadBooks can call size() without a null check.
         */
        public State<List<CommonRankItemBean.BookObject>> books = new State(new ArrayList());
    }

    public static void onRankClick(View view) {
    }

    /**
     * Holds the tag, channel and key as they were at construction, so later changes to the
     * fragment's fields do not reach it.
     */
    public static class OnGridItemClickListener {
        public NovelTagBean tagBean;
        public int channel;
        public String classicSelectKey;

        public OnGridItemClickListener(NovelTagBean tagBean, int channel, String classicSelectKey) {
            this.tagBean = tagBean;
            this.channel = channel;
            this.classicSelectKey = classicSelectKey;
        }


        /**
         * The click is reported before navigation. The reader container is then opened with the
         * book id and param_from 0.
         */
        public void onItemClick(CommonRankItemBean.BookObject itemBean) {
            reportClick(itemBean);

            ARouter.getInstance()
                    .build("/reader/main/container")
                    .withInt("param_from", 0)
                    .withInt("book_id", itemBean.id)
                    .navigation();

        }

        /**
         * upack and cpack are added only when non-empty. For example, channel 19, key "k" and
         * tagId 5 record position "wkr337_k_5" and item id "wkr337_k_501". If a put throws, the
         * partly filled object is still sent.
         */
        public final void reportClick(CommonRankItemBean.BookObject itemBean) {
            if (itemBean == null) {
                return;
            }
            JSONObject data = null;
            try {
                data = new JSONObject();
                data.put("book_id", itemBean.id);
                if (!TextUtils.isEmpty(itemBean.upack)) {
                    data.put("upack", itemBean.upack);
                }
                if (!TextUtils.isEmpty(itemBean.cpack)) {
                    data.put("cpack", itemBean.cpack);
                }
            } catch (Exception e) {
            }
            switch (channel) {
                case 19:
                    NewStat.getInstance().recordPosition("wkr337_" + classicSelectKey + "_" + tagBean.tagId);
                    NewStat.getInstance().reportClick(null, "wkr337", "wkr337_" + classicSelectKey + "_" + tagBean.tagId, "wkr337_" + classicSelectKey + "_" + tagBean.tagId + "01", "", System.currentTimeMillis(), data);
                    break;
                case 21:
                    NewStat.getInstance().recordPosition("wkr361_" + classicSelectKey + "_" + tagBean.tagId);
                    NewStat.getInstance().reportClick(null, "wkr361", "wkr361_" + classicSelectKey + "_" + tagBean.tagId, "wkr361_" + classicSelectKey + "_" + tagBean.tagId + "01", "", System.currentTimeMillis(), data);
                    break;
                case 22:
                    NewStat.getInstance().recordPosition("wkr362_" + classicSelectKey + "_" + tagBean.tagId);
                    NewStat.getInstance().reportClick(null, "wkr362", "wkr362_" + classicSelectKey + "_" + tagBean.tagId, "wkr362_" + classicSelectKey + "_" + tagBean.tagId + "01", "", System.currentTimeMillis(), data);
                    break;
            }
        }
    }

    private void handleResult(DataResult<NovelRankPageBean> result) {
        // A null or empty result leaves the current list untouched and only clears requesting.
        if (result.getResult() != null && CollectionUtils.isNotEmpty(result.getResult().getList())) {
            List<CommonRankItemBean.BookObject> books = result.getResult().getList();
            states.books.set(books);
            if (awaitingResult) {
                if (CollectionUtils.isNotEmpty(states.books.get())){
                    // The stat ids and the list are cached before the report, so the cache
                    // reflects the books that are about to be shown.
                    rankDataCache.put(rankChannel, new Pair<>(getStatTriple(rankChannel), states.books.get()));
                    reportVisibleBooks(states.books.get());
                }
                awaitingResult = false;

            }
        }
        requesting = false;
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(NovelRankClassicSelectV2States.class);
        requester = getFragmentScopeViewModel(NovelRankRequester.class);
    }

    @Override
    public void initObserver() {
        requester.getRankPageResult().observe(getViewLifecycleOwner(), result -> {
            handleResult(result);
        });
        // Fetches only when a tag is known, the list is empty and no request is pending.
        if (tagBean != null && CollectionUtils.isEmpty(states.books.get()) && !requesting) {
            requesting = true;
            requester.loadRankPage(classicSelectKey, rankChannel, tagBean.tagId);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports on the first visible period after the view exists. Hiding resets statsStarted so
        // the next show reports again.
        if (isVisibleToUser && viewCreated && !statsStarted) {
            loadBooks();
            statsStarted = true;
        }
        if (!isVisibleToUser && statsStarted) {
            pauseTracking();
            statsStarted = false;
        }
    }

    public final void loadBooks() {
        // Empty: first parse the books passed in the arguments. initObserver fetches only if that
        // still leaves the list empty.
        if (states.books.get().size() == 0){
            awaitingResult = true;
            initData();
            initObserver();
        }else {
            // The list is already filled, so it is re-cached and reported again without a fetch.
            // Any exception here is swallowed.
            try {
                rankDataCache.put(rankChannel, new Pair<>(getStatTriple(rankChannel), states.books.get()));
                reportVisibleBooks(states.books.get());
            }catch (Exception e){}
        }
    }

    // Reports exposure for at most the first eight books, depending on the visible state
    public final void reportVisibleBooks(List<CommonRankItemBean.BookObject> list) {
        if (stopped) return;
        if (list == null) return;
        // The visible state is re-read on every call. With ten books, state 1 reports indices 0 to
        // 3 and state 2 reports 0 to 7, and the loop returns when it reaches index 8.
        Object obj = LiveDataBus.get().with("rank_classic_select_visible", Integer.class).getValue();
        if (obj instanceof Integer) {
            visibleState = (int) obj;
        }
        int index = 0;
        while (index < list.size()) {
            if (index > 7) {
                return;
            }
            CommonRankItemBean.BookObject itemBean = list.get(index);
            if ((visibleState == 1 && index < 4) || visibleState == 2) {
                reportBookStat(itemBean);
            }
            index++;
        }
    }

    /**
     * Unlike reportClick, upack and cpack are always put here, even when empty.
     */
    public final void reportBookStat(CommonRankItemBean.BookObject itemBean) {
        if (itemBean == null) {
            return;
        }
        JSONObject data = null;
        try {
            data = new JSONObject();
            data.put("book_id", itemBean.id);
            data.put("upack", itemBean.upack);
            data.put("cpack", itemBean.cpack);
            // Duration is added only when a positive start time is recorded for this channel. For
            // example, a start of 1000 ms and a current time of 4500 ms give a duration of 3500.
            if (BookMallStatUtil.getInstance().hasStartTime(rankChannel)) {
                long startTime = BookMallStatUtil.getInstance().getStartTime(rankChannel);
                if (startTime > 0){
                    long duration = System.currentTimeMillis() - startTime;
                    LogUtils.d("书城上报", "小说热门分类：" + duration + " - " + rankChannel + " - " + itemBean.name);
                    data.put("duration", duration);
                }
            }
        } catch (Exception e) {
        }

        switch (rankChannel) {
            case 19:
                NewStat.getInstance().reportShow(null, "wkr337", "wkr337_" + classicSelectKey + "_" + tagBean.tagId, "wkr337_" + classicSelectKey + "_" + tagBean.tagId + "01", "", System.currentTimeMillis(), data);
                break;
            case 21:
                NewStat.getInstance().reportShow(null, "wkr361", "wkr361_" + classicSelectKey + "_" + tagBean.tagId, "wkr361_" + classicSelectKey + "_" + tagBean.tagId + "01", "", System.currentTimeMillis(), data);
                break;
            case 22:
                NewStat.getInstance().reportShow(null, "wkr362", "wkr362_" + classicSelectKey + "_" + tagBean.tagId, "wkr362_" + classicSelectKey + "_" + tagBean.tagId + "01", "", System.currentTimeMillis(), data);
                break;
        }
    }

    /**
     * The three parts are the event group, the position id, and the item id formed by appending
     * "01". The channel comes from the parameter, but the key and tag come from the fields.
     */
    public final Triple getStatTriple(int rankChannel) {
        switch (rankChannel) {
            case 19:
                return new Triple<>("wkr337", "wkr337_" + classicSelectKey + "_" + tagBean.tagId, "wkr337_" + classicSelectKey + "_" + tagBean.tagId + "01");
            case 21:
                return new Triple<>("wkr361", "wkr361_" + classicSelectKey + "_" + tagBean.tagId, "wkr361_" + classicSelectKey + "_" + tagBean.tagId + "01");
            case 22:
                return new Triple<>("wkr362", "wkr362_" + classicSelectKey + "_" + tagBean.tagId, "wkr362_" + classicSelectKey + "_" + tagBean.tagId + "01");
        }
        return new Triple<>("", "", "");
    }

    public final void pauseTracking() {
    }

    @Override
    public void initData() {
        // Gson returns null for a null JSON string, so a missing argument gives an empty list.
        List<CommonRankItemBean> books = new Gson().fromJson(classicSelectBooks, new TypeToken<List<CommonRankItemBean>>() {
        }.getType());
        List<CommonRankItemBean.BookObject> bookObjects = new ArrayList<>();
        if (books != null) {
            for (CommonRankItemBean bean : books) {
                bookObjects.add(bean.bookObject);
            }
        }
        // Always replaces the list, so calling this discards any books that were already loaded.
        states.books.set(bookObjects);
    }

    @Override
    public void initListener() {
        clickProxy.setOnClickListener(v -> onRankClick(v));
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // This assigns clickProxy, so it must run before initListener. The item listener captures
        // tagBean, rankChannel and classicSelectKey as they are now, so injection must already
        // have happened.
        return new DataBindingConfig(R.layout.novel_fragment_rank_classic_select_v2, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.onGridClick, new OnGridItemClickListener(tagBean, rankChannel, classicSelectKey));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops exposure reports until onResume clears the flag.
        stopped = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUserVisibleHint loads and reports only after this is set.
        viewCreated = true;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so that visibility changes during teardown do not start a load.
        viewCreated = false;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        stopped = false;
        // Reports again on every resume while visible, even if statsStarted is already true, so
        // returning to the page counts as a new exposure.
        if (getUserVisibleHint()){
            loadBooks();
            statsStarted = true;
        }
    }
}
