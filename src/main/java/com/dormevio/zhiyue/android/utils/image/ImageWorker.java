/*
 * Loads images along two paths: file loads look for a file named by a hash of the url in the cache
 * directory and report to FileLoadCallbacks, while bitmap loads decode through the subclass's
 * processBitmap and draw into an ImageView. File-load tasks are kept in taskMap by url, and
 * notifyLoaded answers every task waiting on that url. Each bitmap task is tied to its view by an
 * AsyncDrawable, so a new request cancels a different pending one and a finished task only draws
 * into a view still showing it. initCache must run before any file load.
 */
package com.dormevio.zhiyue.android.utils.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.utils.AppConfig;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.widget.imagezoom.drawable.ZoomBitmapDrawable;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

/**
 * This class wraps up completing some arbitrary long running work when loading
 * a bitmap to an ImageView. It handles things like running the work in a
 * background thread and setting a placeholder image.
 */
@NBSInstrumented
public abstract class ImageWorker {

    /**
     * Receives the messages FileLoadTask sends from its worker thread when a cached file is found;
     * built with the no-argument Handler constructor during class initialisation, it binds to the
     * Looper of the thread that first uses ImageWorker.
     */
    private static final CallbackHandler mainHandler = new CallbackHandler();
    /**
     * Set on every view applyBitmap fills; recycleView and recycleViews only free bitmaps of views
     * carrying this tag, so images set by other code are left alone.
     */
    private static String removableTag = "REMOVE_ABLE_BITMAP";
    private static int bufferSize = 5 * 1024;
    protected Resources mResources;
    /**
     * Pending file-load tasks keyed by url; several tasks can wait on one url, and notifyLoaded
     * takes the whole entry out.
     */
    CallbackMultiMap<String, FileLoadTask> taskMap = new CallbackMultiMap<>();
    private CacheUtils.ImageCacheParams cacheConfig;
    /**
     * Placeholder drawn while loading, and behind a fade-in, whenever the request carries no
     * bitmap of its own.
     */
    private Bitmap defaultBitmap;
    private boolean fadeIn = true;
    /**
     * While true, BitmapLoadTask.doInBackground waits on pauseLock before decoding.
     */
    protected boolean paused = false;
    private final Object pauseLock = new Object();

    protected ImageWorker(Context context) {
        mResources = context.getResources();
    }

    /**
     * 初始化缓存配置
     */
    protected void initCache(final androidx.fragment.app.FragmentManager fm, CacheUtils.ImageCacheParams cacheParams) {
        cacheConfig = cacheParams;
        // 1 is MESSAGE_INIT_DISK_CACHE, so the worker runs the no-argument initCache hook;
        // cacheConfig is stored first so that hook and getLocalFile can read it.
        new CacheTask().execute(1);
    }

    /**
     * 初始化缓存配置
     */
    protected void initCacheDefault(CacheUtils.ImageCacheParams cacheParams) {
        initCache(null, cacheParams);
    }

    /**
     * Called on a worker thread by FileLoadTask; its answer becomes the success flag every
     * callback for that url receives.
     */
    protected abstract boolean isCached(String url);

