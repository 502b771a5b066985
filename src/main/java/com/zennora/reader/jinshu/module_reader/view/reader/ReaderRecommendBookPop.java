/*
 * Shows a bottom popup of up to three books for readers of the current book, and passes every user
 * action back to one listener. setData must run before the popup is created, because onCreate
 * reads the name, the list and the listener it stores. If binding fails or the list is empty,
 * onCreate asks the listener to close instead of drawing anything. Back presses, the close button
 * and taps on a book row each call a different listener method and pass this popup, so the caller
 * can dismiss it.
 */
package com.zennora.reader.jinshu.module_reader.view.reader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderQuitReadBean;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUtils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderPopRecommendBookBinding;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderPopRecommendBookItemBinding;

import java.util.List;

public class ReaderRecommendBookPop extends BottomPopupView {
    public String bookName;
    public List<ReaderQuitReadBean.ListDTO> books;

    public OnConfirmListener listener;
    public ReaderPopRecommendBookBinding binding;

    public ReaderRecommendBookPop(@NonNull Context context) {
        super(context);
    }

    public static interface OnConfirmListener {
        void onClose(ReaderRecommendBookPop pop);
        void onBackPressed(ReaderRecommendBookPop pop);
        void onBookSelected(ReaderRecommendBookPop pop, int bookId);
    }

    /**
     * Returning true consumes the back key, so the popup does not close itself and dismissal is
     * left to the listener.
     */
    @Override
    public boolean onBackPressed() {
        listener.onBackPressed(this);
        return true;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.reader_pop_recommend_book;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        // Bail out before bookName is read: with nothing to show, the listener decides how to
        // close.
        if (binding == null || CollectionUtils.isEmpty(books)){
            listener.onClose(this);
            return;
        }
        // shorten long book names for the title
        if (bookName.length()>5){
            // Names over five characters keep only four characters plus an ellipsis, so "ABCDEF"
            // becomes "ABCD…" while a five-character name stays whole.
            bookName = bookName.substring(0, 4) + "…";
        }
        binding.titleText.setText("看《" + bookName + "》的用户还在看");
        binding.closeButton.setOnClickListener(this::onCloseClick);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // show at most three recommended books
        for (int i = 0; i < Math.min(books.size(), 3); i++) {

            View child = inflater.inflate(R.layout.reader_pop_recommend_book_item, null);
            ReaderPopRecommendBookItemBinding childBinding = DataBindingUtil.bind(child);
            // A row whose binding cannot be made is skipped, so fewer than three rows may appear
            // even when three or more books are given.
            if (childBinding == null){
                continue;
            }
            childBinding.nameText.setText(books.get(i).getName());
            childBinding.authorText.setText(books.get(i).getAuthorName());
            String tagText = "";
            // The tag line is the first tag name, joined to the second with a middle dot when
            // there are two or more; later tags are dropped, so [A, B, C] gives "A · B" and no
            // tags give an empty line.
            if (!CollectionUtils.isEmpty(books.get(i).getTags())){
                tagText = books.get(i).getTags().get(0).getTagName();
                if (books.get(i).getTags().size() >= 2){
                    tagText += " · " + books.get(i).getTags().get(1).getTagName();
                }
            }
            childBinding.tagsText.setText(tagText);
            ImageUtils.loadImage(getContext(), books.get(i).getCover(), childBinding.coverImage);

            // The id is copied into a local so that the click lambda keeps this row's id and does
            // not read the loop index later.
            int bookId = books.get(i).getId();
            childBinding.getRoot().setOnClickListener(v -> this.onBookClick(bookId, v));

            binding.bookContainer.addView(child);
        }
    }

    public void setData(String bookName, List<ReaderQuitReadBean.ListDTO> books, OnConfirmListener listener){
        this.bookName = bookName;
        this.books = books;
        this.listener = listener;
    }

    private void onCloseClick(View view) {
        listener.onClose(this);
    }

    private void onBookClick(int bookId, View view) {
        listener.onBookSelected(this, bookId);
    }
}
