// Stand-in for the RongCloud push HMS agent: there are no HMS services here, so connect and every push call answer with an error code and no token.
package io.rong.push.platform.hms;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import io.rong.push.platform.hms.common.handler.ConnectHandler;
import io.rong.push.platform.hms.push.handler.EnableReceiveNormalMsgHandler;
import io.rong.push.platform.hms.push.handler.EnableReceiveNotifyMsgHandler;
import io.rong.push.platform.hms.push.handler.GetTokenHandler;

public class HMSAgent {
    /** The result code of every call: HMS services are missing. */
    public static final int HMS_SERVICE_MISSING = 1;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void connect(Activity activity, final ConnectHandler handler) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                handler.onConnect(HMS_SERVICE_MISSING);
            }
        });
    }

    public static class Push {

        public static void getToken(final GetTokenHandler handler) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    handler.onResult(HMS_SERVICE_MISSING);
                }
            });
        }

        public static void enableReceiveNormalMsg(boolean enable, final EnableReceiveNormalMsgHandler handler) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    handler.onResult(HMS_SERVICE_MISSING);
                }
            });
        }

        public static void enableReceiveNotifyMsg(boolean enable, final EnableReceiveNotifyMsgHandler handler) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    handler.onResult(HMS_SERVICE_MISSING);
                }
            });
        }
    }
}
