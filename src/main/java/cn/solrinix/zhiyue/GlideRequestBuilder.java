package cn.solrinix.zhiyue;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.e.g;
import com.bumptech.glide.i;
import com.bumptech.glide.k;
import com.bumptech.glide.load.b.n;
import com.bumptech.glide.load.d.a.m;
import com.bumptech.glide.load.l;
import com.bumptech.glide.load.t;

import java.io.File;

/**
 * Request builder whose chained calls return this type instead of the base builder type.
 */
public class GlideRequestBuilder<TranscodeType> extends k implements Cloneable {
    /**
     * Each override maps a base method onto the typed wrapper of the same meaning, so calls made
     * through k or a_2 still return this class.
     */
    @Override
    public com.bumptech.glide.e.a_2 B(Class resourceClass) {
        return decode(resourceClass);
    }

    @Override
    public k T(Object model) {
        return load(model);
    }

    @Override
    public com.bumptech.glide.e.a_2 ac(float multiplier) {
        return sizeMultiplier(multiplier);
    }

    @Override
    public k az(String string) {
        return load(string);
    }

    /**
     * b(options) and d(options) both go through apply, which calls super.d; the base b for options
     * is not reached from this class.
     */
    @Override
    public com.bumptech.glide.e.a_2 b(com.bumptech.glide.e.a_2 options) {
        return apply(options);
    }

    @Override
    public com.bumptech.glide.e.a_2 b(i priority) {
        return priority(priority);
    }

    @Override
    public com.bumptech.glide.e.a_2 b(n strategy) {
        return diskCacheStrategy(strategy);
    }

    @Override
    public com.bumptech.glide.e.a_2 b(com.bumptech.glide.load.b_2 format) {
        return format(format);
    }

    @Override
    public com.bumptech.glide.e.a_2 b(m strategy) {
        return downsample(strategy);
    }

    @Override
    public com.bumptech.glide.e.a_2 b(l key) {
        return signature(key);
    }

    @Override
    public com.bumptech.glide.e.a_2 b(com.bumptech.glide.load.n option, Object value) {
        return set(option, value);
    }

    @Override
    public com.bumptech.glide.e.a_2 b(t transformation) {
        return transform(transformation);
    }

    @Override
    public com.bumptech.glide.e.a_2 b(t[] transformations) {
        return transform(transformations);
    }

    @Override
    public com.bumptech.glide.e.a_2 bc(int width, int height) {
        return override(width, height);
    }

    @Override
    public com.bumptech.glide.e.a_2 bc(boolean skip) {
        return skipMemoryCache(skip);
    }

    @Override
    public com.bumptech.glide.e.a_2 bd(boolean flag) {
        return onlyRetrieveFromCache(flag);
    }

