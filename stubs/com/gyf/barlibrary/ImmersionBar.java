// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary): sets the status bar colour, dark font, keyboard mode and bar hiding through the Window.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private Activity activity;
    private Integer statusBarColor;
    private boolean darkFont;
    private Integer keyboardMode;
    private boolean keyboardEnable;
    private boolean fitsSystemWindows;
    private int statusBarViewId;
    private BarHide barHide;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** The status bar colour from a colour resource. */
    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = activity.getResources().getColor(colorRes);
        return this;
    }

    /** The status bar colour as "#RRGGBB" or "#AARRGGBB". */
    public ImmersionBar statusBarColor(String color) {
        statusBarColor = Color.parseColor(color);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    /** A WindowManager.LayoutParams.SOFT_INPUT_* mode. */
    public ImmersionBar keyboardMode(int mode) {
        keyboardMode = mode;
        return this;
    }

    /** With true the content resizes above the soft keyboard. */
    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** A view at the top of the layout that takes the status bar's height and colour; the content then starts under the bar. */
    public ImmersionBar statusBarView(int viewId) {
        statusBarViewId = viewId;
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        this.barHide = barHide;
        return this;
    }

    public ImmersionBar reset() {
        statusBarColor = null;
        darkFont = false;
        keyboardMode = null;
        keyboardEnable = false;
        fitsSystemWindows = false;
        statusBarViewId = 0;
        barHide = null;
        return this;
    }

    /** Applies the settings to the activity's window. */
    public void init() {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = statusBarColor != null ? statusBarColor : Color.TRANSPARENT;
        if (statusBarViewId != 0) {
            View barView = activity.findViewById(statusBarViewId);
            if (barView != null) {
                ViewGroup.LayoutParams lp = barView.getLayoutParams();
                if (lp != null) {
                    lp.height = getStatusBarHeight(activity);
                    barView.setLayoutParams(lp);
                }
                barView.setBackgroundColor(color);
            }
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // The colour is set only through Window.setStatusBarColor, an Android 5.0 call, so
            // this stub has no Android 4.4 translucent-bar path like the one ImmersionBar offers.
            window.setStatusBarColor(color);
        }
        if (isSupportStatusBarDarkFont()) {
            if (darkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        if (barHide == BarHide.FLAG_HIDE_BAR) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        decor.setSystemUiVisibility(flags);
        if (fitsSystemWindows) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                content.getChildAt(0).setFitsSystemWindows(true);
            }
        }
        if (keyboardMode != null) {
            window.setSoftInputMode(keyboardMode);
        }
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public void destroy() {
        activity = null;
    }

    /** Dark status bar icons need Android 6.0. */
    public static boolean isSupportStatusBarDarkFont() {
        // Only the SDK level counts here, unlike ImmersionBar, which also reports true on some
        // vendor systems below Android 6.0 that have their own dark-icon switch.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
