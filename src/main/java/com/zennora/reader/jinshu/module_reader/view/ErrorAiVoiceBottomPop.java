package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.module_reader.R;

/**
 * Tells the listener the AI voice could not read and the standard reading goes on.
 */
public class ErrorAiVoiceBottomPop extends BottomPopupView {

    public ErrorAiVoiceBottomPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.reader_error_ai_voice_bottom_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_error_ai_voice_confirm).setOnClickListener(v -> dismiss());
    }
}
