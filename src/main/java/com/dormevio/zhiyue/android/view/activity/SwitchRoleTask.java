/*
 * Sends the role-switch request by calling ZhiyueModel.zhipinInit with the type as a decimal
 * string, so type 2 is sent as "2".
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.InitMenuBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class SwitchRoleTask extends AsyncQueryTask<CommonResponseWrapper<List<InitMenuBvo>>> {
    final int type;
    final SwitchZhipinRoleJsApi owner;

    SwitchRoleTask(SwitchZhipinRoleJsApi switchZhipinRoleJsApi, int i) {
        this.owner = switchZhipinRoleJsApi;
        this.type = i;
    }

    @Override
    protected void query(AsyncQueryTask<CommonResponseWrapper<List<InitMenuBvo>>>.QueryResult queryResult) throws Exception {
        try {
            queryResult.result = this.owner.zhiyueModel.zhipinInit(this.type + "");
        } catch (Exception e) {
            queryResult.error = e;
            Logger.errorWithThrowable("SwitchZhipinRoleJsapi", "postChooseJobOrResume error ", e);
        }
    }
}
