// Stand-in for BGABaseAdapter-Android (BGARecyclerViewHolder): the item holder that reports item clicks to its adapter.
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BGARecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    protected final BGARecyclerViewAdapter adapter;
    protected final BGAViewHolderHelper helper;

    public BGARecyclerViewHolder(BGARecyclerViewAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.helper = new BGAViewHolderHelper(this);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    /** The helper that finds and sets this item's views. */
    public BGAViewHolderHelper getViewHolderHelper() {
        return helper;
    }

    /** The position of the item in the adapter's data, headers left out. */
    public int getDataPosition() {
        return getAdapterPosition() - adapter.getHeadersCount();
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null && getDataPosition() >= 0) {
            adapter.itemClickListener.onRVItemClick(adapter.recyclerView, v, getDataPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.itemLongClickListener != null && getDataPosition() >= 0) {
            return adapter.itemLongClickListener.onRVItemLongClick(adapter.recyclerView, v, getDataPosition());
        }
        return false;
    }
}
