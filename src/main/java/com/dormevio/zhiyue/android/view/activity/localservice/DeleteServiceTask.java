/*
 * Background query for the delete action. It calls changeService on the owner's model with the
 * serviceId stored in DeleteConfirmClickListener and -1 as the second argument, reaching both
 * through parent.parent. Any exception propagates out of query.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import com.dormevio.zhiyue.android.api.model.meta.DeleteServiceResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class DeleteServiceTask extends AsyncQueryTask<DeleteServiceResult> {
        final DeleteConfirmOkListener parent;

        DeleteServiceTask(DeleteConfirmOkListener parent) {
            this.parent = parent;
        }

        @Override
        protected void query(AsyncQueryTask<DeleteServiceResult>.QueryResult state) throws Exception {
            state.result = parent.parent.owner.zhiyueModel.changeService(parent.parent.serviceId, -1);
        }
    }
