/*
 * Turns a flat list of beans into paragraph blocks: the constructor chains three addItemType
 * registrations, and onItemViewType routes each row by the itemType its bean carries. Head rows
 * show the paragraph text. Comment rows reuse BRItemReviewVH, so they look like review rows. Foot
 * rows count the paragraph's remaining comments. The two listeners are stored as public fields
 * before the registrations run.
 */
package com.zennora.reader.jinshu.module_reader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.interfaces.OnLikeAnimationListener;
import com.zennora.reader.jinshu.module_reader.data.bean.BookCommentItemBean;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterParagraphCommentItemBean;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderItemChapterParagraphCommentHeadBinding;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderItemCommentDialogMoreTitleBinding;

/**
 * The paragraph part of a chapter's comment list: each commented paragraph as its head (the
 * paragraph's text), its comments (as the review list shows a comment: writer, text, likes,
 * replies; view_main_comment_replay and cl_child for the page's clicks) and a foot that loads more
 * of its comments (view_paragraph_more) while it has more.
 */
public class ChapterParagraphCommentAdapter extends BaseMultiItemAdapter<ChapterParagraphCommentItemBean> {

    /**
     * Holder for a paragraph head; its binding stays public so the head binder can set tvSection
     * directly.
     */
    public static class HeadVH extends RecyclerView.ViewHolder {
        public final ReaderItemChapterParagraphCommentHeadBinding binding;

        public HeadVH(@NonNull ReaderItemChapterParagraphCommentHeadBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for a foot row; it uses the comment dialog's load-more layout, so it shares
     * view_paragraph_more with that dialog.
     */
    public static class FootVH extends RecyclerView.ViewHolder {
        public final ReaderItemCommentDialogMoreTitleBinding binding;

        public FootVH(@NonNull ReaderItemCommentDialogMoreTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final BookReviewAdapter.Listener listener;
    public final OnLikeAnimationListener likeAnimationListener;

    public ChapterParagraphCommentAdapter(BookReviewAdapter.Listener listener, OnLikeAnimationListener likeAnimationListener) {
        this.listener = listener;
        this.likeAnimationListener = likeAnimationListener;
        addItemType(ChapterParagraphCommentItemBean.ITEM_TYPE_HEAD, HeadVH.class, new OnMultiItemAdapterListener<ChapterParagraphCommentItemBean, HeadVH>() {
            @NonNull
            @Override
            public HeadVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new HeadVH(ReaderItemChapterParagraphCommentHeadBinding.inflate(LayoutInflater.from(context), parent, false));
            }

            @Override
            public void onBind(@NonNull HeadVH holder, int position, @Nullable ChapterParagraphCommentItemBean item) {
                // A null item or section sets empty text, so a recycled head does not keep an
                // earlier paragraph.
                holder.binding.tvSection.setText(item == null || item.section == null ? "" : item.section.section);
            }
        }).addItemType(ChapterParagraphCommentItemBean.ITEM_TYPE_COMMENT, BRItemReviewVH.class, new OnMultiItemAdapterListener<ChapterParagraphCommentItemBean, BRItemReviewVH>() {
            @NonNull
            @Override
            public BRItemReviewVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new BRItemReviewVH(parent);
            }

            @Override
            public void onBind(@NonNull BRItemReviewVH holder, int position, @Nullable ChapterParagraphCommentItemBean item) {
                // Rows whose bean has no comment data are not bound.
                BookCommentItemBean comment = item == null ? null : item.data;
                if (comment == null) {
                    return;
                }
                holder.binding.tvNickname.setText(comment.getAuthor() == null ? "" : comment.getAuthor().getNickname());
                holder.binding.tvExpandContent.setContent(comment.getContent(), comment.isOpenContent());
                // Only is_like == 1 counts as liked; any other value shows the unliked state. The
                // like count is passed as text.
                holder.binding.likeView.setLikeState(comment.getIs_like() == 1, String.valueOf(comment.getLike_num()));
                // The count comes from the replies already loaded in children, and only the first
                // of them is printed; tvReply2 and tvReply3 are hidden on every bind.
                int replies = comment.getChildren() == null ? 0 : comment.getChildren().size();
                holder.binding.llReplyContainer.setVisibility(replies > 0 ? View.VISIBLE : View.GONE);
                holder.binding.tvReply1.setText(replies > 0 ? comment.getChildren().get(0).getContent() : "");
                holder.binding.tvReply2.setVisibility(View.GONE);
                holder.binding.tvReply3.setVisibility(View.GONE);
                // The total uses children_num rather than the loaded list, and shows only above
                // one: 5 gives "共5条回复", while 1 or 0 gives empty text.
                holder.binding.tvReplyMore.setText(comment.getChildren_num() > 1 ? "共" + comment.getChildren_num() + "条回复" : "");
            }
        }).addItemType(ChapterParagraphCommentItemBean.ITEM_TYPE_FOOT_MORE, FootVH.class, new OnMultiItemAdapterListener<ChapterParagraphCommentItemBean, FootVH>() {
            @NonNull
            @Override
            public FootVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new FootVH(ReaderItemCommentDialogMoreTitleBinding.inflate(LayoutInflater.from(context), parent, false));
            }

            @Override
            public void onBind(@NonNull FootVH holder, int position, @Nullable ChapterParagraphCommentItemBean item) {
                // The remaining count is total minus offset: a total of 12 with offset 5 gives 7.
                // An offset at or past the total gives 0 or less, and the foot hides; a null item
                // or commentCount gives 0.
                int more = item == null || item.commentCount == null ? 0 : item.commentCount.totalCommentCount - item.commentCount.offset;
                holder.binding.viewParagraphMore.setVisibility(more > 0 ? View.VISIBLE : View.GONE);
                // The text is set even when the row is hidden, so a negative count can sit in a
                // gone view.
                holder.binding.viewParagraphMore.setText("查看本段" + more + "条更多评论");
            }
        }).onItemViewType((position, list) -> list.get(position).itemType);
    }
}
