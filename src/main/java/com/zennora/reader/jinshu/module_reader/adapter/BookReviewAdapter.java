/*
 * Drives a RecyclerView of book reviews with four row kinds, picked by each bean's own item type:
 * a book detail header with the user's star rating (1), a title row that binds nothing (2), a
 * review row with avatar, expandable text, a like button and up to three reply previews (3), and
 * an empty-state tip (4). The constructor registers a holder factory and a full binder per type.
 * onBindViewHolder then applies partial payloads that refresh only the like view or the star
 * count. Like taps share adapter-wide timing fields to throttle rapid repeats, and clicks are
 * handed to the Listener.
 */
package com.zennora.reader.jinshu.module_reader.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemAdapter;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.DecoratorHelper;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.UnitUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.interfaces.OnFingerDowningListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.interfaces.OnLikeAnimationListener;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.constant.ReviewType;
import com.zennora.reader.jinshu.module_reader.data.CommentStat;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommendChildrenBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommentItemBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookReviewListBean;
import com.zennora.reader.jinshu.module_reader.data.bean.CommentNIChangeBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBookDetailVhBinding;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderItemReviewVhBinding;
import com.zennora.reader.jinshu.module_reader.utils.ReviewStarUtil;
import com.zennora.reader.jinshu.module_reader.view.ReviewExpandTextView;
import com.zennora.reader.jinshu.module_reader.view.StarScoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row's layout is chosen from the bean's getItemType, so the list must hold only beans whose
 * type is one of the four registered here and whose item object matches that type.
 */
public class BookReviewAdapter extends BaseMultiItemAdapter<BookReviewListBean> {

    /**
     * Plays the like animation; may be null, and every call site checks for that first.
     */
    public final OnLikeAnimationListener likeAnimationListener;
    /**
     * Receives like and content clicks from review rows and is also handed to the header's
     * StarScoreView, since it extends StarScoreView.Listener.
     */
    public final Listener listener;
    /**
     * Throttle window for repeat like taps. The tap handler rewrites it: 600 after a like and 200
     * after an unlike, so the window depends on the last real toggle.
     */
    public int likeIntervalMs = 600; // 600毫秒
    /**
     * Time of the latest like tap on any row. Zero means no recent tap, and the handler treats
     * zero as outside the window.
     */
    public long lastLikeTime = 0;
    /**
     * Adapter position of the latest like tap. A tap on a different row resets lastLikeTime, so
     * one row's timing never throttles another.
     */
    public int lastLikePosition = -1;
    public final ReviewType reviewType;

