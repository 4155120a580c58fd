// Stand-in for BGABaseAdapter-Android (BGAViewHolderHelper): finds an item's views once and sets their text, colour and listeners.
package cn.bingoogolapple.androidcommon.adapter;

import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BGAViewHolderHelper implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

    private final BGARecyclerViewHolder holder;
    private final SparseArray<View> views = new SparseArray<>();

    public BGAViewHolderHelper(BGARecyclerViewHolder holder) {
        this.holder = holder;
    }

    /** The holder of this item. */
    public BGARecyclerViewHolder getRecyclerViewHolder() {
        return holder;
    }

    /** The item's root view. */
    public View getConvertView() {
        return holder.itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = holder.itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    /** Sets the text of a TextView. */
    public BGAViewHolderHelper setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
        return this;
    }

    /** Sets the text colour of a TextView. */
    public BGAViewHolderHelper setTextColor(int viewId, int color) {
        getTextView(viewId).setTextColor(color);
        return this;
    }

    /** Reports taps on the child view to the adapter's child click listener. */
    public void setItemChildClickListener(int viewId) {
        // In this stub one call registers the click, long-press and touch listeners together; the
        // library's setItemChildClickListener sets only the click listener, and
        // setItemChildLongClickListener and setRVItemChildTouchListener each register one of the
        // others.
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            view.setOnTouchListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.childClickListener != null) {
            holder.adapter.childClickListener.onItemChildClick(holder.adapter.recyclerView, v, holder.getDataPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (holder.adapter.childLongClickListener != null) {
            return holder.adapter.childLongClickListener.onItemChildLongClick(holder.adapter.recyclerView, v, holder.getDataPosition());
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (holder.adapter.childTouchListener != null) {
            return holder.adapter.childTouchListener.onRvItemChildTouch(holder, v, event);
        }
        return false;
    }
}
