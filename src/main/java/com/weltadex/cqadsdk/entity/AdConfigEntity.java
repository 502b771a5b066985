/*
 * Gson model of the configuration payload. It holds the task groups with their timeouts, the
 * fallback tasks with their own timeout, and the trace data. It also carries the AdConfig settings
 * from "configInfo" and the entity from "lajInfo". Absent keys leave lists and objects null.
 */
package com.weltadex.cqadsdk.entity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AdConfigEntity {
    /**
     * 任务运行超时时间
     */
    @SerializedName("safeTaskTimeout")
    private int safeTaskTimeout;

    /**
     * 兜底任务集
     */
    @SerializedName("safeTasks")
    private List<Tasks> safeTasks;

    /**
     * 任务集
     */
    @SerializedName("tasks")
    private List<List<Tasks>> tasks;

    /**
     * 每个tasks任务集对应的timeout信息
     */
    @SerializedName("tasksTimeouts")
    private List<List<Integer>> tasksTimeouts;

    @SerializedName("traceInfo")
    private TraceInfo traceInfo;

    /**
     * The JSON key "configInfo" fills this field, and it can only be set through deserialization
     * because there is no setter.
     */
    @SerializedName("configInfo")
    private AdConfig adConfig;

    @SerializedName("lajInfo")
    private LAJFeedEntity feedEntity;

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public LAJFeedEntity getFeedEntity() {
        return feedEntity;
    }

    public int getSafeTaskTimeout() {
        return safeTaskTimeout;
    }

    /**
     * The stored list is returned as is, so changes through it affect this entity.
     */
    public List<Tasks> getSafeTasks() {
        return safeTasks;
    }

    public List<List<Tasks>> getTasks() {
        return tasks;
    }

    public List<List<Integer>> getTasksTimeouts() {
        return tasksTimeouts;
    }

    public TraceInfo getTraceInfo() {
        return traceInfo;
    }

    public void setSafeTaskTimeout(int safeTaskTimeout) {
        this.safeTaskTimeout = safeTaskTimeout;
    }

    public void setSafeTasks(List<Tasks> safeTasks) {
        this.safeTasks = safeTasks;
    }

    public void setTasks(List<List<Tasks>> tasks) {
        this.tasks = tasks;
    }

    public void setTasksTimeouts(List<List<Integer>> tasksTimeouts) {
        this.tasksTimeouts = tasksTimeouts;
    }
}
