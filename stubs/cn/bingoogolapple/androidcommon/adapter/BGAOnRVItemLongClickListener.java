// Stand-in for BGABaseAdapter-Android (BGAOnRVItemLongClickListener): a long press on a RecyclerView item.
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnRVItemLongClickListener {
    boolean onRVItemLongClick(ViewGroup parent, View itemView, int position);
}
