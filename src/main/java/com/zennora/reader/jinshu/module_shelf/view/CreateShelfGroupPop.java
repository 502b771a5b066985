package com.zennora.reader.jinshu.module_shelf.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zennora.reader.jinshu.module_shelf.R;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfGroupBean;

import java.util.List;

import toast.ToastUtils;

/**
 * Asks for the name of a new shelf group. A name is handed on only when it is not empty and no
 * group of the user has it yet.
 */
public class CreateShelfGroupPop extends CenterPopupView {

    public interface OnCSGPListener {
        /** The name of the group to make. */
        void onNameInput(String name);

        /** The pop was cancelled. */
        void onCreateGroupDismiss();
    }

    public final List<ShelfGroupBean> groups;
    public final OnCSGPListener listener;

    public CreateShelfGroupPop(@NonNull Context context, List<ShelfGroupBean> groups, OnCSGPListener listener) {
        super(context);
        this.groups = groups;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.shelf_pop_create_group;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText input = findViewById(R.id.et_group_name);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCreateGroupDismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String name = input.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show(getContext().getString(R.string.shelf_group_name_hint));
                return;
            }
            if (groups != null) {
                for (ShelfGroupBean group : groups) {
                    if (name.equals(group.name)) {
                        ToastUtils.show("分组名称已存在");
                        return;
                    }
                }
            }
            if (listener != null) {
                listener.onNameInput(name);
            }
        });
    }
}
