package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * The push a new reader gets after leaving the reader early.
 */
public class NewReaderPushData {
    public boolean is_rec;
    public String title;
    public String content;
}
