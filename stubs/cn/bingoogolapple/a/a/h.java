// Stand-in for BGABaseAdapter-Android (BGAOnItemChildLongClickListener): a long press on a child view of an item.
package cn.bingoogolapple.a.a;

import android.view.View;
import android.view.ViewGroup;

public interface h {
    boolean b(ViewGroup parent, View childView, int position);
}
