/*
 * Adapter for the app selection list. It can pin one location item above the regular items as a
 * separate row type. Regular rows show the city name and first letter, and the current app is
 * highlighted. Taps on either row type go to openApp, which sends a portal set-app request whose
 * reply PortalSetAppCallback handles. The app, activity, currentAppId and source fields are read
 * by those listeners.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.selectApp.SelectAppItemMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.main.CardHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectAppListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    
    ZhiyueApplication app;
    Activity activity;
    private CardHolder host;

    /**
     * Never null after construction. The constructor keeps the caller's list, but setItems later
     * copies contents into it.
     */
    private List<SelectAppItemMeta> items;
    /**
     * When non-null, this item takes position 0 and shifts every regular item down by one.
     */
    private SelectAppItemMeta locationItem;
    /**
     * Compared with each row's app id to decide highlighting and whether the pinned row is
     * clickable.
     */
    String currentAppId;

    /**
     * A value of 1 makes regular row taps also log a region selection event.
     */
    int source;

    public SelectAppListAdapter(List<SelectAppItemMeta> items, LayoutInflater inflater, ZhiyueApplication app,
                                Activity activity, CardHolder host, String currentAppId, int source) {
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<SelectAppItemMeta>();
        }
        this.inflater = inflater;
        this.app = app;
        this.activity = activity;
        this.host = host;
        this.currentAppId = currentAppId;
        this.source = source;
    }

    /**
     * The contents are copied into the adapter's own list rather than the caller's list being
     * kept. This means a filtered list can replace the rows without changing a list such as
     * allAppList. A null items argument throws inside addAll, which is caught and only logged.
     */
    public void setItems(List<SelectAppItemMeta> items, SelectAppItemMeta locationItem) {
        try {
            if (this.items != null) {
                this.items.clear();
                this.items.addAll(items);
                this.locationItem = locationItem;
            } else {
                this.items = new ArrayList<SelectAppItemMeta>();
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("SelectAppListAdapter", "setList error ", e);
        }
    }

    /**
     * For example, 3 items plus a location item give a count of 4.
     */
    @Override
    public int getCount() {
        int count = items != null ? items.size() : 0;
        if (locationItem != null) {
            count ++;
        }
        return count;
    }

    /**
     * Two types let ListView keep recycled regular rows apart from the pinned location row.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Only position 0 can be type 1, and only when a location item is set.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && locationItem != null) {
            return 1;
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Maps a list position to a data item, then builds either the pinned location row or a
     * recycled regular row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        SelectAppItemMeta itemMeta = null;
        if (position == 0 && locationItem != null) {
            itemMeta = locationItem;
        } else {
            // With a location item, position 2 maps to items index 1. Without one, position 2 maps
            // to index 2.
            int pos = locationItem != null ? position - 1 : position;
            itemMeta = items.get(pos);
        }
        if (itemMeta == null) {
            return null;
        }

        // The location row is inflated fresh on every call and is never taken from convertView.
        if (viewType == 1) {
            convertView = inflater.inflate(R.layout.select_app_list_item_lbs, null);
            ((TextView) convertView.findViewById(R.id.tv_salil_app_name)).setText(itemMeta.getName());
            // Tapping the location row does nothing when it already shows the current app.
            if (!StringUtils.equals(currentAppId, itemMeta.getAppId())) {
                convertView.findViewById(R.id.ll_salil_hot).setOnClickListener(new HotItemClickListener(this, itemMeta));
            }
        } else {
            // A recycled view without an AppViewHolder tag is replaced, so the cast below always
            // succeeds.
            if (convertView == null || !(convertView.getTag() instanceof AppViewHolder)) {
                convertView = createViewHolder();
            }
            AppViewHolder holder = (AppViewHolder) convertView.getTag();
            holder.bind(itemMeta);
        }

        return convertView;
    }

    private View createViewHolder() {
        View view = inflater.inflate(R.layout.select_app_list_item, null);
        AppViewHolder holder = new AppViewHolder(view);
        view.setTag(holder);
        return view;
    }

    /**
     * Inner class, so bind can read currentAppId and activity from the enclosing adapter.
     */
    class AppViewHolder {
        // the adapter that owns this holder, used by its click listener
        final SelectAppListAdapter adapter = SelectAppListAdapter.this;
        View view;
        TextView nameView;
        View hotView;
        TextView letterView;

        public AppViewHolder(View view) {
            this.view = view;
            nameView = (TextView) view.findViewById(R.id.tv_sali_app_name);
            hotView = view.findViewById(R.id.ll_sali_hot);
            letterView = (TextView) view.findViewById(R.id.tv_first_letter);
        }

        /**
         * Every field is set on each bind, so a recycled row carries over no letter, colour, bold
         * state or listener from its previous item.
         */
        public void bind(SelectAppItemMeta itemMeta) {
            nameView.setText(itemMeta.getCityName());
            String firstSpell = itemMeta.getFirstLetter();
            if (TextUtils.isEmpty(firstSpell)) {
                letterView.setVisibility(View.GONE);
            } else {
                letterView.setText(firstSpell);
                letterView.setVisibility(View.VISIBLE);
            }
            // The current app uses a fixed blue and bold text. Other rows get the resource colour
            // and bold switched off, which undoes the highlight on a recycled row.
            if (StringUtils.equals(currentAppId, itemMeta.getAppId())) {
                nameView.setTextColor(Color.parseColor("#FF1F6EFF"));
                nameView.getPaint().setFakeBoldText(true);
            } else {
                nameView.setTextColor(activity.getResources().getColor(R.color.iOS7_a__district));
                nameView.getPaint().setFakeBoldText(false);
            }
            // A new listener is created for each bind so the tap opens this row's app.
            hotView.setOnClickListener(new HotItemInnerClickListener(this, itemMeta));
        }
    }

    /**
     * Sends the switch request to the model with the activity and app id. A blank id returns
     * before any request is made.
     */
    final void openApp(final String appId) {
        if (StringUtils.isBlank(appId)) {
            return;
        }

        ZhiyueApplication.getInstance().getZhiyueModel().portalSetApp(activity, appId, new PortalSetAppCallback(this, appId));
    }

}
