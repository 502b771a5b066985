package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.audioreader.dialog.AudioBookVoiceDialog;

/**
 * The audio reader's "own voice" sheet: make a voice, open one's voices and, for a book with its
 * own listening edition, share the voice. The choices go to the voice dialog's listener.
 */
public class VoiceCustomizePopView extends BottomPopupView {
    private final boolean canShare;
    private final AudioBookVoiceDialog.OnAudioVoiceDialogListener listener;

    public VoiceCustomizePopView(@NonNull Context context, boolean canShare, AudioBookVoiceDialog.OnAudioVoiceDialogListener listener) {
        super(context);
        this.canShare = canShare;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.reader_voice_customize_pop_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_voice_customize_create).setOnClickListener(v -> dismissWith(listener::onCreateVoiceClick));
        findViewById(R.id.tv_voice_customize_mine).setOnClickListener(v -> dismissWith(listener::onMyVoiceClick));
        View share = findViewById(R.id.tv_voice_customize_share);
        share.setVisibility(canShare ? VISIBLE : GONE);
        share.setOnClickListener(v -> dismissWith(listener::onShareVoiceClick));
    }
}
