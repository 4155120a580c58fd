package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.api.model.meta.redPacket.RedPacketActionMessage;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

/**
 * The red packets the question offers (for following its author or agreeing with it): shown
 * in the notice above the footer.
 */
class RedPacketCallback extends CallbackOk<RedPacketActionMessage> {
    final ArticleQuestionAnswersActivity activity;

    RedPacketCallback(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(HttpInfo info) throws IOException {
        super.onResponse(info);
        if (info.isSuccessful() && info.getData() != null) {
            activity.showRedPacketNotice(((RedPacketActionMessage) info.getData()).getData());
        }
    }

    @Override
    public Class<RedPacketActionMessage> parserResultBean() {
        return RedPacketActionMessage.class;
    }
}
