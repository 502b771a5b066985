/*
 * Hands out dialog ids from the static counter lastId when the class loads, and each manager
 * starts its taskIds list with FIRST_ID then SECOND_ID. The tasks map starts empty.
 */
package com.zennora.reader.wangshu.utils;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹窗管理
 */
public class MainDialogManager {
    public ArrayMap<Integer, Task> tasks = new ArrayMap<>();

    public static int lastId = 0;

    /**
     * Static initializers run in source order, so FIRST_ID is 1, SECOND_ID is 2, and lastId is
     * left at 2.
     */
    public static final int FIRST_ID = ++lastId;
    public static final int SECOND_ID = ++lastId;

    public List<Integer> taskIds;

    public MainDialogManager() {
        taskIds = new ArrayList<>();
        taskIds.add(FIRST_ID);
        taskIds.add(SECOND_ID);
    }

    public class Task{

    }

}
