package com.dormevio.zhiyue.android.view.commen;

import android.view.View;

/**
 * ItemBinder for rows that need only the item: subclasses override bindView(View, T).
 */
public abstract class BaseFeedItemHolder<T> implements ListItemSupport.ItemBinder<T> {

    @Override
    public void bindView(View view, T item, ListItemSupport.ItemPosition position) {
        bindView(view, item);
    }

    public void bindView(View view, T item) {
    }
}
