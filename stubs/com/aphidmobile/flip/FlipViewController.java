// Stand-in for android-flip (aphid-mobile, FlipViewController): shows one adapter view at a time; a vertical swipe flips to the next or previous one.
package com.aphidmobile.flip;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

import java.util.LinkedList;

/**
 * Holds the adapter views of the shown position and its two neighbours in a three-slot buffer, and
 * after a vertical drag longer than twice the touch slop it shifts the buffer and plays a 250 ms
 * rotationX animation on the newly shown view. android-flip instead draws the page fold with
 * OpenGL from bitmaps of the views, so here the animation bitmap format is only stored and has no
 * effect.
 */
public class FlipViewController extends FrameLayout {

    /** Told when a view leaves the buffer and is released. */
    public interface ViewReleaseListener {
        void onViewReleased(View view);
    }

    /** Told after each flip: the view now shown, its position, and whether the flip went back towards the first view (a flip down on the first view counts too). */
    public interface ViewFlipListener {
        void onViewFlipped(View flipView, int position, boolean isFlipForward);
    }

    private Adapter adapter;
    private int position;
    private Bitmap.Config animationBitmapFormat = Bitmap.Config.ARGB_8888;
    private ViewReleaseListener releaseViewListener;
    private ViewFlipListener onViewFlipListener;
    /** The views of the shown position and its two neighbours, by position offset -1, 0, 1. */
    private final View[] buffer = new View[3];
    private final LinkedList<View> bufferedViews = new LinkedList<>();
    private final LinkedList<View> releasedViews = new LinkedList<>();
    private final LinkedList<View> leakedViews = new LinkedList<>();
    private final int touchSlop;
    private float downY;
    private boolean flipping;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            int count = adapter.getCount();
            if (position >= count) {
                position = Math.max(0, count - 1);
            }
            rebuild();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public FlipViewController(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The bitmap format of the flip animation; this stand-in animates the views themselves, so it is only kept. */
    public void setAnimationBitmapFormat(Bitmap.Config format) {
        animationBitmapFormat = format;
    }

    public void setReleaseViewListener(ViewReleaseListener listener) {
        releaseViewListener = listener;
    }

    public void setOnViewFlipListener(ViewFlipListener listener) {
        onViewFlipListener = listener;
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        position = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuild();
    }

    public void setSelection(int selection) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        position = Math.max(0, Math.min(adapter.getCount() - 1, selection));
        rebuild();
    }

    /** Views that were not handed back; this stand-in keeps none. */
    public LinkedList<View> getLeakedViews() {
        return leakedViews;
    }

    /** The views held for the shown position and its neighbours. */
    public LinkedList<View> getBufferedViews() {
        bufferedViews.clear();
        for (View view : buffer) {
            if (view != null) {
                bufferedViews.add(view);
            }
        }
        return bufferedViews;
    }

    /** The views released from the buffer, kept to be reused. */
    public LinkedList<View> getReleasedViews() {
        return releasedViews;
    }

    /** Gets the view of a buffered position from the adapter again (its content changed). */
    public void refreshPage(int refreshPosition) {
        int slot = refreshPosition - position + 1;
        if (adapter == null || slot < 0 || slot > 2 || buffer[slot] == null) {
            return;
        }
        View old = buffer[slot];
        View view = adapter.getView(refreshPosition, old, this);
        if (view != old) {
            replaceInBuffer(slot, view);
        }
    }

    private void replaceInBuffer(int slot, View view) {
        View old = buffer[slot];
        buffer[slot] = view;
        if (slot == 1) {
            if (old != null) {
                removeView(old);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (old != null && old != view) {
            release(old);
        }
    }

    private void release(View view) {
        if (view.getParent() == this) {
            removeView(view);
        }
        releasedViews.add(view);
        if (releaseViewListener != null) {
            releaseViewListener.onViewReleased(view);
        }
    }

    private View viewFor(int pos) {
        if (adapter == null || pos < 0 || pos >= adapter.getCount()) {
            return null;
        }
        View convert = releasedViews.isEmpty() ? null : releasedViews.removeFirst();
        return adapter.getView(pos, convert, this);
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < 3; i++) {
            if (buffer[i] != null) {
                release(buffer[i]);
                buffer[i] = null;
            }
        }
        for (int i = 0; i < 3; i++) {
            buffer[i] = viewFor(position - 1 + i);
        }
        if (buffer[1] != null) {
            addView(buffer[1], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Shows the next (+1) or previous (-1) view and tells the flip listener. */
    private void flip(int direction) {
        int target = position + direction;
        boolean back = direction < 0;
        if (adapter == null || target < 0 || target >= adapter.getCount()) {
            if (back && position == 0 && onViewFlipListener != null && buffer[1] != null) {
                onViewFlipListener.onViewFlipped(buffer[1], 0, true);
            }
            return;
        }
        View shown = buffer[1];
        if (direction > 0) {
            if (buffer[0] != null) {
                release(buffer[0]);
            }
            buffer[0] = buffer[1];
            buffer[1] = buffer[2];
            buffer[2] = null;
            position = target;
            buffer[2] = viewFor(position + 1);
        } else {
            if (buffer[2] != null) {
                release(buffer[2]);
            }
            buffer[2] = buffer[1];
            buffer[1] = buffer[0];
            buffer[0] = null;
            position = target;
            buffer[0] = viewFor(position - 1);
        }
        if (shown != null) {
            removeView(shown);
        }
        if (buffer[1] == null) {
            buffer[1] = viewFor(position);
        }
        addView(buffer[1], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        buffer[1].setRotationX(back ? -90 : 90);
        buffer[1].animate().rotationX(0).setDuration(250).start();
        if (onViewFlipListener != null) {
            onViewFlipListener.onViewFlipped(buffer[1], position, back);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                flipping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - downY) > touchSlop * 2) {
                    flipping = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - downY) > touchSlop * 2) {
                    flipping = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (flipping) {
                    flipping = false;
                    flip(ev.getY() < downY ? 1 : -1);
                }
                return true;
            default:
                flipping = false;
                return true;
        }
    }
}
