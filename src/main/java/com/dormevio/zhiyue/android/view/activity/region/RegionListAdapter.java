/*
 * Holds the portal's regions and handles taps on the rows. loadListener gives the loader a
 * callback that replaces the rows and shows or hides an empty view. Each row shows the region's
 * name. A tap opens the region's app through the square splash when the list was made for the
 * square; otherwise AppLauncher opens it and the list closes.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegions;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.jump.SquareSplashIntents;
import com.dormevio.zhiyue.android.view.activity.launcher.AppLauncher;
import com.dormevio.zhiyue.android.view.task.PortalRegionLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The regions of the portal, one name a row. A tap opens the region's app: through the square's
 * splash when the list is the square, else from the splash page directly.
 */
public class RegionListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    final Activity activity;
    final boolean fromSquare;
    /**
     * Owned by the adapter and replaced in full by setRegions, never appended to.
     */
    final List<PortalRegion> regions = new ArrayList<>();

    public RegionListAdapter(Activity activity, boolean fromSquare) {
        this.activity = activity;
        this.fromSquare = fromSquare;
    }

    /**
     * A null result, or a result without items, empties the list.
     */
    public void setRegions(PortalRegions portalRegions) {
        regions.clear();
        if (portalRegions != null && portalRegions.getItems() != null) {
            regions.addAll(portalRegions.getItems());
        }
        notifyDataSetChanged();
    }

    /**
     * Fills the list when the regions arrive; emptyView shows when there are none.
     */
    public PortalRegionLoader.PortalLoadListener loadListener(final TextView emptyView) {
        return new PortalRegionLoader.PortalLoadListener() {
            @Override
            public void onLoaded(Exception e, PortalRegions pvs, int count, boolean hasMore) {
                // The list is filled even when e is set, so a failure with partial data still
                // shows rows and hides the empty view.
                setRegions(pvs);
                if (regions.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    // The empty view says the load failed when there was an error and no regions;
                    // with no error and no regions it shows the no-more text.
                    emptyView.setText(e != null ? R.string.load_data_failed : R.string.no_more);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBegin() {
            }
        };
    }

    @Override
    public int getCount() {
        return regions.size();
    }

    @Override
    public PortalRegion getItem(int position) {
        return regions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id, so ids are not stable across reloads.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses recycled rows and inflates a simple one-line row only when none is given.
        if (convertView == null) {
            convertView = View.inflate(activity, android.R.layout.simple_list_item_1, null);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).getName());
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PortalRegion region = getItem(position);
        // Regions without an app id do nothing when tapped.
        if (StringUtils.isBlank(region.getAppId())) {
            return;
        }
        if (fromSquare) {
            SquareSplashIntents.start(activity, region.getAppId());
        } else {
            AppLauncher.start(activity, region.getAppId());
            // Only this branch closes the list; from the square the list stays open behind the
            // splash.
            activity.finish();
        }
    }
}
