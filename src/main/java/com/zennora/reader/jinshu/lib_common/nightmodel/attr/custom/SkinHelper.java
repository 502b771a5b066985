package com.zennora.reader.jinshu.lib_common.nightmodel.attr.custom;

import android.content.res.Resources;

import com.zennora.reader.jinshu.lib_common.nightmodel.NightModelManager;
import com.zennora.reader.jinshu.lib_common.utils.Utils;

/**
 * Finds a resource's skin variant: in night mode the resource of the same type named
 * "{name}_night" where there is one.
 */
public class SkinHelper {

    public static int getSkinResId(int resId) {
        if (resId == 0 || !NightModelManager.getInstance().isNightMode()) {
            return resId;
        }
        try {
            Resources resources = Utils.getApp().getResources();
            int nightId = resources.getIdentifier(resources.getResourceEntryName(resId) + "_night",
                    resources.getResourceTypeName(resId), resources.getResourcePackageName(resId));
            return nightId != 0 ? nightId : resId;
        } catch (Resources.NotFoundException e) {
            return resId;
        }
    }
}
