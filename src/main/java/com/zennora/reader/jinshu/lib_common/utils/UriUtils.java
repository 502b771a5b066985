/*
 * Rewrites incoming notification-link URIs into in-app route paths and reads their query
 * parameters. resolveUri first records a source id for some pages. It then does one of three
 * things with the path: keeps it as is, replaces it with the route named by a web-page link's
 * target, or maps it through RouteMate. For two voice targets it instead starts a request and
 * returns null; the callback then navigates with ARouter and releases the repository.
 * getQueryParams splits the raw query by hand, and describeUri formats every URI part for logging.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.lib_common.common.bean.VoiceImBean;
import com.zennora.reader.jinshu.lib_common.common.repository.CommonJRepository;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.RouteMate;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class UriUtils {
    /**
     * 解析Uri（针对通知栏点击）
     */
    public static Uri resolveUri(Uri uri) {
        // A URI with no path is handled as an empty path. That matches none of the special cases
        // and is mapped through RouteMate.
        String oldPath = uri.getPath();
        if (TextUtils.isEmpty(oldPath)) {
            oldPath = "";
        }
        Uri.Builder newUri = uri.buildUpon();
        String extSourceId = uri.getQueryParameter("extSourceId");

        // 合集播放、阅读、漫画页记录 extSourceId
        switch (oldPath) {
            case "/collectionPlayPage":
            case "/readerBookPage":
            case "/comicBookPage":
                if (!TextUtils.isEmpty(extSourceId)) {
                    NewStat.getInstance().addComicPosCode(extSourceId);
                }
                break;
        }

        LogUtils.d("通知点击链路", "old path： " + oldPath);

        // This path is kept as it is and is not passed through RouteMate.
        if ("/benefits/main/containerActivity".equals(oldPath)) {
            // 福利容器页保持原路径
        } else if ("/webPage".equals(oldPath)) {
            String im = uri.getQueryParameter("im");
            // Both voice branches need a non-empty im. Without one, the link continues through the
            // version check below like any other web-page link.
            if ("receiveAiVoice".equals(uri.getQueryParameter("target"))
                    && !TextUtils.isEmpty(im)){
                CommonJRepository commonJRepository = new CommonJRepository();
                // The result arrives in the callback, which navigates and then releases this
                // repository.
                commonJRepository.requestVoiceIm(im,  state ->
                    navigateReceiveAiVoice(commonJRepository, state));
                // Null tells the caller there is nothing to open now. Navigation happens once the
                // request returns.
                return null;
            } else if ("audioAutoVoice".equals(uri.getQueryParameter("target"))
                    && !TextUtils.isEmpty(im)){
                CommonJRepository commonJRepository = new CommonJRepository();
                LogUtils.d("audioAutoVoice","is self im: " + im);
                commonJRepository.requestVoiceIm(im,  state ->
                    navigateAudioAutoVoice(im, commonJRepository, state));
                return null;
            }
            int clientVersion = 260427;
            // 判断需要跳转的目标路由是否有版本号限制
            int targetRouteVersion = 0;
            String versionParam = uri.getQueryParameter("version");
            if (!TextUtils.isEmpty(versionParam)) {
                try {
                    targetRouteVersion = Integer.parseInt(versionParam);
                } catch (Throwable ignore) {
                }
            }
            String target = uri.getQueryParameter("target");
            // A missing target still produces the path "/null" for the lookup.
            String newPath = RouteMate.getRealPath("/" + target);
            LogUtils.d("通知点击链路", "param: " + clientVersion + " - " + versionParam + " - " + targetRouteVersion
                    + " - " + target + " - " + newPath);

            // The target route is used only when it resolves to a non-empty path and the client
            // version is not below the required one. Otherwise the original path is mapped
            // instead.
            if (!TextUtils.isEmpty(newPath) && clientVersion >= targetRouteVersion) {
                newUri.path(newPath);
            } else {
                newUri.path(RouteMate.getRealPath(oldPath));
            }
        } else {
            newUri.path(RouteMate.getRealPath(oldPath));
        }

        // buildUpon kept the scheme, authority, query and fragment, so only the path can differ
        // from the input.
        uri = newUri.build();

        return uri;
    }

    public static void navigateReceiveAiVoice(CommonJRepository commonJRepository, DataResult<VoiceImBean> dataBean){
        if (dataBean != null && dataBean.getResult() != null){
            // Opens the audio page for the returned book and voice type, with a chapter id of -1.
            ARouter.getInstance().build("/reader/audio/container")
                    .withInt("book_id", dataBean.getResult().bookId)
                    .withInt("audio_chapter_id", -1)
                    .withString("audio_voice_type", dataBean.getResult().voiceType).navigation();
        }
        // The repository is released whether or not navigation happened, including when the result
        // is null.
        commonJRepository.release();
    }

    public static void navigateAudioAutoVoice(String im, CommonJRepository commonJRepository, DataResult<VoiceImBean> dataBean){
        if (dataBean != null && dataBean.getResult() != null){
            LogUtils.d("audioAutoVoice","is self: " + dataBean.getResult().isSelf);
            // An isSelf of 1 opens the user's own voice page by book id. Any other value opens the
            // auto voice page with the original im.
            if (dataBean.getResult().isSelf == 1) {
                ARouter.getInstance().build("/reader/audio/myAiVoice")
                        .withInt("book_id", dataBean.getResult().bookId)
                        .navigation();
            } else {
                ARouter.getInstance().build("/reader/audio/autoVoice")
                        .withString("im", im)
                        .navigation();
            }
        }
        commonJRepository.release();
    }
    
    /**
     * 获取Uri的参数
     */
    public static Map<String, String> getQueryParams(Uri uri) {
        // The encoded query is split before decoding, so escaped '&' and '=' characters inside
        // names or values do not act as separators.
        String encodedQuery = uri.getEncodedQuery();
        if (encodedQuery == null) {
            return Collections.emptyMap();
        }
        Map<String, String> result = new LinkedHashMap<>();
        int start = 0;
        // Each pass reads one pair, ending at the next '&' or at the end of the query. If the next
        // '=' lies beyond that '&', it belongs to a later pair, so the name runs to the end of
        // this pair and the value is empty. For "a=1&b&=x&a=2" the result is {a=2, b=""}: "b" has
        // no '=', "=x" has an empty name and is skipped, and the second "a" replaces the first
        // while keeping its position.
        do {
            int next = encodedQuery.indexOf('&', start);
            int end = (next == -1) ? encodedQuery.length() : next;
            int separator = encodedQuery.indexOf('=', start);
            if (separator > end || separator == -1) {
                separator = end;
            }
            String name = encodedQuery.substring(start, separator);
            if (!TextUtils.isEmpty(name)) {
                String value = (separator == end ? "" : encodedQuery.substring(separator + 1, end));
                result.put(Uri.decode(name), Uri.decode(value));
            }
            // Moving past the '&' means a trailing '&' ends the loop without adding an extra empty
            // pair.
            start = end + 1;
        } while (start < encodedQuery.length());
        // The returned map is read-only, and a URI with no query gets an empty map.
        return Collections.unmodifiableMap(result);
    }
    
    public static String describeUri(Uri uri) {
        // Any part that is null appears as the text "null" in the output.
        StringBuilder builder = new StringBuilder();
        builder.append("scheme = ").append(uri.getScheme()).append(", \n");
        builder.append("host = ").append(uri.getHost()).append(", \n");
        builder.append("path = ").append(uri.getPath()).append(", \n");
        builder.append("encodedPath = ").append(uri.getEncodedPath()).append(", \n");
        builder.append("query = ").append(uri.getQuery()).append(", \n");
        builder.append("encodedQuery = ").append(uri.getEncodedQuery()).append(", \n");
        builder.append("fragment = ").append(uri.getFragment()).append(", \n");
        builder.append("encodedFragment = ").append(uri.getEncodedFragment()).append(", \n");
        builder.append("schemeSpecificPart = ").append(uri.getSchemeSpecificPart()).append(", \n");
        builder.append("encodedSchemeSpecificPart = ").append(uri.getEncodedSchemeSpecificPart());
        return builder.toString();
    }


}
