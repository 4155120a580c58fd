package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class AppStartup implements Serializable {
    private BuildParam buildParam;
    private int auth;

    public BuildParam getBuildParam() {
        return buildParam;
    }

    public int getAuth() {
        return auth;
    }

    public static class MainArea implements Serializable {
        private String areaName;
        private String areaId;

        public String getAreaName() {
            return areaName;
        }

        public String getAreaId() {
            return areaId;
        }
    }
}
