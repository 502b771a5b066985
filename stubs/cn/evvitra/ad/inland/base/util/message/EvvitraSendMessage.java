// Stand-in for the Evvitra ad mediation SDK runtime (cn.evvitra.ad.inland), which the tree lacks:
// the sender of queued ad events. The SDK's report server can't be had: nothing is sent.
package cn.evvitra.ad.inland.base.util.message;

public class EvvitraSendMessage {
    private static final EvvitraSendMessage INSTANCE = new EvvitraSendMessage();

    public static EvvitraSendMessage getInstance() {
        return INSTANCE;
    }

    public void sendEventsByTimer() {
    }
}
