/*
 * Click listener that confirms the shop selection in SelectShopListActivity: an empty selection
 * shows a notice and keeps the screen open, otherwise the selected items are serialized and
 * returned with RESULT_OK before the screen closes.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;

/**
 * Hands the checked shops back as JSON under "shopIds" (PublishServiceActivity reads them).
 */
class ConfirmShopClickListener implements View.OnClickListener {

    final SelectShopListActivity activity;

    ConfirmShopClickListener(SelectShopListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.adapter.getSelectedItems().isEmpty()) {
            activity.notice("请选择门店");
            return;
        }
        // If serializing throws ApiFormatException, the error is only logged and the activity
        // stays open with no result set.
        try {
            Intent data = new Intent();
            data.putExtra("shopIds", JsonWriter.toJson(activity.adapter.getSelectedItems()));
            activity.setResult(Activity.RESULT_OK, data);
            // finish runs after setResult, so the caller sees RESULT_OK together with the extra.
            activity.finish();
        } catch (ApiFormatException e) {
            Logger.errorWithThrowable("SelectShopListActivity", "confirm error ", e);
        }
    }
}
