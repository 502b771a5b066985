/*
 * Typed access to reader_activity_audio_reader_new. The static inflate and bind methods pass this
 * layout's id to the data binding runtime, which builds the concrete subclass and hands all 61
 * found views to the protected constructor. The views sit in public final fields that callers use
 * directly. The one variable, vm, is set through the abstract setVm and read back by getVm from
 * the protected states field.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.domain.states.AudioReaderActivityStates;

/**
 * Binding of reader_activity_audio_reader_new (generated form): the audio reader's header (cover or
 * scrolling text, the free-time bar, the player's controls and its timer, speed, download, shelf
 * and voice choices) over the "you may like" list; variable vm, the page's states.
 */
public abstract class ReaderActivityAudioReaderNewBinding extends ViewDataBinding {
    /**
     * Typed as the module's AudioCountDownView, so its own methods can be called without a cast.
     */
    @NonNull
    public final com.zennora.reader.jinshu.module_reader.view.AudioCountDownView advAudio;

    /**
     * QMUIRadiusImageView from lib_common. audioCover shares this type, so swapping the two in a
     * constructor call would still compile.
     */
    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView ivCoverFolded;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView audioReaderToolbarBtn;

    /**
     * Seven ConstraintLayouts run from here to clVoiceType, and headAudioFrameBtnCenter,
     * viewLrcFolded and viewLrc are three more. Because they share a type, only their position in
     * the constructor call decides which view lands in which field.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAiShare;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBackground;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHeader;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLrc;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCover;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headAudioTop;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clVoiceType;

    /**
     * Its own lib_common type, CommonStatusBar, rather than a platform view.
     */
    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.CommonStatusBar commonStatusBar;

    /**
     * The only CoordinatorLayout in the binding, though its name begins like the header fields.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout headAudioLayout;

    /**
     * Typed LinearLayout, unlike the ConstraintLayout fields that share its cl prefix, so
     * ConstraintLayout-specific calls are not available on it.
     */
    @NonNull
    public final android.widget.LinearLayout clLrcArea;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headAudioFrameBtnCenter;

    @NonNull
    public final android.widget.LinearLayout headAudioMiddle;

    /**
     * ExcludeFontPaddingTextView from module_reader.view, as are headAudioReaderBookSpeed,
     * headAudioReaderTimingContent, tvAuthorFolded and tvBookTitleFolded. tvAuidoAiTitle,
     * tvGuessLikeTitle, tvAuthor, tvBookTitle and tvVoiceTitle use the class of the same simple
     * name from lib_ui.ui.view, so the two groups are different types.
     */
    @NonNull
    public final com.zennora.reader.jinshu.module_reader.view.ExcludeFontPaddingTextView headAudioReaderAddBookshelf;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView headAudioReaderAddBookshelfIcon;

    /**
     * Three fields carry the AddBookshelf name: a text view, an icon and this LinearLayout.
     */
    @NonNull
    public final android.widget.LinearLayout headAudioReaderAddBookshelfLl;

    @NonNull
    public final android.widget.LinearLayout headAudioReaderBookAudioAdd;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView headAudioReaderBookBackoff;

    /**
     * A LinearLayout, so despite its name it has no setText.
     */
    @NonNull
    public final android.widget.LinearLayout headAudioReaderBookChapterName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView headAudioReaderBookForward;

    /**
     * Typed as the module's IndicatorSeekBar; which seek bar methods it has depends on that class.
     */
    @NonNull
    public final com.zennora.reader.jinshu.module_reader.view.IndicatorSeekBar headAudioReaderBookSeekBar;

    @NonNull
    public final android.widget.LinearLayout headAudioReaderBookSeekBarLl;

    /**
     * Text view paired by name with headAudioReaderBookSpeedLl below. The timing content and
     * bookshelf fields follow the same text-plus-Ll naming.
     */
    @NonNull
    public final com.zennora.reader.jinshu.module_reader.view.ExcludeFontPaddingTextView headAudioReaderBookSpeed;

    @NonNull
    public final android.widget.LinearLayout headAudioReaderBookSpeedLl;

