/*
 * Loads images into views through the inherited CachedImageFetcher display path, backed by an
 * ImageDiskCache. It registers itself as the downloader, so network fetches go through the model's
 * getStream. The load methods differ in how they build the ImageRequest: loadResized rewrites the
 * URL for the requested size, load and loadScaled keep the URL, and loadLocal flags the request as
 * local.
 */
package com.dormevio.zhiyue.android.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.AppConfig;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.image.ImageWorker.ImageRequest;
import com.dormevio.zhiyue.android.utils.image.ImageWorker.ImageRequest.ImageCallback;

import java.io.OutputStream;

import org.apache.http.HttpException;

/**
 * 统一使用的图片加载类
 */
public class ImageFetcher extends CachedImageFetcher implements
        ImageDownloader {

    final ZhiyueModel zhiyueModel;

    public ImageFetcher(Context ctx, ZhiyueModel zhiyueModel) {
        super(ctx, new ImageDiskCache(ctx));
        this.zhiyueModel = zhiyueModel;
        // zhiyueModel is assigned before setDownloader(this), so the model is already set by the
        // time this instance is passed on.
        setDownloader(this);
    }

    @Override
    public boolean downloadToStream(String url, OutputStream os) {
        long s = System.currentTimeMillis();
        boolean success = false;
        try {
            // A null progress listener is passed, and an HttpException is logged and leaves
            // success false.
            success = zhiyueModel.getStream(url, os, null);
        } catch (HttpException e) {
            e.printStackTrace();
            Logger.error("ZhiyueImageFetcher", "Error in downloadBitmap - " + e);
        }
        long delta = System.currentTimeMillis() - s;
        // Elapsed milliseconds are logged on success and failure alike.
        Logger.debug("ZhiyueImageFetcher", "downloadUrlToStream cost " + delta + ", " + url);
        return success;
    }

    public boolean loadResized(String url, int width, int height,
            ImageView target, ImageCallback callback) {
        // A null URL returns false before any request is built.
        if (url == null)
            return false;
        // In debug builds, a null target is let through to display.
        if (!AppConfig.DEBUG && target == null) {
            return false;
        }
        // 根据图片的URL地址，适配本地尺寸
        url = width == 0 && height == 0 ? ApiUrls.originalImageUrl(url) : ApiUrls
                .imageUrl(url, width, height);
        // Width and height both 0 select originalImageUrl; any other pair selects imageUrl.
        // ImageRequest takes height before width.
        return super.display(new ImageRequest(url, height, width, 0, callback),
                target);
    }

    public boolean load(String url, ImageView target, ImageCallback callback) {
        // Zero height, width and size limit, with the URL unchanged and no null checks.
        return super
                .display(new ImageRequest(url, 0, 0, 0, callback), target);
    }

    public boolean loadScaled(String url, ImageView target, int width,
            int height, ImageCallback callback) {
        return super.display(
                new ImageRequest(url, height, width, 0, callback), target);
    }

    public boolean loadLocal(String url, int width, int height, int sdSizeLimit, ImageView target,
            ImageCallback callback) {
        if (url == null)
            return false;
        if (!AppConfig.DEBUG && target == null) {
            return false;
        }
        // sdSizeLimit fills the fourth slot that the other loaders leave at 0.
        ImageRequest imageRequest = new ImageRequest(url, height, width, sdSizeLimit, callback);
        imageRequest.setLocal(true);
        return super
                .display(imageRequest, target);
    }
}
