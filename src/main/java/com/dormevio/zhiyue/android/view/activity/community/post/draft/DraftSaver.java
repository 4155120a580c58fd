/*
 * Saves a copy of a post draft that keeps its post time, targets, text, images and id, with 0
 * passed as the fifth constructor argument. Only when saveDraft is true does it store the copy
 * through the application's DraftSyncer, show a "draft saved" toast and start a DraftFlushTask on
 * that same syncer, in that order.
 */
package com.dormevio.zhiyue.android.view.activity.community.post.draft;

import android.app.Activity;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.draft.PostDraft;
import com.dormevio.zhiyue.android.service.draft.DraftSyncer;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.DraftFlushTask;

public class DraftSaver {
    public static void saveDraft(boolean saveDraft, Activity activity,
                                 PostDraft postDraft, ZhiyueApplication app) {
        PostDraft post = new PostDraft(postDraft.getPost_time(), postDraft.getTargets(),
                postDraft.getPostText(), postDraft.getImages(),0,postDraft.getId());
        DraftSyncer draftSyncer = app.getDraftSyncer();
        if (saveDraft) {
            draftSyncer.save(post);
            ToastUtils.showToast(activity, "草稿已保存");
            new DraftFlushTask(draftSyncer)
                    .execute();
        }
    }

}
