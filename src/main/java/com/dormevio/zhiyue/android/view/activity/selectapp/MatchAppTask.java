/*
 * Background query that asks the model for the app matching a user id, city code and ip. It also
 * passes the portal value from the application's app config. The result or error is stored in the
 * QueryResult it is given.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.selectApp.MatchAppResult;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class MatchAppTask extends AsyncQueryTask<MatchAppResult> {

    final AppMatchHelper helper;
    final String userId;
    final String cityCode;
    final String ip;

    MatchAppTask(AppMatchHelper helper, String userId, String cityCode, String ip) {
        this.helper = helper;
        this.userId = userId;
        this.cityCode = cityCode;
        this.ip = ip;
    }

    /**
     * The outcome is written into queryResult instead of being returned. Exactly one of result or
     * error is set by this method.
     */
    @Override
    protected void query(QueryResult queryResult) {
        try {
            queryResult.result = helper.zhiyueModel.getMatchApp(
                    userId, cityCode, ip,
                    ((ZhiyueApplication) helper.activity.getApplication())
                            .getAppConfig().getPortal());
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is kept so that a load callback can detect failure. MatchAppCallback,
            // for example, treats a non-null exception as failure.
            queryResult.error = e;
            Logger.errorWithThrowable("SelectAppAutomateHelp","asyncGetMatchApp error ", e);
        }
    }
}
