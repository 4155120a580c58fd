/*
 * Handles the server reply to choosing an app. A failed reply only closes the host's notice
 * dialog. A reply with code "0" records the chosen app id in the app config and user settings,
 * then either launches that app through the splash screen or switches the running app in place.
 * Which path runs depends on whether the host already has a current app id, and the reply's
 * message, when not blank, is passed along as a user token. parserResultBean tells the HTTP
 * library which type to parse the body into.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.app.Activity;

import com.dormevio.zhiyue.android.AppContext;
import com.dormevio.zhiyue.android.AppSwitchTracker;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.VoActionResult;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.jump.SquareSplashIntents;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

class ActionResponseCallback extends CallbackOk<VoActionResult> {

        final SelectCityDistrictActivity host;
        final String appId;
        final boolean remember;
        final String suffix;

        ActionResponseCallback(SelectCityDistrictActivity host,
                               String appId, boolean remember, String suffix) {
            this.host = host;
            this.appId = appId;
            this.remember = remember;
            this.suffix = suffix;
        }

        @Override
        public void onResponse(HttpInfo httpRequestBuilder) throws IOException {
            super.onResponse(httpRequestBuilder);
            // A missing response and a missing payload end the same way as a rejected reply: the
            // notice dialog is dismissed and no setting changes.
            if (httpRequestBuilder == null || httpRequestBuilder.getData() == null) {
                host.dismissNoticeDialog();
                return;
            }
            VoActionResult result = (VoActionResult) httpRequestBuilder.getData();

            // Only the exact code "0" counts as success; any other code, null included, leaves the
            // stored app id untouched.
            if (result == null || !StringUtils.equals(result.getCode(), "0")) {
                host.dismissNoticeDialog();
                return;
            }

            ZhiyueApplication app = host.app;

            app.getAppConfig().setAppId(appId);
            app.getUserSettings().setLastAppId(appId);
            if (remember) {
                // The remembered entry joins id and suffix with an underscore, so appId "123" with
                // suffix "abc" stores "123_abc"; when not remembering, an empty string overwrites
                // any earlier entry.
                app.getUserSettings().setRememberedApp(appId + "_" + suffix);
            } else {
                app.getUserSettings().setRememberedApp("");
            }

            String tryAppUserToken = result.getMessage();

            if (StringUtils.isBlank(host.currAppId)) {
                // 开启app
                if (StringUtils.isBlank(tryAppUserToken)) {
                    SquareSplashIntents.start(host.getActivity(), appId);
                } else {
                    SquareSplashIntents.startWithUserToken(host.getActivity(), appId,
                            tryAppUserToken);
                }
                // RESULT_OK is set on the selection activity after the launch; only in sub-app
                // mode is the host app context also terminated and finished.
                host.getActivity().setResult(Activity.RESULT_OK);
                if (app.isSubAppMode()) {
                    AppContext appContext = app.getHostApp();
                    appContext.onTerminate();
                    appContext.finish();
                }
            } else {
                // 切换app
                if (StringUtils.isBlank(tryAppUserToken)) {
                    app.switchApp(appId, app.getHostAppId());
                } else {
                    app.switchAppWithToken(appId, app.getHostAppId(), tryAppUserToken);
                }
                // Both switch branches pass the host app id, and host.initApp() then
                // re-initialises with the newly switched app.
                AppSwitchTracker.getInstance().setSource(2);
                host.initApp();
            }
        }

        @Override
        public Class<VoActionResult> parserResultBean() {
            return VoActionResult.class;
        }
    }
