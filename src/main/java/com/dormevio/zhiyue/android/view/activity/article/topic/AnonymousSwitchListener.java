/*
 * Keeps the post screen's anonymity switch and its pending draft's anonymity flag in step,
 * creating the draft on demand. Switching on is accepted only after an anonymity choice has been
 * made.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.view.widget.SwitchView;

class AnonymousSwitchListener implements SwitchView.SwitchListener {
    AnonymousSwitchListener(SubjectPostActivity activity) {
        this.activity = activity;
    }

    private final SubjectPostActivity activity;

    @Override
    public void onSwitchOn() {
        // Until anonymityChosen is set, switching on opens the reason dialog instead, and neither
        // the switch state nor the draft flag is changed here.
        if (!activity.anonymityChosen) {
            activity.showReasonDialog(activity.anonymitySwitch);
        } else {
            if (activity.pendingDraft == null) {
                activity.pendingDraft = new TougaoDraft();
            }
            activity.pendingDraft.setIsAnonymity("1");
            activity.anonymitySwitch.setState(true);
        }
    }

    @Override
    public void onSwitchOff() {
        activity.anonymitySwitch.setState(false);
        if (activity.pendingDraft == null) {
            activity.pendingDraft = new TougaoDraft();
        }
        activity.pendingDraft.setIsAnonymity("");
    }
}
