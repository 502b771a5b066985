package com.zennora.reader.jinshu.module_shelf.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_shelf.R;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfGroupBean;

import java.util.List;

/**
 * Lists the groups the selection can move to (all but the one it is in, currentGroupId), with a
 * row to make a new group and, inside a group, one to move it out.
 */
public class ShelfGroupMovePop extends BottomPopupView {

    public interface Listener {
        /** The user wants a new group instead. */
        void onCreateGroupClick(List<ShelfGroupBean> groups);

        /** The user chose the group of this id. */
        void onGroupMoved(long id);

        void onMovePopDismiss();

        /** The selection leaves the group it is in (offered only inside a group). */
        default void onMoveOutOfGroup() {
        }
    }

    public final List<ShelfGroupBean> groups;
    public final long currentGroupId;
    public final Listener listener;

    public ShelfGroupMovePop(@NonNull Context context, List<ShelfGroupBean> groups, long currentGroupId, Listener listener) {
        super(context);
        this.groups = groups;
        this.currentGroupId = currentGroupId;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.shelf_pop_group_move;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout list = findViewById(R.id.ll_groups);
        if (groups != null) {
            for (ShelfGroupBean group : groups) {
                if (group.id == currentGroupId) {
                    continue;
                }
                TextView row = new TextView(getContext());
                row.setText(group.name);
                row.setTextSize(15);
                row.setTextColor(0xFF222222);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(ScreenUtils.dp2px(16), ScreenUtils.dp2px(12), ScreenUtils.dp2px(16), ScreenUtils.dp2px(12));
                row.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onGroupMoved(group.id);
                    }
                });
                list.addView(row);
            }
        }
        TextView moveOut = findViewById(R.id.tv_move_out);
        moveOut.setVisibility(currentGroupId > 0 ? VISIBLE : GONE);
        moveOut.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMoveOutOfGroup();
            }
        });
        findViewById(R.id.tv_create_group).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCreateGroupClick(groups);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.onMovePopDismiss();
            }
        });
    }
}
