/*
 * Saves the corporate profile: it reads the edit activity's fields, uploads the logo images when
 * needed, sends the update through the model and stores the returned code in the query result.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.api.model.meta.NormalResultCode;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * 保存任务
 *
 */
class CorporateSaveTask extends AsyncQueryTask<NormalResultCode> {

    final CorporateHomeEditActivity activity;

    CorporateSaveTask(CorporateHomeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void query(
            com.dormevio.zhiyue.android.view.task.AsyncQueryTask<NormalResultCode>.QueryResult ret)
            throws Exception {

        // When corporateAuth is 1 the existing logo is kept; otherwise, if the grid has images,
        // the value returned from uploading them with a comma separator replaces logo before it is
        // sent.
        if (activity.corporateAuth!=1 && activity.imageGrid != null
                && activity.imageGrid.getImageInfos() != null) {
            activity.logo = uploadImages(activity.imageGrid.getImageInfos(), ",");
        }

        NormalResultCode result = activity.zhiyueModel.corporateUpdate(activity.id, activity.shopName,
                activity.shopNameShort, activity.logo, activity.desc, activity.address,
                activity.lbs, activity.telephone, activity.companyId);

        ret.result = result;
    }

}
