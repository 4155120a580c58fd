/*
 * Click handler that joins the activity's selected tag ids into one comma-separated string and
 * submits it together with the typed title. When no tag is selected it shows a notice instead of
 * submitting.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MutualSignClickListener implements View.OnClickListener {

    final MutualSignActivity activity;

    MutualSignClickListener(MutualSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Stays null until the first tag is appended, so null after the loop means tagIds was null
        // or empty; for example, ids 3 and 7 become "3,7".
        StringBuffer tagsid = null;
        for (int i = 0; activity.tagIds != null && i < activity.tagIds.size(); i++) {
            if (i == 0) {
                tagsid = new StringBuffer();
                tagsid.append(activity.tagIds.get(i));
            } else {
                tagsid.append(",");
                tagsid.append(activity.tagIds.get(i));
            }
        }

        // The title is read even when nothing will be submitted.
        String title = activity.titleEdit.getText().toString();
        if (tagsid != null) {
            String ids = tagsid.toString();
            activity.submitSignature(ids, title);
        } else {
            activity.notice("请选择标签");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
