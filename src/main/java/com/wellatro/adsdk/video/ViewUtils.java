/*
 * Null-tolerant helpers that change a view's visibility only when it differs from the target
 * state, plus a check of whether a view is actually on screen.
 */
package com.wellatro.adsdk.video;

import android.graphics.Rect;
import android.view.View;

public class ViewUtils {

    public static void doGoneView(View v) {
        if (v == null || v.getVisibility() == View.GONE) {
            return;
        }
        v.setVisibility(View.GONE);
    }

    public static void doInvisibleView(View v) {
        if (v == null || v.getVisibility() == View.INVISIBLE) {
            return;
        }
        v.setVisibility(View.INVISIBLE);
    }

    public static void doShowView(View v) {
        if (v == null || v.getVisibility() == View.VISIBLE) {
            return;
        }
        v.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true only if some part of the view is visible in its local rect and, when its parent
     * is a View, that parent and its ancestors are shown. With a non-View parent, the rect result
     * alone decides.
     */
    public static boolean isViewShown(View view) {
        if (view == null) {
            return false;
        }

        boolean topRect = view.getLocalVisibleRect(new Rect());
        if (view.getParent() instanceof View) {
            View listItemView = (View) view.getParent();
            if (topRect && listItemView.isShown()) {
                return true;
            }
            return false;
        }
        return topRect;
    }
}
