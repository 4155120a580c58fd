/*
 * Builds a query task for each request, attaches the caller's callback and starts it, so results
 * arrive asynchronously through AsyncQueryTask's callback. The tasks read their model from this
 * class's zhiyueModel field.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.grab.GrabBarrageMeta;

import java.util.List;

public class GrabService {
    final ZhiyueModel zhiyueModel;

    public GrabService(ZhiyueModel zhiyueModel) {
        this.zhiyueModel = zhiyueModel;
    }

    public void loadGrabBarrage(String grabId, AsyncQueryTask.LoadCallback<GrabBarrageMeta> callback) {
        GrabBarrageTask task = new GrabBarrageTask(this, grabId);
        // setCallback returns the task itself, so execute is chained after the callback is in
        // place and onBegin fires for it.
        task.setCallback(callback).execute();
    }

    public void applyGrab(String grabId, String userName, String location, String phone, String refer, String logo, String background, List badgeImages, String channelId, String summary, String introduction, int orderNum, int isTemp, AsyncQueryTask.LoadCallback callback) {
        ApplyGrabTask task = new ApplyGrabTask(this, grabId, userName, location, phone, refer, logo, background, badgeImages, channelId, summary, introduction, orderNum, isTemp);
        task.setCallback(callback).execute();
    }

}
