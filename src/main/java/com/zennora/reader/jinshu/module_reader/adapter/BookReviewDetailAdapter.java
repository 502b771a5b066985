/*
 * Binds a RecyclerView list that mixes four row kinds, picked per item from the bean's
 * getItemType: a top-level comment (type 5), a child reply (type 7), and two kinds (6 and 4) whose
 * binds set nothing. Rows of types 5 and 7 fill avatar, nickname, content, time and city, and
 * capped like and reply counts. They also hand like taps and reply-area clicks to the caller's
 * Listener. Like taps pass through a timing gate held in adapter-wide fields, so taps on different
 * rows share and reset that state. Partial rebinds with a CommentNIChangeBean payload refresh only
 * the like view.
 */
package com.zennora.reader.jinshu.module_reader.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemAdapter;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.utils.DecoratorHelper;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.interfaces.OnFingerDowningListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.interfaces.OnLikeAnimationListener;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.data.bean.BookChapterBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommendChildrenBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommentItemBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookReviewListBean;
import com.zennora.reader.jinshu.module_reader.data.bean.CommentNIChangeBean;
import com.zennora.reader.jinshu.module_reader.data.bean.SectionBean;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderItemDetailMainBinding;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderItemDetailVhBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Each item's getItemObj must match its row type: a BookCommentItemBean for type 5 and a
 * BookCommendChildrenBean for type 7. Otherwise the bind returns early and leaves the recycled
 * view's old content in place.
 */
public class BookReviewDetailAdapter extends BaseMultiItemAdapter<BookReviewListBean> {
    /**
     * One shared formatter, using the device's default locale, for every row's date text.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Mutable tap window in milliseconds. A tap on a not-yet-liked item sets it to 600 and a tap
     * on a liked one sets it to 200, so the next tap's window depends on the state seen at the
     * last accepted tap.
     */
    private int likeIntervalMs = 600;
    /**
     * Time of the previous like tap. Zero means no previous tap on the current row and forces the
     * next tap through to the listener.
     */
    private long lastLikeTapTime = 0L;
    private final Listener listener;
    /**
     * Fixed at construction; when false, the book/chapter block is hidden on every main comment
     * row.
     */
    private final boolean showBookDetail;
    private final OnLikeAnimationListener likeAnimationListener;
    /**
     * Adapter position of the row last tapped on its like view, starting at -1 so the first tap on
     * any row counts as a new row.
     */
    private int likeClickIndex = -1;
    

