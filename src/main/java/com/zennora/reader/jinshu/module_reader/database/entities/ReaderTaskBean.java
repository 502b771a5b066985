package com.zennora.reader.jinshu.module_reader.database.entities;

import java.util.List;

/**
 * The reading tasks: rewards for reading time (the gold a number of minutes gives), the
 * clock-in tasks of 3 and 7 days (special tasks with a deep link), and the exclusive reading task.
 */
public class ReaderTaskBean {
    public ReadTask read_task;
    public ReadSpecialTaskBean clock_in_3;
    public ReadSpecialTaskBean clock_in_7;
    public ReadExclusiveTask read_exclusive;

    public ReadTask getReadTask() {
        return read_task;
    }

    public ReadSpecialTaskBean getClockIn3Task() {
        return clock_in_3;
    }

    public ReadSpecialTaskBean getClockIn7Task() {
        return clock_in_7;
    }

    public ReadExclusiveTask getReadExclusiveTask() {
        return read_exclusive;
    }

    /** A reward for reading a number of minutes; its steps are the gold each duration gives. */
    public static class ReadTask {
        public int id;
        public int minute;
        public int status;
        public List<DurationGold> duration_gold_list;

        public List<DurationGold> getDurationGoldList() {
            return duration_gold_list;
        }
    }

    public static class DurationGold {
        public int minute;
        public int gold;
    }

    /** A task with its own reward: read this long (seconds), or go where its deep link points. Status 0 open, 1 done, 2 to claim. */
    public static class ReadSpecialTaskBean {
        public int taskId;
        public int taskStatus;
        public int taskDuration;
        public String deepLink;
    }

    /** The exclusive reading task: read this book this many seconds. */
    public static class ReadExclusiveTask {
        public int task_id;
        public int read_duration;

        public int getTaskId() {
            return task_id;
        }

        public int getReadDuration() {
            return read_duration;
        }
    }
}
