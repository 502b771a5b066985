/*
 * Holds the day/night flag in memory and mirrors each change into MMKV under KEY_NIGHT_MODE, so
 * init can restore it later; SkinHelper reads isNightMode to pick "_night" resources. Every switch
 * goes through setNightMode. With refresh, setNightMode asks each page from Utils.getActivityList,
 * plus each attached page, to redraw. attach/register and detach/unregister maintain that extra
 * list, and the Model-named methods give the same results as the Mode-named ones.
 */
package com.zennora.reader.jinshu.lib_common.nightmodel;

import android.app.Activity;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's day/night mode: kept in storage; when it changes, the live BaseActivity pages and
 * the attached ones redraw (refreshUIWithNightChange).
 */
public class NightModelManager {

    static final String KEY_NIGHT_MODE = "mmkv_key_night_mode";
    private static final NightModelManager INSTANCE = new NightModelManager();

    /**
     * Pages added through attach or register; it holds no duplicates, since attach checks contains
     * first.
     */
    private final List<Activity> activities = new ArrayList<>();
    private boolean nightMode;

    public static NightModelManager getInstance() {
        return INSTANCE;
    }

    /** Reads the stored mode; storage must be set up first. */
    public void init() {
        // Until this runs the flag stays false (day); it also falls back to false when nothing is
        // stored.
        nightMode = MMKVUtils.getInstance().getBoolean(KEY_NIGHT_MODE, false);
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public boolean isNightModel() {
        return isNightMode();
    }

    /** Turns night mode on; refresh redraws the attached pages. */
    public void openNightMode(Activity activity, boolean refresh) {
        setNightMode(true, refresh);
    }

    public void openNightModel(Activity activity, boolean refresh) {
        openNightMode(activity, refresh);
    }

    public void closeNightMode(Activity activity, boolean refresh) {
        setNightMode(false, refresh);
    }

    public void closeNightModel(Activity activity, boolean refresh) {
        closeNightMode(activity, refresh);
    }

    private void setNightMode(boolean night, boolean refresh) {
        // Set before the redraw loop, so any isNightMode call made during refreshUIWithNightChange
        // sees the new value.
        nightMode = night;
        MMKVUtils.getInstance().putBoolean(KEY_NIGHT_MODE, night);
        if (refresh) {
            // Copying the list means adding attached pages leaves Utils' own list untouched, and a
            // page found in both lists is redrawn once. Only BaseActivity pages that are not
            // finishing redraw.
            List<Activity> pages = new ArrayList<>(Utils.getActivityList());
            for (Activity activity : activities) {
                if (!pages.contains(activity)) {
                    pages.add(activity);
                }
            }
            for (Activity activity : pages) {
                if (activity instanceof BaseActivity && !activity.isFinishing()) {
                    ((BaseActivity) activity).refreshUIWithNightChange();
                }
            }
        }
    }

    public void attach(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void detach(Activity activity) {
        activities.remove(activity);
    }

    public void register(Activity activity) {
        attach(activity);
    }

    public void unregister(Activity activity) {
        detach(activity);
    }
}
