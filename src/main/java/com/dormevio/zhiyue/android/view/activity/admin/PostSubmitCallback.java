package com.dormevio.zhiyue.android.view.activity.admin;

/**
 * Once the user may post, the post screen hands its draft to the upload service.
 */
class PostSubmitCallback implements ImagePickerHelper.AdminActionCallback {
    final PostArticleActivity activity;

    PostSubmitCallback(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.startDraftUpload();
    }

    @Override
    public void onFailed() {
    }
}
