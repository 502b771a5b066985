/*
 * Reuses the create-group layout, retitled and prefilled with the current name. Cancel and an
 * accepted name go straight to the listener, which is never null-checked, so a listener must be
 * passed.
 */
package com.zennora.reader.jinshu.module_shelf.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zennora.reader.jinshu.module_shelf.R;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfGroupBean;

import java.util.List;

import toast.ToastUtils;

/**
 * Asks for a group's new name, starting from its current one. A name is handed on only when it is
 * not empty and no other group has it.
 */
public class RenameShelfGroupPop extends CenterPopupView {

    public interface Listener {
        void onRenameCancel();

        void onRenameConfirm(String name);
    }

    public final List<ShelfGroupBean> groups;
    public final String currentName;
    public final Listener listener;

    /**
     * A null groups skips the duplicate check entirely. A null listener fails on the first click.
     */
    public RenameShelfGroupPop(@NonNull Context context, List<ShelfGroupBean> groups, String currentName, Listener listener) {
        super(context);
        this.groups = groups;
        this.currentName = currentName;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.shelf_pop_create_group;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView title = findViewById(R.id.tv_title);
        title.setText(R.string.shelf_group_rename);
        EditText input = findViewById(R.id.et_group_name);
        // Because of the prefill, confirming without edits sends back the current name unchanged.
        input.setText(currentName);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> listener.onRenameCancel());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Trimmed first, so a name of only spaces counts as empty and shows the hint toast.
            String name = input.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show(getContext().getString(R.string.shelf_group_name_hint));
                return;
            }
            if (groups != null) {
                for (ShelfGroupBean group : groups) {
                    // For example, with groups A and B and renaming A, typing B is refused, while
                    // typing A passes because it equals currentName. Names match exactly, so
                    // differing case counts as distinct.
                    if (name.equals(group.name) && !name.equals(currentName)) {
                        ToastUtils.show("分组名称已存在");
                        return;
                    }
                }
            }
            listener.onRenameConfirm(name);
        });
    }
}
