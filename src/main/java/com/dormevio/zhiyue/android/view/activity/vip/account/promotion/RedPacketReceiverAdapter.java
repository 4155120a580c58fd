/*
 * RecyclerView adapter listing who received a red packet. The first-page callback supplies the
 * summary stats through setRedPacketStats and the list through setData. fillData binds avatar,
 * name and amount for each row, adds a summary line to the first row only, and attaches a
 * ReceiverClickListener. Amounts are integers divided by 100 for display.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.redPacket.RedPacketReceiver;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.StringUtils;

public class RedPacketReceiverAdapter extends BGARecyclerViewAdapter<RedPacketReceiver> {

    /**
     * Used as the context by ReceiverClickListener when it opens a receiver's home page.
     */
    Activity activity;
    /**
     * The stats shown on the first row; they stay 0 until setRedPacketStats runs.
     */
    int receiverNumber;
    int claimedAmount;
    int remainingBalance;

    RedPacketReceiverAdapter(Activity activity,RecyclerView recyclerView) {
        super(recyclerView);
        this.activity = activity;
    }

    public void setRedPacketStats(int receiverNumber, int claimedAmount, int remainingBalance) {
        this.receiverNumber = receiverNumber;
        this.claimedAmount = claimedAmount;
        this.remainingBalance = remainingBalance;
    }

    @Override
    protected BGARecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns a layout resource id, so viewType is the layout to inflate here.
        View view = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        return new ReceiverViewHolder(this,view);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, RedPacketReceiver model) {
        if (model == null)
            return;
        ReceiverViewHolder vh= (ReceiverViewHolder) holder.getRecyclerViewHolder();
        if (StringUtils.hasContent(model.getAvator())) {
            ImageLoader.getInstance().displayImageUrlAvatarSmall(model.getAvator(), vh.avatarView);
        } else {
            // A default avatar is set when there is no avatar URL, so the row does not keep an
            // image from an earlier binding.
            vh.avatarView.setImageResource(R.drawable.default_avatar_ios7);
        }
        // The integer amount is divided by 100 as a double, so 1250 shows as 12.5 and 100 shows as
        // 1.0, each followed by 元.
        double amountDouble = Double.valueOf("" + model.getAmount());
        vh.amountView.setText((amountDouble / 100) + "元");
        vh.nameView.setText(model.getUserName());
        // Only position 0 shows the summary line; every other row hides it.
        if (position == 0) {
            vh.countView.setVisibility(View.VISIBLE);
            String claim = (Double.valueOf("" + claimedAmount) / 100) + "元";
            String remaining = (Double.valueOf("" + remainingBalance) / 100) + "元";
            // With 3 receivers, 750 claimed and 250 remaining, the text reads 3人领取了7.5元，还剩2.5元.
            vh.countView.setText(receiverNumber + "人领取了" + claim + "，还剩" + remaining);
        } else {
            vh.countView.setVisibility(View.GONE);
        }
        vh.itemView.setOnClickListener(new ReceiverClickListener(this,model));
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_layout_red_packet_receiver_list;
    }

}
