/*
 * Shows showcase tickets in a list. getView builds a new row for each position and hides all price
 * views first. It shows a price view only when its field is non-empty, adds tag labels until they
 * would overflow the width, and picks the selection icon from isChecked. Taps on the select area
 * go through TicketClickListener to selectListener with the position and caseId. setData and
 * clearData edit the list given to the constructor in place, and each refresh releases all Jzvd
 * videos first.
 */
package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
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
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

import java.util.List;

/**
 * 橱窗Adapter
 */

public class TicketAdapter extends BaseAdapter {
    /**
     * This is the caller's list reference, so setData and clearData change the caller's list as
     * well. TicketClickListener also reads it directly.
     */
    List<ShowCase> data;
    private Context mContext;
    private String TAG = "TicketAdapter";
    /**
     * Called on every tap of a row's select area, so it must be set before rows can be tapped.
     */
    OnTicketClickListener selectListener;
    public void setSelectListener(OnTicketClickListener selectListener){
        this.selectListener=selectListener;
    }
    public TicketAdapter(Context context, List<ShowCase> caseList) {
        this.mContext = context;
        data = caseList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return data != null ? data.size():0;
    }

    @Override
    public Object getItem(int i) {
        return data != null ? data.get(i):null;
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated each time, without a parent, and the passed convertView is
        // discarded.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ticket_layout,null);
        TextView text_ticket_title;
        TextView text_ticket_price;
        RoundImageView img_ticket;
        ImageView img_select_status;
        RelativeLayout rela_select;
        LinearLayout lin_ticket_price;
        TextView text_ticket_original_price;
        TextView text_a;
        LinearLayout labelList;//标签

        text_ticket_title = convertView.findViewById(R.id.text_ticket_title);
        text_ticket_price =  convertView.findViewById(R.id.text_ticket_price);
        img_ticket = convertView.findViewById(R.id.img_ticket);
        img_select_status = convertView.findViewById(R.id.img_select_status);
        rela_select = convertView.findViewById(R.id.rela_select);
        lin_ticket_price = convertView.findViewById(R.id.lin_ticket_price);
        text_ticket_original_price = convertView.findViewById(R.id.text_ticket_original_price);
        text_a = convertView.findViewById(R.id.text_a);
        labelList=convertView.findViewById(R.id.lin_label_container_ticke);
        // The price views start hidden, so a row with no price or raw price keeps them hidden.
        lin_ticket_price.setVisibility(View.GONE);
        text_ticket_price.setVisibility(View.GONE);
        text_ticket_original_price.setVisibility(View.GONE);
        text_a.setVisibility(View.GONE);

        // Tags are rendered before the null checks below.
        renderTags(data.get(position),labelList);
        if (data!=null&&data.get(position)!=null&&data.get(position).getTitle()!=null&&!TextUtils.isEmpty(data.get(position).getTitle())){
            text_ticket_title.setText(data.get(position).getTitle());
        }
        if (data!=null&&data.get(position)!=null&&data.get(position).getPrice()!=null&&!TextUtils.isEmpty(data.get(position).getPrice())){
            // The price container, the price text and text_a become visible together only when a
            // price exists.
            lin_ticket_price.setVisibility(View.VISIBLE);
            text_ticket_price.setVisibility(View.VISIBLE);
            text_a.setVisibility(View.VISIBLE);
            text_ticket_price.setText(data.get(position).getPrice());
        }
        if (data!=null&&data.get(position)!=null&&data.get(position).getRawPrice()!=null&&!TextUtils.isEmpty(data.get(position).getRawPrice())){
            text_ticket_original_price.setVisibility(View.VISIBLE);
            // The raw price gets a yuan sign prefix and a strike-through paint flag, for example
            // "￥99".
            text_ticket_original_price.setText("￥"+data.get(position).getRawPrice());
            text_ticket_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间的横线，删除线的实现
        }
        if (data!=null&&data.get(position)!=null&&data.get(position).getImage()!=null&&!TextUtils.isEmpty(data.get(position).getImage())){
            ImageLoader.getInstance().displayImageUrlAvatarMedium(data.get(position).getImage(),img_ticket);
        }

        if(data.get(position).isChecked()){
            img_select_status.setBackgroundResource(R.drawable.icon_selected);
        }else{
            img_select_status.setBackgroundResource(R.drawable.icon_unselected);
        }
        // Each row's listener keeps its own position, which is used later to look up the caseId.
        rela_select.setOnClickListener(new TicketClickListener(this,position));

        return convertView;
    }

    public void setData(List<ShowCase> showCases){
        // A null argument leaves the current data unchanged.
        if(null!=showCases){
            data.clear();
            data.addAll(showCases);
            notifyDataSetChanged();
        }
    }
    public void clearData(){
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // All Jzvd videos are released before the list refreshes, and clearData and setData both
        // go through this.
        Jzvd.releaseAllVideos();
        super.notifyDataSetChanged();
    }

    public interface OnTicketClickListener{
        /**
         * Receives the tapped view, the row position and that row's caseId.
         */
        void onTicketClick(View view,int position,String caseId);
    }



    /**
     * 标签
     * @param sc
     * @param labels
     */
    private void renderTags(ShowCase sc, LinearLayout labels) {
        // Any exception, including a null tag list item or a context that is not an Activity, is
        // logged and stops tag rendering.
        try {
            if (sc.getTags()!=null&&sc.getTags().size()>0){
                labels.setVisibility(View.VISIBLE);
                // Removes labels left over from earlier renders before adding new ones.
                labels.removeAllViews();
                // Available width is the screen width minus 35dp. Each tag costs its text width
                // plus an 18dp margin.
                int screenWidth = DisplayUtils.getScreenWidth(mContext)
                        - DisplayUtils.dp2px(mContext, 35.0F);//屏减去左右padding
                float tempWidth = 0;
                int marginWidth = DisplayUtils.dp2px(mContext, 18.0F);

                for (String tag : sc.getTags()) {
                    @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(R.layout.layout_showcase_ticket_tag,null);
                    TextView tv_tag = (TextView) view.findViewById(R.id.lzjt_tv_tag);
                    tv_tag.setText(tag);
                    //文字宽度
                    TextPaint paint = tv_tag.getPaint();
                    // The text is measured at 13sp. mContext is cast to Activity, so a different
                    // context type throws and is logged.
                    float textWidth = measureTextWidth((Activity) mContext,paint,tag,13);
                    tempWidth = tempWidth + textWidth + marginWidth;
                    // Example: with 975 px available, a 54 px margin and tags measuring 150 px,
                    // the running total goes 204, 408, 612, 816, then 1020. The fifth tag reaches
                    // the limit, so four are shown.
                    if (tempWidth >= screenWidth) {
                        // Returning stops the loop, so later tags are not added even if they are
                        // shorter.
                        return;
                    }
                    labels.addView(view);
                }

            }else{
                // With no tags, the label row is hidden.
                labels.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "initLabels error ", e);
        }
    }


    /**
     * Sets the paint's text size to textSize times scaledDensity, e.g. 13 × 3.0 = 39 px, and
     * measures the string. This changes the TextView's own paint. Returns 0 if an exception
     * occurs.
     */
    public float measureTextWidth(Activity activity, TextPaint paint, String str, int textSize) {
        try {
            float dens = activity.getResources().getDisplayMetrics().scaledDensity;
            paint.setTextSize(textSize * dens);
            return paint.measureText(str);
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "getTextWidth error ", e);
        }
        return 0;
    }
}
