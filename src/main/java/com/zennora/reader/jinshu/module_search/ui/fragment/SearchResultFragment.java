/*
 * Shows one result tab's list and opens the tapped entry. setResult and clearResult replace the
 * items field and submit it. onCreateView submits the same field again, so a recreated view shows
 * the last results. A tap maps the row back to its ListBean and picks a destination from its item
 * type.
 */
package com.zennora.reader.jinshu.module_search.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.CommonBookType;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.module_search.R;
import com.zennora.reader.jinshu.module_search.adapter.SearchResultTypeAdapter;
import com.zennora.reader.jinshu.module_search.data.bean.SearchResultData;
import com.zennora.reader.jinshu.module_search.data.bean.SearchResultItemBean;
import com.zennora.reader.jinshu.module_search.data.bean.SearchType;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the search results: the matches of the keyword as cards; a click opens the book's
 * reader or the collection.
 */
public class SearchResultFragment extends Fragment {

    public final SearchResultTypeAdapter adapter = new SearchResultTypeAdapter();
    public SearchType type = SearchType.NOVEL;
    public String keyword;
    /** The search source (what started the search). */
    public int source;
    private List<SearchResultItemBean> items = new ArrayList<>();

    public static SearchResultFragment newInstance(SearchType type) {
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.type = type;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.search_fragment_result, container, false);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        // The listener is set each time a view is made. The tapped row is read from the adapter at
        // that position, not from items.
        adapter.setOnItemClickListener((a, view, position) -> open(a.getItem(position)));
        adapter.submitList(items);
        return list;
    }

    public void setKeyword(String keyword, int source) {
        this.keyword = keyword;
        this.source = source;
    }

    public void setResult(DataResult<SearchResultData> dataResult) {
        SearchResultData data = dataResult.getResult();
        // A result with null data, as a failed request gives, passes null to toItems rather than a
        // list.
        items = SearchResultTypeAdapter.toItems(data == null ? null : data.list);
        adapter.submitList(items);
    }

    public void clearResult() {
        // A new empty list replaces the old one rather than clearing it, so the list last
        // submitted is not changed.
        items = new ArrayList<>();
        adapter.submitList(items);
    }

    public void refreshNightMode() {
        // Rebinds every current row in place without changing the list, so the row binding code
        // runs again.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    private void open(SearchResultItemBean item) {
        // A null item, or data of another type, opens nothing.
        if (item == null || !(item.getData() instanceof SearchResultData.ListBean)) {
            return;
        }
        SearchResultData.ListBean bean = (SearchResultData.ListBean) item.getData();
        // Video is checked first and opens its collection. A video without one falls through to
        // the book branch: item_type VIDEO with collection null and book_detail set opens the text
        // reader at 0.
        if (bean.item_type == CommonBookType.VIDEO.type && bean.collection != null) {
            JumpPageUtil.openVideoCollection(bean.collection.collection_id);
        } else if (bean.book_detail != null) {
            if (bean.item_type == CommonBookType.COMIC.type) {
                JumpPageUtil.openComicReader(bean.book_detail.book_id);
            } else if (bean.item_type == CommonBookType.AUDIO.type) {
                JumpPageUtil.openAudioReader(bean.book_detail.book_id);
            } else {
                JumpPageUtil.openReader(bean.book_detail.book_id, 0);
            }
        }
    }
}