    /**
     * listener and likeAnimationListener may be null, and every use checks for that. Item types
     * are registered here, and onItemViewType at the end routes each position to one of them.
     */
    public BookReviewDetailAdapter (@NonNull List<BookReviewListBean> data, boolean showBookDetail, Listener listener, OnLikeAnimationListener likeAnimationListener) {
        super(data);
        this.listener = listener;
        this.showBookDetail = showBookDetail;
        this.likeAnimationListener = likeAnimationListener;
        this.addItemType(5, BRDItemMainVH.class,  new OnMultiItemAdapterListener<BookReviewListBean, BRDItemMainVH>() {
            @NonNull
            @Override
            public BRDItemMainVH onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                return new BRDItemMainVH(viewGroup);
            }

            @Override
            public void onBind(@NonNull final BRDItemMainVH brdItemMainVH, int position, @Nullable final BookReviewListBean bookReviewListBean) {
                // A null bean, or one whose payload is not a top-level comment, is skipped without
                // touching the holder.
                if (bookReviewListBean == null || (!(bookReviewListBean.getItemObj() instanceof BookCommentItemBean))) {
                    return;
                }
                final ReaderItemDetailMainBinding binding = brdItemMainVH.binding;
                final BookCommentItemBean comment = (BookCommentItemBean) bookReviewListBean.getItemObj();
                // Both branches set every author view because holders are recycled. Without the
                // else branch, a comment with no author would show the previous row's avatar,
                // nickname and decorations.
                if (comment.getAuthor() != null) {
                    Glide.with(getContext())
                            .asBitmap()
                            .load(comment.getAuthor().getAvatar())
                            .placeholder(R.mipmap.common_icon_default_avatar)
                            .into(binding.ivAvatar);
                    binding.tvNickname.setText(comment.getAuthor().getNickname());
                    binding.ivDecorationBg.setVisibility(View.VISIBLE);
                    binding.ivDecoration.setVisibility(View.VISIBLE);
                    int resId = DecoratorHelper.instance.getTransparentBackgroundDrawable();
                    binding.ivDecorationBg.setImageResource(resId);
                    resId = DecoratorHelper.instance.getTransparentDrawable();
                    binding.ivDecoration.setImageResource(resId);
                } else {
                    binding.ivAvatar.setImageResource(R.mipmap.common_icon_default_avatar);
                    binding.tvNickname.setText("");
                    binding.ivDecorationBg.setVisibility(View.GONE);
                    binding.ivDecoration.setVisibility(View.GONE);
                }
                // Listeners are re-set on each bind so they capture this row's comment; the author
                // null check is repeated at click time and the tap does nothing without one.
                binding.avatarLayout.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (comment.getAuthor() == null) {
                            return;
                        }
                        JumpPageUtil.openUserHomePage(comment.getAuthor().getId());
                        reportReviewClick();
                    }
                });
                binding.tvNickname.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (comment.getAuthor() == null) {
                            return;
                        }
                        JumpPageUtil.openUserHomePage(comment.getAuthor().getId());
                        reportReviewClick();
                    }
                });
                binding.tvContent.setText(comment.getContent());
                // The date comes from formatCreateTime, and the city is appended only when
                // non-empty. For example, a valid timestamp plus a city gives "date · city", and a
                // missing timestamp plus a city gives " · city".
                String txt = formatCreateTime(comment.getCreate_time());
                if (!TextUtils.isEmpty(comment.getCity())) {
                    txt = txt + " · " + comment.getCity();
                }
                binding.tvTime.setText(txt);
                // Counts above 9999 are shown as "9999+", so 12000 displays as "9999+" and 42 as
                // "42".
                binding.tvReplyCount.setText(comment.getChildren_num() > 9999 ? "9999+" : comment.getChildren_num() + "");
                // Like count is normalized so a liked comment never shows zero. For example,
                // like_num 0 with is_like 1 shows "1", and like_num -3 with is_like 0 shows "0".
                int like_num = comment.getLike_num();
                if (like_num <= 0) {
                    if (comment.getIs_like() == 1) {
                        like_num = 1;
                    } else {
                        like_num = 0;
                    }
                }
                binding.likeView.setLikeState(comment.getIs_like() == 1, like_num > 9999 ? "9999+" : like_num + "");
                BookChapterBean book_chapter = comment.getBook_chapter();
                // The book block needs a chapter object, a positive book id and showBookDetail all
                // at once; otherwise the whole block is hidden.
                if (book_chapter != null && book_chapter.getBook_id() > 0 && showBookDetail) {
                    binding.bookLayout.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .asBitmap()
                            .load(book_chapter.getBook_cover())
                            .placeholder(R.mipmap.default_book_cover)
                            .into(binding.ivBookCover);
                    if (!TextUtils.isEmpty(book_chapter.getBook_name())) {
                        binding.tvBookName.setText(book_chapter.getBook_name());
                    } else {
                        binding.tvBookName.setText("");
                    }
                    SectionBean section =  comment.getSection();
                    // String.trim only strips characters up to U+0020, so the loop below also
                    // removes leading full-width spaces that trim leaves in place.
                    StringBuilder toShowSectionName = new StringBuilder();
                    if (section != null && !TextUtils.isEmpty(section.section.trim())) {
                        toShowSectionName.append(section.section.trim());
                        // Removes leading ASCII and full-width spaces one at a time until another
                        // character is found. A name made only of full-width spaces ends empty and
                        // falls through to the chapter name.
                        while (toShowSectionName.length() > 0) {
                            char first = toShowSectionName.charAt(0);
                            if (first == ' ' ||
                                    first == '　') {
                                toShowSectionName.deleteCharAt(0);
                            } else {
                                break;
                            }
                        }
                    }
                    // The section name takes precedence and shows the section mark. Next comes the
                    // chapter name, which needs a positive chapter id and shows no mark. If
                    // neither is available, the chapter row is hidden.
                    if (toShowSectionName.length() > 0) {
                        binding.tvChapter.setVisibility(View.VISIBLE);
                        binding.tvChapter.setText(toShowSectionName.toString());
                        binding.ivSectionMark.setVisibility(View.VISIBLE);
                        binding.chapterDivider.setVisibility(View.VISIBLE);
                        binding.chapterLayout.setVisibility(View.VISIBLE);
                    } else if (!TextUtils.isEmpty(book_chapter.getChapter_name()) && book_chapter.getChapter_id() > 0) {
                        binding.tvChapter.setVisibility(View.VISIBLE);
                        binding.tvChapter.setText(book_chapter.getChapter_name());
                        binding.ivSectionMark.setVisibility(View.GONE);
                        binding.chapterDivider.setVisibility(View.VISIBLE);
                        binding.chapterLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivSectionMark.setVisibility(View.GONE);
                        binding.chapterDivider.setVisibility(View.GONE);
                        binding.tvChapter.setVisibility(View.GONE);
                        binding.tvChapter.setText("");
                        binding.chapterLayout.setVisibility(View.GONE);
                    }
                } else {
                    binding.bookLayout.setVisibility(View.GONE);
                }
                binding.likeView.setOnFingerDowningListener(new OnFingerDowningListener() {
                    @Override
                    public void onFingerDown(@NonNull View view) {
                        // Tapping a different row than last time clears the timestamp, so the
                        // first tap on a new row always goes to the listener.
                        if (likeClickIndex != brdItemMainVH.getAbsoluteAdapterPosition()) {
                            lastLikeTapTime = 0L;
                        }
                        likeClickIndex = brdItemMainVH.getAbsoluteAdapterPosition();
                        // Taps repeated within the interval only replay the animation on a liked item
                        if (System.currentTimeMillis() - lastLikeTapTime > likeIntervalMs || lastLikeTapTime == 0L) {
                            // Worked case for an unliked item. A tap at 1000 with no prior tap
                            // calls the listener, opens a 600 ms window and animates. A tap at
                            // 1300 falls inside that window, so it only animates, and only if this
                            // bean's is_like now reads 1. The window is measured from each tap, so
                            // steady taps under 600 ms apart never reach the listener again.
                            if (comment.getIs_like() != 1) {
                                if (listener != null) {
                                    listener.onLikeRequested(brdItemMainVH, brdItemMainVH.getAbsoluteAdapterPosition(), bookReviewListBean);
                                }
                                // After a like request from the unliked state, the longer window
                                // absorbs follow-up taps as animation replays.
                                likeIntervalMs = 600;
                                if (likeAnimationListener != null) {
                                    likeAnimationListener.doLikeAnimation(view);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onLikeRequested(brdItemMainVH, brdItemMainVH.getAbsoluteAdapterPosition(), bookReviewListBean);
                                }
                                // From the liked state the request is sent without animation, and
                                // the shorter 200 ms window means the next tap is accepted sooner.
                                likeIntervalMs = 200;
                            }
                        } else {
                            // Inside the window nothing is sent to the listener; a liked item only
                            // replays its animation, and an unliked one ignores the tap.
                            if (lastLikeTapTime != 0L) {
                                if (comment.getIs_like() == 1) {
                                    if (likeAnimationListener != null) {
                                        likeAnimationListener.doLikeAnimation(view);
                                    }
                                }
                            }
                        }
                        // Stamped on every tap, accepted or not, which is what makes the window
                        // slide forward with rapid tapping.
                        lastLikeTapTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onFingerUp(@NonNull View view) {
                    }

                    @Override
                    public void onFingerCancel() {
                    }
                });
                // The position is read at click time, so it reflects moves since this bind.
                binding.replyLayout.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClicked(brdItemMainVH, brdItemMainVH.getAbsoluteAdapterPosition(), bookReviewListBean, binding.replyLayout);
                    }
                });
            }
        });
        // Type 6 rows need no data; onBind leaves the holder as created.
        this.addItemType(6, BRDItemTitleVH.class, new OnMultiItemAdapterListener<BookReviewListBean, BRDItemTitleVH>() {
            @NonNull
            @Override
            public BRDItemTitleVH onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                return new BRDItemTitleVH(viewGroup);
            }

            @Override
            public void onBind(@NonNull BRDItemTitleVH brdItemTitleVH, int position, @Nullable BookReviewListBean bookReviewListBean) {
            }
        });
        // Child reply rows mirror the main row's author, time, count and like handling, adding a
        // quoted-reply block and a clamped reply count.
        this.addItemType(7, BRDItemVH.class, new OnMultiItemAdapterListener<BookReviewListBean, BRDItemVH>() {
            @NonNull
            @Override
            public BRDItemVH onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                return new BRDItemVH(viewGroup);
            }

            @Override
            public void onBind(@NonNull final BRDItemVH brdItemVH, int position, @Nullable final BookReviewListBean bookReviewListBean) {
                // Only BookCommendChildrenBean payloads are bound here; anything else leaves the
                // holder unchanged.
                if (bookReviewListBean == null || (!(bookReviewListBean.getItemObj() instanceof BookCommendChildrenBean))) {
                    return;
                }
                final BookCommendChildrenBean children = (BookCommendChildrenBean) bookReviewListBean.getItemObj();
                final ReaderItemDetailVhBinding binding = brdItemVH.binding;
                // Every author view is set in both branches so a recycled holder does not keep
                // another reply's avatar or nickname.
                if (children.getAuthor() != null) {
                    Glide.with(getContext())
                            .asBitmap()
                            .load(children.getAuthor().getAvatar())
                            .placeholder(R.mipmap.common_icon_default_avatar)
                            .into(binding.ivAvatar);
                    binding.tvNickname.setText(children.getAuthor().getNickname());
                    binding.ivDecorationBg.setVisibility(View.VISIBLE);
                    binding.ivDecoration.setVisibility(View.VISIBLE);
                    int resId = DecoratorHelper.instance.getTransparentBackgroundDrawable();
                    binding.ivDecorationBg.setImageResource(resId);
                    resId = DecoratorHelper.instance.getTransparentDrawable();
                    binding.ivDecoration.setImageResource(resId);
                } else {
                    binding.ivDecoration.setVisibility(View.GONE);
                    binding.ivDecorationBg.setVisibility(View.GONE);
                    binding.ivAvatar.setImageResource(R.mipmap.common_icon_default_avatar);
                    binding.tvNickname.setText("");
                }
                binding.avatarLayout.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (children.getAuthor() == null) {
                            return;
                        }
                        JumpPageUtil.openUserHomePage(children.getAuthor().getId());
                        reportReviewClick();
                    }
                });
                binding.tvNickname.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (children.getAuthor() == null) {
                            return;
                        }
                        JumpPageUtil.openUserHomePage(children.getAuthor().getId());
                        reportReviewClick();
                    }
                });
                // The quote block needs a reply user and a reply comment id that is neither empty
                // nor "0". If any of these is missing, the block is hidden and its text cleared.
                if (children.getReply_user() != null && (!TextUtils.isEmpty(children.getReply_comment_id())) && (!"0".equals(children.getReply_comment_id()))) {
                    binding.replyQuoteLayout.setVisibility(View.VISIBLE);
                    ForegroundColorSpan authorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_618ad5));
                    ForegroundColorSpan contentSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_999999));
                    String reply_txt = "@";
                    if (!TextUtils.isEmpty(children.getReply_user().getNickname())) {
                        reply_txt += children.getReply_user().getNickname();
                        reply_txt += " ";
                    }
                    // The colour boundary is the length of the "@name " prefix. For example,
                    // nickname "Ann" and content "hi" give "@Ann hi", with the author colour on
                    // [0,5) and the content colour on [5,7). With an empty nickname the prefix is
                    // just "@" and has length 1.
                    int reply_txt_len = reply_txt.length();
                    if (children.getReply_comment_content() != null) {
                        reply_txt += children.getReply_comment_content();
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder(reply_txt);
                    builder.setSpan(authorSpan, 0, reply_txt_len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.setSpan(contentSpan, reply_txt_len, reply_txt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    binding.tvReplyContent.setText(builder);
                } else {
                    binding.replyQuoteLayout.setVisibility(View.GONE);
                    binding.tvReplyContent.setText("");
                }
                // Negative reply counts display as 0 rather than a minus sign.
                int reply_num = children.getReply_num();
                if (reply_num < 0) {
                    reply_num = 0;
                }
                binding.tvReplyCount.setText(reply_num > 9999 ? "9999+" : reply_num + "");
                binding.tvContent.setText(children.getContent());
                String txt = formatCreateTime(children.getCreate_time());
                if (!TextUtils.isEmpty(children.getCity())) {
                    txt = txt + " · " + children.getCity();
                }
                binding.tvTime.setText(txt);
                int like_num = children.getLike_num();
                if (like_num <= 0) {
                    if (children.getIs_like() == 1) {
                        like_num = 1;
                    } else {
                        like_num = 0;
                    }
                }
                binding.likeView.setLikeState(children.getIs_like() == 1, like_num > 9999 ? "9999+" : like_num + "");
                // Same tap gate as the main row, reading and writing the same adapter fields. A
                // tap here after a tap on a main row at another position therefore resets the
                // timestamp.
                binding.likeView.setOnFingerDowningListener(new OnFingerDowningListener() {
                    @Override
                    public void onFingerDown(@NonNull View view) {
                        if (likeClickIndex != brdItemVH.getAbsoluteAdapterPosition()) {
                            lastLikeTapTime = 0L;
                        }
                        likeClickIndex = brdItemVH.getAbsoluteAdapterPosition();
                        // Taps repeated within the interval only replay the animation on a liked item
                        if (System.currentTimeMillis() - lastLikeTapTime > likeIntervalMs || lastLikeTapTime == 0L) {
                            if (children.getIs_like() != 1) {
                                if (listener != null) {
                                    listener.onLikeRequested(brdItemVH, brdItemVH.getAbsoluteAdapterPosition(), bookReviewListBean);
                                }
                                likeIntervalMs = 600;
                                if (likeAnimationListener != null) {
                                    likeAnimationListener.doLikeAnimation(view);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onLikeRequested(brdItemVH, brdItemVH.getAbsoluteAdapterPosition(), bookReviewListBean);
                                }
                                likeIntervalMs = 200;
                            }
                        } else {
                            if (lastLikeTapTime != 0L) {
                                if (children.getIs_like() == 1) {
                                    if (likeAnimationListener != null) {
                                        likeAnimationListener.doLikeAnimation(view);
                                    }
                                }
                            }
                        }
                        lastLikeTapTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onFingerUp(@NonNull View view) {

                    }

                    @Override
                    public void onFingerCancel() {

                    }
                });
                binding.replyLayout.setOnClickListener((v) -> {
                    if (listener != null) {
                        listener.onItemClicked(brdItemVH, brdItemVH.getAbsoluteAdapterPosition(), bookReviewListBean, binding.replyLayout);
                    }
                });
            }
        });
        // Type 4 rows carry no bound data; onBind does nothing.
        this.addItemType(4, BRDItemReviewEmptyVH.class, new OnMultiItemAdapterListener<BookReviewListBean, BRDItemReviewEmptyVH>() {
            @NonNull
            @Override
            public BRDItemReviewEmptyVH onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                return new BRDItemReviewEmptyVH(viewGroup);
            }

            @Override
            public void onBind(@NonNull BRDItemReviewEmptyVH brdItemReviewEmptyVH, int position, @Nullable BookReviewListBean listBean) {
            }
        });
        // Each position's view type is the bean's own getItemType, which must be one of the four
        // types registered above for a holder to be created.
        this.onItemViewType((position, list) -> list.get(position).getItemType());
    }

    /**
     * Turns a string of epoch seconds into yyyy-MM-dd text. Empty, non-numeric, zero and negative
     * inputs all give an empty string.
     */
    private String formatCreateTime(String create_time) {
        if (TextUtils.isEmpty(create_time)) {
            return "";
        }
        long create_time_long;
        try {
            // Any parse failure, including overflow past the long range, becomes 0 and so yields
            // an empty date.
            create_time_long = Long.parseLong(create_time);
        } catch (Throwable throwable) {
            create_time_long = 0L;
        }
        String txt = "";
        if (create_time_long > 0) {
            // Seconds are scaled to milliseconds for Date, so "86400" becomes 86400000 ms.
            Date date = new Date(create_time_long * 1000L);
            txt = dateFormat.format(date);
        }
        return txt;
    }

    /**
     * Sends a fixed click statistic stamped with the current time, called after both avatar and
     * nickname taps on either row kind.
     */
    private void reportReviewClick() {
        NewStat.getInstance().reportClick(null, "wkr371", "wkr37101",  "wkr3710105", null, System.currentTimeMillis(), null);
    }

    /**
     * Callbacks get the holder, its absolute adapter position and the bound bean. onItemClicked
     * also gets the reply layout view that was tapped.
     */
    public interface Listener {
        void onLikeRequested(@NonNull RecyclerView.ViewHolder brdItemVH, int position, @Nullable BookReviewListBean review);

        void onItemClicked(@NonNull RecyclerView.ViewHolder brdItemVH, int position, @Nullable BookReviewListBean review, View v);
    }

    /**
     * The superclass bind runs first, then each CommentNIChangeBean payload patches only the like
     * view. Payloads of other classes, or change types other than 1, add nothing here.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable BookReviewListBean item, @NonNull List<?> payloads) {
        super.onBindViewHolder(holder, position, item, payloads);
        for (Object payload : payloads) {
            if (payload instanceof CommentNIChangeBean) {
                CommentNIChangeBean changeBean = (CommentNIChangeBean) payload;
                int type = changeBean.getType();
                // Type 1 carries a new like state. It is applied only when the change object's
                // class matches the holder's row kind, so a comment change never touches a reply
                // holder or the other way round.
                if (type == 1) {
                    if (changeBean.getChangeObj() instanceof BookCommentItemBean) {
                        BookCommentItemBean changeItem = ((BookCommentItemBean) changeBean.getChangeObj());
                        // Uses the same normalization and 9999+ cap as the full bind so partial
                        // and full updates show identical text.
                        if (holder instanceof BRDItemMainVH) {
                            BRDItemMainVH vh = (BRDItemMainVH) holder;
                            ReaderItemDetailMainBinding binding = vh.binding;
                            int likeNum = changeItem.getLike_num();
                            if (likeNum <= 0) {
                                if (changeItem.getIs_like() == 1) {
                                    likeNum = 1;
                                } else {
                                    likeNum = 0;
                                }
                            }
                            binding.likeView.setLikeState(changeItem.getIs_like() == 1, likeNum > 9999 ? "9999+" : likeNum + "" );
                        }
                    } else if (changeBean.getChangeObj() instanceof BookCommendChildrenBean) {
                        BookCommendChildrenBean changeItem = ((BookCommendChildrenBean) changeBean.getChangeObj());
                        if (holder instanceof BRDItemVH) {
                            BRDItemVH vh = (BRDItemVH) holder;
                            ReaderItemDetailVhBinding binding = vh.binding;
                            int likeNum = changeItem.getLike_num();
                            if (likeNum <= 0) {
                                if (changeItem.getIs_like() == 1) {
                                    likeNum = 1;
                                } else {
                                    likeNum = 0;
                                }
                            }
                            binding.likeView.setLikeState(changeItem.getIs_like() == 1, likeNum > 9999 ? "9999+" : likeNum + "" );
                        }
                    }
                }
            }
        }
        
    }

    /**
     * Lets the caller set the remembered row; a value that differs from the next tapped row's
     * position clears the tap timestamp on that tap.
     */
    public void setCurrentLikeClickIndex(int currentLikeClickIndex) {
        this.likeClickIndex = currentLikeClickIndex;
    }
}
