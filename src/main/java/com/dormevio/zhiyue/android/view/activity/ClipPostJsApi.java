/*
 * Handles the "post" call: given a clip id and an optional subject id, it opens the matching
 * posting screen and announces the post context as a sticky event. doJsApi stops silently if the
 * clip id is blank, the app has no clips, or the id is not among them. With a real subject id it
 * defers to loadSubjectAndPost, whose SubjectDetailCallback opens the subject editor once the
 * subject loads. Otherwise dispatchPost picks the editor from the clip's type and template,
 * starting each editor for a result with one of the request codes held in the fields.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.eventdata.PostStickyEvent;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.model.meta.draft.SecondHandTougaoDraft;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.admin.IntentExtras;
import com.dormevio.zhiyue.android.view.activity.article.topic.SubjectPostActivity;

import io.rong.eventbus.EventBus;

public class ClipPostJsApi extends JsApi {
    private int requestCodeTougao = 301;
    private int requestCodeDraft = 302;
    private int requestCodeSecondHand = 303;
    /**
     * Package-private because SubjectDetailCallback reads it to start the subject editor with the
     * same request code.
     */
    int requestCodeSubject = 300;
    Activity activity;
    private ZhiyueModel zhiyueModel;
    static int minVersion = 2;

    /**
     * Source tag passed into every draft and editor start, both here and in SubjectDetailCallback.
     */
    public static String pageSource = "page";

    public ClipPostJsApi(Activity activity) {
        super("post", minVersion);
        this.activity = activity;
        this.zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
    }

    public String getClipId() {
        return getApiParam(0);
    }

    public String getSubjectId() {
        return getApiParam(1);
    }

    @Override
    public void doJsApi() {

        String clipId = getClipId();

        if (StringUtils.isBlank(clipId))
            return;

        ClipMetaList clipMetaList = zhiyueModel.getAppClips();
        if (clipMetaList == null || clipMetaList.size() == 0)
            return;
        ClipMeta clipMeta = clipMetaList.getClip(clipId);
        if (clipMeta == null)
            return;

        //话题
        String subjectId = getSubjectId();
        // A subject id of "0" counts as no subject, the same as blank, so parameters ("12", "0")
        // go straight to dispatchPost.
        if (!StringUtils.isBlank(subjectId)
                && !StringUtils.equals(subjectId, "0")) {
            loadSubjectAndPost(clipId, subjectId);
        } else {
            dispatchPost(clipMeta, clipId);
        }
    }

    public void dispatchPost(ClipMeta clipMeta, String clipId) {
        // Type 37 opens the subject editor without a subject, and type 38 opens the plain draft
        // editor with code 301. Any other type checks the template: card type 9 opens the
        // second-hand editor with 303, and anything else opens the plain editor with 302.
        switch (clipMeta.getType()) {
            case 37:
                SubjectPostActivity.startWithPicsAndPlaceholder(activity, null, null, clipId, true, requestCodeSubject, false, null, false, "20004", pageSource, null);
                break;
            case 38:
                try {
                    TougaoDraft draft = new TougaoDraft(System.currentTimeMillis(), "", 0, "", "20004",
                            pageSource, null);
                    IntentExtras.startTougaoForResult(activity, draft, clipId, "", requestCodeTougao);
                } catch (Exception e) {
                }
                break;
            default:
                if (CardLink.getType(clipMeta.getTemplate(), 0) == 9) {
                    try {
                        SecondHandTougaoDraft draft = new SecondHandTougaoDraft(System.currentTimeMillis(), "",
                                0, clipId, -1, "20004", pageSource);
                        IntentExtras.startSecondHandTougaoForResult(activity, draft, requestCodeSecondHand);
                    } catch (ApiFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        TougaoDraft draft = new TougaoDraft(System.currentTimeMillis(), "", 0, "", "20004",
                                pageSource, null);
                        IntentExtras.startTougaoForResult(activity, draft, clipId, "", requestCodeDraft);
                    } catch (Exception e) {
                    }
                }
                break;
        }
        // Removing before posting leaves a single sticky PostStickyEvent carrying this clip id and
        // an empty subject id. It is posted even if starting the editor threw and the exception
        // was caught above.
        EventBus.getDefault().removeStickyEvent(PostStickyEvent.class);
        EventBus.getDefault().postSticky(new PostStickyEvent(3, 5,
                -1, clipId, ""));
    }

    public void loadSubjectAndPost(final String clipId, final String subjectId) {
        // Returns at once; the editor is opened later from the callback, and only if the subject
        // request succeeds.
        zhiyueModel.subjectDetail(activity, subjectId, new SubjectDetailCallback(this, clipId, subjectId));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean needLoginIn() {
        return false;
    }
}
