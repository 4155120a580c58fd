package com.dormevio.zhiyue.android.view.activity.vip;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.model.meta.user.Contact;
import com.dormevio.zhiyue.android.service.draft.DraftImageSaver;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import org.json.JSONObject;

/**
 * Saves the profile ad of the step-2 screen with the phone typed there.
 */
class ProfileADEditStep2SubmitTask extends AsyncQueryTask<ActionMessage> {

    final ProfileADEditStep2Activity activity;
    final String phone;

    ProfileADEditStep2SubmitTask(ProfileADEditStep2Activity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        result.result = save(activity.draft, phone);
    }

    /**
     * Uploads the draft's local images, then saves the ad (title, text, first image, link and its
     * type, phone) as the user's profile ad. The answer of the first failed upload is returned as
     * is; the phone also goes into the draft's contact.
     */
    static ActionMessage save(TougaoDraft draft, String phone) throws Exception {
        if (draft == null) {
            return new ActionMessage(1, "请先编辑广告内容");
        }
        DraftImageSaver saver = new DraftImageSaver();
        if (draft.getImages() != null) {
            ActionMessage failed = saver.uploadImages(ZhiyueApplication.getInstance().getZhiyueModel(), draft.getImages());
            if (failed != null) {
                return failed;
            }
        }
        String image = saver.imageIds.split(",")[0];
        Contact contact = draft.getContact() != null ? draft.getContact() : new Contact();
        contact.setPhone(phone);
        draft.setContact(contact);

        JSONObject json = new JSONObject();
        json.put("title", draft.getTitle());
        json.put("content", draft.getPostText());
        json.put("image", image);
        json.put("url", draft.getUrl() == null ? "" : draft.getUrl());
        json.put("urlType", draft.getUrlType());
        json.put("phone", phone);
        return ZhiyueApplication.getInstance().getZhiyueApiClient()
                .userAdSave(json.toString(), "", image, "", draft.getUrlType(), "");
    }
}
