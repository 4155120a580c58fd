/*
 * Turns ticket records into list rows. Each row shows an image, a title, the current price, a
 * struck-through original price, a sold count, a row of tags and, in manage mode, a manage button.
 * A tap on the row goes to TicketItemClickListener and a tap on the manage button goes to
 * TicketManageClickListener; both hold this adapter for its context. setData and clearData change
 * the constructor's list in place, and each refresh releases player videos before the list view
 * redraws.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.util.List;

public class HomePageTicketAdapter extends BaseAdapter {

    String TAG = "HomePageTicketAdapter";

    Context context;

    /**
     * Held by reference from the constructor; setData and clearData clear it in place, so it must
     * be non-null when either runs.
     */
    private List<VoTicket> data;

    /**
     * Fixed at construction; when true, every filled row shows the manage button wired to its own
     * ticket.
     */
    private boolean manageMode;

    public HomePageTicketAdapter(Context context,
                                 List<VoTicket> data, boolean manageMode) {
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
        View itemLayout = LayoutInflater.from(context).inflate(R.layout.layout_multi_ticket_list_item, null);
        ImageView ivImg = itemLayout.findViewById(R.id.lmtli_iv_juan);
        TextView tvTitle = itemLayout.findViewById(R.id.lmtli_tv_juan_name);
        TextView tvPrice = itemLayout.findViewById(R.id.lmtli_tv_juan_price);
        TextView tvPriceOld = itemLayout.findViewById(R.id.lmtli_tv_juan_price_raw);
        TextView tvNum = itemLayout.findViewById(R.id.lmtli_tv_juan_buyNum);
        TextView tvManage = itemLayout.findViewById(R.id.lmtli_tv_juan_edit);

        LinearLayout tagsContainer = itemLayout.findViewById(R.id.ll_juan_tag_container);

        // A null entry at this position leaves the inflated row blank, with no listeners attached.
        if(data != null && data.size() > 0 && data.get(position) != null){
            final VoTicket ticket = data.get(position);
            if(StringUtils.hasContent(ticket.getImages())){
                // images holds comma-separated entries, and only the first is shown: "a,b"
                // displays "a". Empty or missing images fall back to the bundled ticket icon.
                String url = ticket.getImages().split(",")[0];
                ImageLoader.getInstance().displayImageUrlXLarge(url, ivImg , ImageLoader.getAvatarOptions());
            } else {
                ivImg.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_juan));
            }
            if(StringUtils.hasContent(ticket.getTitle())) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(ticket.getTitle());
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            // A price of zero or below shows a fixed label instead of a formatted amount.
            if(ticket.getPrice() > 0){
                tvPrice.setText(StringUtils.formatTicketPrice(ticket.getPrice()));
            }else{
                tvPrice.setText("\u514d\u8d39");
            }
            // The original price is shown only when positive; zero or below hides the view
            // entirely.
            if(ticket.getRawPrice() > 0){
                tvPriceOld.setText("\u00a5" + StringUtils.formatTicketPrice(ticket.getRawPrice()));
                //中划线
                tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPriceOld.setVisibility(View.VISIBLE);
            }else{
                tvPriceOld.setVisibility(View.GONE);
            }
            // The count is shown only when positive. The suffix depends on price: a count of 12 on
            // a paid ticket takes the first suffix, and on a ticket priced 0 the second.
            if(ticket.getSellOutCnt() > 0){
                if(ticket.getPrice() > 0) {
                    tvNum.setText(ticket.getSellOutCnt() + "\u4eba\u5df2\u4e70");
                } else {
                    tvNum.setText(ticket.getSellOutCnt() + "\u4eba\u5df2\u9886\u53d6");
                }
                tvNum.setVisibility(View.VISIBLE);
            }else{
                tvNum.setVisibility(View.GONE);
            }
            if(StringUtils.hasContent(ticket.getTags())){
                tagsContainer.setVisibility(View.VISIBLE);
                // Clears the container, then inflates one tag view for each comma-separated entry:
                // "x,y" yields two tags.
                tagsContainer.removeAllViews();
                String[] tags = ticket.getTags().split(",");
                for (String tag : tags) {
                    View tagItem =  LayoutInflater.from(context).inflate(R.layout.layout_ticket_common_juan_tag, null);
                    TextView tvJuanTag = (TextView) tagItem.findViewById(R.id.ch_tv_juan_tag);

                    tvJuanTag.setText(tag);
                    tagsContainer.addView(tagItem);
                }
            }else{
                tagsContainer.setVisibility(View.GONE);
            }
            // The row listener opens either a web page or the ticket details; see
            // TicketItemClickListener.
            itemLayout.setOnClickListener(new TicketItemClickListener(this, ticket));
            // Outside manage mode the button is hidden and gets no listener.
            if(manageMode) {
                tvManage.setVisibility(View.VISIBLE);
                tvManage.setOnClickListener(new TicketManageClickListener(this,ticket));
            }else{
                tvManage.setVisibility(View.GONE);
            }
        }
        return itemLayout;
    }

    /**
     * A null list is ignored. Otherwise the list is replaced: 20 old tickets and 7 new leave 7.
     */
    public void setData(List<VoTicket> newData) {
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
        // Stops all player videos before rows are rebuilt.
        Jzvd.releaseAllVideos();
        super.notifyDataSetChanged();
    }

}
