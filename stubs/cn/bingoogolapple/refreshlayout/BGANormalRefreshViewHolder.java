// Stand-in for BGARefreshLayout-Android (BGANormalRefreshViewHolder): a text header that tells the pull state.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class BGANormalRefreshViewHolder extends BGARefreshViewHolder {

    private TextView textView;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        if (mRefreshHeaderView == null) {
            // This stub's header is a single TextView; the library's normal header also shows an
            // arrow image and a spinning progress image beside the text.
            textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            textView.setPadding(0, pad, 0, pad);
            textView.setText("下拉刷新");
            if (mRefreshViewBackgroundColorRes != -1) {
                textView.setBackgroundResource(mRefreshViewBackgroundColorRes);
            }
            mRefreshHeaderView = textView;
        }
        return mRefreshHeaderView;
    }

    @Override
    public void handleScale(float scale, int moveYDistance) {
        textView.setAlpha(scale);
    }

    @Override
    public void changeToIdle() {
        textView.setText("下拉刷新");
    }

    @Override
    public void changeToPullDown() {
        textView.setText("下拉刷新");
    }

    @Override
    public void changeToReleaseRefresh() {
        textView.setText("释放更新");
    }

    @Override
    public void changeToRefreshing() {
        textView.setAlpha(1f);
        textView.setText("加载中...");
    }

    @Override
    public void onEndRefreshing() {
        textView.setText("下拉刷新");
    }
}
