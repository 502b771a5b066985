// Stand-in for the Evvitra ad mediation SDK runtime (cn.evvitra.ad.inland), which the tree lacks:
// loads one banner ad of its own ad source from the SDK's ad server, which can't be had: every
// load reports "no fill" on the main thread, and a won bid has nothing to render.
package cn.evvitra.ad.inland.ad;

import android.content.Context;

import cn.evvitra.ad.inland.base.bid.EvvitraBiddingListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.util.EvvitraHandlerUtils;

public class BannerAdLoadManager {
    private final EvvitraAdapterADConfig config;
    private EvvitraBiddingListener listener;
    private boolean released;

    public BannerAdLoadManager(Context context, EvvitraAdapterADConfig config) {
        this.config = config;
    }

    public void setBiddingListener(EvvitraBiddingListener listener) {
        this.listener = listener;
    }

    public void start() {
        EvvitraHandlerUtils.instant().post(() -> {
            if (!released && listener != null) {
                listener.onAdBiddingFailure(EvvitraAdError.NO_FILL.getCode(), EvvitraAdError.NO_FILL.getMessage());
            }
        });
    }

    public void notifyWinPrice(boolean win) {
        if (win && !released && listener != null) {
            listener.onAdRenderFailure(EvvitraAdError.RENDER_FAILURE.getCode(), EvvitraAdError.RENDER_FAILURE.getMessage());
        }
    }

    public void release() {
        released = true;
        listener = null;
    }
}
