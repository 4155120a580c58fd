/*
 * Handles the "talentRank" JS API call. It passes its three parameters, in the order type id,
 * period and user id, to the master ranking screen as they stand, without checking for empty
 * values.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.vip.master.MasterRankActivity;

public class TalentRankAction extends JsApi {

    static int paramCount = 3;
    Activity activity;

    public TalentRankAction(Activity context) {
        super("talentRank", paramCount);
        this.activity = context;
    }

    public String getTypeId() {
        return getApiParam(0);
    }

    public String getPeriod() {
        return getApiParam(1);
    }

    public String getUserId() {
        return getApiParam(2);
    }

    @Override
    public void doJsApi() {
        MasterRankActivity.start(activity, getTypeId(), getPeriod(), getUserId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

}
