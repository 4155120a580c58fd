/*
 * Shared base that gives a helper its host Activity and an optional root view, so helper code can
 * look up views, resources and strings, or show toasts, as the activity would. When view is null,
 * lookups fall back to the whole activity and the visibility flag stays true. The activity is also
 * kept as a FragmentActivity when it is one; otherwise that field is null.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.ToastUtils;

public class BaseActivityHelper {

    public final Activity activity;
    /**
     * Tracks the root view's visibility only while a view exists.
     */
    protected boolean visible = true;
    public View view;
    public ZhiyueApplication zhiyueApp = ZhiyueApplication.getInstance();
    /**
     * Null whenever the host is a plain Activity, so subclasses must check it before using
     * fragment APIs.
     */
    protected final FragmentActivity fragmentActivity;

    public BaseActivityHelper(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
        if (activity instanceof FragmentActivity) {
            this.fragmentActivity = (FragmentActivity) activity;
        } else {
            this.fragmentActivity = null;
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        if (view != null) {
            this.visible = visible;
            // GONE rather than INVISIBLE, so a hidden root takes no layout space.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            this.visible = true; // visible defaults to true.
        }
    }

    public View findViewById(int id) {
        if (view != null) {
            return view.findViewById(id);
        } else {
            // Without a root view, the search covers the activity's whole content hierarchy.
            return activity.findViewById(id);
        }
    }

    public Application getApplication() {
        return getActivity().getApplication();
    }

    protected Context getApplicationContext() {
        return getActivity().getApplicationContext();
    }

    public void showToast(String text) {
        ToastUtils.showToast(getActivity(), text);
    }

    public void showToastRes(int resId) {
        ToastUtils.showToast(getActivity(), resId);
    }

    public Resources getResources() {
        return getActivity().getResources();
    }

    public String getString(int resId) {
        return getActivity().getString(resId);
    }
}
