/*
 * Handles the "switchZhipinRole" call. It reads the current user's occupation and shows a confirm
 * dialog whose wording depends on it; on confirmation it starts SwitchRoleTask with
 * SwitchRoleResultCallback. The occupation field is shared: the confirm listener reads it to pick
 * the target role, and the callback overwrites it after a successful switch.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.view.LayoutInflater;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

public class SwitchZhipinRoleJsApi extends JsApi {
    static int paramCount = 0;
    Activity activity;
    int occupation = 0;
    protected ZhiyueModel zhiyueModel;

    public SwitchZhipinRoleJsApi(Activity activity) {
        super("switchZhipinRole", paramCount);
        this.activity = activity;
        this.zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
    }

    @Override
    public void doJsApi() {
        try {
            // If getUser() returns null, this throws NullPointerException and the catch only logs
            // it, so no dialog appears.
            this.occupation = this.zhiyueModel.getUser().getOccupation();
            String title = "确认要去招聘吗";
            String message = "切换角色后，将无法及时收到职位的最新信息";
            if (this.occupation == 2) {
                title = "确认要切换角色吗";
                message = "切换角色后，将无法及时收到牛人的最新信息";
            }
            AlertDialogBuilder.showConfirmDialog(this.activity, LayoutInflater.from(this.activity), title, message, "确认", "取消", false, new SwitchRoleConfirmListener(this), new SwitchRoleCancelListener(this));
        } catch (Exception e) {
            Logger.debugWithThrowable("SwitchZhipinRoleJsapi", "doJsApi error ", e);
        }
    }

    final void switchRole(int type) {
        new SwitchRoleTask(this, type).setCallback(new SwitchRoleResultCallback(this, type)).execute(new Void[0]);
    }
}
