// Stand-in for BGABaseAdapter-Android (BGAOnRVItemChildTouchListener): a touch on a child view of an item.
package cn.bingoogolapple.a.a;

import android.view.MotionEvent;
import android.view.View;

public interface j {
    boolean a(n viewHolder, View childView, MotionEvent event);
}
