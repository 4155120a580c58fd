/*
 * Click handler that opens the home page of the warm user attached to one reply. It passes that
 * user id both directly and inside ArticleNavParams.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.WaitMeReplyBvo;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class WaitMeUserClickListener implements View.OnClickListener {

    final HelpWaitMeReplyActivity.ReplyItemHolder holder;

    final WaitMeReplyBvo reply;

    WaitMeUserClickListener(HelpWaitMeReplyActivity.ReplyItemHolder holder, WaitMeReplyBvo reply) {
        this.holder = holder;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The id is read at click time from the reply captured at construction, so each row needs
        // its own listener built with that row's reply.
        ArticleNavParams articleNavParams = new ArticleNavParams(reply.getWarmUser().getUserId());
        ExpertNavigator.openHomePage(holder.activity, reply.getWarmUser().getUserId(), false, articleNavParams);
        NBSActionInstrumentation.onClickEventExit();
    }
}
