package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zennora.reader.jinshu.lib_ui.R;

/**
 * The bar over a list in edit mode: how many items are selected, a select-all / deselect-all
 * toggle and a finish button. type is the list it edits (shelf, history tab, ...).
 */
public class CommonListEditTopPop extends PopupWindow {

    public interface OnListEditListener {
        void onSelectAll(boolean isSelectAll);

        void onFinish();
    }

    public final Context context;
    public final int type;
    public final OnListEditListener listener;
    public final TextView title;
    public final TextView selectAll;
    public boolean allSelected;

    public CommonListEditTopPop(Context context, int type, OnListEditListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.lib_ui_pop_list_edit_top, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        this.type = type;
        this.listener = listener;
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(false);
        View root = getContentView();
        title = root.findViewById(R.id.list_edit_title);
        selectAll = root.findViewById(R.id.list_edit_select_all);
        selectAll.setOnClickListener(v -> {
            allSelected = !allSelected;
            showSelectAllText();
            if (listener != null) {
                listener.onSelectAll(allSelected);
            }
        });
        root.findViewById(R.id.list_edit_finish).setOnClickListener(v -> {
            if (listener != null) {
                listener.onFinish();
            }
        });
        setSelectedCount(0);
    }

    /**
     * Shows the count in the title; the toggle reads "deselect all" once the page says all are
     * selected through onSelectAll, until reset.
     */
    public void setSelectedCount(int count) {
        title.setText(count > 0 ? context.getString(R.string.lib_ui_edit_selected_count, count) : context.getString(R.string.lib_ui_edit_select_items));
    }

    /**
     * Back to nothing selected, as when edit mode starts.
     */
    public void reset() {
        allSelected = false;
        showSelectAllText();
        setSelectedCount(0);
    }

    public void showSelectAllText() {
        selectAll.setText(allSelected ? R.string.lib_ui_edit_deselect_all : R.string.lib_ui_edit_select_all);
    }
}
