package com.dormevio.zhiyue.android.model.transform;

import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;

/**
 * Image addresses of an article's content: an image id becomes its URL at the display width,
 * or the original when the width is not known.
 */
public class ArticleContentTransform {

    final int maxImageWidth;

    public ArticleContentTransform(int maxImageWidth) {
        this.maxImageWidth = maxImageWidth;
    }

    public String getImageUrl(String imageId, ImageInfo info) {
        if (imageId == null) {
            return null;
        }
        if (imageId.startsWith("http://") || imageId.startsWith("https://")) {
            return imageId;
        }
        if (maxImageWidth <= 0) {
            return ApiUrls.originalImageUrl(imageId);
        }
        int height = 0;
        if (info != null && info.getWidth() > 0) {
            height = info.getHeight() * maxImageWidth / info.getWidth();
        }
        return ApiUrls.imageUrl(imageId, maxImageWidth, height);
    }
}
