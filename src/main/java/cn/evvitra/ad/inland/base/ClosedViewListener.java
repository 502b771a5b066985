/*
 * Connects the closed-view widget to a CloseableAdView. A close notifies the owner's ad listener
 * through onAdClose when one is set, and a click is passed with its click type to
 * CloseableAdView.handleClosedViewClick. Throwables from either path go to the SDK manager's
 * exception upload.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.ad.view.active.EvvitraAdClosedView;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

public final class ClosedViewListener implements EvvitraAdClosedView.ClosedViewClickListener {
    public final CloseableAdView owner;

    public ClosedViewListener(CloseableAdView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClosed(int viewType) {
        try {
            // The viewType argument does not change the outcome, and each close is reported the
            // same way.
            if (owner.adListener != null) {
                owner.adListener.onAdClose();
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public final void onClick(EvvitraADClickType clickType) {
        try {
            CloseableAdView.handleClosedViewClick(owner, clickType);
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }
}
