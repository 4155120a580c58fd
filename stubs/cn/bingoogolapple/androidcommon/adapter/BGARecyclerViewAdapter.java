// Stand-in for BGABaseAdapter-Android (BGARecyclerViewAdapter): a RecyclerView adapter that binds its data list to item views through BGAViewHolderHelper.
package cn.bingoogolapple.androidcommon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewHolder> {

    // Public: the app's click listeners and callbacks (once inner classes of the adapters) read them.
    public Context mContext;
    public RecyclerView mRecyclerView;
    protected int mDefaultItemLayoutId;
    protected List<M> mData = new ArrayList<>();

    BGAOnRVItemClickListener itemClickListener;
    BGAOnRVItemLongClickListener itemLongClickListener;
    BGAOnItemChildClickListener childClickListener;
    BGAOnItemChildLongClickListener childLongClickListener;
    BGAOnRVItemChildTouchListener childTouchListener;
    final RecyclerView recyclerView;
    private BGAHeaderAndFooterAdapter headerAndFooterAdapter;

    public BGARecyclerViewAdapter(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
        this.recyclerView = recyclerView;
        this.mContext = recyclerView.getContext();
    }

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        this(recyclerView);
        this.mDefaultItemLayoutId = itemLayoutId;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** The view type is the item layout id; subclasses with several layouts return theirs. */
    @Override
    public int getItemViewType(int position) {
        return mDefaultItemLayoutId;
    }

    @Override
    public BGARecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BGARecyclerViewHolder holder = createItemViewHolder(parent, viewType);
        if (holder == null) {
            View itemView = LayoutInflater.from(mContext).inflate(viewType, parent, false);
            holder = new BGARecyclerViewHolder(this, itemView);
        }
        setItemChildListener(holder.getViewHolderHelper(), viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(BGARecyclerViewHolder holder, int position) {
        fillData(holder.getViewHolderHelper(), position, getItem(position));
    }

    /** Creates the holder for a view type; null lets the adapter inflate the view type as a layout. */
    protected BGARecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /** Registers the child views whose taps go to the child listeners (helper.setItemChildClickListener). */
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
    }

    /** Fills an item's views with its model. */
    protected void fillData(BGAViewHolderHelper helper, int position, M model) {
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
    public void addItem(int position, M model) {
        mData.add(position, model);
        notifyItemInserted(position);
    }

    /** Removes one model from the data (the library's removeItem(M)). */
    public void removeItem(M model) {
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
    public void notifyDataSetChangedWrapper() {
        notifyDataSetChanged();
    }

    public void setOnRVItemClickListener(BGAOnRVItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnRVItemLongClickListener(BGAOnRVItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        childClickListener = listener;
    }

    public void setOnItemChildLongClickListener(BGAOnItemChildLongClickListener listener) {
        childLongClickListener = listener;
    }

    public void setOnRVItemChildTouchListener(BGAOnRVItemChildTouchListener listener) {
        childTouchListener = listener;
    }

    public void addHeaderView(View view) {
        getHeaderAndFooterAdapter().addHeaderView(view);
    }

    public void addFooterView(View view) {
        getHeaderAndFooterAdapter().addFooterView(view);
    }

    public int getHeadersCount() {
        return headerAndFooterAdapter == null ? 0 : headerAndFooterAdapter.getHeadersCount();
    }

    /** The adapter to set on the RecyclerView: this one with the header and footer views around it. */
    public BGAHeaderAndFooterAdapter getHeaderAndFooterAdapter() {
        if (headerAndFooterAdapter == null) {
            headerAndFooterAdapter = new BGAHeaderAndFooterAdapter(this);
        }
        return headerAndFooterAdapter;
    }
}
