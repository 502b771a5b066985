/*
 * Shows a message naming the keyword above a list of recommended results. showRecommend may run
 * before or after the view exists. It always stores the keyword and submits to the adapter, a
 * field that outlives the view. onCreateView then applies the stored keyword and attaches that
 * same adapter.
 */
package com.zennora.reader.jinshu.module_search.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_search.R;
import com.zennora.reader.jinshu.module_search.adapter.SearchResultTypeAdapter;
import com.zennora.reader.jinshu.module_search.data.bean.SearchResultData;

import java.util.List;

/**
 * Shown when a search found nothing: says so for the keyword and lists the books the server
 * recommends instead.
 */
public class SearchResultEmptyFragment extends Fragment {

    public final SearchResultTypeAdapter adapter = new SearchResultTypeAdapter();
    private String keyword = "";
    private TextView emptyText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.search_fragment_empty, container, false);
        emptyText = root.findViewById(R.id.tv_search_empty);
        RecyclerView list = root.findViewById(R.id.rv_search_recommend);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        // Uses the stored keyword, empty until showRecommend runs, so recommendations set earlier
        // still get the right text.
        emptyText.setText(getString(R.string.search_empty_result, keyword));
        return root;
    }

    public void showRecommend(String keyword, List<SearchResultData.ListBean> recommend) {
        // A null keyword is stored as "" so the formatted message never shows null.
        this.keyword = keyword == null ? "" : keyword;
        // emptyText is null until onCreateView, so before then only the stored keyword changes.
        if (emptyText != null) {
            emptyText.setText(getString(R.string.search_empty_result, this.keyword));
        }
        adapter.submitList(SearchResultTypeAdapter.toItems(recommend));
    }
}
