/*
 * Supplies grid cells for a list of hot job tag filters. Each cell shows the tag name and, when
 * tapped, opens the hot-job screen for that tag. The list is replaced as a whole through setList,
 * which redraws the grid. Cells are recycled through a ViewHolder kept in the view tag.
 * HotTypeClickListener handles taps and calls back into trackTagClick, which reports the tap as a
 * timed event.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.EiSourceBean;
import com.dormevio.zhiyue.android.api.model.meta.EventInfoBean;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.google.gson.Gson;

import java.util.List;

/**
 * 热岗分类列表Adapter
 */
public class HotTypeAdapter extends BaseAdapter {

    /**
     * Null until setList is called; getCount then reports zero cells.
     */
    List<ClipTagFilterMeta> list;
    Context context;
    private EiSourceBean eiSourceBean;
    private EventInfoBean eventInfoBean;

    public HotTypeAdapter(Context context) {
        this.context = context;
    }


    /**
     * The caller's list is kept by reference, so later changes to it show only after another
     * setList or notifyDataSetChanged.
     */
    public void setList(List<ClipTagFilterMeta> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (null == list)
            return 0;
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so items must be read from the list rather than through
        // the adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        try {
            // A recycled view carries the ViewHolder set when it was first inflated, so the
            // findViewById lookups run once per cell.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = View.inflate(context,
                        R.layout.layout_zhipin_hot_type_grid_item, null);
                holder = new ViewHolder();
                holder.gridItem = (FrameLayout) convertView.findViewById(R.id.grid_item);
                holder.nameText = (TextView) convertView.findViewById(R.id.grid_item_name);
                convertView.setTag(holder);
            }
            ClipTagFilterMeta meta = list.get(position);
            // A null entry leaves the recycled view with whatever text and click listener it last
            // had.
            if (meta != null) {
                if (StringUtils.hasContent(meta.getName())) {
                    holder.nameText.setText(meta.getName());
                    holder.nameText.setVisibility(View.VISIBLE);
                } else {
                    holder.nameText.setVisibility(View.GONE);
                }
                // A fresh listener is created on each bind, so a recycled cell always opens the
                // tag it currently shows.
                holder.gridItem.setOnClickListener(new HotTypeClickListener(this, meta));
            }
        } catch (Exception e) {
            // A failed bind is only logged; the view, possibly partly bound, is still returned to
            // the grid.
            Logger.errorWithThrowable("HotTypeAdapter", "getView error ", e);
        }
        return convertView;
    }

    /**
     * Builds a new event from empty beans with type 900017, the tag id and name, page bossHome and
     * Ce hotTag, then sends it as JSON through a new EventReporter.
     */
    final void trackTagClick(String tagId,String tagName) {
        cleanData();
        eventInfoBean.setT("900017");
        eiSourceBean.setPos(tagId);
        eiSourceBean.setPosName(tagName);
        eiSourceBean.setPage("bossHome");
        eiSourceBean.setCe("hotTag");
        eventInfoBean.setS(eiSourceBean);
        EventReporter reporter = new EventReporter();
        reporter.logTimedEvent("1", "10013", new Gson().toJson(eventInfoBean));
    }

    /**
     * Replaces both beans with new instances, so no field from an earlier report carries into the
     * next one.
     */
    private void cleanData() {
        eiSourceBean = null;
        eiSourceBean = new EiSourceBean();
        eventInfoBean = null;
        eventInfoBean = new EventInfoBean();
    }

    class ViewHolder {
        FrameLayout gridItem;
        TextView nameText;
    }
}