    /**
     * c maps to listener and d maps to addListener. The wrappers below call the same letters on
     * super, so swapping them would swap behaviour.
     */
    @Override
    public k c(g requestListener) {
        return listener(requestListener);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public k d(com.bumptech.glide.e.a_2 options) {
        return apply(options);
    }

    @Override
    public k d(g requestListener) {
        return addListener(requestListener);
    }

    @Override
    public com.bumptech.glide.e.a_2 eN(int resId) {
        return placeholder(resId);
    }

    @Override
    public com.bumptech.glide.e.a_2 eO(int resId) {
        return error(resId);
    }

    @Override
    public k h(Integer resourceId) {
        return load(resourceId);
    }

    @Override
    public k i(Uri uri) {
        return load(uri);
    }

    @Override
    public com.bumptech.glide.e.a_2 sX() {
        return optionalCenterCrop();
    }

    @Override
    public com.bumptech.glide.e.a_2 sY() {
        return centerInside();
    }

    @Override
    public com.bumptech.glide.e.a_2 sZ() {
        return fitCenter();
    }

    @Override
    public com.bumptech.glide.e.a_2 ta() {
        return centerCrop();
    }

    @Override
    public com.bumptech.glide.e.a_2 tb() {
        return copy();
    }

    /**
     * ti stays protected, matching asFile.
     */
    @Override
    protected k ti() {
        return asFile();
    }

    @Override
    public k tj() {
        return copy();
    }

    /**
     * These constructors are package-private, so only code in cn.solrinix.zhiyue, such as
     * GlideRequestManager.ofType, creates builders directly.
     */
    GlideRequestBuilder(
            Class<TranscodeType> transcodeClass, k other) {
        super(transcodeClass, other);
    }

    GlideRequestBuilder(
            com.bumptech.glide.c_2 glide,
            com.bumptech.glide.m requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Builds a File-typed builder from this one and then applies aAS to it; the result is a new
     * instance, not this one.
     */
    protected GlideRequestBuilder<File> asFile() {
        return new GlideRequestBuilder<>(File.class, this).apply(aAS);
    }

    /**
     * Wrappers must call super, because the bare base name would hit the override above and
     * recurse forever. The cast is checked only against GlideRequestBuilder, not TranscodeType; if
     * super returns another class, it throws ClassCastException here.
     */
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.ac(sizeMultiplier);
    }

    public GlideRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideRequestBuilder<TranscodeType>) super.bd(onlyRetrieveFromCache);
    }

    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(n diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.b(diskCacheStrategy);
    }

    public GlideRequestBuilder<TranscodeType> priority(i priority) {
        return (GlideRequestBuilder<TranscodeType>) super.b(priority);
    }

    public GlideRequestBuilder<TranscodeType> error(int resId) {
        return (GlideRequestBuilder<TranscodeType>) super.eO(resId);
    }

    public GlideRequestBuilder<TranscodeType> placeholder(int resId) {
        return (GlideRequestBuilder<TranscodeType>) super.eN(resId);
    }

    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        return (GlideRequestBuilder<TranscodeType>) super.bc(skip);
    }

    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.bc(width, height);
    }

    public GlideRequestBuilder<TranscodeType> signature(l signature) {
        return (GlideRequestBuilder<TranscodeType>) super.b(signature);
    }

    public <Y> GlideRequestBuilder<TranscodeType> set(
            com.bumptech.glide.load.n<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.b(option, value);
    }

    public GlideRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.B(resourceClass);
    }

    public GlideRequestBuilder<TranscodeType> format(com.bumptech.glide.load.b_2 format) {
        return (GlideRequestBuilder<TranscodeType>) super.b(format);
    }

    public GlideRequestBuilder<TranscodeType> downsample(m strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.b(strategy);
    }

    public GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.ta();
    }

    public GlideRequestBuilder<TranscodeType> fitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.sZ();
    }

    public GlideRequestBuilder<TranscodeType> centerInside() {
        return (GlideRequestBuilder<TranscodeType>) super.sY();
    }

    public GlideRequestBuilder<TranscodeType> transform(t<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.b(transformation);
    }

    /**
     * A single argument binds to the non-varargs overload above; two or more arguments land here.
     */
    public GlideRequestBuilder<TranscodeType> transform(
            t<Bitmap>... transformations) {
        return (GlideRequestBuilder<TranscodeType>) super.b(transformations);
    }

    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.sX();
    }

    public GlideRequestBuilder<TranscodeType> apply(com.bumptech.glide.e.a_2<?> requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.d(requestOptions);
    }

    public GlideRequestBuilder<TranscodeType> addListener(
            g<TranscodeType> listener) {
        return (GlideRequestBuilder<TranscodeType>) super.d(listener);
    }

    public GlideRequestBuilder<TranscodeType> listener(
            g<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.c(requestListener);
    }

    /**
     * Overloads resolve by static type. A String or Uri picks its own overload, and an int literal
     * picks load(Integer) over load(Object).
     */
    public GlideRequestBuilder<TranscodeType> load(Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.T(model);
    }

    public GlideRequestBuilder<TranscodeType> load(String string) {
        return (GlideRequestBuilder<TranscodeType>) super.az(string);
    }

    public GlideRequestBuilder<TranscodeType> load(Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.i(uri);
    }

    public GlideRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.h(resourceId);
    }

    /**
     * copy, clone, tb and tj all end in super.tj.
     */
    public GlideRequestBuilder<TranscodeType> copy() {
        return (GlideRequestBuilder<TranscodeType>) super.tj();
    }
}
