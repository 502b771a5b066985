/*
 * Topic declares no fields, so parsed topic entries hold no data.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.mine;

public class UserPreferenceBean {
    public static class Topic {
    }
}
