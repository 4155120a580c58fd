package com.dormevio.zhiyue.android.utils;

import android.view.ViewGroup;

/**
 * Layout parameters for a content view that fills its container (the main list, card and grid views).
 */
public class LayoutParamsHelper {
    public static final ViewGroup.LayoutParams DEFAULT_PARAMS = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    public static final ViewGroup.LayoutParams CONTAINER_PARAMS = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
}
