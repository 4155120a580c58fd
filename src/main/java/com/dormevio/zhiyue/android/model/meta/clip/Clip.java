/*
 * Holds a clip id, a next string and the clip's ClipInfo. The no-argument constructor leaves all
 * three null, and setNext is the only way to change anything after construction.
 */
package com.dormevio.zhiyue.android.model.meta.clip;

import com.dormevio.zhiyue.android.api.model.meta.ClipInfo;

import java.io.Serializable;

public class Clip implements Serializable {
    private String clipId;
    private String next;
    private ClipInfo meta;

    public Clip() {
    }

    public Clip(String clipId, String next, ClipInfo meta) {
        this.clipId = clipId;
        this.next = next;
        this.meta = meta;
    }

    public String getClipId() {
        return clipId;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public ClipInfo getMeta() {
        return meta;
    }
}
