package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

/**
 * Cancelling the new shop was confirmed: the form is dropped.
 */
class CreateShopCloseListener implements AlertDialogBuilder.ClickListener {

    final CreateShopActivity activity;

    CreateShopCloseListener(CreateShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
