/*
 * Handles the reply to the may-post check for the post screen. The body is parsed as
 * ActionMessage, and a non-zero code that comes with text is shown through notice. Success,
 * transport failures and other bodies show nothing.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

/**
 * The server's answer to whether the user may post to this clip; a refusal is shown with the
 * server's message.
 */
class CanContributeCallback extends CallbackOk<ActionMessage> {
    final PostArticleActivity activity;

    CanContributeCallback(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpInfo info) throws IOException {
        super.onResponse(info);
        // A failed request or an unexpected body is dropped without telling the user.
        if (info == null || !info.isSuccessful() || !(info.getData() instanceof ActionMessage)) {
            return;
        }
        ActionMessage message = (ActionMessage) info.getData();
        // Code 0 means allowed; a refusal that comes with an empty message is also silent.
        if (message.getCode() != 0 && StringUtils.hasContent(message.getMessage())) {
            activity.notice(message.getMessage());
        }
    }

    @Override
    public Class<ActionMessage> parserResultBean() {
        // Tells the library which bean type to parse the body into.
        return ActionMessage.class;
    }
}
