/*
 * Remove button for one project row in the publish form. While the container holds more than one
 * row, it removes this row's view and the entry for its id from projectViews. The last remaining
 * row is only cleared, so this handler never removes the last row.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.View;
import android.widget.EditText;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RemoveItemClickListener implements View.OnClickListener {
        final PublishServiceActivity activity;
        final View itemView;
        /**
         * Key of this row in projectViews.
         */
        final int id;
        final EditText titleInput;
        final EditText contentInput;

        RemoveItemClickListener(PublishServiceActivity activity, View itemView, int id, EditText titleInput,
                                EditText contentInput) {
            this.activity = activity;
            this.itemView = itemView;
            this.id = id;
            this.titleInput = titleInput;
            this.contentInput = contentInput;
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (activity.projectContainer.getChildCount() > 1) {
                activity.projectContainer.removeView(itemView);
                // The id is boxed, so the entry equal to it is removed, not an entry found by
                // position.
                activity.projectViews.remove(Integer.valueOf(id));
            } else {
                // Both inputs are emptied so the last row looks like a fresh one.
                titleInput.setText("");
                contentInput.setText("");
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }
