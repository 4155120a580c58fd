/*
 * Click listener that confirms the coverage areas in ServiceCoverageListActivity: it serializes
 * the adapter's selected areas, returns them with RESULT_OK and closes the screen.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.View;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;

/**
 * Hands the checked areas back as JSON under "areaIds" (CreateShopActivity reads them).
 */
class CoverageConfirmClickListener implements View.OnClickListener {

    final ServiceCoverageListActivity activity;

    CoverageConfirmClickListener(ServiceCoverageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // There is no empty check here, unlike the shop confirmation, so an empty selection is
        // still serialized and returned.
        try {
            Intent data = new Intent();
            data.putExtra("areaIds", JsonWriter.toJson(activity.adapter.getSelectedAreas()));
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } catch (ApiFormatException e) {
            Logger.errorWithThrowable("ServiceCoverageListActivity", "confirm error ", e);
        }
    }
}
