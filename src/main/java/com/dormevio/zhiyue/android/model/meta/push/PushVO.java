package com.dormevio.zhiyue.android.model.meta.push;

import java.io.Serializable;

/**
 * Push payload holding title, media, sub, aid, msg, type, pushType, articleContent, ct, pid, qmid
 * and taskid. Only title, media, sub, aid, type and pushType can be read back. msg,
 * articleContent, ct, pid, qmid and taskid have setters only, so they are visible just through the
 * object as a whole, e.g. when it is serialized.
 */
public class PushVO implements Serializable {
    private String title;
    private String media;
    private int sub;
    private long aid;
    private String msg;
    private int type;
    private String pushType;
    private String articleContent;
    private String ct;
    private int pid;
    private long qmid;
    private String taskid;

    public String getTitle() {
        return title;
    }

    public String getMedia() {
        return media;
    }

    public int getSub() {
        return sub;
    }

    public long getAid() {
        return aid;
    }

    /**
     * aid has both a getter and a setter, so a caller can replace the received value before other
     * code reads it.
     */
    public void setAid(long aid) {
        this.aid = aid;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    /**
     * type can be overwritten like aid; getType then returns the new value, not the one that
     * arrived.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getPushType() {
        return pushType;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setQmid(long qmid) {
        this.qmid = qmid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }
}
