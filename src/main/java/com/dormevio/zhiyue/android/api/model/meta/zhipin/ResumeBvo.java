/*
 * Serializable resume record used for both reading and editing, with nested education and work
 * details held in ResumeInfoBvo. Most fields have a getter and a setter pair. clipId and tagSort
 * can only be set. categories, listed, avatar and age can only be read. Code that edits a resume
 * through these accessors can change categoryIds but cannot replace the categories list.
 */
package com.dormevio.zhiyue.android.api.model.meta.zhipin;

import java.io.Serializable;
import java.util.List;

public class ResumeBvo implements Serializable {
    private ResumeInfoBvo info;
    /**
     * categories is a list of CategorieBvo while categoryIds is one string. Nothing here keeps the
     * two in step, so setCategoryIds leaves categories unchanged.
     */
    private List<CategorieBvo> categories;
    private String phone;
    private String experience;
    private String birth;
    private String categoryIds;
    /**
     * Primitive int, so an unset flag reads as 0.
     */
    private int flag;
    private String gender;
    private String name;
    /**
     * status is a boxed Integer, unlike the int flag, so it can be null. Unboxing that null into
     * an int throws NullPointerException. statusText is held separately and is not derived from
     * status.
     */
    private Integer status;
    private String statusText;
    private String code;
    /**
     * Primitive int with no setter, so it defaults to 0 until filled from outside.
     */
    private int listed;
    private String clipId;
    private String tagSort;
    private String avatar;
    /**
     * age is a string with its own getter and no setter. Nothing here derives it from birth.
     */
    private String age;

    public ResumeInfoBvo getInfo() {
        return info;
    }

    public void setInfo(ResumeInfoBvo info) {
        this.info = info;
    }

    public List<CategorieBvo> getCategories() {
        return categories;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getListed() {
        return listed;
    }

    public void setClipId(String clipId) {
        this.clipId = clipId;
    }

    public void setTagSort(String tagSort) {
        this.tagSort = tagSort;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAge() {
        return age;
    }

    /**
     * Mutable education and work details. type is a primitive int that defaults to 0.
     * expectedSalary and workYears are strings, so any numeric comparison on them needs parsing
     * first.
     */
    public static class ResumeInfoBvo implements Serializable {
        private String education;
        private String expectedSalary;
        private String school;
        private int type;
        private String workYears;

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getExpectedSalary() {
            return expectedSalary;
        }

        public void setExpectedSalary(String expectedSalary) {
            this.expectedSalary = expectedSalary;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getWorkYears() {
            return workYears;
        }

        public void setWorkYears(String workYears) {
            this.workYears = workYears;
        }
    }
}
