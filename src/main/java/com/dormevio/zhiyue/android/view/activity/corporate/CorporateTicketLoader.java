/*
 * Loads a page of the user's tickets in the background, 20 at a time. It uses the static offset
 * shared by the controller's query classes as its cursor. A reset restarts from offset 0, and
 * after each fetch the offset becomes the page's next value, or 0 when nothing came back.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.api.model.meta.ticket.MyTicketList;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class CorporateTicketLoader extends AsyncQueryTask<MyTicketList> {
    final CorporateHomeLoadController controller;
    final boolean reset;

    CorporateTicketLoader(CorporateHomeLoadController controller, boolean reset) {
        this.controller = controller;
        this.reset = reset;
    }

    @Override
    protected void query(QueryResult queryResult) throws Exception {
        if (reset)
            CorporateHomeLoadController.offset = 0l;

        // For example, a reset call requests offset 0 with 20 items; if that page reports next 20,
        // the following non-reset call starts at 20.
        queryResult.result = controller.zhiyueModel.corporateTicketsList(CorporateHomeLoadController.offset, 20, controller.userId);

        if (queryResult.result != null && queryResult.result.getItems() != null)
            queryResult.count = queryResult.result.getItems().size();
        else
            queryResult.count = 0;

        // A null result sets the cursor back to 0, so a later non-reset load starts from the first
        // page again.
        CorporateHomeLoadController.offset = (queryResult.result != null ? queryResult.result.getLongNext() : 0);
    }
}
