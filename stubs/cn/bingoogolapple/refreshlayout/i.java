// Stand-in for BGARefreshLayout-Android (BGARefreshViewHolder): makes the pull-down header and the load-more footer and shows their states.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public abstract class i {

    protected Context mContext;
    /** The header view, made once by rR(). */
    protected View awk;
    /** Background resources of the header; -1 when none. */
    protected int axc = -1;
    protected int axd = -1;
    protected final boolean isLoadingMoreEnabled;
    private TextView loadMoreFooter;

    public i(Context context, boolean isLoadingMoreEnabled) {
        this.mContext = context;
        this.isLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    /** The header shown while pulling down and refreshing. */
    public abstract View rR();

    /** Follows the pull: scale is 0..1 of the header's height, moveYDistance the pull in pixels. */
    public abstract void e(float scale, int moveYDistance);

    /** Idle: header hidden. */
    public abstract void rS();

    /** Pulled less than the header's height. */
    public abstract void rT();

    /** Pulled far enough: release to refresh. */
    public abstract void rU();

    /** Refreshing. */
    public abstract void rV();

    /** Refreshing ended. */
    public abstract void rW();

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
