/*
 * Keeps the draft's anonymity flag in step with the post screen's switch, creating the draft if
 * needed on switch-on.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.view.widget.SwitchView;

/**
 * The anonymity switch: the first switch-on asks in a dialog, later ones mark the draft at once.
 */
class AnonymityStateListener implements SwitchView.SwitchListener {
    final PostArticleActivity activity;

    AnonymityStateListener(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchOn() {
        // This listener only reads anonymityDialogShown and never sets it, so later switch-ons
        // skip the dialog only if the activity marks it as shown.
        if (!activity.anonymityDialogShown) {
            activity.showAnonymityDialog(activity.anonymitySwitch);
            // Returning here leaves the switch state and the flag to the dialog's two buttons.
            return;
        }
        activity.anonymitySwitch.setState(true);
        if (activity.draft == null) {
            activity.draft = new TougaoDraft();
        }
        activity.draft.setIsAnonymity("1");
    }

    @Override
    public void onSwitchOff() {
        activity.anonymitySwitch.setState(false);
        // With no draft there is nothing to clear.
        if (activity.draft != null) {
            activity.draft.setIsAnonymity(null);
        }
    }
}
