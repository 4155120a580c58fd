/*
 * Handles the answer to saving a skill description for WhatICanDoActivity. Only a successful
 * response parsed as ActionMessage with code 0 passes desc to returnJob. Any other answer, a null
 * response included, shows a save-failed notice.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;

/**
 * The skill text was saved: it goes back to the screen that asked for it.
 */
class SkillDescCallback extends CallbackOk<ActionMessage> {

    final WhatICanDoActivity activity;
    final String desc;

    SkillDescCallback(WhatICanDoActivity activity, String desc) {
        this.activity = activity;
        // The text is kept from construction, so what is returned is the text that was sent.
        this.desc = desc;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        if (response != null && response.isSuccessful() && response.getData() instanceof ActionMessage
                && ((ActionMessage) response.getData()).getCode() == 0) {
            activity.returnJob(desc);
        } else {
            activity.notice("保存失败");
        }
    }

    @Override
    public Class<ActionMessage> parserResultBean() {
        return ActionMessage.class;
    }
}
