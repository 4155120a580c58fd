package com.prideno.mianmi.account.shield.net;

import android.content.Context;
import android.net.Network;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.prideno.mianmi.account.shield.crypto.Fingerprint;
import com.prideno.mianmi.account.shield.util.AppUtil;
import com.prideno.mianmi.account.shield.util.ClientInfo;
import com.prideno.mianmi.account.shield.util.DeviceUtil;
import com.prideno.mianmi.account.shield.util.NetworkSwitcher;
import com.prideno.mianmi.account.shield.util.ParamJoiner;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

@NBSInstrumented
public class PrecheckClient {
    // 取号预校验接口地址
    public static String precheckUrl = "https://api.auth.example/openapi/netauth/precheck/wp?";
    private static volatile PrecheckClient instance;
    private Handler handler;

    private PrecheckClient() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static PrecheckClient getInstance() {
        if (instance == null) {
            synchronized (PrecheckClient.class) {
                if (instance == null) {
                    instance = new PrecheckClient();
                }
            }
        }
        return instance;
    }

    private String buildParams(Context context, int auth_type, String tracd_id) {
        String params = "";
        try {
            String pkgname = context.getPackageName();
            String pkgsign = AppUtil.getSignature(context, context.getPackageName());
            if (pkgname == null) {
                pkgname = "";
            }
            if (pkgsign == null) {
                pkgsign = "";
            }
            String client_id = ClientInfo.getClientId();
            String business_type = auth_type == 2 ? "" : "1";
            String timeStamp = System.currentTimeMillis() + "";
            String finger = Fingerprint.compute(AppUtil.getDeviceInfo(context).getBytes());
            String key = URLDecoder.decode(AppUtil.encryptKey(tracd_id), "utf-8");
            String content = business_type + client_id + "" + finger + key + pkgname + pkgsign + timeStamp + "" + ClientInfo.getClientSecret();
            String sign = AppUtil.sign(content);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("client_id", client_id);
            jsonObject.put("client_type", "30100");
            jsonObject.put("format", "jsonp");
            jsonObject.put("version", "");
            if (auth_type != 2) {
                jsonObject.put("business_type", business_type);
            }
            jsonObject.put("packname", pkgname);
            jsonObject.put("packsign", URLEncoder.encode(pkgsign, "utf-8"));
            jsonObject.put("timeStamp", timeStamp);
            jsonObject.put("key", key);
            jsonObject.put("", finger);
            jsonObject.put("sign", sign);
            params = NBSJSONObjectInstrumentation.toString(jsonObject);
        } catch (Exception e) {
        }
        return params;
    }

    private HashMap<String, String> buildHeaders(Context context) {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("model", Build.MODEL);
        headers.put("system", Build.VERSION.RELEASE);
        String suff = DeviceUtil.getDeviceIdSuffix(context);
        if (!TextUtils.isEmpty(suff)) {
            suff = "-" + suff;
        }
        headers.put("device_id", DeviceUtil.getDeviceId(context) + suff);
        return headers;
    }

    final void requestWithNetwork(final Context context, int auth_type, String traceId, String url, Network network, final RequestCallback callback) {
        try {
            String params = buildParams(context, auth_type, traceId);
            url += ParamJoiner.join(params, "&");
            HashMap<String, String> headers = buildHeaders(context);
            NetworkManager.getInstance().request(url, headers, network, new NetworkManager.NetworkCallback() {
                @Override
                public void onResult(String result) {
                    NetworkSwitcher.getInstance().release();
                    if (TextUtils.isEmpty(result)) {
                        callback.onResult(10022, "网络请求响应为空");
                    } else {
                        callback.onResult(0, result);
                    }

                }
            });
        } catch (Exception e) {
            callback.onResult(10009, "10009");
            NetworkSwitcher.getInstance().release();
        }
    }

    public void precheck(final Context context, final int auth_type, final String traceId, final RequestCallback callback) {
        try {
            final String pure_url = precheckUrl;
            if (AppUtil.getNetworkState(context.getApplicationContext()) == 1) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        NetworkSwitcher.getInstance().requestDataNetwork(context, pure_url, new NetworkSwitcher.DataNetworkCallback() {
                            @Override
                            public void onResult(boolean cellular, Network net) {
                                if (cellular) {
                                    requestWithNetwork(context, auth_type, traceId, pure_url, net, callback);
                                } else {
                                    callback.onResult(10003, "");
                                    NetworkSwitcher.getInstance().release();
                                }
                            }
                        });
                    }
                });
            } else if (AppUtil.getNetworkState(context.getApplicationContext()) == 0) {
                String url = pure_url;
                requestWithNetwork(context, auth_type, traceId, url, null, callback);
            } else {
                callback.onResult(10004, "数据网络未开启");
                NetworkSwitcher.getInstance().release();
            }
        } catch (Exception e) {
            callback.onResult(10005, "");
            NetworkSwitcher.getInstance().release();
        }
    }
}
