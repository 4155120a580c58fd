// Stand-in for LoopView (weigan, OnItemSelectedListener): told the item the wheel stopped on.
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index, String item);
}
