package com.dormevio.zhiyue.android.view.activity.admin;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.auth.AuthRequestFactory;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;

/**
 * Gate in front of a post's submission: an anonymous user is sent to login first (with the post's
 * clip as the login entry), and the callback hears onSuccess once a signed-in user may submit.
 * The screen forwards its activity results here.
 */
public class ImagePickerHelper {

    public interface AdminActionCallback {
        void onSuccess();

        void onFailed();
    }

    final Activity activity;
    final int requestCode;
    final AdminActionCallback callback;
    final String clipId;

    public ImagePickerHelper(Activity activity, int requestCode, AdminActionCallback callback) {
        this(activity, requestCode, callback, null);
    }

    public ImagePickerHelper(Activity activity, int requestCode, AdminActionCallback callback, String clipId) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.callback = callback;
        this.clipId = clipId;
    }

    public void submit() {
        ZhiyueModel model = ZhiyueApplication.getInstance().getZhiyueModel();
        if (model.isUserAnonymous()) {
            VipLoginActivity.startWithEntry(activity, requestCode, AuthRequestFactory.AuthEntry.POST, clipId);
            return;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The login's result: a user who is signed in now goes on to submit. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || callback == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK
                && !ZhiyueApplication.getInstance().getZhiyueModel().isUserAnonymous()) {
            callback.onSuccess();
        } else {
            callback.onFailed();
        }
    }
}
