/*
 * Mic response adding pushFlow and roomToken strings to the base result fields.
 */
package com.dormevio.zhiyue.android.view.activity.live.model;

public class UserOnMicModel extends BaseResultModel {


    public Data data;

    public static class Data {
        public String pushFlow;
        public String roomToken;
    }
}
