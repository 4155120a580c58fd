package com.dormevio.zhiyue.android.view.activity.localservice;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.localservice.ReleaseServiceMeta;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.google.gson.Gson;

/**
 * Uploads the picked images, then sends the service as JSON: a new one is released, one being
 * edited (serviceId set) is updated.
 */
class PublishServiceTask extends AsyncQueryTask<CommonResponseWrapper<String>> {

    final PublishServiceActivity activity;
    final ReleaseServiceMeta meta;

    PublishServiceTask(PublishServiceActivity activity, ReleaseServiceMeta meta) {
        this.activity = activity;
        this.meta = meta;
    }

    @Override
    protected void query(QueryResult result) throws Exception {
        // The uploaded names and the stored ones are joined with "," into a single string.
        meta.getServiceInfo().setImages(uploadImages(activity.imageAdapter.getImageInfos(), ","));
        String json = new Gson().toJson(meta);
        if (activity.serviceId != 0) {
            result.result = ZhiyueApplication.getInstance().getZhiyueApiClient().EditService(json);
        } else {
            result.result = ZhiyueApplication.getInstance().getZhiyueApiClient().ReleaseService(json);
        }
    }
}
