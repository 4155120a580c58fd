package com.wellatro.yac.ftvideoclip.videoedit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A bottom panel of the edit screen, shown and removed by ViewOperator. Subclasses build their
 * views in init(), which they call from their own constructor.
 */
public abstract class BaseBottomView extends FrameLayout {

    protected Context mContext;

    public BaseBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    protected abstract void init();

    /**
     * Whether the video preview shrinks while the panel is shown.
     */
    public boolean isPlayerNeedZoom() {
        return true;
    }

    /**
     * Called once the panel is on screen.
     */
    public void addedToShow() {
    }

    public void removeSelf() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
