/*
 * A FrameLayout that inflates the reader's book cover page, fills it from a BookDetailEntity, and
 * answers hit tests given raw touch coordinates. Every constructor runs initViews, which caches
 * the child views in public fields. bindBook then writes text, images, tags and theme colours into
 * them and stores the entity that updateActionVisibility reads. Many of the isPointIn* checks
 * return a constant. Only isPointInContentMore, isPointInContentMoreComment, isPointInViewId and
 * getTouchedView test the point against a view's on-screen rectangle, through isPointInView and
 * the shared visibleRect.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.engine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.BackgroundColorBean;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.UnitUtils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.utils.NewReaderBgUtil;

public class BookCoverView extends FrameLayout {

    public TextView authorName;
    public TextView introduceAlign;
    public TextView finishStatus;
    public TextView score;
    public TextView scoreUnit;
    public TextView scorePersonCount;
    public TextView personCount;
    public TextView personCountUnit;
    public TextView personCountTip;
    public TextView textCount;
    public TextView textCountUnit;
    public TextView readButton;
    public TextView coverTitle;
    public TextView hotComment;
    public TextView coverContent;
    public TextView commentContent;
    public TextView coverContentMore;
    public TextView coverContentMoreComment;
    public RelativeLayout commentArea;

    public FrameLayout firstTag;
    public TextView firstTagText;
    public FrameLayout secondTag;
    public TextView secondTagText;
    public FrameLayout thirdTag;
    public TextView thirdTagText;
    public FrameLayout fourthTag;
    public TextView fourthTagText;

    public ImageView coverPic;
    public ImageView commentAvatar;
    public ImageView authorAvatar;
    public TextView addShelfView;
    public TextView audioView;

    /**
     * Null until the first bindBook with a non-null entity. updateActionVisibility reads it, so
     * calling that method before a bind throws.
     */
    public BookDetailEntity bookDetail;
    /**
     * Scratch rectangle that each isPointInView call overwrites. No new Rect is allocated per
     * touch, and its contents only mean something inside that call.
     */
    public final Rect visibleRect = new Rect();

    /**
     * All four constructors end in initViews, so every child-view field is assigned once
     * construction returns.
     */
    public BookCoverView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public BookCoverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BookCoverView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public BookCoverView(
            @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Has an empty body. bindBook calls it after bookDetail is stored and the finish text is set,
     * so code added here can read the entity.
     */
    public final void updateExtraInfo() {
    }

    /**
     * Shows the add-to-shelf button unless is_collect_book is exactly 1. The audio button shows
     * only when audio_book_id is positive and the stored young-mode flag is false; the flag
     * defaults to false when the key is absent.
     */
    public final void updateActionVisibility() {
        addShelfView.setVisibility(bookDetail.getIs_collect_book() == 1 ? GONE : VISIBLE);
        boolean isYoungMode = MMKVUtils.getInstance().getBoolean("mmkv_common_key_young_type", false);
        audioView.setVisibility((bookDetail.getAudio_book_id() > 0 && !isYoungMode) ? VISIBLE : GONE);
    }

    /**
     * A null entity returns at once and leaves the previous book's content on screen.
     * backgroundColorBean and height are not read in this body.
     */
    @SuppressLint("SetTextI18n")
    public void bindBook(BackgroundColorBean backgroundColorBean, BookDetailEntity bookDetail, int height) {
        if (bookDetail == null) {
            return;
        }
        this.bookDetail = bookDetail;
        // parseInt throws on a null or non-numeric finish value. The finish text is then cleared,
        // and a failed young-mode lookup hides the audio button.
        try {
            finishStatus.setText(bookDetail.getFinish() == 1 ? "已完结" : "连载中");
        } catch (Throwable tr) {
            finishStatus.setText("");
        }
        updateExtraInfo();
        try {
            updateActionVisibility();
        } catch (Throwable tr) {
            audioView.setVisibility(GONE);
        }

        coverTitle.setText(bookDetail.getName());
        String bookDesc = bookDetail.getDescription();
        coverContent.setText(bookDesc);
        try {
            // Measures the description with coverContent's own paint at the screen width minus
            // 34dp and the view's horizontal padding. This width is meant to match the lines the
            // TextView will draw.
            StaticLayout staticLayout = new StaticLayout(bookDesc, coverContent.getPaint(), ScreenUtils.getRealWidth() - ScreenUtils.dp2px(34) - coverContent.getPaddingLeft() - coverContent.getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
            if (staticLayout.getLineCount() >= 3) {
                try {
                    int secondLineEnd = staticLayout.getLineEnd(1);
                    int thirdLineEnd = staticLayout.getLineEnd(2);
                    // Cuts only when the third line holds at least 15 more characters than the
                    // first two. For example, line ends at 40 and 80 give cutIndex min(55, 77) =
                    // 55, so 55 characters plus "..." are shown. Ends at 40 and 56 give min(55,
                    // 53) = 53. Ends at 40 and 50 keep the full text.
                    if (thirdLineEnd > secondLineEnd && thirdLineEnd - secondLineEnd >= 15) {
                        int cutIndex = Math.min(staticLayout.getLineEnd(1) + 15, staticLayout.getLineEnd(2) - 3);
                        String shortDesc = bookDesc.substring(0, cutIndex) + "...";
                        coverContent.setText(shortDesc);
                    }
                } catch (Exception e) {

                }
                // The "more" label shows whenever the text takes three or more lines. That holds
                // even when no cut was made or the substring step failed.
                coverContentMore.setVisibility(VISIBLE);
            } else {
                coverContentMore.setVisibility(GONE);
            }
        } catch (Throwable tr) {
        }

        authorName.setText(bookDetail.getAuthor_name());
        score.setText(String.valueOf(bookDetail.getGrade()));
        scorePersonCount.setText(bookDetail.getMark_count() + "人评分");
        // Counts of 10000 and up are shown in units of ten thousand under the "万人" label. For
        // example, 123456 becomes 12.3456, which UnitUtils formats to one decimal place. The "*
        // 1f" makes the division floating-point, so the fraction is not truncated away.
        if (bookDetail.getRead_count() >= 10000) {
            double readCount = bookDetail.getRead_count() * 1f / 10000;
            personCount.setText(UnitUtils.formatDecimalOnePlace(readCount));
            personCountUnit.setText("万人");
        } else {
            personCount.setText(String.valueOf(bookDetail.getRead_count()));
            personCountUnit.setText("");
        }

        // Word counts follow the same 10000 threshold but are formatted as an integer with "万字".
        // For example, 25000 passes 2.5 to formatAsInteger. Smaller counts show as-is with "字".
        if (bookDetail.getWord_count() >= 10000) {
            double wordCount = bookDetail.getWord_count() * 1f / 10000;
            textCount.setText(UnitUtils.formatAsInteger(wordCount));
            textCountUnit.setText("万字");
        } else {
            textCount.setText(String.valueOf(bookDetail.getWord_count()));
            textCountUnit.setText("字");
        }

        //本地封面
        Bitmap bitmap = null;
        // Images are decoded synchronously from local paths on the calling thread. An empty path
        // or a failed decode falls back to a bundled drawable.
        if (!TextUtils.isEmpty(bookDetail.getLocalCoverPath())) {
            bitmap = BitmapFactory.decodeFile(bookDetail.getLocalCoverPath());
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            coverPic.setImageBitmap(bitmap);
        } else {
            coverPic.setImageResource(R.mipmap.default_book_cover);
        }

        Bitmap authorBitmap = null;
        if (!TextUtils.isEmpty(bookDetail.getLocalAuthorPath())) {
            authorBitmap = BitmapFactory.decodeFile(bookDetail.getLocalAuthorPath());
        }
        if (authorBitmap != null && !authorBitmap.isRecycled()) {
            authorAvatar.setImageBitmap(authorBitmap);
        } else {
            // The author avatar falls back to the same default book-cover image, not to the avatar
            // placeholder used for commenters.
            authorAvatar.setImageResource(R.mipmap.default_book_cover);
        }

        // INVISIBLE keeps the comment area's space in the layout, unlike GONE. When the list is
        // non-empty, only its first comment is shown.
        commentArea.setVisibility(INVISIBLE);
        if (CollectionUtils.isNotEmpty(bookDetail.getFilterCommentList())){
            commentArea.setVisibility(VISIBLE);
            commentContent.setText(bookDetail.getFilterCommentList().get(0).getContent());
            Bitmap senderBitmap = null;
            if (!TextUtils.isEmpty(bookDetail.getLocalSenderPath())) {
                senderBitmap = BitmapFactory.decodeFile(bookDetail.getLocalSenderPath());
            }
            if (senderBitmap != null && !senderBitmap.isRecycled()) {
                commentAvatar.setImageBitmap(senderBitmap);
            } else {
                commentAvatar.setImageResource(R.mipmap.common_icon_default_avatar);
            }
        } else {
            commentArea.setVisibility(INVISIBLE);
        }

        // All four tag slots are hidden first, so tags from a previously bound book don't stay
        // visible. The loop then fills at most the first four tags and ignores the rest.
        firstTag.setVisibility(GONE);
        secondTag.setVisibility(GONE);
        thirdTag.setVisibility(GONE);
        fourthTag.setVisibility(GONE);
        if (bookDetail.getTags() != null && !bookDetail.getTags().isEmpty()) {
            for (int i = 0; i < bookDetail.getTags().size(); i++) {
                if (i < 4) {
                    if (i == 0) {
                        firstTag.setVisibility(VISIBLE);
                        firstTagText.setText(bookDetail.getTags().get(i).getTagName());
                    } else if (i == 1) {
                        secondTag.setVisibility(VISIBLE);
                        secondTagText.setText(bookDetail.getTags().get(i).getTagName());
                    } else if (i == 2) {
                        thirdTag.setVisibility(VISIBLE);
                        thirdTagText.setText(bookDetail.getTags().get(i).getTagName());
                    } else if (i == 3) {
                        fourthTag.setVisibility(VISIBLE);
                        fourthTagText.setText(bookDetail.getTags().get(i).getTagName());
                    }
                }
            }
        }

        // Colours are read from NewReaderBgUtil on every bind. A change of reader background
        // therefore appears only after bindBook runs again. Titles and figures use the primary
        // colour; author, tags, description, comment text and the read button use the secondary
        // one.
        coverTitle.setTextColor(ContextCompat.getColor(getContext(), NewReaderBgUtil.getInstance().getPrimaryTextColorRes()));
        authorName.setTextColor(ContextCompat.getColor(getContext(), NewReaderBgUtil.getInstance().getSecondaryTextColorRes()));
        score.setTextColor(ContextCompat.getColor(getContext(), NewReaderBgUtil.getInstance().getPrimaryTextColorRes()));
        scoreUnit.setTextColor(ContextCompat.getColor(getContext(), NewReaderBgUtil.getInstance().getPrimaryTextColorRes()));
        scorePersonCount.setTextColor(ContextCompat.getColor(getContext(), NewReaderBgUtil.getInstance().getPrimaryTextColorRes()));
        personCount.setTextColor(ContextCompat.getColor(getContext(), NewReaderBgUtil.getInstance().getPrimaryTextColorRes()));
        personCountUnit.setTextColor(ContextCompat.getColor(getContext(), NewReaderBgUtil.getInstance().getPrimaryTextColorRes()));
        personCountTip.setTextColor(ContextCompat.getColor(getContext(), NewReaderBgUtil.getInstance().getPrimaryTextColorRes()));
        textCount.setTextColor(ContextCompat.getColor(getContext(), NewReaderBgUtil.getInstance().getPrimaryTextColorRes()));
        textCountUnit.setTextColor(ContextCompat.getColor(getContext(), NewReaderBgUtil.getInstance().getPrimaryTextColorRes()));
        finishStatus.setTextColor(ContextCompat.getColor(getContext(), NewReaderBgUtil.getInstance().getPrimaryTextColorRes()));
        introduceAlign.setTextColor(ContextCompat.getColor(getContext(), NewReaderBgUtil.getInstance().getPrimaryTextColorRes()));
        firstTagText.setTextColor(ContextCompat.getColor(getContext(), NewReaderBgUtil.getInstance().getSecondaryTextColorRes()));
        secondTagText.setTextColor(ContextCompat.getColor(getContext(), NewReaderBgUtil.getInstance().getSecondaryTextColorRes()));
        thirdTagText.setTextColor(ContextCompat.getColor(getContext(), NewReaderBgUtil.getInstance().getSecondaryTextColorRes()));
        fourthTagText.setTextColor(ContextCompat.getColor(getContext(), NewReaderBgUtil.getInstance().getSecondaryTextColorRes()));
        coverContent.setTextColor(ContextCompat.getColor(getContext(), NewReaderBgUtil.getInstance().getSecondaryTextColorRes()));
        hotComment.setTextColor(ContextCompat.getColor(getContext(), NewReaderBgUtil.getInstance().getPrimaryTextColorRes()));
        commentContent.setTextColor(ContextCompat.getColor(getContext(), NewReaderBgUtil.getInstance().getSecondaryTextColorRes()));
        readButton.setTextColor(ContextCompat.getColor(getContext(), NewReaderBgUtil.getInstance().getSecondaryTextColorRes()));
        // The arrow is looked up by id on each bind and tinted through its background tint with
        // the secondary colour.
        findViewById(R.id.iv_read_left_arrow).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), NewReaderBgUtil.getInstance().getSecondaryTextColorRes())));
    }

    /**
     * color is a colour resource id resolved against the application context, not an ARGB value. A
     * non-positive id or any exception returns null. Otherwise the result is a filled,
     * anti-aliased rectangle with 5dp radii on all four corners.
     */
    public ShapeDrawable createTagBackground(int color) {
        try {
            if (color > 0) {
                ShapeDrawable shapeDrawable = new ShapeDrawable();
                float[] outerRadii = new float[]{ScreenUtils.dp2px(5), ScreenUtils.dp2px(5), ScreenUtils.dp2px(5), ScreenUtils.dp2px(5), ScreenUtils.dp2px(5), ScreenUtils.dp2px(5), ScreenUtils.dp2px(5), ScreenUtils.dp2px(5)};
                RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
                shapeDrawable.setShape(roundRectShape);
                shapeDrawable.getPaint().setColor(ContextCompat.getColor(ReaderApplication.getInstance(), color));
                shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
                shapeDrawable.getPaint().setAntiAlias(true);
                return shapeDrawable;
            } else {
                return null;
            }
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Must run before bindBook or any hit test. Every public view field is assigned here from the
     * inflated reader_cover_view layout, which is attached directly to this view.
     */
    public final void initViews(Context context) {
        inflate(context, R.layout.reader_cover_view, this);
        coverTitle = findViewById(R.id.cover_title);
        introduceAlign = findViewById(R.id.introduce_align);
        hotComment = findViewById(R.id.hot_comment);
        coverPic = findViewById(R.id.reader_detail_cover_pic);
        coverContent = findViewById(R.id.cover_content);
        commentContent = findViewById(R.id.iv_comment_content);
        coverContentMore = findViewById(R.id.cover_content_more);
        coverContentMoreComment = findViewById(R.id.cover_content_more_comment);
        commentArea = findViewById(R.id.comment_area);
        commentAvatar = findViewById(R.id.iv_comment_avatar);
        score = findViewById(R.id.cover_score);
        scoreUnit = findViewById(R.id.cover_score_unit);
        scorePersonCount = findViewById(R.id.score_person_count);
        personCount = findViewById(R.id.cover_person_count);
        personCountUnit = findViewById(R.id.cover_person_count_unit);
        personCountTip = findViewById(R.id.cover_person_count_tip);
        textCount = findViewById(R.id.cover_text_count);
        textCountUnit = findViewById(R.id.cover_text_count_unit);
        readButton = findViewById(R.id.tv_read);
        firstTag = findViewById(R.id.first_tag);
        firstTagText = findViewById(R.id.first_tag_text);
        secondTag = findViewById(R.id.second_tag);
        secondTagText = findViewById(R.id.second_tag_text);
        thirdTag = findViewById(R.id.third_tag);
        thirdTagText = findViewById(R.id.third_tag_text);
        fourthTag = findViewById(R.id.fourth_tag);
        fourthTagText = findViewById(R.id.fourth_tag_text);
        finishStatus = findViewById(R.id.finish_status);
        authorName = findViewById(R.id.cover_author_name);
        authorAvatar = findViewById(R.id.iv_author_avatar);
        addShelfView = findViewById(R.id.tv_reader_cover_add_shelf);
        audioView = findViewById(R.id.tv_audio);
    }

    /**
     * Both anchor getters return -1 whatever the layout.
     */
    public int getClickIntraMoreCommentArcherX() {
        return -1;
    }

    public int getClickIntraMoreCommentArcherY() {
        return -1;
    }

    /**
     * This check and the other isPointIn* methods that return false ignore the point entirely.
     * Only the content-more checks, isPointInViewId and getTouchedView consult view geometry.
     */
    public boolean isPointInCommentArea(float rawX, float rawY) {
        return false;
    }
    public boolean isPointInFirstTag(float rawX, float rawY) {
        return false;
    }

    public boolean isPointInSecondTag(float rawX, float rawY) {
        return false;
    }

    public boolean isPointInThirdTag(float rawX, float rawY) {
        return false;
    }

    public boolean isPointInFourthTag(float rawX, float rawY) {
        return false;
    }

    public boolean isPointInCoverPic(float rawX, float rawY) {
        return false;
    }

    public boolean isPointInAddShelf(float rawX, float rawY) {
        return false;
    }

    /**
     * False whenever the "more" label is not VISIBLE, as after bindBook finds a description
     * shorter than three lines.
     */
    public boolean isPointInContentMore(float rawX, float rawY) {
        return isPointInView(coverContentMore, rawX, rawY);
    }

    public boolean isPointInContentMoreComment(float rawX, float rawY) {
        return isPointInView(coverContentMoreComment, rawX, rawY);
    }

    public boolean isPointInAuthorAvatar(float rawX, float rawY) {
        return false;
    }

    public boolean isPointInCommentAvatar(float rawX, float rawY) {
        return false;
    }

    /**
     * viewId must name a view inside this hierarchy, because isPointInView dereferences the result
     * of findViewById.
     */
    public final boolean isPointInViewId(int viewId, float rawX, float rawY) {
        return isPointInView(findViewById(viewId), rawX, rawY);
    }

    /**
     * Views that are INVISIBLE or GONE never match. Otherwise the point is compared with the
     * visible part of the view as reported by getGlobalVisibleRect. Fractions are dropped by the
     * int casts, so 120.9 is tested as 120.
     */
    public final boolean isPointInView(View view, float rawX, float rawY) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        view.getGlobalVisibleRect(visibleRect);
        return visibleRect.contains((int) rawX, (int) rawY);
    }

    /**
     * Add-shelf is tested before audio, so a point inside both returns addShelfView. A miss on
     * both returns null.
     */
    public Object getTouchedView(float rawX, float rawY) {
        if (isPointInView(addShelfView, rawX, rawY)) {
            return addShelfView;
        } else if (isPointInView(audioView, rawX, rawY)) {
            return audioView;
        }
        return null;
    }
}
