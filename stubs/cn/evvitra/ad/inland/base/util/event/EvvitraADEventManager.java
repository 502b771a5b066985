// Stand-in for the Evvitra ad mediation SDK runtime (cn.evvitra.ad.inland), which the tree lacks:
// the event reporter (request, fill, fill failure). The SDK's report server can't be had: nothing is sent.
package cn.evvitra.ad.inland.base.util.event;

import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;

public class EvvitraADEventManager {
    public static void submitAppReq(String action, String slotId) {
    }

    public static void submitReq(EvvitraAdapterADConfig config) {
    }

    public static void submitFillSuccess(EvvitraAdapterADConfig config, Object fillInfo) {
    }

    public static void submitFillFail(EvvitraAdapterADConfig config, String reason, boolean timedOut) {
    }
}
