package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.model.meta.user.User;

import java.io.Serializable;
import java.util.List;

public class AppStartup implements Serializable {
    private BuildParam buildParam;
    private int auth;
    private MainArea mainArea;
    private int funcAreaRow;
    private int badgeAbtest;
    private String ticketGuide;
    private String shareOptions;
    private List<PostArticleConfigMeta> postArticleConfig;
    private User user;

    public BuildParam getBuildParam() {
        return buildParam;
    }

    public int getAuth() {
        return auth;
    }

    public MainArea getMainArea() {
        return mainArea;
    }

    public int getFuncAreaRow() {
        return funcAreaRow;
    }

    public int getBadgeAbtest() {
        return badgeAbtest;
    }

    public String getTicketGuide() {
        return ticketGuide;
    }

    public String getShareOptions() {
        return shareOptions;
    }

    public List<PostArticleConfigMeta> getPostArticleConfig() {
        return postArticleConfig;
    }

    public User getUser() {
        return user;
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
