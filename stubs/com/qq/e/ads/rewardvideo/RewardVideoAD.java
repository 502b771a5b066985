// Stand-in for the Tencent GDT (优量汇) ad SDK, which cannot be had here. The stand-in loads no ad, so no
// object of this type is ever delivered; bidding reports have no ad to report on and do nothing.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.pi.IBidding;

public class RewardVideoAD implements IBidding {
    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String winnerAdnId) {
    }
}
