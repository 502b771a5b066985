/*
 * A plain RecyclerView adapter over a caller-owned topic list; every row inflates
 * mine_preference_adapter, and the row count is the list's size at each call.
 */
package com.zennora.reader.jinshu.module_mine.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserPreferenceBean;
import com.zennora.reader.jinshu.module_mine.R;

import java.util.List;

/**
 * The mine page's row of the reader's preferred topics, one tag per topic, over the page's list.
 */
public class PreferenceAdapter extends RecyclerView.Adapter<PreferenceAdapter.ViewHolder> {

    /**
     * This is the caller's list itself, not a copy, so changes to it show once the caller notifies
     * the adapter.
     */
    private final List<UserPreferenceBean.Topic> topics;

    /**
     * topics must not be null, because getItemCount reads its size.
     */
    public PreferenceAdapter(List<UserPreferenceBean.Topic> topics) {
        this.topics = topics;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_preference_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
