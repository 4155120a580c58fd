package com.dormevio.zhiyue.android.view.activity.carpool;

import com.dormevio.zhiyue.android.model.meta.PcInfoBean;
import com.okhttplib.a.e_2;
import com.okhttplib.a_2;

import java.io.IOException;

/**
 * Fills the form with the user's saved carpool entry. A failed load leaves the form as it is.
 */
class LoadPcInfoCallback extends e_2<PcInfoBean> {
    final CarpoolHelperActivity activity;

    LoadPcInfoCallback(CarpoolHelperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(a_2 info) throws IOException {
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
