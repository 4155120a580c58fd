/*
 * Dialog key listener that swallows the Back key, so a dialog using it is not dismissed by Back.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyBlockListener implements DialogInterface.OnKeyListener {
    final SplashActivityBase baseActivity;

    BackKeyBlockListener(SplashActivityBase baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,
                         KeyEvent event) {
        // Returning true marks the event as handled. Only Back's ACTION_DOWN is consumed; every
        // other key and action returns false and gets the dialog's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return false;
    }
}
