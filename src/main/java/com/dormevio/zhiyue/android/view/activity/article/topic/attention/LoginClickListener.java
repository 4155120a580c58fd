/*
 * Starts VipLoginActivity from the fragment's host activity with request code 200, the same value
 * AttentionTopicFragment.onActivityResult checks.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.attention;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 跳转到登录页面进行登录
 */
@NBSInstrumented
class LoginClickListener implements View.OnClickListener {

    LoginClickListener(AttentionTopicFragment attentionTopicFragment) {
        this.fragment = attentionTopicFragment;
    }

    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // fragment.activity is set in onCreateView, so this listener only works after that method
        // has run, which it always has by the time the button can be clicked.
        VipLoginActivity.startForResult(fragment.activity, 200);
        NBSActionInstrumentation.onClickEventExit();
    }

    final AttentionTopicFragment fragment;
}
