/*
 * Shows a centered card recommending one book, filled from bookInfo when the popup is created.
 * onCreate reports a show event with the book id, then fills the background, title, cover, rating,
 * author, stats and up to two tags. It also wires two buttons: close reports a click and
 * dismisses, while read dismisses, reports a click and routes to the reader at chapter 0 of the
 * book. bookInfo must be assigned before the popup is created.
 */
package com.zennora.reader.wangshu.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.zennora.reader.jinshu.lib_common.data.bean.ContentPopBean;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.NumFormatUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.databinding.WsLayoutContentPopV2Binding;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;
import java.util.Random;

import org.json.JSONObject;

public class ContentPopView extends CenterPopupView {
    /**
     * Static weak reference set by setView; it holds the popup without keeping it from being
     * garbage collected.
     */
    public static WeakReference<BasePopupView> popupRef;
    public ContentPopBean.OperateBookInfoBean bookInfo;
    /**
     * Shared by all instances to pick a background image.
     */
    public static final Random random = new Random();
    public WsLayoutContentPopV2Binding binding;


    @Override
    public int getImplLayoutId() {
        return R.layout.ws_layout_content_pop_v2;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        JSONObject jsonObject = new JSONObject();
        try {
            // A failed put is ignored, and the show event is still sent without the id.
            jsonObject.put("book_id", bookInfo.id);
        } catch (Exception ignored) {
        }
        NewStat.getInstance().reportShow(null, "wkr337", "wkr33708", "wkr3370801", null, System.currentTimeMillis(), jsonObject);

        binding.lockClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                NewStat.getInstance().reportClick(null, "wkr337", "wkr33708", "wkr3370802", null, System.currentTimeMillis(), null);
                dismiss();
            }
        });
        binding.recommendPanelBg.setBackgroundResource(getRandomBgRes());
        binding.tvTitle.setText(bookInfo.title);
        Glide.with(getContext())
                .load(bookInfo.cover)
                .placeholder(R.mipmap.common_mine_icon_publish_default_long)
                .transform(new MultiTransformation<>(new CenterCrop()))
                .into(binding.novelCardPic);
        // With percent 95 the text reads 超95%人好评.
        binding.percentWhole.setText("超" + bookInfo.percent + "%人好评");
        binding.tvAuthorName.setText(bookInfo.authorName);
        bindStats(bookInfo.readNum, bookInfo.wordCount);
        // Only the first two tags are used. With one tag, only the first slot shows it. With two
        // or more the order flips: tags[1] goes in the first slot and tags[0] in the second. With
        // no tags both slots are hidden.
        if (CollectionUtils.isNotEmpty(bookInfo.tags)) {
            if (bookInfo.tags.size() == 1) {
                binding.firstTag.setVisibility(VISIBLE);
                binding.secondTag.setVisibility(GONE);
                binding.firstTagName.setText(bookInfo.tags.get(0));
            } else {
                binding.firstTag.setVisibility(VISIBLE);
                binding.secondTag.setVisibility(VISIBLE);
                binding.firstTagName.setText(bookInfo.tags.get(1));
                binding.secondTagName.setText(bookInfo.tags.get(0));
            }
        } else {
            binding.firstTag.setVisibility(GONE);
            binding.secondTag.setVisibility(GONE);
        }
        binding.lockButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                // The position is recorded before the click is reported.
                NewStat.getInstance().recordPosition("wkr33708");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("book_id", bookInfo.id);
                } catch (Exception ignored) {
                }
                NewStat.getInstance().reportClick(null, "wkr337", "wkr33708", "wkr3370801", null, System.currentTimeMillis(), jsonObject);
                // bookInfo.id must be a decimal integer string, or Integer.parseInt throws after
                // the popup has already been dismissed.
                ARouter
                        .getInstance()
                        .build("/reader/main/container")
                        .withInt("param_from", 10)
                        .withInt("book_id", Integer.parseInt(bookInfo.id))
                        .withInt("chapter_id", 0)
                        .navigation();
            }
        });

    }

    /**
     * Builds the status line from the read and word counts. The read count appears only when
     * positive, and then the word count always follows after " · ", even if zero. Without a read
     * count, the word count appears only when positive, so readNum 0 and wordCount 0 give an empty
     * line.
     */
    public final void bindStats(int readNum, int wordCount) {
        StringBuilder builder = new StringBuilder();
        if (readNum > 0) {
            builder.append(NumFormatUtils.formatCount(readNum, "人阅读"));
        }
        if (builder.length() > 0) {
            builder.append(" · ");
            builder.append(NumFormatUtils.formatCount(wordCount, "字"));
        } else {
            if (wordCount > 0) {
                builder.append(NumFormatUtils.formatCount(wordCount, "字"));
            }
        }
        // Needs binding, so it is called from onCreate only after the layout is bound.
        binding.tvBookStatus.setText(builder.toString());
    }

    private int getRandomBgRes() {
        // nextInt(7) yields 0 to 6: 0 to 5 map to backgrounds 1 to 6, and 6 falls to the default,
        // so each of the seven is equally likely.
        int ran = random.nextInt(7);
        switch (ran) {
            case 0:
                return R.mipmap.popup_today_recommend_bg_1;
            case 1:
                return R.mipmap.popup_today_recommend_bg_2;
            case 2:
                return R.mipmap.popup_today_recommend_bg_3;
            case 3:
                return R.mipmap.popup_today_recommend_bg_4;
            case 4:
                return R.mipmap.popup_today_recommend_bg_5;
            case 5:
                return R.mipmap.popup_today_recommend_bg_6;
            default:
                return R.mipmap.popup_today_recommend_bg_7;

        }
    }

    /**
     * Replaces any earlier reference.
     */
    public static void setView(BasePopupView popupView) {
        popupRef = new WeakReference<>(popupView);
    }

    public ContentPopView(@NonNull Context context) {
        super(context);
    }
}
