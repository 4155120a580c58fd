/*
 * Base for one-shot background actions that yield an ActionMessage: subclasses supply
 * fetchActionMessage, doInBackground runs it and catches any exception into an ActionResult, and
 * both error and message go to the optional callback, which onBegin notified at the start.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;

public abstract class ActionTask extends BaseAsyncTask<Void, Void, ActionTask.ActionResult> {

	public interface ActionCallback {
		void onBegin();
		void handle(Exception error, ActionMessage actionMessage);
	}

	class ActionResult {
		Exception error;
		ActionMessage actionMessage;
	}

	ActionCallback callback;

	/**
	 * Returns this so calls chain into execute; set it before execution or the onBegin notice is
	 * missed.
	 */
	public ActionTask setCallback(ActionCallback callback) {
		this.callback = callback;
		return this;
	}

	protected void deliverResult(ActionResult result) {
		super.onPostExecute(result);
		if (callback != null)
			callback.handle(result.error, result.actionMessage);
	}

	/**
	 * No exception escapes: on failure the error is stored and the message stays null.
	 */
	protected ActionResult performAction(Void... params) {
		ActionResult result = new ActionResult();
		try {
			result.actionMessage = fetchActionMessage();
		} catch (Exception e) {
			result.error = e;
		}
		return result;
	}

	protected abstract ActionMessage fetchActionMessage() throws Exception;

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (callback != null)
			callback.onBegin();
	}

	@Override
	protected ActionResult doInBackground(Void... params) {
		return performAction(params);
	}

	@Override
	protected void onPostExecute(ActionResult result) {
		deliverResult(result);
	}
}
