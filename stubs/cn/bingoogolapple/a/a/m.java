// Stand-in for BGABaseAdapter-Android (BGARecyclerViewAdapter): a RecyclerView adapter that binds its data list to item views through p.
package cn.bingoogolapple.a.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class m<M> extends RecyclerView.Adapter<n> {

    // Public: the app's click listeners and callbacks (once inner classes of the adapters) read them.
    public Context mContext;
    public RecyclerView mRecyclerView;
    protected int aue;
    protected List<M> mData = new ArrayList<>();

    k itemClickListener;
    l itemLongClickListener;
    g childClickListener;
    h childLongClickListener;
    j childTouchListener;
    final RecyclerView recyclerView;
    private BGAHeaderAndFooterAdapter headerAndFooterAdapter;

    public m(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
        this.recyclerView = recyclerView;
        this.mContext = recyclerView.getContext();
    }

    public m(RecyclerView recyclerView, int itemLayoutId) {
        this(recyclerView);
        this.aue = itemLayoutId;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** The view type is the item layout id; subclasses with several layouts return theirs. */
    @Override
    public int getItemViewType(int position) {
        return aue;
    }

    @Override
    public n onCreateViewHolder(ViewGroup parent, int viewType) {
        n holder = c(parent, viewType);
        if (holder == null) {
            View itemView = LayoutInflater.from(mContext).inflate(viewType, parent, false);
            holder = new n(this, itemView);
        }
        a(holder.rD(), viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(n holder, int position) {
        a(holder.rD(), position, getItem(position));
    }

    /** Creates the holder for a view type; null lets the adapter inflate the view type as a layout. */
    protected n c(ViewGroup parent, int viewType) {
        return null;
    }

    /** Registers the child views whose taps go to the child listeners (p.eE). */
    protected void a(p helper, int viewType) {
    }

    /** Fills an item's views with its model. */
    protected void a(p helper, int position, M model) {
    }

    /** The model at a position; null where the data has none (rows that a subclass adds itself). */
    public M getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public List<M> getData() {
        return mData;
    }

    public void setData(List<M> data) {
        mData = data != null ? data : new ArrayList<M>();
        notifyDataSetChanged();
    }

    public void addMoreData(List<M> data) {
        if (data != null) {
            int start = mData.size();
            mData.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
    }

    /** Inserts one model at a position of the data. */
    public void d(int position, M model) {
        mData.add(position, model);
        notifyItemInserted(position);
    }

    /** Removes one model from the data (the library's removeItem(M)). */
    public void Q(M model) {
        int position = mData.indexOf(model);
        if (position >= 0) {
            mData.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /** Redraws every item, headers and footers included. */
    public void rz() {
        notifyDataSetChanged();
    }

    public void a(k listener) {
        itemClickListener = listener;
    }

    public void a(l listener) {
        itemLongClickListener = listener;
    }

    public void a(g listener) {
        childClickListener = listener;
    }

    public void a(h listener) {
        childLongClickListener = listener;
    }

    public void a(j listener) {
        childTouchListener = listener;
    }

    public void addHeaderView(View view) {
        rA().addHeaderView(view);
    }

    public void addFooterView(View view) {
        rA().addFooterView(view);
    }

    public int getHeadersCount() {
        return headerAndFooterAdapter == null ? 0 : headerAndFooterAdapter.getHeadersCount();
    }

    /** The adapter to set on the RecyclerView: this one with the header and footer views around it. */
    public BGAHeaderAndFooterAdapter rA() {
        if (headerAndFooterAdapter == null) {
            headerAndFooterAdapter = new BGAHeaderAndFooterAdapter(this);
        }
        return headerAndFooterAdapter;
    }
}
