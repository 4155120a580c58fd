/*
 * Binds red package items to RecyclerView rows, drawing each row as an active or a history entry
 * according to the item's client status and adding a section header on flagged items. Every row
 * uses one layout: getItemViewType returns the layout id, and createItemViewHolder inflates that
 * id into an ItemViewHolder that caches the child views. fillData sets the texts, spacers and
 * dates and attaches a click listener that opens the item's receive detail.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.VoRedPackageItem;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;

public class RedPackageAdapter extends cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter<VoRedPackageItem> {
    Activity activity;

    RedPackageAdapter(Activity activity, RecyclerView mRecyclerView) {
        super(mRecyclerView);
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the data list, so an empty list shows no rows.
        return getData().size();
    }

    @Override
    protected void setItemChildListener(cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper holder, int position) {
        super.setItemChildListener(holder, position);
    }

    @Override
    protected cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder createItemViewHolder(ViewGroup parent,
            int viewType) {
        // viewType is a layout resource id here because getItemViewType returns one. The row is
        // inflated with attachToRoot false because RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder holder = new ItemViewHolder(this, itemView);
        return holder;
    }

    @Override
    protected void fillData(cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper holder, int position, VoRedPackageItem item) {
        // A null item is skipped and nothing is bound.
        if (item == null) {
            return;
        }
        ItemViewHolder viewHolder = (ItemViewHolder) holder.getRecyclerViewHolder();
        // All three optional views are hidden first because rows are recycled; the branches below
        // show exactly one of them again for each item.
        viewHolder.headerView.setVisibility(View.GONE);
        viewHolder.activeSpaceView.setVisibility(View.GONE);
        viewHolder.historySpaceView.setVisibility(View.GONE);

        // 状态 1 为进行中
        if (item.isClientHeader()) {
            viewHolder.headerView.setVisibility(View.VISIBLE);
            if (item.getClientStatus() == 1)
                viewHolder.headerView.setText(R.string.red_package_active);
            else
                viewHolder.headerView.setText(R.string.red_package_history);
        } else {
            // A non-header row gets the active spacer for status 1 and the history spacer for any
            // other status.
            if (item.getClientStatus() == 1) {
                viewHolder.activeSpaceView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.historySpaceView.setVisibility(View.VISIBLE);
            }
        }
        viewHolder.messageView.setText(item.getTitle());
        String summaryString;
        if (item.getClientStatus() == 1) {
            String dateString = DateUtils.formatDateTime(item.getCreateTime());
            viewHolder.dateView.setText(dateString);

            viewHolder.takenDetailView.setVisibility(View.VISIBLE);
            // The balance goes through its string form to a float and is divided by 100; for
            // example, 1234 becomes 12.34f, which StringUtils.formatFloat2 formats for the summary
            // next to the receiver count.
            float balanceF = Float.parseFloat(item.getBalance() + "") / 100f;
            summaryString = String.format(activity.getString(R.string.red_package_summary), item.getReceiverNumber() + "", StringUtils.formatFloat2(balanceF));

        } else {
            // History rows show a create-to-end date range instead of a single timestamp and hide
            // the taken-detail block.
            String dateString = DateUtils.formatDate(item.getCreateTime()) + "-" + DateUtils.formatDate(item.getEndTime());
            viewHolder.dateView.setText(dateString);
            viewHolder.takenDetailView.setVisibility(View.GONE);
            summaryString = String.format(activity.getString(R.string.red_package_summary_history), item.getReceiverNumber() + "");
        }
        viewHolder.summaryView.setText(summaryString);
        // A new listener is set on each bind, replacing the one from the item this recycled row
        // showed before.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, item));

    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses the same layout, so every holder is an ItemViewHolder and the cast
        // in fillData holds.
        return R.layout.my_promotion_red_package_list_item_active;
    }

    /**
     * Finds the header, text, date, spacer and detail views once for each inflated row.
     */
    public class ItemViewHolder extends cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder {
        View itemView;
        TextView headerView;
        TextView messageView;
        TextView summaryView;
        TextView dateView;
        View activeSpaceView;
        View historySpaceView;
        View takenDetailView;

        ItemViewHolder(cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter adapter, View itemView) {
            super(adapter, itemView);
            this.itemView = itemView;
            headerView = (TextView) itemView.findViewById(R.id.tv_mprplia_header);
            messageView = (TextView) itemView.findViewById(R.id.tv_mprplic_message);
            summaryView = (TextView) itemView.findViewById(R.id.tv_mprplic_summary);
            dateView = (TextView) itemView.findViewById(R.id.tv_mprplic_date);
            activeSpaceView = itemView.findViewById(R.id.v_mprplia_active_space);
            historySpaceView = itemView.findViewById(R.id.v_mprplia_history_space);
            takenDetailView = itemView.findViewById(R.id.ll_mprplia_taked_detail);
        }
    }
}
