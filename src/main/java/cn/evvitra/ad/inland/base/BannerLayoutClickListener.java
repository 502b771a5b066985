/*
 * Turns a tap on a banner frame into an ad-click event for its BannerLayoutHandler. A click
 * descriptor is built from the handler's recorded down/up touch positions, a parameter replacer is
 * filled from the handler's ad data, the stored frame and those positions, then attached to the
 * descriptor and passed to onAdClick.
 */
package cn.evvitra.ad.inland.base;

import android.view.View;
import android.widget.FrameLayout;

import cn.evvitra.ad.inland.ad.utils.StringUtils;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.util.handle.EvvitraClickParameterReplace;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

public final class BannerLayoutClickListener implements View.OnClickListener {
    public final BannerLayoutHandler bannerLayout;
    public final View clickView;

    /**
     * The frame is kept as clickView, so later parameter handling reads the frame given here
     * rather than the view passed to onClick.
     */
    public BannerLayoutClickListener(BannerLayoutHandler bannerLayout, FrameLayout frameLayout) {
        this.bannerLayout = bannerLayout;
        this.clickView = frameLayout;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e("EvvitraCustomBannerLayout Click ------------： ");
            }
            EvvitraADClickType clickType = new EvvitraADClickType("adms_zone", StringUtils.getDownUpXY(this.bannerLayout.downUpPosition),
                    "main", "fullScreen", "");
            EvvitraClickParameterReplace evvitraClickParameterReplace = new EvvitraClickParameterReplace(this.bannerLayout.adData);
            // Base parameters are computed from the stored frame and the descriptor's trigger
            // type; the onClick argument is ignored.
            evvitraClickParameterReplace.handleBaseParameter(this.clickView, clickType.getTriggerType());
            evvitraClickParameterReplace.handleClickParameter(this.bannerLayout.downUpPosition, clickType);
            clickType.setEvvitraBaseParameterReplace(evvitraClickParameterReplace);
            this.bannerLayout.onAdClick(clickType);
        } catch (Throwable e) {
            // Any Throwable is reported to the SDK manager instead of escaping the click callback.
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
