/*
 * Applies the server's answer to a role switch. On a result of 0 it stores the requested type as
 * the occupation on SwitchZhipinRoleJsApi and on the current user, then rebuilds the main screen's
 * tabs from the returned menu list. Otherwise it shows the server message, or a failure toast.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.InitMenuBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.zhipin.ZhipinMainActivity;
import com.dormevio.zhiyue.android.view.activity.zhipin.ZhipinMainController;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class SwitchRoleResultCallback implements AsyncQueryTask.LoadCallback<CommonResponseWrapper<List<InitMenuBvo>>> {
    /**
     * Role type that was sent in the request, applied only once the server returns result 0.
     */
    final int type;
    final SwitchZhipinRoleJsApi owner;

    SwitchRoleResultCallback(SwitchZhipinRoleJsApi switchZhipinRoleJsApi, int i) {
        this.owner = switchZhipinRoleJsApi;
        this.type = i;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception exception, CommonResponseWrapper<List<InitMenuBvo>> commonResponseWrapper, int i) {
        try {
            // A thrown exception or a null response goes to the failure toast. That toast appends
            // the exception message when there is one and nothing otherwise.
            if (exception == null && commonResponseWrapper != null) {
                if (commonResponseWrapper != null && commonResponseWrapper.getResult() == 0) {
                    this.owner.occupation = this.type;
                    if (this.owner.zhiyueModel.getUser() != null) {
                        this.owner.zhiyueModel.getUser().setOccupation(this.owner.occupation);
                    }
                    // Tabs are rebuilt only while the activity is alive and is a
                    // ZhipinMainActivity. The occupation above is updated even when it is not.
                    if (!(this.owner.activity == null || this.owner.activity.isFinishing() || this.owner.activity.isDestroyed() || !(this.owner.activity instanceof ZhipinMainActivity))) {
                        ZhipinMainController presenter = ((ZhipinMainActivity) this.owner.activity).getPresenter();
                        if (presenter != null) {
                            presenter.createTabs(commonResponseWrapper.getData());
                        }
                    }
                } else if (StringUtils.hasContent(commonResponseWrapper.getMessage())) {
                    // A non-zero result with an empty message skips this toast, so the user sees
                    // nothing.
                    ToastUtils.showToast(this.owner.activity, commonResponseWrapper.getMessage());
                }
            } else {
                ToastUtils.showToast(this.owner.activity, "设置失败 " + (exception != null ? exception.getMessage() : ""));
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("SwitchZhipinRoleJsapi", "postChooseJobOrResume handle error ", e);
        }
    }
}
