/*
 * Guards ExactPushActivity's submit: a click while the activity's adapter has no selected
 * categories shows a prompt toast, and otherwise the activity's submit runs.
 */
package com.dormevio.zhiyue.android.view.activity.job;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.job.CategoryItemBean;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
class SubmitClickListener implements View.OnClickListener {
    final ExactPushActivity activity;

    SubmitClickListener(ExactPushActivity activity) {
        this.activity = activity;
    }

    /**
     * 1.判断当前 adapter 的 data 是否为空
     * 2.不为空，则调用 submit 提交简历数据
     * 3.otherwise,提示“请在下方选择期望职位”
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        List<CategoryItemBean> data = activity.adapter.getData();
        // A null list and an empty list are treated alike, so either one stops the click before
        // submit.
        if (data == null || data.size() == 0) {
            ToastUtils.showToast(activity, "\u8bf7\u5728\u4e0b\u65b9\u9009\u62e9\u671f\u671b\u804c\u4f4d");
            // The exit call is repeated on the early return, so each enter call is paired with
            // exactly one exit.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        activity.submit();
        NBSActionInstrumentation.onClickEventExit();
    }
}
