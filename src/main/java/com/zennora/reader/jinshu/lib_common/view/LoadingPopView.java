package com.zennora.reader.jinshu.lib_common.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zennora.reader.jinshu.lib_common.R;

/**
 * The loading popup pages show while they wait for a request: a spinner with its text.
 */
public class LoadingPopView extends CenterPopupView {

    public LoadingPopView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.common_layout_loading_pop;
    }
}
