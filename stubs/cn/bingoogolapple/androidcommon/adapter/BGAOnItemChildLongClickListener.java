// Stand-in for BGABaseAdapter-Android (BGAOnItemChildLongClickListener): a long press on a child view of an item.
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnItemChildLongClickListener {
    boolean onItemChildLongClick(ViewGroup parent, View childView, int position);
}
