/*
 * Binds bookshelf rows of NovelBookDetailEntity into one data-bound layout that holds four
 * sub-views: book, empty, footer and recommended. The bind methods show one of these and hide the
 * other three, so a recycled holder can serve any row type. Full binds go through
 * onBindViewHolder, which dispatches on getItemType 1 to 4. The payload overload applies partial
 * updates by string key, without reloading covers or resizing them. The public fields spanCount,
 * spacing, shelfType and isEditMode are shared state read at bind time. getPaddingIndex and
 * canEnterEditMode scan the current items on each call.
 */
package com.zennora.reader.jinshu.module_novel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemBookShelfBinding;

import java.util.List;

public class NovelBookShelfAdapter extends BaseQuickAdapter<NovelBookDetailEntity, DataBindingHolder<NovelLayoutItemBookShelfBinding>> {

    /**
     * These keys are matched with equals in the payload overload; being public, static and
     * non-final, reassigning one changes what the adapter reacts to.
     */
    public static String openEditPayload = "openEdit";
    public static String closeEditPayload = "closedEdit";
    public static String selectStatusPayload = "select_status";
    public static String notifyChapterPayload = "notify_chapter";

    /**
     * spanCount and spacing drive the cover width computed in bindNovelItem, so spanCount must not
     * be zero or that division fails.
     */
    public int spanCount;
    public int spacing;
    /**
     * The value 6 selects comic icons and strings; for the empty row, 2 selects the novel button
     * text and any other value selects the audio text.
     */
    public int shelfType;
    /**
     * Only bindNovelItem reads this flag; the payload updates apply their visibility changes
     * without consulting it.
     */
    public boolean isEditMode;

