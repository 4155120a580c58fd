/*
 * Describes a clip: its id, name, times, a fixed image and FixLink, a pop link, and a nested Meta.
 * Meta repeats id-like and display fields such as name, fixImage, fixLink and popLink, so a value
 * may be read from either level. The class never copies one level to the other.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class ClipInfo implements Serializable {
    private String clipId;
    /**
     * Both ctime and updateTime are long. The creation time is also held separately as the string
     * createTime, and nothing converts between the two forms.
     */
    private long ctime;
    private long updateTime;
    private String fixImage;
    private FixLink fixLink;
    private String name;
    private String createTime;
    private String popLink;
    private Meta meta;

    public String getClipId() {
        return clipId;
    }

    public long getCtime() {
        return ctime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getFixImage() {
        return fixImage;
    }

    public FixLink getFixLink() {
        return fixLink;
    }

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPopLink() {
        return popLink;
    }

    public Meta getMeta() {
        return meta;
    }

    /**
     * A second set of clip fields that adds an itemId. It is read only through getMeta() and has
     * no setters.
     */
    public static class Meta implements Serializable {
        private String id;
        private String itemId;
        private String name;
        private String fixImage;
        private FixLink fixLink;
        private String popLink;

        public String getId() {
            return id;
        }

        public String getItemId() {
            return itemId;
        }

        public String getName() {
            return name;
        }

        public String getFixImage() {
            return fixImage;
        }

        public FixLink getFixLink() {
            return fixLink;
        }

        public String getPopLink() {
            return popLink;
        }
    }
}
