/*
 * Inflates the menu's binding and forwards its two taps to one listener, which may be replaced at
 * any time or left null. setBookDetail decides whether the avatar shows, setSupportAudio whether
 * the listen entry shows, and setBgIndex tints the listen text and icon. The caller controls the
 * audio tip through its getter and setter. The tip is also hidden whenever audio is turned off or
 * the listen entry is tapped.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderRightMenuViewNewBinding;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageMode;

/**
 * The reading screen's right-side menu: the author's avatar (opens the author) and, for a book
 * with an audio edition, the listen entry with its one-time tip. Its colours follow the theme.
 */
public class ReaderRightMenuView extends FrameLayout {

    public interface ReaderRightMenuListener {
        void onListenBookClick();

        void onAuthorClick();
    }

    public final ReaderRightMenuViewNewBinding binding;
    public ReaderRightMenuListener listener;

    public ReaderRightMenuView(@NonNull Context context) {
        this(context, null);
    }

    public ReaderRightMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ReaderRightMenuViewNewBinding.inflate(LayoutInflater.from(context), this, true);
        // The tip is hidden before the listener runs, so it goes away on the first tap even when
        // no listener is set.
        binding.llListen.setOnClickListener(v -> {
            setAudioTipsVisible(View.GONE);
            if (listener != null) {
                listener.onListenBookClick();
            }
        });
        binding.ivAuthorAvatar.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAuthorClick();
            }
        });
    }

    public void setListener(ReaderRightMenuListener listener) {
        this.listener = listener;
    }

    /** Shows the author's avatar of the book (none when it has no author account). */
    public void setBookDetail(BookDetailEntity bookDetail) {
        // An author id of zero or below counts as no author account, and no image load is started.
        if (bookDetail == null || bookDetail.getAuthor_user_id() <= 0) {
            binding.ivAuthorAvatar.setVisibility(View.GONE);
            return;
        }
        binding.ivAuthorAvatar.setVisibility(View.VISIBLE);
        // Glide loads the avatar asynchronously into the view; the request is scoped to that view.
        Glide.with(binding.ivAuthorAvatar).load(bookDetail.getAuthor_avatar()).into(binding.ivAuthorAvatar);
    }

    public void setSupportAudio(boolean supportAudio) {
        binding.llListen.setVisibility(supportAudio ? View.VISIBLE : View.GONE);
        // Turning audio off also hides the tip, so the tip never shows without its entry. Turning
        // audio on leaves the tip as it was.
        if (!supportAudio) {
            setAudioTipsVisible(View.GONE);
        }
    }

    /** Colours of the theme of that background index. */
    public void setBgIndex(int bgIndex) {
        // The colour resource comes from a PageMode built for this index and is resolved against
        // this view's context. The one colour is used both for the text and as a filter over the
        // icon.
        int textColor = ContextCompat.getColor(getContext(), new PageMode(bgIndex).getTextColorRes());
        binding.tvListen.setTextColor(textColor);
        binding.ivListen.setColorFilter(textColor);
    }

    /**
     * Returns a View visibility constant (VISIBLE, INVISIBLE or GONE), so a caller can tell
     * whether the tip is still up.
     */
    public int getAudioTipsVisible() {
        return binding.tvAudioTips.getVisibility();
    }

    public void setAudioTipsVisible(int visibility) {
        binding.tvAudioTips.setVisibility(visibility);
    }
}
