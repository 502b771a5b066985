package cn.evvitra.ad.inland.base.adapter;

/**
 * The outcome of a price comparison an ad was told about: won at a price, or lost to a winner's
 * price, source and reason.
 */
public class EvvitraBidResult {
    private boolean notified;
    private boolean win;
    private int price;
    private EvvitraBidderSource source;
    private EvvitraLossReason lossReason;

    public void notifyWinPrice(int price, EvvitraBidderSource source) {
        this.notified = true;
        this.win = true;
        this.price = price;
        this.source = source;
        this.lossReason = null;
    }

    public void notifyWinPriceFailure(int winPrice, EvvitraBidderSource winSource, EvvitraLossReason lossReason) {
        this.notified = true;
        this.win = false;
        this.price = winPrice;
        this.source = winSource;
        this.lossReason = lossReason;
    }

    public boolean isNotified() {
        return notified;
    }

    public boolean isWin() {
        return win;
    }

    public int getPrice() {
        return price;
    }

    public EvvitraBidderSource getSource() {
        return source;
    }

    public EvvitraLossReason getLossReason() {
        return lossReason;
    }
}
