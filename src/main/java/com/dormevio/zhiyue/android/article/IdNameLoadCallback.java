/*
 * Passes the result of an asynchronous id-name query to the owner's picker as its list of areas.
 * The error and the total count are ignored, and onBegin does nothing.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;

class IdNameLoadCallback implements AsyncQueryTask.LoadCallback {
    final RadiusLoadCallback owner;

    IdNameLoadCallback(RadiusLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void handle(Exception error, Object result, int totalCount) {
            // The result is cast unchecked to a list of IdNameMeta; a null result reaches
            // loadAreas as null.
            onLoaded(error, (ArrayList<IdNameMeta>) result, totalCount);

    }

    @Override
    public void onBegin() {
    }

    public void onLoaded(Exception error, ArrayList<IdNameMeta> result,
                                int totalCount) {
        owner.picker.loadAreas(result);
    }
}
