/*
 * Shows the given tags in a two-column grid inside an XPopup drawer. The constructor only stores
 * the tags, the listener and the starting id. The binding and adapter are built in onCreate, and
 * from then on the adapter owns the selection state. Tapping a tag, or tapping the layout's bound
 * click target, closes the drawer, and onDismiss is the only place the choice leaves this view.
 */
package com.zennora.reader.jinshu.module_novel.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lxj.xpopup.core.DrawerPopupView;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.adapter.HotTagsAdapter;
import com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutHotTagBinding;

import java.util.List;

/**
 * Two-column drawer of hot tags. The adapter's selected tag id is reported to selectListener when
 * onDismiss() runs.
 */
public class HotTagListView extends DrawerPopupView {
    public NovelLayoutHotTagBinding binding;
    public SelectListener selectListener;
    /**
     * onDismiss reads this adapter without a null check, so it relies on onCreate having run
     * first.
     */
    public HotTagsAdapter hotTagsAdapter;
    public final List<RankCompleteTabBean.TagsListBean> tags;
    public int selectedId;

    public HotTagListView(@NonNull Context context, SelectListener selectListener, List<RankCompleteTabBean.TagsListBean> tags, int selectedId) {
        super(context);
        this.selectListener = selectListener;
        this.tags = tags;
        this.selectedId = selectedId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Bound after super.onCreate() from getPopupImplView(). Everything below uses this binding.
        binding = NovelLayoutHotTagBinding.bind(getPopupImplView());
        // The layout's bound listener also just closes the drawer, so both exits reach onDismiss
        // and report the adapter's id even when the user changed nothing.
        binding.setListener(new ClickListener() {
            @Override
            public void onClick2(View view) {
                dismiss();
            }
        });
        // With two spans, tags fill each row left to right in pairs.
        binding.setLayoutManager(new GridLayoutManager(getContext(), 2));
        hotTagsAdapter = new HotTagsAdapter();
        hotTagsAdapter.submitList(tags);
        // Preselects the constructor's id. The id reported in onDismiss() is whatever the adapter holds
        // then, not this field.
        hotTagsAdapter.setSelectedTagId(selectedId);
        // A tag tap closes the drawer at once, and there is no separate confirm step.
        hotTagsAdapter.setClickListener(new HotTagsAdapter.OnItemClickListener() {
            @Override
            public void onClick() {
                dismiss();
            }
        });
        binding.setAdapter(hotTagsAdapter);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // A null listener only skips the report; the drawer still closes.
        if (selectListener != null) {
            selectListener.onSelect(hotTagsAdapter.getSelectedTagId());
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.novel_layout_hot_tag;
    }

    public interface SelectListener {
        /**
         * Receives a tag id, not a list position.
         */
        void onSelect(int selectedTagId);
    }

    public interface ClickListener {
        void onClick2(View view);
    }
}
