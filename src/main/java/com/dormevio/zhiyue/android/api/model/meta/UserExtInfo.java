/*
 * A Serializable bag of extra per-user values. It holds text counters such as posts, reply,
 * follows and followed, int values such as exposes, stars, position and agreedCnt, and several
 * descriptive strings. Only userAgreed derives anything, by turning the String flag agreed into a
 * boolean; every other accessor reads or writes one field directly.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

public class UserExtInfo implements Serializable {

    /**
     * Most counters here are Strings, so arithmetic or numeric sorting needs parsing by the
     * caller. Only exposes, stars, position and agreedCnt are ints, and these default to 0.
     */
    private String posts;
    private String reply;
    private String follows;
    private String agree;
    private String followed;
    private String helpCnt;
    private String tagName;
    private int exposes;
    private int stars;
    private String subject;
    private String levelImg;
    private String createTime;
    private String year;
    private String channel;
    private int position;
    /**
     * 回复点赞数量
     */
    private int agreedCnt;
    /**
     * 当前登录用户是否点赞
     */
    private String agreed;
    /**
     * 点赞数
     */
    private String agreeCnt;
    /**
     * contentAgreed is a separate String from agreed, and userAgreed does not read it.
     */
    private String contentAgreed;

    @JsonIgnore
    public boolean userAgreed() {
        // Returns true only when agreed equals "1" according to StringUtils.equals. For example,
        // "1" gives true, while "0" or "true" give false.
        return StringUtils.equals(agreed, "1");
    }

    public String getAgreed() {
        return agreed;
    }

    public void setAgreed(String agreed) {
        this.agreed = agreed;
    }

    public String getAgreeCnt() {
        return agreeCnt;
    }

    public void setAgreeCnt(String agreeCnt) {
        this.agreeCnt = agreeCnt;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * agreedCnt is an int while agreeCnt is a String. They are distinct fields, and nothing here
     * keeps them in step.
     */
    public int getAgreedCnt() {
        return agreedCnt;
    }

    public void setAgreedCnt(int agreedCnt) {
        this.agreedCnt = agreedCnt;
    }

    public String getContentAgreed() {
        return contentAgreed;
    }

    public void setContentAgreed(String contentAgreed) {
        this.contentAgreed = contentAgreed;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public int getExposes() {
        return exposes;
    }

    public void setExposes(int exposes) {
        this.exposes = exposes;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getHelpCnt() {
        return helpCnt;
    }

    public void setHelpCnt(String helpCnt) {
        this.helpCnt = helpCnt;
    }

    public String getAgree() {
        return agree;
    }

    public void setAgree(String agree) {
        this.agree = agree;
    }

    public String getFollowed() {
        return followed;
    }

    public void setFollowed(String followed) {
        this.followed = followed;
    }

    public String getFollows() {
        return follows;
    }

    public void setFollows(String follows) {
        this.follows = follows;
    }

    public String getPosts() {
        return posts;
    }

    public void setPosts(String posts) {
        this.posts = posts;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public void setLevelImg(String levelImg) {
        this.levelImg = levelImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
