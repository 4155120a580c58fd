// Stand-in for BGABaseAdapter-Android (BGAOnRVItemClickListener): a tap on a RecyclerView item.
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnRVItemClickListener {
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
