/*
 * Handles a tap on one cell of a CityGridAdapter. It forwards the cell's position and item to the
 * adapter's OnCityItemSelectedListener, if one is set, and then marks the item as selected.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class GridItemClickListener implements View.OnClickListener {
    private final SelectCityDistrictHeadView.CityGridAdapter adapter;
    private final int position;
    private final SelectCityDistrictHeadView.CityItem item;

    GridItemClickListener(SelectCityDistrictHeadView.CityGridAdapter adapter, int position, SelectCityDistrictHeadView.CityItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        if (adapter.itemListener != null) {
            adapter.itemListener.onItemSelected(position, item);
        }

        // The listener runs first and the highlight comes after it; redrawing makes getView paint
        // this id's cell as selected and every other cell as unselected.
        adapter.selectedId = item.getId();
        adapter.notifyDataSetChanged();
    }
}
