package com.prideno.mianmi.account.shield.auth;

import android.content.Context;

import com.prideno.mianmi.account.shield.crypto.CipherUtil;
import com.prideno.mianmi.account.shield.util.Logger;
import com.prideno.mianmi.account.shield.net.PrecheckClient;
import com.prideno.mianmi.account.shield.net.RequestCallback;

import java.net.URLDecoder;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class AuthRequest {
    ResultSender resultSender;
    String traceId;
    private ScheduledExecutorService timeoutTimer;

    final void cancelTimer() {
        try {
            if (timeoutTimer != null) {
                timeoutTimer.shutdownNow();
                timeoutTimer = null;
            }
        } catch (Exception e) {
        }
    }

    private void sendRequest(final Context context, final int auth_type) {
        traceId = CipherUtil.generateKey();
        PrecheckClient.getInstance().precheck(context, auth_type, traceId, new RequestCallback() {
            @Override
            public void onResult(int resultCode, String resultData) {
                synchronized (AuthRequest.this) {
                    if (resultSender == null) {
                        return;
                    }
                    cancelTimer();
                    if (resultCode == 0) {
                        try {
                            JSONObject jsonObject = new JSONObject(resultData);
                            int code = jsonObject.optInt("code");
                            String message = jsonObject.optString("msg");
                            String json_data = jsonObject.optString("data");
                            if (code == 0) {
                                String decryptedData = CipherUtil.decrypt(json_data, traceId);
                                decryptedData = URLDecoder.decode(decryptedData, "UTF-8");
                                resultSender.sendSuccess(message, decryptedData);
                            } else {
                                resultSender.sendError(code, message, json_data);
                            }
                        } catch (Exception e) {
                            resultSender.sendError(10002, e.getMessage() + "", resultData);
                        }
                    } else {
                        resultSender.sendError(resultCode, resultData);
                    }
                    resultSender = null;
                }
            }
        });
    }

    public interface ResultCallback {
        public void onResult(String result);
    }

    public void authenticate(final Context context, final int timeout, final int auth_type, final ResultCallback resultCallback) {
        resultSender = new ResultSender(resultCallback);
        try {
            cancelTimer();
            timeoutTimer = Executors.newScheduledThreadPool(1);
            // Reports a timeout if no result has been delivered in time
            timeoutTimer.schedule(new Runnable() {
                @Override
                public void run() {
                    synchronized (AuthRequest.this) {
                        if (resultSender != null) {
                            resultSender.sendError(10000, "");
                            resultSender = null;
                            cancelTimer();
                        }
                    }
                }
            }, timeout, TimeUnit.MILLISECONDS);
            sendRequest(context, auth_type);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }
}
