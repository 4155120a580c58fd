// Stand-in for BGABaseAdapter-Android (BGAViewHolderHelper): finds an item's views once and sets their text, colour and listeners.
package cn.bingoogolapple.a.a;

import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class p implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

    private final n holder;
    private final SparseArray<View> views = new SparseArray<>();

    public p(n holder) {
        this.holder = holder;
    }

    /** The holder of this item. */
    public n rD() {
        return holder;
    }

    /** The item's root view. */
    public View rE() {
        return holder.itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T eF(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = holder.itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ImageView eG(int viewId) {
        return eF(viewId);
    }

    public TextView eH(int viewId) {
        return eF(viewId);
    }

    /** Sets the text of a TextView. */
    public p a(int viewId, CharSequence text) {
        eH(viewId).setText(text);
        return this;
    }

    /** Sets the text colour of a TextView. */
    public p ba(int viewId, int color) {
        eH(viewId).setTextColor(color);
        return this;
    }

    /** Reports taps on the child view to the adapter's child click listener. */
    public void eE(int viewId) {
        View view = eF(viewId);
        if (view != null) {
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            view.setOnTouchListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.childClickListener != null) {
            holder.adapter.childClickListener.a(holder.adapter.recyclerView, v, holder.getDataPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (holder.adapter.childLongClickListener != null) {
            return holder.adapter.childLongClickListener.b(holder.adapter.recyclerView, v, holder.getDataPosition());
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (holder.adapter.childTouchListener != null) {
            return holder.adapter.childTouchListener.a(holder, v, event);
        }
        return false;
    }
}
