/*
 * Handles the "zhipinAlert" JS call. It parses the first parameter as JSON into ConfirmBvo. Type
 * "basic" shows a simple alert at once, while type "jobs" runs ZhipinJobQueryTask, which reads
 * this object's zhiyueModel, and ZhipinJobsCallback then shows the job alert with the same bean
 * once the query finishes. The call works without login, and any exception is logged instead of
 * thrown.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ConfirmBvo;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.creator.JsonUtils;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

public class ZhipinAlertJsApi extends JsApi {

    /**
     * Taken from the application at construction and shared with ZhipinJobQueryTask for the job
     * query.
     */
    ZhiyueModel zhiyueModel;
    static int apiVersion = 1;
    Activity activity;

    public ZhipinAlertJsApi(Activity activity) {
        super("zhipinAlert", apiVersion);
        this.activity = activity;
        this.zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
    }

    public String getJson() {
        return getApiParam(0);
    }

    @Override
    public void doJsApi() {
        try {
            String json = getJson();
            Logger.info("ZhipinAlertJsApi", "doJsApi  json : " + json);
            // Blank JSON stops before parsing, with no alert.
            if (StringUtils.isBlank(json)) {
                return;
            }
            ConfirmBvo bean = JsonUtils.fromJson(json, ConfirmBvo.class);
            if (bean != null) {
                // Any type other than "basic" or "jobs" is parsed but ignored.
                if ("basic".equals(bean.getType())) {
                    AlertDialogBuilder.showBasicAlert(activity, bean);
                } else if ("jobs".equals(bean.getType())) {
                    loadJobsAndShow(bean);
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ZhipinAlertJsApi", "doJsApi error ", e);
        }
    }

    private void loadJobsAndShow(ConfirmBvo bean) {
        // The query runs asynchronously, so doJsApi returns before the job alert can appear.
        new ZhipinJobQueryTask(this).setCallback(new ZhipinJobsCallback(this, bean)).execute();
    }

    @Override
    public boolean needLoginIn() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

}
