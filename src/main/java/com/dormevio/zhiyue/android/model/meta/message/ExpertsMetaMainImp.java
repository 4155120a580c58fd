package com.dormevio.zhiyue.android.model.meta.message;

import java.io.Serializable;

/**
 * Read-only record for one expert entry: userId, id, avatar, name, vcontent, vicon, skillDesc and
 * a likeCount. userId and id are separate strings, so code that matches entries must pick the
 * right one. likeCount reads 0 and every string null when unset.
 */
public class ExpertsMetaMainImp implements Serializable {
    private String userId;
    private String avatar;
    private String name;
    private String vcontent;
    private String vicon;
    private int likeCount;
    private String skillDesc;
    private String id;

    public String getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getVcontent() {
        return vcontent;
    }

    public String getVicon() {
        return vicon;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getSkillDesc() {
        return skillDesc;
    }

    public String getId() {
        return id;
    }
}
