/*
 * Shows the "free time used up" dialog fragment. Its watch-ad, member and close controls each call
 * the listener and do nothing when no listener is set.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zennora.reader.jinshu.module_reader.databinding.DlgAudioUnlockTipBinding;

/**
 * The free listening time is used up: watch an ad to unlock more, or become a member.
 */
public class AudioUnlockTipDialogFragment extends DialogFragment {
    private OnOperatorListener onOperatorListener;

    public void setOnOperatorListener(OnOperatorListener onOperatorListener) {
        this.onOperatorListener = onOperatorListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DlgAudioUnlockTipBinding binding = DlgAudioUnlockTipBinding.inflate(inflater, container, false);
        binding.llDautUnlockSeeAd.setOnClickListener(v -> {
            if (onOperatorListener != null) {
                onOperatorListener.onWatchAdClick();
            }
        });
        binding.tvDautRecharge.setOnClickListener(v -> {
            if (onOperatorListener != null) {
                onOperatorListener.onOpenVipClick();
            }
        });
        // The close icon only reports the tap and does not dismiss the dialog here, so closing is
        // left to the listener.
        binding.ivDautClose.setOnClickListener(v -> {
            if (onOperatorListener != null) {
                onOperatorListener.onCloseClick();
            }
        });
        return binding.getRoot();
    }

    public interface OnOperatorListener {
        void onWatchAdClick();

        void onOpenVipClick();

        void onCloseClick();
    }
}
