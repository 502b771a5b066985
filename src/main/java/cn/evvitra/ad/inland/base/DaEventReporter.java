/*
 * Turns ad and SDK lifecycle happenings into analytics events and sends them to the report URL
 * from the service config. Each public method reads its event template from the config's events
 * bean, builds a JSON body through EventBodyBuilder (either a type-specific builder or
 * buildBaseBody plus extra fields), and returns quietly if that body is null or empty. A non-empty
 * body is wrapped by EvvitraADEventManager.getAdEvent with the type "100" and put into a
 * one-element list. The list is serialized and encoded by EventEncoder, then handed to
 * HttpRequestUtil.uploadAdEventAsyn. Any Throwable is caught and passed to
 * EvvitraSDkManager.upLoadCatchException, so no method here throws to its caller.
 */
package cn.evvitra.ad.inland.base;

import android.text.TextUtils;

import cn.evvitra.ad.inland.base.javabean.EvvitraAdEvent;
import cn.evvitra.ad.inland.base.javabean.EvvitraDAClkBodyParameter;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfigParse;
import cn.evvitra.ad.inland.base.network.ok.HttpRequestUtil;
import cn.evvitra.ad.inland.base.util.event.EvvitraADEventManager;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static-only helper; it keeps no fields, so calls share no state except the config singleton they
 * each read.
 */
public final class DaEventReporter {

