/*
 * Handles the "forHelp" JS API call, which takes one parameter. It reads the help text and, when
 * the text is non-empty, opens a posting flow seeded with a fresh draft and that text.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.view.activity.admin.IntentExtras;

public class ForHelpAction extends JsApi {

    Activity activity;

    public ForHelpAction(Activity context) {
        super("forHelp", 1);
        this.activity = context;
    }

    public String getHelpContent() {
        return getApiParam(0);
    }

    @Override
    public void doJsApi() {
        final String content = getHelpContent();
        // Null or empty content ends the call here, so no draft is built and no screen opens.
        if (TextUtils.isEmpty(content)) return;
        try {
            // The draft is keyed by the current time in milliseconds; the other arguments are
            // fixed values passed as they stand.
            final TougaoDraft td = new TougaoDraft(System.currentTimeMillis(), "",
                    0, "", "20001", null);
            IntentExtras.startWithDraft(activity, td, content);
        } catch (Exception e) {
        }
    }

}
