// Stand-in for BGARefreshLayout-Android (BGARefreshViewHolder): makes the pull-down header and the load-more footer and shows their states.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public abstract class BGARefreshViewHolder {

    protected Context mContext;
    /** The header view, made once by getRefreshHeaderView(). */
    protected View mRefreshHeaderView;
    /** Background resources of the header; -1 when none. */
    protected int mRefreshViewBackgroundColorRes = -1;
    protected int mRefreshViewBackgroundDrawableRes = -1;
    protected final boolean isLoadingMoreEnabled;
    private TextView loadMoreFooter;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        this.mContext = context;
        this.isLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    /** The header shown while pulling down and refreshing. */
    public abstract View getRefreshHeaderView();

    /** Follows the pull: scale is 0..1 of the header's height, moveYDistance the pull in pixels. */
    public abstract void handleScale(float scale, int moveYDistance);

    /** Idle: header hidden. */
    public abstract void changeToIdle();

    /** Pulled less than the header's height. */
    public abstract void changeToPullDown();

    /** Pulled far enough: release to refresh. */
    public abstract void changeToReleaseRefresh();

    /** Refreshing. */
    public abstract void changeToRefreshing();

    /** Refreshing ended. */
    public abstract void onEndRefreshing();

    /** The footer shown while loading more, or null when loading more is off. */
    public View getLoadMoreFooterView() {
        if (!isLoadingMoreEnabled) {
            return null;
        }
        if (loadMoreFooter == null) {
            loadMoreFooter = new TextView(mContext);
            loadMoreFooter.setGravity(Gravity.CENTER);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            loadMoreFooter.setPadding(0, pad, 0, pad);
            loadMoreFooter.setText("加载中...");
        }
        return loadMoreFooter;
    }
}
