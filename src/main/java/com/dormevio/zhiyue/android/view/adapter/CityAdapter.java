/*
 * Binds city names into list rows and marks the row whose position equals selectedPosition as
 * selected.
 */
package com.dormevio.zhiyue.android.view.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.region.CityMetaBeanDataItem;

/**
 * <p>Description:    城市列表适配器 </p>
 */
public class CityAdapter extends BGARecyclerViewAdapter<CityMetaBeanDataItem> {


    public CityAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    /**
     * Defaults to 0, so the first row shows as selected until setSelectedPosition is called.
     */
    private int selectedPosition;


    @Override
    protected BGARecyclerViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CityMetaBeanDataItem item) {
        helper.getTextView(R.id.tv_tc_city).setText(item.getName());
        // Selection is set both ways because rows are reused; without the false branch a recycled
        // row could keep an old selection.
        if (selectedPosition == position) {
            helper.getConvertView().setSelected(true);
        } else {
            helper.getConvertView().setSelected(false);
        }
    }

    /**
     * Only stores the index; rows already on screen change state the next time they are bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
