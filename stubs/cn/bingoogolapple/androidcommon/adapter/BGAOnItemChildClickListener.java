// Stand-in for BGABaseAdapter-Android (BGAOnItemChildClickListener): a tap on a child view of an item.
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
