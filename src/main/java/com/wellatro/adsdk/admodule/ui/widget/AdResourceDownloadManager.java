/*
 * Starts file downloads for ad resources through a single shared instance and reports the result
 * to a listener supplied by the caller. Both public entry points reject a null or empty URL or
 * local directory. They then pass the same three arguments to one private method, which configures
 * the library DownloadManager and calls download on it. The file name comes from the URL, and the
 * path reported back is the directory with a trailing separator plus that name.
 */
package com.wellatro.adsdk.admodule.ui.widget;

import android.text.TextUtils;

import com.wellatro.adsdk.protocol.newdownload.DownloadManager;
import com.wellatro.adsdk.protocol.newdownload.core.RemoteFileUtil;
import com.wellatro.adsdk.protocol.newdownload.core.WrapperDownloadListener;
import com.wellatro.adsdk.utils.ContextUtil;

import java.io.File;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class AdResourceDownloadManager {


    private boolean isUnderWifi = true;
    private BlockingQueue<DownloadWorkInfo> downloadQueue = new LinkedBlockingQueue<>(1);
    private Queue<DownloadWorkInfo> waitingList = new LinkedList<>();
    private Queue<DownloadWorkInfo> wifiList = new LinkedList<>();


    private AdResourceDownloadManager(){
        // The constructor leaves isUnderWifi false, replacing the field initializer's true.
        isUnderWifi = false;
    }

    public static AdResourceDownloadManager getInstance(){
        return AdResourceDownloadManager.InstanceHolder.instance;
    }

    /**
     * A null or empty url or localPath returns without any listener callback, which also keeps
     * filePath from receiving null.
     */
    public synchronized void enqueueDownloadRequest(String url, String localPath, AdResourceDownloadListener listener){
        if(TextUtils.isEmpty(url) || TextUtils.isEmpty(localPath))
            return;
        downloadFileUnderWifi(url, localPath, listener);
    }

    public synchronized void enqueueWifiDownloadRequest(String url, String localPath, AdResourceDownloadListener listener){
        if(TextUtils.isEmpty(url) || TextUtils.isEmpty(localPath))
            return;
        downloadFileUnderWifi(url, localPath, listener);
    }

    private void downloadFileUnderWifi(final String url, final String localPath, final AdResourceDownloadListener listener){
        // The download itself gets localPath and the file name separately; this joined form is
        // only what the listener receives. Example: localPath "/data/ad" and a URL whose remote
        // name is "a.png" give "/data/ad/a.png".
        final String fullPath = filePath(localPath) + RemoteFileUtil.getRemoteFileName(url);
        DownloadManager manager = DownloadManager.with(ContextUtil.getApplicationContext())
                .withUrl(url)
                .allowBackgroundDownload(true)
                .threadCount(3)
                .filePath(localPath)
                .fileName(RemoteFileUtil.getRemoteFileName(url))
                .refreshTime(1000)
                .setDownloadListener(new WrapperDownloadListener() {

                    @Override
                    public void onSuccess(File file) {
                        super.onSuccess(file);
                        // The listener is optional; with null, the result is simply dropped.
                        if(listener != null)
                            listener.onDownloadFinished(url, fullPath);
                    }

                    @Override
                    public void onFail() {
                        super.onFail();
                        if(listener != null)
                            listener.onDownloadFailed(url);
                    }
                });
        manager.download();
    }

    /**
     * Appends File.separator only when the path lacks a trailing "/", so "/data/ad" and
     * "/data/ad/" both become "/data/ad/". A null path throws.
     */
    public String filePath(String path){
        if(!path.endsWith("/"))
            path = path + File.separator;
        return path;
    }

    public interface AdResourceDownloadListener{
        void onDownloadFinished(String url, String filePath);
        void onDownloadFailed(String url);
    }

    /**
     * Bundles one request's URL, local path and listener with an int type.
     */
    private static class DownloadWorkInfo{
        final String mUrl;
        final String mLocalPath;
        final AdResourceDownloadListener mListener;
        final int mType;
        DownloadWorkInfo(String url, String localPath, AdResourceDownloadListener listener, int type){
            mUrl = url;
            mLocalPath = localPath;
            mListener = listener;
            mType = type;
        }
    }


    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * makes that single creation thread-safe.
     */
    private static class InstanceHolder{
        public static AdResourceDownloadManager instance = new AdResourceDownloadManager();
    }
}
