/*
 * Base class for native express ads: it stores the three listeners, and every other method is a
 * no-op, returns null, or returns -1 for subclasses to override. The listener fields are volatile,
 * so a listener set on one thread is seen by a callback running on another. clearParent helps
 * detach an ad view from a layout it already sits in.
 */
package com.wellatro.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class YDNativeExpressAdImpl implements YDNativeExpressAd {
    /**
     * Stays null until setListener is called, so callers of getListener must allow for null.
     */
    protected volatile NativeExpressAdListener nativeExpressAdListener;
    protected volatile VideoListener videoListener;

    /**
     * adDownload listener
     */
    protected volatile DownloadListener downloadListener;

    @Override
    public void render() {

    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public void bindDislike(Context context) {

    }

    @Override
    public void enableDislike(boolean enable) {

    }

    @Override
    public void setListener(NativeExpressAdListener expressAdListener) {
        this.nativeExpressAdListener = expressAdListener;
    }

    @Override
    public void setVideoListener(VideoListener expressVideoAdListener) {
        this.videoListener = expressVideoAdListener;
    }

    public VideoListener getVideoListener() {
        return videoListener;
    }

    @Override
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public NativeExpressAdListener getListener() {
        return nativeExpressAdListener;
    }

    public DownloadListener getDownloadListener() {
        return downloadListener;
    }

    @Override
    public int getAdShowType() {
        // -1 is the default for both type getters when a subclass does not override them.
        return -1;
    }

    @Override
    public int getAdActionType() {
        return -1;
    }

    protected String getTag() {
        return "YDNEAdImpl";
    }

    @Override
    public void setSdkTypeList(String sdkTypeList) {

    }

    /**
     * Clears the view's parent when that parent is a FrameLayout, LinearLayout or RelativeLayout.
     * removeAllViews also drops any sibling views in that parent, not just this one. Any other
     * parent type is left as it is, and the view keeps that parent.
     */
    protected void clearParent(View expressView) {
        // A null view or a view with no parent has nothing to detach, so the method returns here.
        if (expressView == null || expressView.getParent() == null) {
            return;
        }
        if (expressView.getParent() instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) expressView.getParent();
            frameLayout.removeAllViews();
        } else if (expressView.getParent() instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) expressView.getParent();
            linearLayout.removeAllViews();
        } else if (expressView.getParent() instanceof RelativeLayout) {
            RelativeLayout relativeLayout = (RelativeLayout) expressView.getParent();
            relativeLayout.removeAllViews();
        }
    }

    @Override
    public void destroy() {

    }
}