    public void setFadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
    }

    /**
     * The local file is passed even when successs is false, so callers must check the flag before
     * reading it.
     */
    public static interface FileLoadCallback {
        /**
         * 回调
         */
        public void onImageFileLoaded(boolean successs, String url, File localFile);
    }

    /**
     * A file load with no callback: only the cache check and the notifyLoaded pass take place.
     */
    public void preload(String url) {
        loadUrl(url, null);
    }

    /**
     * Reports the same outcome for each url in turn through notifyLoaded.
     */
    public void notifyUrlsLoaded(Collection<String> urls, boolean successs) {
        for (String url : urls) {
            notifyLoaded(url, successs);
        }
    }

    /**
     * Removes every task registered for url and calls each non-null callback directly on the
     * calling thread with the same flag and the url's cache file. A url with no tasks does
     * nothing, and a second call for the same url finds nothing left.
     */
    public void notifyLoaded(String url, boolean successs) {
        List<FileLoadTask> tasks = taskMap.removeAll(url);
        if (tasks != null) {
            for (FileLoadTask task : tasks) {
                FileLoadCallback callback = task.getCallback();
                if (callback != null)
                    callback.onImageFileLoaded(successs, task.getUrl(), getLocalFile(task.getUrl()));
            }
        }
    }

    /**
     * The callback runs later on the calling thread's Looper through a Handler made there, not
     * inline; a null callback posts nothing.
     */
    private static void postCallback(FileLoadCallback callback, boolean successs, String url, File localFile) {
        if (callback != null) {
            Handler mainHandler = new Handler();
            mainHandler.post(new CallbackRunnable(callback, successs, url, localFile));
        }
    }

    /**
     * File(parent, child) joins the two, so the leading separator still gives a path inside
     * cacheDir; cacheConfig must already be set by initCache.
     */
    private File getLocalFile(String url) {
        String key = CacheUtils.hashKeyForDisk(url);
        return new File(cacheConfig.cacheDir, File.separator + key + ".jpg");
    }

    /**
     * A non-empty cached file answers at once through postCallback and starts no task; otherwise a
     * FileLoadTask is queued whose result comes only from isCached.
     */
    public void loadUrl(String url, FileLoadCallback callback) {
        File file = getLocalFile(url);
        if (file.exists()) {
            if (file.length() > 0) {
                postCallback(callback, true, url, file);
                return;
            } else {
                // A zero-length file is deleted so it is never reported as a hit.
                file.delete();
            }
        } else {
            Logger.debug(TAG, "image not exist " + file.getAbsolutePath() + ", url = " + url);
        }

        FileLoadTask task = new FileLoadTask(url, callback, false);
        // Registered before execute so that the notifyLoaded run from onPostExecute finds this
        // task and its callback.
        taskMap.addCallback(url, task);
        task.execute();
    }

    /**
     * Runs in localOnly mode: if a non-empty file exists, the worker itself sends a success
     * message, and notifyLoaded later reports isCached to every task on the url, so a callback
     * given here can be called twice for one file.
     */
    public void downloadUrl(String url, FileLoadCallback callback) {
        FileLoadTask task = new FileLoadTask(url, callback, true);
        taskMap.addCallback(url, task);
        task.execute();
    }

    /**
     * Background step of a file load; its boolean result is the isCached answer, which
     * onPostExecute hands to notifyLoaded for all tasks on the url.
     */
    private class FileLoadTask extends BaseAsyncTask<Void, Void, Boolean> {
        final String url;
        final FileLoadCallback callback;

        /**
         * Set by downloadUrl; makes doInBackground look at the cache file before asking isCached.
         */
        boolean localOnly;

        public FileLoadTask(String url, FileLoadCallback callback, boolean localOnly) {
            this.url = url;
            this.callback = callback;
            this.localOnly = localOnly;
        }

        public FileLoadCallback getCallback() {
            return callback;
        }

        public String getUrl() {
            return url;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            if (isCancelled())
                return false;

            if (localOnly) {
                final File file = getLocalFile(url);
                if (file.exists()) {
                    if (file.length() > 0) {
                        // Sent as what 1 to the static handler, which reposts it via postCallback;
                        // the Bundle carries the flag, url and File, which is Serializable.
                        Message obtain = Message.obtain();
                        obtain.what = 1;
                        obtain.obj = callback;
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(IMG_GET_TAG_SUCCESS, true);
                        bundle.putString(IMG_GET_TAG_URL, url);
                        bundle.putSerializable(IMG_GET_TAG_LOCAL_FILE, file);
                        obtain.setData(bundle);
                        mainHandler.sendMessage(obtain);
                        return ImageWorker.this.isCached(url);
                    } else {
                        // An empty file is removed, and the outcome again comes only from
                        // isCached.
                        file.delete();
                        return ImageWorker.this.isCached(url);
                    }
                } else {
                    Logger.debug(TAG, "image not exist " + file.getAbsolutePath() + ", url = " + url);
                    return ImageWorker.this.isCached(url);
                }
            } else {
                return ImageWorker.this.isCached(url);
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Reports for the url, not just for this task: every task registered under it is
            // removed and called.
            notifyLoaded(url, result);
        }
    }

    /**
     * One bitmap load: url, requested width and height, rotation and callback, plus a cancel flag
     * and an optional bitmap that display and deliverBitmap use as placeholder in place of
     * defaultBitmap.
     */
    public static class ImageRequest {
        int rotate;

        public int getRotate() {
            return rotate;
        }

        public final boolean isCancelled() {
            return cancelState.isCancelled();
        }

        public void setCancel(boolean isCancel) {
            // Checked before decoding and again before delivery; a cancelled request has nothing
            // drawn and gets no onTaskFinished from delivery.
            this.cancelState.setCancel(isCancel);
        }

        /**
         * 取消标志
         */
        CancelFlag cancelState = new CancelFlag();

        final String url;

        final int width;

        final int height;

        final ImageCallback callback;

        boolean local = false;

        Bitmap bitmap;

        @Override
        public String toString() {
            // Used in the cancellation debug log, e.g. 200x150, a tab, then the url.
            return width + "x" + height + "\t" + url;
        }

        /**
         * onTaskStarted runs inside the constructor, after every field is set but before the
         * request is queued.
         */
        public ImageRequest(String url, int width, int height, int rotate, ImageCallback callback) {
            this.url = url;
            this.width = width;
            this.height = height;
            this.callback = callback;
            this.rotate = rotate;
            if (callback != null)
                callback.onTaskStarted(this);
        }

        @Override
        public boolean equals(Object o) {
            // Compares url, width, height and rotate only; two 200x200 requests for one url with
            // rotate 0 are equal even with different callbacks or cancel states.
            ImageRequest q = (ImageRequest) o;
            return url.equals(q.getUrl()) && width == q.getWidth() && height == q.getHeight() && rotate == q.getRotate();
        }

        public boolean isLocal() {
            return local;
        }

        public void setLocal(boolean local) {
            this.local = local;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        /**
         * Wraps another callback and shrinks any image taller than four screen widths so its
         * height becomes four screen widths, scaling width by the same factor, before passing it
         * on.
         */
        public static class ResizingCallback extends ImageCallback {

            private final DisplayMetrics displayMetrics;

            final ImageCallback callback;

            public ResizingCallback(DisplayMetrics displayMetrics, ImageCallback callbackWrapper) {
                this.displayMetrics = displayMetrics;
                this.callback = callbackWrapper;
            }

            @Override
            public void onTaskFinished(ImageRequest querytask, Bitmap bitmap) {
                if (bitmap != null) {

                    Logger.debug(TAG, "got image : " + querytask.getUrl());

                    // 显示效果优化
                    int bw = bitmap.getWidth();
                    int bh = bitmap.getHeight();

                    // 如果图片高度超过屏幕宽度的4倍
                    float aspectRatio = (float) bh / displayMetrics.widthPixels;
                    if (aspectRatio > 4.0f) {

                        // 需要缩小
                        float zoomRatio = displayMetrics.widthPixels * 4 / (float) bh;
                        // Example: screen width 1080 and a 1000x6000 bitmap give 6000/1080 ≈ 5.56
                        // > 4, zoomRatio 4320/6000 = 0.72 and tw 720, so the result is 720x4320.
                        int tw = (int) (bw * zoomRatio);

                        Matrix matrix = new Matrix();
                        // The x scale is tw/bw so the new width lands on the truncated integer tw.
                        matrix.setScale(tw / (float) bw, zoomRatio);

                        Bitmap candidate = BitmapDecoder.createBitmap(bitmap, 0, 0, bw, bh, matrix, true);
                        // The original is recycled after the scaled copy is made; only the new
                        // bitmap goes on to the wrapped callback.
                        bitmap.recycle();
                        bitmap = candidate;

                        Logger.debug(TAG, "resized image : " + querytask.getUrl());

                    }

                    Logger.debug(TAG, "finish load image : " + querytask.getUrl());

                    // 显示效果优化 end
                } else {
                    Logger.debug(TAG, "got image : " + querytask.getUrl() + ", failed");
                }

                // Forwarded even when bitmap is null, so the wrapped callback also hears of
                // failures.
                if (callback != null) {
                    callback.onTaskFinished(querytask, bitmap);
                }
            }

        }

        /**
         * onTaskStarted comes from the ImageRequest constructor, onDelivered just before a
         * non-null bitmap is applied to the view, and onTaskFinished after delivery, or from
         * display with null when the same request is already running on the view.
         */
        public abstract static class ImageCallback {
            public void onTaskStarted(ImageRequest querytask) {
            }

            /**
             * 加载结束
             */
            public abstract void onTaskFinished(ImageRequest querytask, Bitmap bitmap);

            public void onDelivered(Bitmap bitmap, ImageRequest q, ImageView imageView) {
            }

        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        public ImageCallback getCallback() {
            return callback;
        }
    }

    /**
     * Returns false on every path; the outcome arrives only through the request's callback. When
     * the same request is already loading into this view, no new task starts and the callback gets
     * onTaskFinished with null at once.
     */
    public boolean display(ImageRequest query, ImageView imageView) {

        if (query == null)
            return false;

        if (cancelStaleWork(query, imageView)) {
            final BitmapLoadTask task = new BitmapLoadTask(query, imageView);

            Bitmap mLoadingBitmap = query.getBitmap() == null ? defaultBitmap : query.getBitmap();
            // 此时只是默认图片
            final AsyncDrawable asyncDrawable = new AsyncDrawable(mResources, mLoadingBitmap, task);
            // The AsyncDrawable is set before the task runs so getTargetView and later
            // cancelStaleWork calls find this task on the view.
            if (imageView != null) {
                imageView.setImageDrawable(asyncDrawable);
            }

            task.executeOnExecutor(BaseAsyncTask.DUAL_THREAD_EXECUTOR);

            return false;
        } else if (query.getCallback() != null) {
            Logger.debug(TAG, "query.getCallback() != null");
            query.getCallback().onTaskFinished(query, null);
        }
        return false;
    }

    /**
     * Runs on a worker thread; a null return leaves the placeholder in place and reports null to
     * onTaskFinished.
     */
    protected abstract Bitmap processBitmap(ImageRequest query);

    /**
     * Placeholder that also records which task is loading into its view; the reference is weak, so
     * the drawable does not keep a task alive.
     */
    private static class AsyncDrawable extends BitmapDrawable {
        private final WeakReference<BitmapLoadTask> taskReference;

        public AsyncDrawable(Resources res, Bitmap bitmap, BitmapLoadTask bitmapWorkerTask) {
            super(res, bitmap);
            taskReference = new WeakReference<BitmapLoadTask>(bitmapWorkerTask);
        }

        public BitmapLoadTask getTask() {
            return taskReference.get();
        }
    }

    /**
     * contain imageview reference
     *
     */
    private class BitmapLoadTask extends BaseAsyncTask<Void, Void, Bitmap> {

        private final ImageRequest query;
        /**
         * Weak so a pending task does not keep a dropped view alive; getTargetView then returns
         * null.
         */
        private final WeakReference<ImageView> viewRef;
        private final long start;

        public BitmapLoadTask(ImageRequest query, ImageView viewRef) {
            this.query = query;
            this.viewRef = new WeakReference<>(viewRef);
            this.start = System.currentTimeMillis();
        }

        @Override
        protected Bitmap doInBackground(Void... params) {

            Logger.debug(TAG, "task wait cost " + (System.currentTimeMillis() - start));

            // An interrupt is swallowed and the loop re-checks, so the wait ends only once paused
            // is false or the task is cancelled, after a notify on pauseLock.
            synchronized (pauseLock) {
                while (paused && !isCancelled()) {
                    try {
                        pauseLock.wait();
                    } catch (InterruptedException ignored) {
                    }
                }
            }

            Bitmap bitmap = null;
            final long t0 = System.currentTimeMillis();

            // The task's own flag, set by cancelStaleWork, and the request's flag are both checked
            // just before the costly decode.
            if (!isCancelled() && !query.isCancelled()) {
                final long t1 = System.currentTimeMillis();
                bitmap = decode(query);
            } else {
                recycleBitmap(bitmap);
                Logger.debug(TAG, "doInBackground - work canceled");
            }

            Logger.debug(TAG, "doInBackground - finished work");

            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {

            ImageView imageView = getTargetView();
            // Nothing is drawn if either flag is set or the view is gone or now shows another
            // task; the decoded bitmap is recycled and the callback hears nothing.
            if (isCancelled() || query.isCancelled() || imageView == null) {
                Logger.debug(TAG, "query canceld, bitmap set null");
                recycleBitmap(bitmap);
            } else {
                if (!isCancelled() && !query.isCancelled()) {
                    deliverBitmap(bitmap, query, imageView);
                }
            }
        }

        /**
         * With AppConfig.DEBUG a processBitmap exception propagates out of doInBackground;
         * otherwise any Exception becomes a null bitmap.
         */
        private Bitmap decode(ImageRequest query) {
            if (AppConfig.DEBUG)
                return processBitmap(query);

            Bitmap decode = null;
            try {
                decode = processBitmap(query);
            } catch (Exception e) {
                decode = null;
            }
            return decode;
        }

        @Override
        protected void onCancelled(Bitmap bitmap) {
            super.onCancelled(bitmap);

            // Wakes every task waiting on pauseLock so each re-checks paused and its own cancel
            // state.
            synchronized (pauseLock) {
                pauseLock.notifyAll();
            }
        }

        /**
         * Returns the view only while its drawable is this task's AsyncDrawable; once the view was
         * reused for another request or collected, it returns null and the result is not drawn.
         */
        private ImageView getTargetView() {
            ImageView imageView = null;
            if (viewRef != null) {
                imageView = viewRef.get();
            }

            if (imageView == null) {
                return null;
            }

            final BitmapLoadTask bitmapWorkerTask = getTaskFromView(imageView);

            if (this == bitmapWorkerTask) {
                return imageView;
            }

            return null;
        }
    }

    /**
     * Returns true if the current download has been canceled or if there was no
     * download in progress on this image view. Returns false if the download in
     * progress deals with the same url. The download is not stopped in that
     * case.
     */
    public static boolean cancelStaleWork(Object query, ImageView imageView) {
        // The view must not be null, since its drawable is read; sameness means
        // ImageRequest.equals, so a request differing only in size or rotation cancels the running
        // task.
        final BitmapLoadTask bitmapWorkerTask = getTaskFromView(imageView);

        if (bitmapWorkerTask != null) {
            if (bitmapWorkerTask.query == null || !bitmapWorkerTask.query.equals(query)) {
                bitmapWorkerTask.cancel(true);
                if (AppConfig.DEBUG)
                    Logger.debug(TAG, "cancelPotentialWork - cancelled work for " + query);
            } else {
                // The same work is already in progress.
                return false;
            }
        }
        return true;
    }

    /**
     * @param imageView Any imageView
     * @return Retrieve the currently active work task (if any) associated with
     * this imageView. null if there is no such task.
     */
    private static BitmapLoadTask getTaskFromView(ImageView imageView) {
        // Only an AsyncDrawable links to a task; after applyBitmap replaces it with the real
        // image, the view reports no task and the next display starts a new one even for an equal
        // request.
        final Drawable drawable = imageView.getDrawable();
        if (drawable instanceof AsyncDrawable) {
            final AsyncDrawable cachedDrawable = (AsyncDrawable) drawable;
            return cachedDrawable.getTask();
        }
        return null;
    }

    /**
     * For a non-null bitmap the order is onDelivered, then the view is filled, then
     * onTaskFinished; a null bitmap skips the first two and leaves the placeholder.
     */
    private void deliverBitmap(Bitmap bitmap, ImageRequest query, ImageView imageView) {
        if (bitmap != null) {
            if (query.getCallback() != null) {
                query.getCallback().onDelivered(bitmap, query, imageView);
            }
            // The placeholder becomes the background behind the fade-in.
            Bitmap mMLoadingBitmap = query.getBitmap() == null ? defaultBitmap : query.getBitmap();

            applyBitmap(imageView, bitmap, mMLoadingBitmap);

        }
        if (query.getCallback() != null) {
            query.getCallback().onTaskFinished(query, bitmap);
        }

    }

    /**
     * 释放bitmap
     */
    private static void recycleBitmap(Bitmap bitmap) {
        // Null and already recycled bitmaps are skipped, so any result can be passed.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * With fadeIn the placeholder goes into the background and the bitmap fades in over 200 ms
     * through a TransitionDrawable; otherwise the bitmap is set directly.
     */
    private void applyBitmap(ImageView imageView, Bitmap bitmap, Bitmap mMLoadingBitmap) {

        Logger.debug(TAG, "setImageBitmap " + imageView + ", " + bitmap);
        // This tag is what lets recycleView and recycleViews free the bitmap later.
        imageView.setTag(removableTag);
        if (fadeIn) {
            // Transition drawable with a transparent drawable and the
            // final bitmap
            Logger.debug(TAG, "setImageBitmap mFadeInBitmap");
            final TransitionDrawable td = new TransitionDrawable(new Drawable[]{
                    new ColorDrawable(android.R.color.transparent), new BitmapDrawable(mResources, bitmap),});
            // Set background to loading bitmap

            imageView.setBackgroundDrawable(new BitmapDrawable(mResources, mMLoadingBitmap));

            imageView.setImageDrawable(td);
            td.startTransition(200);
        } else {
            // Otherwise just set the bitmap
            Logger.debug(TAG, "setImageBitmap nomal");
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Runs one cache hook on a worker thread, chosen by the Integer passed to execute; a value
     * matching no MESSAGE_ constant does nothing.
     */
    protected class CacheTask extends BaseAsyncTask<Object, Void, Void> {

        @Override
        protected Void doInBackground(Object... params) {
            switch ((Integer) params[0]) {
                case MESSAGE_CLEAR:
                    clearUnusedFiles();
                    break;
                case MESSAGE_INIT_DISK_CACHE:
                    initCache();
                    break;
                case MESSAGE_FLUSH:
                    flushDiskCache();
                    break;
                case MESSAGE_CLOSE:
                    closeCache();
                    break;
            }
            return null;
        }
    }

    // Hooks run by CacheTask; subclasses override the ones they need.
    protected void initCache() {
    }

    /**
     * Also called directly by reloadCache on the caller's thread.
     */
    protected void clearUnusedFiles() {
    }

    protected void flushDiskCache() {
    }

    protected void closeCache() {

    }

    public void flushCache() {
        CacheTask task = this.new CacheTask();
        task.execute(MESSAGE_FLUSH);
    }

    /**
     * Sends MESSAGE_CLOSE, so it runs the closeCache hook in the background.
     */
    public void trimCache() {
        CacheTask task = this.new CacheTask();
        task.execute(MESSAGE_CLOSE);
    }

    /**
     * Runs clearUnusedFiles synchronously on the calling thread, unlike the CacheTask routes.
     */
    public void reloadCache() {
        clearUnusedFiles();
    }

    /**
     * Frees the view's bitmap only if applyBitmap tagged the view.
     */
    public static void recycleView(ImageView rootView) {
        recycleImageView(rootView, removableTag);
    }

    /**
     * Walks the tree depth-first; only ImageView leaves whose tag equals removableTag have their
     * bitmaps recycled.
     */
    public static void recycleViews(View rootView) {
        if (rootView == null)
            return;

        if (rootView instanceof ViewGroup) {// 如果是布局控件
            ViewGroup viewGroup = (ViewGroup) rootView;
            int childNum = viewGroup.getChildCount();
            for (int i = 0; i < childNum; i++) {
                View childView = viewGroup.getChildAt(i);
                if (childView != null) {
                    recycleViews(childView);
                }
            }
        } else {
            if (rootView instanceof ImageView) { // 如果是图片
                recycleImageView((ImageView) rootView, removableTag);
            }
        }
    }

    /**
     * BitmapDrawable and ZoomBitmapDrawable are handled alike: with a tag, the bitmap is recycled
     * only when the view's tag is an equal String; with a null tag it is recycled regardless.
     * Other drawables, such as the TransitionDrawable of a fade-in, keep their bitmaps, while the
     * drawing cache is destroyed in every case.
     */
    private static void recycleImageView(ImageView rootView, String tag) {
        if (rootView != null && rootView.getDrawable() != null) {
            // 如果有设定TAG则使用TAG判断是否可以带回收
            Drawable drawable = rootView.getDrawable();

            if (drawable instanceof BitmapDrawable) {
                Bitmap b = ((BitmapDrawable) rootView.getDrawable()).getBitmap();
                if (b != null && !b.isRecycled()) {
                    Logger.debug(TAG, "recycleImageView");
                    final int bitmapSize = CacheUtils.getBitmapSize(b);
                    if (tag != null) {
                        final Object tag2 = rootView.getTag();
                        if (tag2 != null && tag2 instanceof String && tag.equals(tag2)) {
                            Logger.debug(TAG, "recycleImageView bitmapSize 0 = " + bitmapSize + ", bitmap = " + b);
                            b.recycle();
                        }

                    } else {
                        Logger.debug(TAG, "recycleImageView bitmapSize 1 = " + bitmapSize + ", bitmap = " + b);
                        b.recycle();
                    }
                }
            } else if (drawable instanceof ZoomBitmapDrawable) {
                Bitmap b = ((ZoomBitmapDrawable) rootView.getDrawable()).getBitmap();
                if (b != null && !b.isRecycled()) {
                    final int bitmapSize = CacheUtils.getBitmapSize(b);
                    if (tag != null) {
                        final Object tag2 = rootView.getTag();
                        if (tag2 != null && tag2 instanceof String && tag.equals(tag2)) {
                            Logger.debug(TAG, "recycleImageView bitmapSize 0 = " + bitmapSize + ", bitmap = " + b);
                            b.recycle();
                        }

                    } else {
                        Logger.debug(TAG, "recycleImageView bitmapSize 1 = " + bitmapSize + ", bitmap = " + b);
                        b.recycle();
                    }
                }
            }

            rootView.destroyDrawingCache();
        }
    }

    /**
     * Null and non-image leaves answer false; an ImageView answers through isRecycledImage.
     */
    public static boolean hasRecycledImage(View rootView) {
        if (rootView == null)
            return false;

        if (rootView instanceof ViewGroup) {// 如果是布局控件
            ViewGroup viewGroup = (ViewGroup) rootView;
            int childNum = viewGroup.getChildCount();
            for (int i = 0; i < childNum; i++) {
                View childView = viewGroup.getChildAt(i);
                if (childView != null) {
                    return hasRecycledImage(childView);
                }
            }
        } else {
            if (rootView instanceof ImageView) { // 如果是图片
                return isRecycledImage((ImageView) rootView);
            }
        }

        return false;
    }

    /**
     * Only a BitmapDrawable is inspected; true means the view still holds a recycled bitmap.
     */
    private static boolean isRecycledImage(ImageView rootView) {
        if (rootView != null && rootView.getDrawable() != null && rootView.getDrawable() instanceof BitmapDrawable) {
            Bitmap b = ((BitmapDrawable) rootView.getDrawable()).getBitmap();
            if (b != null && b.isRecycled()) {
                return true;
            }

        }

        return false;
    }

    /**
     * Draws the source onto a same-size RGB_565 copy, dropping alpha so transparent areas come out
     * black, then encodes it as JPEG at quality 100 and returns the bytes; the copy is always
     * recycled.
     */
    public static byte[] compressToJpeg(Bitmap originalBitmap, boolean recycleSource) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int w = originalBitmap.getWidth(), h = originalBitmap.getHeight();

        Bitmap rgbBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas cv = new Canvas(rgbBitmap);
        cv.drawBitmap(originalBitmap, new Rect(0, 0, w, h), new Rect(0, 0, w, h), null);
        // The source is recycled only after it has been drawn onto the copy.
        if (recycleSource)
            originalBitmap.recycle();
        rgbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        rgbBitmap.recycle();

        byte[] array = baos.toByteArray();

        try {
            baos.close();
        } catch (Exception e) {
        }
        return array;
    }

    protected static final String TAG = "ImageWorker";

    /**
     * Codes handed to CacheTask, each choosing one hook; MESSAGE_CLOSE is private, so only
     * trimCache sends it.
     */
    public final static int MESSAGE_CLEAR = 0;

    public final static int MESSAGE_INIT_DISK_CACHE = 1;

    public final static int MESSAGE_FLUSH = 2;

    private final static int MESSAGE_CLOSE = 3;
    /**
     * Bundle keys shared by FileLoadTask's success message and CallbackHandler.
     */
    private static final String IMG_GET_TAG_SUCCESS = "IMG_GET_TAG_SUCCESS";
    private static final String IMG_GET_TAG_URL = "IMG_GET_TAG_URL";
    private static final String IMG_GET_TAG_LOCAL_FILE = "IMG_GET_TAG_LOCAL_FILE";

    /**
     * For what 1, unpacks the flag, url and file and passes them to postCallback, which posts once
     * more before the callback runs; other what values are ignored.
     */
    private static class CallbackHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    FileLoadCallback callback = (FileLoadCallback) msg.obj;
                    Bundle data = msg.getData();
                    if (data != null) {
                        postCallback(callback, data.getBoolean(IMG_GET_TAG_SUCCESS), data.getString(IMG_GET_TAG_URL), (File) data.getSerializable(IMG_GET_TAG_LOCAL_FILE));
                    }
                }
                break;
            }
        }
    }

}
