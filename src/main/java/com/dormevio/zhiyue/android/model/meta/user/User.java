/*
 * Holds a user profile: ids, names, avatar and icon strings, role flags, region, statistics,
 * company and showcase objects, and many int and boolean status fields. Most fields are read-only;
 * only phone, gender, isCorporate, occupation, isDatingUser, resume and corp have setters. Two
 * fields have derived boolean readers: getIsCorporate tests an int and getBooleanIsWarmUser tests
 * a string. List getters return the stored lists, so edits made through them change this object.
 */
package com.dormevio.zhiyue.android.model.meta.user;

import com.dormevio.zhiyue.android.api.model.meta.ArticleStatBvo;
import com.dormevio.zhiyue.android.api.model.meta.ShowCaseData;
import com.dormevio.zhiyue.android.api.model.meta.SocialShare;
import com.dormevio.zhiyue.android.api.model.meta.UserAd;
import com.dormevio.zhiyue.android.api.model.meta.UserExtInfo;
import com.dormevio.zhiyue.android.api.model.meta.UserInfoExpert;
import com.dormevio.zhiyue.android.api.model.meta.UserShareMeta;
import com.dormevio.zhiyue.android.api.model.meta.VoAsInfo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.CorpBvo;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of a User needs every non-null object it references, such as extInfo or corp,
 * to be Serializable too, or writeObject throws NotSerializableException. With no serialVersionUID
 * declared, the JVM computes one from the class shape, so adding or removing a field changes it,
 * and older serialized bytes then fail to read with InvalidClassException.
 */
public class User implements Serializable {
    private UserExtInfo extInfo;
    private String id;
    private String avatar;
    private boolean anonymous;
    private UserAd userAd;
    private String name;
    private boolean codeBlackList;
    private String skillDesc;
    private String phone;
    private String vIcon;
    private String gender;
    private String hgIcon;
    private SocialShare socialShare;
    /**
     * isWarmUser is a String, not a boolean; getIsWarmUser returns it raw and getBooleanIsWarmUser
     * converts it.
     */
    private String isWarmUser;
    private List<String> titleIcons;
    private boolean admin;
    private boolean binded;
    private AdminUrls adminUrls;
    private String bigcityAreaId;
    private String bigcityAreaName;
    /**
     * createTime is an int, so it holds at most 2147483647; a larger value, such as a millisecond
     * count, would not fit.
     */
    private int createTime;
    private UserInfoExpert expert;
    private String vLink;
    private HelpUser helpUser;
    /**
     * An int that is written through setIsCorporate(int) but read back only as a boolean through
     * getIsCorporate.
     */
    private int isCorporate;
    private int level;
    private UserShareMeta shareUser;
    private ShowCaseData showCase;
    private Vendors vendors;
    /**
     * Boolean fields start false, so any flag the loaded data omits reads false.
     */
    private boolean block;
    private boolean booleanBreakNewsTalent;
    private boolean booleanShareTalent;
    private boolean following;
    private boolean talent;
    private String addr;
    private String desc;
    private int occupation;
    private PortalRegion region;
    private String roleTitle;
    private int ticketStatus;
    private ArticleStatBvo stat;
    private int isDatingUser;
    private VoAsInfo asInfo;
    private boolean vip;
    private int resume;
    private CorpBvo corp;
    private String birth;
    private boolean corporateAuth;
    /**
     * functions and titleIcons are returned as stored, with no null check, so callers must handle
     * a null list.
     */
    private List<ClipMeta> functions;
    private int nickStatus;

    public UserExtInfo getExtInfo() {
        return extInfo;
    }

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public UserAd getUserAd() {
        return userAd;
    }

    public String getName() {
        return name;
    }

    public boolean getCodeBlackList() {
        return codeBlackList;
    }

    public String getSkillDesc() {
        return skillDesc;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getvIcon() {
        return vIcon;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHgIcon() {
        return hgIcon;
    }

    public SocialShare getSocialShare() {
        return socialShare;
    }

    public String getIsWarmUser() {
        return isWarmUser;
    }

    public List<String> getTitleIcons() {
        return titleIcons;
    }

    public boolean isAdmin() {
        return admin;
    }

    public boolean isBinded() {
        return binded;
    }

    public AdminUrls getAdminUrls() {
        return adminUrls;
    }

    public String getBigcityAreaId() {
        return bigcityAreaId;
    }

    public String getBigcityAreaName() {
        return bigcityAreaName;
    }

    public int getCreateTime() {
        return createTime;
    }

    public UserInfoExpert getExpert() {
        return expert;
    }

    public String getvLink() {
        return vLink;
    }

    public HelpUser getHelpUser() {
        return helpUser;
    }

    /**
     * Takes the raw int, while getIsCorporate only reports whether it equals 1, so a stored 2
     * reads back as false.
     */
    public void setIsCorporate(int isCorporate) {
        this.isCorporate = isCorporate;
    }

    public int getLevel() {
        return level;
    }

    public UserShareMeta getShareUser() {
        return shareUser;
    }

    public ShowCaseData getShowCase() {
        return showCase;
    }

    public Vendors getVendors() {
        return vendors;
    }

    public boolean isBlock() {
        return block;
    }

    public boolean isBooleanBreakNewsTalent() {
        return booleanBreakNewsTalent;
    }

    public boolean isBooleanShareTalent() {
        return booleanShareTalent;
    }

    public boolean isFollowing() {
        return following;
    }

    public boolean isTalent() {
        return talent;
    }

    public String getAddr() {
        return addr;
    }

    public String getDesc() {
        return desc;
    }

    public int getOccupation() {
        return occupation;
    }

    public void setOccupation(int occupation) {
        this.occupation = occupation;
    }

    public PortalRegion getRegion() {
        return region;
    }

    public String getRoleTitle() {
        return roleTitle;
    }

    public int getTicketStatus() {
        return ticketStatus;
    }

    public ArticleStatBvo getStat() {
        return stat;
    }

    public int getIsDatingUser() {
        return isDatingUser;
    }

    public void setIsDatingUser(int isDatingUser) {
        this.isDatingUser = isDatingUser;
    }

    public VoAsInfo getAsInfo() {
        return asInfo;
    }

    public boolean isVip() {
        return vip;
    }

    public int getResume() {
        return resume;
    }

    public void setResume(int resume) {
        this.resume = resume;
    }

    public CorpBvo getCorp() {
        return corp;
    }

    public void setCorp(CorpBvo corp) {
        this.corp = corp;
    }

    public String getBirth() {
        return birth;
    }

    public boolean getCorporateAuth() {
        return corporateAuth;
    }

    public List<ClipMeta> getFunctions() {
        return functions;
    }

    public int getNickStatus() {
        return nickStatus;
    }

    /**
     * True only for exactly 1: 1 gives true, while 0, 2 or -1 give false; the raw int has no
     * getter of its own.
     */
    public boolean getIsCorporate() {
        return isCorporate == 1;
    }

    /**
     * isWarmUser is "1" for a warm user.
     */
    public boolean getBooleanIsWarmUser() {
        // Calling equals on the literal makes a null isWarmUser give false instead of throwing;
        // the match is exact, so "1" gives true while "01" or " 1" give false.
        return "1".equals(isWarmUser);
    }

    /**
     * Holds two read-only URL strings, authUrl and invateUrl, as a nested serializable part of
     * User.
     */
    public static class AdminUrls implements Serializable {
        private String authUrl;
        private String invateUrl;

        public String getAuthUrl() {
            return authUrl;
        }

        public String getInvateUrl() {
            return invateUrl;
        }
    }
}
