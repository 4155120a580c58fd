/*
 * Shows a list of selected category items in a RecyclerView and lets a tap on any row remove it.
 * setData, addCategory and removeCategory each change the list, show the RecyclerView when it
 * holds items or hide it when empty, and then refresh. removeCategory also refreshes an optional
 * BaseAdapter set through setBaseAdapter. bindHolder attaches a click listener carrying the row
 * position, and that listener calls back into removeCategory.
 */
package com.dormevio.zhiyue.android.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.job.CategoryItemBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {
    private List<CategoryItemBean> data = new ArrayList<>();
    private Context context;
    private RecyclerView recyclerView;
    private BaseAdapter baseAdapter;

    public CategoryAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    /**
     * 得到小分类数据
     */
    public List<CategoryItemBean> getData() {
        return data;
    }

    /**
     * 设置小分类
     */
    public void setData(List<CategoryItemBean> categoryItemBeens) {
        // A null list keeps the current data but still hides the RecyclerView; a non-null list is
        // held by reference, so the caller and the adapter share it.
        if (categoryItemBeens != null) {
            data = categoryItemBeens;
        }
        if (recyclerView != null) {
            if (categoryItemBeens != null && categoryItemBeens.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 添加分类
     */
    public void addCategory(CategoryItemBean categoryItemBean) {
        // Appends even a null item; bindHolder shows such an entry with empty text.
        data.add(categoryItemBean);
        if (recyclerView != null) {
            if (data != null && data.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 移除分类
     */
    public void removeCategory(int position) {
        // Removes by index; a position outside 0..size-1 throws IndexOutOfBoundsException before
        // any visibility change or refresh.
        data.remove(position);
        if (recyclerView != null) {
            if (data != null && data.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }
        // A full refresh rebinds every row, so each row's listener gets a position that matches
        // the shortened list.
        notifyDataSetChanged();

        if (baseAdapter != null) {
            baseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CategoryViewHolder) holder, position);
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView tvJob;
        ImageView ivDelete;
        View itemView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.tvJob = (TextView) itemView.findViewById(R.id.tv_job);
            this.ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }

    public CategoryViewHolder createHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the same layout.
        View view = View.inflate(context, R.layout.item_exact_push_selected, null);

        return new CategoryViewHolder(view);
    }

    public void bindHolder(final CategoryViewHolder holder, final int position) {
        CategoryItemBean categoryItemBean = data.get(position);
        // Null entries get empty text and a listener that removes the row in the same way.
        if (categoryItemBean == null) {
            holder.tvJob.setText("");
            holder.itemView.setOnClickListener(new EmptyCategoryClickListener(this, position));
        } else {
            String name = categoryItemBean.getName();
            holder.tvJob.setText(TextUtils.isEmpty(name) ? "" : name);
            holder.itemView.setOnClickListener(new CategoryClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 rows when data is null.
        return data == null ? 0 : data.size();
    }

    /**
     * Optional second adapter refreshed after each removal so it can reflect the changed
     * selection.
     */
    public void setBaseAdapter(BaseAdapter adapter) {
        baseAdapter = adapter;
    }
}
