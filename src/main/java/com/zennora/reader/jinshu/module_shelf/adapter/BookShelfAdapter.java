/*
 * Binds bookshelf rows of many kinds to a RecyclerView through BaseMultiItemAdapter: novel, audio,
 * story, comic and video entries, groups of books, folded stacks, a three-slot grid row,
 * recommendations, diversion tiles, and empty or show-all rows. The constructor registers one
 * inflate-and-bind listener per view type number, and resolveItemType turns each item's own type
 * into a view type using the saved list style and the recommendation layout flag. Cover sizes are
 * derived from the screen width, spanCount and spacing. The shared editMode flag is read at bind
 * time, and two payload strings let onBindViewHolder update select icons without a full rebind.
 * Video progress is cached per item and user in MMKV.
 */
package com.zennora.reader.jinshu.module_shelf.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemAdapter;
import com.chad.library.adapter.base.BaseMultiItemAdapter.OnMultiItemAdapterListener;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_shelf.R;
import com.zennora.reader.jinshu.module_shelf.data.bean.BookShelfItemBean;
import com.zennora.reader.jinshu.module_shelf.data.bean.RecommendBookBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfAudioBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfComicBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfGroupBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfNovelBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfParentBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfStoryBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfVideoBean;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemContentTabulationBinding;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemCotentBinding;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemDiversionBinding;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemDiversionTabulationBinding;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemEmptyBinding;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemFoldBinding;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemFoldTabulationBinding;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemGroupContentBinding;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemGroupTabulationBinding;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemRecommendContentBinding;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemRecommendContentTabulationBinding;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemRecommendTitleBinding;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemShowAllBinding;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemThreeHolderBinding;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItmeEmtyType3Binding;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfThreeGridItemBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Items are BookShelfItemBean objects whose getItemObj holds the row's data: a ShelfParentBean
 * subclass, a ShelfGroupBean, a RecommendBookBean, or a List for fold and three-grid rows.
 * Listeners that read that object check its class before casting, so a mismatched object makes
 * them skip filling the row rather than throw.
 */
public class BookShelfAdapter extends BaseMultiItemAdapter<BookShelfItemBean> {

    /**
     * Payload that switches rows that are already bound into edit mode. onBindViewHolder reacts to
     * it by making the select icon, and for cover rows the edit mask, visible without reloading
     * covers. The field is static and not final, so all adapter instances share one value.
     */
    public static String openEditPayload = "openEdit";//开始编辑
    /**
     * Payload that only refreshes the selected state of the select icon from
     * BookShelfItemBean.isSelected. It applies to content rows and to each slot of a three-grid
     * row.
     */
    public static String selectStatusPayload = "select_status";//选择状态刷新
    /**
     * Read during every full bind to decide whether select icons, edit masks and arrows are shown.
     * Changing it through setEditMode does not rebind anything by itself, so rows keep their old
     * look until they are bound again or receive one of the payloads.
     */
    public boolean editMode;
    /**
     * Reference for the cover aspect ratio. Heights are computed as coverHeight * width /
     * coverWidth, which is 594/444 of the column width, with integer division rounding down.
     */
    public final int coverWidth = 444;//封面图片宽
    public final int coverHeight = 594;//封面图片高
    /**
     * Number of columns that the screen width is divided into for cover widths. It must be above
     * zero because every width calculation divides by it.
     */
    public final int spanCount;//列数
    /**
     * Gap in pixels, converted once from the dp value passed to the constructor. Width math
     * subtracts it spanCount + 1 times: once at each outer edge and once between each pair of
     * columns.
     */
    public final int spacing;//间距图片左右两边间距


