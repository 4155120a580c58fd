/*
 * Receives the loaded profile user for PersonalHomePageActivity. On failure it toasts "加载失败" and
 * shows the load-failed view. On success it hides that view, builds a new
 * PersonalHomePageController for the "released" feed and may load the first tab.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.HomePageLoadTask;

class PersonalHomePageLoadCallback implements HomePageLoadTask.UserLoadCallback {
    final PersonalHomePageActivity activity;

    PersonalHomePageLoadCallback(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBeginLoad() {
    }

    @Override
    public void handle(Exception e,final User user) {
        // Either an exception or a null user counts as failure.
        if (e != null || user == null) {
            ToastUtils.showToast(activity.getActivity(),"加载失败");
            activity.loadFailedHelper.setVisibility(View.VISIBLE, false);
            return;
        }
        
        // When the profile belongs to the signed-in user, the freshly loaded user replaces the one
        // held by the user manager.
        if(activity.zhiyueModel.isMe(activity.userId)) {
            activity.zhiyueModel.getUserManager().setUser(user);
        }
        activity.loadFailedHelper.setVisibility(View.GONE, false);
        // Every successful load builds a new controller that replaces the earlier one, for example
        // after a retry.
        activity.profileHelper = new PersonalHomePageController(activity.getActivity(),
                activity.rootView, activity.userId, "released", user, activity.fromPush, activity.itemId);
        // fromType must be set before loadTabData so the first page uses it. Users with the blacklist
        // flag get no feed load.
        activity.profileHelper.setFilterState(activity.fromType);
        if(!user.getCodeBlackList()) {
            activity.profileHelper.loadTabData(0, false);
        }
    }
}
