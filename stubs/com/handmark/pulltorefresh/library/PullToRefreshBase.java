// Stand-in for Android-PullToRefresh (PullToRefreshBase): a header above a scrollable view that refreshes when pulled down past it.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        /** No pull and no refresh. */
        DISABLED,
        /** Pull down from the top to refresh. */
        PULL_FROM_START,
        /** Only setRefreshing() refreshes; pulling does nothing. */
        MANUAL_REFRESH_ONLY
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final TextView header;
    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private boolean refreshing;
    private boolean pulling;
    private float downY;
    private int headerHeight;
    private final int touchSlop;
    private CharSequence headerState;
    private CharSequence lastUpdatedLabel;
    private boolean overScrollEnabled = true;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The header here is text only; the library's loading layout also shows an arrow or a
        // spinning progress indicator.
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        // Room for the state text and the last-updated label, so the hidden header's height stays the same.
        header.setLines(2);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        header.setPadding(0, pad, 0, pad);
        setHeaderText("下拉刷新");
        header.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerHeight = header.getMeasuredHeight();
        LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        headerParams.topMargin = -headerHeight;
        addView(header, headerParams);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** Makes the view that scrolls under the header. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the view is scrolled to its top, so a pull down may start. */
    protected abstract boolean isReadyForPullStart();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the header as refreshing and calls the listener. */
    public void setRefreshing() {
        setRefreshing(true);
    }

    /**
     * doScroll is ignored: the header always jumps fully into view, while the library leaves it
     * hidden when doScroll is false and otherwise scrolls it in smoothly.
     */
    public void setRefreshing(boolean doScroll) {
        if (refreshing || mode == Mode.DISABLED) {
            return;
        }
        refreshing = true;
        setHeaderText("正在刷新...");
        setHeaderTop(0);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    /**
     * The header jumps shut at once, whereas the library scrolls it back smoothly and does nothing
     * when no refresh is running.
     */
    public void onRefreshComplete() {
        refreshing = false;
        setHeaderText("下拉刷新");
        setHeaderTop(-headerHeight);
    }

    /** The header's labels; the last-updated label stays under the state text until changed. */
    public ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                lastUpdatedLabel = label;
                setHeaderText(headerState);
            }
        };
    }

    /** Whether over-scrolling the list may pull the header (the real library's Gingerbread over-scroll pull). */
    public void setPullToRefreshOverScrollEnabled(boolean enabled) {
        // The flag is only stored, since nothing in this stub reads it, while the library lets
        // over-scrolling the list's end start a pull.
        overScrollEnabled = enabled;
    }

    public boolean isPullToRefreshOverScrollEnabled() {
        return overScrollEnabled;
    }

    private void setHeaderText(CharSequence state) {
        headerState = state;
        if (lastUpdatedLabel == null || lastUpdatedLabel.length() == 0) {
            header.setText(state);
        } else {
            header.setText(state + "\n" + lastUpdatedLabel);
        }
    }

    private void setHeaderTop(int top) {
        LayoutParams lp = (LayoutParams) header.getLayoutParams();
        lp.topMargin = top;
        header.setLayoutParams(lp);
    }

    private boolean canPull() {
        return mode == Mode.PULL_FROM_START && !refreshing && isReadyForPullStart();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop && canPull()) {
                    pulling = true;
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
        if (!pulling) {
            return super.onTouchEvent(ev);
        }
        float pull = Math.max(0, (ev.getY() - downY) / 2);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                setHeaderTop((int) pull - headerHeight);
                setHeaderText(pull >= headerHeight ? "释放立即刷新" : "下拉刷新");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                if (pull >= headerHeight) {
                    setRefreshing(true);
                } else {
                    setHeaderTop(-headerHeight);
                }
                return true;
            default:
                return true;
        }
    }
}
