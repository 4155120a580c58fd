// Stand-in for BGABaseAdapter-Android (BGAHeaderAndFooterAdapter): wraps an adapter with header and footer views.
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BGAHeaderAndFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEADER_TYPE = Integer.MIN_VALUE;
    private static final int FOOTER_TYPE = Integer.MIN_VALUE / 2;

    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    BGAHeaderAndFooterAdapter(RecyclerView.Adapter innerAdapter) {
        this.inner = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    /** Removes a footer view. */
    public void removeFooterView(View view) {
        if (footers.remove(view)) {
            notifyDataSetChanged();
        }
    }

    public int getHeadersCount() {
        return headers.size();
    }

    public int getFootersCount() {
        return footers.size();
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return HEADER_TYPE + position;
        }
        int innerPosition = position - headers.size();
        if (innerPosition < inner.getItemCount()) {
            return inner.getItemViewType(innerPosition);
        }
        return FOOTER_TYPE + innerPosition - inner.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headers.size()) {
            return new RecyclerView.ViewHolder(headers.get(viewType - HEADER_TYPE)) { };
        }
        if (viewType >= FOOTER_TYPE && viewType < FOOTER_TYPE + footers.size()) {
            return new RecyclerView.ViewHolder(footers.get(viewType - FOOTER_TYPE)) { };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int innerPosition = position - headers.size();
        if (innerPosition >= 0 && innerPosition < inner.getItemCount()) {
            inner.onBindViewHolder(holder, innerPosition);
        }
    }
}
