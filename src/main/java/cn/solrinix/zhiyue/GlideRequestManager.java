package cn.solrinix.zhiyue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.e.h;
import com.bumptech.glide.k;
import com.bumptech.glide.m;
import com.bumptech.glide.manager.i;
import com.bumptech.glide.manager.n;

/**
 * Request manager that hands out {@link GlideRequestBuilder} instances.
 */
public class GlideRequestManager extends m {
    /**
     * These overrides route base calls to the typed methods below, so callers holding an m still
     * get the typed versions.
     */
    @Override
    public k E(Class resourceClass) {
        return ofType(resourceClass);
    }

    @Override
    public k az(String string) {
        return load(string);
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
    public k tn() {
        return asDrawable();
    }

    @Override
    public k to() {
        return asGif();
    }

    @Override
    public k tp() {
        return asBitmap();
    }

    public GlideRequestManager(
            com.bumptech.glide.c_2 glide, i lifecycle, n treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }


    /**
     * Uses the package-private constructor with azV and this manager.
     */
    public <ResourceType> GlideRequestBuilder<ResourceType> ofType(
            Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(azV, this, resourceClass, context);
    }

    /**
     * The cast holds only if super.tp() yields a GlideRequestBuilder; otherwise it throws
     * ClassCastException here.
     */
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.tp();
    }

    public GlideRequestBuilder<com.bumptech.glide.load.d.e.c_2> asGif() {
        return (GlideRequestBuilder<com.bumptech.glide.load.d.e.c_2>) super.to();
    }


    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.tn();
    }

    public GlideRequestBuilder<Drawable> load(String string) {
        return (GlideRequestBuilder<Drawable>) super.az(string);
    }

    public GlideRequestBuilder<Drawable> load(Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.i(uri);
    }


    public GlideRequestBuilder<Drawable> load(Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.h(resourceId);
    }

    /**
     * Keeps the stored options a GlideRequestOptions. Any other h is applied onto a fresh
     * GlideRequestOptions, and only that fresh instance is passed to super.
     */
    @Override
    protected void a(h toAdd) {
        if (toAdd instanceof GlideRequestOptions) {
            super.a(toAdd);
        } else {
            super.a(new GlideRequestOptions().apply(toAdd));
        }
    }

}
