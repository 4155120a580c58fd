/*
 * Row holder for the past-issues list. The constructor looks up the icon, title, date and
 * year-divider views once, and TabloidHistoryAdapter.fillData reads these fields to fill a row
 * without searching the view tree again.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;

import com.dormevio.zhiyue.android.R;

public class HistoryViewHolder extends BGARecyclerViewHolder {

    /**
     * Kept so the adapter can attach the row's click listener to the whole row.
     */
    View itemView;

    ImageView icon;

    TextView titleView;

    TextView dateView;

    /**
     * Year divider; fillData shows it only where this row's year differs from the row above.
     */
    LinearLayout yearLayout;

    TextView yearView;

    HistoryViewHolder(BGARecyclerViewAdapter adapter, View itemView) {
        super(adapter, itemView);
        this.itemView = itemView;
        icon = (ImageView) itemView.findViewById(R.id.ico_paper_item_list);
        titleView = (TextView) itemView.findViewById(R.id.text_paper_item_list);
        dateView = (TextView) itemView.findViewById(R.id.date_paper_item_list);
        yearLayout = (LinearLayout) itemView.findViewById(R.id.layout_year_item_list);
        yearView = (TextView) itemView.findViewById(R.id.text_item_history_year);
    }
}
