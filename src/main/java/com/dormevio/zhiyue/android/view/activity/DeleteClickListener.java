/*
 * Handles the delete button of an item built by createVideoItemView. It finds the item's draft by
 * path, then removes that entry from selectedImageInfos and the child at the same index from
 * imageContainer. Afterwards it refreshes the layout and notifies the count listener. Both
 * removals use one index, so the list and the container children must stay in the same order.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.utils.image.ImageWorker;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DeleteClickListener implements View.OnClickListener {
	final ImageSelector selector;
	final View itemView;

	DeleteClickListener(ImageSelector selector, View itemView) {
		super();
		this.selector = selector;
		this.itemView = itemView;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		ImageDraftImpl draft = (ImageDraftImpl) itemView.getTag();
		int index = selector.indexOfDraft(draft);
		// When no path matches, nothing is removed and there is no refresh or notification, but
		// the exit call still pairs with the enter call.
		if (index == -1) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		} else {
			selector.selectedImageInfos.remove(index);
			View removeChild = selector.imageContainer.getChildAt(index);
			// Bitmaps under the child are recycled before the view is detached.
			ImageWorker.recycleViews(removeChild);
			selector.imageContainer.removeViewAt(index);
		}
		selector.refreshLayout();
		if (selector.selectionListener != null)
			selector.selectionListener.onSelectionChanged(selector.maxImageCount,
					selector.selectedImageInfos.size());
		NBSActionInstrumentation.onClickEventExit();
	}
}
