// Stand-in for the OPPO/HeyTap push SDK (mcssdk): the push service base; there is no OPPO push here, so it is never bound and handles nothing.
package com.heytap.mcssdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
