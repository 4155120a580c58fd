/*
 * Answers the web page's "state" call with the state of the device feature named by the first path
 * parameter. "bluetooth" reports -1 when the device has no adapter, 1 when it is enabled and 0
 * otherwise. "gps" reports 1 when either the GPS or the network location provider is enabled and 0
 * otherwise. Any other name sends no callback, and exceptions are logged instead of reaching the
 * caller.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.location.LocationManager;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.utils.Logger;

public class StateJsApi extends JsApi {
    static int paramCount = 1;
    Activity activity;
    WebView webView;

    public StateJsApi(Activity activity, WebView webView) {
        super("state", paramCount);
        this.activity = activity;
        this.webView = webView;
    }

    public String getStateType() {
        return getApiParamPath(0);
    }

    @Override
    public void doJsApi() {
        try {
            Logger.debug("StateJsApi", "doJsApi : " + getStateType());
            String stateType = getStateType();
            // A null state type makes the string switch throw NullPointerException. The catch
            // below logs it, so the page gets no answer.
            switch (stateType) {
                case "bluetooth":
                    bluetoothState();
                    break;
                case "gps":
                    gpsState();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("StateJsApi", "doJsApi error ", e);
        }
    }

    private void bluetoothState() {
        try {
            String state;
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            if (defaultAdapter == null) {
                state = "-1";
            } else if (defaultAdapter.isEnabled()) {
                state = "1";
            } else {
                state = "0";
            }
            Logger.debug("StateJsApi", "bluetoothState val : " + state);
            callBackToJs(this.webView, state);
        } catch (Exception e) {
            Logger.errorWithThrowable("StateJsApi", "bluetoothState error ", e);
        }
    }

    private void gpsState() {
        try {
            String state;
            // The string "location" is the system location service, the same value as
            // Context.LOCATION_SERVICE.
            LocationManager locationManager = (LocationManager) this.activity.getSystemService("location");
            boolean isProviderEnabled = locationManager.isProviderEnabled("gps");
            boolean isProviderEnabled2 = locationManager.isProviderEnabled("network");
            // Either provider is enough, so a device with only network location switched on still
            // reports 1.
            if (isProviderEnabled || isProviderEnabled2) {
                state = "1";
            } else {
                state = "0";
            }
            Logger.debug("StateJsApi", "gpsState val : " + state);
            callBackToJs(this.webView, state);
        } catch (Exception e) {
            Logger.errorWithThrowable("StateJsApi", "gpsState error ", e);
        }
    }
}
