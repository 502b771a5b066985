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
 * The bar under a list in edit mode with a delete button that shows how many items it would
 * delete, and a second action: a history list (isHistory) adds the selected items to the shelf,
 * a shelf moves them to a group.
 */
public class CommonListEditBottomPop extends PopupWindow {

    public interface OnListEditListener {
        void onDelete();

        default void onAddToShelf() {
        }

        default void onMoveToGroup() {
        }

        default void onClose() {
        }
    }

    public final Context context;
    public final boolean isHistory;
    public final OnListEditListener listener;
    public final TextView delete;
    public final TextView secondary;

    public CommonListEditBottomPop(Context context, boolean isHistory, OnListEditListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.lib_ui_pop_list_edit_bottom, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        this.isHistory = isHistory;
        this.listener = listener;
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(false);
        View root = getContentView();
        delete = root.findViewById(R.id.list_edit_delete);
        secondary = root.findViewById(R.id.list_edit_secondary);
        secondary.setText(isHistory ? R.string.lib_ui_edit_add_shelf : R.string.lib_ui_edit_move_group);
        delete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDelete();
            }
        });
        secondary.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            if (isHistory) {
                listener.onAddToShelf();
            } else {
                listener.onMoveToGroup();
            }
        });
        setOnDismissListener(() -> {
            if (listener != null) {
                listener.onClose();
            }
        });
        setSelectedCount(0);
    }

    /**
     * "Delete (n)" with n selected, plain "Delete" and disabled with none.
     */
    public void setSelectedCount(int count) {
        setDeleteCountText(count > 0 ? String.valueOf(count) : "");
    }

    /**
     * Puts countText in brackets after "Delete"; an empty text leaves the plain word and disables
     * the button.
     */
    public void setDeleteCountText(String countText) {
        boolean hasCount = countText != null && !countText.isEmpty();
        delete.setText(hasCount ? context.getString(R.string.lib_ui_edit_delete_count, countText) : context.getString(R.string.lib_ui_edit_delete));
        delete.setEnabled(hasCount);
    }
}
