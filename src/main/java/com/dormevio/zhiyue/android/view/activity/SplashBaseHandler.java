/*
 * Message handler for the splash base activity. Message 2 ends app initialisation, 3 continues
 * startup, and 1 applies the welcome background; messages with any other code reach only the super
 * call.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.AppInitManager;

class SplashBaseHandler extends Handler {
    final SplashActivityBase baseActivity;

    SplashBaseHandler(SplashActivityBase splashActivityBase) {
        this.baseActivity = splashActivityBase;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2:
                // The init listener is removed before onAppInitEnd, so it does not stay registered
                // on the AppInitManager singleton after init has ended.
                AppInitManager.getInstance().removeListener(baseActivity.appInitListener);
                baseActivity.onAppInitEnd();
                break;
            case 3:
                baseActivity.continueStartup();
                break;
            case 1:
                ImageView bg = baseActivity.findViewById(R.id.bg);
                // Background precedence is welcomeGif, then welcomeBitmap, then bg_welcome. The
                // drawable is set as the view background, so CENTER_CROP, which scales only the
                // image, does not apply to it.
                if (baseActivity.welcomeGif != null) {
                    bg.setBackground(baseActivity.welcomeGif);
                } else if (baseActivity.welcomeBitmap != null) {
                    bg.setImageDrawable(new BitmapDrawable(baseActivity.welcomeBitmap));
                } else {
                    bg.setImageResource(R.drawable.bg_welcome);
                }
                // Runs after every branch. For the two image branches it scales the drawable to
                // fill the view and crops what overflows.
                bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
        }
    }

}
