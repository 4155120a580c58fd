/*
 * Holds two read-only strings, mp4 and image, null when unset.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class VideoBvo implements Serializable {
    private String mp4;
    private String image;

    public String getMp4() {
        return mp4;
    }

    public String getImage() {
        return image;
    }
}
