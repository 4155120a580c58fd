package cn.solrinix.zhiyue;

import android.graphics.Bitmap;

import com.bumptech.glide.e.h;
import com.bumptech.glide.i;
import com.bumptech.glide.load.b.n;
import com.bumptech.glide.load.d.a.m;
import com.bumptech.glide.load.l;
import com.bumptech.glide.load.t;

/**
 * Request options whose chained calls return this type instead of the base options type.
 */
public final class GlideRequestOptions extends h implements Cloneable {

    /**
     * Each override maps a base method to the typed method of the same meaning, so chained calls
     * made through the base type still land here.
     */
    @Override
    public com.bumptech.glide.e.a_2 B(Class resourceClass) {
        return decode(resourceClass);
    }

    @Override
    public com.bumptech.glide.e.a_2 ac(float multiplier) {
        return sizeMultiplier(multiplier);
    }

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

    /**
     * value is passed unchecked into the generic set, so its type is not checked against option
     * here.
     */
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
     * Routes to copy(), so despite the throws clause this never raises CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public com.bumptech.glide.e.a_2 eN(int resourceId) {
        return placeholder(resourceId);
    }

    @Override
    public com.bumptech.glide.e.a_2 eO(int resourceId) {
        return error(resourceId);
    }

    @Override
    public com.bumptech.glide.e.a_2 sV() {
        return lock();
    }

    @Override
    public com.bumptech.glide.e.a_2 sW() {
        return autoClone();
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

    /**
     * tb and clone both end in copy(); keep them in step.
     */
    @Override
    public com.bumptech.glide.e.a_2 tb() {
        return copy();
    }

    /**
     * Wrappers must call super, because calling the bare base name would re-enter the override
     * above and recurse until the stack overflows. Each cast assumes the base call returns this
     * class; otherwise it throws ClassCastException.
     */
    public GlideRequestOptions sizeMultiplier(float multiplier) {
        return (GlideRequestOptions) super.ac(multiplier);
    }

    public GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideRequestOptions) super.bd(flag);
    }

    public GlideRequestOptions diskCacheStrategy(n strategy) {
        return (GlideRequestOptions) super.b(strategy);
    }

    public GlideRequestOptions priority(i priority) {
        return (GlideRequestOptions) super.b(priority);
    }

    public GlideRequestOptions error(int resourceId) {
        return (GlideRequestOptions) super.eO(resourceId);
    }

    public GlideRequestOptions placeholder(int resourceId) {
        return (GlideRequestOptions) super.eN(resourceId);
    }

    public GlideRequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestOptions) super.bc(skip);
    }

    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.bc(width, height);
    }

    public GlideRequestOptions signature(l key) {
        return (GlideRequestOptions) super.b(key);
    }

    public GlideRequestOptions copy() {
        return (GlideRequestOptions) super.tb();
    }

    public <Y> GlideRequestOptions set(com.bumptech.glide.load.n<Y> option, Y value) {
        return (GlideRequestOptions) super.b(option, value);
    }

    public GlideRequestOptions decode(Class<?> resourceClass) {
        return (GlideRequestOptions) super.B(resourceClass);
    }

    public GlideRequestOptions format(com.bumptech.glide.load.b_2 format) {
        return (GlideRequestOptions) super.b(format);
    }

    public GlideRequestOptions downsample(m strategy) {
        return (GlideRequestOptions) super.b(strategy);
    }

    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.ta();
    }

    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.sZ();
    }

    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.sY();
    }

    /**
     * A single transformation binds here, since Java tries the non-varargs overloads first.
     */
    public GlideRequestOptions transform(t<Bitmap> transformation) {
        return (GlideRequestOptions) super.b(transformation);
    }

    @SafeVarargs
    public final GlideRequestOptions transform(t<Bitmap>... transformations) {
        return (GlideRequestOptions) super.b(transformations);
    }

    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.sX();
    }

    /**
     * Both b(options) and apply end here; options of any a_2 subclass are accepted.
     */
    public GlideRequestOptions apply(com.bumptech.glide.e.a_2<?> options) {
        return (GlideRequestOptions) super.b(options);
    }

    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.sW();
    }

    public GlideRequestOptions lock() {
        return (GlideRequestOptions) super.sV();
    }
}
