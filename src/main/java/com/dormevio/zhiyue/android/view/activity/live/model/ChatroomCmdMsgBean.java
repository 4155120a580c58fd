/*
 * Chat-room command message with type, sender and target users, an int operate value, and a raw
 * extra string beside a parsed MsgExtra.
 */
package com.dormevio.zhiyue.android.view.activity.live.model;

public class ChatroomCmdMsgBean {
    public String type;
    public EnterRoomModel.LiveUserInfo sendUser;
    public EnterRoomModel.LiveUserInfo targetUser;

    public int operate;
    public String extra;

    public MsgExtra msgExtra;

    /**
     * These are non-static inner classes, so creating one directly needs an enclosing
     * ChatroomCmdMsgBean instance.
     */
    public class MsgExtra {
        public String creator;
        public String id;
        public String roomToken;
        public String msg;

    }

    public class MsgSenderUser {
        public String userId;
        public String nickname;
        public String profession;
        public String age;
        public String headImg;
    }
}
