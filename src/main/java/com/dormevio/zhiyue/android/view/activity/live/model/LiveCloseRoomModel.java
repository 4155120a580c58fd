/*
 * Close-room response: the base result fields plus minutes, room id and a distinct count.
 */
package com.dormevio.zhiyue.android.view.activity.live.model;

public class LiveCloseRoomModel extends BaseResultModel {

    public Data data;

    public static class Data {
        public long minutes;
        public String roomId;
        public long distinctCount;
    }
}
