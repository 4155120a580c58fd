/*
 * Carries the startup payload: a BuildParam, an auth value, the main area, a function-area row
 * count, A/B values, share and post-article settings, and the signed-in User. Every field is
 * exposed through a getter only, and nothing in the class assigns them. Fields that are never
 * filled stay null for objects and 0 for ints.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.model.meta.user.User;

import java.io.Serializable;
import java.util.List;

public class AppStartup implements Serializable {
    private BuildParam buildParam;
    /**
     * An int rather than a boolean, so the caller decides how each value is read.
     */
    private int auth;
    private MainArea mainArea;
    private int funcAreaRow;
    private int badgeAbtest;
    private String ticketGuide;
    private String shareOptions;
    /**
     * Nothing here creates this list, so it is null unless filled from outside.
     */
    private List<PostArticleConfigMeta> postArticleConfig;
    private User user;
    /** The signed-in user's token (UserPreferences.setUserToken); the client sends it with each request. */
    private String token;
    /** 1: the home page shows its banner. */
    private int homeBanner;
    /**
     * abTest and scoreTaskList are typed as Object, so a caller must check or cast what they hold
     * before using it.
     */
    private Object abTest;
    private Object scoreTaskList;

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

    public String getToken() {
        return token;
    }

    public int getHomeBanner() {
        return homeBanner;
    }

    public Object getAbTest() {
        return abTest;
    }

    public Object getScoreTaskList() {
        return scoreTaskList;
    }

    /**
     * A serializable pair of an area name and an area id, held in mainArea.
     */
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
