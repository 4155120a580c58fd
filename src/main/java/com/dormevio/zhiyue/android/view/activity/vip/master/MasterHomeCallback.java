/*
 * Receives the talent-home response for MasterListActivity and copies the share data, rule URL and
 * talent list into that activity's fields and adapter. The activity starts the request at the end
 * of onCreateContent. MasterListShareListener and MasterListRuleListener later read the fields
 * that this callback fills.
 */
package com.dormevio.zhiyue.android.view.activity.vip.master;

import com.dormevio.zhiyue.android.model.meta.user.master.MasterHomeData;
import com.dormevio.zhiyue.android.model.meta.user.master.MasterHomeResult;

import java.io.IOException;

class MasterHomeCallback extends com.okhttplib.callback.CallbackOk<MasterHomeResult> {
    final MasterListActivity activity;

    MasterHomeCallback(MasterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(com.okhttplib.HttpInfo response) throws IOException {
        super.onResponse(response);
        if (response.isSuccessful()) {
            MasterHomeResult result = (MasterHomeResult) response.getData();
            // Only code 0 counts as success. Otherwise the activity keeps its previous share,
            // rule URL and list.
            if (result != null && result.getCode() == 0) {
                MasterHomeData data = result.getData();
                if (data != null) {
                    activity.share=data.getTalentShare();
                    activity.ruleUrl=data.getRuleUrl();
                    // The talent user part may be missing. In that case the adapter keeps whatever
                    // rows it already has.
                    if (data.getTalentUser() != null) {
                        activity.talentAdapter.setData(data.getTalentUser().getTalents());
                    }
                }
            }
        }
    }

    @Override
    public Class<MasterHomeResult> parserResultBean() {
        // Tells the base callback which bean class to parse the body into. This is why onResponse
        // can cast getData() to MasterHomeResult.
        return MasterHomeResult.class;
    }
}
