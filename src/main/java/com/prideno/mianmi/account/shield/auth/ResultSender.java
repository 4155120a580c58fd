package com.prideno.mianmi.account.shield.auth;

import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
class ResultSender {
    private AuthRequest.ResultCallback callback = null;

    public ResultSender(AuthRequest.ResultCallback callback) {
        this.callback = callback;
    }

    public void sendError(int resultCode, String resultMsg) {
        sendError(resultCode, resultMsg, "");
    }

    public void sendError(int resultCode, String resultMsg, String resultData) {
        try {
            if (callback == null) {
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("resultCode", resultCode);
            jsonObject.put("resultMsg", resultMsg);
            jsonObject.put("resultData", resultData);
            jsonObject.put("traceId", "");
            jsonObject.put("operatorType", "");
            callback.onResult(NBSJSONObjectInstrumentation.toString(jsonObject));
            callback = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendSuccess(String resultMsg, String resultData) {
        try {
            if (callback == null) {
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("resultCode", 0);
            jsonObject.put("resultMsg", resultMsg);
            if (!TextUtils.isEmpty(resultData)) {
                try {
                    JSONObject object = new JSONObject(resultData);
                    jsonObject.put("resultData", object);
                } catch (JSONException e) {
                    jsonObject.put("resultData", resultData);
                }
            } else {
                jsonObject.put("resultData", "");
            }
            jsonObject.put("operatorType", "");
            callback.onResult(NBSJSONObjectInstrumentation.toString(jsonObject));
            callback = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
