package com.zennora.reader.jinshu.module_reader.database.entities;

import java.util.List;

/**
 * The reading tasks: rewards for reading time and the special task.
 */
public class ReaderTaskBean {
    public List<ReadTask> list;
    public ReadSpecialTaskBean special;

    /** A reward for reading a number of minutes. */
    public static class ReadTask {
        public int id;
        public int minute;
        public int status;
    }

    /** The special (exclusive) reading task and its reward. */
    public static class ReadSpecialTaskBean {
        public int id;
        public int read_time;
        public int status;
    }
}
