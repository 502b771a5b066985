/*
 * Keeps its own copy of the recommended books, which setData replaces in full before redrawing the
 * whole list. Each bind sets the title and loads the cover through Glide. It also attaches a click
 * that looks up the listener only when tapped, and reports the book to ReaderStat together with
 * detailBookId.
 */
package com.zennora.reader.jinshu.module_reader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennora.reader.jinshu.module_reader.data.ReaderStat;
import com.zennora.reader.jinshu.module_reader.data.bean.BookDetailRecommendBean;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderDetailRecommendItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The books recommended on a detail page (detailBookId), one cover and title each; each shown
 * book is reported with its recommendation ids.
 */
public class DetailRecommendAdapter extends RecyclerView.Adapter<DetailRecommendAdapter.RecommendHolder> {
    public final Context context;
    public final int detailBookId;
    /**
     * Filled only by setData and emptied there first, so it always mirrors the last list passed
     * in.
     */
    public final List<BookDetailRecommendBean> books = new ArrayList<>();
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(BookDetailRecommendBean item);
    }

    public DetailRecommendAdapter(Context context, int detailBookId) {
        this.context = context;
        this.detailBookId = detailBookId;
    }

    /**
     * The list must not be null, because addAll on null throws.
     */
    public void setData(List<BookDetailRecommendBean> list) {
        books.clear();
        books.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecommendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecommendHolder(ReaderDetailRecommendItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendHolder holder, int position) {
        BookDetailRecommendBean item = books.get(position);
        holder.binding.tvRecommendTitle.setText(item.getName());
        // Glide is started with the adapter's context rather than the view's, so the loads follow
        // that context's lifecycle.
        Glide.with(context).load(item.getCover()).into(holder.binding.ivBookCover);
        // A new lambda on each bind captures the book now shown. The listener is read at tap time,
        // so one set after binding still receives clicks.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
        // The report runs on every bind, so a row that scrolls back into view or is redrawn by
        // setData is reported again.
        ReaderStat.getInstance().reportBookPacked(item.getId(), item.getUpack_rec_id(), item.getCpack_uni_rec_id(), detailBookId);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    public static class RecommendHolder extends RecyclerView.ViewHolder {
        public final ReaderDetailRecommendItemBinding binding;

        public RecommendHolder(ReaderDetailRecommendItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
