/*
 * Resolves resources by name and loads images into views. getId asks the app's resources for an
 * identifier of the given type within the app's own package. setImageResource uses that lookup for
 * local drawable names and hands URLs to Glide instead. dp2px converts density-independent pixels
 * using the application's display density.
 */
package com.wellatro.yac.ftvideoclip.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.widget.ImageView;

import kotlin.text.StringsKt;

import com.bumptech.glide.Glide;

public final class ResourceUtils {
    public static final ResourceUtils INSTANCE = new ResourceUtils();

    private ResourceUtils() {
    }

    /**
     * Returns 0 both when the name is not found and when the lookup throws, so callers cannot tell
     * the two cases apart.
     */
    private final int getId(Context context, String type, String name) {
        int identifier = 0;

        try {
            identifier = context.getResources().getIdentifier(name, type, context.getPackageName());
        } catch (Exception e) {
            Log.w("ResourceUtil", "getId error in ResourceUtil" + e.getMessage());
        }

        return identifier;
    }

    public final int getLayoutId( Context paramContext, String resource) {
        return getId(paramContext, "layout", resource);
    }

    public final int getDrawableId( Context paramContext, String resource) {
        return getId(paramContext, "drawable", resource);
    }

    /**
     * The URL test is case-sensitive and also matches names starting with https.
     */
    public final void setImageResource( Context context,String resource, ImageView view, Integer holdDrawable) {
        // Remote resources go through Glide, anything else is a local drawable name
        if (StringsKt.startsWith(resource, "http", false)) {
            // A non-null holdDrawable is shown both while the image loads and if the load fails.
            if (holdDrawable != null) {
                Glide.with(context).load(resource).placeholder(holdDrawable).error(holdDrawable).into(view);
            } else {
                Glide.with(context).load(resource).into(view);
            }
        } else {
            view.setImageResource(getDrawableId(context, resource));
        }

    }

    public final int dp2px( Context ctx, float dpValue) {
        Resources resources = ctx.getApplicationContext().getResources();
        float scale = resources.getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 90dp at
        // density 2.75 gives 247.5 + 0.5, truncated to 248.
        return (int)(dpValue * scale + 0.5F);
    }
}