    /**
     * Next, previous and start-pause are AppCompatImageViews, like the backoff and forward fields.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView headAudioReaderNext;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView headAudioReaderPrevious;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView headAudioReaderStartPause;

    @NonNull
    public final com.zennora.reader.jinshu.module_reader.view.ExcludeFontPaddingTextView headAudioReaderTimingContent;

    @NonNull
    public final android.widget.LinearLayout headAudioReaderTimingContentLl;

    /**
     * ivFolder, ivShare and ivVoiceBanner are plain ImageViews, while ivRaarnTip between them is
     * an AppCompatImageView.
     */
    @NonNull
    public final android.widget.ImageView ivFolder;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivRaarnTip;

    @NonNull
    public final android.widget.ImageView ivShare;

    @NonNull
    public final android.widget.ImageView ivVoiceBanner;

    @NonNull
    public final android.widget.LinearLayout llAudioDownload;

    @NonNull
    public final android.widget.LinearLayout llAudioOrigin;

    @NonNull
    public final android.widget.LinearLayout llFreeTime;

    /**
     * CstAppbarLayout from lib_common, the binding's only app bar type.
     */
    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.CstAppbarLayout mainAppBar;

    /**
     * A ProgressBar whose state nothing in this class changes.
     */
    @NonNull
    public final android.widget.ProgressBar pbLoading;

    /**
     * rvLrcFolded, rvLrc and rvGuessLike are all RecyclerViews. This class sets no adapter or
     * layout manager on any of them, leaving that to code using the binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLrcFolded;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLrc;

    /**
     * Typed as the module's TTSTopRenderAdView, so its own methods are reachable without a cast.
     */
    @NonNull
    public final com.zennora.reader.jinshu.module_reader.view.TTSTopRenderAdView ttsTopAdView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGuessLike;

    /**
     * The only SmartRefreshLayout in the binding, from the scwang refresh library.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlGuessLike;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvAuidoAiTitle;

    /**
     * tvAuthorFolded and tvBookTitleFolded pair by name with tvAuthor and tvBookTitle below, but
     * use the module_reader text view type, not the lib_ui one.
     */
    @NonNull
    public final com.zennora.reader.jinshu.module_reader.view.ExcludeFontPaddingTextView tvAuthorFolded;

    @NonNull
    public final com.zennora.reader.jinshu.module_reader.view.ExcludeFontPaddingTextView tvBookTitleFolded;

    /**
     * A plain TextView, unlike tvVoiceTitle, which is the lib_ui ExcludeFontPaddingTextView.
     */
    @NonNull
    public final android.widget.TextView tvVoiceName;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvGuessLikeTitle;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvAuthor;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvBookTitle;

    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView audioCover;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvVoiceTitle;

    /**
     * viewGradientTopFolded through viewGradientBottom, and viewDivider, are typed only as View,
     * so only View methods apply without a cast.
     */
    @NonNull
    public final android.view.View viewGradientTopFolded;

    @NonNull
    public final android.view.View viewGradientBottomFolded;

    @NonNull
    public final android.view.View viewGradientTop;

    @NonNull
    public final android.view.View viewGradientBottom;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewLrcFolded;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewLrc;

    @NonNull
    public final android.view.View viewDivider;

    @Bindable
    protected AudioReaderActivityStates states;

