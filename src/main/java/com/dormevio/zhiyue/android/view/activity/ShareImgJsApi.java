/*
 * Implements the "shareImg" page bridge command, which shows the share dialog for an image path
 * taken from the first page parameter; an empty path does nothing. It creates a ShareUiListener
 * and forwards activity results to the Tencent SDK with it. No outcome is reported back to the
 * page.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dormevio.zhiyue.android.utils.share.ShareCallbacks;
import com.dormevio.zhiyue.android.utils.share.ShareUiListener;
import com.tencent.tauth.Tencent;

public class ShareImgJsApi  extends  JsApi {

    static int apiCode = 1;

    private ShareUiListener shareListener;

    Activity activity;

    public ShareImgJsApi(Activity activity) {
        super("shareImg", apiCode);
        this.activity = activity;
    }

    public String getImagePath() {
        return getApiParam(0);
    }

    @Override
    public void doJsApi() {
        String path = getImagePath();
        if (TextUtils.isEmpty(path)) {
            return;
        }

        shareListener = new ShareUiListener(activity);
        ShareCallbacks shareCallbacks = new ShareCallbacks(activity, path);
        shareCallbacks.showShareDialog();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // hand QQ share results back to the Tencent SDK listener
        Tencent.onActivityResultData(requestCode, resultCode, intent, shareListener);
        // shareListener is still null if doJsApi never got past the empty-path check. Results with
        // request codes 10100 to 10107 and result code 10103, 10104 or 11103 are also passed to
        // handleResultData.
        if (requestCode >= 10100 && requestCode <= 10107) {
            if ((resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
                Tencent.handleResultData(intent, shareListener);
            }
        }
    }
}
