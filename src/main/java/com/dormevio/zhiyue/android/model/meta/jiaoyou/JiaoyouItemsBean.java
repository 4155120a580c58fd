/*
 * Holds one card entry: profile strings, a tag list, relation and sex codes, times, an image
 * resource int and like counters reached through extInfo. Most fields are read-only; only imageId,
 * name, description, guide and direction change after creation. generateEmptyBean builds the
 * placeholder that isEmpty reports, and a placeholder has null id, name, tags and extInfo.
 */
package com.dormevio.zhiyue.android.model.meta.jiaoyou;

import java.io.Serializable;
import java.util.List;

public class JiaoyouItemsBean implements Serializable {
    // a placeholder shown after the last card
    private boolean empty;

    private int age;
    private String imageId;
    private String name;
    private String area;
    private String description;
    private String id;
    private List<JiaoYouTagsBean> tags;
    private int relations;
    private int sex;
    private long joinAppTime;
    private boolean guide;
    private int direction;
    private String birthday;
    private JiaoYouPersonalExtInfoBean extInfo;
    private int imgRes;
    private long likeTime;

    public int getAge() {
        return age;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArea() {
        return area;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public List<JiaoYouTagsBean> getTags() {
        return tags;
    }

    public int getRelations() {
        return relations;
    }

    public int getSex() {
        return sex;
    }

    public long getJoinAppTime() {
        return joinAppTime;
    }

    public boolean isGuide() {
        return guide;
    }

    public void setGuide(boolean guide) {
        this.guide = guide;
    }

    public int getDirection() {
        return direction;
    }

    /**
     * Returns this so calls can be chained, e.g. bean.setDirection(1).getId(); any int is stored
     * without a range check.
     */
    public JiaoyouItemsBean setDirection(int direction) {
        this.direction = direction;
        return this;
    }

    public String getBirthday() {
        return birthday;
    }

    public JiaoYouPersonalExtInfoBean getExtInfo() {
        return extInfo;
    }

    public int getImgRes() {
        return imgRes;
    }

    public long getLikeTime() {
        return likeTime;
    }

    /**
     * This is the only code here that sets empty; every other field keeps its Java default (0,
     * false or null), so getTags or getExtInfo on the placeholder return null.
     */
    public static JiaoyouItemsBean generateEmptyBean() {
        JiaoyouItemsBean bean = new JiaoyouItemsBean();
        bean.empty = true;
        return bean;
    }

    /**
     * True only for beans built by generateEmptyBean, or where deserialization wrote the field.
     */
    public boolean isEmpty() {
        return empty;
    }
}
