/*
 * Builds event parameter maps and sends them to Umeng analytics through MobclickAgent, logging
 * each payload as JSON first. reportCustomEvent and reportDayActive both fill fixed keys, using
 * "--" for missing text, and then call reportEvent. getOaid keeps a device id in a static field
 * and loads it from MMKV storage while that field is empty.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class UmengUtil{
    public static final String TAG = "UmengUtilOak";
    /**
     * Process-wide cache of the id. An empty value means it has not been loaded yet or is not
     * stored.
     */
    public static String oaid = "";
    
    public static HashMap<String, Object> toMap(JSONObject dataJson) {
        HashMap<String, Object> map = new HashMap<>();
        if (dataJson == null) {
            return map;
        }
        Iterator<String> it = dataJson.keys();
        try {
            while (it.hasNext()) {
                String k = it.next();
                // Every value is stored as its toString text, so numbers and nested objects become
                // strings.
                map.put(k, dataJson.get(k).toString());
            }
        } catch (Throwable t) {
        }
        return map;
    }

    public static String getOaid(){
        if (!StringUtils.isEmpty(oaid)) {
            return oaid;
        }
        
        // Storage is read only while the cached value is empty. An empty stored value leaves the
        // field empty, so the next call reads storage again.
        String storedOaid= MMKVUtils.getInstance().getString("mmkv_common_key_oaid");
        if (!TextUtils.isEmpty(storedOaid)) {
            oaid = storedOaid;
        }
        return oaid;
    }

    public static void reportCustomEvent(String eid, String extSrc, String pageCode, String posCode, final long startTime, JSONObject dataJson) {
        HashMap<String, Object> map = toMap(dataJson);
        // These fixed keys are put after the JSON entries, so they overwrite any JSON keys with
        // the same names.
        map.put("extsourceid", TextUtils.isEmpty(extSrc) ? "--" : extSrc);
        map.put("pagecode", TextUtils.isEmpty(pageCode) ? "--" : pageCode);
        map.put("poscode", TextUtils.isEmpty(posCode) ? "--" : posCode);
        // The start time is sent as a string, like every value that comes from toMap.
        map.put("starttime", startTime + "");

        LogUtils.d(TAG, "on app custom stat: " + eid + " \n" + new Gson().toJson(map));
        reportEvent(eid, map);
    }

    public static void reportDayActive(String pageCode, final long startTime, String extSrc) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pagecode", TextUtils.isEmpty(pageCode) ? "--" : pageCode);
        map.put("starttime", startTime + "");
        map.put("extsourceid", TextUtils.isEmpty(extSrc) ? "--" : extSrc);

        // The daily active report always uses this one fixed event id.
        LogUtils.d(TAG, "on day active user: " + "wkr270106" + " \n" + new Gson().toJson(map));
        reportEvent("wkr270106", map);
    }

    public static void reportEvent(String eventID, Map<String, Object> map) {
        MobclickAgent.onEventObject(ReaderApplication.getInstance(), eventID, map);
    }
}
