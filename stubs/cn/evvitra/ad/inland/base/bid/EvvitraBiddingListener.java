// Stand-in for the Evvitra ad mediation SDK runtime (cn.evvitra.ad.inland), which the tree lacks:
// what its own ad source's loaders report: the bid failed, or a won ad failed to render.
package cn.evvitra.ad.inland.base.bid;

public interface EvvitraBiddingListener {
    void onAdBiddingFailure(int code, String message);

    void onAdRenderFailure(int code, String message);
}
