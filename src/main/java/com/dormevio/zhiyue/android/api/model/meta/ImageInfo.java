/*
 * Carries an image id with its width and height. The three-argument constructor fixes all three
 * values, and no setters exist to change them afterwards. The no-argument constructor leaves the
 * id null and both sizes at 0.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    private String imageId;
    private int width;
    private int height;

    public ImageInfo() {
    }

    public ImageInfo(String imageId, int width, int height) {
        this.imageId = imageId;
        this.width = width;
        this.height = height;
    }

    public String getImageId() {
        return imageId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
