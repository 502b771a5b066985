/*
 * Declares no members, so an instance holds no state at all.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.home;

public class LandSlideLocalBean {
}
