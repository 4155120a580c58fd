/*
 * Serializable job record used for both reading and editing. Many fields have a getter and a
 * setter pair. tagSort2, clipId and tagSort can only be set. creatorInfo, address, age, flag,
 * jobId, lbs and categoryName can only be read. Code that copies one JobBvo into another through
 * the accessors therefore cannot carry the read-only fields across, and cannot read back the
 * set-only ones.
 */
package com.dormevio.zhiyue.android.api.model.meta.zhipin;

import java.io.Serializable;

public class JobBvo implements Serializable {
    private CreatorInfo creatorInfo;
    private String tagSort2;
    /**
     * Primitive int, so an unset status reads as 0.
     */
    private int status;
    private String entry;
    private String address;
    private String age;
    private String benefits;
    /**
     * categoryId and categoryName are separate strings. setCategoryId does not change the name, so
     * the two can disagree after an edit.
     */
    private String categoryId;
    private String contact;
    private String desc;
    private String education;
    private String flag;
    /**
     * Primitive long with no setter, so a job built here before any outside filling has id 0.
     */
    private long jobId;
    private String lbs;
    private String salary;
    private String title;
    private String type;
    private String unit;
    private String clipId;
    private String tagSort;
    private String categoryName;

    public CreatorInfo getCreatorInfo() {
        return creatorInfo;
    }

    public void setTagSort2(String tagSort2) {
        this.tagSort2 = tagSort2;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEntry() {
        return entry;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public String getAddress() {
        return address;
    }

    public String getAge() {
        return age;
    }

    public String getBenefits() {
        return benefits;
    }

    public void setBenefits(String benefits) {
        this.benefits = benefits;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getFlag() {
        return flag;
    }

    public long getJobId() {
        return jobId;
    }

    public String getLbs() {
        return lbs;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setClipId(String clipId) {
        this.clipId = clipId;
    }

    public void setTagSort(String tagSort) {
        this.tagSort = tagSort;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Read-only creator summary made of a display name and a work title, both null when absent.
     */
    public static class CreatorInfo implements Serializable {
        private String displayName;
        private String workTitle;

        public String getDisplayName() {
            return displayName;
        }

        public String getWorkTitle() {
            return workTitle;
        }
    }
}
