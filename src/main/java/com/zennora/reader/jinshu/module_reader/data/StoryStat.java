package com.zennora.reader.jinshu.module_reader.data;

import com.zennora.reader.jinshu.lib_common.report.NewStat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短故事数据上报: the short-story page's shows, each sent through NewStat under the story page
 * code with the story id in its payload.
 */
public class StoryStat {
    private static final String PAGE = "wkr362";
    private static final String POS = "wkr36201";

    private StoryStat() {
    }

    public static final class StatHolder {
        public static final StoryStat INSTANCE = new StoryStat();
    }

    public static StoryStat getInstance() {
        return StatHolder.INSTANCE;
    }

    private void show(String item, int storyId) {
        JSONObject object = new JSONObject();
        try {
            object.put("story_id", storyId);
        } catch (JSONException ignored) {
        }
        NewStat.getInstance().onShow(null, PAGE, POS, item, null, System.currentTimeMillis(), object);
    }

    /** The VIP text link under the story scrolled into sight. */
    public void reportTextLinkExposure(int storyId) {
        show("text_link_show", storyId);
    }

    /** The VIP card under the story scrolled into sight. */
    public void reportVipCardExposure(int storyId) {
        show("vip_card_show", storyId);
    }
}
