/*
 * The centre popup builds its views in onCreate. A ReaderQuitBookAdapter lists the passed books,
 * and the quit label depends on isCollected. Each button closes the popup before calling the
 * listener.
 */
package com.zennora.reader.jinshu.module_reader.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.core.CenterPopupView;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderQuitPopBean;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderQuitPopBinding;

import java.util.List;

/**
 * The pop shown when a reader leaves a book: books recommended instead (a tap opens one), and
 * the choice to quit or to keep reading. A book not on the shelf says it is added on quitting.
 */
public class ReaderQuitPop extends CenterPopupView {

    public interface Listener {
        void onQuit();

        void onContinueReading();
    }

    /**
     * Handed to ReaderQuitBookAdapter as is; this class never changes it.
     */
    public final List<ReaderQuitPopBean.BookDetail> books;
    public final int bookId;
    public final boolean isCollected;
    public final Listener listener;
    public ReaderQuitPopBinding binding;

    public ReaderQuitPop(@NonNull Context context, List<ReaderQuitPopBean.BookDetail> books, int bookId,
                         boolean isCollected, Listener listener) {
        super(context);
        this.books = books;
        this.bookId = bookId;
        this.isCollected = isCollected;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.reader_quit_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding can only be made here, after super.onCreate has inflated reader_quit_pop
        // into the popup view.
        binding = ReaderQuitPopBinding.bind(getPopupImplView());
        binding.rvBooks.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvBooks.setAdapter(new ReaderQuitBookAdapter(books));
        // When isCollected is false, the label tells the reader the book will be added on
        // quitting.
        binding.tvQuit.setText(isCollected ? R.string.reader_quit_exit : R.string.reader_quit_collect_exit);
        binding.tvQuit.setOnClickListener(v -> {
            // The popup closes first, so the listener runs with it already dismissing; a null
            // listener still closes it.
            dismiss();
            if (listener != null) {
                listener.onQuit();
            }
        });
        binding.tvContinue.setOnClickListener(v -> {
            // Continue also just closes the popup before telling the listener.
            dismiss();
            if (listener != null) {
                listener.onContinueReading();
            }
        });
    }
}
