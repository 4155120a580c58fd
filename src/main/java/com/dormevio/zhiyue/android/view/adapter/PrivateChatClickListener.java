/*
 * Handles the private-chat button on an expert row. It reports the click with the message source
 * and the expert's user id, then opens a private chat with that expert if the user is logged in.
 */
package com.dormevio.zhiyue.android.view.adapter;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.ExpertsMetaMainImp;
import com.dormevio.zhiyue.android.view.activity.chatting.ChattingLauncher;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
  class PrivateChatClickListener implements View.OnClickListener {
      final ExpertAdapter adapter;
      final ExpertsMetaMainImp expert;

      PrivateChatClickListener(ExpertAdapter adapter, ExpertsMetaMainImp expert) {
          this.adapter = adapter;
          this.expert = expert;
      }

      @Override
      public void onClick(View v) {
          // Enter and exit calls bracket the click for the instrumentation library; everything
          // between them counts as the click.
          NBSActionInstrumentation.onClickEventEnter(v, this);

          // Reporting comes before the login check, so the click is logged even when the user is
          // sent to log in instead.
          adapter.reportExpertClick(EventReporter.ActionSource.MESSAGE, expert.getUserId());
          if (adapter.checkLoggedIn()) {
              ChattingLauncher
                      .startPrivateChatting(v.getContext(),
                              expert.getName(), expert.getUserId());

          }

          NBSActionInstrumentation.onClickEventExit();
      }
  }
