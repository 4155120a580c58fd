/*
 * Uploads a post's video with its cover, then its other images, and posts the article to the clip
 * named by the intent. startUpload hands this object to UploadDraftTask as its callback, so the
 * task calls submit for the sending and onResult at the end, which stops VideoDraftUploadService.
 * DraftUploadService instead builds one and calls submit itself, so for its drafts onResult is not
 * reached from here.
 */
package com.dormevio.zhiyue.android.service.draft;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.draft.Draft;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.view.task.UploadDraftTask;

import org.apache.http.HttpException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends a post with its images and video for VideoDraftUploadService: the local images are uploaded, the
 * video with its cover, then the post goes to the clip named by the intent. The draft box and the upload
 * notification follow the draft (UploadDraftTask); the service stops once the post is through or failed.
 */
public class VideoDraftUploader implements UploadDraftTask.UploadCallback {

    final ZhiyueModel zhiyueModel;
    final Draft draft;
    final Context context;
    final DraftSyncer draftSyncer;
    /**
     * Given to UploadDraftTask in the place where DraftUploadService passes its showPostToast
     * flag.
     */
    final boolean retry;
    final SystemManagers systemManagers;
    /**
     * Read by submit for clipId, targetId, type and address; DraftUploadService fills only clipId
     * and type "Article".
     */
    final Intent intent;

    public VideoDraftUploader(ZhiyueModel zhiyueModel, Draft draft, Context context, DraftSyncer draftSyncer,
                              boolean retry, SystemManagers systemManagers, Intent intent) {
        this.zhiyueModel = zhiyueModel;
        this.draft = draft;
        this.context = context;
        this.draftSyncer = draftSyncer;
        this.retry = retry;
        this.systemManagers = systemManagers;
        this.intent = intent;
    }

    public void startUpload() {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        new UploadDraftTask(zhiyueModel, draft, context, draftSyncer, notificationManager, retry, systemManagers, this)
                .execute();
    }

    @Override
    public ActionMessage submit() throws HttpException, ApiException {
        // A draft that is not a TougaoDraft still posts its text, with no images, an empty title
        // and an empty phone.
        TougaoDraft tougao = draft instanceof TougaoDraft ? (TougaoDraft) draft : null;
        List<ImageDraftImpl> images = new ArrayList<ImageDraftImpl>();
        String coverId = null;
        String videoUrl = "";
        if (tougao != null && tougao.getImages() != null) {
            for (ImageDraftImpl image : tougao.getImages()) {
                // Each video item is uploaded; with two or more, the cover and url of the last one
                // are the ones posted.
                if (image.getType() == ImageDraftImpl.TYPE.VIDEO) {
                    String[] video = DraftUploader.uploadVideo(zhiyueModel, image, null);
                    if (video == null) {
                        // A failed video returns at once, before any plain image is sent.
                        return new ActionMessage(-1, "视频上传失败");
                    }
                    coverId = video[0];
                    videoUrl = video[1];
                } else {
                    images.add(image);
                }
            }
        }
        DraftImageSaver imageSaver = new DraftImageSaver();
        // Plain images go up in the draft's order; a null slot gives an empty id between the
        // commas.
        ActionMessage failed = imageSaver.uploadImages(zhiyueModel, images);
        if (failed != null) {
            // UploadDraftTask takes a negative code for a failure.
            return new ActionMessage(-1, failed.getMessage());
        }
        // The video's cover is the first image of the post.
        String imageHash = imageSaver.imageIds;
        if (coverId != null) {
            // Cover "c" with imageIds "a,b" gives "c,a,b"; with no other images it is just "c".
            imageHash = imageHash.length() > 0 ? coverId + "," + imageHash : coverId;
        }
        Serializable clipId = intent.getSerializableExtra("clipId");
        // The clip is taken from the clipId extra first, then targetId, then the draft's own clip
        // id.
        String contribId = clipId != null ? clipId.toString() : intent.getStringExtra("targetId");
        if (contribId == null && tougao != null) {
            contribId = tougao.getClipId();
        }
        // Beside a clip, targetId carries the tag of the post (the help question's tag).
        String tag = clipId != null ? intent.getStringExtra("targetId") : "";
        String phone = tougao != null && tougao.getContact() != null ? tougao.getContact().getPhone() : "";
        // Anonymous only when isAnonymity is exactly "1"; null or any other value posts with the
        // name shown.
        int secret = tougao != null && "1".equals(tougao.getIsAnonymity()) ? 1 : 0;
        // videoUrl stays empty when the draft has no video item.
        return ZhiyueApplication.getInstance().getZhiyueApiClient().postArticle(zhiyueModel.getUserId(), contribId,
                tougao != null ? tougao.getTitle() : "", draft.getPostText(), intent.getStringExtra("type"), "0",
                imageHash, tag, 0, "", "", "", "", videoUrl, "1", secret, phone, intent.getStringExtra("address"),
                "", "", "");
    }

    @Override
    public void onResult(boolean succeeded, ActionMessage actionMessage) {
        // Called whether the post succeeded or failed, so the service stops either way.
        VideoDraftUploadService.stopService(context);
    }
}
