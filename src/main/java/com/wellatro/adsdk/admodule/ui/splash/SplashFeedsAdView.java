/*
 * Shows a splash feed ad inside a layout that has already been inflated. The constructor looks up
 * the child views from the root view. bindData shows an optional background file from
 * SplashAdBgManager, decodes the ad image from a path and sends container clicks to the helper.
 * Sizing the image waits for the first global layout, because only then is the view's width known.
 * That same pass picks whether the title and the star row show, based on the bitmap's shape.
 */
package com.wellatro.adsdk.admodule.ui.splash;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.adsdk.R;
import com.wellatro.adsdk.admodule.ui.splash.helper.ISplashHelper;
import com.wellatro.adsdk.admodule.ui.splash.helper.SplashAdBgManager;
import com.wellatro.adsdk.data.SplashScreenConfig;

import java.io.File;

@NBSInstrumented
public class SplashFeedsAdView {
    View mTopStarContainer;
    ImageView mFeedsAdImage;
    ISplashHelper mSplashHelper;
    TextView mCenterTitle;
    private View mFeedsAdContainer;
    private View mRootView;
    private ImageView mSplashBg;

    public SplashFeedsAdView(View rootView, ISplashHelper helper) {
        this.mRootView = rootView;
        this.mSplashHelper = helper;
        initWidget();
    }

    private void initWidget() {
        mTopStarContainer = mRootView.findViewById(R.id.adsdkFeedsFiveStarContainer);
        mCenterTitle = (TextView) mRootView.findViewById(R.id.adsdkFeedsTitle);
        // The title starts hidden, and only the layout pass in adjustImageSize shows it, for wide
        // or square images. If the bitmap is null it stays hidden even though its text is set.
        mCenterTitle.setVisibility(View.GONE);
        mFeedsAdContainer = mRootView.findViewById(R.id.spalshFeedsContainer);
        mFeedsAdImage = (ImageView) mRootView.findViewById(R.id.adsdkFeedsImage);
        mSplashBg = (ImageView) mRootView.findViewById(R.id.adsdkFeedsBg);
    }

    public void setVisibility(boolean show) {
        int flag = show ? View.VISIBLE : View.GONE;
        mFeedsAdContainer.setVisibility(flag);
    }


    /**
     * The only return is true, so a missing or unreadable image file leaves the image empty rather
     * than failing the bind.
     */
    public boolean bindData(String filePath, SplashScreenConfig config) {
        //加载广告背景
        SplashAdBgManager.getInstance().initSplashFeedAD();
        File file = SplashAdBgManager.getInstance().getSplashBgFile();
        // The background is optional: it is shown only when the manager reports a file that
        // exists, and otherwise mSplashBg keeps its layout visibility.
        if (file != null && file.exists()) {
            Uri uri = Uri.fromFile(file);
            mSplashBg.setImageURI(uri);
            mSplashBg.setVisibility(View.VISIBLE);
        }
        // A null bitmap makes adjustImageSize return at once, and setImageBitmap(null) leaves the
        // image view empty.
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(filePath);
        adjustImageSize(bitmap);
        mFeedsAdImage.setImageBitmap(bitmap);
        mFeedsAdImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mFeedsAdImage.setVisibility(View.VISIBLE);


        // The whole container is the click target, and the instrumentation enter and exit calls
        // wrap the helper call.
        mFeedsAdContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mSplashHelper.clickLaunchActivity();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mCenterTitle.setText(config.getTitle());
        return true;
    }

    private void adjustImageSize(final Bitmap bitmap) {
        if (bitmap == null) return;
        // Runs on the next global layout, when getWidth is no longer zero, and it runs only once
        // because it removes itself at the end.
        mFeedsAdImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams params = mFeedsAdImage.getLayoutParams();
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                int containerWidth = mFeedsAdImage.getWidth();
                // Wide images show the title and the star row, square images show only the title,
                // and tall images show neither.
                if (width > height) {
                    mCenterTitle.setVisibility(View.VISIBLE);
                    mTopStarContainer.setVisibility(View.VISIBLE);
                } else if (width == height)//如果是正方形只显示标题文案
                {
                    mTopStarContainer.setVisibility(View.GONE);
                    mCenterTitle.setVisibility(View.VISIBLE);
                } else//不显示文字与五角星
                {
                    mTopStarContainer.setVisibility(View.GONE);
                    mCenterTitle.setVisibility(View.GONE);
                }

                params.width = containerWidth;
                // Keeps the bitmap's aspect ratio at the container's width, multiplying before
                // dividing to avoid losing precision: a 1200x600 bitmap in a 1080-wide view gives
                // 1080*600/1200 = 540.
                params.height = containerWidth * height / width;
                mFeedsAdImage.setLayoutParams(params);
                // Removing the listener stops the layout that setLayoutParams triggers from
                // running this block again.
                mFeedsAdImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
