package com.zennora.reader.jinshu.module_mine.report;

import com.zennora.reader.jinshu.lib_common.report.NewStat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stat reports of the profile edit page (wkr389): its showing, and in module 01 the back (01) and
 * save (02) clicks, the save with the values sent.
 */
public class ProfileEditReport {

    private static final String PAGE = "wkr389";
    private static final String HEADER = "wkr38901";

    private final String sourceId;

    public ProfileEditReport(String sourceId) {
        this.sourceId = sourceId;
    }

    public void reportPageView() {
        NewStat.getInstance().recordPageOpen(sourceId, PAGE, System.currentTimeMillis());
    }

    public void reportBackClick() {
        NewStat.getInstance().reportClick(sourceId, PAGE, HEADER, "wkr3890101", null, System.currentTimeMillis(), null);
    }

    public void reportSaveClick(String nickname, int sex, String birthday, String intro) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("nickname", nickname).put("sex", sex).put("birthday", birthday).put("intro", intro);
        } catch (JSONException ignored) {
        }
        NewStat.getInstance().reportClick(sourceId, PAGE, HEADER, "wkr3890102", null, System.currentTimeMillis(), ext);
    }
}