    /**
     * padding is the grid's outer padding, which the item decoration applies, not the adapter.
     */
    public NovelBookShelfAdapter(int spanCount, int spacing, int padding, int shelfType) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.shelfType = shelfType;
    }

    /** The position of the padding row (item type 2) the shelf lists end with, or -1. */
    public int getPaddingIndex() {
        // Only the first match is returned, and an empty list yields -1.
        for (int i = 0; i < getItems().size(); i++) {
            if (getItems().get(i).getItemType() == 2) {
                return i;
            }
        }
        return -1;
    }

    /** Edit mode needs a book (item type 1) to select. */
    public boolean canEnterEditMode() {
        // Returns as soon as one type-1 row is found, so an empty list or a shelf with only
        // non-book rows gives false.
        for (NovelBookDetailEntity entity : getItems()) {
            if (entity.getItemType() == 1) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public DataBindingHolder<NovelLayoutItemBookShelfBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Every viewType gets the same layout; rows differ only in which sub-view the bind step
        // makes visible.
        return new DataBindingHolder<>(R.layout.novel_layout_item_book_shelf, parent);
    }

    public final void bindNovelItem(DataBindingHolder<NovelLayoutItemBookShelfBinding> holder, NovelBookDetailEntity entity) {
        // Holders are recycled across row types, so all four sub-view roots are reset here before
        // the book content is filled in.
        holder.getBinding().bookItem.getRoot().setVisibility(View.VISIBLE);
        holder.getBinding().emptyItem.getRoot().setVisibility(View.GONE);
        holder.getBinding().footerItem.getRoot().setVisibility(View.GONE);
        holder.getBinding().recommendItem.getRoot().setVisibility(View.GONE);

        holder.getBinding().bookItem.ivCover.setVisibility(View.VISIBLE);
        holder.getBinding().bookItem.tvName.setVisibility(View.VISIBLE);
        holder.getBinding().bookItem.tvProgress.setVisibility(View.VISIBLE);

        // Book status 1 shows the tag; the edit-mode block below overrides this value either way.
        holder.getBinding().bookItem.statusTag.setVisibility(entity.getBook_status() == 1 ? View.VISIBLE : View.GONE);

        int screenWidth = ScreenUtils.getScreenWidth();
        // Subtracts spanCount + 1 gaps of spacing and splits the rest evenly; for example, a width
        // of 1080, spacing 30 and 3 columns give (1080 - 120) / 3 = 320.
        int imageWidth = (screenWidth - spacing * (spanCount + 1)) / spanCount;
        ViewGroup.LayoutParams imageParams = holder.getBinding().bookItem.ivCover.getLayoutParams();
        imageParams.width = imageWidth;
        // Keeps an 86:114 aspect with integer division, so a width of 320 gives 36480 / 86 = 424.
        imageParams.height = imageWidth * 114 / 86;
        holder.getBinding().bookItem.ivCover.setLayoutParams(imageParams);

        String url = new ImageUrlUtils(entity.cover).setSize(258, 0).build();
        // Glide shows the placeholder while loading and the fallback when the model is null.
        Glide.with(getContext()).load(url)
                .transform(new MultiTransformation<>(new CenterCrop()))
                .fallback(R.mipmap.common_mine_icon_publish_default_long)
                .placeholder(R.mipmap.common_mine_icon_publish_default_long)
                .into(holder.getBinding().bookItem.ivCover);

        holder.getBinding().bookItem.tvName.setText(entity.name);

        // Progress text depends first on shelfType and then on audio_flag, with a different icon
        // and format string for each branch.
        if (shelfType == 6) {
            holder.getBinding().bookItem.ivTypeIcon.setVisibility(View.VISIBLE);
            holder.getBinding().bookItem.ivTypeIcon.setImageResource(R.mipmap.common_icon_comic);
            // A current chapter of 0 shows a fixed literal label; any other number is formatted
            // into the branch's string resource.
            if (entity.getCurrentChapterNo() == 0) {
                holder.getBinding().bookItem.tvProgress.setText("未读");
            } else {
                holder.getBinding().bookItem.tvProgress.setText(getContext().getResources().getString(R.string.comic_favorite_item_decs_tips, entity.getCurrentChapterNo()));
            }
        } else {
            if (entity.audio_flag == 1) {
                holder.getBinding().bookItem.ivTypeIcon.setVisibility(View.VISIBLE);
                holder.getBinding().bookItem.ivTypeIcon.setImageResource(R.mipmap.novel_icon_favorite_audio_sign);
                if (entity.getCurrentChapterNo() == 0) {
                    holder.getBinding().bookItem.tvProgress.setText("未听");
                } else {
                    holder.getBinding().bookItem.tvProgress.setText(getContext().getResources().getString(R.string.novel_favorite_item_decs_audio_tips, entity.getCurrentChapterNo()));
                }
            } else {
                holder.getBinding().bookItem.ivTypeIcon.setVisibility(View.GONE);
                if (entity.getCurrentChapterNo() == 0) {
                    holder.getBinding().bookItem.tvProgress.setText("未读");
                } else {
                    holder.getBinding().bookItem.tvProgress.setText(getContext().getResources().getString(R.string.novel_favorite_item_decs_tips, entity.getCurrentChapterNo()));
                }
            }
        }

        // This block runs after the icon and status tag were set above and overrides both, so edit
        // mode always hides them and shows the selection mark.
        if (isEditMode) {
            holder.getBinding().bookItem.ivSelect.setVisibility(View.VISIBLE);
            holder.getBinding().bookItem.ivTypeIcon.setVisibility(View.GONE);
            // The mark mirrors the entity's own selected flag, so selection survives scrolling as
            // long as the entity keeps it.
            holder.getBinding().bookItem.ivSelect.setSelected(entity.isSelected());
            holder.getBinding().bookItem.statusTag.setVisibility(View.GONE);
        } else {
            // The selected state is cleared so that a holder recycled from edit mode does not
            // carry a stale mark.
            holder.getBinding().bookItem.ivSelect.setSelected(false);
            holder.getBinding().bookItem.ivSelect.setVisibility(View.GONE);
            if (shelfType == 6) {
                holder.getBinding().bookItem.ivTypeIcon.setVisibility(View.VISIBLE);
            } else {
                // This restores the same icon visibility the progress branch above chose: always
                // shown for comics, otherwise only when audio_flag is 1.
                holder.getBinding().bookItem.ivTypeIcon.setVisibility(entity.audio_flag == 1 ? View.VISIBLE : View.GONE);
            }
            holder.getBinding().bookItem.statusTag.setVisibility(entity.getBook_status() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The entity is unused; only shelfType chooses the button text.
     */
    public final void bindEmptyItem(DataBindingHolder<NovelLayoutItemBookShelfBinding> holder, NovelBookDetailEntity entity) {
        holder.getBinding().bookItem.getRoot().setVisibility(View.GONE);
        holder.getBinding().emptyItem.getRoot().setVisibility(View.VISIBLE);
        holder.getBinding().footerItem.getRoot().setVisibility(View.GONE);
        holder.getBinding().recommendItem.getRoot().setVisibility(View.GONE);
        if (shelfType == 6) {
            holder.getBinding().emptyItem.tvEmptyButton.setText(getContext().getResources().getString(R.string.novel_favorite_comic_empty_button));
        } else if (shelfType == 2) {
            holder.getBinding().emptyItem.tvEmptyButton.setText(getContext().getResources().getString(R.string.novel_favorite_novel_empty_button));
        } else {
            holder.getBinding().emptyItem.tvEmptyButton.setText(getContext().getResources().getString(R.string.novel_favorite_audio_empty_button));
        }
    }

    public final void bindRecommendedItem(DataBindingHolder<NovelLayoutItemBookShelfBinding> holder, NovelBookDetailEntity entity) {
        // On this early return the holder keeps whatever sub-view visibility it had from its
        // previous bind.
        if (entity == null || entity.getRecommendedCustomBookBean() == null) {
            return;
        }

        holder.getBinding().bookItem.getRoot().setVisibility(View.GONE);
        holder.getBinding().emptyItem.getRoot().setVisibility(View.GONE);
        holder.getBinding().footerItem.getRoot().setVisibility(View.GONE);
        holder.getBinding().recommendItem.getRoot().setVisibility(View.VISIBLE);
        holder.getBinding().recommendItem.tvDescription.setText(entity.getRecommendedCustomBookBean().description);

        String url = new ImageUrlUtils(entity.getRecommendedCustomBookBean().cover).setSize(180, 0).build();
        Glide.with(getContext()).load(url)
                .transform(new MultiTransformation<>(new CenterCrop()))
                .fallback(R.mipmap.common_mine_icon_publish_default_long)
                .placeholder(R.mipmap.common_mine_icon_publish_default_long)
                .into(holder.getBinding().recommendItem.ivCover);
        holder.getBinding().recommendItem.tvName.setText(entity.getRecommendedCustomBookBean().name);

        // Show at most two tags
        int showTagSize = 0;
        StringBuilder builder = new StringBuilder();
        // For tags A, B and C the loop appends A, then " · B", then stops, giving "A · B"; an
        // empty list leaves the text empty.
        for (int i = 0; i < entity.getRecommendedCustomBookBean().tags.size(); i++) {
            String tagName = entity.getRecommendedCustomBookBean().tags.get(i).tagName;
            if (i == 0) {
                builder.append(tagName);
            } else {
                builder.append(" · ");
                builder.append(tagName);
            }
            showTagSize++;
            if (showTagSize > 1) {
                break;
            }
        }
        holder.getBinding().recommendItem.tvTags.setText(builder.toString());
        // The grade is formatted with %s and followed by a fixed suffix.
        holder.getBinding().recommendItem.tvGrade.setText(String.format("%s分", entity.getRecommendedCustomBookBean().grade));
    }

    public final void bindFooterItem(DataBindingHolder<NovelLayoutItemBookShelfBinding> holder, NovelBookDetailEntity entity) {
        holder.getBinding().bookItem.getRoot().setVisibility(View.GONE);
        holder.getBinding().emptyItem.getRoot().setVisibility(View.GONE);
        holder.getBinding().footerItem.getRoot().setVisibility(View.VISIBLE);
        holder.getBinding().recommendItem.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<NovelLayoutItemBookShelfBinding> holder, int position, @Nullable NovelBookDetailEntity entity) {
        // A null entity binds nothing, and item types other than 1 to 4 match no case, so the
        // holder keeps its previous content.
        if (entity == null) {
            return;
        }
        switch (entity.getItemType()) {
            case 1:
                bindNovelItem(holder, entity);
                break;
            case 2:
                bindEmptyItem(holder, entity);
                break;
            case 3:
                bindFooterItem(holder, entity);
                break;
            case 4:
                bindRecommendedItem(holder, entity);
                break;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<NovelLayoutItemBookShelfBinding> holder, int position, @Nullable NovelBookDetailEntity entity, @NonNull List<?> payloads) {
        // Payloads are treated as the String keys above and applied in list order, so several
        // updates can arrive in one call.
        for (String payload : (List<String>) payloads) {
            // This mirrors the edit branch of bindNovelItem without reading the entity, so it runs
            // even when the entity is null and leaves the selected state untouched.
            if (payload.equals(openEditPayload)) {
                holder.getBinding().bookItem.ivSelect.setVisibility(View.VISIBLE);
                holder.getBinding().bookItem.ivTypeIcon.setVisibility(View.GONE);
                holder.getBinding().bookItem.statusTag.setVisibility(View.GONE);
            } else if (payload.equals(closeEditPayload)) {
                // This return ends the whole loop, so any later payloads in the same list are
                // skipped as well.
                if (entity == null) {
                    return;
                }
                // This matches the non-edit branch of bindNovelItem, except that the selection
                // mark's selected state is left as it was.
                holder.getBinding().bookItem.ivSelect.setVisibility(View.GONE);
                if (shelfType == 6) {
                    holder.getBinding().bookItem.ivTypeIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.getBinding().bookItem.ivTypeIcon.setVisibility(entity.audio_flag == 1 ? View.VISIBLE : View.GONE);
                }
                holder.getBinding().bookItem.statusTag.setVisibility(entity.getBook_status() == 1 ? View.VISIBLE : View.GONE);
            } else if (payload.equals(selectStatusPayload)) {
                if (entity == null) {
                    return;
                }
                // Only the mark is refreshed, which avoids reloading the cover when one book is
                // toggled.
                holder.getBinding().bookItem.ivSelect.setSelected(entity.isSelected());
            } else if (payload.equals(notifyChapterPayload)) {
                if (entity == null) {
                    return;
                }
                // Repeats the progress and icon logic of bindNovelItem, so a chapter change
                // updates the text without a full rebind.
                if (shelfType == 6) {
                    holder.getBinding().bookItem.ivTypeIcon.setVisibility(View.VISIBLE);
                    holder.getBinding().bookItem.ivTypeIcon.setImageResource(R.mipmap.common_icon_comic);
                    if (entity.getCurrentChapterNo() == 0) {
                        holder.getBinding().bookItem.tvProgress.setText("未读");
                    } else {
                        holder.getBinding().bookItem.tvProgress.setText(getContext().getResources().getString(R.string.comic_favorite_item_decs_tips, entity.getCurrentChapterNo()));
                    }
                } else {
                    if (entity.audio_flag == 1) {
                        holder.getBinding().bookItem.ivTypeIcon.setVisibility(View.VISIBLE);
                        holder.getBinding().bookItem.ivTypeIcon.setImageResource(R.mipmap.novel_icon_favorite_audio_sign);
                        if (entity.getCurrentChapterNo() == 0) {
                            holder.getBinding().bookItem.tvProgress.setText("未听");
                        } else {
                            holder.getBinding().bookItem.tvProgress.setText(getContext().getResources().getString(R.string.novel_favorite_item_decs_audio_tips, entity.getCurrentChapterNo()));
                        }
                    } else {
                        holder.getBinding().bookItem.ivTypeIcon.setVisibility(View.GONE);
                        if (entity.getCurrentChapterNo() == 0) {
                            holder.getBinding().bookItem.tvProgress.setText("未读");
                        } else {
                            holder.getBinding().bookItem.tvProgress.setText(getContext().getResources().getString(R.string.novel_favorite_item_decs_tips, entity.getCurrentChapterNo()));
                        }
                    }
                }
            }
        }
    }
}
