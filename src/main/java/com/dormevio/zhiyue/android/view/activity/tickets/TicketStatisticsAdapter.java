/*
 * List adapter for the ticket statistics screen that shows a header row with today's and overall
 * totals, then one row per report item. Position 0 is always the header and position n shows list
 * item n - 1, so the row count is the item count plus one. appendReport replaces the report used
 * for the header and adds its items to the list; clearReport drops both. Two view types keep
 * header and item views in separate recycling pools, and each getView also checks the recycled
 * view's holder type before reusing it.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketReport;
import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketReportItem;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TicketStatisticsAdapter extends BaseAdapter {
    Activity activity;
    private final LayoutInflater inflater;
    TicketReport report;
    List<TicketReportItem> list;

    public TicketStatisticsAdapter(Activity context, TicketReport report) {
        this.activity = context;
        this.report = report;
        this.list = this.report == null ? null : report.getItems();
        this.inflater = LayoutInflater.from(this.activity);
    }

    public int getCount() {
        // A null list gives 0 rows, so not even the header shows; an empty list gives 1 row, the
        // header alone, and 3 items give 4 rows.
        return this.list != null ? this.list.size() + 1 : 0;
    }

    public Object getItem(int position) {
        return this.list != null ? this.list.get(position) : null;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is an item row.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType returns, or ListView could hand a header view
        // to an item row.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        try {
            if (getItemViewType(position) == 0) {
                HeaderViewHolder holder;
                // The instanceof check ensures only a view built for this row type is reused;
                // otherwise a fresh one is inflated and tagged.
                if (convertView != null && convertView.getTag() != null
                        && convertView.getTag() instanceof HeaderViewHolder) {
                    holder = (HeaderViewHolder) convertView.getTag();
                } else {
                    convertView = inflater.inflate(R.layout.layout_my_ticket_statistics_list_header, null);
                    holder = new HeaderViewHolder();
                    holder.totalView = (TextView) convertView.findViewById(R.id.mts_header_tv_total);
                    holder.dayTotalView = (TextView) convertView.findViewById(R.id.mts_header_tv_total_day);
                    convertView.setTag(holder);
                }

                // Totals show only when the report has info and the list has items; otherwise both
                // header texts are hidden.
                if (report != null && report.getInfo() != null) {
                    if (list == null || list.size() == 0) {
                        holder.totalView.setVisibility(View.GONE);
                        holder.dayTotalView.setVisibility(View.GONE);
                    } else {
                        holder.dayTotalView.setVisibility(View.VISIBLE);
                        holder.dayTotalView.setText(String.format("今日：%s张券 | %s元", report.getInfo().getCount(), report.getInfo().getMoney()));
                        holder.totalView.setVisibility(View.VISIBLE);
                        holder.totalView.setText(String.format("总计：%s张券 | %s元", report.getInfo().getTotal(), report.getInfo().getMoneys()));
                    }
                } else {
                    holder.totalView.setVisibility(View.GONE);
                    holder.dayTotalView.setVisibility(View.GONE);
                }
            } else {
                ItemViewHolder holder;
                if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof ItemViewHolder) {
                    holder = (ItemViewHolder) convertView.getTag();
                } else {
                    convertView = inflater
                            .inflate(R.layout.layout_my_ticket_statistics_list_item, null);
                    holder = new ItemViewHolder();
                    holder.titleView = (TextView) convertView.findViewById(R.id.mts_item_tv_title);
                    holder.userView = (TextView) convertView.findViewById(R.id.mts_item_tv_user);
                    holder.dateView = (TextView) convertView.findViewById(R.id.mts_item_tv_date);
                    convertView.setTag(holder);
                }
                if (list != null) {
                    // Subtracting one skips the header, so position 1 reads list index 0.
                    TicketReportItem item = list.get(position - 1);
                    holder.titleView.setText(item.getTitle() + "  ¥" + StringUtils.formatTicketPrice(item.getPrice()));
                    holder.userView.setText(item.getUserName());
                    // Status 2 with a use date shows buy and consumption dates, status 3 with a
                    // refund date shows buy and refund dates, other cases show only the buy date;
                    // a buy date of 0 or less leaves the date text unchanged.
                    if (item.getBuyDate() > 0) {
                        if (item.getStatus() == 2 && item.getUseDate() > 0) {
                            holder.dateView.setText(String.format("购买：%s  消费：%s", DateUtils.formatDate(item.getBuyDate()), DateUtils.formatDate(item.getUseDate())));
                        } else if (item.getStatus() == 3 && item.getRefundDate() > 0) {
                            holder.dateView.setText(String.format("购买：%s  退款：%s", DateUtils.formatDate(item.getBuyDate()), DateUtils.formatDate(item.getRefundDate())));
                        } else {
                            holder.dateView.setText(DateUtils.formatDate(item.getBuyDate()));
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("MyTicketStatisticsAdapter", " getView error :", e);
        }
        return convertView;
    }

    /**
     * A null report is ignored; otherwise the new report becomes the header source and its items
     * are added after the existing ones.
     */
    public void appendReport(TicketReport report) {
        if (report == null) {
            return;
        }
        this.report = report;
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(this.report.getItems());
        notifyDataSetChanged();
    }

    /**
     * After clearing, a list that existed is empty but not null, so getCount returns 1 and the
     * header shows with its totals hidden.
     */
    public void clearReport() {
        this.report = null;
        if (this.list != null) {
            this.list.clear();
        }
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public class HeaderViewHolder {
        TextView dayTotalView;
        TextView totalView;
    }


    public class ItemViewHolder {
        TextView dateView;
        TextView titleView;
        TextView userView;
    }
}
