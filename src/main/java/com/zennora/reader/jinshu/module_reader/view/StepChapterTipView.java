package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_reader.databinding.ReaderStepChapterTipBinding;

import java.util.Locale;

/**
 * The tip shown while the chapter seek bar is dragged: the chapter it would open and how far
 * into the book that is.
 */
public class StepChapterTipView extends FrameLayout {
    public final ReaderStepChapterTipBinding binding;

    public StepChapterTipView(@NonNull Context context) {
        this(context, null);
    }

    public StepChapterTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ReaderStepChapterTipBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** name: the chapter's title; percent: the progress 0-1 through the book. */
    public static void setTip(StepChapterTipView view, String name, float percent) {
        view.binding.tvChapterName.setText(name);
        view.binding.tvChapterPercent.setText(String.format(Locale.getDefault(), "%.1f%%", percent * 100f));
    }
}
