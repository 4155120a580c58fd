/*
 * Routes taps on the profile button, and ignores them during the guide. A logged-in user, meaning
 * a non-null user who is not anonymous, must have a phone bound first. After that, dating users
 * open JiaoYouPersonalActivity with host.clipId, and others go to openJiaoYouInfo. Users who are
 * not logged in are sent to login.
 */
package com.dormevio.zhiyue.android.article;

import android.text.TextUtils;
import android.view.View;

import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.activity.jiaoyou.JiaoYouPersonalActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipBindPhoneActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 个人信息
 */
@NBSInstrumented
class PersonalClickListener implements View.OnClickListener {
    final MeetCardPage host;

    PersonalClickListener(MeetCardPage host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (host.inGuide){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        final User user = host.zhiyueApp.getZhiyueModel().getUser();
        if (user != null && !user.isAnonymous()) {
            //已登录
            if (TextUtils.isEmpty(host.zhiyueModel.getUser().getPhone())) {
                // The bind screen reports back to the host under bindPhoneRequestCode, and this
                // tap goes no further.
                VipBindPhoneActivity.startForResult(host.activity, host.bindPhoneRequestCode, "", "bind");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (host.isDatingUser) {
                JiaoYouPersonalActivity.start(host.activity, host.clipId);
            } else {
                host.openJiaoYouInfo();
            }
        } else {
            //跳转登录页面
            host.login();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
