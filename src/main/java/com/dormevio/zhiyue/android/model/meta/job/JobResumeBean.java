/*
 * Response envelope pairing an int code and a message with a JobResumeData payload; data is null
 * unless set, so check it first.
 */
package com.dormevio.zhiyue.android.model.meta.job;

import java.io.Serializable;

public class JobResumeBean implements Serializable {
    private JobResumeData data;
    private int code;
    private String message;

    public JobResumeData getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
