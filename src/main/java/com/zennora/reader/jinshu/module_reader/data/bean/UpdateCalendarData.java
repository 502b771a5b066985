package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * One day of a book's update calendar: the date and how many words were added.
 */
public class UpdateCalendarData {
    public String date;
    public int word_count;
}
