package com.dormevio.zhiyue.android.view;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.utils.ActivityUtils;

/**
 * The screen a view is shown on.
 */
public class ViewContexts {

    /** The Activity of the view's context, or null for no view or a context outside an Activity. */
    public static Activity findActivity(View view) {
        return view == null ? null : ActivityUtils.scanForActivity(view.getContext());
    }
}
