/*
 * Shows a titled bottom sheet where one option is picked from a four-column grid and reported by
 * its id. The constructor only stores its inputs. onCreate builds the grid, preselects the option
 * whose id equals selectedId, attaches the caller's scroll listener and wires three buttons. Close
 * and cancel both call onClose, and confirm calls onConfirm with the chosen id. The popup passes
 * itself in each case and never dismisses itself here, so dismissal is left to the listener.
 */
package com.zennora.reader.jinshu.module_novel.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.adapter.NovelTagPopItemAdapter;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagListBean;

import java.util.List;

public class NovelTagBottomPopupView extends BottomPopupView {


    public interface OnPopClickListener {
        void onClose(BasePopupView popupView);

        void onConfirm(int id, BasePopupView popupView);
    }

    /**
     * Must be non-null by the time onCreate runs, because it is both the adapter's list and the
     * list that confirm indexes by position.
     */
    public List<NovelTagListBean.OptionsDTO.ItemsDTO> options;
    /**
     * All three buttons call this without a null check, so it must be set.
     */
    public OnPopClickListener clickListener;
    public String title;
    public int selectedId;
    public RecyclerViewItemShowListener scrollListener;
    /**
     * Passed unchanged to NovelTagPopItemAdapter and not used otherwise.
     */
    public String sourceTag;

    public NovelTagBottomPopupView(@NonNull Context context, String title, List<NovelTagListBean.OptionsDTO.ItemsDTO> options, int selectedId, String sourceTag, OnPopClickListener onClickListener, RecyclerViewItemShowListener scrollListener) {
        super(context);
        this.options = options;
        this.clickListener = onClickListener;
        this.title = title;
        this.selectedId = selectedId;
        this.scrollListener = scrollListener;
        this.sourceTag = sourceTag;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView titleView = findViewById(R.id.novel_tag_pop_tv_title);
        titleView.setText(title);
        RecyclerView recyclerView = findViewById(R.id.novel_tag_pop_sv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        // Adding the decoration before the layout manager is set works because offsets are
        // computed only at layout time, when the manager is in place.
        recyclerView.addItemDecoration(new GridItemDecoration());
        recyclerView.setLayoutManager(gridLayoutManager);
        NovelTagPopItemAdapter gridAdapter = new NovelTagPopItemAdapter(sourceTag);
        gridAdapter.submitList(options);
        // A linear scan that stops at the first matching id. For example, ids [3,7,9] with
        // selectedId 7 select position 1. If nothing matches, no position is set and the adapter
        // keeps its default.
        for (int i = 0; i < options.size(); i++) {
            if (selectedId == options.get(i).getId()) {
                gridAdapter.setSelectedPosition(i);
                break;
            }
        }
        recyclerView.setAdapter(gridAdapter);
        // The caller's listener receives every scroll of the grid.
        recyclerView.addOnScrollListener(scrollListener);

        findViewById(R.id.novel_tag_pop_iv_close).setOnClickListener((View v) -> {
            onCloseClick(v);
        });

        findViewById(R.id.novel_tag_pop_tv_cancel).setOnClickListener((View v) -> {
            onCancelClick(v);
        });

        findViewById(R.id.novel_tag_pop_tv_confirm).setOnClickListener((View v) -> {
            onConfirmClick(gridAdapter, v);
        });
    }

    private void onCloseClick(View view) {
        clickListener.onClose(this);
    }

    /**
     * Cancel behaves the same as the close icon; both go to onClose.
     */
    private void onCancelClick(View view) {
        clickListener.onClose(this);
    }

    private void onConfirmClick(NovelTagPopItemAdapter gridAdapter, View view) {
        // Passes the option's id, not its index. The selected position must index into options or
        // get throws.
        clickListener.onConfirm(options.get(gridAdapter.getSelectedPosition()).getId(), this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.novel_tag_bottom_pop;
    }

    /**
     * Adds 10dp below every cell, and 8dp to the right of every cell except the last in its row,
     * using the adapter position modulo the span count. With 4 spans, positions 0, 1 and 2 get the
     * right gap, and position 3 gets none because (3+1)%4 == 0.
     */
    public static class GridItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.bottom = ScreenUtils.dp2px(10f);
            // The cast requires a GridLayoutManager. A view with no adapter position yet gives -1,
            // and (-1+1)%4 == 0, so it gets no right gap.
            if ((parent.getChildAdapterPosition(view) + 1) % ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() != 0) {
                outRect.right = ScreenUtils.dp2px(8f);
            }
        }
    }
}
