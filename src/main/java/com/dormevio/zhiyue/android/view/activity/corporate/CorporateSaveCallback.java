/*
 * Handles the outcome of saving the corporate profile for the edit activity: it disables the
 * publish button when the save starts, and on success updates the cached user's company data,
 * returns the name to the caller and closes the screen, while on failure it shows the error and
 * re-enables the button.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.NormalResultCode;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.CorpBvo;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * 保存结果回调
 */
class CorporateSaveCallback implements AsyncQueryTask.LoadCallback {

    final CorporateHomeEditActivity activity;

    CorporateSaveCallback(CorporateHomeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
        activity.publishButton.setEnabled(false);
    }

    @Override
    public void handle(Exception e, Object result, int requestCode) {
        // The result is cast to NormalResultCode, the type the save task produces.
        handleResult(e, (NormalResultCode) result, requestCode);
    }

    public void handleResult(Exception exception, NormalResultCode result, int requestCode) {
        // Success needs no exception, a non-null result and code 0; anything else goes to the
        // failure branch.
        if (exception == null && result != null && result.getCode() == 0) {
            ToastUtils.showToast(activity.getActivity(), activity.submitText + "成功");
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("corporateName", activity.shopName));
            if (activity.zhiyueModel != null && activity.zhiyueModel.getUser() != null) {
                if (activity.zhiyueModel.getUser().getCorp() == null) {
                    activity.zhiyueModel.getUser().setCorp(new CorpBvo());
                }
                activity.zhiyueModel.getUser().getCorp().setName(activity.shopName);
                // A non-empty id must parse as a long or Long.valueOf throws; without an id the
                // company id is set to 1.
                if (StringUtils.hasContent(activity.id)) {
                    activity.zhiyueModel.getUser().getCorp().setCorpId(Long.valueOf(activity.id));
                } else {
                    activity.zhiyueModel.getUser().getCorp().setCorpId(1L);
                }
                activity.zhiyueModel.getUser().setIsCorporate(1);
            }
            ZhiyueApplication.getInstance().getUserSettings().setUpdateTime(activity.zhiyueModel.getUserId(), 0L);
            activity.getActivity().finish();
        } else {
            ToastUtils.showToast(activity.getActivity(), activity.submitText + "失败" + (exception != null ? exception.getMessage() : ""));
            activity.publishButton.setEnabled(true);
        }
    }
}
