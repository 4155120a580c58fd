// Stand-in for BGABaseAdapter-Android (BGAOnRVItemClickListener): a tap on a RecyclerView item.
package cn.bingoogolapple.a.a;

import android.view.View;
import android.view.ViewGroup;

public interface k {
    void c(ViewGroup parent, View itemView, int position);
}
