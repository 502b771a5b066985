/*
 * Shows the chapter's voices as a list sheet built on TextRowAdapter, reusing the speed sheet's
 * layout. When canCreate is set, one extra row for making one's own voice follows the voices. A
 * tapped position below the voice count reports that voice, and a position past it reports the
 * create row. Every choice first dismisses the sheet, and cancelling reports a close.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderDialogAudioBookSpeedBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio reader's voice sheet (in the speed sheet's layout): the voices the chapter can be read
 * in, the chosen one set apart, and, for a book with its own listening edition, making one's own
 * voice; a choice closes the sheet and goes to the listener.
 */
public class AudioBookVoiceDialog extends AppCompatDialog {
    private final List<AudioInfo.VoiceInfo> voices = new ArrayList<>();
    private final TextRowAdapter adapter;
    private OnAudioVoiceDialogListener listener;

    public AudioBookVoiceDialog(@NonNull Context context) {
        super(context);
        ReaderDialogAudioBookSpeedBinding binding = ReaderDialogAudioBookSpeedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adapter = new TextRowAdapter(position -> {
            dismiss();
            if (listener == null) {
                return;
            }
            // Voices fill positions 0 to size-1 and the create row, when added, sits at size. For
            // example, with 3 voices, positions 0 to 2 report a voice and position 3 reports the
            // create row.
            if (position < voices.size()) {
                listener.onVoiceSelected(voices.get(position));
            } else {
                listener.onCreateVoiceClick();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        setOnCancelListener(dialog -> {
            if (listener != null) {
                listener.onCloseClick();
            }
        });
    }

    public void setOnVoiceDialogListener(OnAudioVoiceDialogListener listener) {
        this.listener = listener;
    }

    public void setData(AudioInfo.VoiceInfo selected, List<AudioInfo.VoiceInfo> voiceList, boolean canCreate) {
        voices.clear();
        voices.addAll(voiceList);
        List<String> labels = new ArrayList<>();
        for (AudioInfo.VoiceInfo voice : voiceList) {
            labels.add(voice.getVoice_name());
        }
        // Appended last, so it never shifts the voice positions used for highlighting and taps.
        if (canCreate) {
            labels.add("创建我的声音");
        }
        // A null selection, or one that is not in the list by VoiceInfo's equals, gives -1, so no
        // row is highlighted; the create row is never highlighted.
        adapter.setRows(labels, selected == null ? -1 : voiceList.indexOf(selected));
    }

    public interface OnAudioVoiceDialogListener {
        void onCreateVoiceClick();

        void onMyVoiceClick();

        void onShareVoiceClick();

        void onVoiceEditClick(AudioInfo.VoiceInfo voiceInfo);

        void onVoiceSelected(AudioInfo.VoiceInfo dataBean);

        void onCloseClick();
    }
}
