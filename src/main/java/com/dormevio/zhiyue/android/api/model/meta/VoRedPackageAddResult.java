package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class VoRedPackageAddResult implements Serializable {
    private Data data;
    private String message;
    private int result;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    public static class Data implements Serializable {
        private MpGroupsItem payInfo;

        public MpGroupsItem getPayInfo() {
            return payInfo;
        }
    }
}
