package com.dormevio.zhiyue.android.view.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.a.a.m;
import cn.bingoogolapple.a.a.n;
import cn.bingoogolapple.a.a.p;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.region.CityMetaBeanDataItem;

/**
 * <p>Description:    城市列表适配器 </p>
 */
public class CityAdapter extends m<CityMetaBeanDataItem> {


    public CityAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    /**
     * Defaults to 0, so the first city shows as selected until set.
     */
    private int selectedPosition;


    @Override
    protected n c(ViewGroup viewGroup, int i) {
        return null;
    }


    @Override
    protected void a(p helper, int position, CityMetaBeanDataItem item) {
        helper.eH(R.id.tv_tc_city).setText(item.getName());
        // Reused rows are set both ways so a stale selection never remains.
        if (selectedPosition == position) {
            helper.rE().setSelected(true);
        } else {
            helper.rE().setSelected(false);
        }
    }

    /**
     * Only stores the value. Rows change only after the caller notifies the adapter.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
