/*
 * Background request for shelf-down. It calls changeService on the owner's model with the
 * serviceId held two parents up and 2 as the second argument. Exceptions propagate out of query.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import com.dormevio.zhiyue.android.api.model.meta.DeleteServiceResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ShelfDownTask extends AsyncQueryTask<DeleteServiceResult> {
        final ShelfDownConfirmListener parent;

        ShelfDownTask(ShelfDownConfirmListener parent) {
            this.parent = parent;
        }

        @Override
        protected void query(AsyncQueryTask<DeleteServiceResult>.QueryResult state) throws Exception {
            state.result = parent.parent.owner.zhiyueModel.changeService(parent.parent.serviceId, 2);
        }
    }
