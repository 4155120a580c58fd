package com.dormevio.zhiyue.android.model.meta.clip;

import com.dormevio.zhiyue.android.api.model.meta.ClipInfo.Meta;

import java.io.Serializable;

public class Clip implements Serializable {
    private String clipId;
    private String next;
    private Meta meta;

    public String getClipId() {
        return clipId;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public Meta getMeta() {
        return meta;
    }
}
