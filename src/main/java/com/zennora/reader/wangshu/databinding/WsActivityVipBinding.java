/*
 * Holds typed references to the views of the VIP page layout, plus two layout variables: a click
 * proxy and the page's states object. The constructor receives each view already looked up and
 * stores it once in a final field. The base ViewDataBinding keeps the root, the binding component
 * and the count of observed local fields. The class is abstract and contains no binding logic of
 * its own beyond these fields and the constructor.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.view.CommonStatusBar;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.wangshu.ui.WsVipActivity;

public abstract class WsActivityVipBinding extends ViewDataBinding {

    /**
     * Every view field is final, marked non-null and assigned exactly once in the constructor.
     */
    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final LinearLayout benefitsLayout;

    @NonNull
    public final ExcludeFontPaddingTextView benefitTitleText;

    @NonNull
    public final ExcludeFontPaddingTextView buyButtonText;

    @NonNull
    public final RelativeLayout buyLayout;

    @NonNull
    public final RelativeLayout agreementLayout;

    @NonNull
    public final ExcludeFontPaddingTextView agreementText;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final RelativeLayout couponLayout;

    @NonNull
    public final ExcludeFontPaddingTextView couponText;

    @NonNull
    public final ImageView crownIcon;

    @NonNull
    public final CardView vipCard;

    @NonNull
    public final RelativeLayout monthlyLayout;

    @NonNull
    public final RelativeLayout yearlyLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final RelativeLayout bannerLayout;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final ExcludeFontPaddingTextView priceText;

    @NonNull
    public final ExcludeFontPaddingTextView originalPriceText;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final CommonStatusBar statusBar;

    @NonNull
    public final ExcludeFontPaddingTextView titleText;

    @Bindable
    public ClickProxy clickProxy;

    /**
     * Also given a BR id; its type is the states class nested in WsVipActivity.
     */
    @Bindable
    public WsVipActivity.WsVipStates  vipStates;

    /**
     * Arguments must come in parameter order, not field order: the card, content layout and title
     * text come first and the buy button text comes last. Swapping two views of the same type
     * compiles but binds the wrong view.
     */
    public WsActivityVipBinding(Object _bindingComponent, View _root,
        int _localFieldCount,CardView vip_card, RelativeLayout content_layout,
        ExcludeFontPaddingTextView title_text, RelativeLayout header_layout, CommonStatusBar status_bar, RelativeLayout banner_layout,
        LinearLayout price_layout, RelativeLayout buy_layout, ImageView crown_icon, ImageView arrow_icon, LinearLayout benefits_layout, ExcludeFontPaddingTextView benefit_title_text,
        RelativeLayout monthly_layout, RelativeLayout yearly_layout, LinearLayout footer_layout, RelativeLayout agreement_layout, ExcludeFontPaddingTextView agreement_text, View divider,
        RelativeLayout coupon_layout, ExcludeFontPaddingTextView coupon_text, ImageView close_icon,
        ExcludeFontPaddingTextView price_text, ExcludeFontPaddingTextView originalPrice_text, ExcludeFontPaddingTextView buy_button_text ) {
        // _localFieldCount tells ViewDataBinding how many observable local fields it tracks for
        // change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.vipCard = vip_card;
        this.contentLayout = content_layout;
        this.headerLayout = header_layout;
        this.statusBar = status_bar;
        this.bannerLayout = banner_layout;
        this.priceLayout = price_layout;
        this.buyLayout = buy_layout;
        this.crownIcon = crown_icon;
        this.arrowIcon = arrow_icon;
        this.benefitTitleText = benefit_title_text;
        this.benefitsLayout = benefits_layout;
        this.monthlyLayout = monthly_layout;
        this.yearlyLayout = yearly_layout;
        this.footerLayout = footer_layout;
        this.agreementLayout = agreement_layout;
        this.agreementText = agreement_text;
        this.divider = divider;

        this.couponLayout = coupon_layout;
        this.couponText = coupon_text;
        this.closeIcon = close_icon;

        this.priceText = price_text;
        this.originalPriceText = originalPrice_text;

        this.buyButtonText = buy_button_text;

        // The title text arrives as the third argument but is stored last; the order of assignment
        // has no effect, because each field is written once.
        this.titleText = title_text;
    }

}
