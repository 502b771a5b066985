/*
 * Sends tracking requests for ad events. Each report method picks a list of monitor URLs from an
 * ad, sometimes rewrites a placeholder, and hands the list to report. report sends one request per
 * URL through the SDK request executor, after replacing the price macro with an encrypted,
 * URL-encoded price. All reporting methods are static, so the singleton accessor is not needed to
 * call them.
 */
package com.talnobex;

import com.talnobex.insightvision.openadsdk.api.INativeAd;
import com.talnobex.insightvision.openadsdk.common.UnifyAdInfo;
import com.talnobex.insightvision.openadsdk.net.request.RequestInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ExposeManager {
    public volatile static ExposeManager INSTANCE;
    public static ExposeManager getInstance(){
        if(INSTANCE == null){
            synchronized (ExposeManager.class){
                if(INSTANCE == null){
                    INSTANCE = new ExposeManager();
                }
            }
        }
        return INSTANCE;
    }


    public static void reportClick(INativeAd nativeAd) {
        // instanceof is false for null, so a null ad or any non-UnifyAdInfo ad is ignored.
        if (nativeAd != null && nativeAd instanceof UnifyAdInfo) {
            AdLog.d("ExposeManager","reportClickEvent ... ");
            report(((UnifyAdInfo) nativeAd).getClickMonitorList());
        }
    }

    public static void reportH5Page(UnifyAdInfo adInfo) {
        AdLog.d("ExposeManager","reportH5PageEvent ...");
        List<String> monitorList = adInfo.getCsmMonitorList();
        List<String> list = new ArrayList<>();

        // A null or empty monitor list produces an empty list, which report then skips. The
        // replacement pattern contains no regex metacharacters, so it matches literally.
        if (monitorList != null && monitorList.size() > 0) {
            for (String url : monitorList) {
                url = url.replaceAll("__MTYPE__", "web_success");
                list.add(url);
            }
        }
        // 上报 web_success
        report(list);
    }

    public static void reportDownloadPage(UnifyAdInfo adInfo) {
        AdLog.d("ExposeManager","reportDownloadPageEvent ...");
        List<String> monitorList = adInfo.getCsmMonitorList();
        List<String> list = new ArrayList<>();

        if (monitorList != null && monitorList.size() > 0) {
            for (String url : monitorList) {
                url = url.replaceAll("__MTYPE__", "download_success");
                list.add(url);
            }
        }
        // 上报 download_success
        report(list);
    }

    public static void reportDp(INativeAd nativeAd) {
        if (nativeAd != null && nativeAd instanceof UnifyAdInfo) {
            AdLog.d("ExposeManager","reportDpSuccessEvent ... ");
            List<String> dpMonitors = ((UnifyAdInfo) nativeAd).getDpMonitorList();
            report(dpMonitors);
        }
    }

    /**
     * The decimal string of the price is encrypted, then URL-encoded; 0.0 is encrypted as the text
     * 0.0. UTF-8 is always supported, so the catch only rethrows in theory.
     */
    public static String encodePrice(double price) {
        try {
            return URLEncoder.encode(PriceCipher.encrypt(String.valueOf(price), "YOUR_PRICE_KEY"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static void report(List<String> monitorUrls) {
        if (monitorUrls != null && !monitorUrls.isEmpty()) {
            for (String url : monitorUrls) {
                RequestBuilder requestBuilder = new RequestBuilder();
                RequestInfo requestInfo = new RequestInfo();
                // Every URL gets the price 0.0. The URL-encoded replacement never contains a
                // dollar sign or a backslash, so replaceAll inserts it literally.
                requestBuilder.url = url.replaceAll("\\$\\{AUCTION_PRICE\\}", encodePrice(0.0));

                ExposeRequest exposeRequest = requestBuilder.build(requestInfo);
                // The null callback makes each request fire-and-forget.
                SdkRuntime.getInstance().requestExecutor.execute(exposeRequest, null);
            }
        }
    }
}
