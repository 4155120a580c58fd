/*
 * Loads the winners list for one grab id from the grab manager.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.grab.GrabWinnerMetas;

class GrabWinnersLoadTask extends AsyncQueryTask<GrabWinnerMetas> {

    private final OrderTasks tasks;
    private final String id;

    GrabWinnersLoadTask(OrderTasks tasks, String id) {
        this.tasks = tasks;
        this.id = id;
    }

    @Override
    protected void query(AsyncQueryTask<GrabWinnerMetas>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.getMyGrabManager().getGrabWinners(id);
        // count is the size of getData(), or 0 when no result came back; for example, a result
        // with three entries gives count 3.
        result.count = result.result == null ? 0 : result.result.getData().size();
    }

}
