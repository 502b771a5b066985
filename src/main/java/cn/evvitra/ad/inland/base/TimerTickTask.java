/*
 * Timer tick run by TimerManager's executor. It logs when SDK logging is on and asks the
 * EvvitraSendMessage singleton to send its events by timer.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.util.log.LogEvvitra;
import cn.evvitra.ad.inland.base.util.message.EvvitraSendMessage;

public final class TimerTickTask implements Runnable {

    @Override
    public final void run() {
        if (LogEvvitra.isSdkOpenLog) {
            LogEvvitra.e("EvvitraTimerManager 定时到，上报事件！");
        }

        EvvitraSendMessage.getInstance().sendEventsByTimer();
    }
}
