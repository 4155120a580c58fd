package com.dormevio.zhiyue.android.view.task;

import android.app.Activity;
import android.content.Context;

import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;

/**
 * The checks an action of the menus goes through before it runs: the login, the user's block and,
 * for the managers' actions, the admin right.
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

    /** Told whether a share to a platform may go on (onSuccess) or not (onFailure). */
    public interface PrepareCallback {
        void onSuccess(Object item);

        void onFailure(Object item);
    }

    /**
     * Readies a share of item to the platform (a Vender tag): a logged-in user goes on to the share
     * screen, which posts through the user's bound platform account; a guest can't.
     */
    public static void prepareShare(ZhiyueModel zhiyueModel, String platform, CachedLoader.LoadPolicy policy,
                                    int shareMode, PrepareCallback callback, Object item) {
        if (zhiyueModel.isUserAnonymous()) {
            callback.onFailure(item);
        } else {
            callback.onSuccess(item);
        }
    }

    /**
     * An action on one item (a draft of the draft box). getActionType: 1 upload, 2 edit.
     */
    public interface ItemActionCallback {
        void onItemAction(Object item);

        int getActionType(Object item);
    }

    /** An action only admins may run; onNoPermission is told when the user is no admin. */
    public interface ManageActionCallback {
        void onAdminAction(Object item);

        void onNoPermission(Object item);
    }

    /**
     * Runs the item's action for a logged-in user; an anonymous user is sent to the login first, and a
     * blocked user may not upload (action type 1).
     */
    public static void performItemAction(ZhiyueModel zhiyueModel, Activity activity, ItemActionCallback callback,
                                         Object item) {
        if (zhiyueModel.isUserAnonymous()) {
            VipLoginActivity.startForResult(activity, 0);
            return;
        }
        if (callback.getActionType(item) == 1 && isUserRestricted(zhiyueModel.getUser(), activity)) {
            return;
        }
        callback.onItemAction(item);
    }

    /** Runs the action when the user is an admin, otherwise tells the callback. */
    public static void performManageAction(ZhiyueModel zhiyueModel, ManageActionCallback callback, Object item) {
        User user = zhiyueModel.getUser();
        if (user != null && user.isAdmin()) {
            callback.onAdminAction(item);
        } else {
            callback.onNoPermission(item);
        }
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
            ToastUtils.showToast(context, "你已被禁止发言");
            return true;
        }
        return false;
    }
}
