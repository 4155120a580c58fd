package com.dormevio.zhiyue.android.view.activity.carpool;

import com.dormevio.zhiyue.android.model.meta.PcInfoBean;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

/**
 * Result of publishing the form. With the status switch on ("1") the server pushes matches later,
 * so the screen only says so and closes; with it off the matching entries are shown right away.
 */
class SavePcInfoCallback extends CallbackOk<PcInfoBean> {
    final CarpoolHelperActivity activity;
    final String status;

    SavePcInfoCallback(CarpoolHelperActivity activity, String status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void onResponse(HttpInfo info) throws IOException {
        super.onResponse(info);
        if (info.isSuccessful()) {
            activity.handlePublishResult("1".equals(status) ? null : (PcInfoBean) info.getData());
        } else {
            activity.notice("发布失败");
        }
    }

    @Override
    public Class<PcInfoBean> parserResultBean() {
        return PcInfoBean.class;
    }
}
