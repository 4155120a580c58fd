/*
 * Runs the draft syncer's flush on an AsyncTask worker thread; it takes no input, returns nothing
 * and has no callback, so callers are not told when it finishes.
 */
package com.dormevio.zhiyue.android.view.task;

import android.os.AsyncTask;

import com.dormevio.zhiyue.android.service.draft.DraftSyncer;

/**
 * flush drafts in the background
 */
public class DraftFlushTask extends AsyncTask<Void, Void, Void> {

	private final DraftSyncer draftSyncer;

	public DraftFlushTask(DraftSyncer draftSyncer) {
		this.draftSyncer = draftSyncer;
	}

	@Override
	protected Void doInBackground(Void... params) {
		draftSyncer.flush();
		return null;
	}

}
