/*
 * Builds and fills the header shown as row 0 of the city list. The header holds a
 * location-permission reminder, the current city and area with a grid of big-city areas, a located
 * or recommended city entry, a grid of past choices and the province/city selection title. The
 * constructor resolves the current area, inflates the views and wires the province label. setMeta
 * must come after construction to fill the sections from server data, and onResume checks the
 * permission again. Grid cells report taps through CityGridAdapter and GridItemClickListener to an
 * OnCityItemSelectedListener, and the other click listeners cast activity to
 * SelectCityDistrictActivity.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.AppStartup;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.selectApp.AppListAndRegionMeta;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.widget.GridViewForEmbed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCityDistrictHeadView {

    /**
     * Root of the inflated header layout; the views below are looked up from it, and getHeaderView
     * hands it to the list adapter.
     */
    private View headerView;

    // top
    RelativeLayout permissionRemindLayout;

    // current city and district
    LinearLayout currentCityLayout;
    TextView currentCityText;
    GridViewForEmbed currentCityGrid;

    // lbs position and city and district selected history
    LinearLayout lbsHistoryLayout;
    // lbs position
    TextView currentLocationTitle; // 当前定位,推荐城市
    LinearLayout currentLocationLayout; // lbs 或 推荐城市
    TextView currentAddressText; // lbs 城市名称
    ImageView currentAddressIcon;
    // history select
    TextView addressHistoryText; // 历史城市title
    GridViewForEmbed addressHistoryGrid; // 历史城市gridview

    // province all select
    RelativeLayout selectedTitleLayout;
    TextView selectedProvinceText; // 选择省份
    TextView selectedCityText; // 选择城市

    /**
     * Set once in the constructor by initCurrentArea. The id marks the selected big-city cell and
     * the name is appended to the current-city line; both stay null when no source has a name.
     */
    String currentAreaId;
    String currentAreaName;

    /**
     * Used for inflation, permission checks and as the context of the grid adapters; the click
     * listeners cast it to SelectCityDistrictActivity.
     */
    Activity activity;
    /**
     * Recreated on each setMeta call that has big-city data.
     */
    CityGridAdapter bigcityAdapter;
    CityGridAdapter historyAdapter;
    SelectCityDistrictActivity selectCityActivity;
    private ZhiyueApplication application;
    private ZhiyueModel zhiyueModel;

    public SelectCityDistrictHeadView(Activity activity, SelectCityDistrictActivity selectCityActivity) {
        this.activity = activity;
        this.selectCityActivity = selectCityActivity;
        application = (ZhiyueApplication) activity.getApplication();
        zhiyueModel = application.getZhiyueModel();

        // The order matters: the current area must be known before setMeta reads it, and the views
        // must exist before the province label gets its listener.
        initCurrentArea();
        initHeaderView();
        bindSelectedProvinceClick();
    }

    /**
     * Takes the current area from the first source with a non-blank name: the user's big-city area
     * first, then the model's geo area (which also needs a non-blank id), then the startup main
     * area. For example, a user with a blank big-city name and a geo id and name both set gets the
     * geo area.
     */
    private void initCurrentArea() {
        try {
            User user = zhiyueModel.getUser();
            AppStartup.MainArea mainArea = zhiyueModel.getMainArea();
            if (user != null && StringUtils.isNotBlank(user.getBigcityAreaName())) {
                currentAreaId = user.getBigcityAreaId();
                currentAreaName = user.getBigcityAreaName();
            } else if (StringUtils.isNotBlank(zhiyueModel.getGeoAreaId()) && StringUtils.isNotBlank(zhiyueModel.getGeoAreaName())) {
                currentAreaId = zhiyueModel.getGeoAreaId();
                currentAreaName = zhiyueModel.getGeoAreaName();
            } else if (mainArea != null && StringUtils.isNotBlank(mainArea.getAreaName())) {
                currentAreaId = mainArea.getAreaId();
                currentAreaName = mainArea.getAreaName();
            }
        } catch (Exception e) {
            // An exception leaves the fields null or at whatever was last assigned, and the header
            // is still built.
            Logger.errorWithThrowable("SelectCityDistrictHeadView", "initCurrId error ", e);
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    private void initHeaderView() {
        // Inflated without a parent because the list adapter attaches it as a row.
        headerView = activity.getLayoutInflater().inflate(R.layout.select_city_district_list_header, null);

        // permission
        permissionRemindLayout = headerView.findViewById(R.id.scdlh_rl_permission_remind);

        // current city and district
        currentCityLayout = headerView.findViewById(R.id.scdlh_ll_current_city_district);
        currentCityText = headerView.findViewById(R.id.scdlh_tv_current_city_district);
        currentCityGrid = headerView.findViewById(R.id.scdlh_gv_current_city_district);

        // lbs position and history city
        lbsHistoryLayout = headerView.findViewById(R.id.scdlh_ll_lbs_history);
        // lbs
        currentLocationTitle = headerView.findViewById(R.id.scdlh_tv_cl_title);
        currentLocationLayout = headerView.findViewById(R.id.scdlh_ll_current_location);
        currentAddressText = headerView.findViewById(R.id.scdlh_tv_cl_address);
        currentAddressIcon = headerView.findViewById(R.id.scdlh_tv_cl_address_icon);
        // history
        addressHistoryText = headerView.findViewById(R.id.scdlh_tv_address_history);
        addressHistoryGrid = headerView.findViewById(R.id.scdlh_gv_address_historys);

        selectedTitleLayout = headerView.findViewById(R.id.scdlh_rl_selected_title);
        selectedProvinceText = headerView.findViewById(R.id.scdlh_tv_selected_province);
        selectedCityText = headerView.findViewById(R.id.scdlh_tv_selected_city);

        // Either coarse or fine location permission is enough to hide the reminder, and the tap
        // handler is attached only when the reminder is shown.
        if (com.hjq.permissions.XXPermissions.isHasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                || com.hjq.permissions.XXPermissions.isHasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionRemindLayout.setVisibility(View.GONE);
        } else {
            permissionRemindLayout.setVisibility(View.VISIBLE);
            permissionRemindLayout.setOnClickListener(new LocationPermissionClickListener(this));
        }
    }

    private void bindSelectedProvinceClick() {
        selectedProvinceText.setOnClickListener(new SelectedProvinceClickListener(this));
    }

    /**
     * Called with the province label's current text when that label is tapped; while it is null,
     * taps do nothing.
     */
    OnProvinceSelectedListener provinceListener;

    public void setProvinceListener(OnProvinceSelectedListener provinceListener) {
        this.provinceListener = provinceListener;
    }

    /**
     * The adapter's reset calls this with an empty string to clear the label.
     */
    public void setSelectedProvince(String name) {
        selectedProvinceText.setText(name);
    }

    public void setSelectedCity(String name) {
        selectedCityText.setText(name);
    }

    /**
     * Fills every section from the server meta; a null meta changes nothing. hasTitle records
     * whether the located or recommended row, the big-city grid or the history grid is shown, and
     * the enclosing lbsHistoryLayout is hidden when none of them is.
     */
    public void setMeta(final AppListAndRegionMeta meta) {
        if (meta != null) {
            boolean hasTitle = false;
            // 当前定位或推荐城市
            if (meta.getLbsCity() != null) {
                // The located city takes priority over the recommended one, and only the located
                // city shows the location icon.
                hasTitle = true;
                currentLocationLayout.setVisibility(View.VISIBLE);
                currentLocationTitle.setVisibility(View.VISIBLE);
                currentAddressIcon.setVisibility(View.VISIBLE);
                currentLocationTitle.setText("当前定位");
                currentAddressText.setText(meta.getLbsCity().getCityName());
                currentLocationLayout.setOnClickListener(new LbsCityClickListener(this, meta));
            } else if (meta.getRecommendCity() != null) {
                hasTitle = true;
                currentLocationLayout.setVisibility(View.VISIBLE);
                currentLocationTitle.setVisibility(View.VISIBLE);
                currentAddressIcon.setVisibility(View.GONE);
                currentLocationTitle.setText("推荐城市");
                currentAddressText.setText(meta.getRecommendCity().getCityName());
                currentLocationLayout.setOnClickListener(new RecommendCityClickListener(this, meta));
            } else {
                currentLocationLayout.setVisibility(View.GONE);
                currentLocationTitle.setVisibility(View.GONE);
            }

            // 当前城市区县
            String areaName = "";
            // Joins the meta city name and the current area name with a space. For example, "A"
            // and "B" give "A B", and "B" alone gives " B"; the line is hidden when both are
            // blank.
            if (StringUtils.isNotBlank(meta.getCityName())) {
                areaName += meta.getCityName();
            }
            if (StringUtils.isNotBlank(currentAreaName)) {
                areaName += " " + currentAreaName;
            }
            if (StringUtils.isNotBlank(areaName)) {
                currentCityText.setText("当前：" + areaName);
                currentCityText.setVisibility(View.VISIBLE);
            } else {
                currentCityText.setVisibility(View.GONE);
            }
            // The current-city text does not count toward hasTitle; only the grid does.
            if (meta.getBigcityAreaBvo() != null) {
                hasTitle = true;
                currentCityGrid.setVisibility(View.VISIBLE);
                bigcityAdapter = new CityGridAdapter(activity, new BigcityItemSelectListener(this));
                currentCityGrid.setAdapter(bigcityAdapter);
                // setData clears selectedId, so the current area is highlighted only because its
                // id is set afterwards.
                bigcityAdapter.setData(buildBigcityItems(meta.getBigcityAreaBvo()));
                if (StringUtils.isNotBlank(currentAreaId)) {
                    bigcityAdapter.setSelectedId(currentAreaId);
                }
            } else {
                currentCityGrid.setVisibility(View.GONE);
            }

            // A null result, which comes from an exception in getCityHistory, counts as no
            // history.
            List<CityItem> historyItems = getCityHistory();
            if (historyItems != null && historyItems.size() > 0) {
                hasTitle = true;
                addressHistoryText.setVisibility(View.VISIBLE);
                addressHistoryGrid.setVisibility(View.VISIBLE);
                historyAdapter = new CityGridAdapter(activity, new HistoryItemSelectListener(this));
                addressHistoryGrid.setAdapter(historyAdapter);
                // Reverses the returned list in place, so the cells appear in the opposite order
                // to getCityHistory's list.
                Collections.reverse(historyItems);
                historyAdapter.setData(historyItems);
            } else {
                addressHistoryText.setVisibility(View.GONE);
                addressHistoryGrid.setVisibility(View.GONE);
            }

            if (hasTitle) {
                lbsHistoryLayout.setVisibility(View.VISIBLE);
            } else {
                lbsHistoryLayout.setVisibility(View.GONE);
            }
            // 是否显示"按照省份选城市"
            if (meta.getProvinceBvo() != null) {
                // The province/city title is shown only for a non-empty province list.
                if (meta.getProvinceBvo().size() > 0) {
                    selectedTitleLayout.setVisibility(View.VISIBLE);
                } else {
                    selectedTitleLayout.setVisibility(View.GONE);
                }
            } else {
                selectedTitleLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads history from the activity; if the activity is not a SelectCityDistrictActivity or the
     * call throws, the error is logged and null is returned.
     */
    private List<CityItem> getCityHistory() {
        try {
            return ((SelectCityDistrictActivity) activity).getCityHistory();
        } catch (Exception e) {
            Logger.errorWithThrowable("SelectCityDistrictHeadView", "getCityHistory error ", e);
        }
        return null;
    }

    /**
     * Maps each big-city area to a CityItem with its area id as a string; a null or empty input
     * gives an empty list, never null.
     */
    private List<CityItem> buildBigcityItems(List<AppListAndRegionMeta.BigcityAreaBvo> bvos) {
        List<CityItem> items = new ArrayList<>();
        if (bvos != null && bvos.size() > 0) {
            for (AppListAndRegionMeta.BigcityAreaBvo bvo : bvos) {
                CityItem item = new CityItem();
                item.setId(bvo.getAreaId() + "");
                item.setName(bvo.getName());
                items.add(item);
            }
        }

        return items;
    }

    /**
     * Only hides the reminder once permission has been granted on return to the screen; it never
     * shows the reminder again or removes its listener.
     */
    public void onResume() {
        if (com.hjq.permissions.XXPermissions.isHasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                || com.hjq.permissions.XXPermissions.isHasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionRemindLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Grid adapter for the big-city and history sections. GridItemClickListener reads and writes
     * its package-private fields, reporting taps to itemListener and then setting selectedId.
     */
    class CityGridAdapter extends BaseAdapter {
        private final LayoutInflater inflater;

        List<CityItem> list;
        Activity activity;
        OnCityItemSelectedListener itemListener;

        /**
         * An empty value means no cell is highlighted.
         */
        String selectedId = "";

        public CityGridAdapter(Activity activity, OnCityItemSelectedListener listener) {
            this.activity = activity;
            this.itemListener = listener;
            inflater = LayoutInflater.from(activity);
        }

        /**
         * A null list is ignored and keeps the previous data and selection; a new list clears the
         * selection.
         */
        public void setData(List<CityItem> list) {
            if (list != null) {
                this.list = list;
                selectedId = ""; // reset
                notifyDataSetChanged();
            }
        }

        public void setSelectedId(String id) {
            selectedId = id;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (list != null) {
                return list.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            // A position past the end gives null instead of an exception.
            if (position >= list.size())
                return null;

            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CityGridViewHolder holder;
            try {
                // A recycled view carries the holder that was set as its tag when it was first
                // inflated.
                if (convertView != null) {
                    holder = (CityGridViewHolder) convertView.getTag();
                } else {
                    convertView = inflater.inflate(R.layout.select_city_district_list_grid_item, null);
                    holder = new CityGridViewHolder();
                    holder.itemRoot = (LinearLayout) convertView
                            .findViewById(R.id.scdlgi_ll_root);
                    holder.iconView = (ImageView) convertView
                            .findViewById(R.id.scdlgi_iv_icon);
                    holder.nameText = (TextView) convertView
                            .findViewById(R.id.scdlgi_tv_name);
                    convertView.setTag(holder);
                }

                CityItem item = list.get(position);

                holder.nameText.setText(item.getName());
                // A cell is highlighted only when selectedId is non-blank and equals the item's id
                // exactly; for example, "12" matches an item id of "12" but not "012".
                if (StringUtils.isNotBlank(selectedId) && selectedId.equals(item.getId())) {
                    holder.itemRoot.setBackgroundResource(R.drawable.shape_select_city_district_item_down);
                    holder.nameText.setTextColor(Color.parseColor("#1283FF"));
                } else {
                    holder.itemRoot.setBackgroundResource(R.drawable.shape_select_city_district_item_up);
                    holder.nameText.setTextColor(Color.parseColor("#333333"));
                }

                // A new click listener is bound on each call because recycled views change
                // position.
                holder.itemRoot.setOnClickListener(new GridItemClickListener(this, position, item));
            } catch (Exception e) {
                // Any binding error is logged, and the view is returned as far as it was set up.
                Logger.errorWithThrowable("SelectCityDistrictHeadView", "CityDistrictAdapter getView error ", e);
            }
            return convertView;
        }

        class CityGridViewHolder {
            LinearLayout itemRoot;
            TextView nameText;
            ImageView iconView;
        }
    }


    /**
     * Holds the id and name shown in one grid cell; the id is kept as a string.
     */
    static class CityItem {
        String id;
        String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public boolean equals(Object obj) {
            // Two items are equal only when both their ids and their names are equal; any other
            // object falls back to the inherited comparison.
            if (obj instanceof CityItem) {
                CityItem temp = (CityItem) obj;
                return id.equals(temp.id) && name.equals(temp.name);
            }
            return super.equals(obj);
        }
    }

    /**
     * Implemented by the big-city and history handlers, and called with the tapped cell's position
     * and item.
     */
    public interface OnCityItemSelectedListener {
        void onItemSelected(int position, CityItem item);
    }

    /**
     * Receives the text currently shown in the province label.
     */
    public interface OnProvinceSelectedListener {
        void onProvinceSelected(String selected);
    }
}
