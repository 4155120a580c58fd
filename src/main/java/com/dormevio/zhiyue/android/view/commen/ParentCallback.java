package com.dormevio.zhiyue.android.view.commen;

/**
 * The host of a header view; PersonalHomePageHeaderView is handed one and keeps it (no member is called yet).
 */
public interface ParentCallback {
}
