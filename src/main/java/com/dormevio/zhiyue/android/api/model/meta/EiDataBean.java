/*
 * Collects the fields of one event record: ids for the clip, item, video, subject, service, user
 * and comment, plus url, action, status, timing and style strings and a list of CommitClip. Every
 * field has a setter and none has a getter, and the fields are private. Outside the class they can
 * therefore be read only through reflection or serialization. Any field not set stays null, so a
 * caller sets only the ones that apply to a given event.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;
import java.util.List;

public class EiDataBean implements Serializable {
    private String clipId;
    private String itemId;
    private String videoId;
    private String url;
    private String itemType;
    private String status;
    private String subjectId;
    private String ab;
    private String action;
    private String badge;
    /**
     * The only non-string field. setClips stores the list reference as given, so later changes to
     * that list show up in this record.
     */
    private List<CommitClip> clips;
    private String followUserId;
    private String img;
    private String opStyle;
    /**
     * Held as strings like every other value here, so numbers must be turned into text first. For
     * example, a play time of 35 is passed as String.valueOf(35), which gives "35".
     */
    private String playTime;
    private String posId;
    private String serviceId;
    private String t;
    private String tagetSubjectId;
    private String totalTime;
    private String userId;
    private String video;
    private String tab;
    private String cc;
    /** The comment the event is about. */
    private String comId;

    /**
     * Each setter overwrites the previous value. Calling one twice keeps only the last value, and
     * passing null clears the field.
     */
    public void setClipId(String clipId) {
        this.clipId = clipId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setAb(String ab) {
        this.ab = ab;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setClips(List<CommitClip> clips) {
        this.clips = clips;
    }

    public void setFollowUserId(String followUserId) {
        this.followUserId = followUserId;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setOpStyle(String opStyle) {
        this.opStyle = opStyle;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setTagetSubjectId(String tagetSubjectId) {
        this.tagetSubjectId = tagetSubjectId;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }
}
