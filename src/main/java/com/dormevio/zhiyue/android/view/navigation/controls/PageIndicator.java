/*
 * Lets a component be told which page number to display, as NavigationPresenter does.
 */
package com.dormevio.zhiyue.android.view.navigation.controls;

public interface PageIndicator {
	public void setPage(int num);
}
