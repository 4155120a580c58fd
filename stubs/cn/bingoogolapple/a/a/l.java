// Stand-in for BGABaseAdapter-Android (BGAOnRVItemLongClickListener): a long press on a RecyclerView item.
package cn.bingoogolapple.a.a;

import android.view.View;
import android.view.ViewGroup;

public interface l {
    boolean d(ViewGroup parent, View itemView, int position);
}
