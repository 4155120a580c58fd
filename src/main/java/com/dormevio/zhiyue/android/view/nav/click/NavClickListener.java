/*
 * Holds the Navigator that the navigation click listeners forward their clicks to; it is set once
 * in the constructor and never replaced.
 */
package com.dormevio.zhiyue.android.view.nav.click;

import com.dormevio.zhiyue.android.view.navigation.controls.Navigator;

public abstract class NavClickListener {

    protected final Navigator navigator;

    public NavClickListener(Navigator navigator) {
        this.navigator = navigator;
    }
}
