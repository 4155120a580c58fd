/*
 * Carries one read-only string, imageId.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class ShowBvo implements Serializable {
    private String imageId;

    public String getImageId() {
        return imageId;
    }
}
