/*
 * Keeps a per-user map from book ID to a voice stat value, stored as JSON in MMKV under
 * "my_voice_stat_" plus the user ID. Each user's data therefore stays separate. Callers can read
 * or write the raw JSON, read one book's value, or replace the whole map.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;

import java.util.Map;

public class ShelfVoiceBookStatUtil {
    public static volatile ShelfVoiceBookStatUtil instance;

    public static ShelfVoiceBookStatUtil getInstance(){
        if (instance == null){
            synchronized (ShelfVoiceBookStatUtil.class){
                if (instance == null){
                    instance = new ShelfVoiceBookStatUtil();
                }
            }
        }
        return instance;
    }

    public String getStatJson(){
        return MMKVUtils.getInstance().getString("my_voice_stat_" + UserAccountUtils.getUserId());
    }

    public void saveStatJson(String json){
        MMKVUtils.getInstance().setString("my_voice_stat_" + UserAccountUtils.getUserId(), json);
    }

    public int getVoiceStat(int bookId){
        String json = MMKVUtils.getInstance().getString("my_voice_stat_" + UserAccountUtils.getUserId());
        try {
            Gson gson = new Gson();
            // Gson returns null for empty or missing JSON, so the get below throws, and the catch
            // turns that into 0.
            Map<Integer, Integer> statJsonMap = gson.fromJson(json, new TypeToken<Map<Integer, Integer>>(){}.getType());
            Integer stat = statJsonMap.get(bookId);
            // A book with no entry reads as 0.
            return stat == null ? 0 : stat;
        } catch (Throwable e){
            return 0;
        }
    }

    public void saveStatMap(Map<Integer, Integer> statMap){
        if (statMap != null){
            MMKVUtils.getInstance().setString("my_voice_stat_" + UserAccountUtils.getUserId(), new Gson().toJson(statMap));
        } else {
            // A null map stores "", so every later getVoiceStat returns 0.
            MMKVUtils.getInstance().setString("my_voice_stat_" + UserAccountUtils.getUserId(), "");
        }
    }
}
