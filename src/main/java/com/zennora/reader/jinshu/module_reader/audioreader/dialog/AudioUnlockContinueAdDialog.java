/*
 * Shows the result of an ad unlock in a dialog fragment. newInstance puts the title and time tip
 * into the arguments, and onCreateView reads them back into the title and button text. A tap on
 * the title or on the watch-again area goes to the listener, and the close icon dismisses the
 * dialog.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zennora.reader.jinshu.module_reader.databinding.DlgAudioUnlockContinueLayoutBinding;

/**
 * After an ad unlocked listening time: the time won, a tip on how long it lasts, and watching
 * another ad for more.
 */
public class AudioUnlockContinueAdDialog extends DialogFragment {
    /**
     * Kept only in this instance and not in the arguments, so the system does not restore it when
     * it recreates the fragment.
     */
    private OnBtnClickListener onBtnClickListener;

    /**
     * Always build through this method: onCreateView calls requireArguments, which throws if no
     * arguments were set.
     */
    public static AudioUnlockContinueAdDialog newInstance(String title, String timeTip) {
        AudioUnlockContinueAdDialog dialog = new AudioUnlockContinueAdDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("time_tip", timeTip);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DlgAudioUnlockContinueLayoutBinding binding = DlgAudioUnlockContinueLayoutBinding.inflate(inflater, container, false);
        Bundle args = requireArguments();
        binding.tvAuclTitle.setText(args.getString("title"));
        // The time tip becomes the button's text, not a separate line.
        binding.tvDauclBtn.setText(args.getString("time_tip"));
        binding.ivDauclClose.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.tvAuclTitle.setOnClickListener(v -> {
            if (onBtnClickListener != null) {
                onBtnClickListener.onTipClick();
            }
        });
        binding.llAuclUnlockSeeAd.setOnClickListener(v -> {
            if (onBtnClickListener != null) {
                onBtnClickListener.onContinueClick();
            }
        });
        return binding.getRoot();
    }

    public interface OnBtnClickListener {
        void onTipClick();

        void onContinueClick();
    }
}
