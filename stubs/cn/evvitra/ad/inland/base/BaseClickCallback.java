// Stand-in for the Evvitra ad mediation SDK runtime (cn.evvitra.ad.inland), which the tree lacks:
// the base of its ad-view click callbacks.
package cn.evvitra.ad.inland.base;

public interface BaseClickCallback {
}
