/*
 * Binds a ranking list that mixes title rows and entry rows, choosing each row's layout from the
 * bean's own item type. Entry rows take their rank number and medal from the adapter position.
 * Their cover, name, subtitle and type sign come from whichever of the book, comic or video beans
 * matches the bean's content type. Book subtitles are built by buildBookSubtitle from the rankType
 * and sortType fields, which callers set through the setters before binding. Video subtitles are
 * built by buildVideoSubtitle, and both builders use the pick-tag helpers to choose a single tag
 * name.
 */
package com.zennora.reader.jinshu.module_novel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemAdapter;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.NumFormatUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemTagBean;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.data.bean.RankBookDetailBean;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutRankItemBookContentBinding;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutRankItemRankTitleBinding;

import java.util.List;

public class NovelRankCompleteContentAdapter extends BaseMultiItemAdapter<RankBookDetailBean> {

    /**
     * Read on every bind of an entry row. Value 26 shows the audio sign on book rows, 25 shows the
     * video sign, and 33 switches book subtitles to the want-to-see form. Rows already on screen
     * keep their old look until they are bound again.
     */
    public int rankType;
    /**
     * Chooses which parts buildBookSubtitle joins when the rank type is not 33. A value not listed
     * there, including the field's initial 0, makes it return the bean's showSubtitle.
     */
    public int sortType;

