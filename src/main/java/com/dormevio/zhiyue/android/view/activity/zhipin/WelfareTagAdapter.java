/*
 * Grid adapter for picking tag labels. It starts with a fixed list of fourteen labels, which
 * setList can replace. getView draws each label in a selected or unselected style according to the
 * shared selected list, and attaches a WelfareTagClickListener that toggles that label's
 * membership, capped at maxSelectable. getSelectedItems returns the live selected list itself, so
 * callers see later clicks.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 点晒选择
 */
public class WelfareTagAdapter extends BaseAdapter {
    /**
     * Labels shown in the grid, replaced wholesale by setList; getCount treats a null list as
     * empty.
     */
    List<String> list = new ArrayList<String>();
    /**
     * Selected labels are matched by string equality, so two identical labels in the list are
     * selected and deselected together.
     */
    List<String> selected = new ArrayList<String>();

    /**
     * 最大可选标签
     */
    final int maxSelectable = 5;
    /**
     * Used both to inflate the item layout and as the context for the limit toast in the click
     * listener.
     */
    public final Activity activity;

    public WelfareTagAdapter(Activity context) {
        activity = context;
        list.add("包吃");
        list.add("包住");
        list.add("交保险");
        list.add("交通补贴");
        list.add("年终奖");
        list.add("双休");
        list.add("晋升快");
        list.add("免费培训");
        list.add("全勤奖");
        list.add("宿舍有空调");
        list.add("免费无线网");
        list.add("美女如云");
        list.add("高温补贴");
        list.add("免费工作服");
    }

    /**
     * 设置列表
     *
     * @param list
     */
    public void setList(List<String> list) {
        this.list = list;
        this.notifyDataSetChanged();
        // The selection is cleared so labels picked from the old list are not reported for the new
        // one.
        if (selected != null)
            selected.clear();
    }

    /**
     * 获取已选项
     *
     * @return
     */
    public List<String> getSelectedItems() {
        return selected;
    }

    @Override
    public int getCount() {
        if (list == null)
            return 0;
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // A position at or past the end returns null instead of throwing.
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
        WelfareViewHolder viewHolder;

        // Rows are recycled through the holder tag; text, style and click listener are all reset
        // below, so nothing from the row's previous label carries over.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.post_job_welfare_grid_item, null);
            viewHolder = new WelfareViewHolder();
            viewHolder.label = (TextView) convertView.findViewById(R.id.pjwgi_tv_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (WelfareViewHolder) convertView.getTag();
        }
        String str = list.get(position);
        viewHolder.label.setText(str);

        // Style follows the selected list on every bind, so after setList clears the selection
        // every label redraws as unselected.
        if (selected.contains(str)) {
            viewHolder.label.setTextColor(Color.parseColor("#1283FF"));
            viewHolder.label.setBackgroundResource(R.drawable.shape_h0_blue_2);
        } else {
            viewHolder.label.setTextColor(Color.parseColor("#333333"));
            viewHolder.label.setBackgroundResource(R.drawable.shape_h0_black_2);
        }
        // A new listener per bind carries this row's label text, which is what the listener adds
        // to or removes from selected.
        viewHolder.label.setOnClickListener(new WelfareTagClickListener(this, str));
        return convertView;
    }

    class WelfareViewHolder {
        TextView label;
    }

}
