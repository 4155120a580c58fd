/*
 * Fetches the barrage data for one grab id through the owner's model on the background thread; the
 * base task delivers the result, or any exception thrown, to the callback.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.grab.GrabBarrageMeta;

class GrabBarrageTask extends AsyncQueryTask<GrabBarrageMeta> {
    final GrabService owner;
    final String grabId;

    GrabBarrageTask(GrabService owner, String grabId) {
        this.owner = owner;
        this.grabId = grabId;
    }

    @Override
    protected void query(AsyncQueryTask<GrabBarrageMeta>.QueryResult result) throws Exception {
        result.result = owner.zhiyueModel.getMyGrabManager().getGrabBarrageData(grabId);
    }
}
