/*
 * Shows a list of ShowCase service entries as selectable rows, each with a title, an image and
 * optional current and original prices. getView builds each row from the shared list and attaches
 * a ServiceItemClickListener that carries the row position. That listener reports taps on the
 * selection area to the listener set through setItemClickListener. setData and clearData change
 * the list in place and redraw, and each redraw first releases all Jzvd video players.
 */
package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ShowCase;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

import java.util.List;

public class ServiceAdapter extends BaseAdapter {
    private Context context;
    /**
     * Package-visible so ServiceItemClickListener can call it. It must be set before any row's
     * selection area is tapped.
     */
    OnServiceItemClickListener itemClickListener;
    /**
     * This is the very list passed to the constructor. setData and clearData mutate it in place,
     * so the caller's list changes too.
     */
    List<ShowCase> data;

    public interface OnServiceItemClickListener{
        void onItemClick(View view,int position,String caseId);

    }

    public ServiceAdapter(Context context, List<ShowCase> data){
        this.context = context;
        this.data = data;
    }

    public void setItemClickListener(OnServiceItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows instead of failing.
        return null != data ? data.size() :0;
    }

    @Override
    public Object getItem(int position) {
        return null != data ? data.get(position) :null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so each widget starts from the layout's defaults,
        // and the steps below set its state from the item.
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_layout,null);
        RoundImageView imgService = (RoundImageView) view.findViewById(R.id.img_service);
        TextView textTitle = (TextView) view.findViewById(R.id.text_service_title);
        ImageView imgSelectStatus = (ImageView) view.findViewById(R.id.img_select_status);
        RelativeLayout relaSelect = (RelativeLayout) view.findViewById(R.id.rela_select);

        LinearLayout linPrice = view.findViewById(R.id.lin_service_price);
        TextView text3 = view.findViewById(R.id.text_3);
        TextView text4 = view.findViewById(R.id.text_4);
        TextView tPrice = view.findViewById(R.id.text_service_price);
        TextView tOrPrice = view.findViewById(R.id.text_service_original_price);
        // All price views start hidden and appear only when the item has a non-empty value. For
        // example, an item with a price but no original price shows linPrice, text3 and the price,
        // while text4 and the original price stay hidden.
        linPrice.setVisibility(View.GONE);
        text3.setVisibility(View.GONE);
        text4.setVisibility(View.GONE);
        tPrice.setVisibility(View.GONE);
        tOrPrice.setVisibility(View.GONE);

        if (null != data && null != data.get(position) && null != data.get(position).getTitle() && !TextUtils.isEmpty(data.get(position).getTitle())){
            textTitle.setText(data.get(position).getTitle());
        }

        if (null != data && null != data.get(position) && null != data.get(position).getImage() && !TextUtils.isEmpty(data.get(position).getImage())){
            ImageLoader.getInstance().displayImageUrlAvatarMedium(data.get(position).getImage(),imgService);
        }
        if (null != data && null != data.get(position) && null != data.get(position).getPrice() && !TextUtils.isEmpty(data.get(position).getPrice())){
            linPrice.setVisibility(View.VISIBLE);
            text3.setVisibility(View.VISIBLE);
            tPrice.setVisibility(View.VISIBLE);
            tPrice.setText(data.get(position).getPrice());
        }

        if (null != data && null != data.get(position) && null != data.get(position).getRawPrice() && !TextUtils.isEmpty(data.get(position).getRawPrice())){
            text4.setVisibility(View.VISIBLE);
            tOrPrice.setVisibility(View.VISIBLE);
            tOrPrice.setText(data.get(position).getRawPrice());
        }

        if (data.get(position).isChecked()){
            imgSelectStatus.setBackgroundResource(R.drawable.icon_selected);
        }else {
            imgSelectStatus.setBackgroundResource(R.drawable.icon_unselected);
        }
        // The listener captures this position. Rows are rebuilt after each notifyDataSetChanged,
        // so the captured position matches the list as shown.
        relaSelect.setOnClickListener(new ServiceItemClickListener(this ,position));
        return view;
    }

    public void setData(List<ShowCase> list){
        // A null list is ignored and keeps the current rows, while an empty list clears them.
        if (null != list){
            data.clear();
            data.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    public void clearData(){
        // Expects the constructor's list to be non-null.
        data.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Releasing players before the base notification stops any Jzvd video that is still
        // playing when the rows are redrawn.
        Jzvd.releaseAllVideos();
        super.notifyDataSetChanged();
    }
}
