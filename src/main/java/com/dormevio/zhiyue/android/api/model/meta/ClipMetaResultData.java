/*
 * Basic clip metadata: an id, a name and an icon reference, with template and type as raw ints.
 * Nothing in the class maps these ints to the ClipType names.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class ClipMetaResultData implements Serializable {
    private String clipId;
    private String name;
    private String icon;
    private int template;
    private int type;

    public String getClipId() {
        return clipId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getTemplate() {
        return template;
    }

    public int getType() {
        return type;
    }
}
