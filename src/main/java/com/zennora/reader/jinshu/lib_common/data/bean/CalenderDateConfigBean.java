/*
 * Holds a title, a description and a start_time kept as a long.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

public class CalenderDateConfigBean {
    public String title;
    public long start_time;
    public String description;
}
