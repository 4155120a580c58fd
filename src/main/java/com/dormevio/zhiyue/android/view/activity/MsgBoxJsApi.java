/*
 * Web-page "msgBox" call that shows a one-button message dialog. Its four API parameters are
 * title, content, button text and a callback URL. The URL is handed to MsgBoxButtonListener, which
 * opens it when the button is tapped.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

public class MsgBoxJsApi extends JsApi {

    Activity activity;
    private ZhiyueModel zhiyueModel;

    static int apiType = 4;

    public MsgBoxJsApi(Activity activity) {
        super("msgBox", apiType);
        this.activity = activity;
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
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

    public String getCallbackUrl() {
        return getApiParam(3);
    }

    @Override
    public void doJsApi() {

        String content = getContent();
        String title = getTitle();
        String btnTxt = getBtnText();
        String callbackUrl = getCallbackUrl();

        // The dialog is shown if either title or content has text; only when both are blank is
        // nothing shown.
        if (StringUtils.isBlank(content) && StringUtils.isBlank(title)) {
            return;
        }

        AlertDialogBuilder.showMessageDialog(activity, title, content, btnTxt, new MsgBoxButtonListener(this, callbackUrl));

    }

    /**
     * Reports that this call does not require a signed-in user.
     */
    @Override
    public boolean needLoginIn() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
