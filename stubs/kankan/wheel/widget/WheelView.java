// Stand-in for android-wheel (kankan, WheelView): a vertical wheel of adapter items that the user turns; the middle row is the current item.
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class WheelView extends View {

    private AbstractWheelTextAdapter adapter;
    private int visibleItems = 5;
    private int currentItem;
    /** Pixels the items are moved from the rest position of currentItem. */
    private int scrollOffset;
    private int itemHeight;
    private boolean scrolling;
    private Drawable background;
    private Drawable foreground;
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;
    private final List<View> itemViews = new ArrayList<>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private int lastScrollerY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                lastScrollerY = 0;
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                postInvalidateOnAnimation();
                return true;
            }
        });
        setShadowColor(0xFF111111, 0x00AAAAAA, 0x00AAAAAA);
    }

    /**
     * android-wheel's setViewAdapter takes any WheelViewAdapter and watches it for data changes,
     * but this stub takes only AbstractWheelTextAdapter and watches nothing. Cached views and item
     * height are reset only here, so set the adapter again after its items change.
     */
    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        adapter = viewAdapter;
        itemViews.clear();
        itemHeight = 0;
        if (currentItem >= count()) {
            currentItem = Math.max(0, count() - 1);
        }
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * An index past either end is clamped to the first or last item here, whereas a non-cyclic
     * android-wheel ignores it and keeps the current item. The change is always immediate: this
     * stub has no animated variant.
     */
    public void setCurrentItem(int index) {
        if (count() == 0) {
            return;
        }
        index = Math.max(0, Math.min(count() - 1, index));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            scrollOffset = 0;
            notifyChanged(old, currentItem);
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /** Colours of the shadows over the top and bottom rows, from the edge inwards. */
    public void setShadowColor(int start, int middle, int end) {
        int[] colors = new int[]{start, middle, end};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        invalidate();
    }

    public void setWheelBackground(int resource) {
        background = getResources().getDrawable(resource);
        invalidate();
    }

    /** The drawable over the middle row. */
    public void setWheelForeground(int resource) {
        foreground = getResources().getDrawable(resource);
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void notifyChanged(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }

    /** Moves the items by delta pixels (down is positive); passing a row changes the current item. */
    private void doScroll(int delta) {
        // This stub has no cyclic mode, so scrolling never wraps from the last item back to the
        // first as android-wheel does after setCyclic(true).
        if (itemHeight == 0 || count() == 0) {
            return;
        }
        scrollOffset += delta;
        int target = currentItem - scrollOffset / itemHeight;
        target = Math.max(0, Math.min(count() - 1, target));
        scrollOffset -= (currentItem - target) * itemHeight;
        // At the ends the wheel goes at most half a row past the first or last item.
        if (target == 0 && scrollOffset > itemHeight / 2) {
            scrollOffset = itemHeight / 2;
            scroller.forceFinished(true);
        } else if (target == count() - 1 && scrollOffset < -itemHeight / 2) {
            scrollOffset = -itemHeight / 2;
            scroller.forceFinished(true);
        }
        if (target != currentItem) {
            int old = currentItem;
            currentItem = target;
            notifyChanged(old, currentItem);
        }
        invalidate();
    }

    /** Brings the nearest row to the middle, then the scroll is over. */
    private void justify() {
        int delta;
        if (scrollOffset > itemHeight / 2) {
            delta = itemHeight - scrollOffset;
        } else if (scrollOffset < -itemHeight / 2) {
            delta = -itemHeight - scrollOffset;
        } else {
            delta = -scrollOffset;
        }
        if (delta == 0) {
            finishScrolling();
            return;
        }
        lastScrollerY = 0;
        scroller.startScroll(0, 0, 0, delta, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            doScroll(y - lastScrollerY);
            lastScrollerY = y;
            if (scroller.isFinished()) {
                justify();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                && scroller.isFinished() && scrolling) {
            justify();
        }
        return true;
    }

    private View itemView(int index, int width) {
        while (itemViews.size() <= index) {
            itemViews.add(null);
        }
        View view = adapter.getItem(index, itemViews.get(index), null);
        itemViews.set(index, view);
        if (view != null) {
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, width, view.getMeasuredHeight());
        }
        return view;
    }

    private int measureItemHeight(int width) {
        if (itemHeight == 0 && count() > 0) {
            View view = itemView(0, Math.max(width, 1));
            itemHeight = view != null ? view.getMeasuredHeight() : 0;
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rowHeight = measureItemHeight(width);
        if (rowHeight == 0) {
            rowHeight = (int) (40 * getResources().getDisplayMetrics().density);
        }
        int height = resolveSize(rowHeight * visibleItems, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (background != null) {
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
        }
        if (count() > 0 && measureItemHeight(width) > 0) {
            int center = height / 2;
            int half = visibleItems / 2 + 1;
            for (int i = currentItem - half; i <= currentItem + half; i++) {
                if (i < 0 || i >= count()) {
                    continue;
                }
                View view = itemView(i, width);
                if (view == null) {
                    continue;
                }
                int top = center - itemHeight / 2 + (i - currentItem) * itemHeight + scrollOffset;
                canvas.save();
                canvas.translate(0, top);
                view.draw(canvas);
                canvas.restore();
            }
            if (foreground != null) {
                foreground.setBounds(0, center - itemHeight / 2, width, center + itemHeight / 2);
                foreground.draw(canvas);
            }
            int shadowHeight = itemHeight * Math.max(1, visibleItems / 2);
            topShadow.setBounds(0, 0, width, shadowHeight);
            topShadow.draw(canvas);
            bottomShadow.setBounds(0, height - shadowHeight, width, height);
            bottomShadow.draw(canvas);
        }
    }
}
