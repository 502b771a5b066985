/*
 * View holder that caches child views by id in a SparseArray on first lookup, so later binds of a
 * recycled row skip findViewById. The setters return the holder so that calls can be chained.
 */
package com.zennora.reader.jinshu.lib_ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * A holder that finds its views by id once and keeps them, with setters for the common cases.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public final Context context;
    /**
     * Id-to-view cache for this row only, kept for the holder's lifetime.
     */
    public final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // An id that is not found is stored as null. The null check above then sends the next
            // call back to findViewById.
            views.put(id, view);
        }
        // The cast is unchecked. Requesting the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }

    public RecyclerViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    public RecyclerViewHolder setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }

    public RecyclerViewHolder setImageUrl(int id, String url) {
        ImageView view = getView(id);
        // Glide loads the image asynchronously into the view, tied to the holder's context.
        Glide.with(context).load(url).into(view);
        return this;
    }
}
