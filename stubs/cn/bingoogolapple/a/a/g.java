// Stand-in for BGABaseAdapter-Android (BGAOnItemChildClickListener): a tap on a child view of an item.
package cn.bingoogolapple.a.a;

import android.view.View;
import android.view.ViewGroup;

public interface g {
    void a(ViewGroup parent, View childView, int position);
}
