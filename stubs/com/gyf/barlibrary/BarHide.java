// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary): which system bars hideBar() hides.
package com.gyf.barlibrary;

public enum BarHide {
    FLAG_HIDE_BAR
}
