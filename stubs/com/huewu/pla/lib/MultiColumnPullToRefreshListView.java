// Stand-in for PinterestLikeAdapterView (huewu, MultiColumnPullToRefreshListView): the column list with a pull-down header that refreshes.
package com.huewu.pla.lib;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;

public class MultiColumnPullToRefreshListView extends MultiColumnListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final TextView header;
    private final int headerHeight;
    private final int touchSlop;
    private OnRefreshListener onRefreshListener;
    private boolean refreshing;
    private boolean showLastUpdatedText;
    private String lastUpdated;
    private boolean pulling;
    private float downY;

    public MultiColumnPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        // A text-only header; the library's header also has an arrow image and a progress
        // indicator.
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        headerContainer.addView(header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        showHeader(0, idleText());
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    /** Shows the time of the last refresh in the header. */
    public void setShowLastUpdatedText(boolean show) {
        showLastUpdatedText = show;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the header as refreshing and tells the listener, if one is set. */
    public void setRefreshing() {
        refreshing = true;
        showHeader(headerHeight, "正在刷新...");
        scrollView.scrollTo(0, 0);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    public void onRefreshComplete() {
        refreshing = false;
        lastUpdated = DateFormat.format("MM-dd HH:mm", new Date()).toString();
        // The header snaps shut with no animation, where the library animates it back.
        showHeader(0, idleText());
    }

    private String idleText() {
        return showLastUpdatedText && lastUpdated != null ? "下拉刷新\n最后更新: " + lastUpdated : "下拉刷新";
    }

    private void showHeader(int height, CharSequence text) {
        header.setText(text);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) header.getLayoutParams();
        lp.height = height;
        header.setLayoutParams(lp);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && ev.getY() - downY > touchSlop && !scrollView.canScrollVertically(-1)) {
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
        int pull = (int) Math.max(0, (ev.getY() - downY) / 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                showHeader(pull, pull >= headerHeight ? "松开刷新" : idleText());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                if (pull >= headerHeight) {
                    setRefreshing();
                } else {
                    showHeader(0, idleText());
                }
                return true;
            default:
                return true;
        }
    }
}
