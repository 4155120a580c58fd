package com.dormevio.zhiyue.android.view.commen;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of items: each row is inflated from the layout that getItemLayout gives for its item,
 * gets a view holder from createViewHolder (kept as the row's tag), and is filled by the ItemBinder.
 */
public abstract class ListItemSupport<T> extends BaseAdapter {

    /** Row holder; subclasses keep the row's views in it. */
    public static class BaseViewHolder {
        int layout;
    }

    /** Where a row stands: its index in the list and its row type. */
    public static class ItemPosition {
        private final int position;
        private final int type;

        public ItemPosition(int position, int type) {
            this.position = position;
            this.type = type;
        }

        public int getPosition() {
            return position;
        }

        public int getType() {
            return type;
        }
    }

    /** Fills one row with its item. */
    public interface ItemBinder<T> {
        void bindView(View view, T item, ItemPosition position);
    }

    protected final Activity activity;
    protected final int resource;
    protected final ItemBinder<T> itemBinder;
    protected final List<T> data = new ArrayList<>();

    public ListItemSupport(Activity activity, int resource, ItemBinder<T> itemBinder) {
        this.activity = activity;
        this.resource = resource;
        this.itemBinder = itemBinder;
    }

    /** An adapter of listView, with header and footer (each may be null) added to the list first. */
    public ListItemSupport(Activity activity, int resource, View header, View footer, ListView listView,
                           ItemBinder<T> itemBinder) {
        this(activity, resource, itemBinder);
        if (header != null) {
            listView.addHeaderView(header);
        }
        if (footer != null) {
            listView.addFooterView(footer);
        }
        listView.setAdapter(this);
    }

    /** Replaces the rows. */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void appendData(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    /** The row layout for an item; the adapter's single layout unless a subclass chooses per item. */
    protected int getItemLayout(Object item) {
        return resource;
    }

    public BaseViewHolder createViewHolder(View view, int layout) {
        return createViewHolder(view);
    }

    public BaseViewHolder createViewHolder(View view) {
        return new BaseViewHolder();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        int layout = getItemLayout(item);
        View view = convertView;
        if (view == null || !(view.getTag() instanceof BaseViewHolder)
                || ((BaseViewHolder) view.getTag()).layout != layout) {
            view = LayoutInflater.from(activity).inflate(layout, parent, false);
            BaseViewHolder holder = createViewHolder(view, layout);
            holder.layout = layout;
            view.setTag(holder);
        }
        if (itemBinder != null) {
            itemBinder.bindView(view, item, new ItemPosition(position, getItemViewType(position)));
        }
        return view;
    }
}
