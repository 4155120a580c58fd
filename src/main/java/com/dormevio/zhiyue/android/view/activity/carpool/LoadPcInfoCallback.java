package com.dormevio.zhiyue.android.view.activity.carpool;

import com.dormevio.zhiyue.android.model.meta.PcInfoBean;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

/**
 * Fills the form with the user's saved carpool entry. A failed load leaves the form as it is.
 */
class LoadPcInfoCallback extends CallbackOk<PcInfoBean> {
    final CarpoolHelperActivity activity;

    LoadPcInfoCallback(CarpoolHelperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpInfo info) throws IOException {
        super.onResponse(info);
        if (info.isSuccessful() && info.getData() != null) {
            activity.fillForm(((PcInfoBean) info.getData()).getData());
        }
    }

    @Override
    public Class<PcInfoBean> parserResultBean() {
        return PcInfoBean.class;
    }
}
