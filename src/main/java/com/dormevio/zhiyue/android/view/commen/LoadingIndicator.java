package com.dormevio.zhiyue.android.view.commen;

/**
 * What shows that a list's request is running (a spinner over the list, a loading dialog).
 */
public interface LoadingIndicator {
    void showLoading();

    void hideLoading();
}
