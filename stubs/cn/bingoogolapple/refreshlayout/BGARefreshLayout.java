// Stand-in for BGARefreshLayout-Android (BGARefreshLayout): pull down on the content to refresh, scroll to its end to load more; tells its delegate.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class BGARefreshLayout extends LinearLayout {

    /** Told when the user pulls down to refresh and when the content reaches its end. */
    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** Returns true when more is being loaded; endLoadingMore() ends it. */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int RELEASE_REFRESH = 2;
    private static final int REFRESHING = 3;

    private BGARefreshLayoutDelegate delegate;
    private BGARefreshViewHolder viewHolder;
    private View header;
    private View footer;
    private View content;
    private int headerHeight;
    private boolean pullDownRefreshEnable = true;
    private boolean loadingMore;
    private int state = IDLE;
    private float downY;
    private final int touchSlop;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 0) {
            return;
        }
        content = getChildAt(0);
        content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0) {
                        checkLoadMore();
                    }
                }
            });
        } else {
            content.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (content.canScrollVertically(-1)) {
                        checkLoadMore();
                    }
                }
            });
        }
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    /** Puts the holder's header above the content, hidden, and its load-more footer below it. */
    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        if (header != null) {
            removeView(header);
        }
        if (footer != null) {
            removeView(footer);
        }
        viewHolder = refreshViewHolder;
        header = viewHolder.getRefreshHeaderView();
        header.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerHeight = header.getMeasuredHeight();
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setHeaderTop(-headerHeight);
        viewHolder.changeToIdle();
        footer = viewHolder.getLoadMoreFooterView();
        if (footer != null) {
            footer.setVisibility(GONE);
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setPullDownRefreshEnable(boolean enable) {
        pullDownRefreshEnable = enable;
    }

    public boolean isRefreshing() {
        return state == REFRESHING;
    }

    /** Begins refreshing: shows the header as refreshing and tells the delegate, as a pull would. */
    public void beginRefreshing() {
        if (state != REFRESHING) {
            startRefreshing();
        }
    }

    /** Ends refreshing: hides the header. */
    public void endRefreshing() {
        if (state == REFRESHING) {
            if (viewHolder != null) {
                viewHolder.onEndRefreshing();
            }
            toIdle();
        }
    }

    /** Ends loading more: hides the footer. */
    public void endLoadingMore() {
        loadingMore = false;
        if (footer != null) {
            footer.setVisibility(GONE);
        }
    }

    private void startRefreshing() {
        state = REFRESHING;
        if (viewHolder != null) {
            setHeaderTop(0);
            viewHolder.changeToRefreshing();
        }
        if (delegate != null) {
            delegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    private void toIdle() {
        state = IDLE;
        if (viewHolder != null) {
            // This stub hides the header at once by setting its top margin, and startRefreshing
            // shows it the same way; the library animates the header up when refreshing ends and
            // into place when refreshing begins.
            setHeaderTop(-headerHeight);
            viewHolder.changeToIdle();
        }
    }

    private void setHeaderTop(int top) {
        if (header == null) {
            return;
        }
        LayoutParams lp = (LayoutParams) header.getLayoutParams();
        lp.topMargin = top;
        header.setLayoutParams(lp);
    }

    private void checkLoadMore() {
        if (delegate == null || loadingMore || state == REFRESHING || content == null
                || content.canScrollVertically(1)) {
            return;
        }
        loadingMore = delegate.onBGARefreshLayoutBeginLoadingMore(this);
        if (loadingMore && footer != null) {
            footer.setVisibility(VISIBLE);
        }
    }

    private boolean canPullDown() {
        return pullDownRefreshEnable && viewHolder != null && state != REFRESHING
                && content != null && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop && canPullDown()) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPullDown() && state != PULL_DOWN && state != RELEASE_REFRESH) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float pull = Math.max(0, (ev.getY() - downY) / 2);
                setHeaderTop((int) pull - headerHeight);
                viewHolder.handleScale(headerHeight == 0 ? 1f : Math.min(1f, pull / headerHeight), (int) pull);
                if (pull >= headerHeight) {
                    if (state != RELEASE_REFRESH) {
                        state = RELEASE_REFRESH;
                        viewHolder.changeToReleaseRefresh();
                    }
                } else if (state != PULL_DOWN) {
                    state = PULL_DOWN;
                    viewHolder.changeToPullDown();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == RELEASE_REFRESH) {
                    startRefreshing();
                } else {
                    toIdle();
                }
                return true;
            default:
                return true;
        }
    }
}
