package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zennora.reader.jinshu.module_reader.R;

/**
 * Shown when the free AI-voice chapters are used up: become a member, make one's own voice, or
 * share the voice with a friend. Each choice closes the pop and goes to the listener.
 */
public class AIVoiceFinishPopView extends CenterPopupView {
    private final Listener listener;

    public AIVoiceFinishPopView(@NonNull Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.reader_ai_voice_finnish_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_ai_voice_finish_vip).setOnClickListener(v -> dismissWith(listener::onVipClick));
        findViewById(R.id.tv_ai_voice_finish_create).setOnClickListener(v -> dismissWith(listener::onCreateClick));
        findViewById(R.id.tv_ai_voice_finish_share).setOnClickListener(v -> dismissWith(listener::onShareClick));
    }

    public interface Listener {
        void onVipClick();

        void onCreateClick();

        void onShareClick();
    }
}
