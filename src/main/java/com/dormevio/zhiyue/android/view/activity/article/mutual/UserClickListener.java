/*
 * Opens a help user's home page when their row is tapped, reaching the controller through the
 * HelpUserAdapter that holds this listener.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class UserClickListener implements View.OnClickListener {

    final MutualController.HelpUserAdapter adapterHolder;
    final VoUserMe user;

    UserClickListener(MutualController.HelpUserAdapter adapterHolder, VoUserMe user) {
        this.adapterHolder = adapterHolder;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The navigation params carry the user id together with the controller's clipId, and the
        // same user id is also passed straight to openHomePage with false as its third argument.
        ArticleNavParams param = new ArticleNavParams(user.getUserId(), adapterHolder.mutualFragment.clipId);
        ExpertNavigator.openHomePage(adapterHolder.mutualFragment.activity, user.getUserId(), false, param);
        NBSActionInstrumentation.onClickEventExit();
    }
}