    /**
     * 广告曝光和点击事件：isShow 为 true 时用 da_show 配置，否则用 da_click 配置
     */
    public static void uploadShowOrClickEvent(boolean isShow, String adId, EvvitraDAClkBodyParameter bodyParameter, String pageS, String pageIdR, int appScreenDistortion) {
        // The outer catch also covers a null events bean or config, since getEventsBean() is
        // dereferenced inside this try.
        try {
            // A click uses the da_click config entry. The same isShow flag is also passed on so the
            // builder can pick the event name.
            String eventJson = EventBodyBuilder.buildShowOrClickBody(isShow ? EvvitraServiceConfigParse.getInstance().getEventsBean().getDaShow() : EvvitraServiceConfigParse.getInstance().getEventsBean().getDaClick(), isShow, adId, bodyParameter, pageS, pageIdR, appScreenDistortion);
            // TextUtils.isEmpty is true for both null and "", so either builder result skips the
            // upload.
            if (TextUtils.isEmpty(eventJson)) {
                return;
            }

            // Every method in this class wraps its body with the same type string "100"; keep it
            // unchanged so all these events reach the backend as one kind.
            EvvitraAdEvent adEvent = EvvitraADEventManager.getAdEvent("100", eventJson);
            // Events are sent one per request; the list exists only because EventEncoder.serialize
            // takes a collection.
            ArrayList<EvvitraAdEvent> adEvents = new ArrayList<>();
            adEvents.add(adEvent);

            // Serialize first, then encode the resulting string; swapping the two calls would not
            // type-check, because encode works on the serialized text.
            String adEventJson = EventEncoder.encode(EventEncoder.serialize(adEvents));
            // The report URL is read from the config on every call, so a config refresh takes
            // effect on the next event without any caching here.
            HttpRequestUtil.uploadAdEventAsyn(EvvitraServiceConfigParse.getInstance().getNxReportUrl(), adEventJson);
        } catch (Throwable throwable) {
            // Failures are reported, not rethrown, so a broken config or body never interrupts the
            // ad flow that called this method.
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    /**
     * da_launch 或 da_deeplink 事件
     *
     * @param isLaunch true 是 da_launch   false 是 da_deeplink
     */
    public static void uploadLaunchEvent(String adId, long startTime, EvvitraDAClkBodyParameter bodyParameter, String pageScene, boolean isLaunch) {
        try {
            // The one flag picks both the template and the event name; for example isLaunch=false
            // gives the da_deeplink template and the name "da_deeplink", and true gives da_launch
            // for both.
            String eventJSon = EventBodyBuilder.buildLaunchBody(isLaunch ? EvvitraServiceConfigParse.getInstance().getEventsBean().getDaLaunch() : EvvitraServiceConfigParse.getInstance().getEventsBean().getDaDeeplink(), isLaunch ? "da_launch" : "da_deeplink", adId, startTime, bodyParameter, pageScene);
            // Same early exit as the other methods: a null or empty body means nothing is queued
            // or sent.
            if (TextUtils.isEmpty(eventJSon)) {
                return;
            }
            EvvitraAdEvent adEvent = EvvitraADEventManager.getAdEvent("100", eventJSon);
            ArrayList<EvvitraAdEvent> adEvents = new ArrayList<>();
            adEvents.add(adEvent);
            String adEventJson = EventEncoder.encode(EventEncoder.serialize(adEvents));
            HttpRequestUtil.uploadAdEventAsyn(EvvitraServiceConfigParse.getInstance().getNxReportUrl(), adEventJson);
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    /**
     * 同 uploadDaEvent，点击时间传空
     */
    public static void uploadTrackEvent(String serverConfig, String daTracterOrDescOrback, String pageId, String clickDesc, String clickObject) {
        // Shortcut for tracker events that have no click time; the empty string is passed on as
        // clickTime to uploadDaEvent.
        uploadDaEvent(serverConfig, daTracterOrDescOrback, pageId, clickDesc, "", clickObject);
    }

    /**
     * 使用基础参数的事件上报
     */
    public static void uploadDaEvent(String serverConfig, String daTracterOrDescOrback, String pageId, String clickDesc, String clickTime, String clickObject) {
        try {
            // Unlike the other methods, the caller supplies the template itself in serverConfig
            // and the event name in daTracterOrDescOrback, so this method reads nothing from the
            // events bean before the upload.
            String eventJson = EventBodyBuilder.buildTrackerBody(serverConfig, daTracterOrDescOrback, pageId, clickDesc, clickTime, clickObject);

            if (TextUtils.isEmpty(eventJson)) {
                return;
            }
            EvvitraAdEvent adEvent = EvvitraADEventManager.getAdEvent("100", eventJson);
            ArrayList<EvvitraAdEvent> adEvents = new ArrayList<>();
            adEvents.add(adEvent);
            String adEventJson = EventEncoder.encode(EventEncoder.serialize(adEvents));
            HttpRequestUtil.uploadAdEventAsyn(EvvitraServiceConfigParse.getInstance().getNxReportUrl(), adEventJson);
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    /**
     * da_heart_fill 事件
     *
     * @param status    表示成功还是失败
     * @param creatives 创意id
     */
    public static void uploadHeartFillEvent(String status, ArrayList creatives) {
        try {
            // The template comes from the config; when it is null or empty, the guard below skips
            // the build and the method returns without sending.
            String eventJson = EvvitraServiceConfigParse.getInstance().getEventsBean().getDaHeartFill();
            // Starts empty so that a missing template or a failed build both end at the isEmpty
            // check below.
            String daHeartFillJson = "";
            // The inner try keeps build failures apart: the error is reported and daHeartFillJson
            // stays "", so nothing is uploaded, and the outer catch only sees upload-side
            // failures.
            try {
                if (!TextUtils.isEmpty(eventJson)) {
                    JSONObject json = EventBodyBuilder.buildBaseBody(eventJson, "da_heart_fill");
                    json.put("status", status);
                    // The raw list is turned into a JSON array under "creative_id", so its
                    // elements must be values that JSONArray accepts.
                    json.put("creative_id", new JSONArray(creatives));
                    daHeartFillJson = json.toString();
                }
            } catch (Throwable throwable) {
                EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
            }
            // Covers two cases: the template was absent, or building the body threw.
            if (TextUtils.isEmpty(daHeartFillJson)) {
                return;
            }
            EvvitraAdEvent adEvent = EvvitraADEventManager.getAdEvent("100", daHeartFillJson);
            ArrayList<EvvitraAdEvent> adEvents = new ArrayList<>();
            adEvents.add(adEvent);
            String adEventJson = EventEncoder.encode(EventEncoder.serialize(adEvents));
            HttpRequestUtil.uploadAdEventAsyn(EvvitraServiceConfigParse.getInstance().getNxReportUrl(), adEventJson);
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    /**
     * da_new_fill 事件
     *
     * @param duration 时长
     * @param scene    场景
     * @param status   比如是失败还是成功
     */
    public static void uploadNewFillEvent(String duration, String scene, String status) {
        try {
            // Same shape as the heart-fill method: template from config, base body, then the extra
            // status, duration and scene fields.
            String eventJson = EvvitraServiceConfigParse.getInstance().getEventsBean().getDaNewFill();
            String daNewFillJson = "";
            try {
                if (!TextUtils.isEmpty(eventJson)) {
                    // buildBaseBody fills the shared fields from the template and event name; the
                    // puts that follow add fields on top of it and replace any base field with the
                    // same key.
                    JSONObject json = EventBodyBuilder.buildBaseBody(eventJson, "da_new_fill");
                    json.put("status", status);
                    json.put("duration", duration);
                    json.put("scene", scene);
                    daNewFillJson = json.toString();
                }
            } catch (Throwable throwable) {
                EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
            }
            if (TextUtils.isEmpty(daNewFillJson)) {
                return;
            }
            EvvitraAdEvent adEvent = EvvitraADEventManager.getAdEvent("100", daNewFillJson);
            ArrayList<EvvitraAdEvent> adEvents = new ArrayList<>();
            adEvents.add(adEvent);
            String adEventJson = EventEncoder.encode(EventEncoder.serialize(adEvents));
            HttpRequestUtil.uploadAdEventAsyn(EvvitraServiceConfigParse.getInstance().getNxReportUrl(), adEventJson);
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    /**
     * da_new 事件
     */
    public static void uploadNewEvent() {
        try {
            // da_new carries no fields beyond the base body, so the method takes no parameters.
            String eventJson = EvvitraServiceConfigParse.getInstance().getEventsBean().getDaNew();
            String daNewJson = "";
            try {
                if (!TextUtils.isEmpty(eventJson)) {
                    // Any exception from buildBaseBody or toString is caught by the inner try,
                    // which leaves daNewJson empty and skips the upload.
                    JSONObject bodyJson = EventBodyBuilder.buildBaseBody(eventJson, "da_new");
                    daNewJson = bodyJson.toString();
                }
            } catch (Throwable throwable) {
                EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
            }
            if (TextUtils.isEmpty(daNewJson)) {
                return;
            }
            EvvitraAdEvent adEvent = EvvitraADEventManager.getAdEvent("100", daNewJson);
            ArrayList<EvvitraAdEvent> adEvents = new ArrayList<>();
            adEvents.add(adEvent);
            String adEventJson = EventEncoder.encode(EventEncoder.serialize(adEvents));
            HttpRequestUtil.uploadAdEventAsyn(EvvitraServiceConfigParse.getInstance().getNxReportUrl(), adEventJson);
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    /**
     * da_heart 心跳事件
     */
    public static void uploadHeartEvent() {
        try {
            // Heartbeat works the same way as da_new, using only the da_heart template and the
            // base body.
            String eventJson = EvvitraServiceConfigParse.getInstance().getEventsBean().getDaHeart();
            String daHeartJson = "";
            try {
                if (!TextUtils.isEmpty(eventJson)) {
                    JSONObject bodyJson = EventBodyBuilder.buildBaseBody(eventJson, "da_heart");
                    daHeartJson = bodyJson.toString();
                }
            } catch (Throwable throwable) {
                EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
            }
            if (TextUtils.isEmpty(daHeartJson)) {
                return;
            }
            EvvitraAdEvent adEvent = EvvitraADEventManager.getAdEvent("100", daHeartJson);
            ArrayList<EvvitraAdEvent> adEvents = new ArrayList<>();
            adEvents.add(adEvent);
            String adEventJson = EventEncoder.encode(EventEncoder.serialize(adEvents));
            HttpRequestUtil.uploadAdEventAsyn(EvvitraServiceConfigParse.getInstance().getNxReportUrl(), adEventJson);
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    /**
     * da_camp 事件
     */
    public static void uploadCampEvent() {
        try {
            // da_camp also adds nothing to the base body; the only difference from da_heart is the
            // template and the event name.
            String eventJson = EvvitraServiceConfigParse.getInstance().getEventsBean().getDaCamp();
            String daCampJson = "";
            try {
                if (!TextUtils.isEmpty(eventJson)) {
                    JSONObject bodyJson = EventBodyBuilder.buildBaseBody(eventJson, "da_camp");
                    daCampJson = bodyJson.toString();
                }
            } catch (Throwable throwable) {
                EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
            }
            if (TextUtils.isEmpty(daCampJson)) {
                return;
            }
            EvvitraAdEvent adEvent = EvvitraADEventManager.getAdEvent("100", daCampJson);
            ArrayList<EvvitraAdEvent> adEvents = new ArrayList<>();
            adEvents.add(adEvent);
            String adEventJson = EventEncoder.encode(EventEncoder.serialize(adEvents));
            HttpRequestUtil.uploadAdEventAsyn(EvvitraServiceConfigParse.getInstance().getNxReportUrl(), adEventJson);
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    /**
     * da_rt_tracter 事件
     *
     * @param scene 场景
     */
    public static void uploadRtTracterEvent(String scene) {
        try {
            // The template for this event is read fresh from the config on each call.
            String eventJson = EvvitraServiceConfigParse.getInstance().getEventsBean().getDaRtTracter();
            String daRtTracterJson = "";
            try {
                if (!TextUtils.isEmpty(eventJson)) {
                    JSONObject bodyJson = EventBodyBuilder.buildBaseBody(eventJson, "da_rt_tracter");
                    // The scene is the only field added; JSONObject.put removes the key when the
                    // value is null, so a null scene leaves no "scene" field in the body.
                    bodyJson.put("scene", scene);
                    daRtTracterJson = bodyJson.toString();
                }
            } catch (Throwable throwable) {
                EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
            }
            if (TextUtils.isEmpty(daRtTracterJson)) {
                return;
            }
            EvvitraAdEvent adEvent = EvvitraADEventManager.getAdEvent("100", daRtTracterJson);
            ArrayList<EvvitraAdEvent> adEvents = new ArrayList<>();
            adEvents.add(adEvent);
            String adEventJson = EventEncoder.encode(EventEncoder.serialize(adEvents));
            HttpRequestUtil.uploadAdEventAsyn(EvvitraServiceConfigParse.getInstance().getNxReportUrl(), adEventJson);
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    /**
     * da_rt_tracter_fill 事件
     */
    public static void uploadRtTracterFillEvent(String reqId, String status, ArrayList<String> errMsg, String dspId) {
        try {
            // Here the template is passed to the builder without any emptiness check; handling a
            // missing template is left to buildRtTracterFillBody.
            String eventJson = EvvitraServiceConfigParse.getInstance().getEventsBean().getDaRtTracterFill();
            // errMsg and dspId go straight to the builder, which returns the finished string, so
            // no JSONObject is handled in this method.
            String daRtTracterFillJson = EventBodyBuilder.buildRtTracterFillBody(eventJson, reqId, status, errMsg, dspId);
            // An empty result from the builder ends the call, the same as in the other methods.
            if (TextUtils.isEmpty(daRtTracterFillJson)) {
                return;
            }
            EvvitraAdEvent adEvent = EvvitraADEventManager.getAdEvent("100", daRtTracterFillJson);
            ArrayList<EvvitraAdEvent> adEvents = new ArrayList<>();
            adEvents.add(adEvent);
            String adEventJson = EventEncoder.encode(EventEncoder.serialize(adEvents));
            HttpRequestUtil.uploadAdEventAsyn(EvvitraServiceConfigParse.getInstance().getNxReportUrl(), adEventJson);
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

}
