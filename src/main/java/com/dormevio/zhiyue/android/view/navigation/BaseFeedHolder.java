package com.dormevio.zhiyue.android.view.navigation;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The holder of a feed row: the row's root view and the screen's context, for the subclasses that
 * bind the row.
 */
public class BaseFeedHolder {

    protected final ViewGroup root;
    protected final Context context;

    public BaseFeedHolder(ViewGroup root, Context context) {
        this.root = root;
        this.context = context;
    }
}
