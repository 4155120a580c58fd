/*
 * Adapter that shows a list of cities in a ListView. Each row displays the city name and gets a
 * CityItemClickListener bound to that city. The list is replaced through setData. The activity
 * field is shared with the click listener, which uses it to return the result and close the
 * screen.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.selectApp.AppListAndRegionMeta;

import java.util.List;

public class CityListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    Activity activity;

    /**
     * Held by reference rather than copied, so later changes a caller makes to the same list
     * appear after the next notify.
     */
    List<AppListAndRegionMeta.CityBvo> cityList;

    public CityListAdapter(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;

    }

    /**
     * A null argument is ignored, so the previous list stays on screen.
     */
    public void setData(List<AppListAndRegionMeta.CityBvo> items) {
        if (items != null) {
            cityList = items;
            notifyDataSetChanged();
        }
    }

    /**
     * Returns 0 for both a null list and an empty list.
     */
    @Override
    public int getCount() {
        if (cityList != null && cityList.size() > 0) {
            return cityList.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns null and 0 for every position, so row data is only reachable through getView.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Uses the view-holder pattern: a new row is inflated only when no view is recycled, and the
     * holder stored in the tag is reused otherwise.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.select_city_district_search_list_item, null);
            holder = new CityViewHolder();
            holder.rootView = convertView.findViewById(R.id.scdsli_root);
            holder.nameText = (TextView) convertView.findViewById(R.id.scdsli_tv_name);
            holder.iconView = (ImageView) convertView.findViewById(R.id.scdsli_iv_icon);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }
        // With no data the row is returned as inflated, with no text and no listener.
        if (cityList == null) {
            return convertView;
        }
        AppListAndRegionMeta.CityBvo cityBvo = cityList.get(position);
        holder.nameText.setText(cityBvo.getName());
        // A new listener is attached on every bind, so a recycled row always points at the city
        // for its current position.
        holder.rootView.setOnClickListener(new CityItemClickListener(this, cityBvo));
        return convertView;
    }

    /**
     * Caches the row's views so findViewById runs only when a row is first inflated.
     */
    class CityViewHolder {
        View rootView;
        TextView nameText;
        ImageView iconView;
    }
}
