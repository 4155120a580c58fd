package com.dormevio.zhiyue.android.view.task;

import android.app.Activity;
import android.content.Context;

import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.ToastUtils2;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;

/**
 * The checks an action of the menus goes through before it runs: the login and the user's block.
 */
public class ShareDialogHelper {

    /**
     * onDraftClick runs the action; onLoginRequired is told when a login must come first.
     */
    public interface ActionListener {
        void onDraftClick(Object item);

        void onLoginRequired(Object item);
    }

    /**
     * Like ActionListener, but the listener answers a refused login with the request code that
     * the login screen is opened with.
     */
    public interface ActionRejectListener {
        void onDraftClick(Object item);

        int onLoginRejected(Object item);
    }

    /**
     * Runs the action when the user is logged in, or when the app lets guests act
     * (loginRequired false); otherwise the listener is asked for the login.
     */
    public static void checkLogin(ZhiyueModel zhiyueModel, CachedLoader.LoadPolicy policy, int userType,
                                  ActionListener listener, Object item, boolean loggedIn, boolean loginRequired) {
        if (loggedIn || !loginRequired) {
            listener.onDraftClick(item);
        } else {
            listener.onLoginRequired(item);
        }
    }

    /**
     * Opens a clip that needs a member: a logged-in user goes on, any other is refused and the
     * login screen opens with the code the listener hands back.
     */
    public static void checkRole(ZhiyueModel zhiyueModel, Activity activity, ActionRejectListener listener,
                                 Object item, boolean loggedIn, boolean loginRequired) {
        if (loggedIn || !loginRequired) {
            listener.onDraftClick(item);
        } else {
            int requestCode = listener.onLoginRejected(item);
            VipLoginActivity.startForResult(activity, requestCode);
        }
    }

    /**
     * True, with a notice, when the user is blocked from posting and commenting.
     */
    public static boolean isUserRestricted(User user, Context context) {
        if (user != null && user.isBlock()) {
            ToastUtils2.showToast(context, "你已被禁止发言");
            return true;
        }
        return false;
    }
}
