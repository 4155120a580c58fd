/*
 * Serializable enter-room response whose data block lists viewers and mic users and names the self
 * and home users, all as LiveUserInfo. LiveUserInfo also offers a factory that rebuilds a user
 * from the JSON extra of a chat text message.
 */
package com.dormevio.zhiyue.android.view.activity.live.model;

import android.text.TextUtils;

import com.dormevio.zhiyue.android.view.activity.creator.JsonUtils;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.io.Serializable;
import java.util.List;

public class EnterRoomModel implements Serializable {
    public int result;
    public int code;

    public Data data;

    public static class Data implements Serializable {
        public List<LiveUserInfo> viewers;

        public int id;
        public String roomId;
        public LiveUserInfo selfUser;
        public String rcRoomId;
        public String creator;
        public LiveUserInfo homeUser;
        public List<LiveUserInfo> micUsers;
        public String roomName;
        public String status;
        public String img;

        public String pullFlow;
        public String qnRoomName;


    }

    public static class LiveUserInfo implements Serializable {

        public String userId;
        public String nickname;
        public String profession;
        public int age;
        public String headImg;


        /**
         * msg must be non-null, and any non-null content must be a TextMessage or the cast throws.
         * When there is no content, or the extra is empty or not JSON, it returns a new
         * LiveUserInfo with null strings and age 0 rather than null.
         */
        public static LiveUserInfo from(Message msg) {
            if (null != msg.getContent()) {
                TextMessage tm = (TextMessage) msg.getContent();
                if (!TextUtils.isEmpty(tm.getExtra()) && JsonUtils.isJson(tm.getExtra())) {
                    return JsonUtils.fromJson(tm.getExtra(), LiveUserInfo.class);
                }
            }
            return new LiveUserInfo();
        }
    }

}
