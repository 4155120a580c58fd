/*
 * Measures the soft keyboard's height with an invisible popup window. The zero-width, full-height
 * popup resizes with the keyboard. On each global layout of its content view, it compares the
 * bottom of the visible frame with the real display height and passes the difference to the
 * observer. Set the observer before start, and call close to detach the listener and dismiss.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class KeyboardHeightPopupWindow extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {


    private static final String TAG = KeyboardHeightPopupWindow.class.getSimpleName();

    private View parentView;
    private View popupView;
    private Activity activity;
    private KeyboardHeightObserver observer;

    public KeyboardHeightPopupWindow(Activity activity) {

        this.activity = activity;

        //init view
        this.popupView = new FrameLayout(activity);
        popupView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        setContentView(popupView);

        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // ADJUST_RESIZE makes the popup shrink when the keyboard opens, and that shrinking is what
        // moves rect.bottom in onGlobalLayout.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        parentView = activity.findViewById(android.R.id.content);

        popupView.getViewTreeObserver().addOnGlobalLayoutListener(this);


    }

    public void start() {
        // Showing needs a window token, so start does nothing until the activity's content view is
        // attached. A repeat call while the popup is showing is ignored.
        if (!isShowing() && parentView.getWindowToken() != null) {
            setBackgroundDrawable(new ColorDrawable(0));
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        }

    }

    public void close() {
        // The layout listener is removed before the observer is cleared, so later layout passes no
        // longer call into it.
        this.popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        observer = null;
        this.dismiss();
    }

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }


    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);

        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(point);

        //获取键盘的高度
        int keyboardHeight = point.y - rect.bottom;

        Log.d(TAG, "keyboardHeight: " + keyboardHeight);

        // Called on every layout pass of the popup, so the same height can be reported more than
        // once.
        observer.onKeyboardHeightChanged(keyboardHeight);

    }


    public interface KeyboardHeightObserver {
        void onKeyboardHeightChanged(int height);
    }


}
