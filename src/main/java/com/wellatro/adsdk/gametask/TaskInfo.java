/*
 * Immutable holder pairing an ad id with a task description and a target type, all set once in the
 * constructor and only read afterwards.
 */
package com.wellatro.adsdk.gametask;

public class TaskInfo {
    private long aId;
    private String taskDesc;
    private int targetType;

    public TaskInfo(long aId, String taskDesc, int targetType) {
        this.aId = aId;
        this.taskDesc = taskDesc;
        this.targetType = targetType;
    }

    public long getAId() {
        return aId;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public int getTargetType() {
        return targetType;
    }
}
