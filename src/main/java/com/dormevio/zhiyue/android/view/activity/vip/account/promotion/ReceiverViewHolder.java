/*
 * Row holder for a red packet receiver entry. It looks up its count, avatar, amount and name views
 * once, when the holder is created, so a binder can fill them without searching the row again.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

public class ReceiverViewHolder extends cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder {
    View itemView;
    TextView countView;
    RoundImageView avatarView;
    TextView amountView;
    TextView nameView;

    ReceiverViewHolder(cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter adapter, View itemView) {
        super(adapter, itemView);
        // Kept in a field of its own next to the four child views, all of which are found inside
        // this one row view.
        this.itemView = itemView;
        countView = (TextView) itemView.findViewById(R.id.tv_count_receiver_red_packet);
        avatarView = (RoundImageView) itemView.findViewById(R.id.img_avatar_red_packet_receiver);
        amountView = (TextView) itemView.findViewById(R.id.tv_amount_red_packet_receiver);
        nameView = (TextView) itemView.findViewById(R.id.tv_name_red_packet_receiver);
    }
}
