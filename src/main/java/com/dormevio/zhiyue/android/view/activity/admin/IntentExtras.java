package com.dormevio.zhiyue.android.view.activity.admin;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.model.meta.draft.ArticleDraft;
import com.dormevio.zhiyue.android.model.meta.draft.ArticlePostDraft;
import com.dormevio.zhiyue.android.model.meta.draft.SecondHandTougaoDraft;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.view.activity.help.HelpTougaoActivity;

/**
 * Opens the posting screens with a draft: the draft travels as JSON in the intent, beside the
 * clip it is posted to. Posts and second-hand posts open PostArticleActivity, help posts open
 * HelpTougaoActivity.
 */
public class IntentExtras {

    static final String EXTRA_DRAFT = "draft";
    static final String EXTRA_CLIP_ID = "clipId";
    static final String EXTRA_TAG_ID = "tagId";
    static final String EXTRA_IS_VIDEO_CLIP = "isVideoClip";

    public static String getDraftJson(Intent intent) {
        return intent.getStringExtra(EXTRA_DRAFT);
    }

    public static String getClipId(Intent intent) {
        return intent.getStringExtra(EXTRA_CLIP_ID);
    }

    public static boolean hasTagId(Intent intent) {
        return intent.hasExtra(EXTRA_TAG_ID);
    }

    public static String getTagId(Intent intent) {
        return intent.getStringExtra(EXTRA_TAG_ID);
    }

    /**
     * 1 when the help post comes from a video clip, 0 when not, -1 when the caller did not say.
     */
    public static int getIsVideoClip(Intent intent) {
        return intent.getIntExtra(EXTRA_IS_VIDEO_CLIP, -1);
    }

    static Intent postIntent(Activity activity, Class<?> target, Object draft, String clipId) throws ApiFormatException {
        Intent intent = new Intent(activity, target);
        intent.putExtra(EXTRA_DRAFT, JsonWriter.toJson(draft));
        if (clipId != null) {
            intent.putExtra(EXTRA_CLIP_ID, clipId);
        }
        return intent;
    }

    /**
     * A new post to a clip; tagId is kept only when it is not blank.
     */
    public static void startTougaoForResult(Activity activity, TougaoDraft draft, String clipId, String tagId, int requestCode)
            throws ApiFormatException {
        Intent intent = postIntent(activity, PostArticleActivity.class, draft, clipId);
        if (tagId != null && tagId.length() > 0) {
            intent.putExtra(EXTRA_TAG_ID, tagId);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startSecondHandTougaoForResult(Activity activity, SecondHandTougaoDraft draft, int requestCode)
            throws ApiFormatException {
        activity.startActivityForResult(postIntent(activity, PostArticleActivity.class, draft, null), requestCode);
    }

    /**
     * A help post (ask for help) in a clip.
     */
    public static void startDraftEditor(Activity activity, TougaoDraft draft, String clipId, int isVideoClip, int requestCode)
            throws ApiFormatException {
        Intent intent = postIntent(activity, HelpTougaoActivity.class, draft, clipId);
        intent.putExtra(EXTRA_IS_VIDEO_CLIP, isVideoClip);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A help post that starts with the given text.
     */
    public static void startWithDraft(Activity activity, TougaoDraft draft, String content) throws ApiFormatException {
        draft.setPostText(content);
        activity.startActivity(postIntent(activity, HelpTougaoActivity.class, draft, null));
    }

    /**
     * A saved draft opened again from the draft box.
     */
    public static void openTougaoDraft(Activity activity, TougaoDraft draft) throws ApiFormatException {
        activity.startActivity(postIntent(activity, PostArticleActivity.class, draft, null));
    }

    public static void openSecondHandDraft(Activity activity, SecondHandTougaoDraft draft) throws ApiFormatException {
        activity.startActivity(postIntent(activity, PostArticleActivity.class, draft, null));
    }

    public static void openArticleDraft(Activity activity, ArticleDraft draft) throws ApiFormatException {
        activity.startActivity(postIntent(activity, PostArticleActivity.class, draft, null));
    }

    public static void openArticlePostDraft(Activity activity, ArticlePostDraft draft) throws ApiFormatException {
        activity.startActivity(postIntent(activity, PostArticleActivity.class, draft, null));
    }
}
