/*
 * Shows one native ad as the reader's bottom banner, choosing a single-image or a three-image
 * layout for each ad. injectSdkData skips an ad whose sid matches the one already shown. Otherwise
 * it recycles the old images, clears its children, reuses or inflates the holder for the chosen
 * layout and attaches it. It then copies the holder's views into the fields through findSubView,
 * fills the texts, the compliance row and the source label, and binds it all to the
 * WxAdvNativeContentAdView before calling setNativeAd. fromType is read only during injection.
 * setBgColor, setBtnText and the getters act on whatever findSubView last copied, so before the
 * first injection they see null fields.
 */
package com.zennora.reader.jinshu.module_ad.base.adv;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.utils.ClickUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_ad.R;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.utils.AdUtils;

/**
 * <p>
 * 描述： 阅读底部banner样式
 */
public class AdPageBottomBannerSdkView extends FrameLayout {
    /**
     * Kept to inflate the two holder layouts when they are first needed.
     */
    private final Context mContext;
    //根广告位
    private WxAdvNativeContentAdView mRootBanner;
    /**
     * The holder's inner frame; each injection moves it back under mRootBanner and passes it as
     * the description view.
     */
    private FrameLayout root_inner;
    //需要设置背景色部分
    private LinearLayout mAdBottomBannerView;
    //广告图
    private AdMediaView mAdImage;
    /**
     * Null when the inflated layout has no view with that id, so every use below checks for null
     * first.
     */
    private AdMediaView mAdImage2;
    private AdMediaView mAdImage3;
    //按钮
    private TextView mBtnBanner;
    //文字和描述信息
    private ExcludeFontPaddingTextView mTvBannerTitle;
    private TextView mTvBannerDesc;
    //关闭按钮
    private ImageView mBannerClose;
    /**
     * Only exposed through getBannerShowVipPop; nothing in this class reads it.
     */
    private View mBannerShowVipPop;

    /**
     * Two source labels: fromType 0 shows tv_banner_ad_new_new, and any other value shows
     * tv_banner_ad_new. findSubView sets which one is visible and injectSdkData sets its text.
     */
    private TextView tv_banner_ad_new_new;
    private TextView tv_banner_ad_new;

    /**
     * Starts empty, so the first ad is never skipped; a null or empty sid also never matches.
     */
    private String currentAdLoadId = "";//当前广告的搜索id，记录用户判断是否再次刷新数据
    /**
     * Compliance row views; injectSdkData fills them only when the ad reports an app version.
     */
    private ConstraintLayout mLlBannerCompliance;
    private View mViewBannerSplit;
    private ExcludeFontPaddingTextView mTvBannerVerCode;
    private ExcludeFontPaddingTextView mTvBannerPrivacy;
    private ExcludeFontPaddingTextView mTvBannerPower;
    private short fromType = 0;//0 与其他值使用不同的标注和关闭按钮样式

    /**
     * Each holder is inflated at most once per banner and reused whenever the same image mode
     * comes back.
     */
    private AdViewHolder singleAdVh;//单图片内容
    private AdViewHolder threeAdVh;//三张图片内容
    /**
     * Also picks the layout id that is passed to setNativeAd, so it must match the holder just
     * attached.
     */
    private boolean singlemediaviewxml = true;//当前底部广告图片模式

    /**
     * Both shorter constructors delegate to the three-argument one with a null attribute set and
     * style 0.
     */
    public AdPageBottomBannerSdkView(@NonNull Context context) {
        this(context,null);
    }

    public AdPageBottomBannerSdkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * No child views are created here; the banner stays empty until the first injectSdkData.
     */
    public AdPageBottomBannerSdkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
    }

    /**
     * Each getter returns the view from the holder last bound by findSubView, or null before any
     * ad is injected.
     */
    public ImageView getBannerClose() {
        return mBannerClose;
    }

    public TextView getBannerPower() {
        return mTvBannerPower;
    }

    public TextView getBannerPrivacy() {
        return mTvBannerPrivacy;
    }

    public View getBannerShowVipPop() {
        return mBannerShowVipPop;
    }

    public WxAdvNativeContentAdView getWxAdvNativeContentAdView() {
        return mRootBanner;
    }

    /**
     * 注入广告数据
     */
    public void injectSdkData(LianAdvNativeAd wxAdvNativeAd) {
        // A null ad is logged and ignored, and the current banner stays as it is.
        if (wxAdvNativeAd == null) {
            LogUtils.log("ad","设置底部横幅广告，但是wxAdvNativeAd==null");
            return;
        }
        // Deduplicates refreshes: if sid "a" is shown and "a" arrives again, the method returns
        // before touching any view.
        if (!TextUtils.isEmpty(currentAdLoadId)&&currentAdLoadId.equals(wxAdvNativeAd.getAdSid())) {
            return;
        }
        // The new sid is recorded before the layout is built.
        currentAdLoadId=wxAdvNativeAd.getAdSid();
        //回收之前的广告图
        try {
            // Recycles the images of the previously bound holder; any throwable is swallowed so
            // the new banner is still built.
            if (mAdImage != null) {
                mAdImage.recycle();
            }
            if (mAdImage2 != null) {
                mAdImage2.recycle();
            }
            if (mAdImage3 != null) {
                mAdImage3.recycle();
            }
        } catch (Throwable throwable) {
        }
        // Detaches the previous holder's root from this view, so only one layout is ever a child
        // at a time.
        removeAllViews();

        //标记三张图片广告
        if (wxAdvNativeAd.getImageMode()==2) {
            // Image mode 2 selects the three-image layout; every other value falls through to the
            // single-image branch.
            if (threeAdVh == null) {
                threeAdVh = new AdViewHolder(mContext, this, R.layout.read_bottom_banner_sdk_view_three);
            } else {
                // A cached root may still have a parent, and a view with a parent cannot be added
                // again, so it is removed first.
                final ViewParent viewParent = threeAdVh.rootView.getParent();
                if (viewParent instanceof ViewGroup) {
                    ((ViewGroup) viewParent).removeView(threeAdVh.rootView);
                }
            }
            //添加desc到到父view
            try {
                // root_inner may sit under another parent. It is moved back as the last child of
                // mRootBanner, and any failure here is ignored.
                final ViewParent viewParent = threeAdVh.root_inner.getParent();
                if (viewParent instanceof ViewGroup) {
                    ((ViewGroup) viewParent).removeView(threeAdVh.root_inner);
                }
                threeAdVh.mRootBanner.addView(threeAdVh.root_inner);
            } catch (Throwable e) {
            }
            // Attached only after root_inner is back under mRootBanner.
            this.addView(threeAdVh.rootView);
            // Five dp converted to pixels; the spacing below is derived from it.
            int padding=ScreenUtils.dp2px(5.0f);
            if(fromType==0){
                // With fromType 0 the row gets 5dp left and top padding and none on the right,
                // unless its left padding already equals 1dp, in which case it is left unchanged.
                if (threeAdVh.ll_three_media!=null&&threeAdVh.ll_three_media.getPaddingLeft()!=ScreenUtils.dp2px(1.0f)) {
                    threeAdVh.ll_three_media.setPadding(padding,padding,0,0);
                }
                if (threeAdVh.mAdImage2!=null) {
                    final ViewGroup.LayoutParams layoutParams = threeAdVh.mAdImage2.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        // The margin is written only when it differs from 2dp, so repeated
                        // injections don't reapply unchanged layout params.
                        if (marginLayoutParams.leftMargin!=ScreenUtils.dp2px(2.0f)) {
                            marginLayoutParams.leftMargin=ScreenUtils.dp2px(2.0f);
                            threeAdVh.mAdImage2.setLayoutParams(layoutParams);
                        }
                    }
                }
                if (threeAdVh.mAdImage3!=null) {
                    final ViewGroup.LayoutParams layoutParams = threeAdVh.mAdImage3.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        if (marginLayoutParams.leftMargin!=ScreenUtils.dp2px(2.0f)) {
                            marginLayoutParams.leftMargin=ScreenUtils.dp2px(2.0f);
                            threeAdVh.mAdImage3.setLayoutParams(layoutParams);
                        }
                    }
                }
            }else {
                // For other fromType values the row gets 10dp padding on the left and right and
                // 5dp on top; the left-padding check skips the call once that has been applied.
                if (threeAdVh.ll_three_media!=null&&threeAdVh.ll_three_media.getPaddingLeft()!=padding*2) {
                    threeAdVh.ll_three_media.setPadding(padding*2,padding,padding*2,0);
                }
            }
            // Rebinds every field to this holder's views and applies the fromType styling.
            findSubView(threeAdVh);
            singlemediaviewxml = false;
        } else {//默认展示一张图片

            if (singleAdVh == null) {
                singleAdVh = new AdViewHolder(mContext, this, R.layout.read_bottom_banner_sdk_view_new);
            } else {
                final ViewParent viewParent = singleAdVh.rootView.getParent();
                if (viewParent instanceof ViewGroup) {
                    ((ViewGroup) viewParent).removeView(singleAdVh.rootView);
                }
            }
            //添加desc到到父view
            try {
                final ViewParent viewParent = singleAdVh.root_inner.getParent();
                if (viewParent instanceof ViewGroup) {
                    ((ViewGroup) viewParent).removeView(singleAdVh.root_inner);
                }
                singleAdVh.mRootBanner.addView(singleAdVh.root_inner);
            } catch (Throwable e) {
            }
            this.addView(singleAdVh.rootView);

            // Same rebinding for the single-image holder, which has no ll_three_media padding
            // adjustments.
            findSubView(singleAdVh);
            singlemediaviewxml = true;
        }
        // mBtnBanner is used without a null check, so both layouts must contain btn_banner.
        mBtnBanner.setText(wxAdvNativeAd.getButtonText());
        if (mTvBannerDesc != null) {
            // A non-empty download author name wins over the ad description; for example, an empty
            // author and a desc of "Read more" gives "Read more", and an empty result hides the
            // view.
            String desc = StringUtils.isEmpty(wxAdvNativeAd.getDownLoadAuthorName()) ? wxAdvNativeAd.getDesc() : wxAdvNativeAd.getDownLoadAuthorName();
            if (!TextUtils.isEmpty(desc)) {
                mTvBannerDesc.setText(desc);
                mTvBannerDesc.setVisibility(VISIBLE);
            } else {
                mTvBannerDesc.setVisibility(GONE);
            }
            if (mTvBannerTitle != null) {
                // The title is likewise the download app name when one is present, otherwise the
                // ad title.
                mTvBannerTitle.setLines(1);
                mTvBannerTitle.setText(StringUtils.isEmpty(wxAdvNativeAd.getDownLoadAppName())?wxAdvNativeAd.getTitle():wxAdvNativeAd.getDownLoadAppName());
            }
        } else {
            // Without a description view, both strings are computed and the title falls back to
            // the description when the app name and ad title are both empty.
            String title = StringUtils.isEmpty(wxAdvNativeAd.getDownLoadAppName())?wxAdvNativeAd.getTitle():wxAdvNativeAd.getDownLoadAppName();
            String desc = StringUtils.isEmpty(wxAdvNativeAd.getDownLoadAuthorName())?wxAdvNativeAd.getDesc():wxAdvNativeAd.getDownLoadAuthorName();
            if(mTvBannerTitle!=null){
                mTvBannerTitle.setText(StringUtils.isEmpty(title)?desc:title);
                mTvBannerTitle.setLines(1);
            }
        }

        if (mLlBannerCompliance != null) {
            // An empty version hides the whole compliance row, privacy and permission links
            // included.
            if (StringUtils.isEmpty(wxAdvNativeAd.getDownLoadAppVersion())) {
                mLlBannerCompliance.setVisibility(GONE);
            } else {
                mLlBannerCompliance.setVisibility(VISIBLE);
                // A whitespace-only version keeps the row visible but hides the split, and clears
                // the version text.
                if (StringUtils.isEmpty(wxAdvNativeAd.getDownLoadAppVersion().trim())) {//版本号
                    // These views are used without null checks, so any layout that has the
                    // compliance row must also contain the split, version, privacy and permission
                    // views.
                    mViewBannerSplit.setVisibility(GONE);
                    mTvBannerVerCode.setText("");

                } else {
                    mViewBannerSplit.setVisibility(VISIBLE);
                    mTvBannerVerCode.setText("版本：" + wxAdvNativeAd.getDownLoadAppVersion());
                }
                // The privacy and permission URLs are stored as view tags rather than shown as
                // text; getBannerPrivacy and getBannerPower expose these views.
                mTvBannerPrivacy.setTag(wxAdvNativeAd.getDownloadPrivacyAgreement());
                mTvBannerPower.setTag(wxAdvNativeAd.getDownloadPermissionUrl());
            }
        }

        // A null or empty name from AdUtils hides the label instead of showing blank text.
        String dspName = AdUtils.getDspName(wxAdvNativeAd.getDspId());
        // Fills the same label that findSubView made visible for this fromType.
        if(fromType==0){
            if(tv_banner_ad_new_new!=null){
                if (dspName == null || dspName.isEmpty()) {
                    // dsp 为空时隐藏标注
                    tv_banner_ad_new_new.setVisibility(View.GONE);
                } else {
                    tv_banner_ad_new_new.setText(dspName);
                    tv_banner_ad_new_new.setVisibility(View.VISIBLE);
                }
            }
        }else {
            if(tv_banner_ad_new!=null){
                if (dspName == null || dspName.isEmpty()) {
                    // dsp 为空时隐藏标注
                    tv_banner_ad_new.setVisibility(View.GONE);
                } else {
                    tv_banner_ad_new.setText(dspName);
                    tv_banner_ad_new.setVisibility(View.VISIBLE);
                }
            }
        }
        //注入广告数据
        mRootBanner.setTitleView(mTvBannerTitle);
        // Every view is handed over before setNativeAd, which is called last with the ad.
        mRootBanner.setBannerDesc(mTvBannerDesc);
        //设置描述部分
        mRootBanner.setDescView(root_inner);
        //主图区域
        mRootBanner.setMediaView(mAdImage);
        // Extra media views are passed only when the current layout has them, which is the
        // three-image case.
        if(mAdImage2!=null){
            mRootBanner.setMediaView2(mAdImage2);
        }
        if(mAdImage3!=null){
            mRootBanner.setMediaView3(mAdImage3);
        }
        //按钮区域
        mRootBanner.setCallToActionView(mBtnBanner);
        // The only-button-click flag comes from MMKV; a stored 1 enables it, and a missing key
        // defaults to 0, which disables it.
        mRootBanner.setOnlyButtonClick(MMKVUtils.getInstance().getInt("mmkv_common_key_ad_only_button_click_jump",0)==1);
        // The source label passed here is the one that was filled and made visible above.
        if(fromType==0){
            mRootBanner.setAdnNameView(tv_banner_ad_new_new);
        }else {
            mRootBanner.setAdnNameView(tv_banner_ad_new);
        }

        // Passes the layout id matching the holder just attached.
        if (singlemediaviewxml) {
            mRootBanner.setNativeAd(wxAdvNativeAd,R.layout.read_bottom_banner_sdk_view_new);
        } else {
            mRootBanner.setNativeAd(wxAdvNativeAd,R.layout.read_bottom_banner_sdk_view_three);
        }
    }

    /**
     * Takes effect at the next injectSdkData that is not skipped as a duplicate.
     */
    public void setFromType(short fromType) {
        this.fromType=fromType;
    }

    /**
     * colorInt may be a raw ARGB colour or a resource id; getResourceTypeName throws for a value
     * that is not an id, the throwable is caught, and the value is then used as a colour.
     */
    public void setBgColor(int colorInt, int fontColorInt, boolean isSupportTransparent) {
        if (mAdBottomBannerView != null) {
            String resourceEntryName = null;
            try {
                resourceEntryName = getResources().getResourceTypeName(colorInt);
            } catch (Throwable e) {
            }
            // Empty type name means raw colour; for example 0xFFFFFFFF normally resolves to no
            // resource and is applied with setBackgroundColor.
            if (TextUtils.isEmpty(resourceEntryName)) {//颜色值
                mAdBottomBannerView.setBackgroundColor(colorInt);
            } else {//资源id
                mAdBottomBannerView.setBackgroundResource(colorInt);
            }
        }
        // Clears the backgrounds of the parent and grandparent of mRootBanner as well, so the
        // banner colour is not covered.
        if (isSupportTransparent) {
            if (mRootBanner != null) {
                ViewParent parent = mRootBanner.getParent();
                if (parent instanceof View) {
                    ((View) parent).setBackgroundColor(getResources().getColor(R.color.transparent));
                    ViewParent parent2 = parent.getParent();
                    if (parent2 instanceof View) {
                        ((View) parent2).setBackgroundColor(getResources().getColor(R.color.transparent));
                    }
                }
            }
        }
        // The font colour also paints the split line's background, so it matches the texts beside
        // it.
        if (mTvBannerTitle != null) {
            mTvBannerTitle.setTextColor(fontColorInt);
        }
        if (mTvBannerDesc != null) {
            mTvBannerDesc.setTextColor(fontColorInt);
        }
        if (mTvBannerVerCode != null) {
            mTvBannerVerCode.setTextColor(fontColorInt);
        }
        if (mViewBannerSplit != null) {
            mViewBannerSplit.setBackgroundColor(fontColorInt);
        }
        if (mTvBannerPrivacy != null) {
            mTvBannerPrivacy.setTextColor(fontColorInt);
        }

        if (mTvBannerPower != null) {
            mTvBannerPower.setTextColor(fontColorInt);
        }
    }

    /**
     * Does nothing before the first injection, and the next non-skipped injectSdkData replaces it
     * with the ad's own button text.
     */
    public void setBtnText(String btnText) {
        if (mBtnBanner != null) {
            mBtnBanner.setText(btnText);
        }
    }

    /**
     * Copies every view reference from the holder into the fields that the rest of the class uses.
     */
    private void findSubView(AdViewHolder viewHolder) {
        mRootBanner = viewHolder.mRootBanner;
        root_inner = viewHolder.root_inner;
        mAdBottomBannerView = viewHolder.mAdBottomBannerView;
        mAdImage = viewHolder.mAdImage;
        mAdImage2 = viewHolder.mAdImage2;
        mAdImage3 = viewHolder.mAdImage3;
        mBtnBanner = viewHolder.mBtnBanner;
        mTvBannerTitle = viewHolder.mTvBannerTitle;
        mTvBannerDesc = viewHolder.mTvBannerDesc;
        mBannerClose = viewHolder.mBannerClose;
        mBannerShowVipPop = viewHolder.mBannerShowVipPop;
        tv_banner_ad_new=viewHolder.tv_banner_ad_new;
        tv_banner_ad_new_new=viewHolder.tv_banner_ad_new_new;
        mLlBannerCompliance = viewHolder.mLlBannerCompliance;
        mViewBannerSplit = viewHolder.mViewBannerSplit;
        mTvBannerVerCode = viewHolder.mTvBannerVerCode;
        mTvBannerPrivacy = viewHolder.mTvBannerPrivacy;
        mTvBannerPower = viewHolder.mTvBannerPower;

        // fromType 0 shows the new-new label, the new close icon and 5dp close padding; any other
        // value shows the other label, the older icon and 2dp padding.
        if(fromType==0){
            if(tv_banner_ad_new_new!=null){
                tv_banner_ad_new_new.setVisibility(VISIBLE);
            }
            if(tv_banner_ad_new!=null){
                tv_banner_ad_new.setVisibility(GONE);
            }
            if(mBannerClose!=null){
                mBannerClose.setImageResource(R.mipmap.icon_ad_close_new);
                int padding=ScreenUtils.dp2px(5.0f);
                mBannerClose.setPadding(padding,padding,padding,padding);
            }
        }else {
            if(tv_banner_ad_new_new!=null){
                tv_banner_ad_new_new.setVisibility(GONE);
            }
            if(tv_banner_ad_new!=null){
                tv_banner_ad_new.setVisibility(VISIBLE);
            }
            if(mBannerClose!=null){
                mBannerClose.setImageResource(R.mipmap.icon_ad_close);
                int padding=ScreenUtils.dp2px(2.0f);
                mBannerClose.setPadding(padding,padding,padding,padding);
            }
        }
    }

    /**
     * Inflates one banner layout and looks up its views by id; ids missing from that layout leave
     * the field null.
     */
    public static class AdViewHolder{
        public final View rootView;
        public final WxAdvNativeContentAdView mRootBanner;
        public final FrameLayout root_inner;
        public final LinearLayout mAdBottomBannerView;
        public final AdMediaView mAdImage;
        public final AdMediaView mAdImage2;
        public final AdMediaView mAdImage3;
        public final TextView mBtnBanner;
        public final  ExcludeFontPaddingTextView mTvBannerTitle;
        public final  TextView mTvBannerDesc;
        public final ImageView mBannerClose;
        public final View mBannerShowVipPop;
        public final View ll_three_media;
        public final TextView tv_banner_ad_new_new;
        public final TextView tv_banner_ad_new;
        public final ConstraintLayout mLlBannerCompliance;
        public final View mViewBannerSplit;
        public final ExcludeFontPaddingTextView mTvBannerVerCode;
        public final ExcludeFontPaddingTextView mTvBannerPrivacy;
        public final ExcludeFontPaddingTextView mTvBannerPower;

        public AdViewHolder(Context mContext, ViewGroup container, int layout){

            final LayoutInflater inflater = LayoutInflater.from(mContext);
            // The container supplies layout params but attachToRoot is false, so injectSdkData
            // attaches the root itself.
            rootView = inflater.inflate(layout, container,false);
            mRootBanner = rootView.findViewById(R.id.root_banner);
            root_inner = rootView.findViewById(R.id.root_inner);
            mAdBottomBannerView = rootView.findViewById(R.id.ad_bottom_banner_view);
            mAdImage = rootView.findViewById(R.id.ad_image);
            mAdImage2 = rootView.findViewById(R.id.ad_image2);
            mAdImage3 = rootView.findViewById(R.id.ad_image3);
            mBtnBanner = rootView.findViewById(R.id.btn_banner);
            mTvBannerTitle = rootView.findViewById(R.id.tv_banner_title);
            mTvBannerDesc = rootView.findViewById(R.id.tv_banner_desc);
            mBannerClose = rootView.findViewById(R.id.banner_close);
            mBannerShowVipPop = rootView.findViewById(R.id.ll_show_vip_pop);
            tv_banner_ad_new = rootView.findViewById(R.id.tv_banner_ad_new);
            tv_banner_ad_new_new = rootView.findViewById(R.id.tv_banner_ad_new_new);
            ll_three_media = rootView.findViewById(R.id.ll_three_media);
            mTvBannerVerCode = rootView.findViewById(R.id.tv_banner_vercode);
            mViewBannerSplit = rootView.findViewById(R.id.view_banner_split);
            mLlBannerCompliance = rootView.findViewById(R.id.ll_banner_compliance);
            mTvBannerPrivacy = rootView.findViewById(R.id.tv_banner_privacy);
            mTvBannerPower = rootView.findViewById(R.id.tv_banner_power);
            // Each present image view is given bottom rounding.
            if (mAdImage!=null) {
                mAdImage.initRoundRectBottom();
            }
            if (mAdImage2!=null) {
                mAdImage2.initRoundRectBottom();
            }
            if (mAdImage3!=null) {
                mAdImage3.initRoundRectBottom();
            }
            //扩大点击区域
            ClickUtils.expandTouchArea(mTvBannerPrivacy, ScreenUtils.dp2px(20.0f), ScreenUtils.dp2px(20.0f), ScreenUtils.dp2px(20.0f), ScreenUtils.dp2px(20.0f));
            // The permission text gets a smaller 2 to 4dp expansion, while the privacy text above
            // gets 20dp on every side.
            ClickUtils.expandTouchArea(mTvBannerPower, ScreenUtils.dp2px(4.0f), ScreenUtils.dp2px(2.0f), ScreenUtils.dp2px(4.0f), ScreenUtils.dp2px(4.0f));
        }
    }
}
