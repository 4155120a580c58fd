/*
 * Lists ShowCase shop entries as selectable rows that show a title and an address, with the
 * checked flag choosing the selection icon. Each row's selection area gets a
 * ShowCaseItemClickListener built with this adapter and the row position. setData and clearData
 * change the shared list in place and redraw, and each redraw first releases all Jzvd video
 * players.
 */
package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ShowCase;

import java.util.List;

public class ShopAdapter extends BaseAdapter {
    private Context context;
    OnShopItemClickListener itemClickListener;
    /**
     * This is the constructor's list itself, not a copy, so setData and clearData mutate it for
     * the caller as well.
     */
    List<ShowCase> data;

    public interface OnShopItemClickListener{
        void onItemClick(View view,int position,String caseId);

    }

    public ShopAdapter(Context context, List<ShowCase> data){
        this.context = context;
        this.data = data;
    }

    public void setItemClickListener(OnShopItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return null != data ? data.size() :0;
    }

    @Override
    public Object getItem(int position) {
        return null != data ? data.get(position) :null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call, so a title or address left unset because it is empty
        // shows the layout's default text.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_layout,null);
        TextView textTitle = (TextView) view.findViewById(R.id.text_shop_title);
        TextView textAddress = (TextView) view.findViewById(R.id.text_shop_address);

        ImageView imgSelectStatus = (ImageView) view.findViewById(R.id.img_select_status);
        RelativeLayout relaSelect = (RelativeLayout) view.findViewById(R.id.rela_select);

        if (null != data && null != data.get(position) && null != data.get(position).getTitle() && !TextUtils.isEmpty(data.get(position).getTitle())){
            textTitle.setText(data.get(position).getTitle());
        }

        if (null != data && null != data.get(position) && null != data.get(position).getAddress() && !TextUtils.isEmpty(data.get(position).getAddress())){
            textAddress.setText(data.get(position).getAddress());
        }

        // Checked items get the selected icon and all others the unselected one, so the indicator
        // follows the current flag on each redraw.
        if (data.get(position).isChecked()){
            imgSelectStatus.setBackgroundResource(R.drawable.icon_selected);
        }else {
            imgSelectStatus.setBackgroundResource(R.drawable.icon_unselected);
        }
        relaSelect.setOnClickListener(new ShowCaseItemClickListener(this ,position));
        return view;
    }

    public void setData(List<ShowCase> list){
        // A null list keeps the current rows, while an empty list clears them.
        if (null != list){
            data.clear();
            data.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    public void clearData(){
        data.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Releases every Jzvd player before the rows are rebuilt.
        Jzvd.releaseAllVideos();
        super.notifyDataSetChanged();
    }
}
