/*
 * Handles the confirm click for deleting a card: it starts a ClipDeleteTask on the host's model
 * for the stored atom id. The outcome goes to DeleteResultHandler, which reads the atom id, clip
 * id and controller back from this listener. Only the atom id is passed to the task.
 */
package com.dormevio.zhiyue.android.view.activity.main.card;

import android.view.View;

import com.dormevio.zhiyue.android.view.task.ClipDeleteTask;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DeleteConfirmListener implements AlertDialogBuilder.ClickListener {

	final String atomId;
	final String clipId;
	final CardListController controller;

	DeleteConfirmListener(CardListController controller, String atomId,
			String clipId) {
		this.controller = controller;
		this.atomId = atomId;
		this.clipId = clipId;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		new ClipDeleteTask(controller.host.getZhiyueModel(), atomId)
				.start(new DeleteResultHandler(this));
		NBSActionInstrumentation.onClickEventExit();
	}
}
