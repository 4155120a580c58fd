package com.dormevio.zhiyue.android.view.commen;

/**
 * Told how a list's load ended: it succeeded (with rows or empty) or failed.
 */
public interface RefreshCallback {
    void onLoadSuccess();

    void onEmpty();

    void onHasData();

    void onLoadFailed();
}
