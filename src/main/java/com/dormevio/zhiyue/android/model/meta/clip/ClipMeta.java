/*
 * Describes one clip as a bag of display and behaviour settings, with nested Tag and Tab lists.
 * Only id has a setter, so every other field keeps the value it was built or deserialized with.
 * Two static helpers read raw ints held here: toSubType turns the sub code into a SubType, and
 * userDefinedType tests a show type. All types here implement Serializable, so a whole instance
 * can be written out along with its tags and tabs.
 */
package com.dormevio.zhiyue.android.model.meta.clip;

import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.model.meta.article.CommentPlaceholder;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ClipMeta implements Serializable {
    private String id;
    private CommentPlaceholder postTip;
    private String name;
    private int template;
    /**
     * Raw sub code; toSubType maps it to a SubType by enum position.
     */
    private int sub;
    private int columnType;
    private Map<String,String> params;
    private List<Tag> tags;
    /**
     * An int flag, not a boolean, so callers compare the number returned by getIsVideoClip
     * themselves.
     */
    private int isVideoClip;
    private boolean lbs;
    private String firstTag;
    private String itemId;
    private String sort;
    private String url;
    /**
     * Raw show type, meant to be passed to userDefinedType.
     */
    private int showType;
    private int type;
    private String headgearImageId;
    private String image;
    private String bg;
    private String desc;
    private int role;
    private String firstTagR;
    private int hpos;
    private String icon;
    private int jobHelper;
    private String other;
    private int showOrder;
    private List<Tab> tabs;
    private LinkBvo typeAndDataBvo;
    private boolean noneAll;
    private String plugin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public CommentPlaceholder getPostTip() {
        return postTip;
    }

    public String getName() {
        return name;
    }

    public int getTemplate() {
        return template;
    }

    public int getSub() {
        return sub;
    }

    public int getColumnType() {
        return columnType;
    }

    public Map<String,String> getParams() {
        return params;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public int getIsVideoClip() {
        return isVideoClip;
    }

    public boolean isLbs() {
        return lbs;
    }

    public String getFirstTag() {
        return firstTag;
    }

    public String getItemId() {
        return itemId;
    }

    public String getSort() {
        return sort;
    }

    public String getUrl() {
        return url;
    }

    public int getShowType() {
        return showType;
    }

    public int getType() {
        return type;
    }

    public String getHeadgearImageId() {
        return headgearImageId;
    }

    public String getImage() {
        return image;
    }

    public String getBg() {
        return bg;
    }

    public String getDesc() {
        return desc;
    }

    public int getRole() {
        return role;
    }

    public String getFirstTagR() {
        return firstTagR;
    }

    public int getHpos() {
        return hpos;
    }

    public String getIcon() {
        return icon;
    }

    public int getJobHelper() {
        return jobHelper;
    }

    public String getOther() {
        return other;
    }

    public int getShowOrder() {
        return showOrder;
    }

    public List<Tab> getTabs() {
        return tabs;
    }

    public LinkBvo getTypeAndDataBvo() {
        return typeAndDataBvo;
    }

    public boolean isNoneAll() {
        return noneAll;
    }

    public String getPlugin() {
        return plugin;
    }

    /**
     * Maps a code to the SubType at that position in declaration order. For example, 0 gives
     * NO_SUB, 2 gives CHATTING_GROUP and 5 gives GROUP. Codes below 0, or at or above the six
     * values, such as -1 or 6, fall back to NO_SUB instead of throwing.
     */
    public static SubType toSubType(int sub) {
        SubType[] values = SubType.values();
        // This bounds check keeps values[sub] from throwing ArrayIndexOutOfBoundsException on
        // codes outside the enum.
        if (sub < 0 || sub >= values.length) {
            return SubType.NO_SUB;
        }
        return values[sub];
    }

    /**
     * Show type 0 is the built-in look; any other type is defined by the clip itself.
     */
    public static boolean userDefinedType(int showType) {
        return showType != 0;
    }

    /**
     * Order matters: toSubType indexes values(), so inserting or reordering constants changes
     * which sub code maps to which type.
     */
    public enum SubType {
        NO_SUB, SP, CHATTING_GROUP, NEW_PRODUCT, PRODUCT, GROUP
    }

    /**
     * Id and name of one entry in the clip's tags list; both fields have setters.
     */
    public static class Tag implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One tab of the clip, with its name, sort string and isDefault int; it has no setters.
     */
    public static class Tab implements Serializable {
        /**
         * Kept as an int rather than a boolean, so callers test the number themselves.
         */
        private int isDefault;
        private String name;
        private String sort;

        public int getIsDefault() {
            return isDefault;
        }

        public String getName() {
            return name;
        }

        public String getSort() {
            return sort;
        }
    }
}
