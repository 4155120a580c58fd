/*
 * Viewer-list response: the base result fields plus a total, a next value and the items as
 * LiveUserInfo.
 */
package com.dormevio.zhiyue.android.view.activity.live.model;

import java.util.List;

public class LiveViewersModel extends BaseResultModel {
    public Data data;

    public static class Data {
        public int total;
        public int next;

        public List<EnterRoomModel.LiveUserInfo> items;
    }
}
