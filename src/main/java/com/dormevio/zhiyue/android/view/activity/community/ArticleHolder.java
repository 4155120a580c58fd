package com.dormevio.zhiyue.android.view.activity.community;

/**
 * What the app keeps for sharing itself: its share image (downloaded to a file) and the url of
 * its QR code image.
 */
public class ArticleHolder {

    public static class ImageFile {
        public String url;
        public String path;

        public ImageFile(String url, String path) {
            this.url = url;
            this.path = path;
        }
    }

    public ImageFile shareImage;
    public String qrCodeUrl;
}
