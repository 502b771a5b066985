/*
 * Each of the three buttons forwards its click to the listener: import, grant document access, or
 * cancel. The tips text changes only for the reupload type.
 */
package com.zennora.reader.jinshu.module_shelf.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.lib_common.constant.LocalBookConstant;
import com.zennora.reader.jinshu.module_shelf.R;

/**
 * Offers to import local books. type "typeReUpload" says the book's file can no longer be read
 * and must be imported again; where files are reached through document access not yet granted,
 * a button asks for it.
 */
public class LocalImportBottomPopView extends BottomPopupView {

    public interface Listener {
        void onImportClick();

        void onGrantAccessClick();

        /**
         * A default no-op, so a listener need only handle import and grant. It runs after
         * dismiss(), so the pop is already closing.
         */
        default void onImportCancel() {
        }
    }

    public final String type;
    public final Listener listener;

    /**
     * The listener may be null: every click checks it first, so a null listener leaves only
     * cancel's dismiss working.
     */
    public LocalImportBottomPopView(@NonNull Context context, String type, Listener listener) {
        super(context);
        this.type = type;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.shelf_pop_local_import;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tips = findViewById(R.id.tv_import_tips);
        if ("typeReUpload".equals(type)) {
            tips.setText("书籍文件无法读取，请重新导入");
        }
        View grant = findViewById(R.id.tv_grant_access);
        // Visible only while both hold: document access is how files are reached, and it is not
        // yet granted. Otherwise it is GONE and takes no space.
        grant.setVisibility(LocalBookConstant.useDocumentAccess() && !LocalBookConstant.hasDocumentAccess() ? View.VISIBLE : View.GONE);
        grant.setOnClickListener(v -> {
            if (listener != null) {
                listener.onGrantAccessClick();
            }
        });
        // Import and grant do not dismiss the pop. Only cancel closes it here.
        findViewById(R.id.tv_import).setOnClickListener(v -> {
            if (listener != null) {
                listener.onImportClick();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onImportCancel();
            }
        });
    }
}
