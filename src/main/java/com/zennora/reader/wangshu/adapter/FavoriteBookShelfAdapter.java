/*
 * Binds the favorite shelf grid, where each bean carries either a book detail entity or a video
 * collection entity. A full bind picks one of four layouts by item type and shows only the
 * matching included sub-layout of a single shared item layout. Partial binds with string payloads
 * update only the edit-mode icons, the selection state or the progress text, and leave the cover
 * and name alone. The full bind reads the shared editMode flag, but the open and close payloads
 * change the icons without checking it, so the flag and the payload sent should agree. Video
 * collection progress is read from MMKV, and when nothing is stored a default is written back,
 * keyed by collection id and user id.
 */
package com.zennora.reader.wangshu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.FavoriteBookShelfBean;
import com.zennora.reader.wangshu.databinding.WsLayoutItemFavoriteBookShelfBinding;

import java.util.List;

/**
 * Holds no item list of its own: position lookups, getItem and getItemCount all come from
 * BaseQuickAdapter.
 */
public class FavoriteBookShelfAdapter extends
        BaseQuickAdapter<FavoriteBookShelfBean, DataBindingHolder<WsLayoutItemFavoriteBookShelfBinding>> {

    /**
     * 打开编辑模式
     */
    public static String OPEN_EDIT_PAYLOAD = "openEdit";
    /**
     * 关闭编辑模式
     */
    public static String CLOSE_EDIT_PAYLOAD = "closedEdit";

    /**
     * 设置选中状态
     */
    public static String SELECT_STATUS_PAYLOAD = "select_status";

    /**
     * 设置阅读章节
     */
    public static String NOTIFY_CHAPTER_PAYLOAD = "notify_chapter";
    /**
     * 书架列数
     */
    public final int spanCount;
    /**
     * 书架类型，决定空布局的提示文案
     */
    public final int shelfType;
    /**
     * item之间的间隔
     */
    public final int itemSpace;

    /**
     * 编辑模式
     */
    public boolean editMode;


    /**
     * padding is not stored and is used only in the log line below; spanCount and itemSpace feed
     * the cover width computed in bindNovelItem.
     */
    public FavoriteBookShelfAdapter(int spanCount, int itemSpace, int padding, int shelfType) {
        this.spanCount = spanCount;
        // Converted once here, so the itemSpace field holds pixels, not dp.
        this.itemSpace = ScreenUtils.dp2px(itemSpace);
        this.shelfType = shelfType;
        LogUtils.e("NovelBookShelfAdapter: " + spanCount + " - " + itemSpace + " - " + padding + " - " + shelfType);
    }

    /**
     * Read by bindNovelItem on every full bind to decide between the selection look and the normal
     * look.
     */
    public boolean getEditMode() {
        return editMode;
    }

    /**
     * Only stores the flag. Views already bound change only when they are rebound or sent an edit
     * payload.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @NonNull
    @Override
    public DataBindingHolder<WsLayoutItemFavoriteBookShelfBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
        // Every viewType inflates the same layout, so all four item kinds share one holder class
        // and differ only by which include is visible.
        return new DataBindingHolder<>(R.layout.ws_layout_item_favorite_book_shelf, viewGroup);
    }

    /**
     * Partial bind. Each payload must be one of the String constants above; any other payload type
     * fails the cast, and unknown strings are ignored.
     */
    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutItemFavoriteBookShelfBinding> holder, int position, @Nullable FavoriteBookShelfBean item, @NonNull List<?> payloads) {
        // Payloads are handled in list order, so when several arrive together the later ones can
        // override view states set by the earlier ones.
        for (Object payload : payloads) {
            String strPayload = (String) payload;
            // Needs no item data. It shows the select box and hides the type icon and the finished
            // tag, matching the edit branch of bindNovelItem.
            if (strPayload.equals(OPEN_EDIT_PAYLOAD)) { //打开编辑模式
                holder.getBinding().includeContent.ivSelect.setVisibility(View.VISIBLE);
                holder.getBinding().includeContent.ivTypeIcon.setVisibility(View.GONE);
                holder.getBinding().includeContent.statusTag.setVisibility(View.GONE);
            } else if (strPayload.equals(CLOSE_EDIT_PAYLOAD)) {//退出编辑模式
                // This return leaves the whole method, so any payloads after this one in the list
                // are skipped as well.
                if (item == null) {
                    return;
                }
                // Restores the non-edit look without reloading the cover or the text.
                holder.getBinding().includeContent.ivSelect.setVisibility(View.GONE);
                if (item.mBookDetailEntity != null) {
                    // For feedType 101 the icon hides only when audio_flag is 0. For 102 and 103
                    // it always shows. Any other feedType leaves the icon as it was left by the
                    // open payload, which is hidden.
                    if (item.feedType == 101) {
                        if (item.mBookDetailEntity.audio_flag == 0) {
                            holder.getBinding().includeContent.ivTypeIcon.setVisibility(View.GONE);
                        } else {
                            holder.getBinding().includeContent.ivTypeIcon.setVisibility(View.VISIBLE);
                        }
                    } else if (item.feedType == 102) {
                        holder.getBinding().includeContent.ivTypeIcon.setVisibility(View.VISIBLE);
                    } else if (item.feedType == 103) {
                        //漫画
                        holder.getBinding().includeContent.ivTypeIcon.setVisibility(View.VISIBLE);
                    }
                    //是否完结
                    holder.getBinding().includeContent.statusTag.setVisibility(item.mBookDetailEntity.getBook_status() == 1 ? View.VISIBLE : View.GONE);
                } else if (item.mCollectionDetailEntity != null) {
                    //视频集合
                    holder.getBinding().includeContent.ivTypeIcon.setVisibility(View.VISIBLE);
                    //是否完结
                    holder.getBinding().includeContent.statusTag.setVisibility(View.GONE);
                }
            } else if (strPayload.equals(SELECT_STATUS_PAYLOAD)) {//设置选中状态
                // Same early return as above; the remaining payloads are dropped when item is
                // null.
                if (item == null) {
                    return;
                }
                // The selected flag lives on whichever entity the bean carries; a bean with
                // neither entity leaves the select box unchanged.
                if (item.mBookDetailEntity != null) {
                    holder.getBinding().includeContent.ivSelect.setSelected(item.mBookDetailEntity.isSelected());
                } else if (item.mCollectionDetailEntity != null) {
                    holder.getBinding().includeContent.ivSelect.setSelected(item.mCollectionDetailEntity.isSelected());
                }
            } else if (strPayload.equals(NOTIFY_CHAPTER_PAYLOAD)) {//设置刷新描述
                // Reuses bindItemDesc, which also resets the type icon's visibility and image.
                if (item == null) {
                    return;
                }
                //刷新最新阅读进度
                bindItemDesc(holder, item);
            }
        }
    }

    /**
     * Full bind. Book entries dispatch on item type: 1 novel card, 2 empty layout, 3 placeholder,
     * 4 recommendation. An unknown type binds nothing, so a recycled holder keeps its previous
     * views. Collection entries always use the novel card.
     */
    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutItemFavoriteBookShelfBinding> holder, int position, @Nullable FavoriteBookShelfBean item) {
        if (item == null) {
            return;
        }
        if (item.mBookDetailEntity != null) {
            int itemType = item.mBookDetailEntity.getItemType();
            if (itemType == 1) { //小说
                bindNovelItem(holder, item);
            } else if (itemType == 2) {//空布局
                bindEmptyItem(holder, item);
            } else if (itemType == 3) {//占位布局
                bindPlaceholderItem(holder, item);
            } else if (itemType == 4) {//推荐布局
                bindRecommendItem(holder, item);
            }
        } else if (item.mCollectionDetailEntity != null) {
            bindNovelItem(holder, item);
        }

    }

    /**
     * 绑定小说推荐item
     */
    public final void bindRecommendItem(DataBindingHolder<WsLayoutItemFavoriteBookShelfBinding> holder, FavoriteBookShelfBean item) {
        // Recommendation entries need the nested recommended bean; without it the holder is left
        // as last bound.
        if (item == null || item.mBookDetailEntity == null || item.mBookDetailEntity.getRecommendedCustomBookBean() == null) {
            return;
        }
        // All four includes are set explicitly each time because holders are recycled between item
        // kinds.
        holder.getBinding().includeContent.getRoot().setVisibility(View.GONE);
        holder.getBinding().includeDiversion.getRoot().setVisibility(View.GONE);
        holder.getBinding().includeRecommentTitle.getRoot().setVisibility(View.GONE);
        holder.getBinding().includeRecommentBook.getRoot().setVisibility(View.VISIBLE);

        holder.getBinding().includeRecommentBook.tvDescription.setText(item.mBookDetailEntity.getRecommendedCustomBookBean().description);
        // Requests a resized cover URL with width 180 and the second size argument 0.
        String cover = new ImageUrlUtils(item.mBookDetailEntity.getRecommendedCustomBookBean().cover)
                .setSize(180, 0).getUrl();

        // Center crop, with the same default image used both while loading and when the URL is
        // null.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop()))
                .fallback(R.mipmap.common_mine_icon_publish_default_long)
                .placeholder(R.mipmap.common_mine_icon_publish_default_long);

        // 加载图片
        Glide.with(this.getContext())
                .load(cover)
                .apply(requestOptions)
                .into(holder.getBinding().includeRecommentBook.ivCover);

        holder.getBinding().includeRecommentBook.tvName.setText(item.mBookDetailEntity.getRecommendedCustomBookBean().name);

        //标签
        StringBuilder tagName = new StringBuilder();
        // Keeps at most two tags joined by " · ". With tags A, B and C the count reaches 2 after B
        // and the loop breaks, giving "A · B". An empty tag list gives empty text.
        int tagCount = 0;
        for (int i = 0; i < item.mBookDetailEntity.getRecommendedCustomBookBean().tags.size(); i++) {
            String name = item.mBookDetailEntity.getRecommendedCustomBookBean().tags.get(i).tagName;
            if (i == 0) {
                tagName.append(name);
            } else {
                tagName.append(" · ").append(name);
            }
            tagCount++;
            if (tagCount > 1) {
                break;
            }
        }
        holder.getBinding().includeRecommentBook.tvTags.setText(tagName.toString());

        //推荐指数
        holder.getBinding().includeRecommentBook.tvGrade.setText(String.format("%s分", item.mBookDetailEntity.getRecommendedCustomBookBean().grade));
    }

    /**
     * 绑定小说item
     */
    public final void bindNovelItem(DataBindingHolder<WsLayoutItemFavoriteBookShelfBinding> holder, FavoriteBookShelfBean item) {
        //小说
        holder.getBinding().includeContent.getRoot().setVisibility(View.VISIBLE);
        // Shows only the content include, hiding the other three that a recycled holder may have
        // shown.
        holder.getBinding().includeDiversion.getRoot().setVisibility(View.GONE);
        holder.getBinding().includeRecommentTitle.getRoot().setVisibility(View.GONE);
        holder.getBinding().includeRecommentBook.getRoot().setVisibility(View.GONE);

        // Cover, name and progress are made visible again, since they share this include.
        holder.getBinding().includeContent.ivCover.setVisibility(View.VISIBLE);
        holder.getBinding().includeContent.tvName.setVisibility(View.VISIBLE);
        holder.getBinding().includeContent.tvProgress.setVisibility(View.VISIBLE);

        // A finished tag is shown only when book_status is 1; collections never show it.
        if (item.mBookDetailEntity != null) {
            //判断是否完结
            holder.getBinding().includeContent.statusTag.setVisibility(item.mBookDetailEntity.getBook_status() == 1 ? View.VISIBLE : View.GONE);
        } else {
            holder.getBinding().includeContent.statusTag.setVisibility(View.GONE);
        }

        // The cover width splits the screen width minus spanCount + 1 gaps across the columns.
        // With a 1080 px screen, a 30 px gap and 3 columns, it is (1080 - 120) / 3 = 320 px.
        int coverWidth = (ScreenUtils.getScreenWidth() - itemSpace * (spanCount + 1)) / spanCount;
        //设置宽和高，宽根据屏幕宽度计算
        ViewGroup.LayoutParams layoutParams = holder.getBinding().includeContent.ivCover.getLayoutParams();
        layoutParams.width = coverWidth;
        // Height keeps a 114:86 ratio using integer math, multiplying first: 320 * 114 / 86 = 424.
        layoutParams.height = coverWidth * 114 / 86;
        holder.getBinding().includeContent.ivCover.setLayoutParams(layoutParams);

        // The cover source is the book entity, then the collection entity, then the bean's own
        // cover field.
        String cover;
        if (item.mBookDetailEntity != null) {
            cover = item.mBookDetailEntity.cover;
        } else if (item.mCollectionDetailEntity != null) {
            cover = item.mCollectionDetailEntity.cover;
        } else {
            cover = item.cover;
        }
        // Requests a resized URL with width 198 + 60 = 258.
        cover = new ImageUrlUtils(cover)
                .setSize(198 + 60, 0).getUrl();

        RequestOptions requestOptions = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop()))
                .fallback(R.mipmap.common_mine_icon_publish_default_long)
                .placeholder(R.mipmap.common_mine_icon_publish_default_long);

        // 加载图片
        Glide.with(this.getContext())
                .load(cover)
                .apply(requestOptions)
                .into(holder.getBinding().includeContent.ivCover);
        // Books use name and collections use title. A bean with neither keeps the previous text.
        if (item.mBookDetailEntity != null) {
            holder.getBinding().includeContent.tvName.setText(item.mBookDetailEntity.name);
        } else if (item.mCollectionDetailEntity != null) {
            holder.getBinding().includeContent.tvName.setText(item.mCollectionDetailEntity.title);
        }

        //描述
        bindItemDesc(holder, item);
        // Runs after bindItemDesc so that, in edit mode, hiding the type icon overrides what
        // bindItemDesc set.
        if (editMode) {
            holder.getBinding().includeContent.ivSelect.setVisibility(View.VISIBLE);
            holder.getBinding().includeContent.ivTypeIcon.setVisibility(View.GONE);
            //是否选中
            boolean selected = item.mBookDetailEntity != null ? item.mBookDetailEntity.isSelected() : (item.mCollectionDetailEntity != null && item.mCollectionDetailEntity.isSelected());
            // In edit mode the select box reflects the entity's flag, and a bean with neither
            // entity shows unselected.
            holder.getBinding().includeContent.ivSelect.setSelected(selected);
            holder.getBinding().includeContent.statusTag.setVisibility(View.GONE);
        } else {
            // Clearing selection here keeps a recycled holder from showing a stale checked state
            // when edit mode is off.
            holder.getBinding().includeContent.ivSelect.setSelected(false);
            holder.getBinding().includeContent.ivSelect.setVisibility(View.GONE);
            // The icon is shown by default, which covers collections. For books it is hidden only
            // for feedType 101 with audio_flag 0, matching bindItemDesc.
            holder.getBinding().includeContent.ivTypeIcon.setVisibility(View.VISIBLE);
            if (item.mBookDetailEntity != null) {
                holder.getBinding().includeContent.ivTypeIcon.setVisibility(item.feedType == 101 && item.mBookDetailEntity.audio_flag == 0 ? View.GONE : View.VISIBLE);
            }
            //是否完结
            holder.getBinding().includeContent.statusTag.setVisibility(item.mBookDetailEntity != null && item.mBookDetailEntity.getBook_status() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 绘制描述
     */
    public final void bindItemDesc(@NonNull DataBindingHolder<WsLayoutItemFavoriteBookShelfBinding> holder, @NonNull FavoriteBookShelfBean item) {
        // Sets the progress text and the type icon together by content kind. A book whose feedType
        // is not 101, 102 or 103 keeps its previous text and icon.
        if (item.mBookDetailEntity != null) {
            if (item.feedType == 101) { //小说或者听书
                if (item.mBookDetailEntity.audio_flag == 0) {//audio_flag 为 0 时不显示角标
                    holder.getBinding().includeContent.ivTypeIcon.setVisibility(View.GONE);
                    // A current chapter number of 0 means never opened, so a fixed "unread" label
                    // is shown instead of the formatted string.
                    if (item.mBookDetailEntity.getCurrentChapterNo() == 0) {
                        //从未阅读过
                        holder.getBinding().includeContent.tvProgress.setText("未读");
                    } else {
                        //阅读到第n章
                        holder.getBinding().includeContent.tvProgress.setText(getContext().getResources().getString(R.string.novel_favorite_item_decs_tips, item.mBookDetailEntity.getCurrentChapterNo()));
                    }
                } else { //听书
                    // A non-zero audio_flag marks listening content, which gets the audio badge
                    // and "listened to episode n" wording.
                    holder.getBinding().includeContent.ivTypeIcon.setVisibility(View.VISIBLE);
                    holder.getBinding().includeContent.ivTypeIcon.setImageResource(R.mipmap.novel_icon_favorite_audio_sign);
                    if (item.mBookDetailEntity.getCurrentChapterNo() == 0) {
                        //从未听过
                        holder.getBinding().includeContent.tvProgress.setText("未听");
                    } else {
                        //听到了n集
                        holder.getBinding().includeContent.tvProgress.setText(getContext().getResources().getString(R.string.novel_favorite_item_decs_audio_tips, item.mBookDetailEntity.getCurrentChapterNo()));
                    }
                }
            } else if (item.feedType == 102) {
                // Type 102 shows its badge and clears the progress text rather than leaving stale
                // text from a recycled holder.
                holder.getBinding().includeContent.ivTypeIcon.setVisibility(View.VISIBLE);
                holder.getBinding().includeContent.ivTypeIcon.setImageResource(R.mipmap.ws_icon_store_sign);
                holder.getBinding().includeContent.tvProgress.setText("");
            } else if (item.feedType == 103) {
                //漫画
                holder.getBinding().includeContent.ivTypeIcon.setVisibility(View.VISIBLE);
                // Type 103 uses the comic badge with the same chapter-0 rule as novels, but its
                // own string resource.
                holder.getBinding().includeContent.ivTypeIcon.setImageResource(R.mipmap.common_icon_comic);
                if (item.mBookDetailEntity.getCurrentChapterNo() == 0) {
                    //从未阅读过
                    holder.getBinding().includeContent.tvProgress.setText("未读");
                } else {
                    //阅读到第n话
                    holder.getBinding().includeContent.tvProgress.setText(getContext().getResources().getString(R.string.comic_favorite_item_decs_tips, item.mBookDetailEntity.getCurrentChapterNo()));
                }
            }
        } else if (item.mCollectionDetailEntity != null) {
            //视频集合
            holder.getBinding().includeContent.ivTypeIcon.setVisibility(View.VISIBLE);
            // The stored value is read on every bind, so progress saved elsewhere under the same
            // key appears on the next rebind.
            holder.getBinding().includeContent.ivTypeIcon.setImageResource(R.mipmap.common_icon_video_sign);
            //每次取到最新的值
            int lastPlayOrder = MMKVUtils.getInstance().getInt("mmvk_key_ws_lastplayorder_" + item.mCollectionDetailEntity.detailId + "_" + UserAccountUtils.getUserId());
            // A stored value above 0 is used as is. Otherwise the collection's sortIndex is shown,
            // or 1 when sortIndex is not positive, and that value is stored. For example,
            // sortIndex 0 shows episode 1 and saves 1, so the next bind takes the first branch.
            // The key includes the user id, so each account keeps its own progress.
            if (lastPlayOrder > 0) {//上次播放的集数
                //阅读到第n集
                holder.getBinding().includeContent.tvProgress.setText(getContext().getResources().getString(R.string.ws_favorite_item_decs_tips, lastPlayOrder));
            } else {//没有播放记录时使用集合的集数
                //阅读到第n集
                holder.getBinding().includeContent.tvProgress.setText(getContext().getResources().getString(R.string.ws_favorite_item_decs_tips, item.mCollectionDetailEntity.getSortIndex() > 0 ? item.mCollectionDetailEntity.getSortIndex() : 1));
                //记录下最后播放集数
                MMKVUtils.getInstance().putInt("mmvk_key_ws_lastplayorder_" + item.mCollectionDetailEntity.detailId + "_" + UserAccountUtils.getUserId(), item.mCollectionDetailEntity.getSortIndex() > 0 ? item.mCollectionDetailEntity.getSortIndex() : 1);
            }

        }
    }

    /**
     * 绑定空布局item
     */
    public final void bindEmptyItem(DataBindingHolder<WsLayoutItemFavoriteBookShelfBinding> holder, FavoriteBookShelfBean item) {
        // The empty layout shows only the diversion include.
        holder.getBinding().includeContent.getRoot().setVisibility(View.GONE);
        holder.getBinding().includeDiversion.getRoot().setVisibility(View.VISIBLE);
        holder.getBinding().includeRecommentTitle.getRoot().setVisibility(View.GONE);
        holder.getBinding().includeRecommentBook.getRoot().setVisibility(View.GONE);
        // shelfType 6, 2, 5, 4 and 3 each pick their own button string; any other value falls back
        // to the general empty string.
        if (shelfType == 6) {
            holder.getBinding().includeDiversion.tvEmptyButton.setText(getContext().getResources().getString(R.string.novel_favorite_comic_empty_button));
        } else if (shelfType == 2) {
            holder.getBinding().includeDiversion.tvEmptyButton.setText(getContext().getResources().getString(R.string.novel_favorite_novel_empty_button));
        } else if (shelfType == 5) {
            holder.getBinding().includeDiversion.tvEmptyButton.setText(getContext().getResources().getString(R.string.novel_favorite_audio_empty_button));
        } else if (shelfType == 4) {
            holder.getBinding().includeDiversion.tvEmptyButton.setText(getContext().getResources().getString(R.string.ws_favorite_story_diversion_tips));
        } else if (shelfType == 3) {
            holder.getBinding().includeDiversion.tvEmptyButton.setText(getContext().getResources().getString(R.string.ws_favorite_video_diversion_tips));
        } else {
            holder.getBinding().includeDiversion.tvEmptyButton.setText(getContext().getResources().getString(R.string.novel_favorite_empty_button));
        }
    }

    /**
     * 绑定占位布局
     */
    public final void bindPlaceholderItem(DataBindingHolder<WsLayoutItemFavoriteBookShelfBinding> holder, FavoriteBookShelfBean item) {
        // The placeholder shows only the recommendation title include and binds no data from the
        // item.
        holder.getBinding().includeContent.getRoot().setVisibility(View.GONE);
        holder.getBinding().includeDiversion.getRoot().setVisibility(View.GONE);
        holder.getBinding().includeRecommentTitle.getRoot().setVisibility(View.VISIBLE);
        holder.getBinding().includeRecommentBook.getRoot().setVisibility(View.GONE);
    }

    /**
     * Returns true at the first real content entry: any collection, or any book with item type 1.
     * Empty, placeholder and recommendation entries are skipped, and an empty list returns false.
     */
    public boolean hasNovelItem() {
        for (int i = 0; i < getItemCount(); i++) {
            FavoriteBookShelfBean bean = getItem(i);
            if (bean != null && bean.mCollectionDetailEntity != null) {
                return true;
            } else if (bean != null && bean.mBookDetailEntity != null && 1 == bean.mBookDetailEntity.getItemType()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the index of the first empty-layout entry, item type 2, or -1 when none exists,
     * including for an empty list.
     */
    public int findItemTypeTwoPosition() {
        for (int i = 0; i < getItemCount(); i++) {
            FavoriteBookShelfBean bean = getItem(i);
            if (bean != null && bean.mBookDetailEntity != null && 2 == bean.mBookDetailEntity.getItemType()) {
                return i;
            }
        }
        return -1;
    }
}
