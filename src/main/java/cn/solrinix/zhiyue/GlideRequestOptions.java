/*
 * Narrows Glide's RequestOptions so that chained calls return GlideRequestOptions, which lets
 * GlideRequestManager keep its stored default options of this type. Every override calls the same
 * method on super and casts the result, and copy and clone both reach super.clone(). Option calls
 * change this object in place and return it. After autoClone they work on a copy instead.
 */
package cn.solrinix.zhiyue;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained calls return this type instead of the base options type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Routes to copy(), which ends in super.clone().
     */
    @Override
    public GlideRequestOptions clone() {
        return copy();
    }

    /**
     * Each wrapper overrides the base method of the same name and calls it on super. Each cast
     * assumes the base call returns this class; otherwise it throws ClassCastException.
     */
    @Override
    public GlideRequestOptions sizeMultiplier(float multiplier) {
        // Glide rejects values outside 0 to 1 with IllegalArgumentException.
        return (GlideRequestOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    public GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        // Chooses whether source data, decoded resources, both or neither go to the disk cache.
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public GlideRequestOptions error(int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    @Override
    public GlideRequestOptions placeholder(int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public GlideRequestOptions signature(Key key) {
        // The key joins the cache key, so a new key misses results cached under the old one.
        return (GlideRequestOptions) super.signature(key);
    }

    public GlideRequestOptions copy() {
        // The cast holds because the clone keeps this object's runtime class; the copy is unlocked
        // even when this one is locked.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public <Y> GlideRequestOptions set(Option<Y> option, Y value) {
        // Setting the same option again replaces the earlier value.
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public GlideRequestOptions decode(Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public GlideRequestOptions format(DecodeFormat format) {
        // This is a decode preference: with RGB_565 a 100x100 bitmap needs 100 * 100 * 2 = 20,000
        // bytes instead of 40,000 for ARGB_8888.
        return (GlideRequestOptions) super.format(format);
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    @SafeVarargs
    public final GlideRequestOptions transform(Transformation<Bitmap>... transformations) {
        // The transformations run in the given order as one combined transformation.
        return (GlideRequestOptions) super.transform(transformations);
    }

    @Override
    public GlideRequestOptions optionalCenterCrop() {
        // If the resource type has no bitmap transformation, the load goes on untransformed
        // instead of failing.
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    /**
     * Options of any BaseRequestOptions subclass are accepted.
     */
    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> options) {
        // Only the settings marked as set in options are copied over, and each replaces the
        // matching value here.
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public GlideRequestOptions autoClone() {
        // After this, each chained call returns a changed copy and leaves this object as it was.
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public GlideRequestOptions lock() {
        // Once locked, a further change throws IllegalStateException unless autoClone is on; call
        // copy to get an instance that can be changed.
        return (GlideRequestOptions) super.lock();
    }
}
