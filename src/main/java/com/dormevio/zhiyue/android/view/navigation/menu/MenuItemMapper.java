/*
 * Maps an integer navigation type to the menu item kind that shows it.
 */
package com.dormevio.zhiyue.android.view.navigation.menu;

import com.dormevio.zhiyue.android.view.widget.MenuItemView;
import com.dormevio.zhiyue.android.view.widget.MenuItemView.MenuItemType;

public class MenuItemMapper {

	/**
	 * Ten codes have their own case. Code 49 and any unlisted code, such as 8 or a negative value,
	 * both give MENU_ITEM, so this never returns null.
	 */
	public static MenuItemView.MenuItemType toMenuItem(int navigationType) {
		switch (navigationType) {
		case 2:
			return MenuItemView.MenuItemType.MENU_HOME;
		case 3:
			return MenuItemType.MENU_LIKE;
		case 6:
			return MenuItemType.MENU_CHAT;
		case 4:
			return MenuItemType.MENU_DISCUSS;
		case 49:
			return MenuItemType.MENU_ITEM;
		case 10:
			return MenuItemType.MENU_POSTNEW;
		case 11:
			return MenuItemType.PRIVATED;
		case 5:
			return MenuItemType.SEARCH;
		case 7:
			return MenuItemType.MENU_SEP;
		case 17:
			return MenuItemType.MENU_ORDER;
		}
		return MenuItemType.MENU_ITEM;
	}

}
