package com.dormevio.zhiyue.android.model.meta.job;

import java.io.Serializable;

/**
 * Read-only holder of four strings: name, status, experience and phone. Each is a plain string, so
 * no format or range is checked here.
 */
public class ResumeBean implements Serializable {
    private String name;
    private String status;
    private String experience;
    private String phone;

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getExperience() {
        return experience;
    }

    public String getPhone() {
        return phone;
    }
}
