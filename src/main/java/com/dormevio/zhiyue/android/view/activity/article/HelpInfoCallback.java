package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.model.meta.user.HelpUser;
import com.okhttplib.a.e_2;
import com.okhttplib.a_2;

import java.io.IOException;

/**
 * The user's helper info (how many questions they helped with): kept on the screen.
 */
class HelpInfoCallback extends e_2<HelpUser> {
    final ArticleQuestionAnswersActivity activity;

    HelpInfoCallback(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(a_2 info) throws IOException {
        super.onResponse(info);
        if (info.isSuccessful() && info.getData() != null) {
            activity.userCnt = ((HelpUser) info.getData()).getHelpCnt();
        }
    }

    @Override
    public Class<HelpUser> parserResultBean() {
        return HelpUser.class;
    }
}
