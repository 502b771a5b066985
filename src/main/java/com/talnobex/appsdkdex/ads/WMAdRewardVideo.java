package com.talnobex.appsdkdex.ads;

import java.util.Map;

/**
 * A reward video of the WM ad SDK; it is told when it won the app's price comparison.
 */
public class WMAdRewardVideo {
    private boolean win;
    private Map<String, Object> winInfo;

    public void sendWinNotificationWithInfo(Map<String, Object> info) {
        this.win = true;
        this.winInfo = info;
    }

    public boolean isWin() {
        return win;
    }

    public Map<String, Object> getWinInfo() {
        return winInfo;
    }
}
