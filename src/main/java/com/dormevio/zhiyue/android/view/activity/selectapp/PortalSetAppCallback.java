/*
 * Handles the server reply to a portal set-app request. When the reply has code "0" it saves the
 * chosen app id and starts that app's splash screen, passing a user token when one is present. It
 * then marks the current activity RESULT_OK, ends any existing app context and clears the stored
 * jump parameter. Any other reply leaves all state unchanged.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.app.Activity;

import com.dormevio.zhiyue.android.AppContext;
import com.dormevio.zhiyue.android.api.model.meta.VoActionResult;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.jump.SquareSplashIntents;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;

class PortalSetAppCallback extends CallbackOk<VoActionResult> {

    final SelectAppListAdapter adapter;
    final String appId;

    PortalSetAppCallback(SelectAppListAdapter adapter, String appId) {
        this.adapter = adapter;
        this.appId = appId;
    }

    @Override
    public Class<VoActionResult> parserResultBean() {
        return VoActionResult.class;
    }

    /**
     * The parent's onResponse runs first. This method then acts only when the reply carries a
     * parsed VoActionResult.
     */
    @Override
    public void onResponse(HttpInfo builder) throws IOException {
        // Only the string "0" counts as success. For example, code "1" or a null code skips every
        // step below.
        super.onResponse(builder);
        if (builder != null && builder.getData() != null) {
            VoActionResult result = (VoActionResult) builder.getData();
            // The id is written to both the app config and the user settings, so the current
            // config and the last-used app agree.
            if (result != null && StringUtils.equals(result.getCode(), "0")) {
                adapter.app.getAppConfig().setAppId(appId);
                adapter.app.getUserSettings().setLastAppId(appId);

                // On success the message field carries the user token. A blank message starts the
                // splash without a token.
                String ut = result.getMessage();
                if (StringUtils.isBlank(ut)) {
                    SquareSplashIntents.start(adapter.activity, appId);
                } else {
                    SquareSplashIntents.startWithUserToken(adapter.activity, appId, ut);
                }

                adapter.activity.setResult(Activity.RESULT_OK);

                // The app context is ended only after the new splash has been started. If no
                // context exists, this step is skipped.
                if (adapter.app.hasAppContext()) {
                    AppContext appContext = adapter.app.getAppContext();
                    appContext.onTerminate();
                    appContext.finish();
                }

                // 一次跳转过程结束，清除相关设置
                adapter.app.getUserSettings().setJumpParam("");
            }
        }
    }
}
