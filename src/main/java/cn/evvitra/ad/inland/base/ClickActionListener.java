/*
 * Routes click events for a CustomSplashView to its static performAdClick, using the click type
 * given at construction. Plain clicks and already started downloads go straight through. A
 * download click goes straight through only when the host's ad config exists and its second-pop
 * value is 0. Otherwise a second-confirm activity is started, and performAdClick runs only if the
 * user confirms, with the click type that activity hands back. Each handler catches throwables and
 * uploads them through the SDK manager.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.ad.view.dialog.EvvitraDownloadSecondConfirmActivity;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

public final class ClickActionListener implements DownloadClickHelper.ClickActionCallback {
    public final CustomSplashView host;
    public final EvvitraADClickType clickType;

    public ClickActionListener(CustomSplashView host, EvvitraADClickType clickType) {
        this.host = host;
        this.clickType = clickType;
    }

    @Override
    public final void onClickAction() {
        try {
            if (LogEvvitra.isSdkOpenLog)
                LogEvvitra.e("CustomEvvitraSplashView onClickAction ");
            CustomSplashView.performAdClick(host, clickType);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public final void onDownloadClick() {
        try {
            EvvitraAdapterADConfig config;
            // without a second-confirm popup the click is handled at once
            if ((config = host.adConfig) != null && config.getSecondPop() == 0) {
                CustomSplashView.performAdClick(host, clickType);
            } else {
                EvvitraDownloadSecondConfirmActivity.start(host.getContext(), host.adData, new EvvitraDownloadSecondConfirmActivity.ConfirmCallback() {
                    @Override
                    public final void onConfirm(EvvitraADClickType clickType) {
                        // Uses the click type passed back by the confirm screen, which shadows the
                        // field of the same name.
                        CustomSplashView.performAdClick(host, clickType);
                    }

                    @Override
                    public final void onCancel() {
                    }
                });
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public final void onAlreadyDownLoadBegin() {
        try {
            if (LogEvvitra.isSdkOpenLog)
                LogEvvitra.e("CustomEvvitraSplashView onAlreadyDownLoadBegin ");
            CustomSplashView.performAdClick(host, clickType);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
