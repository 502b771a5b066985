/*
 * Shows the free-listening-time rules in a dialog fragment whose only control, the close icon,
 * dismisses it.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zennora.reader.jinshu.module_reader.databinding.DlgAudioFreeTimeRuleLayoutBinding;

/**
 * The rules of free listening time, opened from the tip beside the free-time bar.
 */
public class AudioFreeTimeRuleDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DlgAudioFreeTimeRuleLayoutBinding binding = DlgAudioFreeTimeRuleLayoutBinding.inflate(inflater, container, false);
        // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
        // where plain dismiss would throw.
        binding.ivDaftrClose.setOnClickListener(v -> dismissAllowingStateLoss());
        return binding.getRoot();
    }
}
