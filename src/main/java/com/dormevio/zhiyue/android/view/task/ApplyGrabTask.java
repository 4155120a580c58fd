/*
 * Carries the arguments for one grab application and, on the background thread, uploads its image
 * drafts and passes everything to the owning service's model. The meta that the model returns
 * becomes the task result, which is delivered to the callback.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.grab.GrabApplyResultMeta;

import java.util.List;

class ApplyGrabTask extends AsyncQueryTask<GrabApplyResultMeta> {
    final String userId;
    final String type;
    final String title;
    final String prefix;
    final String summary;
    final String location;
    final String phone;
    /**
     * Raw list handed to uploadImages, which uploads the local drafts and joins every image path
     * with semicolons into one string.
     */
    final List imageDrafts;
    final String rules;
    final String startTime;
    final String endTime;
    final int minCount;
    final int maxCount;
    final GrabService owner;

    ApplyGrabTask(GrabService grabService, String userId, String type, String title, String prefix, String summary, String location, String phone, List imageDrafts, String rules, String startTime, String endTime, int minCount, int maxCount) {
        this.owner = grabService;
        this.userId = userId;
        this.type = type;
        this.title = title;
        this.prefix = prefix;
        this.summary = summary;
        this.location = location;
        this.phone = phone;
        this.imageDrafts = imageDrafts;
        this.rules = rules;
        this.startTime = startTime;
        this.endTime = endTime;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    @Override
    protected void query(AsyncQueryTask<GrabApplyResultMeta>.QueryResult result) throws Exception {
        // Images are uploaded before applyGrab is called, so an upload failure throws an
        // IOException that skips the apply call and ends up in result.error.
        result.result = owner.zhiyueModel.applyGrab(this.userId, this.type, this.title, this.prefix, this.summary, this.location, this.phone, uploadImages(this.imageDrafts), this.rules, this.startTime, this.endTime, this.minCount, this.maxCount);
    }


}
