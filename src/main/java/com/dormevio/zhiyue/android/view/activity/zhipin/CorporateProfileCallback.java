/*
 * Fills the job-posting form's phone field from a loaded corporate profile. onProfileResult stores
 * the profile's corporate on PostaJobActivity, then copies its telephone, or else its mobile, into
 * phoneEdit with all spaces removed; an error or a null profile leaves the activity untouched.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import com.dormevio.zhiyue.android.api.model.meta.VoCorporateProfile;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.CorporateProfileLoadTask;

class CorporateProfileCallback implements CorporateProfileLoadTask.ProfileListener {
    final PostaJobActivity activity;

    CorporateProfileCallback(PostaJobActivity a) {
        activity = a;
    }

    @Override
    public void onProfileResult(Exception e, VoCorporateProfile profile) {
        if (e != null)
            return;
        if (profile == null)
            return;
        // The corporate is assigned even when it is null, so a profile without one clears any
        // corporate the activity held before, and the phone field is then left as it was.
        activity.corporate = profile.getCorporate();
        if (activity.corporate != null) {

            if (StringUtils.hasContent(activity.corporate.getTelephone())) {
                activity.phoneEdit.setText(activity.corporate.getTelephone().replaceAll(" ", ""));
            } else {
                if (StringUtils.hasContent(activity.corporate.getMobile())) {
                    activity.phoneEdit.setText(activity.corporate.getMobile().replaceAll(" ", ""));
                }
            }
        }
    }

    @Override
    public void onBeginLoad() {
    }
}
