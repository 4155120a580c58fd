// Stand-in for BGARefreshLayout-Android (BGANormalRefreshViewHolder): a text header that tells the pull state.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class a_2 extends i {

    private TextView textView;

    public a_2(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    public View rR() {
        if (awk == null) {
            textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            textView.setPadding(0, pad, 0, pad);
            textView.setText("下拉刷新");
            if (axc != -1) {
                textView.setBackgroundResource(axc);
            }
            awk = textView;
        }
        return awk;
    }

    @Override
    public void e(float scale, int moveYDistance) {
        textView.setAlpha(scale);
    }

    @Override
    public void rS() {
        textView.setText("下拉刷新");
    }

    @Override
    public void rT() {
        textView.setText("下拉刷新");
    }

    @Override
    public void rU() {
        textView.setText("释放更新");
    }

    @Override
    public void rV() {
        textView.setAlpha(1f);
        textView.setText("加载中...");
    }

    @Override
    public void rW() {
        textView.setText("下拉刷新");
    }
}
