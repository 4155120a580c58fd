/*
 * Handles "postService". After login, a non-corporate user who has not yet seen it is shown a role
 * dialog once; everyone else goes straight to the service type screen for the clip id. Login runs
 * with request code 287 and the corporate editor opened from the dialog with 286, and
 * onActivityResult resumes the flow from either. The two role listeners receive this object, the
 * dialog and its inflated view.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.UserPreferences;
import com.dormevio.zhiyue.android.view.activity.localservice.ServiceTypeActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.gyf.barlibrary.ImmersionBar;

public class PostServiceJsApi extends JsApi {

    Activity activity;
    WebView webView;
    static int minVersion = 1;
    /**
     * Kept in a field because onActivityResult needs it after the corporate editor returns;
     * doJsApi sets it only after the login check passes.
     */
    String clipId;
    ZhiyueModel zhiyueModel;

    public PostServiceJsApi(Activity activity, WebView webView) {
        super("postService", minVersion);
        this.activity = activity;
        this.webView = webView;
    }

    public String getClipId() {
        return getApiParamPath(0);
    }

    @Override
    public void doJsApi() {
        try {
            if (ZhiyueApplication.getInstance().getZhiyueModel().isUserAnonymous()) {
                VipLoginActivity.startForResult(activity, 287);
                return;
            }
            clipId = getClipId();
            Logger.debug("PostServiceJsApi", "doJsApi  clipId: " + clipId);
            if (StringUtils.isBlank(clipId)) {
                Logger.debug("PostServiceJsApi", "clipId is blank ");
                return;
            }
            ZhiyueApplication application = ZhiyueApplication.getInstance();
            zhiyueModel = application.getZhiyueModel();
            UserPreferences userPreferences = application.getUserSettings();
            // All four conditions must hold for the dialog to appear. For example, a corporate
            // user, or a user whose flag is already stored for their user id, goes to the service
            // type screen instead.
            if (zhiyueModel != null
                    && zhiyueModel.getUser() != null
                    && !zhiyueModel.getUser().getIsCorporate()
                    && !userPreferences.isPostServiceSelectRoleOpened(zhiyueModel.getUserId())) {
                showRoleDialog(activity, clipId);
                // The flag is stored right after showing, so the dialog appears at most once per
                // user id, even if it is dismissed without a choice.
                userPreferences.setPostServiceSelectRoleOpened(zhiyueModel.getUserId());
            } else {
                ServiceTypeActivity.start(activity, 10970, clipId);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("PostServiceJsApi", "doJsApi error ", e);
        }
    }

    public void showRoleDialog(final Activity activity, final String clipId) {
        int w = DisplayUtils.width;
        final Dialog dialog = new Dialog(activity, R.style.normal_dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_cutt_local_service_role, null);
        view.findViewById(R.id.dclsr_rl_corporate).setOnClickListener(new CorporateRoleClickListener(this, view, activity, dialog));
        view.findViewById(R.id.dclsr_rl_individual).setOnClickListener(new IndividualRoleClickListener(this, view, clipId, dialog));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        // The size is set after show: the width is the full display width and the height is the
        // display height minus the status bar height.
        dialogWindow.setLayout(w, DisplayUtils.height - ImmersionBar.getStatusBarHeight(activity));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 286 && resultCode == Activity.RESULT_OK) {
            ServiceTypeActivity.start(activity, 10970, clipId);
        } else if (requestCode == 287 && resultCode == 1) {
            doJsApi();
        }
        // Base handling runs after either branch, and also when neither matches.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean needLoginIn() {
        return true;
    }
}
