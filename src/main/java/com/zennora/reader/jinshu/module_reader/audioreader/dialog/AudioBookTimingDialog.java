/*
 * Shows the sleep-timer choices as a list sheet built on TextRowAdapter, reusing the speed sheet's
 * layout. setData keeps the CountDownModels and builds one label for each from its status and
 * duration. It highlights the row whose id matches the current choice. A choice dismisses the
 * sheet and then reports the model, and cancelling reports a close.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennora.reader.jinshu.module_reader.audioreader.model.CountDownModel;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderDialogAudioBookSpeedBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio reader's sleep-timer sheet (in the speed sheet's layout): off, the end of this
 * chapter, or a number of minutes; a choice closes the sheet and goes to the listener.
 */
public class AudioBookTimingDialog extends AppCompatDialog {
    private final List<CountDownModel> choices = new ArrayList<>();
    private final TextRowAdapter adapter;
    private OnAudioTimingDialog listener;

    public AudioBookTimingDialog(@NonNull Context context) {
        super(context);
        ReaderDialogAudioBookSpeedBinding binding = ReaderDialogAudioBookSpeedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adapter = new TextRowAdapter(position -> {
            dismiss();
            if (listener != null) {
                listener.onTimingSelected(choices.get(position));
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

    public void setOnTimingListener(OnAudioTimingDialog listener) {
        this.listener = listener;
    }

    /** The choices, the current one (matched by id; none means off) set apart. */
    public void setData(CountDownModel current, List<CountDownModel> countDownModels) {
        choices.clear();
        choices.addAll(countDownModels);
        List<String> labels = new ArrayList<>();
        // Starts at row 0, so when current is null or matches no id, the first row is highlighted.
        // With an empty list nothing is, since there is no row 0.
        int selected = 0;
        for (int i = 0; i < countDownModels.size(); i++) {
            CountDownModel model = countDownModels.get(i);
            labels.add(label(model));
            // Matches by id rather than by object, and does not stop at a match, so if two models
            // share an id the later row wins.
            if (current != null && current.getId() == model.getId()) {
                selected = i;
            }
        }
        adapter.setRows(labels, selected);
    }

    /**
     * Status 1 gets the end-of-chapter label, and status 2 gets whole minutes from millisInFuture.
     * For example, 1,800,000 ms divided by 60,000 gives 30 minutes, and 90,000 ms gives 1 because
     * the remainder is dropped. Any other status gets the off label.
     */
    static String label(CountDownModel model) {
        if (model.getStatus() == 1) {
            return "听完当前章";
        }
        if (model.getStatus() == 2) {
            return model.getMillisInFuture() / 60_000L + "分钟";
        }
        return "不开启";
    }

    public interface OnAudioTimingDialog {
        void onTimingSelected(CountDownModel countDownModel);

        void onCloseClick();
    }
}
