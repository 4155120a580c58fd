/*
 * Forwards push-dialog events from the broadcast receiver to the fragment, passing the type and
 * content unchanged to showPushPopup.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.dormevio.zhiyue.android.view.activity.zhipin.receiver.ZhipinBroadReceiver;

class BroadcastCallback  implements ZhipinBroadReceiver.PushDialogListener
{

    final ZhipinJobResumeFragment outer;

    BroadcastCallback(final ZhipinJobResumeFragment zhipinJobResumeFragment) {
        this.outer = zhipinJobResumeFragment;
    }


    @Override
    public void showPushDialog(int type, String content) {
        this.outer.showPushPopup(type, content);
    }
}
