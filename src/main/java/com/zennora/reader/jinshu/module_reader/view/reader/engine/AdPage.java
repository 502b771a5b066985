package com.zennora.reader.jinshu.module_reader.view.reader.engine;

import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_reader.view.ReaderAdView;

import java.util.List;

/**
 * A page between two text pages that holds an insert ad (page type 4): the page draws only its
 * number; the ad view laid over it shows the ad it holds. Whether its stay was counted and shown
 * is kept so paging back and forth over it counts once.
 */
public class AdPage extends Page {
    public static final int TYPE_AD = 4;

    private LianAdvNativeAd nativeAd;
    private ReaderAdView adView;
    private boolean stayCounted;
    private boolean stayShown;

    public AdPage(List<Line> lines, int start, int end, float lineSpacingExtra, int index, int pageCount,
                  int contentPageCount, int pageWidth, int pageHeight, int chapterId, int bookId, int chapterSeqId) {
        super(lines, start, end, lineSpacingExtra, TYPE_AD, index, pageCount, contentPageCount, pageWidth, pageHeight,
                chapterId, bookId, chapterSeqId);
    }

    public LianAdvNativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(LianAdvNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public ReaderAdView getAdView() {
        return adView;
    }

    public void setAdView(ReaderAdView adView) {
        this.adView = adView;
    }

    public boolean isStayCounted() {
        return stayCounted;
    }

    public void setStayCounted(boolean stayCounted) {
        this.stayCounted = stayCounted;
    }

    public boolean isStayShown() {
        return stayShown;
    }

    public void setStayShown(boolean stayShown) {
        this.stayShown = stayShown;
    }

    /** Closed by the reader: the page is left and dropped from its chapter. */
    private boolean closed;

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }
}
