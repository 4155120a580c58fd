/*
 * Binds each trade row's name, formatted trade date and time, and amount text. The amount's colour
 * depends on whether the amount string contains a minus sign.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.view.activity.vip.account.meta.DealDetailItemMeta;

import java.util.Map;

public class DealDetailAdapter extends BGARecyclerViewAdapter<DealDetailItemMeta> {

    private Map<String, String> map;

    public DealDetailAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);
    }

    @Override
    protected BGARecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DealDetailItemMeta item) {
        // item is dereferenced without a null check, so every list entry must be non-null.
        helper.getTextView(R.id.tv_idd_type).setText(item.getTradeName());
        helper.getTextView(R.id.tv_idd_time).setText(DateUtils.formatDateTime(item.getTradeDate()));
        // Any "-" in the amount selects the iOS7_a colour, so "-5.00" gets that colour; "5.00", an
        // empty amount or a null amount gets #ff7c4b. The text is set after the colour either way.
        if (!TextUtils.isEmpty(item.getAmount()) && item.getAmount().contains("-")) {
            helper.getTextView(R.id.tv_idd_count).setTextColor(mRecyclerView.getResources().getColor(R.color.iOS7_a));
        } else {
            helper.getTextView(R.id.tv_idd_count).setTextColor(Color.parseColor("#ff7c4b"));
        }
        helper.getTextView(R.id.tv_idd_count).setText(item.getAmount());


    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
