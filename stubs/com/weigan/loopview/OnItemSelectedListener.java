// Stand-in for LoopView (weigan, OnItemSelectedListener): told the item the wheel stopped on.
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void A(int index, String item);
}
