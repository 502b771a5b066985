package com.zennora.reader.jinshu.module_ad.base.image;

import java.util.ArrayList;

/**
 * Outcome of downloading a set of ad images.
 */
public interface ImageDownloadListener {

    void onDownloadSuccess(ArrayList<String> urls);

    void onDownloadFail();
}
