package com.dormevio.zhiyue.android.view.widget;

/**
 * The kinds of item of the side menu (MenuItemMapper maps the navigation codes to them).
 */
public class MenuItemView {

    public enum MenuItemType {
        MENU_HOME, MENU_LIKE, MENU_CHAT, MENU_DISCUSS, MENU_ITEM, MENU_POSTNEW, PRIVATED, SEARCH, MENU_SEP, MENU_ORDER
    }
}
