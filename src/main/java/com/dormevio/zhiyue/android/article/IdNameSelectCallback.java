package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;

class IdNameSelectCallback implements AsyncQueryTask.LoadCallback {
    final IdNameHandler handler;

    IdNameSelectCallback(IdNameHandler handler) {
        this.handler = handler;
    }

    @Override
    public void handle(Exception e, Object result, int code) {
        selectCurrentService(e, (ArrayList) result, code);
    }

    @Override
    public void onBegin() {
    }

    /**
     * Makes the entry at the area wheel's current item the selected area. A null list, an index past
     * the end or a null entry leaves it unchanged. e and code are not read.
     */
    public void selectCurrentService(Exception e, ArrayList<IdNameMeta> metas, int code) {
        if (metas == null || this.handler.owner.holder.areaWheel.getCurrentItem() >= metas.size())
            return;
        IdNameMeta idNameMeta = metas.get(this.handler.owner.holder.areaWheel.getCurrentItem());
        if (idNameMeta != null) {
            this.handler.owner.holder.selectedArea = idNameMeta;
        }
    }
}
