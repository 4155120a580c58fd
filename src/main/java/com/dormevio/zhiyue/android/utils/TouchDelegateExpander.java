/*
 * Enlarges a view's touch area by the given margins and installs a TouchDelegate for it on the
 * parent. It is meant to be posted, so the hit rect reflects the view's laid-out bounds. Any
 * exception is logged and dropped.
 */
package com.dormevio.zhiyue.android.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

final class TouchDelegateExpander implements Runnable{
    final View view;
    final int top, bottom, left, right;

    TouchDelegateExpander(View view, int top, int bottom, int left, int right) {
        this.view = view;
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    @Override
    public void run() {
        try {
            Rect bounds = new Rect();
            view.setEnabled(true);
            view.getHitRect(bounds);

            // Top and left are subtracted while bottom and right are added, so positive values
            // grow every side. For example, a hit rect of (10,10,50,50) with all margins 8 becomes
            // (2,2,58,58).
            bounds.top -= top;
            bounds.bottom += bottom;
            bounds.left -= left;
            bounds.right += right;

            TouchDelegate touchDelegate = new TouchDelegate(bounds, view);

            // A parent that is not a View gets no delegate. A View holds one delegate, so this
            // replaces any earlier one on the same parent.
            if (View.class.isInstance(view.getParent())) {
                ((View) view.getParent()).setTouchDelegate(touchDelegate);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ViewTouchUtils", "expandViewTouchDelegate error ", e);
        }
    }
}
