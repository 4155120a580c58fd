/*
 * Backs the ticket list: position 0 is the header view from TicketHeaderView and every later
 * position is one ticket row bound from a VoTicket. Rows are inflated once, their child views
 * cached in a ViewHolder stored as the view's tag, and each bind resets text, visibility and
 * listeners because views are recycled between tickets. Every bind creates new listeners that
 * capture the adapter and the ticket, so taps on the row, shop name and address reach the ticket
 * now shown.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.app.Activity;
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
import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketRecommend;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TicketListAdapter extends BaseAdapter {
    TicketRecommend recommend;
    /**
     * Ticket rows in display order; position p shows tickets.get(p - 1) because the header takes
     * position 0. Starts as the recommendation's own list or a new empty list.
     */
    List<VoTicket> tickets;
    TicketHeaderView headerProvider;
    /**
     * Page type from TicketListController; TicketClickListener reads it to pick the details source
     * code.
     */
    int type;

    private final LayoutInflater inflater;

    /**
     * Used to inflate tag views, load drawables and as the context the row listeners navigate
     * from.
     */
    Activity activity;


    public TicketListAdapter(Activity activity, TicketRecommend ticketRecommend, TicketHeaderView headerProvider, int type) {
        this.activity = activity;
        this.recommend = ticketRecommend;
        this.type = type;
        this.headerProvider = headerProvider;
        // With no recommendation, as TicketListController passes at first, the list starts empty
        // and only the header shows until setRecommend runs.
        if (this.recommend != null) {
            tickets = this.recommend.getTickets();
        } else {
            tickets = new ArrayList<>();
        }
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Holds the row's child views found once at inflation, so rebinding a recycled row skips
     * findViewById.
     */
    public class ViewHolder {
        ImageView juanIcon;//优惠劵头像
        TextView nameView;//优惠劵名字
        TextView descView;//优惠劵描述
        TextView marketingView;//营销语
        TextView priceView;
        TextView rawPriceView;
        TextView buyNumView;

        LinearLayout corporateNameContainer;//机构名字容器
        LinearLayout labelContainer;//标签容器
        TextView corporateNameView;//机构名字
        TextView corporateLabelView;//机构标签
        TextView locationView;//地址
        ImageView locationIcon;//地址icon
    }

    @Override
    public int getCount() {
        // One more than the ticket count to make room for the header, e.g. 3 tickets give 4
        // positions; a null list gives 0, so not even the header is shown.
        return tickets != null ? tickets.size() + 1 : 0;
    }

    @Override
    public Object getItem(int position) {
        return tickets != null ? tickets.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Separate view types keep the header from being handed back as a recycled ticket row.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder = null;
        try {
            if (getItemViewType(position) == 0) {
                // The header view is returned as it is, ignoring convertView.
                return headerProvider.getHeaderView();
            } else {
                // A convertView is reused only when its tag is a ViewHolder; anything else gets a
                // fresh inflation and a new holder.
                if (view == null || view.getTag() == null || !(view.getTag() instanceof ViewHolder)) {
                    view = inflater.inflate(R.layout.layout_ticket_list_item, null);
                    viewHolder = new ViewHolder();
                    viewHolder.juanIcon = (ImageView) view.findViewById(R.id.tl_iv_juan);
                    viewHolder.nameView = (TextView) view.findViewById(R.id.tl_tv_juan_name);
                    viewHolder.descView = (TextView) view.findViewById(R.id.tl_tv_juan_desc);
                    viewHolder.marketingView = (TextView) view.findViewById(R.id.tl_tv_juan_marketing);
                    viewHolder.priceView = (TextView) view.findViewById(R.id.tl_tv_juan_price);
                    viewHolder.rawPriceView = (TextView) view.findViewById(R.id.tl_tv_juan_price_raw);
                    viewHolder.buyNumView = (TextView) view.findViewById(R.id.tl_tv_juan_buyNum);
                    viewHolder.corporateNameContainer = (LinearLayout) view.findViewById(R.id.tl_tv_jun_corporate_name_container);
                    viewHolder.labelContainer = (LinearLayout) view.findViewById(R.id.tl_tv_juan_label_container);
                    viewHolder.corporateNameView = (TextView) view.findViewById(R.id.tl_tv_jun_corporate_name);
                    viewHolder.corporateLabelView = (TextView) view.findViewById(R.id.tl_tv_jun_corporate_name_label);
                    viewHolder.locationView = (TextView) view.findViewById(R.id.tl_tv_jun_location);
                    viewHolder.locationIcon = (ImageView) view.findViewById(R.id.tl_iv_jun_location);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }
                // Shifted by one for the header: position 1 binds tickets.get(0). A null entry
                // returns the row still showing whatever it showed before.
                final VoTicket ticket = tickets.get(position - 1);
                if (ticket == null) {
                    return view;
                }
                if (StringUtils.hasContent(ticket.getImages())) {
                    // Images is a comma-separated list and only the first entry is shown, e.g.
                    // "a.jpg,b.jpg" loads "a.jpg"; with no images the icon_juan drawable is set so
                    // a recycled row does not keep another ticket's picture.
                    String[] urls = ticket.getImages().split(",");
                    String url = urls[0];
                    ImageLoader.getInstance().displayImageUrlWithOptions(url, viewHolder.juanIcon, ImageLoader.getAvatarOptions());
                } else {
                    viewHolder.juanIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_juan));
                }

                //优惠券名字
                if (StringUtils.hasContent(ticket.getTitle())) {
                    viewHolder.nameView.setVisibility(View.VISIBLE);
                    viewHolder.nameView.setText(ticket.getTitle());
                } else {
                    viewHolder.nameView.setVisibility(View.GONE);
                }

                //口号
                if (StringUtils.hasContent(ticket.getSlogan())) {
                    viewHolder.descView.setVisibility(View.VISIBLE);
                    viewHolder.descView.setText(ticket.getSlogan());
                } else {
                    viewHolder.descView.setVisibility(View.GONE);
                }

                if (StringUtils.hasContent(ticket.getMarket())) {
                    viewHolder.marketingView.setVisibility(View.VISIBLE);
                    viewHolder.marketingView.setText(ticket.getMarket());
                } else {
                    viewHolder.marketingView.setVisibility(View.GONE);
                }

                //机构名字
                viewHolder.corporateNameView.setText(ticket.getShopName());

                viewHolder.corporateNameContainer.setOnClickListener(new SellerClickListener(this, ticket));

                // A price of zero or below shows the free label instead of a formatted amount.
                if (ticket.getPrice() > 0) {
                    viewHolder.priceView.setText("¥" + StringUtils.formatTicketPrice(ticket.getPrice()));
                } else {
                    viewHolder.priceView.setText("免费");
                }
                //原价
                if (ticket.getRawPrice() > 0 ){
                    viewHolder.rawPriceView.setText("¥"+StringUtils.formatTicketPrice(ticket.getRawPrice()));
                    // Strike-through marks the original price; setFlags replaces all paint flags,
                    // so anti-aliasing has to be set again in the same call.
                    viewHolder.rawPriceView.getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
                    viewHolder.rawPriceView.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.rawPriceView.setVisibility(View.GONE);
                }

                //带价格的已购买样式
                if (ticket.getSellOutCnt() > 0) {
                    // The count reads as bought for paid tickets and as claimed for free ones,
                    // e.g. 12 on a free ticket gives "12人已领取"; a count of zero hides the line.
                    if (ticket.getPrice() > 0) {
                        viewHolder.buyNumView.setText(ticket.getSellOutCnt() + "人已买");
                    } else {
                        viewHolder.buyNumView.setText(ticket.getSellOutCnt() + "人已领取");
                    }
                    viewHolder.buyNumView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.buyNumView.setVisibility(View.GONE);
                }

                //机构地址
                viewHolder.locationView.setVisibility(View.VISIBLE);
                viewHolder.locationIcon.setVisibility(View.VISIBLE);
                // The old address listener is cleared first because the row may be recycled;
                // setOnClickListener makes a view clickable even when given null, so clickable is
                // switched off after it, not before.
                viewHolder.locationView.setOnClickListener(null);
                viewHolder.locationView.setClickable(false);
                if (StringUtils.hasContent(ticket.getAddress())) {
                    viewHolder.locationView.setText(ticket.getAddress());
                    String lbs = ticket.getLbs();
                    if (StringUtils.hasContent(lbs)) {
                        // Lbs holds longitude then latitude, e.g. "120.15,30.28" gives longitude
                        // 120.15 and latitude 30.28; only with at least two parts does the address
                        // become tappable.
                        String[] lbsList = lbs.split(",");
                        if (lbsList != null && lbsList.length >= 2) {
                            final String longitude = lbsList[0];
                            final String latitude = lbsList[1];
                            viewHolder.locationView.setOnClickListener(new AddressClickListener(this, latitude, longitude, ticket));
                        }
                    }
                } else {
                    // With no address the placeholder text is shown and the address stays
                    // unclickable.
                    viewHolder.locationView.setText("暂无地址");
                }
                //标签容器
                if (StringUtils.hasContent(ticket.getTags())) {
                    viewHolder.labelContainer.setVisibility(View.VISIBLE);
                    // Old tag views are removed because a recycled row would otherwise keep the
                    // previous ticket's tags and append the new ones after them.
                    viewHolder.labelContainer.removeAllViews();

                    // One tag view is inflated per comma-separated entry, e.g. "new,hot" gives two
                    // tags.
                    String[] tags = ticket.getTags().split(",");

                    LayoutInflater layoutInflater = activity.getLayoutInflater();
                    TextView tagTv;
                    for (String tag : tags) {
                        View v = layoutInflater.inflate(R.layout.layout_ticket_common_juan_tag, null);
                        tagTv = (TextView) v.findViewById(R.id.ch_tv_juan_tag);
                        tagTv.setText(tag);
                        viewHolder.labelContainer.addView(v);
                    }
                } else {
                    viewHolder.labelContainer.setVisibility(View.GONE);
                }

                if (ticket.getShopAudit() == 1) {
                    viewHolder.corporateLabelView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.corporateLabelView.setVisibility(View.GONE);
                }

                // A new TicketClickListener replaces the row's previous one on every bind, so the
                // tap opens the ticket now shown.
                view.setOnClickListener(new TicketClickListener(this, ticket));
                return view;
            }
        } catch (Exception e) {
            // Any binding error is logged and the view is returned as it stands at that point.
            Logger.errorWithThrowable("TicketListAdapter", " getView error :", e);
        }
        return view;
    }

    public void setRecommend(TicketRecommend ticketRecommend) {
        // A null recommendation, or one with a null ticket list, is ignored and the current rows
        // stay; otherwise the rows are refilled in place from the new list and the list redraws.
        if (ticketRecommend != null && ticketRecommend.getTickets() != null) {
            recommend = ticketRecommend;
            if (tickets != null) {
                tickets.clear();
            }
            tickets.addAll(recommend.getTickets());
            notifyDataSetChanged();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Every data change first releases all Jzvd videos, then the rows are rebound.
        Jzvd.releaseAllVideos();
        super.notifyDataSetChanged();
    }
}