    /**
     * The given list goes to the base adapter as its data. reviewType selects the empty-state text
     * and whether like toggles are applied locally.
     */
    public BookReviewAdapter(@NonNull List<BookReviewListBean> bookReviewListBeans, ReviewType reviewType, Listener listener, OnLikeAnimationListener likeAnimationListener) {
        super(bookReviewListBeans);
        this.listener = listener;
        this.reviewType = reviewType;
        this.likeAnimationListener = likeAnimationListener;
        addItemType(1, BRItemDetailVH.class, new OnMultiItemAdapterListener<BookReviewListBean, BRItemDetailVH>() {
            @NonNull
            @Override
            public BRItemDetailVH onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                return new BRItemDetailVH(viewGroup);
            }

            @Override
            public void onBind(@NonNull BRItemDetailVH holder, int position, @Nullable BookReviewListBean item) {
                // Skips binding unless the bean really is a detail row carrying a
                // BookDetailEntity, so a mismatched bean leaves the recycled holder showing its
                // old content.
                if(item == null || item.getItemType() != 1
                        || !(item.getItemObj() instanceof BookDetailEntity)){
                    return;
                }
                ReaderBookDetailVhBinding binding = holder.binding;
                BookDetailEntity bookDetailEntity = (BookDetailEntity) item.getItemObj();
                // Default prompt shown when the user has not rated. It is also the fallback passed
                // to ReviewStarUtil.getStarText.
                String level = "轻按星星点评此书";
                // The user's star count is clamped into 0..5 before display, so a stored 7 shows
                // five stars and -1 shows none.
                if(bookDetailEntity.getIs_user_star() == 1){
                    int starNum = bookDetailEntity.getUser_star();
                    if(starNum < 0){
                        starNum = 0;
                    }
                    if(starNum > 5){
                        starNum = 5;
                    }
                    binding.starScoreView.setStarNum(starNum);
                    level = ReviewStarUtil.getStarText(starNum, level);
                } else {
                    binding.starScoreView.setStarNum(0);
                }
                binding.tvStarTip.setText(level);
                // Rebinding resets the listener, so star taps always reach the current adapter's
                // Listener.
                binding.starScoreView.setListener(listener);
                // An empty cover URL skips Glide and sets the default cover directly. A non-empty
                // URL shows the same image as a placeholder while loading.
                if(!TextUtils.isEmpty(bookDetailEntity.getCover())){
                    Glide.with(getContext())
                            .asBitmap()
                            .load(bookDetailEntity.getCover())
                            .placeholder(R.mipmap.default_book_cover)
                            .into(binding.ivBookCover);
                }else{
                    binding.ivBookCover.setImageResource(R.mipmap.default_book_cover);
                }
                // Name and author fall back to an empty string rather than being left alone, so a
                // recycled header never keeps a previous book's text.
                if(!TextUtils.isEmpty(bookDetailEntity.getName())){
                    binding.tvBookName.setText(bookDetailEntity.getName());
                }else{
                    binding.tvBookName.setText("");
                }
                if(!TextUtils.isEmpty(bookDetailEntity.getAuthor_name())){
                    binding.tvAuthorName.setText(bookDetailEntity.getAuthor_name());
                }else{
                    binding.tvAuthorName.setText("");
                }
                binding.tvGrade.setText(String.valueOf(bookDetailEntity.getGrade()));
                // The rating count goes through UnitUtils.formatCountWanCompact before being
                // inserted into the score-count string resource.
                binding.tvScoreNum.setText(getContext().getResources().getString(R.string.reader_detail_score_num_no_arrow,
                        UnitUtils.formatCountWanCompact(bookDetailEntity.getMark_count())));
            }
        }).addItemType(2, BRItemTitleVH.class, new OnMultiItemAdapterListener<BookReviewListBean, BRItemTitleVH>() {
                    @NonNull
                    @Override
                    public BRItemTitleVH onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                        return new BRItemTitleVH(viewGroup);
                    }

                    // The title row is static, so binding has nothing to update.
                    @Override
                    public void onBind(@NonNull BRItemTitleVH holder, int position, @Nullable BookReviewListBean item) {

                    }
                })
                .addItemType(3, BRItemReviewVH.class, new OnMultiItemAdapterListener<BookReviewListBean, BRItemReviewVH>() {
                    @NonNull
                    @Override
                    public BRItemReviewVH onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                        return new BRItemReviewVH(viewGroup);
                    }

                    @Override
                    public void onBind(@NonNull BRItemReviewVH holder, int position, @Nullable BookReviewListBean item) {
                        // Same guard as the header: only a type-3 bean holding a
                        // BookCommentItemBean is bound.
                        if(item == null
                                || item.getItemType() != 3 || !(item.getItemObj() instanceof BookCommentItemBean)){
                            return;
                        }
                        BookCommentItemBean bookCommendItemBean = (BookCommentItemBean) item.getItemObj();
                        ReaderItemReviewVhBinding binding = holder.binding;
                        // With an author, the avatar loads and the decoration layers are shown
                        // with transparent drawables. Without one, the decoration layers are
                        // hidden and the avatar and nickname are reset so no earlier review's
                        // author remains.
                        if(bookCommendItemBean.getAuthor() != null){
                            //更新头像
                            Glide.with(getContext())
                                    .asBitmap()
                                    .load(bookCommendItemBean.getAuthor().getAvatar())
                                    .placeholder(R.mipmap.common_icon_default_avatar)
                                    .into(binding.ivAvatar);
                            binding.tvNickname.setText(bookCommendItemBean.getAuthor().getNickname());
                            // Both the avatar area and the nickname open the author's home page
                            // and record an author click for this review type.
                            binding.avatarLayout.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    JumpPageUtil.toUserHomePage(bookCommendItemBean.getAuthor().getId());
                                    CommentStat.getInstance().onAuthorClick(reviewType);
                                }
                            });
                            binding.tvNickname.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    JumpPageUtil.toUserHomePage(bookCommendItemBean.getAuthor().getId());
                                    CommentStat.getInstance().onAuthorClick(reviewType);
                                }
                            });
                            binding.ivAvatarDecor.setVisibility(View.VISIBLE);
                            binding.ivAvatarDecorBg.setVisibility(View.VISIBLE);
                            binding.ivAvatarDecorBg.setImageResource(DecoratorHelper.instance.getTransparentBackgroundDrawable());
                            binding.ivAvatarDecor.setImageResource(DecoratorHelper.instance.getTransparentDrawable());
                        }else{
                            binding.ivAvatarDecor.setVisibility(View.GONE);
                            binding.ivAvatarDecorBg.setVisibility(View.GONE);
                            binding.ivAvatar.setImageResource(R.mipmap.common_icon_default_avatar);
                            binding.tvNickname.setText("");
                        }
                        binding.tvExpandContent.setListener(new ReviewExpandTextView.Listener() {
                            @Override
                            public void onCollapse() {
                                // The expand state lives in the bean, so a recycled holder
                                // restores it through setContent on rebind.
                                bookCommendItemBean.setOpenContent(false);
                                // After collapsing, long expanded text may have pushed the row's
                                // top off screen, so the list scrolls back to this row's current
                                // adapter position.
                                getRecyclerView().scrollToPosition(holder.getBindingAdapterPosition());
                            }

                            @Override
                            public void onExpand() {
                                bookCommendItemBean.setOpenContent(true);
                            }
                        });
                        // Passes the bean's saved open state, so an expanded review stays expanded
                        // after scrolling away and back.
                        binding.tvExpandContent.setContent(bookCommendItemBean.getContent(), bookCommendItemBean.isOpenContent());
                        // The whole content area reports a feedback click, passing the layout
                        // itself as the anchor view.
                        binding.contentLayout.setOnClickListener(view -> {
                            listener.onFeedbackClick(holder, holder.getBindingAdapterPosition(), item, binding.contentLayout);
                        });
                        // A non-positive count shows 1 if the user has liked the review and 0
                        // otherwise. A count above 9999 is capped as the text "9999+".
                        int likeCount = bookCommendItemBean.getLike_num();
                        if(likeCount <= 0){
                            if(bookCommendItemBean.getIs_like() == 1){
                                likeCount = 1;
                            } else {
                                likeCount = 0;
                            }
                        }
                        binding.likeView.setLikeState(bookCommendItemBean.getIs_like() == 1, likeCount > 9999 ? "9999+" : (likeCount + ""));
                        // The like action fires on finger down. Shared timing decides between a
                        // real toggle and an animation-only repeat. Trace, DEFAULT type, unliked:
                        // the tap at t=0 is outside the window, so it likes and sets the window to
                        // 600. A tap at t=300 falls inside the window and is_like is now 1, so it
                        // only animates. A tap at t=1000 toggles to unliked and sets the window to
                        // 200. A tap at t=1100 falls inside the window with is_like 0, so nothing
                        // happens.
                        binding.likeView.setOnFingerDowningListener(new OnFingerDowningListener() {
                            @Override
                            public void onFingerDown(@NonNull View view) {
                                if (lastLikePosition != holder.getBindingAdapterPosition()) {
                                    lastLikeTime = 0;
                                }
                                lastLikePosition = holder.getBindingAdapterPosition();
                                // Every tap, throttled or not, updates lastLikeTime at the end.
                                // Steady tapping faster than the window therefore keeps extending
                                // it and never toggles again.
                                if (System.currentTimeMillis() - lastLikeTime <= likeIntervalMs
                                        && lastLikeTime != 0) {
                                    //间隔内连续点击
                                    if(lastLikeTime != 0){
                                        if (bookCommendItemBean.getIs_like() == 1){
                                            //已点赞时只做动画,不回调点赞
                                            if(likeAnimationListener != null){
                                                likeAnimationListener.doLikeAnimation(view);
                                            }
                                        }
                                    }
                                } else {
                                    // The listener is called before the local change, so it sees
                                    // the bean's state as it was before the toggle.
                                    if (bookCommendItemBean.getIs_like() == 1) {
                                        //点赞-->取消点赞
                                        if(listener != null){
                                            listener.onLikeClick(holder, holder.getBindingAdapterPosition(), item);
                                        }
                                        // Only paragraph and default reviews change the bean here.
                                        // For other types the bean is left as is, and a refresh
                                        // has to come from elsewhere.
                                        if(reviewType == ReviewType.PARAGRAPH || reviewType == ReviewType.DEFAULT){
                                            //段评和默认类型下直接刷新当前项
                                            bookCommendItemBean.setIs_like(0);
                                            // The count is floored at 0 so unliking a review with
                                            // a count of 0 does not go negative.
                                            int likeNum = bookCommendItemBean.getLike_num() - 1;
                                            if(likeNum < 0){
                                                likeNum = 0;
                                            }
                                            bookCommendItemBean.setLike_num(likeNum);
                                            // A type-1 payload refreshes only the like view in
                                            // onBindViewHolder, not the whole row, so the expand
                                            // state and the running animation are not disturbed.
                                            notifyItemChanged(holder.getBindingAdapterPosition(), new CommentNIChangeBean(1, item));
                                        }
                                        likeIntervalMs = 200;
                                    } else {
                                        //取消点赞-->点赞
                                        if(listener != null){
                                            listener.onLikeClick(holder, holder.getBindingAdapterPosition(), item);
                                        }
                                        if(reviewType == ReviewType.PARAGRAPH || reviewType == ReviewType.DEFAULT){
                                            //段评和默认类型下直接刷新当前项
                                            bookCommendItemBean.setIs_like(1);
                                            // After liking, the count is raised to at least 1,
                                            // matching the display rule that a liked review never
                                            // shows 0.
                                            int likeNum = bookCommendItemBean.getLike_num() + 1;
                                            if(likeNum < 1){
                                                likeNum = 1;
                                            }
                                            bookCommendItemBean.setLike_num(likeNum);
                                            notifyItemChanged(holder.getBindingAdapterPosition(), new CommentNIChangeBean(1, item));
                                        }
                                        likeIntervalMs = 600;
                                        // Only a new like animates on the toggle path. Unliking
                                        // never animates.
                                        if(likeAnimationListener != null){
                                            likeAnimationListener.doLikeAnimation(view);
                                        }
                                    }
                                }
                                lastLikeTime = System.currentTimeMillis();
                            }

                            @Override
                            public void onFingerUp(@NonNull View view) {
                            }

                            @Override
                            public void onFingerCancel() {
                            }
                        });
                        // All reply rows and the more-replies link are hidden first. A recycled
                        // holder could otherwise keep rows from a review with more replies.
                        binding.tvReply1.setVisibility(View.GONE);
                        binding.tvReply2.setVisibility(View.GONE);
                        binding.tvReply3.setVisibility(View.GONE);
                        binding.tvReplyMore.setVisibility(View.GONE);
                        binding.replyMoreIcon.setVisibility(View.GONE);
                        List<BookCommendChildrenBean> childList = new ArrayList<>();
                        // Null and shielded replies are dropped before counting, so the preview
                        // and the "more" check use only visible replies.
                        if(CollectionUtils.size(bookCommendItemBean.getChildren()) > 0){
                            for(BookCommendChildrenBean childrenBean : bookCommendItemBean.getChildren()){
                                if(childrenBean == null || childrenBean.isIs_shield()){
                                    continue;
                                }
                                childList.add(childrenBean);
                            }
                        }
                        if(CollectionUtils.isNotEmpty(childList)){
                            binding.llReplyContainer.setVisibility(View.VISIBLE);
                            // Shows at most the first three visible replies, one per fixed
                            // TextView.
                            for(int index = 0; index < Math.min(3, CollectionUtils.size(childList)); index ++){
                                BookCommendChildrenBean first = childList.get(index);
                                if(first == null){
                                    continue;
                                }
                                StringBuilder stringBuilder = new StringBuilder();
                                if(first.getAuthor() != null){
                                    String userName = first.getAuthor().getNickname();
                                    if(!TextUtils.isEmpty(userName)){
                                        stringBuilder.append(userName);
                                    }
                                }
                                ForegroundColorSpan userNameBlue = new ForegroundColorSpan(
                                        getContext().getResources().getColor(R.color.color_618ad5));
                                ForegroundColorSpan userNameBlack = new ForegroundColorSpan(
                                        getContext().getResources().getColor(R.color.color_333333));
                                ForegroundColorSpan userReplyBlue = new ForegroundColorSpan(
                                        getContext().getResources().getColor(R.color.color_618ad5));
                                ForegroundColorSpan userReplyBlack = new ForegroundColorSpan(
                                        getContext().getResources().getColor(R.color.color_333333));
                                // Span boundaries for the reply line. Trace, nickname "Tom"
                                // replying to "Ann": the text is "Tom 回复 Ann: hi".
                                // userReplyBlueStart=3 and userReplyBlueEnd=6, covering " 回复".
                                // userReplyBlackStart is 10, where ": " begins. The result is blue
                                // "Tom", black " 回复", blue " Ann", then black ": hi".
                                int userReplyBlueStart = stringBuilder.length(), userReplyBlueEnd = -1, userReplyBlackStart = -1;
                                String replyUserName = "";
                                // The "回复 name" part appears only when there is a reply user and a
                                // reply comment id that is neither empty nor "0". Otherwise the
                                // reply is treated as a direct answer to the review.
                                if(first.getReply_user() != null && !TextUtils.isEmpty(first.getReply_comment_id())
                                        && !"0".equals(first.getReply_comment_id())){
                                    replyUserName = first.getReply_user().getNickname();
                                }
                                if(!TextUtils.isEmpty(replyUserName)){
                                    stringBuilder.append(" ");
                                    stringBuilder.append("回复");
                                    stringBuilder.append(" ");
                                    stringBuilder.append(replyUserName);
                                    stringBuilder.append(": ");

                                    // The offset of 3 covers the leading space plus the
                                    // two-character word appended just above. Changing that text
                                    // requires changing this offset too.
                                    userReplyBlueEnd = userReplyBlueStart + 3;
                                    userReplyBlackStart = stringBuilder.length() - 2;
                                }else{
                                    stringBuilder.append(": ");
                                }
                                if(!TextUtils.isEmpty(first.getContent())){
                                    stringBuilder.append(first.getContent());
                                }
                                SpannableStringBuilder spannableUserName = new SpannableStringBuilder(stringBuilder);
                                // The author nickname is always blue. If the nickname is empty,
                                // this range is empty and only the black span shows.
                                spannableUserName.setSpan(userNameBlue, 0, userReplyBlueStart,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                if(userReplyBlueEnd > -1
                                        && userReplyBlackStart > -1){
                                    spannableUserName.setSpan(userNameBlack, userReplyBlueStart, userReplyBlueEnd,
                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    spannableUserName.setSpan(userReplyBlue, userReplyBlueEnd, userReplyBlackStart,
                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    spannableUserName.setSpan(userReplyBlack, userReplyBlackStart, stringBuilder.length(),
                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                }else{
                                    // Without a reply target, everything after the nickname, from
                                    // ": " through the content, is black.
                                    spannableUserName.setSpan(userReplyBlack, userReplyBlueStart,
                                            stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                }

                                if(index == 0){
                                    binding.tvReply1.setVisibility(View.VISIBLE);
                                    binding.tvReply1.setText(spannableUserName);
                                } else if(index == 1){
                                    binding.tvReply2.setVisibility(View.VISIBLE);
                                    binding.tvReply2.setText(spannableUserName);
                                } else if(index == 2){
                                    binding.tvReply3.setVisibility(View.VISIBLE);
                                    binding.tvReply3.setText(spannableUserName);
                                }
                            }
                            // The link needs both the server's reply total and the visible list to
                            // exceed 3. The text shows the server total, not the filtered count.
                            if(bookCommendItemBean.getChildren_num() > 3
                                    && CollectionUtils.size(childList) > 3){
                                binding.tvReplyMore.setText("查看共" + bookCommendItemBean.getChildren_num() + "条回复");
                                binding.tvReplyMore.setVisibility(View.VISIBLE);
                                binding.replyMoreIcon.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.llReplyContainer.setVisibility(View.GONE);
                        }
                    }
                })
                .addItemType(4, BRItemReviewEmptyVH.class, new OnMultiItemAdapterListener<BookReviewListBean, BRItemReviewEmptyVH>() {
                    @NonNull
                    @Override
                    public BRItemReviewEmptyVH onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                        return new BRItemReviewEmptyVH(viewGroup);
                    }

                    @Override
                    public void onBind(@NonNull BRItemReviewEmptyVH holder, int position, @Nullable BookReviewListBean bookReviewListBean) {
                        // Review types other than these three leave the tip text as the layout
                        // defines it.
                        if(reviewType == ReviewType.DEFAULT){
                            holder.binding.tvEmptyTip.setText("本书暂无书评\n快来成为第一个写书评的人");
                        } else if(reviewType == ReviewType.CHAPTER){
                            holder.binding.tvEmptyTip.setText("期待您的第一条本章评论~");
                        } else if(reviewType == ReviewType.PARAGRAPH){
                            holder.binding.tvEmptyTip.setText("期待您的第一条本段评论~");
                        }
                    }
                })
                .onItemViewType((position, list) -> list.get(position).getItemType());
    }

    /**
     * The default binding runs first, then each payload refreshes one widget. Type 1 redraws the
     * like view from the comment bean using the same 1-if-liked and "9999+" rules. Type 2 sets the
     * header's star count from an Integer.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
                  @Nullable BookReviewListBean item, @NonNull List<?> payloads) {
        super.onBindViewHolder(holder, position, item, payloads);
        for(Object payload : payloads){
            if(payload instanceof CommentNIChangeBean){
                CommentNIChangeBean changeBean = (CommentNIChangeBean) payload;
                // A type-1 payload carries the comment bean itself, so the like state is read from
                // the object passed in rather than from the item at this position.
                if(changeBean.getType() == 1){
                    if(changeBean.getChangeObj() instanceof BookCommentItemBean){
                        BookCommentItemBean bookCommendItemBean = (BookCommentItemBean) changeBean.getChangeObj();
                        if(holder instanceof BRItemReviewVH){
                            ReaderItemReviewVhBinding binding = ((BRItemReviewVH) holder).binding;
                            int likeCount = bookCommendItemBean.getLike_num();
                            if(likeCount <= 0){
                                if(bookCommendItemBean.getIs_like() == 1){
                                    likeCount = 1;
                                } else {
                                    likeCount = 0;
                                }
                            }
                            binding.likeView.setLikeState(bookCommendItemBean.getIs_like() == 1,
                                    likeCount > 9999 ? "9999+" : (likeCount + ""));
                        }
                    }
                } else if(changeBean.getType() == 2){
                    if(changeBean.getChangeObj() instanceof Integer){
                        int userStarNum = (int) changeBean.getChangeObj();
                        // The type-2 star count is applied without the 0..5 clamp used in the full
                        // header bind.
                        if(holder instanceof BRItemDetailVH){
                            ReaderBookDetailVhBinding binding = ((BRItemDetailVH) holder).binding;
                            binding.starScoreView.setStarNum(userStarNum);
                        }
                    }
                }
            }
        }
    }

    /**
     * Holders report clicks with their binding position, which may have changed since the row was
     * bound.
     */
    public interface Listener extends StarScoreView.Listener{
        /**
         * 点赞点击
         */
        void onLikeClick(@NonNull BRItemReviewVH holder, int position, @Nullable BookReviewListBean item);

        /**
         * 书评内容点击
         */
        void onFeedbackClick(@NonNull BRItemReviewVH holder, int position, @Nullable BookReviewListBean item, View view);
    }
}
