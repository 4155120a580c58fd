/*
 * Extends RecyclerView to follow each touch gesture in dispatchTouchEvent. When a downward drag of
 * more than 25 px ends while the stored position is 0, it finishes the supplied activity.
 * Otherwise every event goes on to the normal RecyclerView dispatch, and any exception raised
 * while tracking is logged instead of stopping that dispatch.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.utils.Logger;

public class CustomRecyclerView extends RecyclerView {

    private Activity activity;
    private int postion;


    private boolean moved;
    private float downX;
    private float downY;
    private float moveX;
    private float moveY;


    public CustomRecyclerView(Context context) {
        super(context);
    }


    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            Logger.error("--------->", "dispatchTouchEvent");
            // moved separates a drag from a plain tap, so a tap's UP never counts as a swipe.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    moved = false;
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:

                    moved = true;
                    moveX = event.getX();
                    moveY = event.getY();
                    // Screen Y grows downward, so a negative difference means the finger moved up.
                    // This case is only logged.
                    if (moveY - downY < 0 && Math.abs(moveY - downY) > 25) {
                        Logger.debug("--------->", "向上滑动");
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (moved) {
                        Logger.debug("--------->", "up");
                        // The test uses the last MOVE coordinates, not the UP event's. For
                        // example, down at y=100 and last move at y=140 gives 40, which is
                        // positive and above 25, so it counts as downward. At position 0 the
                        // activity is finished and false is returned, so the RecyclerView never
                        // receives this UP.
                        if (moveY - downY > 0 && Math.abs(moveY - downY) > 25) {
                            Logger.debug("--------->", "向下滑动");
                            if (postion == 0) {
                                if (activity != null)
                                    activity.finish();
                                return false;
                            }
                        }
                    }
                    // Clearing moved stops a stale drag from affecting the next gesture.
                    moved = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    moved = false;
                    break;
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("CustomRecyclerView", "dispatchTouchEvent error ", e);

        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        Logger.debug("--------->", "onTouchEvent");
        return super.onTouchEvent(e);
    }

    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only the value 0 is checked by the swipe logic; any other value disables the
     * finish-on-swipe.
     */
    public final void setPostion(int postion) {
        this.postion = postion;
    }
}
