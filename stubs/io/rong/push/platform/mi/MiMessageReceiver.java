// Stand-in for the RongCloud push Xiaomi receiver: the base of the app's MiPush receiver; no push service delivers to it here.
package io.rong.push.platform.mi;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class MiMessageReceiver extends PushMessageReceiver {
}
