/*
 * A Serializable bean holding the three String results of a comment dialog: text, videoIds and
 * images. Nothing is checked, so each getter returns exactly what its setter last stored, or null.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class CmtDialogResultBean implements Serializable{
    private String text;
    private String videoIds;
    private String images;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getVideoIds() {
        return videoIds;
    }

    public void setVideoIds(String videoIds) {
        this.videoIds = videoIds;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
