/*
 * Acts on the flash-sale status number fetched by SeckillStatusQuery. A status of 1 opens the
 * stored url in SimpleBorwser with an empty second argument, 2 shows a sold-out toast, and any
 * other value shows an activity-ended toast. If the query failed, the error is only logged and
 * nothing is shown.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class SeckillStatusCallback implements AsyncQueryTask.LoadCallback<Integer> {
    final SeckillDetailJsApi host;
    final String url;

    SeckillStatusCallback(SeckillDetailJsApi host, String url) {
        this.host = host;
        this.url = url;
    }

    @Override
    public void handle(Exception e, Integer integer, int delay) {
        handleSpikeStatus(e, integer, delay);
    }

    @Override
    public void onBegin() {

    }

    public void handleSpikeStatus(Exception e, Integer integer, int i) {
        if (e != null) {
            Logger.errorWithThrowable("SeckillDetailJsApi", "ticketSpikeStatus error ", e);
            return;
        }

        // Only 1 and 2 are told apart, so an unexpected code such as 0 or 3 falls through to the
        // "ended" message.
        if (integer == 1) {
            SimpleBorwser.openUrl(host.activity, "", url);
        } else if (integer == 2) {
            ToastUtils.showToast(host.activity, "您喜欢的好物已卖空，看看其他宝贝吧");
        } else {
            ToastUtils.showToast(host.activity, "秒杀活动已结束，看看其他宝贝吧");
        }
    }
}
