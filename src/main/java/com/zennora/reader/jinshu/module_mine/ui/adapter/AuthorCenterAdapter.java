/*
 * Builds the author page's mixed list from AuthorCenterBean items whose item type, 1 to 5, picks
 * both the row layout and how bindRow fills it. One listener is registered for every type. It
 * inflates LAYOUTS[type - 1] and hands binding to bindRow, which casts the item's object to the
 * bean that type carries. The author row can be fed a separate AuthorDetailBean through
 * setAuthorDetail, which takes precedence over the one inside the item.
 */
package com.zennora.reader.jinshu.module_mine.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.data.bean.AuthorCenterBean;
import com.zennora.reader.jinshu.module_mine.data.bean.AuthorDetailBean;
import com.zennora.reader.jinshu.module_mine.data.bean.AuthorSayListBean;

import java.util.List;

/**
 * The author page's list, one row type per AuthorCenterBean item type: 1 the author (avatar,
 * name, intro, counts, follow button), 2 the book count, 3 a book, 4 the say total, 5 a say with
 * its like count and book.
 */
public class AuthorCenterAdapter extends BaseMultiItemAdapter<AuthorCenterBean> {

    /**
     * When set, the author row reads this instead of its item's object; null falls back to the
     * item's own bean.
     */
    private AuthorDetailBean authorDetail;

    public AuthorCenterAdapter(List<AuthorCenterBean> items) {
        super(items);
        // BRVAH finds a row's listener by its holder's class, so one listener serves all five types.
        OnMultiItemAdapterListener<AuthorCenterBean, QuickViewHolder> rows = new OnMultiItemAdapterListener<AuthorCenterBean, QuickViewHolder>() {
            @NonNull
            @Override
            public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                // viewType is the item type, so type 3 inflates LAYOUTS[2], the book row layout.
                return new QuickViewHolder(LAYOUTS[viewType - 1], parent);
            }

            @Override
            public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable AuthorCenterBean item) {
                bindRow(holder, item);
            }
        };
        // Registers types 1 to LAYOUTS.length, so adding a layout to the end of the array adds the
        // next type.
        for (int type = 1; type <= LAYOUTS.length; type++) {
            addItemType(type, QuickViewHolder.class, rows);
        }
        // A row's view type is its item's getItemType value, which must be one of the registered
        // types.
        onItemViewType((position, list) -> list.get(position).getItemType());
    }

    private static final int[] LAYOUTS = {R.layout.mine_adapter_author_detail, R.layout.mine_author_book_title,
            R.layout.mine_author_book_item, R.layout.mine_author_say_title, R.layout.mine_author_say_item};

    private void bindRow(QuickViewHolder holder, AuthorCenterBean item) {
        Context context = holder.itemView.getContext();
        // Each case casts getItemObj to the type it expects: the author bean for 1, an Integer
        // count for 2 and 4, a book for 3, and a say for any other type.
        switch (item.getItemType()) {
            case 1: {
                // setAuthorDetail does not rebind, so a new author shows only when this row is
                // next bound.
                AuthorDetailBean author = authorDetail != null ? authorDetail : (AuthorDetailBean) item.getItemObj();
                Glide.with(context).load(author.getAvatar()).placeholder(R.mipmap.mine_default_avatar)
                        .into((ImageView) holder.getView(R.id.iv_author_avatar));
                holder.setText(R.id.tv_author_name, author.getNickname());
                holder.setText(R.id.tv_author_intro, author.getIntro());
                holder.setText(R.id.tv_fans_num, context.getString(R.string.mine_author_fans, author.getFans_num()));
                holder.setText(R.id.tv_follow_num, context.getString(R.string.mine_author_follows, author.getFollow_num()));
                holder.setText(R.id.tv_like_num, context.getString(R.string.mine_author_likes, author.getLike_num()));
                holder.setText(R.id.tv_read_count, context.getString(R.string.mine_author_reads, author.getRead_count()));
                TextView follow = holder.getView(R.id.tv_follow);
                // A followed author gets the followed text on grey; any other gets the follow text
                // on the accent colour.
                follow.setText(author.isIs_follow() ? R.string.mine_author_followed : R.string.mine_author_follow);
                follow.setBackgroundColor(ContextCompat.getColor(context, author.isIs_follow() ? R.color.color_999999 : R.color.ws_color_ee5228));
                break;
            }
            case 2:
                // The Integer count fills the mine_author_books format string.
                holder.setText(R.id.tv_title_count, context.getString(R.string.mine_author_books, (Integer) item.getItemObj()));
                break;
            case 3: {
                AuthorDetailBean.AuthorBookBean book = (AuthorDetailBean.AuthorBookBean) item.getItemObj();
                Glide.with(context).load(book.getCover()).placeholder(R.mipmap.default_book_cover)
                        .into((ImageView) holder.getView(R.id.iv_book_cover));
                holder.setText(R.id.tv_book_name, book.getBook_name());
                holder.setText(R.id.tv_book_desc, book.getDescription());
                break;
            }
            case 4:
                holder.setText(R.id.tv_title_count, context.getString(R.string.mine_author_says, (Integer) item.getItemObj()));
                break;
            default: {
                AuthorSayListBean.AuthorSayBean say = (AuthorSayListBean.AuthorSayBean) item.getItemObj();
                holder.setText(R.id.tv_say_content, say.getContent());
                // Without a book the book block is hidden and its name set to empty text, so a
                // recycled row shows no stale title.
                holder.getView(R.id.cl_book_detail).setVisibility(say.getBook() == null ? View.GONE : View.VISIBLE);
                holder.setText(R.id.tv_say_book_name, say.getBook() == null ? "" : say.getBook().getBook_name());
                holder.setText(R.id.view_like, String.valueOf(say.getLike_num()));
                // Only is_liked equal to 1 colours the count as liked; any other value leaves it
                // grey.
                holder.setTextColor(R.id.view_like, ContextCompat.getColor(context,
                        say.getIs_liked() == 1 ? R.color.ws_color_ee5228 : R.color.color_999999));
            }
        }
    }

    /** The author the first row shows (its counts and follow change in place). */
    public void setAuthorDetail(AuthorDetailBean authorDetail) {
        // Passing null returns the author row to the item's own bean.
        this.authorDetail = authorDetail;
    }
}
