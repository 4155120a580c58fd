/*
 * Fetches the user's helper info as a HelpUser and stores its help count in the activity's
 * userCnt, leaving it unchanged on failure.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.model.meta.user.HelpUser;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

/**
 * The user's helper info (how many questions they helped with): kept on the screen.
 */
class HelpInfoCallback extends CallbackOk<HelpUser> {
    final ArticleQuestionAnswersActivity activity;

    HelpInfoCallback(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpInfo info) throws IOException {
        // The base handling runs before the result is read.
        super.onResponse(info);
        // Only a successful response with data updates userCnt; the cast relies on the parser
        // class that parserResultBean names.
        if (info.isSuccessful() && info.getData() != null) {
            activity.userCnt = ((HelpUser) info.getData()).getHelpCnt();
        }
    }

    @Override
    public Class<HelpUser> parserResultBean() {
        return HelpUser.class;
    }
}
