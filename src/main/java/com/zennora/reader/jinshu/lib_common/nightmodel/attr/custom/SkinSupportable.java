package com.zennora.reader.jinshu.lib_common.nightmodel.attr.custom;

/**
 * A view that redraws itself in the current day/night skin.
 */
public interface SkinSupportable {
    void applySkin();
}
