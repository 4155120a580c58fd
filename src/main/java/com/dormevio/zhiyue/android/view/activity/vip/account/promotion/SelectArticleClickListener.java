/*
 * Click handler that opens the article picker for the create screen's current entryId and then
 * calls the keyboard helper on the select-article view, passing true.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SelectArticleClickListener implements View.OnClickListener {
    final MyRedPackageCreateActivity activity;

    SelectArticleClickListener(MyRedPackageCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The enter and exit calls wrap both steps, so NBS times the whole click.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // 最后一个参数为请求码
        MyRedPackageSelectArticleActivity.start(activity.getActivity(), activity.entryId, 1);
        ViewUtils.hideOrShowKeyboard(activity.selectArticleView, activity.getActivity(), true);
        NBSActionInstrumentation.onClickEventExit();
    }
}
