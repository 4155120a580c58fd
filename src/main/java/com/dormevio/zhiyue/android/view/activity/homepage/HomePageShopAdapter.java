/*
 * Turns a list of order items into shop rows for a list view. Each row shows an optional image, a
 * title and the owner's address, and a tap opens that item's order preview through
 * ShopItemClickListener. setData and clearData change the constructor's list in place. Every
 * refresh goes through the overridden notifyDataSetChanged, which releases player videos before
 * the rows redraw.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.util.List;

public class HomePageShopAdapter extends BaseAdapter {

    
    private String TAG = "HomePageShopAdapter";

    Context context;

    /**
     * Held by reference from the constructor; setData and clearData call clear() on it, so it must
     * be non-null before either is used.
     */
    private List<OrderItemMeta> data;

    private boolean manageMode;

    public HomePageShopAdapter(Context context,
                               List<OrderItemMeta> data, boolean manageMode) {
        this.context = context;
        this.manageMode = manageMode;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data != null ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemLayout = LayoutInflater.from(context).inflate(R.layout.layout_multi_sell_list_item, null);
        ImageView ivImg = itemLayout.findViewById(R.id.msli_iv_sell_img);
        TextView tvName = itemLayout.findViewById(R.id.msli_tv_sell_name);
        TextView tvAddress = itemLayout.findViewById(R.id.msli_tv_sell_address);
        if(data != null && data.size() > 0){
            final OrderItemMeta meta = data.get(position);
            // A row without an image id hides the image view (GONE), so the image takes no space
            // in that row.
            if(StringUtils.hasContent(meta.getImageId())){
                ivImg.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImageUrlXLarge(meta.getImageId(), ivImg , ImageLoader.getAvatarOptions());
            }else{
                ivImg.setVisibility(View.GONE);
            }
            tvName.setText(meta.getTitle());
            tvAddress.setText(meta.getOwner().getAddress());
            // Each row gets its own listener, which holds this adapter for its context and the
            // item for that row.
            itemLayout.setOnClickListener(new ShopItemClickListener(this, meta));
        }
        return itemLayout;
    }

    public void setData(List<OrderItemMeta> newData) {
        // A null list is ignored and the current rows stay. Otherwise the contents are replaced,
        // not merged: 3 old items and 5 new leave 5.
        if (newData != null) {
            data.clear();
            data.addAll(newData);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Stops all videos held by the Jzvd player before the list view rebuilds its rows.
        Jzvd.releaseAllVideos();
        super.notifyDataSetChanged();
    }

}
