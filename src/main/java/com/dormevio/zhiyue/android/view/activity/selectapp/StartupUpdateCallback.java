/*
 * Handles the end of a startup update for the app-selection host. On an error or an empty result
 * it closes the notice dialog and shows a timeout toast. On success it requires the model to hold
 * a build param, app clips and a user, then resets the activity stack, opens the main activity and
 * finishes the host.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import com.dormevio.zhiyue.android.api.model.meta.AppStartup;
import com.dormevio.zhiyue.android.api.model.meta.BuildParam;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.ActivityStack;
import com.dormevio.zhiyue.android.view.activity.jump.MainActivityFactory;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class StartupUpdateCallback implements AsyncQueryTask.LoadCallback {

    final SelectCityDistrictActivity host;

    StartupUpdateCallback(SelectCityDistrictActivity host) {
        this.host = host;
    }

    @Override
    public void handle(Exception e, Object result, int flag) {
        // The raw callback receives an Object, so a result of any other type fails this cast.
        handleStartup(e, (AppStartup)result, flag);
    }

    @Override
    public void onBegin() {

    }
    public void handleStartup(Exception e, AppStartup result, int flag) {
        if (e != null || result == null) {
            host.dismissNoticeDialog();
            ToastUtils.showToast(host.getActivity(), "网络超时请稍后再试");
            Logger.errorWithThrowable("SelectCityDistrict",
                    "updateAppStartup e not null or result is null ", e);
            return;
        }

        BuildParam param = host.app.getZhiyueModel().getBuildParam();
        ClipMetaList appClips = host.app.getZhiyueModel().getAppClips();
        User user = host.app.getZhiyueModel().getUser();

        // All three must be present; if any is null the host shows a failure toast and
        // tryingChangeApp is set back to false.
        if (param == null || appClips == null || user == null) {
            host.dismissNoticeDialog();
            ToastUtils.showToast(host.getActivity(), "获取数据失败");
            host.tryingChangeApp = false;
            return;
        }

        ActivityStack.getInstance().reset();
        MainActivityFactory.startFromPush(host.getActivity(), host.app, null, "", "", null);
        host.finish();
    }
}
