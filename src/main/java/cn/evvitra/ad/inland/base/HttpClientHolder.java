/*
 * Holds a single OkHttpClient, built once when the class loads, with a 5 second connect timeout
 * and 20 second read and write timeouts.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * okhttp
 */
public final class HttpClientHolder {
  /**
   * okhttp client
   */
  public final static OkHttpClient client;

  static {
    OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
    // If setting a timeout throws, the error is only logged, and the client is still built with
    // the settings applied so far.
    try {
      // platform default certificate and hostname verification are used
      builder.connectTimeout(5, TimeUnit.SECONDS);
      builder.readTimeout(20, TimeUnit.SECONDS);
      builder.writeTimeout(20, TimeUnit.SECONDS);
    } catch (Exception e) {
      if (LogEvvitra.isSdkOpenLog) {
        LogEvvitra.e("OkHttpClientUtils Exception:" + e);
      }
    }

    client = builder.build();
  }

}
