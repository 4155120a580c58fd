/*
 * Background request for shelf-up. It calls changeService on the owner's model with this
 * listener's serviceId and 1 as the second argument. Exceptions propagate out of query.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import com.dormevio.zhiyue.android.api.model.meta.DeleteServiceResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ShelfUpTask extends AsyncQueryTask<DeleteServiceResult> {
        final ShelfUpClickListener parent;

        ShelfUpTask(ShelfUpClickListener parent) {
            this.parent = parent;
        }

        @Override
        protected void query(AsyncQueryTask<DeleteServiceResult>.QueryResult state) throws Exception {
            state.result = parent.owner.zhiyueModel.changeService(parent.serviceId, 1);
        }
    }
