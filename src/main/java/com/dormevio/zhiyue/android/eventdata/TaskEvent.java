/*
 * Holds three strings, a source id, a type and a task, set once by the constructor and exposed
 * through getters.
 */
package com.dormevio.zhiyue.android.eventdata;

public class TaskEvent {
    String type;
    String task;
    String sourceId;

    public TaskEvent(String sourceId, String type, String task) {
        this.sourceId = sourceId;
        this.type = type;
        this.task = task;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getType() {
        return type;
    }

    public String getTask() {
        return task;
    }
}
