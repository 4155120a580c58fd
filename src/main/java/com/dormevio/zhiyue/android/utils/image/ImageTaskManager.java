/*
 * Front for an ImageFetcher that offers several load variants. In loadingTasks it keeps the
 * requests started with defaultCallback, so they can be cancelled together. Only requests that
 * reach load(url, width, height, target), including those from loadMeasured, use defaultCallback.
 * Requests made through the other methods are not tracked here, so cancelTasks does not reach
 * them.
 */
package com.dormevio.zhiyue.android.utils.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.utils.image.ImageWorker.ImageRequest;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public class ImageTaskManager {

    /**
     * Not synchronized; TaskCallback adds a request on start and removes it on finish, and
     * cancelTasks iterates the set.
     */
    HashSet<ImageRequest> loadingTasks = new HashSet<ImageRequest>();
    final ImageFetcher fetcher;
    TaskCallback defaultCallback = new TaskCallback();

    public ImageTaskManager(ImageFetcher fetcher) {
        this.fetcher = fetcher;
    }

    public void cancelTasks(boolean cancel) {
        Iterator<ImageRequest> itr = loadingTasks.iterator();
        while (itr.hasNext()) {
            // Sets each tracked request's flag without removing it from the set; passing false
            // un-cancels them.
            itr.next().setCancel(cancel);
        }
    }

    public void flushCache() {
        if (fetcher != null) {
            fetcher.flushCache();
        }
    }

    private class TaskCallback extends ImageRequest.ImageCallback {

        @Override
        public void onTaskStarted(ImageRequest image) {
            loadingTasks.add(image);
        }

        @Override
        public void onTaskFinished(ImageRequest image, Bitmap bitmap) {
            loadingTasks.remove(image);
        }
    }

    public boolean load(String url, ImageView target, ImageRequest.ImageCallback 
            callback) {
        return fetcher.load(url, target, callback);
    }

    public  boolean loadThumbnail(String url, int w, int h, ImageView target, ImageRequest.ImageCallback
            callback) {
        return fetcher.loadScaled(url, target, w, h, callback);
    }

    public boolean loadIntoView(String url, int maxwidth, int maxheight, ImageView target, ImageRequest.ImageCallback 
            callback) {
        return loadLocal(url, maxwidth, maxheight, 0, target, callback);
    }

    public boolean loadLocal(String url, int width, int height, int sdSizeLimit, ImageView target,
            ImageRequest.ImageCallback callback) {
        return fetcher.loadLocal(url, width, height, sdSizeLimit, target, callback);
    }

    public void evict(String url) {
        fetcher.preload(url);
    }

    public  void prefetch(String url, ImageWorker.FileLoadCallback callback) {
        if (fetcher != null) {
            fetcher.loadUrl(url, callback);
        }
    }

    public void cancelPrefetch(String url, ImageWorker.FileLoadCallback callback) {
        if (fetcher != null) {
            fetcher.downloadUrl(url, callback);
        }
    }

    public  void cancelAll() {
        cancelTasks(true);
    }

    /**
     * The parameter named loadingTasks is the caller's URL collection, not the tracked-request
     * field.
     */
    public void cancelBatch(Collection<String> loadingTasks, boolean cancel) {
        if (fetcher != null) {
            fetcher.notifyUrlsLoaded(loadingTasks, cancel);
        }
    }

    public boolean load(String url, int width, int height, ImageView target) {

        // Methods that check fetcher return false, or do nothing, when it is null.
        if (fetcher == null) {
            return false;
        }
        return fetcher.loadResized(url, width, height, target, defaultCallback);
    }

    public boolean displayImageSized(String url, int width, int height,
            ImageView target, ImageRequest.ImageCallback callback) {
        if (fetcher == null) {
            return false;
        }
        return fetcher.loadResized(url, width, height, target, callback);
    }

    public boolean loadThumbnail(String url, int maxwidth, int maxheight, ImageView target) {
        // Always asks for 100 by 100 through loadIntoView, so the result passes through
        // ViewBitmapCallback.
        return loadIntoView(url, 100, 100, target);
    }

    public boolean loadIntoView(String url, int maxwidth, int maxheight, ImageView target) {
        // A new ViewBitmapCallback per call binds the target view, and it sets the finished bitmap
        // itself.
        return displayImageSized(url, maxwidth, maxheight, target, new ViewBitmapCallback(this, target));
    }

    public boolean loadMeasured(String url, ImageView imageView) {
        // An unmeasured view reports 0 by 0, which loadResized turns into a request for the
        // original image URL.
        return load(url, imageView.getMeasuredWidth(), imageView.getMeasuredHeight(), imageView);
    }
}
