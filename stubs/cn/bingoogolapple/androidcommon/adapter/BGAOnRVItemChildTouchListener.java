// Stand-in for BGABaseAdapter-Android (BGAOnRVItemChildTouchListener): a touch on a child view of an item.
package cn.bingoogolapple.androidcommon.adapter;

import android.view.MotionEvent;
import android.view.View;

public interface BGAOnRVItemChildTouchListener {
    boolean onRvItemChildTouch(BGARecyclerViewHolder viewHolder, View childView, MotionEvent event);
}
