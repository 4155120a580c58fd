/*
 * Describes a corporate profile with its owner as a User, names, image ids, location string,
 * phones, address, share settings, an auth level, description, comment page, id and logo. Every
 * field is read-only and stays null or 0 if unset. corporateAuth is an int, so it can hold more
 * than two states.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.model.meta.user.User;

import java.io.Serializable;
import java.util.List;

public class VoCorporate implements Serializable {
    private User ownerInfo;
    private String name;
    private String shortName;
    /**
     * A list of id strings rather than image objects; it stays null when unset.
     */
    private List<String> imageIds;
    /**
     * Kept as a single string, so any format inside it is left to the caller.
     */
    private String lbs;
    private String telephone;
    private String address;
    private String ownerId;
    private SocialShare socialShare;
    /**
     * Defaults to 0 when absent.
     */
    private int corporateAuth;
    private String desc;
    private String greatCommentPage;
    private String id;
    private String logo;
    private String mobile;

    public User getOwnerInfo() {
        return ownerInfo;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public List<String> getImageIds() {
        return imageIds;
    }

    public String getLbs() {
        return lbs;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getAddress() {
        return address;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public SocialShare getSocialShare() {
        return socialShare;
    }

    public int getCorporateAuth() {
        return corporateAuth;
    }

    public String getDesc() {
        return desc;
    }

    public String getGreatCommentPage() {
        return greatCommentPage;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getMobile() {
        return mobile;
    }
}
