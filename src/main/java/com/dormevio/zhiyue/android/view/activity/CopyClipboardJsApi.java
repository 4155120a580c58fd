/*
 * Copies the page-supplied text to the system clipboard and confirms with a toast, doing nothing
 * when the text is empty.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.device.ClipboardHelper;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;

/**
 * copyClipboard
 *
 */
public class CopyClipboardJsApi extends BaseJsApi {

    /**
     * Number of parameters this API takes
     */
    static int minParamCount = 1;

    Activity activity;


    public CopyClipboardJsApi(Activity activity) {
        super("copyClipboard", minParamCount);
        this.activity = activity;
    }

    /**
     * Reads the first positional parameter through getApiParam, not the path variant.
     */
    public String getText() {
        return getApiParam(0);
    }

    @Override
    public void doJsApi() {
        String text = getText();
        // With empty or missing text, nothing is copied and no toast appears.
        if (StringUtils.hasContent(text)) {
            ClipboardHelper clipboardHelper = new ClipboardHelper(activity);
            clipboardHelper.copyToClipboard(text);
            ToastUtils.showToast(activity, R.string.copy_success);
        }
    }
}