    /**
     * Stores the layout numbers and then registers every view type with its holder class and
     * listener in one builder chain. It finishes by installing resolveItemType as the mapping from
     * an item to its view type. The lambda captures recShelfLayoutType, which therefore chooses
     * between the two recommendation layouts for the adapter's whole lifetime.
     */
    public BookShelfAdapter(@Nullable List<BookShelfItemBean> data, int spanCount, int spacingDp, int shelfType, int recShelfLayoutType) {
        super(data);
        this.spanCount = spanCount;
        this.spacing = ScreenUtils.dp2px(spacingDp);
        //封面-封面模式
        addItemType(1, TypeContentVH.class, new OnMultiItemAdapterListener<BookShelfItemBean, TypeContentVH>() {
            @Override
            public void onBind(@NonNull TypeContentVH typeContentVH, int positionInAdapter, @Nullable BookShelfItemBean bookShelfItemBean) {
                // The cover content row needs a ShelfParentBean. With a null item or any other
                // object, nothing is bound.
                if (bookShelfItemBean != null && bookShelfItemBean.getItemObj() instanceof ShelfParentBean) {
                    ShelfParentBean data = ((ShelfParentBean) bookShelfItemBean.getItemObj());
                    // Holders are recycled, so visibility changed by an earlier bind is restored
                    // before anything else is decided.
                    typeContentVH.getBinding().ivCover.setVisibility(View.VISIBLE);
                    typeContentVH.getBinding().tvName.setVisibility(View.VISIBLE);
                    typeContentVH.getBinding().tvProgress.setVisibility(View.VISIBLE);
                    // Column width in pixels. For a 1080 px screen, spacing of 30 px and 3 columns
                    // this is (1080 - 30 * 4) / 3 = 320.
                    int width = (ScreenUtils.getRealWidth() - spacing * (spanCount + 1)) / spanCount;
                    ViewGroup.LayoutParams layoutParams = typeContentVH.getBinding().ivCover.getLayoutParams();
                    layoutParams.width = width;//宽*比例
                    // Continuing the example, height = 594 * 320 / 444 = 428 after integer
                    // division, which keeps the cover's 444:594 shape.
                    layoutParams.height = (coverHeight * width) / coverWidth;//宽*比例
                    typeContentVH.getBinding().ivCover.setLayoutParams(layoutParams);

                    // Both badges start hidden and are turned on below only when the item calls
                    // for them, so a recycled holder cannot show a badge left over from another
                    // book.
                    typeContentVH.getBinding().originalMark.setVisibility(View.GONE);
                    typeContentVH.getBinding().tvStatus.setVisibility(View.GONE);
                    // Decides the type-tag visibility after applyContentInfo has run: novels hide
                    // the tag and every other content type shows it.
                    boolean isNovel = false;
                    if (data instanceof ShelfNovelBean) {//小说
                        isNovel = true;
                        ShelfNovelBean shelfNovelBean = (ShelfNovelBean) data;
                        // Local books always show the bundled local cover and skip the status
                        // badge and original-mark padding; the preset mark is hidden.
                        if (!TextUtils.isEmpty(shelfNovelBean.localBookResourcesPath)) {//本地书籍
                            Glide.with(getContext())
                                    .load(R.mipmap.local_default_cover)
                                    .transform(new MultiTransformation<>(new CenterCrop()))
                                    .fallback(R.mipmap.default_book_cover)
                                    .placeholder(R.mipmap.default_book_cover)
                                    .into(typeContentVH.getBinding().ivCover);
                            typeContentVH.getBinding().tvName.setText(data.name);
                            typeContentVH.getBinding().presetMark.setVisibility(View.GONE);
                        } else {//网络书籍
                            // Online covers are requested through ImageUrlUtils at width 258 with
                            // height 0. CenterCrop fills the sized view, and the default cover is
                            // used while loading or when the model is null.
                            String url = new ImageUrlUtils(data.cover).resize(258, 0).build();
                            Glide.with(getContext())
                                    .load(url)
                                    .transform(new MultiTransformation<>(new CenterCrop()))
                                    .fallback(R.mipmap.default_book_cover)
                                    .placeholder(R.mipmap.default_book_cover)
                                    .into(typeContentVH.getBinding().ivCover);
                            // Badge precedence: a bookStatus of 1 on a novel or audio item shows
                            // the red update badge first. Otherwise finish == 1 shows the finished
                            // badge, and otherwise the serial badge appears. This chain always
                            // leaves the badge visible with one of the three texts.
                            if ((data instanceof ShelfNovelBean && ((ShelfNovelBean) data).bookStatus == 1) || (data instanceof ShelfAudioBean && ((ShelfAudioBean) data).bookStatus == 1)) {
                                typeContentVH.getBinding().tvStatus.setVisibility(View.VISIBLE);
                                typeContentVH.getBinding().tvStatus.setText("更新");
                                typeContentVH.getBinding().tvStatus.setBackgroundTintList(ColorStateList.valueOf(Utils.getApp().getResources().getColor(R.color.color_e72a2a)));
                            } else if (data.finish == 1) {
                                typeContentVH.getBinding().tvStatus.setVisibility(View.VISIBLE);
                                typeContentVH.getBinding().tvStatus.setText("完结");
                                typeContentVH.getBinding().tvStatus.setBackgroundTintList(ColorStateList.valueOf(Utils.getApp().getResources().getColor(R.color.color_9f65e4)));
                            } else {
                                typeContentVH.getBinding().tvStatus.setVisibility(View.VISIBLE);
                                typeContentVH.getBinding().tvStatus.setText("连载");
                                typeContentVH.getBinding().tvStatus.setBackgroundTintList(ColorStateList.valueOf(Utils.getApp().getResources().getColor(R.color.color_333333)));
                            }
                            // The original mark sits over the start of the title, so leading
                            // spaces push the name past it. Without the mark the name is set
                            // plainly, which also clears padding left by a recycled holder.
                            if ("original".equals(data.cornerMarkType)) {
                                typeContentVH.getBinding().originalMark.setVisibility(View.VISIBLE);
                                typeContentVH.getBinding().tvName.setText("         " + data.name);
                            } else {
                                typeContentVH.getBinding().tvName.setText(data.name);
                            }
                            // Runs after the status badge: a preset item hides the badge that was
                            // just made visible. Placing this check above the badge code would let
                            // the badge reappear.
                            if ("preset".equals(data.cornerMarkType)) {
                                typeContentVH.getBinding().presetMark.setVisibility(View.VISIBLE);
                                typeContentVH.getBinding().tvStatus.setVisibility(View.GONE);
                            } else {
                                typeContentVH.getBinding().presetMark.setVisibility(View.GONE);
                            }
                        }
                    } else {//其他类型
                        // Non-novel entries take this path, with the same 258-wide cover request
                        // and badge rules as online novels.
                        String url = new ImageUrlUtils(data.cover).resize(258, 0).build();
                        Glide.with(getContext())
                                .load(url)
                                .transform(new MultiTransformation<>(new CenterCrop()))
                                .fallback(R.mipmap.default_book_cover)
                                .placeholder(R.mipmap.default_book_cover)
                                .into(typeContentVH.getBinding().ivCover);
                        if ((data instanceof ShelfNovelBean && ((ShelfNovelBean) data).bookStatus == 1) || (data instanceof ShelfAudioBean && ((ShelfAudioBean) data).bookStatus == 1)) {
                            typeContentVH.getBinding().tvStatus.setVisibility(View.VISIBLE);
                            typeContentVH.getBinding().tvStatus.setText("更新");
                            typeContentVH.getBinding().tvStatus.setBackgroundTintList(ColorStateList.valueOf(Utils.getApp().getResources().getColor(R.color.color_e72a2a)));
                        } else if (data.finish == 1) {
                            typeContentVH.getBinding().tvStatus.setVisibility(View.VISIBLE);
                            typeContentVH.getBinding().tvStatus.setText("完结");
                            typeContentVH.getBinding().tvStatus.setBackgroundTintList(ColorStateList.valueOf(Utils.getApp().getResources().getColor(R.color.color_9f65e4)));
                        } else {
                            typeContentVH.getBinding().tvStatus.setVisibility(View.VISIBLE);
                            typeContentVH.getBinding().tvStatus.setText("连载");
                            typeContentVH.getBinding().tvStatus.setBackgroundTintList(ColorStateList.valueOf(Utils.getApp().getResources().getColor(R.color.color_333333)));
                        }
                        if ("original".equals(data.cornerMarkType)) {
                            typeContentVH.getBinding().originalMark.setVisibility(View.VISIBLE);
                            typeContentVH.getBinding().tvName.setText("         " + data.name);
                        } else {
                            typeContentVH.getBinding().tvName.setText(data.name);
                        }
                        if ("preset".equals(data.cornerMarkType)) {
                            typeContentVH.getBinding().presetMark.setVisibility(View.VISIBLE);
                            typeContentVH.getBinding().tvStatus.setVisibility(View.GONE);
                        } else {
                            typeContentVH.getBinding().presetMark.setVisibility(View.GONE);
                        }
                    }

                    //应用内容信息
                    applyContentInfo(typeContentVH, bookShelfItemBean);

                    //是否显示类型角标
                    typeContentVH.getBinding().ivTypeTag.setVisibility(isNovel ? View.GONE : View.VISIBLE);

                    //是否是编辑模式
                    if (editMode) {
                        // By this point ivTypeTag visibility has been forced by isNovel,
                        // overriding what applyContentInfo chose. In edit mode the select icon
                        // mirrors the item's selected flag and a mask covers the cover. Outside
                        // edit mode the icon is deselected as well as hidden, because a later
                        // openEdit payload only changes visibility and would otherwise reveal a
                        // stale selection.
                        typeContentVH.getBinding().ivSelect.setVisibility(View.VISIBLE);
                        typeContentVH.getBinding().ivSelect.setSelected(bookShelfItemBean.isSelected());
                        typeContentVH.getBinding().editMask.setVisibility(View.VISIBLE);
                    } else {
                        typeContentVH.getBinding().ivSelect.setSelected(false);
                        typeContentVH.getBinding().ivSelect.setVisibility(View.GONE);
                        typeContentVH.getBinding().editMask.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            @NonNull
            public TypeContentVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                // Inflated with attachToRoot false because RecyclerView attaches the row view
                // itself.
                return new TypeContentVH(ShelfItemCotentBinding.inflate(LayoutInflater.from(context), parent, false));
            }
        })
        //单列表模式
        .addItemType(11, TypeContentTabulationVH.class, new OnMultiItemAdapterListener<BookShelfItemBean, TypeContentTabulationVH>() {
            @Override
            public void onBind(@NonNull TypeContentTabulationVH typeContentTabulationVH, int positionInAdapter, @Nullable BookShelfItemBean bookShelfItemBean) {
                // List-mode content row. It uses the same guard as the cover row, so an unexpected
                // object leaves the holder unbound.
                if (bookShelfItemBean != null && bookShelfItemBean.getItemObj() instanceof ShelfParentBean) {
                    ShelfParentBean data = ((ShelfParentBean) bookShelfItemBean.getItemObj());
                    typeContentTabulationVH.getBinding().ivCover.setVisibility(View.VISIBLE);

                    typeContentTabulationVH.getBinding().tvName.setVisibility(View.VISIBLE);
                    typeContentTabulationVH.getBinding().tvProgress.setVisibility(View.VISIBLE);
                    // The read-time row starts hidden. It is shown only for novels and audio with
                    // reading progress, or for other entry types.
                    typeContentTabulationVH.getBinding().timeLayout.setVisibility(View.GONE);// 时间默认隐藏
                    //阅读时间
                    boolean isNovel = false;
                    if (data instanceof ShelfNovelBean) {//小说
                        isNovel = true;
                        ShelfNovelBean shelfNovelBean = (ShelfNovelBean) data;
                        // A currentChapterNo of 0 means nothing has been read yet, so the time row
                        // stays hidden; tvReadTime still gets the unread text.
                        if (shelfNovelBean.currentChapterNo != 0) {
                            typeContentTabulationVH.getBinding().timeLayout.setVisibility(View.VISIBLE);
                            // formatReadTime first clears and hides these same views, so for an
                            // item read less than a day ago the row ends up hidden despite the
                            // line above.
                            formatReadTime(data.lastUpdateTimestamp, typeContentTabulationVH.getBinding().timeLayout, typeContentTabulationVH.getBinding().tvReadTime);
                        } else {
                            typeContentTabulationVH.getBinding().tvReadTime.setText("未读");
                            typeContentTabulationVH.getBinding().timeLayout.setVisibility(View.GONE);
                        }

                    } else if (data instanceof ShelfAudioBean) {//听书
                        ShelfAudioBean shelfAudioBean = (ShelfAudioBean) data;
                        if (shelfAudioBean.currentChapterNo != 0) {
                            typeContentTabulationVH.getBinding().timeLayout.setVisibility(View.VISIBLE);
                            formatReadTime(data.lastUpdateTimestamp, typeContentTabulationVH.getBinding().timeLayout, typeContentTabulationVH.getBinding().tvReadTime);
                        } else {
                            typeContentTabulationVH.getBinding().tvReadTime.setText("未读");
                            typeContentTabulationVH.getBinding().timeLayout.setVisibility(View.GONE);
                        }
                    } else {//其他类型
                        // Other types have no chapter check and always go through formatReadTime,
                        // which decides the final visibility.
                        typeContentTabulationVH.getBinding().timeLayout.setVisibility(View.VISIBLE);
                        formatReadTime(data.lastUpdateTimestamp, typeContentTabulationVH.getBinding().timeLayout, typeContentTabulationVH.getBinding().tvReadTime);
                    }
                    // Hidden before the branches so that local novels, which never reach the badge
                    // code, show no status.
                    typeContentTabulationVH.getBinding().tvStatus.setVisibility(View.GONE);
                    if (isNovel) { //小说
                        ShelfNovelBean shelfNovelBean = (ShelfNovelBean) data;
                        // Local books get the bundled cover, and presetMark is cleared because a
                        // recycled row may have shown it.
                        if (!TextUtils.isEmpty(shelfNovelBean.localBookResourcesPath)) {//本地书籍
                            Glide.with(getContext())
                                    .load(R.mipmap.local_default_cover)
                                    .transform(new MultiTransformation<>(new CenterCrop()))
                                    .fallback(R.mipmap.default_book_cover)
                                    .placeholder(R.mipmap.default_book_cover)
                                    .into(typeContentTabulationVH.getBinding().ivCover);
                            typeContentTabulationVH.getBinding().presetMark.setVisibility(View.GONE);
                        } else {//网络书籍
                            // The list row requests a smaller cover, 150 wide.
                            String url = new ImageUrlUtils(data.cover).resize(150, 0).build();
                            Glide.with(getContext())
                                    .load(url)
                                    .transform(new MultiTransformation<>(new CenterCrop()))
                                    .fallback(R.mipmap.default_book_cover)
                                    .placeholder(R.mipmap.default_book_cover)
                                    .into(typeContentTabulationVH.getBinding().ivCover);
                            if ((data instanceof ShelfNovelBean && ((ShelfNovelBean) data).bookStatus == 1) || (data instanceof ShelfAudioBean && ((ShelfAudioBean) data).bookStatus == 1)) {
                                typeContentTabulationVH.getBinding().tvStatus.setVisibility(View.VISIBLE);
                                typeContentTabulationVH.getBinding().tvStatus.setText("更新");
                                typeContentTabulationVH.getBinding().tvStatus.setBackgroundTintList(ColorStateList.valueOf(Utils.getApp().getResources().getColor(R.color.color_e72a2a)));
                            } else if (data.finish == 1) {
                                typeContentTabulationVH.getBinding().tvStatus.setVisibility(View.VISIBLE);
                                typeContentTabulationVH.getBinding().tvStatus.setText("完结");
                                typeContentTabulationVH.getBinding().tvStatus.setBackgroundTintList(ColorStateList.valueOf(Utils.getApp().getResources().getColor(R.color.color_9f65e4)));
                            } else {
                                typeContentTabulationVH.getBinding().tvStatus.setVisibility(View.VISIBLE);
                                typeContentTabulationVH.getBinding().tvStatus.setText("连载");
                                typeContentTabulationVH.getBinding().tvStatus.setBackgroundTintList(ColorStateList.valueOf(Utils.getApp().getResources().getColor(R.color.color_333333)));
                            }
                            // Checked after the badge so that a preset item's badge is hidden
                            // again.
                            if ("preset".equals(data.cornerMarkType)) {
                                typeContentTabulationVH.getBinding().presetMark.setVisibility(View.VISIBLE);
                                typeContentTabulationVH.getBinding().tvStatus.setVisibility(View.GONE);
                            } else {
                                typeContentTabulationVH.getBinding().presetMark.setVisibility(View.GONE);
                            }
                        }
                    } else {//其他类型
                        // Non-novel entries in the list row use the same 150-wide cover and badge
                        // rules as online novels, without the local-book check.
                        String url = new ImageUrlUtils(data.cover).resize(150, 0).build();
                        Glide.with(getContext())
                                .load(url)
                                .transform(new MultiTransformation<>(new CenterCrop()))
                                .fallback(R.mipmap.default_book_cover)
                                .placeholder(R.mipmap.default_book_cover)
                                .into(typeContentTabulationVH.getBinding().ivCover);
                        if ((data instanceof ShelfNovelBean && ((ShelfNovelBean) data).bookStatus == 1) || (data instanceof ShelfAudioBean && ((ShelfAudioBean) data).bookStatus == 1)) {
                            typeContentTabulationVH.getBinding().tvStatus.setVisibility(View.VISIBLE);
                            typeContentTabulationVH.getBinding().tvStatus.setText("更新");
                            typeContentTabulationVH.getBinding().tvStatus.setBackgroundTintList(ColorStateList.valueOf(Utils.getApp().getResources().getColor(R.color.color_e72a2a)));
                        } else if (data.finish == 1) {
                            typeContentTabulationVH.getBinding().tvStatus.setVisibility(View.VISIBLE);
                            typeContentTabulationVH.getBinding().tvStatus.setText("完结");
                            typeContentTabulationVH.getBinding().tvStatus.setBackgroundTintList(ColorStateList.valueOf(Utils.getApp().getResources().getColor(R.color.color_9f65e4)));
                        } else {
                            typeContentTabulationVH.getBinding().tvStatus.setVisibility(View.VISIBLE);
                            typeContentTabulationVH.getBinding().tvStatus.setText("连载");
                            typeContentTabulationVH.getBinding().tvStatus.setBackgroundTintList(ColorStateList.valueOf(Utils.getApp().getResources().getColor(R.color.color_333333)));
                        }
                        if ("preset".equals(data.cornerMarkType)) {
                            typeContentTabulationVH.getBinding().presetMark.setVisibility(View.VISIBLE);
                            typeContentTabulationVH.getBinding().tvStatus.setVisibility(View.GONE);
                        } else {
                            typeContentTabulationVH.getBinding().presetMark.setVisibility(View.GONE);
                        }
                    }
                    // Unlike the cover row, the list row never pads the title for the original
                    // mark; the title is set once after the branches.
                    typeContentTabulationVH.getBinding().tvName.setText(data.name);
                    // 应用内容信息
                    applyTabulationInfo(typeContentTabulationVH, bookShelfItemBean);

                    //是否显示类型角标
                    typeContentTabulationVH.getBinding().ivTypeTag.setVisibility(isNovel ? View.GONE : View.VISIBLE);

                    //是否是编辑模式
                    if (editMode) {
                        // The list row has no edit mask, so only the select icon follows editMode.
                        typeContentTabulationVH.getBinding().ivSelect.setVisibility(View.VISIBLE);
                        typeContentTabulationVH.getBinding().ivSelect.setSelected(bookShelfItemBean.isSelected());
                    } else {
                        typeContentTabulationVH.getBinding().ivSelect.setSelected(false);
                        typeContentTabulationVH.getBinding().ivSelect.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            @NonNull
            public TypeContentTabulationVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new TypeContentTabulationVH(ShelfItemContentTabulationBinding.inflate(LayoutInflater.from(context), parent, false));
            }
        })
        //导流 封面模式
        .addItemType(2, TypeDiversionVH.class, new OnMultiItemAdapterListener<BookShelfItemBean, TypeDiversionVH>() {
            @Override
            public void onBind(@NonNull TypeDiversionVH typeDiversionVH, int positionInAdapter, @Nullable BookShelfItemBean bookShelfItemBean) {
                // Diversion tile in cover mode: only its cover frame is resized, to the same
                // column size as book covers so that it lines up in the grid. The tile has no item
                // data to bind.
                int width = (ScreenUtils.getRealWidth() - spacing * (spanCount + 1)) / spanCount;
                ViewGroup.LayoutParams layoutParams = typeDiversionVH.getBinding().coverLayout.getLayoutParams();
                layoutParams.width = width;//宽*比例
                layoutParams.height = (coverHeight * width) / coverWidth;//宽*比例
                typeDiversionVH.getBinding().coverLayout.setLayoutParams(layoutParams);
            }

            @Override
            @NonNull
            public TypeDiversionVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new TypeDiversionVH(ShelfItemDiversionBinding.inflate(LayoutInflater.from(context), parent, false));
            }
        })
        //导流 单列表模式
        .addItemType(21, TypeDiversionTabulationVH.class, new OnMultiItemAdapterListener<BookShelfItemBean, TypeDiversionTabulationVH>() {
            // Nothing is bound here; the inflated diversion list row is shown exactly as laid out.
            @Override
            public void onBind(@NonNull TypeDiversionTabulationVH typeDiversionTabulationVH, int positionInAdapter, @Nullable BookShelfItemBean bookShelfItemBean) {

            }

            @Override
            @NonNull
            public TypeDiversionTabulationVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new TypeDiversionTabulationVH(ShelfItemDiversionTabulationBinding.inflate(LayoutInflater.from(context), parent, false));
            }
        })
        //推荐标题
        .addItemType(3, TypeRecommendTitleVH.class, new OnMultiItemAdapterListener<BookShelfItemBean, TypeRecommendTitleVH>() {
            // The recommendation title row is static and needs no binding.
            @Override
            public void onBind(@NonNull TypeRecommendTitleVH typeRecommendTitleVH, int positionInAdapter, @Nullable BookShelfItemBean bookShelfItemBean) {

            }

            @Override
            @NonNull
            public TypeRecommendTitleVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new TypeRecommendTitleVH(ShelfItemRecommendTitleBinding.inflate(LayoutInflater.from(context), parent, false));
            }
        })
        //推荐内容 大封面
                .addItemType(4, TypeRecommendContentVH.class, new OnMultiItemAdapterListener<BookShelfItemBean, TypeRecommendContentVH>() {
                    @Override
                    public void onBind(@NonNull TypeRecommendContentVH typeRecommendContentVH, int positionInAdapter, @Nullable BookShelfItemBean item) {
                        // Large-cover recommendation; binding requires a RecommendBookBean.
                        if (item != null && item.getItemObj() instanceof RecommendBookBean) {
                            RecommendBookBean data = ((RecommendBookBean) item.getItemObj());
                            // The description is trimmed, and then all ASCII spaces and full-width
                            // spaces are removed from it. A description made only of whitespace
                            // ends up empty.
                            String desc = data.description.trim();
                            if (!TextUtils.isEmpty(desc)) {
                                desc = desc.replaceAll(" ", "").replaceAll("　", "");
                            }
                            typeRecommendContentVH.getBinding().tvDesc.setText(desc);
                            // Recommendation covers are requested 180 wide.
                            String url = new ImageUrlUtils(data.cover).resize(180, 0).build();
                            Glide.with(getContext())
                                    .load(url)
                                    .transform(new MultiTransformation<>(new CenterCrop()))
                                    .fallback(R.mipmap.default_book_cover)
                                    .placeholder(R.mipmap.default_book_cover)
                                    .into(typeRecommendContentVH.getBinding().ivCover);
                            typeRecommendContentVH.getBinding().tvName.setText(data.name);
                            StringBuilder builder = new StringBuilder();
                            // Joins tag names with a middle dot and stops after two. With tags A,
                            // B, C the loop appends A (currentSize becomes 1, which is not above
                            // maxSize 1), then appends ' · B' (currentSize becomes 2) and breaks,
                            // giving 'A · B'.
                            int maxSize = 1;
                            int currentSize = 0;
                            for (int j = 0; j < CollectionUtils.size(data.tags); j++) {
                                String text = data.tags.get(j).tagName;
                                if (j == 0) {
                                    builder.append(text);
                                } else {
                                    builder.append(" · ").append(text);
                                }
                                currentSize++;
                                if (currentSize > maxSize) {
                                    break;
                                }
                            }
                            // A new builder is created on each bind, so a book without tags sets
                            // an empty string and clears the previous row's tags.
                            typeRecommendContentVH.getBinding().tvTags.setText(builder.toString());
                        }
                    }

                    @Override
                    @NonNull
                    public TypeRecommendContentVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                        return new TypeRecommendContentVH(ShelfItemRecommendContentBinding.inflate(LayoutInflater.from(context), parent, false));
                    }
                })
        //推荐内容 单行展示
                .addItemType(22, TypeRecommendContentTabulationVH.class, new OnMultiItemAdapterListener<BookShelfItemBean, TypeRecommendContentTabulationVH>() {
                    @Override
                    public void onBind(@NonNull TypeRecommendContentTabulationVH typeRecommendContentTabulationVH, int positionInAdapter, @Nullable BookShelfItemBean item) {
                        if (item != null && item.getItemObj() instanceof RecommendBookBean) {
                            RecommendBookBean data = ((RecommendBookBean) item.getItemObj());
                            String url = new ImageUrlUtils(data.cover).resize(180, 0).build();
                            Glide.with(getContext())
                                    .load(url)
                                    .transform(new MultiTransformation<>(new CenterCrop()))
                                    .fallback(R.mipmap.default_book_cover)
                                    .placeholder(R.mipmap.default_book_cover)
                                    .into(typeRecommendContentTabulationVH.getBinding().ivCover);
                            typeRecommendContentTabulationVH.getBinding().tvName.setText(data.name);
                            // Only the first tag is shown, and only when the list is non-empty and
                            // both that tag and its name are present.
                            if (CollectionUtils.isNotEmpty(data.tags) && data.tags.get(0) != null && !TextUtils.isEmpty(data.tags.get(0).tagName)) {
                                typeRecommendContentTabulationVH.getBinding().tvTag.setText(data.tags.get(0).tagName);
                            } else {
                                // Cleared explicitly so that a recycled row does not keep another
                                // book's tag.
                                typeRecommendContentTabulationVH.getBinding().tvTag.setText("");
                            }
                        }
                    }

                    @Override
                    @NonNull
                    public TypeRecommendContentTabulationVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                        return new TypeRecommendContentTabulationVH(ShelfItemRecommendContentTabulationBinding.inflate(LayoutInflater.from(context), parent, false));
                    }
                })
        //空书架
        .addItemType(6, TypeEmptyVH.class, new OnMultiItemAdapterListener<BookShelfItemBean, TypeEmptyVH>() {
            @Override
            public void onBind(@NonNull TypeEmptyVH typeEmptyVH, int positionInAdapter, @Nullable BookShelfItemBean bookShelfItemBean) {
                // Sends a show report each time this row is bound, including rebinds after
                // scrolling, with the current time in milliseconds. The string codes are passed
                // through as they are written.
                NewStat.getInstance().onShow("", "wkr333", "wkr333022", "wkr33302201", "", System.currentTimeMillis(), null);
            }

            @Override
            @NonNull
            public TypeEmptyVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new TypeEmptyVH(ShelfItemEmptyBinding.inflate(LayoutInflater.from(context), parent, false));
            }
        })
        //空页面 筛选
                .addItemType(7, TypeEmptyFilterType3VH.class, new OnMultiItemAdapterListener<BookShelfItemBean, TypeEmptyFilterType3VH>() {
                    // No binding here; the filtered empty-state layout is static.
                    @Override
                    public void onBind(@NonNull TypeEmptyFilterType3VH typeEmptyFilterType3VH, int positionInAdapter, @Nullable BookShelfItemBean bookShelfItemBean) {

                    }

                    @Override
                    @NonNull
                    public TypeEmptyFilterType3VH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                        return new TypeEmptyFilterType3VH(ShelfItmeEmtyType3Binding.inflate(LayoutInflater.from(context), parent, false));
                    }
                })
                //显示全部
                .addItemType(24, TypeShowAllVH.class, new OnMultiItemAdapterListener<BookShelfItemBean, TypeShowAllVH>() {
                    // No binding here; the show-all row is static.
                    @Override
                    public void onBind(@NonNull TypeShowAllVH typeShowAllVH, int positionInAdapter, @Nullable BookShelfItemBean bookShelfItemBean) {

                    }

                    @Override
                    @NonNull
                    public TypeShowAllVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                        return new TypeShowAllVH(ShelfItemShowAllBinding.inflate(LayoutInflater.from(context), parent, false));
                    }
                })
        //三宫格
                .addItemType(33, TypeThreeGridVH.class, new OnMultiItemAdapterListener<BookShelfItemBean, TypeThreeGridVH>() {
                    @Override
                    public void onBind(@NonNull TypeThreeGridVH typeThreeGridVH, int positionInAdapter, @Nullable BookShelfItemBean bookShelfItemBean) {
                        // A three-grid row carries a List of BookShelfItemBean cells in
                        // getItemObj. Anything else is ignored.
                        if (bookShelfItemBean == null || !(bookShelfItemBean.getItemObj() instanceof List)) {
                            return;
                        }
                        // Any Throwable raised while filling the slots is caught and dropped.
                        // Slots already filled stay as they are, and the rest stay in their reset
                        // state.
                        try {
                            //先清除数据
                            resetGridItem(typeThreeGridVH.getBinding().gridItem1);
                            resetGridItem(typeThreeGridVH.getBinding().gridItem2);
                            resetGridItem(typeThreeGridVH.getBinding().gridItem3);
                            // Indexes 0 to 2 map to slots 1 to 3. Later elements are walked but
                            // ignored, and an element that is not a BookShelfItemBean leaves its
                            // slot in the reset state.
                            for (int index = 0; index < CollectionUtils.size((List<?>) bookShelfItemBean.getItemObj()); index++) {
                                Object item = ((List<?>) bookShelfItemBean.getItemObj()).get(index);
                                if (item instanceof BookShelfItemBean) {
                                    if (index == 0) {
                                        applyGridItem(typeThreeGridVH.getBinding().gridItem1, (BookShelfItemBean) item);
                                    } else if (index == 1) {
                                        applyGridItem(typeThreeGridVH.getBinding().gridItem2, (BookShelfItemBean) item);
                                    } else if (index == 2) {
                                        applyGridItem(typeThreeGridVH.getBinding().gridItem3, (BookShelfItemBean) item);
                                    }
                                }
                            }
                        } catch (Throwable e) {

                        }
                    }

                    @Override
                    @NonNull
                    public TypeThreeGridVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                        return new TypeThreeGridVH(ShelfItemThreeHolderBinding.inflate(LayoutInflater.from(context), parent, false));
                    }
                })
        //折叠 封面模式
                .addItemType(5, TypeFoldVH.class, new OnMultiItemAdapterListener<BookShelfItemBean, TypeFoldVH>() {
                    @Override
                    public void onBind(@NonNull TypeFoldVH typeFoldVH, int positionInAdapter, @Nullable BookShelfItemBean bookShelfItemBean) {
                        // Every cover, mask and tag of the fold row is hidden first;
                        // applyFoldCover reveals only the slots that receive a book.
                        typeFoldVH.getBinding().ivCover1.setVisibility(View.INVISIBLE);
                        typeFoldVH.getBinding().ivCover2.setVisibility(View.INVISIBLE);
                        typeFoldVH.getBinding().ivCover3.setVisibility(View.INVISIBLE);
                        typeFoldVH.getBinding().ivCoverMask1.setVisibility(View.INVISIBLE);
                        typeFoldVH.getBinding().ivCoverMask2.setVisibility(View.INVISIBLE);
                        typeFoldVH.getBinding().ivCoverMask3.setVisibility(View.INVISIBLE);
                        typeFoldVH.getBinding().tvTag1.setVisibility(View.INVISIBLE);
                        typeFoldVH.getBinding().tvTag2.setVisibility(View.INVISIBLE);
                        typeFoldVH.getBinding().tvTag3.setVisibility(View.INVISIBLE);

                        // All three fold covers share the single set of column-sized dimensions
                        // computed here.
                        int width = (ScreenUtils.getRealWidth() - spacing * (spanCount + 1)) / spanCount;
                        ViewGroup.LayoutParams layoutParams = typeFoldVH.getBinding().ivCover1.getLayoutParams();
                        layoutParams.width = width;//宽*比例
                        layoutParams.height = (coverHeight * width) / coverWidth;//宽*比例
                        typeFoldVH.getBinding().ivCover1.setLayoutParams(layoutParams);
                        ViewGroup.LayoutParams layoutParams1 = typeFoldVH.getBinding().ivCover2.getLayoutParams();
                        layoutParams1.width = layoutParams.width;
                        layoutParams1.height = layoutParams.height;
                        typeFoldVH.getBinding().ivCover2.setLayoutParams(layoutParams1);
                        ViewGroup.LayoutParams layoutParams2 = typeFoldVH.getBinding().ivCover3.getLayoutParams();
                        layoutParams2.width = layoutParams.width;
                        layoutParams2.height = layoutParams.height;
                        typeFoldVH.getBinding().ivCover3.setLayoutParams(layoutParams2);

                        // At most the first three entries of the list are drawn. With fewer
                        // entries, the remaining slots stay invisible.
                        if (bookShelfItemBean != null && bookShelfItemBean.getItemObj() instanceof List) {
                            List<?> parentList = (List<?>) bookShelfItemBean.getItemObj();
                            for (int index = 0; index < Math.min(CollectionUtils.size(parentList), 3); index++) {
                                // An entry that is not a ShelfParentBean leaves its slot hidden.
                                // Slots are chosen by list position, so a skipped entry does not
                                // shift the entries after it.
                                if (parentList.get(index) instanceof ShelfParentBean) {
                                    ShelfParentBean data = (ShelfParentBean) parentList.get(index);
                                    if (index == 0) {
                                        applyFoldCover(typeFoldVH.getBinding().ivCover1, typeFoldVH.getBinding().ivCoverMask1, typeFoldVH.getBinding().tvTag1, data);
                                    } else if (index == 1) {
                                        applyFoldCover(typeFoldVH.getBinding().ivCover2, typeFoldVH.getBinding().ivCoverMask2, typeFoldVH.getBinding().tvTag2, data);
                                    } else {
                                        applyFoldCover(typeFoldVH.getBinding().ivCover3, typeFoldVH.getBinding().ivCoverMask3, typeFoldVH.getBinding().tvTag3, data);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    @NonNull
                    public TypeFoldVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                        return new TypeFoldVH(ShelfItemFoldBinding.inflate(LayoutInflater.from(context), parent, false));
                    }
                })
        //折叠 单列表模式
                .addItemType(23, TypeFoldTabulationVH.class, new OnMultiItemAdapterListener<BookShelfItemBean, TypeFoldTabulationVH>() {
                    @Override
                    public void onBind(@NonNull TypeFoldTabulationVH typeFoldTabulationVH, int positionInAdapter, @Nullable BookShelfItemBean bookShelfItemBean) {
                        // The fold list row shows only the first entry of the list.
                        if (bookShelfItemBean != null && bookShelfItemBean.getItemObj() instanceof List) {
                            List<?> parentList = (List<?>) bookShelfItemBean.getItemObj();
                            if (CollectionUtils.isNotEmpty(parentList) && parentList.get(0) instanceof ShelfParentBean) {
                                ShelfParentBean data = (ShelfParentBean) parentList.get(0);
                                typeFoldTabulationVH.getBinding().tvName.setText(data.name);
                                // The status badge starts hidden. Local novels leave it that way,
                                // and other entries turn it on below.
                                typeFoldTabulationVH.getBinding().tvStatus.setVisibility(View.GONE);
                                if (data instanceof ShelfNovelBean) {//小说
                                    ShelfNovelBean shelfNovelBean = (ShelfNovelBean) data;
                                    // Local novels show the bundled cover and skip the badge.
                                    if (!TextUtils.isEmpty(shelfNovelBean.localBookResourcesPath)) {//本地书籍
                                        Glide.with(getContext())
                                                .load(R.mipmap.local_default_cover)
                                                .transform(new MultiTransformation<>(new CenterCrop()))
                                                .fallback(R.mipmap.default_book_cover)
                                                .placeholder(R.mipmap.default_book_cover)
                                                .into(typeFoldTabulationVH.getBinding().ivCover);
                                    } else {//网络书籍
                                        String url = new ImageUrlUtils(data.cover).resize(150, 0).build();
                                        Glide.with(getContext())
                                                .load(url)
                                                .transform(new MultiTransformation<>(new CenterCrop()))
                                                .fallback(R.mipmap.default_book_cover)
                                                .placeholder(R.mipmap.default_book_cover)
                                                .into(typeFoldTabulationVH.getBinding().ivCover);
                                        // Same badge precedence as in the other rows: update, then
                                        // finished, then serial.
                                        if ((data instanceof ShelfNovelBean && ((ShelfNovelBean) data).bookStatus == 1) || (data instanceof ShelfAudioBean && ((ShelfAudioBean) data).bookStatus == 1)) {
                                            typeFoldTabulationVH.getBinding().tvStatus.setVisibility(View.VISIBLE);
                                            typeFoldTabulationVH.getBinding().tvStatus.setText("更新");
                                            typeFoldTabulationVH.getBinding().tvStatus.setBackgroundTintList(ColorStateList.valueOf(Utils.getApp().getResources().getColor(R.color.color_e72a2a)));
                                        } else if (data.finish == 1) {
                                            typeFoldTabulationVH.getBinding().tvStatus.setVisibility(View.VISIBLE);
                                            typeFoldTabulationVH.getBinding().tvStatus.setText("完结");
                                            typeFoldTabulationVH.getBinding().tvStatus.setBackgroundTintList(ColorStateList.valueOf(Utils.getApp().getResources().getColor(R.color.color_9f65e4)));
                                        } else {
                                            typeFoldTabulationVH.getBinding().tvStatus.setVisibility(View.VISIBLE);
                                            typeFoldTabulationVH.getBinding().tvStatus.setText("连载");
                                            typeFoldTabulationVH.getBinding().tvStatus.setBackgroundTintList(ColorStateList.valueOf(Utils.getApp().getResources().getColor(R.color.color_333333)));
                                        }
                                    }
                                } else {//其他类型
                                    // A first entry that is not a novel loads its 150-wide cover
                                    // and badge the same way.
                                    String url = new ImageUrlUtils(data.cover).resize(150, 0).build();
                                    Glide.with(getContext())
                                            .load(url)
                                            .transform(new MultiTransformation<>(new CenterCrop()))
                                            .fallback(R.mipmap.default_book_cover)
                                            .placeholder(R.mipmap.default_book_cover)
                                            .into(typeFoldTabulationVH.getBinding().ivCover);
                                    if ((data instanceof ShelfNovelBean && ((ShelfNovelBean) data).bookStatus == 1) || (data instanceof ShelfAudioBean && ((ShelfAudioBean) data).bookStatus == 1)) {
                                        typeFoldTabulationVH.getBinding().tvStatus.setVisibility(View.VISIBLE);
                                        typeFoldTabulationVH.getBinding().tvStatus.setText("更新");
                                        typeFoldTabulationVH.getBinding().tvStatus.setBackgroundTintList(ColorStateList.valueOf(Utils.getApp().getResources().getColor(R.color.color_e72a2a)));
                                    } else if (data.finish == 1) {
                                        typeFoldTabulationVH.getBinding().tvStatus.setVisibility(View.VISIBLE);
                                        typeFoldTabulationVH.getBinding().tvStatus.setText("完结");
                                        typeFoldTabulationVH.getBinding().tvStatus.setBackgroundTintList(ColorStateList.valueOf(Utils.getApp().getResources().getColor(R.color.color_9f65e4)));
                                    } else {
                                        typeFoldTabulationVH.getBinding().tvStatus.setVisibility(View.VISIBLE);
                                        typeFoldTabulationVH.getBinding().tvStatus.setText("连载");
                                        typeFoldTabulationVH.getBinding().tvStatus.setBackgroundTintList(ColorStateList.valueOf(Utils.getApp().getResources().getColor(R.color.color_333333)));
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    @NonNull
                    public TypeFoldTabulationVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                        return new TypeFoldTabulationVH(ShelfItemFoldTabulationBinding.inflate(LayoutInflater.from(context), parent, false));
                    }
                })
                //分组 封面模式
                .addItemType(31, TypeGroupContentVH.class, new OnMultiItemAdapterListener<BookShelfItemBean, TypeGroupContentVH>() {
                    @Override
                    @SuppressLint("DefaultLocale")
                    public void onBind(@NonNull TypeGroupContentVH typeGroupContentVH, int positionInAdapter, @Nullable BookShelfItemBean bookShelfItemBean) {
                        // Group tile in cover mode. It needs a ShelfGroupBean, whose shelfBeans
                        // list supplies the previews and the count.
                        if (bookShelfItemBean != null && bookShelfItemBean.getItemObj() instanceof ShelfGroupBean) {
                            ShelfGroupBean data = ((ShelfGroupBean) bookShelfItemBean.getItemObj());
                            ShelfItemGroupContentBinding binding = typeGroupContentVH.getBinding();
                            // Group tiles use their own 86:114 proportions. With the 320 px width
                            // from the earlier example, the height is 114 * 320 / 86 = 424.
                            int width = (ScreenUtils.getRealWidth() - spacing * (spanCount + 1)) / spanCount;
                            ViewGroup.LayoutParams layoutParams = binding.coverLayout.getLayoutParams();
                            layoutParams.width = width;//宽*比例
                            layoutParams.height = (114 * width) / 86;//宽*比例
                            binding.coverLayout.setLayoutParams(layoutParams);
                            //是否是编辑模式
                            if (editMode) {
                                // Groups can be selected in edit mode just like books. Outside
                                // edit mode the icon is reset to unselected and hidden.
                                typeGroupContentVH.getBinding().ivSelect.setVisibility(View.VISIBLE);
                                typeGroupContentVH.getBinding().ivSelect.setSelected(bookShelfItemBean.isSelected());
                            } else {
                                typeGroupContentVH.getBinding().ivSelect.setSelected(false);
                                typeGroupContentVH.getBinding().ivSelect.setVisibility(View.GONE);
                            }
                            // Up to four previews are collected; a slot without a book stays null.
                            ShelfParentBean preview1 = null;
                            ShelfParentBean preview2 = null;
                            ShelfParentBean preview3 = null;
                            ShelfParentBean preview4 = null;
                            if (CollectionUtils.isNotEmpty(data.shelfBeans)) {
                                // Math.min caps the loop at four, so larger groups show their
                                // first four books.
                                for (int index = 0; index < Math.min(CollectionUtils.size(data.shelfBeans), 4); index++) {
                                    if (index == 0) {
                                        preview1 = data.shelfBeans.get(index);
                                    } else if (index == 1) {
                                        preview2 = data.shelfBeans.get(index);
                                    } else if (index == 2) {
                                        preview3 = data.shelfBeans.get(index);
                                    } else if (index == 3) {
                                        preview4 = data.shelfBeans.get(index);
                                    }
                                }
                            }
                            // Null previews are still passed on, so each slot is reloaded and does
                            // not keep a cover from a recycled tile. loadShelfCover replaces a
                            // null item with an empty cover path.
                            loadShelfCover(preview1, binding.ivCover1);
                            loadShelfCover(preview2, binding.ivCover2);
                            loadShelfCover(preview3, binding.ivCover3);
                            loadShelfCover(preview4, binding.ivCover4);
                            binding.tvName.setText(data.name);
                            // Counts every book in the group, not just the four previews; a group
                            // of 9 shows 共9本. The DefaultLocale lint warning is suppressed for
                            // this String.format call.
                            binding.tvCount.setText(String.format("共%d本", CollectionUtils.size(data.shelfBeans)));
                        }
                    }

                    @Override
                    @NonNull
                    public TypeGroupContentVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                        return new TypeGroupContentVH(ShelfItemGroupContentBinding.inflate(LayoutInflater.from(context), parent, false));
                    }
                })
        //分组 单列表模式
                .addItemType(32, TypeGroupTabulationContentVH.class, new OnMultiItemAdapterListener<BookShelfItemBean, TypeGroupTabulationContentVH>() {
                    @Override
                    @SuppressLint("DefaultLocale")
                    public void onBind(@NonNull TypeGroupTabulationContentVH typeGroupTabulationContentVH, int positionInAdapter, @Nullable BookShelfItemBean bookShelfItemBean) {
                        if (bookShelfItemBean != null && bookShelfItemBean.getItemObj() instanceof ShelfGroupBean) {
                            ShelfGroupBean data = ((ShelfGroupBean) bookShelfItemBean.getItemObj());
                            ShelfItemGroupTabulationBinding binding = typeGroupTabulationContentVH.getBinding();
                            //是否是编辑模式
                            if (editMode) {
                                // In list mode the arrow is made INVISIBLE rather than GONE while
                                // editing, which keeps its space in the row layout.
                                typeGroupTabulationContentVH.getBinding().ivSelect.setVisibility(View.VISIBLE);
                                typeGroupTabulationContentVH.getBinding().ivSelect.setSelected(bookShelfItemBean.isSelected());
                                typeGroupTabulationContentVH.getBinding().ivArrow.setVisibility(View.INVISIBLE);
                            } else {
                                typeGroupTabulationContentVH.getBinding().ivSelect.setSelected(false);
                                typeGroupTabulationContentVH.getBinding().ivSelect.setVisibility(View.GONE);
                                typeGroupTabulationContentVH.getBinding().ivArrow.setVisibility(View.VISIBLE);
                            }
                            ShelfParentBean preview1 = null;
                            ShelfParentBean preview2 = null;
                            ShelfParentBean preview3 = null;
                            ShelfParentBean preview4 = null;
                            if (CollectionUtils.isNotEmpty(data.shelfBeans)) {
                                for (int index = 0; index < Math.min(CollectionUtils.size(data.shelfBeans), 4); index++) {
                                    if (index == 0) {
                                        preview1 = data.shelfBeans.get(index);
                                    } else if (index == 1) {
                                        preview2 = data.shelfBeans.get(index);
                                    } else if (index == 2) {
                                        preview3 = data.shelfBeans.get(index);
                                    } else if (index == 3) {
                                        preview4 = data.shelfBeans.get(index);
                                    }
                                }
                            }
                            loadShelfCover(preview1, binding.ivCover1);
                            loadShelfCover(preview2, binding.ivCover2);
                            loadShelfCover(preview3, binding.ivCover3);
                            loadShelfCover(preview4, binding.ivCover4);
                            binding.tvName.setText(data.name);
                            binding.tvCount.setText(String.format("共%d本", CollectionUtils.size(data.shelfBeans)));
                        }
                    }

                    @Override
                    @NonNull
                    public TypeGroupTabulationContentVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                        return new TypeGroupTabulationContentVH(ShelfItemGroupTabulationBinding.inflate(LayoutInflater.from(context), parent, false));
                    }
                })
        //样式区分
        .onItemViewType((position, list) -> resolveItemType(recShelfLayoutType, position, list));
    }

    /**
     * Plain accessor for the shared edit flag.
     */
    public boolean getEditMode() {
        return editMode;
    }


    /**
     * Partial-update path: it handles the openEdit and select_status payloads for cover content
     * rows, three-grid rows and list content rows. Other holder types get only what super does.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder helper, int position, @Nullable BookShelfItemBean item, @NonNull List<?> payloads) {
        // super runs first with the same payloads, and the payload handling below works on top of
        // whatever it bound.
        super.onBindViewHolder(helper, position, item, payloads);
        if (helper instanceof TypeContentVH) {
            // Payloads are read as Strings and compared against the two static constants; any
            // other string is ignored.
            for (String payload : ((List<String>) payloads)) {
                // Items without a ShelfParentBean are skipped for each payload.
                if (item == null || !(item.getItemObj() instanceof ShelfParentBean)) {
                    continue;
                }
                // openEdit only makes the select icon and mask visible and nothing here hides
                // them. Leaving edit mode therefore relies on a full bind, where the listener
                // hides them when editMode is false.
                if (payload.equals(openEditPayload)) {
                    ((TypeContentVH) helper).getBinding().ivSelect.setVisibility(View.VISIBLE);
                    ((TypeContentVH) helper).getBinding().editMask.setVisibility(View.VISIBLE);
                } else if (payload.equals(selectStatusPayload)) {
                    ((TypeContentVH) helper).getBinding().ivSelect.setSelected(item.isSelected());
                }
            }
        } else if (helper instanceof TypeThreeGridVH) {
            // Exceptions during the grid payload handling, such as one from a payload that is not
            // a String, are caught and dropped.
            try {
                for (String payload : ((List<String>) payloads)) {
                    // openEdit reveals the icons and masks on all three slots, whatever each slot
                    // holds.
                    if (payload.equals(openEditPayload)) {
                        ((TypeThreeGridVH) helper).getBinding().gridItem2.ivSelect.setVisibility(View.VISIBLE);
                        ((TypeThreeGridVH) helper).getBinding().gridItem2.editMask.setVisibility(View.VISIBLE);
                        ((TypeThreeGridVH) helper).getBinding().gridItem3.ivSelect.setVisibility(View.VISIBLE);
                        ((TypeThreeGridVH) helper).getBinding().gridItem3.editMask.setVisibility(View.VISIBLE);
                        ((TypeThreeGridVH) helper).getBinding().gridItem1.ivSelect.setVisibility(View.VISIBLE);
                        ((TypeThreeGridVH) helper).getBinding().gridItem1.editMask.setVisibility(View.VISIBLE);
                    } else if (payload.equals(selectStatusPayload)) {
                        // select_status needs the cell list; without it this payload is skipped.
                        if (item == null || !(item.getItemObj() instanceof List)) {
                            continue;
                        }
                        // Cells are matched to slots by index, just as in the full bind, so each
                        // slot shows its own cell's isSelected.
                        for (int index = 0; index < CollectionUtils.size((List<?>) item.getItemObj()); index++) {
                            Object cell = ((List<?>) item.getItemObj()).get(index);
                            if (cell instanceof BookShelfItemBean) {
                                if (index == 0) {
                                    ((TypeThreeGridVH) helper).getBinding().gridItem1.ivSelect.setSelected(((BookShelfItemBean) cell).isSelected());
                                } else if (index == 1) {
                                    ((TypeThreeGridVH) helper).getBinding().gridItem2.ivSelect.setSelected(((BookShelfItemBean) cell).isSelected());
                                } else if (index == 2) {
                                    ((TypeThreeGridVH) helper).getBinding().gridItem3.ivSelect.setSelected(((BookShelfItemBean) cell).isSelected());
                                }
                            }
                        }
                    }
                }
            } catch (Throwable e) {

            }
        } else if (helper instanceof TypeContentTabulationVH) {
            // List content rows get the same two payloads, but have no edit mask.
            for (String payload : ((List<String>) payloads)) {
                if (item == null || !(item.getItemObj() instanceof ShelfParentBean)) {
                    continue;
                }
                if (payload.equals(openEditPayload)) {
                    ((TypeContentTabulationVH) helper).getBinding().ivSelect.setVisibility(View.VISIBLE);
                } else if (payload.equals(selectStatusPayload)) {
                    ((TypeContentTabulationVH) helper).getBinding().ivSelect.setSelected(item.isSelected());
                }
            }
        }
    }

    /**
     * Loads a group preview cover. Local novels get the bundled cover. Everything else, including
     * a null item, goes through a 180-wide ImageUrlUtils request.
     */
    public final void loadShelfCover(ShelfParentBean item, ImageView imageView) {
        if (item instanceof ShelfNovelBean && !TextUtils.isEmpty(((ShelfNovelBean) item).localBookResourcesPath)) {//本地书籍
            Glide.with(getContext())
                    .load(R.mipmap.local_default_cover)
                    .transform(new MultiTransformation<>(new CenterCrop()))
                    .fallback(R.mipmap.default_book_cover)
                    .placeholder(R.mipmap.default_book_cover)
                    .into(imageView);
        } else {
            // A null item becomes an empty cover path, so the request still runs and replaces any
            // previous image in the view.
            String url = new ImageUrlUtils(item != null ? item.cover : "").resize(180, 0).build();
            Glide.with(getContext())
                    .load(url)
                    .transform(new MultiTransformation<>(new CenterCrop()))
                    .fallback(R.mipmap.default_book_cover)
                    .placeholder(R.mipmap.default_book_cover)
                    .into(imageView);
        }
    }

    //封面模式
    public final void applyContentInfo(@NonNull TypeContentVH typeContentVH, @NonNull BookShelfItemBean bookShelfItemBean) {
        // Fills the type tag and progress text of a cover content row. Each known subclass sets
        // both, and the caller then overrides the tag's visibility from isNovel.
        if (bookShelfItemBean.getItemObj() instanceof ShelfParentBean) {
            ShelfParentBean itemObj = (ShelfParentBean) bookShelfItemBean.getItemObj();
            if (itemObj instanceof ShelfNovelBean) {//小说
                typeContentVH.getBinding().ivTypeTag.setVisibility(View.GONE);
                ShelfNovelBean shelfNovelBean = (ShelfNovelBean) itemObj;
                // Zero means unread. Otherwise the progress reads current/total followed by 章;
                // chapter 12 of 300 gives 12/300章.
                if (shelfNovelBean.currentChapterNo == 0) {
                    typeContentVH.getBinding().tvProgress.setText("未读");
                } else {
                    typeContentVH.getBinding().tvProgress.setText(shelfNovelBean.currentChapterNo + "/" + shelfNovelBean.chapterCount + "章");
                }
            } else if (itemObj instanceof ShelfAudioBean) {
                // Audio uses its own tag image, and shows the not-listened text when progress is
                // zero.
                typeContentVH.getBinding().ivTypeTag.setVisibility(View.VISIBLE);
                typeContentVH.getBinding().ivTypeTag.setImageResource(R.mipmap.shelf_tag_audio);
                ShelfAudioBean shelfAudioBean = (ShelfAudioBean) itemObj;
                if (shelfAudioBean.currentChapterNo == 0) {
                    typeContentVH.getBinding().tvProgress.setText("未听");
                } else {
                    typeContentVH.getBinding().tvProgress.setText(shelfAudioBean.currentChapterNo + "/" + shelfAudioBean.chapterCount + "章");
                }
            } else if (itemObj instanceof ShelfStoryBean) {
                // Stories show a tag but no progress text.
                typeContentVH.getBinding().ivTypeTag.setVisibility(View.VISIBLE);
                typeContentVH.getBinding().ivTypeTag.setImageResource(R.mipmap.ws_icon_store_sign);
                typeContentVH.getBinding().tvProgress.setText("");
            } else if (itemObj instanceof ShelfComicBean) {//漫剧
                typeContentVH.getBinding().ivTypeTag.setVisibility(View.VISIBLE);
                typeContentVH.getBinding().ivTypeTag.setImageResource(R.mipmap.common_icon_comic);
                ShelfComicBean comicBean = (ShelfComicBean) itemObj;
                // Comics show progress through a string resource formatted with the current
                // chapter number, or the unread text at zero.
                if (comicBean.currentChapterNo == 0) {
                    typeContentVH.getBinding().tvProgress.setText("未读");
                } else {
                    typeContentVH.getBinding().tvProgress.setText(getContext().getResources().getString(R.string.comic_favorite_item_decs_tips, comicBean.currentChapterNo));
                }
            } else if (itemObj instanceof ShelfVideoBean) {//短剧
                typeContentVH.getBinding().ivTypeTag.setVisibility(View.VISIBLE);
                typeContentVH.getBinding().ivTypeTag.setImageResource(R.mipmap.common_icon_video_sign);
                ShelfVideoBean videoBean = (ShelfVideoBean) itemObj;
                // When provider_id is 252 the progress comes straight from currentChapterNo,
                // raised to 1 when it is not positive. The MMKV cache is neither read nor written
                // in that case.
                if (videoBean.provider_id == 252) {
                    typeContentVH.getBinding().tvProgress.setText(getContext().getResources().getString(R.string.ws_favorite_item_decs_tips, videoBean.currentChapterNo > 0 ? videoBean.currentChapterNo : 1));
                } else {//其他
                    // Other videos look up the last play order cached under a key built from the
                    // item id and the current user id, so different users on one device keep
                    // separate values.
                    int cacheOrder = MMKVUtils.getInstance().getInt("mmvk_key_ws_lastplayorder_" + itemObj.id + "_" + UserAccountUtils.getUserId());
                    // A positive cached value takes priority over currentChapterNo.
                    if (cacheOrder > 0) {
                        typeContentVH.getBinding().tvProgress.setText(getContext().getResources().getString(R.string.ws_favorite_item_decs_tips, cacheOrder));
                    } else {
                        typeContentVH.getBinding().tvProgress.setText(getContext().getResources().getString(R.string.ws_favorite_item_decs_tips, videoBean.currentChapterNo <= 0 ? 1 : videoBean.currentChapterNo));
                        // With no cached value, the number shown (currentChapterNo, or 1 when it
                        // is not positive) is written back. Later binds of this item then read it
                        // from the cache.
                        MMKVUtils.getInstance().putInt("mmvk_key_ws_lastplayorder_" + itemObj.id + "_" + UserAccountUtils.getUserId(), videoBean.currentChapterNo > 0 ? videoBean.currentChapterNo : 1);
                    }
                }
            }
        }
    }

    //格式化时间
    public final void formatReadTime(long lastUpdateTimestamp, View vTime, TextView tvTimeHint) {
        // Clears and hides the time views first, so every early return or exception leaves them
        // hidden.
        tvTimeHint.setText("");
        vTime.setVisibility(View.GONE);
        try {
            long now = System.currentTimeMillis();
            // A day-only pattern with a two-digit year. Formatting and then parsing through it
            // drops the time of day.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yy年MM月dd日", Locale.CHINA);
            String strNowDay = dateFormat.format(new Date(now));
            // lastUpdateTimestamp is in seconds, hence the multiplication to milliseconds.
            String strUpdateDay = dateFormat.format(new Date(lastUpdateTimestamp * 1000));
            // Parsing the formatted strings gives midnight of each day, so the difference counts
            // calendar days. A read at 23:50 yesterday with the current time at 00:10 gives
            // exactly one day.
            Date nowDay = dateFormat.parse(strNowDay);
            Date updateDay = dateFormat.parse(strUpdateDay);
            // Guards against using a null Date from parse.
            if (nowDay == null || updateDay == null) {
                return;
            }
            long diffMillis = nowDay.getTime() - updateDay.getTime();
            // Thresholds are checked from the largest down, using int arithmetic; eight days is
            // 691,200,000 ms, which fits in an int. A gap of eight or more days shows the
            // formatted date itself.
            if (diffMillis >= 1000 * 60 * 60 * 24 * 8) {//年月日
                vTime.setVisibility(View.VISIBLE);
                tvTimeHint.setText(strUpdateDay);
            } else if (diffMillis >= 1000 * 60 * 60 * 24 * 7) {
                // Exactly seven calendar days back shows the seven-days text. Each lower
                // threshold, down to one day, has its own wording.
                vTime.setVisibility(View.VISIBLE);
                tvTimeHint.setText("七天前阅读");
            } else if (diffMillis >= 1000 * 60 * 60 * 24 * 6) {
                vTime.setVisibility(View.VISIBLE);
                tvTimeHint.setText("六天前阅读");
            } else if (diffMillis >= 1000 * 60 * 60 * 24 * 5) {
                vTime.setVisibility(View.VISIBLE);
                tvTimeHint.setText("五天前阅读");
            } else if (diffMillis >= 1000 * 60 * 60 * 24 * 4) {
                vTime.setVisibility(View.VISIBLE);
                tvTimeHint.setText("四天前阅读");
            } else if (diffMillis >= 1000 * 60 * 60 * 24 * 3) {
                vTime.setVisibility(View.VISIBLE);
                tvTimeHint.setText("三天前阅读");
            } else if (diffMillis >= 1000 * 60 * 60 * 24 * 2) {
                vTime.setVisibility(View.VISIBLE);
                tvTimeHint.setText("两天前阅读");
            } else if (diffMillis >= 1000 * 60 * 60 * 24) {
                vTime.setVisibility(View.VISIBLE);
                tvTimeHint.setText("一天前阅读");
            } else {
                // The same day, or a timestamp later than today, which gives a negative
                // difference, leaves the row hidden.
                vTime.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            // Any failure during formatting or parsing keeps the row hidden.
            vTime.setVisibility(View.GONE);
        }
    }

    //单列表模式
    public final void applyTabulationInfo(@NonNull TypeContentTabulationVH typeContentTabulationVH, @NonNull BookShelfItemBean bookShelfItemBean) {
        // Fills the type tag, progress text and chapter-info line of a list content row for each
        // known subclass. Each branch sets the visibility of its text views because rows are
        // recycled across entry types.
        if (bookShelfItemBean.getItemObj() instanceof ShelfParentBean) {
            ShelfParentBean itemObj = (ShelfParentBean) bookShelfItemBean.getItemObj();
            if (itemObj instanceof ShelfNovelBean) {//小说
                typeContentTabulationVH.getBinding().ivTypeTag.setVisibility(View.GONE);
                typeContentTabulationVH.getBinding().tvProgress.setVisibility(View.VISIBLE);
                ShelfNovelBean shelfNovelBean = (ShelfNovelBean) itemObj;
                if (StringUtils.isEmpty(shelfNovelBean.localBookResourcesPath)) {
                    // An online novel counts as unread when either number is 0, so a missing
                    // chapter count never produces a text like 5/0.
                    if (shelfNovelBean.currentChapterNo == 0 || shelfNovelBean.chapterCount == 0) {
                        typeContentTabulationVH.getBinding().tvProgress.setText("未读");
                    } else {
                        // Two-argument string resource, filled with the current chapter and the
                        // total.
                        typeContentTabulationVH.getBinding().tvProgress.setText(getContext().getResources().getString(R.string.novel_favorite_item_tabulation_decs_tips, shelfNovelBean.currentChapterNo, shelfNovelBean.chapterCount));
                    }
                } else {
                    // Local books only have a reading position, so they show the chapters read
                    // without a total.
                    if (shelfNovelBean.currentChapterNo == 0) {//没有阅读
                        typeContentTabulationVH.getBinding().tvProgress.setText("未读");
                    } else {//阅读过
                        typeContentTabulationVH.getBinding().tvProgress.setText("已读" + shelfNovelBean.currentChapterNo + "章");
                    }
                }
                typeContentTabulationVH.getBinding().tvChapterInfo.setVisibility(View.VISIBLE);
                // Online novels get a chapter-info line. Local books hide it with INVISIBLE, which
                // keeps the row's height.
                if (StringUtils.isEmpty(shelfNovelBean.localBookResourcesPath)) {
                    String latestChapterName = shelfNovelBean.latestChapterName;
                    int chapterCount = shelfNovelBean.chapterCount;
                    String msg = "";
                    // With finish == 1, a book of 120 chapters shows 已完结·共120章, and a chapter
                    // count of 0 shows just 已完结. A serial with a latest chapter name shows 连载中·
                    // followed by that name; otherwise the line is set empty.
                    if (itemObj.finish == 1) {//完结
                        msg = chapterCount > 0 ? "已完结·共" + chapterCount + "章" : "已完结";
                    } else if (!TextUtils.isEmpty(latestChapterName)) {
                        msg = "连载中·" + latestChapterName;
                    }
                    typeContentTabulationVH.getBinding().tvChapterInfo.setText(msg);
                } else {
                    typeContentTabulationVH.getBinding().tvChapterInfo.setVisibility(View.INVISIBLE);
                }
            } else if (itemObj instanceof ShelfAudioBean) {
                // Audio shows its progress with the same current/total resource as novels.
                typeContentTabulationVH.getBinding().ivTypeTag.setVisibility(View.VISIBLE);
                typeContentTabulationVH.getBinding().ivTypeTag.setImageResource(R.mipmap.novel_icon_favorite_audio_sign);
                typeContentTabulationVH.getBinding().tvProgress.setVisibility(View.VISIBLE);
                ShelfAudioBean shelfAudioBean = (ShelfAudioBean) itemObj;
                if (shelfAudioBean.currentChapterNo == 0) {//没有收听
                    typeContentTabulationVH.getBinding().tvProgress.setText("未听");
                } else {//听过
                    typeContentTabulationVH.getBinding().tvProgress.setText(getContext().getResources().getString(R.string.novel_favorite_item_tabulation_decs_tips, shelfAudioBean.currentChapterNo, shelfAudioBean.chapterCount));
                }
                // The chapter-info line follows the same finished and serial rules as for online
                // novels.
                typeContentTabulationVH.getBinding().tvChapterInfo.setVisibility(View.VISIBLE);
                String latestChapterName = shelfAudioBean.latestChapterName;
                int chapterCount = shelfAudioBean.chapterCount;
                String msg = "";
                if (itemObj.finish == 1) {//完结
                    msg = chapterCount > 0 ? "已完结·共" + chapterCount + "章" : "已完结";
                } else if (!TextUtils.isEmpty(latestChapterName)) {
                    msg = "连载中·" + latestChapterName;
                }
                typeContentTabulationVH.getBinding().tvChapterInfo.setText(msg);
            } else if (itemObj instanceof ShelfStoryBean) {
                // Stories have no progress: the progress text is GONE and the chapter-info line is
                // INVISIBLE.
                typeContentTabulationVH.getBinding().ivTypeTag.setVisibility(View.VISIBLE);
                typeContentTabulationVH.getBinding().ivTypeTag.setImageResource(R.mipmap.ws_icon_store_sign);
                typeContentTabulationVH.getBinding().tvProgress.setVisibility(View.GONE);
                typeContentTabulationVH.getBinding().tvChapterInfo.setVisibility(View.INVISIBLE);
            } else if (itemObj instanceof ShelfComicBean) {//漫剧
                // Comics format progress with a comic-specific resource and show only finished or
                // serial in the info line.
                typeContentTabulationVH.getBinding().ivTypeTag.setVisibility(View.VISIBLE);
                typeContentTabulationVH.getBinding().ivTypeTag.setImageResource(R.mipmap.common_icon_comic);
                typeContentTabulationVH.getBinding().tvProgress.setVisibility(View.VISIBLE);
                ShelfComicBean shelfComicBean = (ShelfComicBean) itemObj;
                if (shelfComicBean.currentChapterNo == 0) {//没有阅读
                    typeContentTabulationVH.getBinding().tvProgress.setText("未读");
                } else {//看过
                    typeContentTabulationVH.getBinding().tvProgress.setText(getContext().getResources().getString(R.string.comic_favorite_item_tabulation_decs_tips, shelfComicBean.currentChapterNo, shelfComicBean.chapterCount));
                }
                typeContentTabulationVH.getBinding().tvChapterInfo.setVisibility(View.VISIBLE);
                typeContentTabulationVH.getBinding().tvChapterInfo.setText(itemObj.finish == 1 ? "已完结" : "连载中");
            } else if (itemObj instanceof ShelfVideoBean) {//短剧
                // List-mode video progress uses the MMKV cache for every provider; there is no
                // provider_id check on this path.
                typeContentTabulationVH.getBinding().ivTypeTag.setVisibility(View.VISIBLE);
                typeContentTabulationVH.getBinding().ivTypeTag.setImageResource(R.mipmap.common_icon_video_sign);
                typeContentTabulationVH.getBinding().tvProgress.setVisibility(View.VISIBLE);
                int cacheOrder = MMKVUtils.getInstance().getInt("mmvk_key_ws_lastplayorder_" + itemObj.id + "_" + UserAccountUtils.getUserId());
                // A cached play order above 0 is shown together with chapterCount.
                if (cacheOrder > 0) {
                    typeContentTabulationVH.getBinding().tvProgress.setText(getContext().getResources().getString(R.string.ws_favorite_item_decs_tabulation_tips, cacheOrder, ((ShelfVideoBean) itemObj).chapterCount));
                } else {
                    ShelfVideoBean shelfVideoBean = ((ShelfVideoBean) itemObj);
                    if (shelfVideoBean.currentChapterNo > 0) {
                        typeContentTabulationVH.getBinding().tvProgress.setText(getContext().getResources().getString(R.string.ws_favorite_item_decs_tabulation_tips, shelfVideoBean.currentChapterNo, shelfVideoBean.chapterCount));
                    } else {
                        typeContentTabulationVH.getBinding().tvProgress.setText(getContext().getResources().getString(R.string.ws_favorite_item_decs_tabulation_tips, 1, shelfVideoBean.chapterCount));
                    }
                    // Without a cached value, the number shown is stored, so the next bind reads
                    // it from the cache.
                    MMKVUtils.getInstance().putInt("mmvk_key_ws_lastplayorder_" + itemObj.id + "_" + UserAccountUtils.getUserId(), shelfVideoBean.currentChapterNo > 0 ? shelfVideoBean.currentChapterNo : 1);
                }
                // Finished videos show the info line, and serials hide it with INVISIBLE.
                if (itemObj.finish == 1) {//完结
                    typeContentTabulationVH.getBinding().tvChapterInfo.setVisibility(View.VISIBLE);
                    typeContentTabulationVH.getBinding().tvChapterInfo.setText("已完结");
                } else {//连载
                    typeContentTabulationVH.getBinding().tvChapterInfo.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    //三宫格
    public final void resetGridItem(ShelfThreeGridItemBinding itemBinding) {
        // Puts a three-grid slot into its blank state: the content is hidden, the diversion layout
        // is hidden but keeps its space, and the diversion cover is sized to one column.
        try {
            if (itemBinding == null) {
                return;
            }
            //重置数据
            itemBinding.contentLayout.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the slot's size, so an empty slot still fills its
            // column.
            itemBinding.diversionLayout.setVisibility(View.INVISIBLE);
            // Uses the same column width and 444:594 height as the book covers.
            int width = (ScreenUtils.getRealWidth() - spacing * (spanCount + 1)) / spanCount;
            ViewGroup.LayoutParams layoutParams = itemBinding.diversionCover.getLayoutParams();
            layoutParams.width = width;//宽*比例
            layoutParams.height = (coverHeight * width) / coverWidth;//宽*比例
            itemBinding.diversionCover.setLayoutParams(layoutParams);
        } catch (Throwable e) {
        }
    }

    /**
     * Fills one three-grid slot from a cell. Item type 1 draws a book in much the same way as the
     * cover content row, and type 2 draws a diversion tile. Any other type leaves the slot as
     * resetGridItem left it.
     */
    public final void applyGridItem(ShelfThreeGridItemBinding itemBinding, BookShelfItemBean item) {
        if (item == null || itemBinding == null) {
            return;
        }
        // Type 1 cells are books, so the content layout is shown and the diversion layout removed.
        if (item.getItemType() == 1) {
            itemBinding.contentLayout.setVisibility(View.VISIBLE);
            itemBinding.diversionLayout.setVisibility(View.GONE);

            // The content layout is already visible at this point, so a cell without a
            // ShelfParentBean returns with that layout shown but not filled.
            if (!(item.getItemObj() instanceof ShelfParentBean)) {
                return;
            }
            ShelfParentBean data = ((ShelfParentBean) item.getItemObj());
            itemBinding.ivCover.setVisibility(View.VISIBLE);
            itemBinding.tvName.setVisibility(View.VISIBLE);
            itemBinding.tvProgress.setVisibility(View.VISIBLE);
            // Column-sized cover, computed the same way as in the cover content row.
            int width = (ScreenUtils.getRealWidth() - spacing * (spanCount + 1)) / spanCount;
            ViewGroup.LayoutParams layoutParams = itemBinding.ivCover.getLayoutParams();
            layoutParams.width = width;//宽*比例
            layoutParams.height = (coverHeight * width) / coverWidth;//宽*比例
            itemBinding.ivCover.setLayoutParams(layoutParams);

            // Badges start hidden, as in the cover content row.
            itemBinding.originalMark.setVisibility(View.GONE);
            itemBinding.tvStatus.setVisibility(View.GONE);
            // isNovel decides both the local-cover branch here and, further down, the hidden type
            // tag.
            boolean isNovel = data instanceof ShelfNovelBean;
            if (isNovel && !TextUtils.isEmpty(((ShelfNovelBean) data).localBookResourcesPath)) {//本地书籍
                Glide.with(getContext())
                        .load(R.mipmap.local_default_cover)
                        .transform(new MultiTransformation<>(new CenterCrop()))
                        .fallback(R.mipmap.default_book_cover)
                        .placeholder(R.mipmap.default_book_cover)
                        .into(itemBinding.ivCover);
                itemBinding.tvName.setText(data.name);
                itemBinding.presetMark.setVisibility(View.GONE);
            } else {//网络书籍及其他类型
                // Online novels and all other types share the 258-wide cover request and the badge
                // rules.
                String url = new ImageUrlUtils(data.cover).resize(258, 0).build();
                Glide.with(getContext())
                        .load(url)
                        .transform(new MultiTransformation<>(new CenterCrop()))
                        .fallback(R.mipmap.default_book_cover)
                        .placeholder(R.mipmap.default_book_cover)
                        .into(itemBinding.ivCover);
                if ((data instanceof ShelfNovelBean && ((ShelfNovelBean) data).bookStatus == 1) || (data instanceof ShelfAudioBean && ((ShelfAudioBean) data).bookStatus == 1)) {
                    itemBinding.tvStatus.setVisibility(View.VISIBLE);
                    itemBinding.tvStatus.setText("更新");
                    itemBinding.tvStatus.setBackgroundTintList(ColorStateList.valueOf(Utils.getApp().getResources().getColor(R.color.color_e72a2a)));
                } else if (data.finish == 1) {
                    itemBinding.tvStatus.setVisibility(View.VISIBLE);
                    itemBinding.tvStatus.setText("完结");
                    itemBinding.tvStatus.setBackgroundTintList(ColorStateList.valueOf(Utils.getApp().getResources().getColor(R.color.color_9f65e4)));
                } else {
                    itemBinding.tvStatus.setVisibility(View.VISIBLE);
                    itemBinding.tvStatus.setText("连载");
                    itemBinding.tvStatus.setBackgroundTintList(ColorStateList.valueOf(Utils.getApp().getResources().getColor(R.color.color_333333)));
                }
                // The original mark pads the title with spaces; a preset item then hides the
                // status badge that was set just above.
                if ("original".equals(data.cornerMarkType)) {
                    itemBinding.originalMark.setVisibility(View.VISIBLE);
                    itemBinding.tvName.setText("         " + data.name);
                } else {
                    itemBinding.tvName.setText(data.name);
                }
                if ("preset".equals(data.cornerMarkType)) {
                    itemBinding.presetMark.setVisibility(View.VISIBLE);
                    itemBinding.tvStatus.setVisibility(View.GONE);
                } else {
                    itemBinding.presetMark.setVisibility(View.GONE);
                }
            }
            //阅读章节
            if (isNovel) { //小说
                // Every type sets its progress text in a grid slot; stories show none.
                itemBinding.ivTypeTag.setVisibility(View.GONE);
                ShelfNovelBean shelfNovelBean = (ShelfNovelBean) data;
                if (shelfNovelBean.currentChapterNo == 0) {
                    itemBinding.tvProgress.setText("未读");
                } else {
                    itemBinding.tvProgress.setText(shelfNovelBean.currentChapterNo + "/" + shelfNovelBean.chapterCount + "章");
                }
            } else if (data instanceof ShelfAudioBean) {//听书
                // An audio slot gets the audio tag image, and the not-listened text when progress
                // is zero.
                itemBinding.ivTypeTag.setVisibility(View.VISIBLE);
                itemBinding.ivTypeTag.setImageResource(R.mipmap.shelf_tag_audio);
                ShelfAudioBean shelfAudioBean = (ShelfAudioBean) data;
                if (shelfAudioBean.currentChapterNo == 0) {
                    itemBinding.tvProgress.setText("未听");
                } else {
                    itemBinding.tvProgress.setText(shelfAudioBean.currentChapterNo + "/" + shelfAudioBean.chapterCount + "章");
                }
            } else if (data instanceof ShelfStoryBean) {
                // Story, comic and video slots set only the tag image here; the visibility line
                // after this chain shows the tag for every type that is not a novel.
                itemBinding.ivTypeTag.setImageResource(R.mipmap.ws_icon_store_sign);
                itemBinding.tvProgress.setText("");
            } else if (data instanceof ShelfComicBean) {//漫剧
                itemBinding.ivTypeTag.setImageResource(R.mipmap.common_icon_comic);
                ShelfComicBean comicBean = (ShelfComicBean) data;
                // Comic progress is the unread text at 0, and otherwise the comic resource with
                // the chapter number.
                itemBinding.tvProgress.setText(comicBean.currentChapterNo == 0 ? "未读" : getContext().getResources().getString(R.string.comic_favorite_item_decs_tips, comicBean.currentChapterNo));
            } else if (data instanceof ShelfVideoBean) {//短剧
                itemBinding.ivTypeTag.setImageResource(R.mipmap.common_icon_video_sign);
                ShelfVideoBean videoBean = (ShelfVideoBean) data;
                // Provider 252 uses 0 in place of the cache, which falls through to
                // currentChapterNo below. The grid slot reads the cache but never writes it.
                int cacheOrder = videoBean.provider_id == 252 ? 0 : MMKVUtils.getInstance().getInt("mmvk_key_ws_lastplayorder_" + data.id + "_" + UserAccountUtils.getUserId());
                // Fallback chain: the cached value if positive, else currentChapterNo if positive,
                // else 1. With a cache of 0 and a currentChapterNo of 0 the text is formatted with
                // 1.
                itemBinding.tvProgress.setText(getContext().getResources().getString(R.string.ws_favorite_item_decs_tips, cacheOrder > 0 ? cacheOrder : (videoBean.currentChapterNo > 0 ? videoBean.currentChapterNo : 1)));
            }

            //是否显示类型角标
            itemBinding.ivTypeTag.setVisibility(isNovel ? View.GONE : View.VISIBLE);

            //是否是编辑模式
            if (editMode) {
                // In edit mode each slot shows its select icon and mask. Otherwise both are hidden
                // and the icon is deselected.
                itemBinding.ivSelect.setVisibility(View.VISIBLE);
                itemBinding.ivSelect.setSelected(item.isSelected());
                itemBinding.editMask.setVisibility(View.VISIBLE);
            } else {
                itemBinding.ivSelect.setSelected(false);
                itemBinding.ivSelect.setVisibility(View.GONE);
                itemBinding.editMask.setVisibility(View.GONE);
            }
        } else if (item.getItemType() == 2) {
            // In edit mode a diversion slot hides both layouts with INVISIBLE, so the slot keeps
            // its place but shows nothing.
            if (editMode) {
                itemBinding.contentLayout.setVisibility(View.INVISIBLE);
                itemBinding.diversionLayout.setVisibility(View.INVISIBLE);
            } else {
                itemBinding.contentLayout.setVisibility(View.GONE);
                itemBinding.diversionLayout.setVisibility(View.VISIBLE);
                // Outside edit mode the diversion layout is shown and a cover is sized to the
                // column.
                int width = (ScreenUtils.getRealWidth() - spacing * (spanCount + 1)) / spanCount;
                ViewGroup.LayoutParams layoutParams = itemBinding.ivCover.getLayoutParams();
                layoutParams.width = width;//宽*比例
                layoutParams.height = (coverHeight * width) / coverWidth;//宽*比例
                itemBinding.ivCover.setLayoutParams(layoutParams);
            }
        }
    }

    //折叠封面
    public final void applyFoldCover(@NonNull ImageView coverImageView, @NonNull ImageView coverImageViewMask, @NonNull TextView tv, ShelfParentBean item) {
        // Reveals one fold slot: the cover and mask become visible and the tag starts hidden.
        // Local novels keep the tag hidden, and other entries get the status badge.
        coverImageView.setVisibility(View.VISIBLE);
        coverImageViewMask.setVisibility(View.VISIBLE);
        tv.setVisibility(View.GONE);
        if (item instanceof ShelfNovelBean && !TextUtils.isEmpty(((ShelfNovelBean) item).localBookResourcesPath)) {//本地书籍
            Glide.with(getContext())
                    .load(R.mipmap.local_default_cover)
                    .transform(new MultiTransformation<>(new CenterCrop()))
                    .fallback(R.mipmap.default_book_cover)
                    .placeholder(R.mipmap.default_book_cover)
                    .into(coverImageView);
        } else {
            // Fold covers use the 258-wide request, like the cover content row. The item's cover
            // is read directly on this path, so the item must not be null here.
            String url = new ImageUrlUtils(item.cover).resize(258, 0).build();
            Glide.with(getContext())
                    .load(url)
                    .transform(new MultiTransformation<>(new CenterCrop()))
                    .fallback(R.mipmap.default_book_cover)
                    .placeholder(R.mipmap.default_book_cover)
                    .into(coverImageView);
            // Badge precedence: update, then finished, then serial.
            if ((item instanceof ShelfNovelBean && ((ShelfNovelBean) item).bookStatus == 1) || (item instanceof ShelfAudioBean && ((ShelfAudioBean) item).bookStatus == 1)) {//是否是更新状态
                tv.setVisibility(View.VISIBLE);
                tv.setText("更新");
                tv.setBackgroundTintList(ColorStateList.valueOf(Utils.getApp().getResources().getColor(R.color.color_e72a2a)));
            } else if (item.finish == 1) {//是否是完结状态
                tv.setVisibility(View.VISIBLE);
                tv.setText("完结");
                tv.setBackgroundTintList(ColorStateList.valueOf(Utils.getApp().getResources().getColor(R.color.color_9f65e4)));
            } else {//是否是连载状态
                tv.setVisibility(View.VISIBLE);
                tv.setText("连载");
                tv.setBackgroundTintList(ColorStateList.valueOf(Utils.getApp().getResources().getColor(R.color.color_333333)));
            }
        }
    }


    /**
     * Sets the span each time a row attaches in a staggered grid: view type 22 takes one column
     * and every other type spans the full width. Any error raised here is caught and ignored.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        try {
            // The view type is looked up again from the holder's layout position rather than read
            // from the holder.
            int itemViewType = getItemViewType(holder.getLayoutPosition());
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // Only staggered grid layout params carry a full-span flag; rows under other layout
            // managers are left alone.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                if (itemViewType == 22) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(false);
                } else {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Only stores the flag. Callers must rebind the rows or send openEditPayload for the change to
     * appear.
     */
    public void setEditMode(boolean status) {
        editMode = status;
    }


    /**
     * Maps an item's own type to a view type. Book items (type 1) and diversion items (type 2)
     * follow the list style saved in MMKV under mmkv_key_book_shelf_list_type: the grid value 宫格
     * picks the cover layouts, and any other value picks the list layouts. Recommendations (type
     * 4) follow recommendLayout. Every other type is used as its own view type, so it must match
     * one of the registered numbers.
     */
    public static int resolveItemType(int recommendLayout, int position, List<? extends BookShelfItemBean> data) {
        if (data.get(position).getItemType() == 1) {//书籍
            // The style string is read on every call, so a change to the saved value takes effect
            // on the next bind.
            String listStyle = MMKVUtils.getInstance().getString("mmkv_key_book_shelf_list_type");
            if (data.get(position).getItemObj() instanceof ShelfGroupBean) {//分组
                // Groups become 31 in grid style and 32 otherwise.
                return listStyle.equals("宫格")?31:32;
            } else {//其他
                // Single entries become 1 in grid style and 11 otherwise.
                return listStyle.equals("宫格")?1:11;
            }
        } else if (data.get(position).getItemType() == 2) {//导流
            // Diversion items become 2 in grid style and 21 otherwise.
            return MMKVUtils.getInstance().getString("mmkv_key_book_shelf_list_type").equals("宫格")?2:21;
        } else if(data.get(position).getItemType() == 4) { //推荐
            // A recommendLayout of 0 picks the large-cover layout 4. Any other value picks the
            // single-row layout 22, the one view type that onViewAttachedToWindow lets occupy a
            // single column.
            return recommendLayout==0?4:22;
        } else {
            // Other item types pass through unchanged; for example, a three-grid item of type 33
            // stays 33.
            return data.get(position).getItemType();
        }
    }
}
