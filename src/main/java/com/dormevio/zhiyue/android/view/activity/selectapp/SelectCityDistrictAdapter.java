/*
 * Backs the city-selection list. Row 0 is always the header view supplied by
 * SelectCityDistrictHeadView, and the rows after it show either provinces or the cities of one
 * province, depending on inCityMode. setMeta loads provinces and returns to province mode,
 * DistrictItemClickListener switches to city mode when a province is tapped, and reset goes back
 * to provinces and clears the header's province label. That listener reads and writes the
 * package-private fields directly.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.selectApp.AppListAndRegionMeta;

import java.util.List;

public class SelectCityDistrictAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    Activity activity;
    SelectCityDistrictHeadView headerView;
    List<AppListAndRegionMeta.CityBvo> cityList;
    List<AppListAndRegionMeta.ProvinceBvo> provinceList;

    /**
     * False shows provinceList and true shows cityList; getCount and getView both branch on this
     * flag, so change it only together with notifyDataSetChanged.
     */
    boolean inCityMode = false;
    String regionId;
    /**
     * The caller's origin code; only the value 1 makes city taps send a click report.
     */
    int source;

    public SelectCityDistrictAdapter(Activity activity, SelectCityDistrictHeadView headerView, String networkRegionId, int source) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.headerView = headerView;
        this.regionId = networkRegionId;
        this.source = source;
    }

    public void setMeta(final AppListAndRegionMeta meta) {
        if (meta != null) {
            // A null meta is ignored and leaves the current rows. Otherwise the mode returns to
            // provinces, even if a city list was showing.
            inCityMode = false;
            provinceList = meta.getProvinceBvo();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        int count = 0;
        if (inCityMode) {
            if (cityList != null && cityList.size() > 0)
                count = cityList.size();
        } else {
            if (provinceList != null && provinceList.size() > 0)
                count = provinceList.size();
        }
        // The extra 1 is the header row: for example, 3 provinces give 4 rows, and an empty or
        // null list still gives 1.
        return 1 + count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Separate view types keep the ListView from handing a recycled header to an item row, so
        // the getTag cast below always finds a CityViewHolder.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 1) {
            return headerView.getHeaderView();
        }

        CityViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.select_city_district_list_item, null);

            holder = new CityViewHolder();
            holder.itemRoot = convertView.findViewById(R.id.scdli_root);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.scdli_tv_name);

            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }

        String cityName = "", cityId = "";
        AppListAndRegionMeta.ProvinceBvo province = null;
        if (inCityMode) {
            // position - 1 skips the header, so position 1 reads element 0; a null element leaves
            // the name and id empty.
            AppListAndRegionMeta.CityBvo city = cityList.get(position - 1);
            if (city != null) {
                cityName = city.getName();
                cityId = city.getAppId() + "";
            }
        } else {
            province = provinceList.get(position - 1);
            if (province != null) {
                cityName = province.getName();
                cityId = province.getId();
            }
        }

        holder.nameText.setText(cityName);

        // A new listener is attached on every bind because recycled rows move between positions;
        // in city mode, province is passed as null.
        holder.itemRoot.setOnClickListener(new DistrictItemClickListener(this, cityId, cityName, province));

        return convertView;
    }

    public void reset() {
        inCityMode = false;
        headerView.setSelectedProvince("");
        notifyDataSetChanged();
    }

    class CityViewHolder {
        View itemRoot;
        TextView nameText;
    }

}
