/*
 * Shows a one-button message dialog for the "taskMsgBox" call, built from four positional
 * parameters: title, content, button text and link URL. The link goes to TaskMsgClickListener,
 * which opens it when the button is pressed.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

public class TaskMsgBoxJsApi extends JsApi {
    static int paramCount = 4;
    Activity activity;
    private ZhiyueModel zhiyueModel;

    public TaskMsgBoxJsApi(Activity activity) {
        super("taskMsgBox", paramCount);
        this.activity = activity;
        this.zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
    }

    public String getTitle() {
        return getApiParam(0);
    }

    public String getContent() {
        return getApiParam(1);
    }

    public String getBtnText() {
        return getApiParam(2);
    }

    public String getLinkUrl() {
        return getApiParam(3);
    }

    @Override
    public void doJsApi() {
        String content = getContent();
        String title = getTitle();
        String btnText = getBtnText();
        String linkUrl = getLinkUrl();
        // The dialog is skipped only when both title and content are blank. One of them is enough,
        // and the other is passed on even if it is blank.
        if (StringUtils.isBlank(content) && StringUtils.isBlank(title)) {
            return;
        }
        AlertDialogBuilder.showMessageDialog(this.activity, title, content, btnText, new TaskMsgClickListener(this, linkUrl));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    @Override
    public boolean needLoginIn() {
        return false;
    }
}
