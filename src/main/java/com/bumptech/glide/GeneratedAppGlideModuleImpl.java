/*
 * Forwards all three configuration hooks to a single GlideModelConfig made in the constructor, so
 * options, registered components and the manifest setting all come from that one object, while the
 * excluded set and request manager factory are fixed here.
 */
package com.bumptech.glide;

import android.content.Context;

import cn.solrinix.zhiyue.GlideModelConfig;
import cn.solrinix.zhiyue.GlideRequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor writes for an AppGlideModule: Glide looks this class up by name,
 * runs the app's GlideModelConfig through it and builds GlideRequestManager instances.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideModelConfig appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new GlideModelConfig();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Glide reads this flag to decide whether modules declared in the manifest are loaded as
        // well.
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means Glide excludes none of its other discovered modules.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Each call makes a new factory, and each build hands back a new GlideRequestManager for
        // the given lifecycle and tree node.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @Override
            public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
                return new GlideRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
