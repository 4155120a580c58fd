/*
 * Receives WeChat SDK callbacks: onCreate registers the app id and hands the launch intent to the
 * API, which calls back onReq for messages opened from WeChat or onResp for share, login and
 * mini-program results. onReq takes the article id from the message's extension info and, with the
 * open id, passes it to openApp. openApp either starts the push splash screen for that article or,
 * while the application's init counter is below one, queues the pair in bindList and registers a
 * BindAppInitListener that replays the queue later. onResp updates share status, stores the login
 * code, shows share toasts and finishes.
 */
package com.torberio.app965004.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import cn.jzvd.JZVideoPlayerCustom;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.push.PushVO;
import com.dormevio.zhiyue.android.model.meta.user.Vender;
import com.dormevio.zhiyue.android.utils.AppInitManager;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.auth.AuthRequestFactory;
import com.dormevio.zhiyue.android.utils.share.ArticleList;
import com.dormevio.zhiyue.android.view.activity.jump.PushIntentFactory;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torberio.app965004.R;

import java.util.concurrent.CopyOnWriteArrayList;

@NBSInstrumented
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    /**
     * Holds requests that wait for initialisation. It is created lazily in openApp and drained by
     * BindAppInitListener.doEnd, which clones it before clearing it.
     */
    CopyOnWriteArrayList<PendingOpen> bindList;
    /**
     * A single listener instance is reused across queued requests, so doEnd can remove the same
     * object that was registered.
     */
    AppInitManager.AppInitListener bindAppInitImp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        Logger.debug("WXEntryActivity", "onCreate");

        setContentView(R.layout.splash);

        final String appId = ((ZhiyueApplication) getApplication()).getWxAppId();
        // registerApp runs before handleIntent, which parses the intent from WeChat and calls
        // onReq or onResp on this activity.
        api = WXAPIFactory.createWXAPI(this, appId, true);
        api.registerApp(appId);
        api.handleIntent(getIntent(), this);

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onReq(BaseReq req) {
        Logger.debug("WXEntryActivity", "onReq WXOPEN");
        // Only show-message requests are handled, and their media object is cast to
        // WXAppExtendObject, whose extInfo carries the article id.
        if (req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            ShowMessageFromWX.Req ccReq = (ShowMessageFromWX.Req) req;
            WXMediaMessage wxMsg = ccReq.message;
            WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;
            String articleId = obj.extInfo;
            openApp(req.openId, articleId);
        }
    }

    /**
     * Package-private and final so BindAppInitListener can replay queued requests through it. Any
     * exception, such as a non-numeric articleId failing Long.valueOf, is logged and swallowed,
     * and finish is then skipped.
     */
    final void openApp(String openId, String articleId) {
        try {
            Logger.debug("WXEntryActivity", "WXOPEN openApp openId : " + openId + "     articleId:" + articleId);
            if (ZhiyueApplication.getInstance().atomicCount.get() < 1) {
                // App not initialised yet: queue the request until initialisation ends
                Logger.debug("WXEntryActivity", "WXOPEN openApp atomicCount < 1 ");
                if (bindList == null)
                    bindList = new CopyOnWriteArrayList<PendingOpen>();
                if (bindAppInitImp == null)
                    bindAppInitImp = new BindAppInitListener(this);
                AppInitManager.getInstance().addListener(bindAppInitImp);

                bindList.add(new PendingOpen(openId, articleId));
                // Returning without finish keeps the activity alive, so the listener can later
                // call openApp on it and finish it.
                return;
            }
            Logger.debug("WXEntryActivity", "WXOPEN openApp new PushVO articleId:" + articleId + "     openId:" + openId);
            PushVO pushVO = new PushVO();
            // The value 16 goes both on the PushVO and to buildPushSplashIntent; the open id
            // travels in msg, and articleId must parse as a long, e.g. "12345" becomes 12345L.
            pushVO.setType(16);
            pushVO.setMsg(openId);
            pushVO.setAid(Long.valueOf(articleId));
            Intent intent = PushIntentFactory.buildPushSplashIntent(this, pushVO, 16, 0);
            if (intent != null) {
                Logger.info("WXEntryActivity", "WXOPEN openApp startActivity");
                startActivity(intent);
            }
            // The activity finishes even when no intent was built, so the splash layout does not
            // stay on screen.
            finish();
        } catch (Exception e) {
            Logger.errorWithThrowable("WXEntryActivity", "WXOPEN openApp error ", e);
        }
    }

    /**
     * A plain holder for the arguments of one deferred openApp call.
     */
    class PendingOpen {
        String openId;
        String articleId;

        PendingOpen(String openId, String articleId) {
            this.openId = openId;
            this.articleId = articleId;
        }

        public String getOpenId() {
            return openId;
        }

        public String getArticleId() {
            return articleId;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.error("WXEntryActivity", "onResp code " + resp.errCode + " err str " + resp.errStr);
        // Mini-program responses return before finish is reached, so none of the share or login
        // handling below applies to them.
        if (isMiniProgramResp(resp)) {
            return;
        }

        Bundle bundle = new Bundle();
        ArticleList shareManager = ((ZhiyueApplication) getApplication()).getZhiyueModel().getShareSNSManager();
        String aid = null;
        // Only share responses supply an aid; their transaction field is used as the article key
        // in the share manager, and it stays null for login responses.
        boolean isShareMessage = resp instanceof SendMessageToWX.Resp;
        if (isShareMessage) {
            SendMessageToWX.Resp r = (SendMessageToWX.Resp) resp;
            aid = r.transaction;
        }

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // 分享成功与授权成功都进入此处，通过响应的数据类型区分
                resp.toBundle(bundle);
                SendAuth.Resp sp = new SendAuth.Resp(bundle);
                String code = sp.code;
                ((ZhiyueApplication) getApplication()).getZhiyueModel().getUserManager().setWeiXinToken(code);

                // The status is updated and listeners are notified only for articles the share
                // manager already tracks.
                if (StringUtils.hasContent(aid) && shareManager.containsArticleId(aid)) {
                    shareManager.updateStatus(aid, BaseResp.ErrCode.ERR_OK);
                    shareManager.notifyStatusChange(aid, BaseResp.ErrCode.ERR_OK);
                }
                if (isShareMessage) {

                    JZVideoPlayerCustom.setShareDialogStatus(false);
                    ToastUtils.showToast(this, "分享成功");

                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (StringUtils.hasContent(aid) && shareManager.containsArticleId(aid)) {
                    shareManager.updateStatus(aid, BaseResp.ErrCode.ERR_USER_CANCEL);
                    shareManager.notifyStatusChange(aid, BaseResp.ErrCode.ERR_USER_CANCEL);
                }
                if (isShareMessage) {
                    // SendMessageToWX发起的请求取消
                    JZVideoPlayerCustom.setShareDialogStatus(false);
                    ToastUtils.showToast(this, "您取消了分享");
                }
                break;
            // A send failure leaves the share manager untouched, unlike the OK and cancel cases.
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                if (isShareMessage) {
                    // SendMessageToWX发起的请求发送失败
                    JZVideoPlayerCustom.setShareDialogStatus(false);
                    ToastUtils.showToast(this, "分享失败");
                }
                break;
            default:
                break;
        }
        // Only login responses that did not succeed are reported, with the error code as a string,
        // e.g. -2 is sent as "-2".
        if (resp instanceof SendAuth.Resp && resp.errCode != BaseResp.ErrCode.ERR_OK) {
            StatisticalUtil.submitTraceAction(
                    AuthRequestFactory.buildPlatformRequest(AuthRequestFactory.AuthPlatform.AUTHRES,
                            Vender.WEIXIN_TAG, resp.errCode + ""));
        }
        finish();

    }

    /**
     * Detects mini-program launch responses by their type, so that onResp can return early for
     * them.
     */
    public boolean isMiniProgramResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            String result;
            WXLaunchMiniProgram.Resp res = (WXLaunchMiniProgram.Resp) resp;
            result = res.extMsg;

            return true;
        }

        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each lifecycle override wraps the superclass call in the monitoring agent's begin and end
     * hooks, while onStop only reports the stop.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