    public NovelRankCompleteContentAdapter(@NonNull List<? extends RankBookDetailBean> list) {
        super(list);
        // Title rows show only the bean's rank title. A null bean returns before the text is set,
        // so a recycled holder keeps its previous title.
        addItemType(RankBookDetailBean.TYPE_RANK_TITLE, RankTitleVH.class, new BaseMultiItemAdapter.OnMultiItemAdapterListener<RankBookDetailBean, RankTitleVH>() {
            @Override
            public void onBind(@NonNull RankTitleVH rankTitleVH, int position, @Nullable RankBookDetailBean rankBookDetailBean) {
                if (rankBookDetailBean == null) {
                    return;
                }
                rankTitleVH.binding.tvRankTitle.setText(rankBookDetailBean.getRankTitle());
            }

            @NonNull
            @Override
            public RankTitleVH onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                return new RankTitleVH(viewGroup);
            }
        }).addItemType(RankBookDetailBean.TYPE_RANK_BOOK, RankBookContentVH.class, new BaseMultiItemAdapter.OnMultiItemAdapterListener<RankBookDetailBean, RankBookContentVH>() {
            @Override
            public void onBind(@NonNull RankBookContentVH rankBookContentVH, int position, @Nullable RankBookDetailBean rankBook) {
                // Returning here leaves every view of a recycled holder as the previous item left
                // it.
                if (rankBook == null) {
                    return;
                }
                // The rank numeral is drawn in a transparent color for positions 0 to 3, so it is
                // invisible there and only positions 4 and up show it, in color_796f66.
                rankBookContentVH.binding.tvRankNum.setTextColor(ContextCompat.getColor(getContext(), position < 4 ? R.color.transparent : R.color.color_796f66));
                // Positions 1, 2 and 3 get their own medal backgrounds, and every other position,
                // including 0, gets the common medal. For example, position 2 shows medal_second
                // with an invisible "2".
                switch (position) {
                    case 1:
                        rankBookContentVH.binding.vMedal.setBackgroundResource(R.mipmap.medal_first);
                        break;
                    case 2:
                        rankBookContentVH.binding.vMedal.setBackgroundResource(R.mipmap.medal_second);
                        break;
                    case 3:
                        rankBookContentVH.binding.vMedal.setBackgroundResource(R.mipmap.medal_third);
                        break;
                    default:
                        rankBookContentVH.binding.vMedal.setBackgroundResource(R.mipmap.medal_common);
                        break;
                }
                // The text is the raw adapter position, so the row at position 5 reads "5"
                // regardless of any rank value in the bean.
                rankBookContentVH.binding.tvRankNum.setText(String.valueOf(position));
                String coverUrl;
                // The content type must match and the matching bean must be non-null. If no branch
                // applies, the row's text and sign are cleared and the cover shows the default.
                if (TextUtils.equals("book", rankBook.contentType) && rankBook.mRankBookBean != null) {
                    // Book and comic covers are requested 72 wide at quality 75, while the video
                    // branch asks for 112.
                    coverUrl = new ImageUrlUtils(rankBook.mRankBookBean.cover)
                            .resize(72, 0)
                            .quality(75)
                            .build();

                    // Glide shows the default long cover while the image loads, and also as the
                    // fallback when the built URL is null.
                    Glide.with(getContext())
                            .load(coverUrl)
                            .transform(new MultiTransformation<>(new CenterCrop()))
                            .fallback(R.mipmap.common_mine_icon_publish_default_long)//占位
                            .placeholder(R.mipmap.common_mine_icon_publish_default_long)
                            .into(rankBookContentVH.binding.ivCover);

                    rankBookContentVH.binding.tvName.setText(rankBook.mRankBookBean.name);
                    String subTitle = buildBookSubtitle(rankBook.mRankBookBean);
                    rankBookContentVH.binding.tvSubtitle.setText(subTitle);
                    // rank type 26 carries the audio sign, 25 the video sign
                    if (getRankType() == 26) {
                        rankBookContentVH.binding.ivTypeSign.setVisibility(View.VISIBLE);
                        rankBookContentVH.binding.ivTypeSign.setImageResource(R.mipmap.novel_icon_favorite_audio_sign);
                    } else if (getRankType() == 25) {
                        rankBookContentVH.binding.ivTypeSign.setVisibility(View.VISIBLE);
                        rankBookContentVH.binding.ivTypeSign.setImageResource(R.mipmap.common_icon_video_sign);
                    } else {
                        // Every branch sets the sign's visibility explicitly because holders are
                        // recycled. Without this, a sign left visible by an earlier audio or video
                        // row would stay on this one.
                        rankBookContentVH.binding.ivTypeSign.setVisibility(View.GONE);
                    }
                } else if (TextUtils.equals("comic", rankBook.contentType) && rankBook.mRankComicBean != null) {
                    coverUrl = new ImageUrlUtils(rankBook.mRankComicBean.cover)
                            .resize(72, 0)
                            .quality(75)
                            .build();

                    Glide.with(getContext())
                            .load(coverUrl)
                            .transform(new MultiTransformation<>(new CenterCrop()))
                            .fallback(R.mipmap.common_mine_icon_publish_default_long)//占位
                            .placeholder(R.mipmap.common_mine_icon_publish_default_long)
                            .into(rankBookContentVH.binding.ivCover);
                    rankBookContentVH.binding.tvName.setText(rankBook.mRankComicBean.name);
                    // The comic subtitle is every non-empty tag name followed by " · ", then the
                    // status. For example, tags 热血 and 冒险 with finish "1" give "热血 · 冒险 · 完结".
                    StringBuilder sb = new StringBuilder();
                    if (CollectionUtils.isNotEmpty(rankBook.mRankComicBean.tags)) {
                        for (CommonRankItemTagBean tag : rankBook.mRankComicBean.tags) {
                            if (tag != null && !TextUtils.isEmpty(tag.tagName)) {
                                sb.append(tag.tagName).append(" · ");
                            }
                        }
                    }
                    // finish is compared as the string "1" here, so any other value, including
                    // null, gives 连载.
                    sb.append("1".equals(rankBook.mRankComicBean.finish) ? "完结" : "连载");

                    rankBookContentVH.binding.tvSubtitle.setText(sb.toString());

                    rankBookContentVH.binding.ivTypeSign.setVisibility(View.GONE);

                } else if (TextUtils.equals("video", rankBook.contentType) && rankBook.mRankItemVideoBean != null) {
                    // Video covers are requested 112 wide, at the same quality 75 as the other
                    // branches.
                    coverUrl = new ImageUrlUtils(rankBook.mRankItemVideoBean.cover)
                            .resize(112, 0)
                            .quality(75)
                            .build();

                    Glide.with(getContext())
                            .load(coverUrl)
                            .transform(new MultiTransformation<>(new CenterCrop()))
                            .fallback(R.mipmap.common_mine_icon_publish_default_long)//占位
                            .placeholder(R.mipmap.common_mine_icon_publish_default_long)
                            .into(rankBookContentVH.binding.ivCover);

                    rankBookContentVH.binding.tvName.setText(rankBook.mRankItemVideoBean.title);
                    String subTitle = buildVideoSubtitle(rankBook.mRankItemVideoBean);
                    rankBookContentVH.binding.tvSubtitle.setText(subTitle);
                    // Video rows always show the video sign, whatever the rank type is.
                    rankBookContentVH.binding.ivTypeSign.setVisibility(View.VISIBLE);
                    rankBookContentVH.binding.ivTypeSign.setImageResource(R.mipmap.common_icon_video_sign);
                } else {
                    // Clearing the Glide request first cancels any load still pending from this
                    // holder's previous bind, which could otherwise replace the default image
                    // after it is set.
                    Glide.with(getContext()).clear(rankBookContentVH.binding.ivCover);
                    rankBookContentVH.binding.ivCover.setImageResource(R.mipmap.common_mine_icon_publish_default_long);
                    rankBookContentVH.binding.tvName.setText("");
                    rankBookContentVH.binding.tvSubtitle.setText("");
                    rankBookContentVH.binding.ivTypeSign.setVisibility(View.GONE);
                }
            }

            @NonNull
            @Override
            public RankBookContentVH onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                return new RankBookContentVH(viewGroup);
            }
        });
        // The view type is read from each bean, so every item must report one of the two types
        // registered above.
        onItemViewType((position, list1) -> list1.get(position).getItemType());
    }

    /**
     * Returns the first tag whose name has at least 4 characters, otherwise the first tag. For
     * example, names of length 2 and 4 give the 4-character one. Returns "" for a null or empty
     * list. A null tag or one without a name is skipped, as on the comic path (a null first tag
     * gives "" when no name is long enough).
     */
    public final String pickBookTagName(List<RankBookDetailBean.BookTagBean> tags) {
        if (CollectionUtils.isEmpty(tags)) return "";
        String name = tags.get(0) != null ? tags.get(0).tagName : "";
        for (RankBookDetailBean.BookTagBean bookTagBean : tags) {
            if (bookTagBean != null && bookTagBean.tagName != null && bookTagBean.tagName.length() >= 4) {
                name = bookTagBean.tagName;
                break;
            }
        }
        return name;
    }

    /**
     * Applies the same rule as pickBookTagName to video tags: the first name of at least 4
     * characters wins, otherwise the first tag's name is used. For example, names "ab" and "abcd"
     * give "abcd", and a null or empty list gives "".
     */
    public final String pickVideoTagName(List<RankBookDetailBean.VideoTagBean> tags) {
        if (CollectionUtils.isEmpty(tags)) return "";
        String name = tags.get(0) != null ? tags.get(0).tagName : "";
        for (RankBookDetailBean.VideoTagBean videoTagBean : tags) {
            if (videoTagBean != null && videoTagBean.tagName != null && videoTagBean.tagName.length() >= 4) {
                name = videoTagBean.tagName;
                break;
            }
        }
        return name;
    }

    /**
     * Builds a book row's subtitle from the parts that rankType and sortType call for, joined by "
     * · ". The tag part is added only when pickBookTagName returns a non-empty name. bookBean must
     * be non-null because its tags are read at once.
     */
    public final String buildBookSubtitle(RankBookDetailBean.RankItemBookBean bookBean) {
        StringBuilder sb = new StringBuilder();
        String tagName = pickBookTagName(bookBean.tags);
        // Rank type 33 ignores sortType and the tag. It shows finishReadCn, then the want-to-see
        // count formatted by NumFormatUtils.formatPeopleCount, and leaves out the separator when
        // finishReadCn is empty.
        if (getRankType() == 33) {
            sb.append(bookBean.finishReadCn);
            if (sb.length() > 0) {
                sb.append(" · ");
                sb.append(NumFormatUtils.formatPeopleCount(bookBean.wantLookCount, "人想看"));
            } else {
                sb.append(NumFormatUtils.formatPeopleCount(bookBean.wantLookCount, "人想看"));
            }
        } else {
            // the parts of the subtitle depend on the sort type
            switch (sortType) {
                // These sort types show tag, status and word count. A single tag 玄幻 with finish 1
                // gives "玄幻 · 完结 · " followed by the formatted word count, and with no usable tag
                // the text starts at the status. Here finish is compared as the int 1.
                case 1111:
                case 1114:
                case 1116:
                case 1117:
                case 1118:
                case 1119:
                    if (!StringUtils.isEmpty(tagName)) {
                        sb.append(tagName);
                    }
                    if (sb.length() > 0) {
                        sb.append(" · ");
                        sb.append(bookBean.finish == 1 ? "完结" : "连载");
                    } else {
                        sb.append(bookBean.finish == 1 ? "完结" : "连载");
                    }
                    if (sb.length() > 0) {
                        sb.append(" · ");
                        sb.append(NumFormatUtils.formatNumber(bookBean.wordCount, "字"));
                    } else {
                        sb.append(NumFormatUtils.formatNumber(bookBean.wordCount, "字"));
                    }
                    break;
                // Same shape as above, but with the hot value in place of the word count, and the
                // tag and status are joined by a bare "·" with no spaces.
                case 1112:
                    if (!StringUtils.isEmpty(tagName)) {
                        sb.append(tagName);
                    }
                    if (sb.length() > 0) {
                        sb.append("\u00b7");
                        sb.append(bookBean.finish == 1 ? "完结" : "连载");
                    } else {
                        sb.append(bookBean.finish == 1 ? "完结" : "连载");
                    }
                    if (sb.length() > 0) {
                        sb.append(" · ");
                        sb.append(NumFormatUtils.formatNumber(bookBean.hotValue, "热度"));
                    } else {
                        sb.append(NumFormatUtils.formatNumber(bookBean.hotValue, "热度"));
                    }
                    break;
                // Shows the tag and the word count only, with no status.
                case 1113:
                    if (!StringUtils.isEmpty(tagName)) {
                        sb.append(tagName);
                    }
                    if (sb.length() > 0) {
                        sb.append(" · ");
                        sb.append(NumFormatUtils.formatNumber(bookBean.wordCount, "字"));
                    } else {
                        sb.append(NumFormatUtils.formatNumber(bookBean.wordCount, "字"));
                    }
                    break;
                // Shows tag, status and the read count labelled 阅读人气.
                case 1115:
                    if (!StringUtils.isEmpty(tagName)) {
                        sb.append(tagName);
                    }
                    if (sb.length() > 0) {
                        sb.append(" · ");
                        sb.append(bookBean.finish == 1 ? "完结" : "连载");
                    } else {
                        sb.append(bookBean.finish == 1 ? "完结" : "连载");
                    }
                    if (sb.length() > 0) {
                        sb.append(" · ");
                        sb.append(NumFormatUtils.formatPeopleCount(bookBean.readCount, "阅读人气"));
                    } else {
                        sb.append(NumFormatUtils.formatPeopleCount(bookBean.readCount, "阅读人气"));
                    }
                    break;
                // Shows the tag and the status only.
                case 1211:
                    if (!StringUtils.isEmpty(tagName)) {
                        sb.append(tagName);
                    }
                    if (sb.length() > 0) {
                        sb.append(" · ");
                        sb.append(bookBean.finish == 1 ? "完结" : "连载");
                    } else {
                        sb.append(bookBean.finish == 1 ? "完结" : "连载");
                    }
                    break;
                // Shows the tag only, so an item without a usable tag name gets an empty subtitle.
                case 1212:
                    if (!StringUtils.isEmpty(tagName)) {
                        sb.append(tagName);
                    }
                    break;
                // Same parts as 1115, but the read count is labelled 听书人气.
                case 1213:
                    if (!StringUtils.isEmpty(tagName)) {
                        sb.append(tagName);
                    }
                    if (sb.length() > 0) {
                        sb.append(" · ");
                        sb.append(bookBean.finish == 1 ? "完结" : "连载");
                    } else {
                        sb.append(bookBean.finish == 1 ? "完结" : "连载");
                    }
                    if (sb.length() > 0) {
                        sb.append(" · ");
                        sb.append(NumFormatUtils.formatPeopleCount(bookBean.readCount, "听书人气"));
                    } else {
                        sb.append(NumFormatUtils.formatPeopleCount(bookBean.readCount, "听书人气"));
                    }
                    break;
                default:
                    // Returns the bean's showSubtitle unchanged, skipping the builder entirely.
                    return bookBean.showSubtitle;
            }
        }
        return sb.toString();
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public int getRankType() {
        return rankType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * Joins the chosen video tag and the episode count. Tag "abcd" with episodeNumber 80 gives
     * "abcd · 80集", and with no usable tag the result is just "80集".
     */
    public final String buildVideoSubtitle(RankBookDetailBean.RankItemVideoBean videoBean) {
        StringBuilder sb = new StringBuilder();
        String tagName = pickVideoTagName(videoBean.mTags);
        if (!StringUtils.isEmpty(tagName)) {
            sb.append(tagName);
        }
        if (sb.length() > 0) {
            sb.append(" · ");
            sb.append(videoBean.episodeNumber);
            sb.append("集");
        } else {
            sb.append(videoBean.episodeNumber);
            sb.append("集");
        }
        return sb.toString();
    }

    /**
     * Holder for entry rows. Its layout is inflated without attaching to the parent, because
     * RecyclerView attaches item views itself.
     */
    public static class RankBookContentVH extends RecyclerView.ViewHolder {
        public NovelLayoutRankItemBookContentBinding binding;

        public RankBookContentVH(@NonNull ViewGroup parent) {
            this(NovelLayoutRankItemBookContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public RankBookContentVH(@NonNull NovelLayoutRankItemBookContentBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    /**
     * Holder for title rows, built the same way as the entry-row holder.
     */
    public static class RankTitleVH extends RecyclerView.ViewHolder {
        public NovelLayoutRankItemRankTitleBinding binding;

        public RankTitleVH(@NonNull ViewGroup parent) {
            this(NovelLayoutRankItemRankTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public RankTitleVH(@NonNull NovelLayoutRankItemRankTitleBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
