/*
 * Serializable room record kept in private fields behind plain getter and setter pairs, with no
 * logic beyond storing and returning values. Strings that were never set read back as null, and
 * micNum reads back as 0. It is a separate type from the nested EnterRoomModel.Data, which has
 * public fields, so values must be copied by hand between the two.
 */
package com.dormevio.zhiyue.android.view.activity.live.model;

import java.io.Serializable;

public class Data implements Serializable {
    private String qnRoomName;

    /**
     * A String here, whereas EnterRoomModel.Data declares its id as an int, so copying between the
     * two needs a conversion.
     */
    private String id;

    private int micNum;

    private String roomToken;

    private String pullFlow;

    private String pushFlow;

    private String clipId;

    private String roomId;
    /**
     * Held apart from roomId; the two are independent values with their own accessors.
     */
    private String rcRoomId;

    private String creator;

    private String img;

    private String roomName;
    /**
     * Java serialization of a Data instance also writes this user, which works because
     * LiveUserInfo implements Serializable too.
     */
    private EnterRoomModel.LiveUserInfo homeUser;


    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public EnterRoomModel.LiveUserInfo getHomeUser() {
        return homeUser;
    }

    public void setHomeUser(EnterRoomModel.LiveUserInfo homeUser) {
        this.homeUser = homeUser;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setClipId(String clipId) {
        this.clipId = clipId;
    }

    public String getClipId() {
        return this.clipId;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreator() {
        return this.creator;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public void setQnRoomName(String qnRoomName) {
        this.qnRoomName = qnRoomName;
    }

    public String getQnRoomName() {
        return this.qnRoomName;
    }

    public void setPushFlow(String pushFlow) {
        this.pushFlow = pushFlow;
    }

    public String getPushFlow() {
        return this.pushFlow;
    }

    public void setPullFlow(String pullFlow) {
        this.pullFlow = pullFlow;
    }

    public String getPullFlow() {
        return this.pullFlow;
    }

    public void setMicNum(int micNum) {
        this.micNum = micNum;
    }

    public int getMicNum() {
        return this.micNum;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return this.img;
    }

    public void setRoomToken(String roomToken) {
        this.roomToken = roomToken;
    }

    public String getRoomToken() {
        return this.roomToken;
    }

    public String getRcRoomId() {
        return rcRoomId;
    }

    public void setRcRoomId(String rcRoomId) {
        this.rcRoomId = rcRoomId;
    }
}
