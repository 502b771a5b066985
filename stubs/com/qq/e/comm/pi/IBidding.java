// Stand-in for the Tencent GDT (优量汇) ad SDK, which cannot be had here. The stand-in loads no ad, so no
// object of this type is ever delivered; bidding reports have no ad to report on and do nothing.
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winnerAdnId);
}
