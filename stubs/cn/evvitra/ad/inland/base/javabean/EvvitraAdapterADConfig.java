// Stand-in for the Evvitra ad mediation SDK runtime (cn.evvitra.ad.inland), which the tree lacks:
// one source's ad request settings as the adapter gets them.
package cn.evvitra.ad.inland.base.javabean;

public class EvvitraAdapterADConfig {
    private final String slotId;
    private Object evvitraReportMaterialBean;
    private boolean adblock;

    public EvvitraAdapterADConfig(String slotId) {
        this.slotId = slotId;
    }

    /** The source's own slot id. */
    public String getSlotId() {
        return slotId;
    }

    public Object getEvvitraReportMaterialBean() {
        return evvitraReportMaterialBean;
    }

    public void setAdblock(boolean adblock) {
        this.adblock = adblock;
    }

    public boolean isAdblock() {
        return adblock;
    }
}
