package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.sp.SpItem;

/**
 * Actions on service providers (sp).
 */
public class ServiceProviderTasks {

    final ZhiyueModel zhiyueModel;

    public ServiceProviderTasks(ZhiyueModel zhiyueModel) {
        this.zhiyueModel = zhiyueModel;
    }

    /**
     * Takes the provider off the user's liked list; tag is not used.
     */
    public void unlikeSpItem(Object tag, final SpItem item, ActionTask.ActionCallback callback) {
        new ActionTask() {
            @Override
            protected ActionMessage fetchActionMessage() throws Exception {
                return zhiyueModel.spUnlike(item.getId());
            }
        }.setCallback(callback).execute();
    }
}
