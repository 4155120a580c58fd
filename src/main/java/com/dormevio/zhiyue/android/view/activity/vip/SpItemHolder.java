/*
 * Binds one profile-feed row in onFeedItemAction: the item's SpItem name goes into the name view,
 * and a click handler forwards that SpItem and the clicked view to the listener. The listener is
 * read when a click happens, so setListener may be called after binding. onUserAction does
 * nothing.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.article.ItemHolder;
import com.dormevio.zhiyue.android.model.meta.sp.SpItem;
import com.dormevio.zhiyue.android.model.meta.user.User;

/**
 * A "rim" (周边) row of a profile feed: the place's name; a tap goes to the listener.
 */
public class SpItemHolder implements ItemHolder {

    public interface SpItemClickListener {
        void onSpItemClick(SpItem item, View view);
    }

    final View itemView;
    final Context context;
    final TextView nameView;
    SpItemClickListener listener;
    String userId;

    public SpItemHolder(View itemView, Context context) {
        this.itemView = itemView;
        this.context = context;
        this.nameView = (TextView) itemView.findViewById(R.id.sp_tv_name);
    }

    public void setListener(SpItemClickListener listener) {
        this.listener = listener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void onUserAction(Context context, User user) {
    }

    @Override
    public void onFeedItemAction(Context context, MixFeedItemBvo item, User author) {
        // A null item, or an item without an SpItem, leaves the row's text and click handler as
        // they were.
        final SpItem spItem = item == null ? null : item.getSpItem();
        if (spItem == null) {
            return;
        }
        nameView.setText(spItem.getName());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that come before a listener is set are ignored.
                if (listener != null) {
                    listener.onSpItemClick(spItem, v);
                }
            }
        });
    }
}
