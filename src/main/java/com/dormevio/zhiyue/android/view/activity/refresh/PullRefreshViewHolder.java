/*
 * Pull-to-refresh header for BGARefreshLayout that switches between a static image and an animated
 * GIF. The header is inflated once in getRefreshHeaderView. While pulling, the image is shown and
 * scaled, and during refreshing only the GIF is shown. Both are hidden when idle, and the image
 * comes back when refreshing ends.
 */
package com.dormevio.zhiyue.android.view.activity.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.dormevio.zhiyue.android.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * 自定义刷新加载动画
 */
 public class PullRefreshViewHolder extends BGARefreshViewHolder {
    /**
     * Shown while pulling and after refresh; handleScale resizes it.
     */
    ImageView imageView;
    /**
     * Shown only in the refreshing state.
     */
    GifImageView loadingGif;
     public PullRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        // mRefreshHeaderView is built only once and then reused. imageView and loadingGif are assigned only here,
        // so the state methods below need this to have run first.
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, R.layout.ll, null);
            // A transparent background is the default; the color or drawable resources below
            // replace it when they are set.
            mRefreshHeaderView.setBackgroundColor(Color.TRANSPARENT);
            // -1 means no background was set. If both mRefreshViewBackgroundColorRes and
            // mRefreshViewBackgroundDrawableRes are set, mRefreshViewBackgroundDrawableRes wins because it is applied
            // last.
            if (mRefreshViewBackgroundColorRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundColorRes);
            }
            if (mRefreshViewBackgroundDrawableRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundDrawableRes);
            }
            imageView = (ImageView) mRefreshHeaderView.findViewById(R.id.iv_normal_refresh_footer_chrysanthemum);
            loadingGif = mRefreshHeaderView.findViewById(R.id.giv_ll);
        }
        return mRefreshHeaderView;
    }

    @Override
    public void handleScale(float scale, int moveYDistance) {
        // Maps the pull progress onto 0.2 to 1: a scale of 0 gives 0.2, 0.5 gives 0.6, and 1 gives
        // 1, so the image never shrinks to nothing.
        scale = 0.8f * scale + 0.2f;
        ViewCompat.setScaleX(imageView, scale);
        ViewCompat.setScaleY(imageView, scale);
        Log.d("GifViewHolder", "handleScale");
    }

    @Override
    public void changeToIdle() {
        // Idle is the only state that hides both views.
        imageView.setVisibility(View.GONE);
        loadingGif.setVisibility(View.GONE);
        Log.d("GifViewHolder", "changeToIdle");
    }

    @Override
    public void changeToPullDown() {
        // Pull-down and release-to-refresh show the same view, so only refreshing changes what is
        // on screen.
        imageView.setVisibility(View.VISIBLE);
        loadingGif.setVisibility(View.GONE);
        Log.d("GifViewHolder", "changeToPullDown");
    }

    @Override
    public void changeToReleaseRefresh() {
        imageView.setVisibility(View.VISIBLE);
        loadingGif.setVisibility(View.GONE);
        Log.d("GifViewHolder", "changeToReleaseRefresh");
    }

    @Override
    public void changeToRefreshing() {
        // The image is hidden while the GIF is shown, so only one of them is visible at a time.
        imageView.setVisibility(View.GONE);
        loadingGif.setVisibility(View.VISIBLE);
        Log.d("GifViewHolder", "changeToRefreshing");
    }

    @Override
    public void onEndRefreshing() {
        // After refreshing, the header goes back to showing the static image, not to the idle
        // state.
        imageView.setVisibility(View.VISIBLE);
        loadingGif.setVisibility(View.GONE);
        Log.d("GifViewHolder", "onEndRefreshing");
    }
}
