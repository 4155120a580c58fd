/*
 * Narrows every chained call of Glide's RequestBuilder to GlideRequestBuilder, so a chain such as
 * load(url).centerCrop().placeholder(id) keeps the subtype with no cast at the call site. Each
 * override calls the same method on super and casts the result, and copy and clone both reach
 * super.clone(). Builders come from two package-private constructors. One takes a Glide instance
 * and a request manager. The other derives a builder from an existing one with a new transcode
 * class, and asFile uses it to make download-only File requests.
 */
package cn.solrinix.zhiyue;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Request builder whose chained calls return this type instead of the base builder type.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * getDownloadOnlyRequest stays protected, matching asFile.
     */
    @Override
    protected RequestBuilder<File> getDownloadOnlyRequest() {
        // Glide's downloadOnly methods build their request from this, so download requests also
        // come out as GlideRequestBuilder.
        return asFile();
    }

    /**
     * Routes to copy(), which ends in super.clone().
     */
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return copy();
    }

    /**
     * These constructors are package-private, so only code in cn.solrinix.zhiyue, such as
     * GlideRequestManager.ofType, creates builders directly.
     */
    GlideRequestBuilder(
            Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        // Takes its settings from other but produces resources of transcodeClass; asFile uses this
        // to turn a builder of any type into a File builder.
        super(transcodeClass, other);
    }

    GlideRequestBuilder(
            Glide glide,
            RequestManager requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) {
        // GlideRequestManager.ofType calls this with its glide, itself and its context.
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Builds a File-typed builder from this one and then applies DOWNLOAD_ONLY_OPTIONS to it; the
     * result is a new instance, not this one.
     */
    protected GlideRequestBuilder<File> asFile() {
        // In Glide, DOWNLOAD_ONLY_OPTIONS caches the source data on disk, uses low priority and
        // skips the memory cache.
        return new GlideRequestBuilder<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Each wrapper overrides the base method of the same name and calls it on super. The cast is
     * checked only against GlideRequestBuilder, not TranscodeType; if super returns another class,
     * it throws ClassCastException here.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Glide rejects values outside 0 to 1 with IllegalArgumentException; 0.5 against a 400x300
        // target decodes at 200x150.
        return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        // With true, a load whose result is not already cached fails instead of fetching from the
        // model's source.
        return (GlideRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> error(int resId) {
        return (GlideRequestBuilder<TranscodeType>) super.error(resId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(int resId) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(resId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        // These pixel sizes are used in place of the target's measured size.
        return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> signature(Key signature) {
        // The key becomes part of the cache key, so a new key misses results cached under the old
        // one.
        return (GlideRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> set(
            Option<Y> option, Y value) {
        // A later set with the same option replaces the earlier value.
        return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> format(DecodeFormat format) {
        // This is a preference: RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, so a
        // 100x100 bitmap takes 20,000 bytes instead of 40,000.
        return (GlideRequestBuilder<TranscodeType>) super.format(format);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> fitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> centerInside() {
        return (GlideRequestBuilder<TranscodeType>) super.centerInside();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> transform(
            Transformation<Bitmap>... transformations) {
        // The transformations are applied in the given order as one combined transformation.
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformations);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        // Unlike centerCrop, the optional form lets a resource type with no bitmap transformation
        // load unchanged instead of failing.
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> addListener(
            RequestListener<TranscodeType> listener) {
        // addListener appends to the listeners already set, while listener below discards them and
        // keeps only the one given.
        return (GlideRequestBuilder<TranscodeType>) super.addListener(listener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> listener(
            RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Object model) {
        // Each load sets the model the request fetches, and a later load replaces the earlier
        // model.
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String string) {
        return (GlideRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.load(uri);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    /**
     * copy and clone both end in super.clone.
     */
    public GlideRequestBuilder<TranscodeType> copy() {
        // The cast holds because the clone keeps this object's runtime class.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }
}
