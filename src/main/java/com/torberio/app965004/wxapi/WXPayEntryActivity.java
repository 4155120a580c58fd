/*
 * Handles WeChat payment results for a Ping++ payment activity. When the application's wxPayType
 * is "102", it points the Ping++ singleton at the app's WeChat app id before the superclass is
 * created. It then builds its own WeChat API, which dispatches the launch intent and any later
 * intents to onResp. onResp records the payment result in the order pay result manager under the
 * response's extData key, then finishes.
 */
package com.torberio.app965004.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.manager.OrderWxPayResultManager;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.PingppLog;
import com.pingplusplus.android.PingppObject;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torberio.app965004.R;

@NBSInstrumented
public class WXPayEntryActivity extends PaymentActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // Ping++ debug logging is switched on at every launch, whichever pay type is set.
        PingppLog.DEBUG = true;

        Log.d("WXPayEntryActivity", "onCreate: 0");

        final String appId = ((ZhiyueApplication) getApplication()).getWxAppId();

        // Only the exact value "102" selects this path; otherwise api stays null and onNewIntent
        // ignores new intents.
        boolean isWechatPay = StringUtils.equals("102", ZhiyueApplication.wxPayType);
        if (isWechatPay) {

            Log.d("WXPayEntryActivity", "onCreate: 1");

            // This is set before super.onCreate runs, so the Ping++ singleton already holds this
            // app id and a null WeChat handler when the superclass initialises.
            PingppObject.getInstance().wxAppId = appId;
            PingppObject.getInstance().pingppWxHandler = null;
        }

        super.onCreate(savedInstanceState);

        if (isWechatPay) {
            Log.d("WXPayEntryActivity", "onCreate: 2");

            setContentView(R.layout.pay_result);
            api = WXAPIFactory.createWXAPI(this, appId, true);
            // handleIntent reads the WeChat result carried by the launch intent and calls onResp
            // on this activity.
            api.handleIntent(getIntent(), this);
        }

        Log.d("WXPayEntryActivity", "onCreate: finish");
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onNewIntent(Intent intent) {

        Log.d("WXPayEntryActivity", "onNewIntent: 1");

        super.onNewIntent(intent);
        // api is non-null only after the WeChat-pay branch in onCreate, and setIntent makes later
        // getIntent calls return this newer intent.
        if (api != null) {

            Log.d("WXPayEntryActivity", "onNewIntent: 2");

            setIntent(intent);
            api.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {

        Log.d("WXPayEntryActivity", "onReq: ");

    }

    @Override
    public void onResp(BaseResp resp) {


        Log.d("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);

        // Responses that are not payments are only logged, and the activity is not finished for
        // them.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            OrderWxPayResultManager orderWxPayResultManager = ((ZhiyueApplication) getApplication()).getZhiyueModel()
                    .getOrderManagers().getOrderWxPayResultManager();
            String extData = ((PayResp) resp).extData;

            ActionMessage result = orderWxPayResultManager.getItem(extData);
            // A stored success with code 0 is kept, while a missing or non-zero entry is replaced;
            // e.g. a stored code of -1 is overwritten by this response's errCode and errStr.
            if (result == null || result.getCode() != 0) {
                orderWxPayResultManager.clear(extData);
                orderWxPayResultManager.addItem(extData, new ActionMessage(resp.errCode
                        , resp.errStr));
            }

            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These lifecycle overrides bracket each superclass call with the monitoring agent's hooks,
     * while onStop only reports the stop.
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
