/*
 * Pairs an image string with an int rank; only image has a getter, and the no-argument constructor
 * leaves image null and rank 0.
 */
package com.dormevio.zhiyue.android.model.meta.serviceProvider;

import java.io.Serializable;

public class ImageStruct implements Serializable {
    private int rank;

    private String image;

    public ImageStruct() {
    }

    public ImageStruct(String image, int rank) {
        this.image = image;
        this.rank = rank;
    }

    public String getImage() {
        return image;
    }
}