    /**
     * Stores each view as given, in field order. Many parameters share a type, so a subclass that
     * swaps two of them still compiles but wires the fields wrongly. _localFieldCount goes
     * unchanged to ViewDataBinding.
     */
    protected ReaderActivityAudioReaderNewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zennora.reader.jinshu.module_reader.view.AudioCountDownView advAudio, com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView ivCoverFolded, androidx.appcompat.widget.AppCompatImageView audioReaderToolbarBtn, androidx.constraintlayout.widget.ConstraintLayout clAiShare, androidx.constraintlayout.widget.ConstraintLayout clBackground, androidx.constraintlayout.widget.ConstraintLayout clHeader, androidx.constraintlayout.widget.ConstraintLayout clLrc, androidx.constraintlayout.widget.ConstraintLayout clCover, androidx.constraintlayout.widget.ConstraintLayout headAudioTop, androidx.constraintlayout.widget.ConstraintLayout clVoiceType, com.zennora.reader.jinshu.lib_common.view.CommonStatusBar commonStatusBar, androidx.coordinatorlayout.widget.CoordinatorLayout headAudioLayout, android.widget.LinearLayout clLrcArea, androidx.constraintlayout.widget.ConstraintLayout headAudioFrameBtnCenter, android.widget.LinearLayout headAudioMiddle, com.zennora.reader.jinshu.module_reader.view.ExcludeFontPaddingTextView headAudioReaderAddBookshelf, androidx.appcompat.widget.AppCompatImageView headAudioReaderAddBookshelfIcon, android.widget.LinearLayout headAudioReaderAddBookshelfLl, android.widget.LinearLayout headAudioReaderBookAudioAdd, androidx.appcompat.widget.AppCompatImageView headAudioReaderBookBackoff, android.widget.LinearLayout headAudioReaderBookChapterName, androidx.appcompat.widget.AppCompatImageView headAudioReaderBookForward, com.zennora.reader.jinshu.module_reader.view.IndicatorSeekBar headAudioReaderBookSeekBar, android.widget.LinearLayout headAudioReaderBookSeekBarLl, com.zennora.reader.jinshu.module_reader.view.ExcludeFontPaddingTextView headAudioReaderBookSpeed, android.widget.LinearLayout headAudioReaderBookSpeedLl, androidx.appcompat.widget.AppCompatImageView headAudioReaderNext, androidx.appcompat.widget.AppCompatImageView headAudioReaderPrevious, androidx.appcompat.widget.AppCompatImageView headAudioReaderStartPause, com.zennora.reader.jinshu.module_reader.view.ExcludeFontPaddingTextView headAudioReaderTimingContent, android.widget.LinearLayout headAudioReaderTimingContentLl, android.widget.ImageView ivFolder, androidx.appcompat.widget.AppCompatImageView ivRaarnTip, android.widget.ImageView ivShare, android.widget.ImageView ivVoiceBanner, android.widget.LinearLayout llAudioDownload, android.widget.LinearLayout llAudioOrigin, android.widget.LinearLayout llFreeTime, com.zennora.reader.jinshu.lib_common.view.CstAppbarLayout mainAppBar, android.widget.ProgressBar pbLoading, androidx.recyclerview.widget.RecyclerView rvLrcFolded, androidx.recyclerview.widget.RecyclerView rvLrc, com.zennora.reader.jinshu.module_reader.view.TTSTopRenderAdView ttsTopAdView, androidx.recyclerview.widget.RecyclerView rvGuessLike, com.scwang.smart.refresh.layout.SmartRefreshLayout srlGuessLike, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvAuidoAiTitle, com.zennora.reader.jinshu.module_reader.view.ExcludeFontPaddingTextView tvAuthorFolded, com.zennora.reader.jinshu.module_reader.view.ExcludeFontPaddingTextView tvBookTitleFolded, android.widget.TextView tvVoiceName, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvGuessLikeTitle, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvAuthor, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvBookTitle, com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView audioCover, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvVoiceTitle, android.view.View viewGradientTopFolded, android.view.View viewGradientBottomFolded, android.view.View viewGradientTop, android.view.View viewGradientBottom, androidx.constraintlayout.widget.ConstraintLayout viewLrcFolded, androidx.constraintlayout.widget.ConstraintLayout viewLrc, android.view.View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        // The assignments below follow the parameter order. None checks for null, so the @NonNull
        // promise rests on the caller.
        this.advAudio = advAudio;
        this.ivCoverFolded = ivCoverFolded;
        this.audioReaderToolbarBtn = audioReaderToolbarBtn;
        this.clAiShare = clAiShare;
        this.clBackground = clBackground;
        this.clHeader = clHeader;
        this.clLrc = clLrc;
        this.clCover = clCover;
        this.headAudioTop = headAudioTop;
        this.clVoiceType = clVoiceType;
        this.commonStatusBar = commonStatusBar;
        this.headAudioLayout = headAudioLayout;
        this.clLrcArea = clLrcArea;
        this.headAudioFrameBtnCenter = headAudioFrameBtnCenter;
        this.headAudioMiddle = headAudioMiddle;
        this.headAudioReaderAddBookshelf = headAudioReaderAddBookshelf;
        this.headAudioReaderAddBookshelfIcon = headAudioReaderAddBookshelfIcon;
        this.headAudioReaderAddBookshelfLl = headAudioReaderAddBookshelfLl;
        this.headAudioReaderBookAudioAdd = headAudioReaderBookAudioAdd;
        this.headAudioReaderBookBackoff = headAudioReaderBookBackoff;
        this.headAudioReaderBookChapterName = headAudioReaderBookChapterName;
        this.headAudioReaderBookForward = headAudioReaderBookForward;
        this.headAudioReaderBookSeekBar = headAudioReaderBookSeekBar;
        this.headAudioReaderBookSeekBarLl = headAudioReaderBookSeekBarLl;
        this.headAudioReaderBookSpeed = headAudioReaderBookSpeed;
        this.headAudioReaderBookSpeedLl = headAudioReaderBookSpeedLl;
        this.headAudioReaderNext = headAudioReaderNext;
        this.headAudioReaderPrevious = headAudioReaderPrevious;
        this.headAudioReaderStartPause = headAudioReaderStartPause;
        this.headAudioReaderTimingContent = headAudioReaderTimingContent;
        this.headAudioReaderTimingContentLl = headAudioReaderTimingContentLl;
        this.ivFolder = ivFolder;
        this.ivRaarnTip = ivRaarnTip;
        this.ivShare = ivShare;
        this.ivVoiceBanner = ivVoiceBanner;
        this.llAudioDownload = llAudioDownload;
        this.llAudioOrigin = llAudioOrigin;
        this.llFreeTime = llFreeTime;
        this.mainAppBar = mainAppBar;
        this.pbLoading = pbLoading;
        this.rvLrcFolded = rvLrcFolded;
        this.rvLrc = rvLrc;
        this.ttsTopAdView = ttsTopAdView;
        this.rvGuessLike = rvGuessLike;
        this.srlGuessLike = srlGuessLike;
        this.tvAuidoAiTitle = tvAuidoAiTitle;
        this.tvAuthorFolded = tvAuthorFolded;
        this.tvBookTitleFolded = tvBookTitleFolded;
        this.tvVoiceName = tvVoiceName;
        this.tvGuessLikeTitle = tvGuessLikeTitle;
        this.tvAuthor = tvAuthor;
        this.tvBookTitle = tvBookTitle;
        this.audioCover = audioCover;
        this.tvVoiceTitle = tvVoiceTitle;
        this.viewGradientTopFolded = viewGradientTopFolded;
        this.viewGradientBottomFolded = viewGradientBottomFolded;
        this.viewGradientTop = viewGradientTop;
        this.viewGradientBottom = viewGradientBottom;
        this.viewLrcFolded = viewLrcFolded;
        this.viewLrc = viewLrc;
        this.viewDivider = viewDivider;
    }

    /**
     * Abstract, so how vm is stored and what rebinding follows are up to the concrete subclass.
     */
    public abstract void setVm(@Nullable AudioReaderActivityStates vm);

    @Nullable
    public AudioReaderActivityStates getVm() {
        // Returns states as it stands; it is null while nothing has assigned it.
        return states;
    }

    @NonNull
    public static ReaderActivityAudioReaderNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the component registered through DataBindingUtil.setDefaultComponent,
        // which is null if none was.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderActivityAudioReaderNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by id into root, attaching only when attachToRoot is
        // true, and returns the binding the runtime made for it.
        return ViewDataBinding.<ReaderActivityAudioReaderNewBinding>inflateInternal(inflater, R.layout.reader_activity_audio_reader_new, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderActivityAudioReaderNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is returned detached and without parent layout params.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderActivityAudioReaderNewBinding bind(@NonNull View view) {
        // view must be this layout's root. The runtime picks the binding by layout id, and the
        // cast relies on that.
        return (ReaderActivityAudioReaderNewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_activity_audio_reader_new);
    }
}
