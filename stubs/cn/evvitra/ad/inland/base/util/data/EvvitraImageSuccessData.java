// Stand-in for the Evvitra ad mediation SDK runtime (cn.evvitra.ad.inland), which the tree lacks:
// a loaded ad image.
package cn.evvitra.ad.inland.base.util.data;

public class EvvitraImageSuccessData {
}
