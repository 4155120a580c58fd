/*
 * Background task that submits the create screen's ticket. Edits (editType 2) are sent as they
 * are, while new tickets first upload their selected images and store the combined result on the
 * ticket.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.api.model.meta.NormalResultCode;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TicketCreateTask extends AsyncQueryTask<NormalResultCode> {
	TicketCreateTask(TicketCreateActivity createActivity) {
        this.createActivity = createActivity;
    }
final TicketCreateActivity createActivity;

	@Override
	protected void query(AsyncQueryTask<NormalResultCode>.QueryResult holder) throws Exception {
		// With no ticket, the method returns without setting holder.result.
		if (createActivity.ticket == null) {
			return;
		}
		if (createActivity.editType == 2) {
			holder.result = createActivity.zhiyueModel
					.ticketEditInfo(createActivity.ticket);
		} else {
			// Cleared first so a ticket with no selected images is sent with an empty image list
			// rather than a stale one.
			createActivity.ticket.setImages("");
			if (createActivity.ticket.getSelectedImageInfos() != null
					&& createActivity.ticket.getSelectedImageInfos().size() > 0) {
				// The upload results are joined using a comma as the separator.
				String images = uploadImages(
						createActivity.ticket.getSelectedImageInfos(), ",");
				createActivity.ticket.setImages(images);
			}
			holder.result = createActivity.zhiyueModel
					.createTicket(createActivity.ticket);
		}
	}

}
