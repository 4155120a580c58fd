/*
 * Reacts to the first profile load of CorporateHomeActivity. On success it hides the failure view,
 * builds a CorporateHomeLoadController with the profile, starts loading the selected tab, and
 * fills in the title and phone. On failure it shows a toast and the failure view.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.text.TextUtils;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.VoCorporateProfile;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.CorporateProfileLoadTask;

class ProfileLoadCallback implements CorporateProfileLoadTask.ProfileListener {
    final CorporateHomeActivity activity;

    ProfileLoadCallback(CorporateHomeActivity activity) { this.activity = activity; }

    @Override
    public void onProfileResult(Exception e, VoCorporateProfile profile) {
        if (e == null && profile != null) {
            // The result may arrive after the screen has closed; in that case building views is
            // skipped.
            if(activity.getActivity()==null||activity.getActivity().isDestroyed()||activity.getActivity().isFinishing()){
                return;
            }
            activity.loadFailedView.setVisibility(View.GONE,false);
            // The controller needs the profile, so it can only be created here, after the load
            // succeeds.
            activity.profileView = new CorporateHomeLoadController(activity.getActivity(), activity.rootView, activity.userId, profile);
            // The order type must be set before refreshing, since the refresh loads by that type.
            activity.profileView.setOrderType(activity.sourceType);
            activity.profileView.refreshByOrderType(true, false);
            if (profile.getCorporate() != null) {
                // The telephone is kept as extra text; a missing corporate section leaves the
                // title and phone unchanged.
                activity.extraText = profile.getCorporate().getTelephone();
                if (!TextUtils.isEmpty(profile.getCorporate().getName()))
                    activity.tvTitle.setText(profile.getCorporate().getName());
            }
        } else {
            ToastUtils.showToast(activity.getActivity(), "加载失败");
            activity.loadFailedView.setVisibility(View.VISIBLE,false);
        }
    }

    @Override
    public void onBeginLoad() {

    }
}
