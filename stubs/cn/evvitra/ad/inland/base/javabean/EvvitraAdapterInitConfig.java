// Stand-in for the Evvitra ad mediation SDK runtime (cn.evvitra.ad.inland), which the tree lacks:
// one source's init settings (the network's app id).
package cn.evvitra.ad.inland.base.javabean;

public class EvvitraAdapterInitConfig {
    private final String appId;

    public EvvitraAdapterInitConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
