/*
 * Shows one rank page as a featured first book above a list of further books. Books come from the
 * arguments when present: "BOOKS" gives a count, and "BOOKS0", "BOOKS1" and so on give each book.
 * When the list is still empty and a tag was passed, initListener requests the page from
 * NovelRankRequester, and onRankResult splits off the first item the same way. Exposure events are
 * sent on resume, or held back through pendingReport until data arrives. Taps on the featured book
 * or a list item send a click event and open the reader.
 */
package com.zennora.reader.jinshu.module_novel.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.ui.state.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.NovelTagBean;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.data.bean.MainTabBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelRankPageBean;
import com.zennora.reader.jinshu.module_novel.domain.request.NovelRankRequester;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NovelRankClassicSelectFragment extends BaseFragment {
    public NovelRankRequester rankRequester;
    public NovelRankClassicSelectStates selectStates;
    /**
     * Read from the "TAGS" argument in getDataBindingConfig; when it is null, initListener sends
     * no request.
     */
    public NovelTagBean tagBean;
    public ClickProxy clickProxy;
    public CommonRankItemBean.BookObject firstBook;
    public final List<CommonRankItemBean.BookObject> books = new ArrayList<>();
    /**
     * Set when onResume finds no data yet; onRankResult then sends the exposures and clears it.
     */
    public boolean pendingReport = false;

    /**
     * Static, so every instance and the static OnGridItemClickListener share one value, set by
     * whichever instance ran initData last.
     */
    public static String rankKey = "";

    @Override
    public DataBindingConfig getDataBindingConfig() {

        // tagBean is read here, before the grid listener is built, because the listener keeps the
        // tag it is given.
        if (getArguments() != null) {
            tagBean = getArguments().getParcelable("TAGS");
        }

        return new DataBindingConfig(R.layout.novel_fragment_rank_classic_select, BR.vm, selectStates)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.onGridClick, new OnGridItemClickListener(tagBean));
    }

    @Override
    public void initViewModel() {
        selectStates = getFragmentScopeViewModel(NovelRankClassicSelectStates.class);
        rankRequester = getFragmentScopeViewModel(NovelRankRequester.class);
    }


    @Override
    public void initData() {
        if (getArguments() != null) {
            // A missing count reads as 0. With BOOKS of 3, BOOKS0 becomes the featured book and
            // BOOKS1 and BOOKS2 fill the list; a count of 0 or 1 leaves the list empty, so
            // initListener may still send a request.
            int bookSize = getArguments().getInt("BOOKS");
            if (bookSize > 0) {
                for (int i = 0; i < bookSize; i++) {
                    if (i == 0) {
                        showFirstBook((CommonRankItemBean.BookObject) getArguments().getSerializable("BOOKS" + i));

                    } else {
                        books.add((CommonRankItemBean.BookObject) getArguments().getSerializable("BOOKS" + i));
                        selectStates.bookList.set(books);
                    }
                }
            }
            rankKey = getArguments().getString("KEY");
        }
    }

    @Override
    public void initView() {
        this.clickProxy.setOnClickListener(this::onFirstBookClicked);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Exposure needs both the featured book and a non-empty list; otherwise the reports wait
        // for onRankResult.
        if (firstBook == null || CollectionUtils.isEmpty(selectStates.bookList.get())) {
            pendingReport = true;
            return;
        }
        reportBookExposure(firstBook);
        for (CommonRankItemBean.BookObject book : selectStates.bookList.get()) {
            reportBookExposure(book);
        }
    }

    @Override
    public void initListener() {
        rankRequester.getRankPageResult().observe(getViewLifecycleOwner(), this::onRankResult);
        if (tagBean != null) {
            String mmkvJson = MMKVUtils.getInstance().getString("mmkv_key_novel_tab_list");
            List<MainTabBean> tabs = new Gson().fromJson(mmkvJson, new TypeToken<List<MainTabBean>>() {
            }.getType());
            // The request uses the first cached tab's id together with rankKey and the tag id.
            int tabId = tabs.get(0).tabId;
            // Books supplied through arguments skip the request.
            if ( CollectionUtils.isEmpty(selectStates.bookList.get())) {
                rankRequester.loadRankPage(rankKey, tabId, tagBean.tagId);
            }
        }
    }

    private void onFirstBookClicked(View v) {
        int id = v.getId();
        // Only the featured-book view id is handled.
        if (id == R.id.novel_rank_classic_item_view_first_book) {
            NewStat.getInstance().recordPosition("wkr33702_" + rankKey);
            JSONObject reportData = new JSONObject();
            try {
                reportData.put("book_id", firstBook.id);
                reportData.put("upack", firstBook.upack);
                reportData.put("cpack", firstBook.cpack);
            } catch (Exception e) {
            }
            // The item id appends the tag id to the position: rankKey "k" and tag 7 give
            // "wkr33702_k7", and with no tag nothing is appended.
            NewStat.getInstance().onClick(null, "wkr337", "wkr33702_" + rankKey, "wkr33702_" + rankKey + (tagBean != null ? tagBean.tagId : ""), null, System.currentTimeMillis(), reportData);
            // The book id comes from selectStates.bookId, which showFirstBook set from the
            // featured book.
            ARouter.getInstance().build("/reader/main/container")
                    .withInt("param_from", 0)
                    .withInt("book_id", selectStates.bookId.get())
                    .navigation();
        }
    }

    private void onRankResult(DataResult dataResult) {
        // A null result or an empty list leaves the page unchanged.
        if (dataResult.getResult() == null || !CollectionUtils.isNotEmpty(((NovelRankPageBean) dataResult.getResult()).getList()))
            return;
        List<CommonRankItemBean.BookObject> list = new ArrayList<>(((NovelRankPageBean) dataResult.getResult()).getList());
        // The first item becomes the featured book and is removed from a copy of the result list; the
        // remainder fills the list.
        showFirstBook(list.get(0));
        list.remove(0);
        selectStates.bookList.set(list);
        // Exposures held back in onResume are sent once, for the featured book and for each listed
        // book.
        if (pendingReport) {
            reportBookExposure(firstBook);
            if (CollectionUtils.isNotEmpty(selectStates.bookList.get())) {
                for (CommonRankItemBean.BookObject book : selectStates.bookList.get()) {
                    reportBookExposure(book);
                }
            }
            pendingReport = false;
        }
    }

    public final void showFirstBook(CommonRankItemBean.BookObject book) {
        firstBook = book;
        selectStates.title.set(book.name);
        selectStates.bookId.set(book.id);
        selectStates.author.set(book.author_name);
        selectStates.description.set(book.description);
        selectStates.cover.set(book.cover);
        // A score of 9 shows as "9分".
        selectStates.score.set(book.score + "分");
        // The line joins up to two tag names, each followed by "·", and then wordCountCn: tags A,
        // B, C with count W give "A·B·W", and no tags give just W.
        StringBuilder wordCount = new StringBuilder();
        if (book.tags.size() > 0) {
            wordCount.append(book.tags.get(0).tagName);
            wordCount.append("·");
        }
        if (book.tags.size() > 1) {
            wordCount.append(book.tags.get(1).tagName);
            wordCount.append("·");
        }
        wordCount.append(book.wordCountCn);

        selectStates.wordCount.set(wordCount.toString());

    }

    /**
     * 上报书籍曝光
     */
    public final void reportBookExposure(CommonRankItemBean.BookObject book) {
        // Any exception from put is swallowed, and the show event is still sent.
        JSONObject reportData = new JSONObject();
        try {
            reportData.put("book_id", book.id);
        } catch (Exception e) {
        }
        NewStat.getInstance().onShow(null, "wkr337", "wkr33701", "wkr3370101", null, System.currentTimeMillis(), reportData);
    }

    /**
     * The default bookId of -1 and the empty strings hold until showFirstBook runs.
     */
    public static class NovelRankClassicSelectStates extends StateHolder {
        public State<String> title = new State<>("");
        public State<Integer> bookId = new State<>(-1);
        public State<String> author = new State<>("");
        public State<String> description = new State<>("");
        public State<String> wordCount = new State<>("");
        public State<String> cover = new State<>("");
        public State<String> score = new State<>("");
        public State<List<CommonRankItemBean.BookObject>> bookList = new State<>(new ArrayList<>());
    }

    /**
     * Handles taps on list items with the same reporting as the featured book, reading the shared
     * static rankKey and the tag given at construction, then opens the reader with the tapped
     * book's id.
     */
    public static class OnGridItemClickListener {
        public NovelTagBean tagBean;

        public OnGridItemClickListener(NovelTagBean tagBean) {
            this.tagBean = tagBean;
        }

        public void onItemClick(CommonRankItemBean.BookObject book) {
            NewStat.getInstance().recordPosition("wkr33702_" + rankKey);
            JSONObject reportData = new JSONObject();
            try {
                reportData.put("book_id", book.id);
                reportData.put("upack", book.upack);
                reportData.put("cpack", book.cpack);
            } catch (Exception e) {
            }
            NewStat.getInstance().onClick(null, "wkr337", "wkr33702_" + rankKey, "wkr33702_" + rankKey + (tagBean != null ? tagBean.tagId : ""), null, System.currentTimeMillis(), reportData);
            ARouter.getInstance().build("/reader/main/container")
                    .withInt("param_from", 0)
                    .withInt("book_id", book.id)
                    .navigation();
        }

    }
}
