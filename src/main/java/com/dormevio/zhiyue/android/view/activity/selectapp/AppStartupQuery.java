/*
 * Background query that loads the startup configuration for the current app id and screen size. It
 * copies the home-banner flag, the A/B test value and the score task list into the shared model,
 * then refreshes local startup data. A null param marks a first load: appStartup receives true,
 * and the user cache is also cleared. A null response stops the query before any model state
 * changes.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.AppStartup;
import com.dormevio.zhiyue.android.api.model.meta.BuildParam;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import org.apache.http.HttpException;

class AppStartupQuery extends AsyncQueryTask<AppStartup> {

    final SelectCityDistrictActivity host;
    final BuildParam param;

    AppStartupQuery(SelectCityDistrictActivity host, BuildParam param) {
        this.host = host;
        this.param = param;
    }

    @Override
    protected void query(AsyncQueryTask<AppStartup>.QueryResult state) throws Exception {

        User user = host.zhiyueModel.getUser();
        // A missing user or a missing area id is sent as an empty string rather than null.
        final String bigcityAreaId = user == null || user.getBigcityAreaId() == null
                ? "" : user.getBigcityAreaId();

        state.result = host.zhiyueModel.appStartup(host.app.getAppId(), param == null,
                host.app.getDisplayMetrics().widthPixels, host.app.getDisplayMetrics().heightPixels, bigcityAreaId);
        if (state.result == null) {
            return;
        }

        host.zhiyueModel.setHomebanner(state.result.getHomeBanner() == 1);
        host.zhiyueModel.setmABtest(state.result.getAbTest());
        host.zhiyueModel.setScoreTaskList(state.result.getScoreTaskList());

        if (param == null) {
            host.app.clearUserCache();
        }
        host.zhiyueModel.initAppStartupFetchLocal();
        // The region flag is cleared after one remote user query whether or not that query throws;
        // its error is only logged, so it never fails the startup query.
        if (host.zhiyueModel.mayRegionCovered) {
            try {
                host.zhiyueModel.queryUser(CachedLoader.LoadPolicy.REMOTE_FIRST,
                        host.app.getDisplayMetrics().widthPixels, host.app.getDisplayMetrics().heightPixels);
            } catch (Exception e) {
                Logger.errorWithThrowable("SelectCityDistrict", "zhiyueModel.queryUser error ", e);
            }
            host.zhiyueModel.mayRegionCovered = false;
        }
    }
}
