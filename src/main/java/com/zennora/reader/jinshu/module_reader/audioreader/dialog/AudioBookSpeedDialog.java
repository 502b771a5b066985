/*
 * Shows the playback speeds as a list sheet built on TextRowAdapter. setData keeps the SpeedModels
 * and passes their labels, in the same order, to the adapter. A tapped row's position therefore
 * indexes straight back into the speeds. A choice dismisses the sheet and then reports the speed,
 * and cancelling reports a close.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennora.reader.jinshu.module_reader.audioreader.model.SpeedModel;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderDialogAudioBookSpeedBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio reader's speed sheet: the speeds offered, the current one set apart; a choice closes
 * the sheet and goes to the listener.
 */
public class AudioBookSpeedDialog extends AppCompatDialog {
    private final List<SpeedModel> speeds = new ArrayList<>();
    private final TextRowAdapter adapter;
    private OnAudioSpeedDialog listener;

    public AudioBookSpeedDialog(@NonNull Context context) {
        super(context);
        ReaderDialogAudioBookSpeedBinding binding = ReaderDialogAudioBookSpeedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The adapter hands back a row position, and labels and speeds share an order, so
        // speeds.get(position) is the tapped speed.
        adapter = new TextRowAdapter(position -> {
            dismiss();
            if (listener != null) {
                listener.onSpeedSelected(speeds.get(position));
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

    public void setOnSpeedListener(OnAudioSpeedDialog listener) {
        this.listener = listener;
    }

    public void setData(SpeedModel current, List<SpeedModel> speedModels) {
        speeds.clear();
        speeds.addAll(speedModels);
        List<String> labels = new ArrayList<>();
        for (SpeedModel speed : speedModels) {
            labels.add(speed.getLabel());
        }
        // indexOf uses SpeedModel's equals. If current is null or not in the list, it returns -1
        // and no row is highlighted.
        adapter.setRows(labels, speedModels.indexOf(current));
    }

    public interface OnAudioSpeedDialog {
        void onSpeedSelected(SpeedModel speedModel);

        void onCloseClick();
    }
}
