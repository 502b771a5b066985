package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennora.reader.jinshu.lib_common.data.bean.BookConfigBean;

/**
 * The line a page draws above its bottom banner: the book's VIP text (no ads for members), from
 * the book's config. Empty until a config with a text comes.
 */
public class BannerHighTipsView extends AppCompatTextView {

    public BannerHighTipsView(Context context) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
    }

    public void setBookConfigBean(BookConfigBean bookConfig) {
        String text = bookConfig == null ? null : bookConfig.getVip_txt();
        setText(TextUtils.isEmpty(text) ? "" : text);
    }
}
