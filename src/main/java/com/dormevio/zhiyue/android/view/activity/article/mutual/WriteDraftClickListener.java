/*
 * Starts a new help draft from the mutual controller. It logs the button action and opens the
 * draft editor with a fresh TougaoDraft for the clip, stamped with the current time. It then
 * replaces any pending PostStickyEvent with a new one.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.eventdata.PostStickyEvent;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.view.activity.admin.IntentExtras;
import com.dormevio.zhiyue.android.view.task.ActionLogTask;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import io.rong.eventbus.EventBus;

@NBSInstrumented
class WriteDraftClickListener implements View.OnClickListener {

    final MutualController mutualFragment;

    WriteDraftClickListener(MutualController mutualFragment) {
        this.mutualFragment = mutualFragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        try {
            // The same "20001" value goes to both the log and the draft, and no load callback is
            // supplied.
            new ActionLogTask(ZhiyueApplication.getInstance()).log("helpbt", "1", "20001", mutualFragment.clipId, (AsyncQueryTask.LoadCallback) null);

            IntentExtras.startDraftEditor(mutualFragment.getActivity(), new TougaoDraft(System.currentTimeMillis(), "", 0, "", "20001", null), mutualFragment.clipId, -1, mutualFragment.refreshRequestCode);
            // Removing the old event first leaves the new one as the only sticky PostStickyEvent.
            EventBus.getDefault().removeStickyEvent(PostStickyEvent.class);
            EventBus.getDefault().postSticky(new PostStickyEvent(1, 5, -1, mutualFragment.clipId, ""));
        } catch (Exception e) {
        }
        // An exception in any step above skips the remaining steps silently, and this exit call
        // still runs.
        NBSActionInstrumentation.onClickEventExit();
    }
}
