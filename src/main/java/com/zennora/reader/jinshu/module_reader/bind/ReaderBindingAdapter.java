package com.zennora.reader.jinshu.module_reader.bind;

import com.zennora.reader.jinshu.module_reader.view.ChapterEndAdBannerView;
import com.zennora.reader.jinshu.module_reader.view.ReaderAdView;
import com.zennora.reader.jinshu.module_reader.view.ReaderChapterEndRecommendView;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.jinshu.lib_ui.ui.view.GridPagerSnapHelper;
import com.zennora.reader.jinshu.module_ad.view.AdBannerView;
import com.zennora.reader.jinshu.module_ad.view.DrawBgFrameLayout;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.view.LastPageScrollView;
import com.zennora.reader.jinshu.module_reader.view.PullMarkView;
import com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView;
import com.zennora.reader.jinshu.module_reader.view.StarScoreView;
import com.zennora.reader.jinshu.module_reader.view.reader.ReadView;

/**
 * Binding adapters of the reader's layouts.
 */
public class ReaderBindingAdapter {

    /** Shows a drawable resource; 0 leaves the image as it is. */
    @BindingAdapter("imageResource")
    public static void setImageResource(ImageView view, int resId) {
        if (resId != 0) {
            view.setImageResource(resId);
        }
    }

    /** Shows a drawable resource; 0 clears the image. */
    @BindingAdapter("imageRes")
    public static void setImageRes(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /** Hands the view's clicks to the page's click proxy. */
    @BindingAdapter("clickProxy")
    public static void bindClickProxy(View view, ClickProxy clickProxy) {
        view.setOnClickListener(clickProxy);
    }

    /** The selected state (a chosen background, the follow-system switch). */
    @BindingAdapter("selected")
    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    /** A selected image gets a border of the given width in the accent colour; an unselected one none. */
    public static void setBorder(QMUIRadiusImageView view, int width, boolean selected) {
        if (!selected || width <= 0) {
            view.setBackground(null);
            return;
        }
        GradientDrawable border = new GradientDrawable();
        border.setStroke(width, ContextCompat.getColor(view.getContext(), R.color.reader_red_main));
        view.setBackground(border);
    }

    /** The track colour (a colour value) behind the seek bar's progress. */
    @BindingAdapter("progressBackgroundColor")
    public static void setProgressBackgroundColor(SeekBar seekBar, int color) {
        seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }

    @BindingAdapter("seekBarChangeListener")
    public static void setSeekBarChangeListener(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }

    /** Hands the read view the page that answers its size, touch and turn callbacks. */
    @BindingAdapter("readViewHelper")
    public static void setReadViewHelper(ReadView view, ReadView.ReadViewHelper helper) {
        view.setHelper(helper);
    }

    /** Tells the read view where the reader was opened from. */
    @BindingAdapter("readerFromType")
    public static void setReaderFromType(ReadView view, int type) {
        view.setFromType(type);
    }

    /** The banner slot's background, a colour value. */
    @BindingAdapter("bannerBgColor")
    public static void setBannerBgColor(DrawBgFrameLayout view, int color) {
        view.setBackgroundColor(color);
    }

    @BindingAdapter("bannerParentVisible")
    public static void setBannerParentVisible(DrawBgFrameLayout view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("adBannerListener")
    public static void setAdBannerListener(AdBannerView view, AdBannerView.AdBannerViewListener listener) {
        view.setListener(listener);
    }

    /** Resumes (true) or pauses the banner's refresh timer. */
    @BindingAdapter("resumeRefreshTimer")
    public static void setResumeRefreshTimer(AdBannerView view, boolean resume) {
        view.updateTimerState(resume);
    }

    /** The pull-to-bookmark hint's state (PullMarkView.STATE_*). */
    @BindingAdapter("pullMarkState")
    public static void setPullMarkState(PullMarkView view, int state) {
        view.setState(state);
    }

    /** How far the page is pulled down, which the hint follows. */
    @BindingAdapter("pullMarkTranslationY")
    public static void setPullMarkTranslationY(PullMarkView view, float translationY) {
        view.setTranslationY(translationY);
    }

    @BindingAdapter("rightMenuBgIndex")
    public static void setRightMenuBgIndex(ReaderRightMenuView view, int bgIndex) {
        view.setBgIndex(bgIndex);
    }

    @BindingAdapter("supportAudio")
    public static void setSupportAudio(ReaderRightMenuView view, boolean supportAudio) {
        view.setSupportAudio(supportAudio);
    }

    @BindingAdapter("bookDetail")
    public static void setBookDetail(ReaderRightMenuView view, BookDetailEntity bookDetail) {
        view.setBookDetail(bookDetail);
    }

    @BindingAdapter("rightMenuListener")
    public static void setRightMenuListener(ReaderRightMenuView view, ReaderRightMenuView.ReaderRightMenuListener listener) {
        view.setListener(listener);
    }

    /** The switch's track drawable; 0 keeps the default track. */
    @BindingAdapter("switchTrack")
    public static void setSwitchTrack(SwitchCompat view, int trackRes) {
        if (trackRes != 0) {
            view.setTrackResource(trackRes);
        }
    }

    /** The reading screen listens to the insert ad, chapter-end banner and chapter-end recommendation laid over its pages. */
    @BindingAdapter("adInsertListener")
    public static void setAdInsertListener(ReaderAdView view, ReaderAdView.Listener listener) {
        view.setListener(listener);
    }

    @BindingAdapter("chapterEndAdListener")
    public static void setChapterEndAdListener(ChapterEndAdBannerView view, ChapterEndAdBannerView.Listener listener) {
        view.setListener(listener);
    }

    @BindingAdapter("recommendListener")
    public static void setRecommendListener(ReaderChapterEndRecommendView view, ReaderChapterEndRecommendView.Listener listener) {
        view.setListener(listener);
    }

    /** The book-end page: its scroll view's and star view's listeners, and its recommended list paged by the snap helper and taken back to its first book after a change. */
    @BindingAdapter("lastScrollListener")
    public static void setLastScrollListener(LastPageScrollView view, LastPageScrollView.Listener listener) {
        view.setListener(listener);
    }

    @BindingAdapter("starListener")
    public static void setStarListener(StarScoreView view, StarScoreView.Listener listener) {
        view.setListener(listener);
    }

    @BindingAdapter("snapHelper")
    public static void setSnapHelper(RecyclerView view, GridPagerSnapHelper snapHelper) {
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(view);
        }
    }

    @BindingAdapter("needScrollFirst")
    public static void setNeedScrollFirst(RecyclerView view, boolean needScrollFirst) {
        if (needScrollFirst) {
            view.scrollToPosition(0);
        }
    }
}
