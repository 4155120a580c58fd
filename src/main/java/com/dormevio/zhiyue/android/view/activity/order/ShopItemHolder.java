/*
 * Binds a shop entry from a mixed feed item into a row view. The constructor finds the image,
 * title and address views once. onFeedItemAction fills those views and sets a click handler that
 * reports the shop to whatever listener is set when the tap happens. User actions are ignored.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.article.ItemHolder;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.model.meta.user.User;

/**
 * A "shop" (商品) row of a profile feed: the shop's picture, title and address; a tap goes to
 * the listener.
 */
public class ShopItemHolder implements ItemHolder {

    /**
     * Receives the shop that was bound to the row and the view that was tapped.
     */
    public interface OrderItemClickListener {
        void onOrderItemClick(OrderItemMeta item, View view);
    }

    final View itemView;
    final ImageView imageView;
    final TextView titleView;
    final TextView addressView;
    /**
     * Read at tap time, so it can be set before or after the row is bound.
     */
    OrderItemClickListener listener;
    String userId;

    public ShopItemHolder(View itemView) {
        this.itemView = itemView;
        this.imageView = (ImageView) itemView.findViewById(R.id.sli_iv_image);
        this.titleView = (TextView) itemView.findViewById(R.id.sli_tv_title);
        this.addressView = (TextView) itemView.findViewById(R.id.sli_tv_address);
    }

    public void setListener(OrderItemClickListener listener) {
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
        // A null item, or an item without shop data, returns early. The row then keeps its earlier
        // text, image and click handler.
        final OrderItemMeta shop = item == null ? null : item.getOrderItemMeta();
        if (shop == null) {
            return;
        }
        titleView.setText(shop.getTitle());
        addressView.setText(shop.getOwnerAddress());
        ImageLoader.getInstance().displayImageUrl(shop.getImageId(), imageView);
        // shop is captured here, so a tap reports the shop from this bind even if the row is bound
        // again later.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOrderItemClick(shop, v);
                }
            }
        });
    }
}
