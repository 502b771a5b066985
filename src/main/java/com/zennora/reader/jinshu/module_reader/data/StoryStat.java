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
        NewStat.getInstance().onShow(null, PAGE, POS, item, null, System.currentTimeMillis(), payload(storyId));
    }

    private void click(String item, int storyId, Object... pairs) {
        NewStat.getInstance().onClick(null, PAGE, POS, item, null, System.currentTimeMillis(), payload(storyId, pairs));
    }

    /** The story id and the pairs given (name, value, name, value ...). */
    private static JSONObject payload(int storyId, Object... pairs) {
        JSONObject object = new JSONObject();
        try {
            object.put("story_id", storyId);
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                object.put(String.valueOf(pairs[i]), pairs[i + 1]);
            }
        } catch (JSONException ignored) {
        }
        return object;
    }

    /** The VIP text link under the story scrolled into sight. */
    public void reportTextLinkExposure(int storyId) {
        show("text_link_show", storyId);
    }

    /** The VIP card under the story scrolled into sight. */
    public void reportVipCardExposure(int storyId) {
        show("vip_card_show", storyId);
    }

    public void onBackClick(int storyId) {
        click("back", storyId);
    }

    public void onSearchClick(int storyId) {
        click("search", storyId);
    }

    public void onCollectClick(int storyId) {
        click("collect", storyId);
    }

    /** The VIP text link was tapped to unlock the story with a rewarded ad. */
    public void onAdUnlockClick(int storyId) {
        click("ad_unlock", storyId);
    }

    /** where: "card" the VIP card, "bottom_r" the bottom bar's button. */
    public void onGetVipClick(int storyId, String where) {
        click("get_vip", storyId, "where", where);
    }

    /** How far (0-1) the story was read when the page was left, and whether it was locked. */
    public void onReadProgress(int storyId, float progress, boolean locked) {
        click("read_progress", storyId, "progress", progress, "locked", locked ? 1 : 0);
    }
}
