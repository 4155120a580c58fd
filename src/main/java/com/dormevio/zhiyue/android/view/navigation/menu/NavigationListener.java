/*
 * Callback interface with one no-argument method, onNavigationDone.
 */
package com.dormevio.zhiyue.android.view.navigation.menu;

public interface NavigationListener {
	
	void onNavigationDone();
	
}
