package com.zennora.reader.jinshu.lib_common.http;

import com.zennora.reader.jinshu.lib_common.utils.SwitchHostUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services against the current API host (SwitchHostUtil.getCurrentHost, kept
 * under the MMKV key key_switch_host). Each client is made on first use and kept until reset or
 * release, so a host chosen later takes effect after reset.
 */
public class RetrofitClient {

    private static final long DEFAULT_TIMEOUT_SECONDS = 15;
    private static final long LONG_TIMEOUT_SECONDS = 60;

    private static volatile RetrofitClient instance;
    private static volatile RetrofitClient longInstance;
    private static volatile RetrofitClient downloadInstance;

    private final Retrofit retrofit;

    private RetrofitClient(long timeoutSeconds) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(SwitchHostUtil.INSTANCE.getCurrentHost())
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient(DEFAULT_TIMEOUT_SECONDS);
                }
            }
        }
        return instance;
    }

    /**
     * The client with long timeouts, for slow requests such as voice synthesis.
     */
    public static RetrofitClient getInstance3() {
        if (longInstance == null) {
            synchronized (RetrofitClient.class) {
                if (longInstance == null) {
                    longInstance = new RetrofitClient(LONG_TIMEOUT_SECONDS);
                }
            }
        }
        return longInstance;
    }

    /**
     * The client for downloads (book batches, audio files), with long timeouts.
     */
    public static RetrofitClient getDownloadInstance() {
        if (downloadInstance == null) {
            synchronized (RetrofitClient.class) {
                if (downloadInstance == null) {
                    downloadInstance = new RetrofitClient(LONG_TIMEOUT_SECONDS);
                }
            }
        }
        return downloadInstance;
    }

    /**
     * Drops every client, so the next call builds them against the host current then.
     */
    public static synchronized void reset() {
        instance = null;
        longInstance = null;
        downloadInstance = null;
    }

    public static void release() {
        reset();
    }

    public String getBaseUrl() {
        return retrofit.baseUrl().toString();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public <T> T createService(Class<T> service) {
        return create(service);
    }

    public <T> T getService(Class<T> service) {
        return create(service);
    }

    public <T> T createRaw(Class<T> service) {
        return create(service);
    }

    public <T> T createLong(Class<T> service) {
        return create(service);
    }
}
