/*
 * Binds one feed item that carries a TTFeedAd from the ad SDK into a list row. The row holds three
 * alternative layouts: a small-image row, a large-image row and a three-image grid. The
 * constructor looks up every child view once. setData hides all three layouts and then shows one,
 * chosen by the ad's image mode (2, 3 or 4); for any other mode it hides the whole container.
 * Image sizes come from the screen width minus the horizontal margin on both sides. Finally the
 * root view is registered with the SDK for clicks, and download ads are also given the activity.
 */
package com.dormevio.zhiyue.android.ad.tt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;

import java.util.ArrayList;
import java.util.List;

public class TtAdViewHolder extends ListItemSupport.BaseViewHolder {

    /**
     * Row root; it is cast to ViewGroup when registering with the SDK, so the inflated layout root
     * must be a ViewGroup.
     */
    private View rootView;
    /**
     * Used for resources and dp conversion, and handed to the SDK for download-type ads.
     */
    private Activity activity;
    /**
     * Wraps all three layouts; it is hidden only when the image mode matches none of them.
     */
    private View containerView;
    private final View moreLayout;
    private TextView moreTitle;
    private TextView moreDesc;
    private ImageView moreImageOne;
    private ImageView moreImageTwo;
    private ImageView moreImageThree;
    /**
     * Holds the three grid images; it is hidden when the ad has no images at all.
     */
    private final View moreImagesLayout;
    private final View largeLayout;
    private TextView largeTitle;
    private TextView largeDesc;
    private ImageView largeImage;
    private final View smallLayout;
    private TextView smallTitle;
    private TextView smallDesc;
    private ImageView smallImage;

    /**
     * Children are looked up inside their own layout, so each layout id must exist in rootView or
     * the nested lookups throw NullPointerException.
     */
    public TtAdViewHolder(View rootView, Activity activity) {
        this.rootView = rootView;
        this.activity = activity;
        containerView = this.rootView.findViewById(R.id.ll_itai_container);
        moreLayout = this.rootView.findViewById(R.id.ll_itai_more);
        moreTitle = moreLayout.findViewById(R.id.tv_itai_more_title);
        moreDesc = moreLayout.findViewById(R.id.tv_itai_more_desc);
        moreImageOne = moreLayout.findViewById(R.id.iv_itai_more_one);
        moreImageTwo = moreLayout.findViewById(R.id.iv_itai_more_two);
        moreImageThree = moreLayout.findViewById(R.id.iv_itai_more_three);
        moreImagesLayout = moreLayout.findViewById(R.id.ll_itai_more_images);
        largeLayout = this.rootView.findViewById(R.id.ll_itai_large);
        largeTitle = largeLayout.findViewById(R.id.tv_itai_large_title);
        largeDesc = largeLayout.findViewById(R.id.tv_itai_large_desc);
        largeImage = largeLayout.findViewById(R.id.iv_itai_large);
        smallLayout = this.rootView.findViewById(R.id.ll_itai_small);
        smallTitle = smallLayout.findViewById(R.id.tv_itai_small_title);
        smallDesc = smallLayout.findViewById(R.id.tv_itai_small_desc);
        smallImage = smallLayout.findViewById(R.id.iv_itai_small);
    }

    /**
     * Returns early when the item or its ad is null, which leaves the row showing whatever it last
     * bound.
     */
    public void setData(MixFeedItemBvo mixFeedItemBvo) {
        if (mixFeedItemBvo == null) {
            return;
        }
        TTFeedAd ad = mixFeedItemBvo.getTtFeedAd();
        if (ad == null) {
            return;
        }
        ad.getAdLogo();
        String title = ad.getTitle();
        String description = ad.getDescription();
        TTImage icon = ad.getIcon();
        int imageMode = ad.getImageMode();
        // All three layouts are reset first because the holder is reused across rows; only the
        // branch below turns one back on.
        moreLayout.setVisibility(View.GONE);
        smallLayout.setVisibility(View.GONE);
        largeLayout.setVisibility(View.GONE);

        // Horizontal margin in pixels, subtracted on both sides of the row when sizing images.
        int paddingValue = activity.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        if (imageMode == 2) {//小图
            containerView.setVisibility(View.VISIBLE);
            smallLayout.setVisibility(View.VISIBLE);
            // The small layout shows the ad icon, not an entry from the image list.
            ImageLoader.getInstance().displayImageWithOptions(icon.getImageUrl(), smallImage, ImageLoader.getSquareOptions());
            // Null or blank text becomes an empty string, so a recycled row never keeps the
            // previous ad's text.
            smallDesc.setText(!StringUtils.hasContent(description) ? "" : description);
            smallTitle.setText(!StringUtils.hasContent(title) ? "" : title);
        } else if (imageMode == 3) {//大图
            containerView.setVisibility(View.VISIBLE);
            largeLayout.setVisibility(View.VISIBLE);
            // A placeholder is set first so the old bitmap from a recycled row is not shown while
            // the new image loads.
            largeImage.setImageResource(R.drawable.image_loading_square);
            largeDesc.setText(!StringUtils.hasContent(description) ? "" : description);
            largeTitle.setText(!StringUtils.hasContent(title) ? "" : title);
            List<TTImage> imageList = ad.getImageList();
            if (imageList != null && imageList.size() > 0 && imageList.get(0) != null) {
                TTImage ttImage = imageList.get(0);
                String imageUrl = ttImage.getImageUrl();
                int height = ttImage.getHeight();
                int width = ttImage.getWidth();
                LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) largeImage
                        .getLayoutParams();
                // Keeps the image's aspect ratio across the available width. For example, an
                // 800x400 image on a 1080 px screen with a 32 px margin gets (400/800)*(1080-64) =
                // 508 px.
                double parseHeight = (height * 1.0D) / width;
                imageLayoutParams.height = (int) (parseHeight *
                        (DisplayUtils.width - paddingValue * 2));
                ImageLoader.getInstance().displayImageWithOptions(imageUrl, largeImage, ImageLoader.getSquareOptions());
            } else {
                // Without a usable first image, the icon is shown at half the available width
                // instead: (1080-64)/2 = 508 px with the numbers above.
                ImageLoader.getInstance().displayImageWithOptions(icon.getImageUrl(), largeImage, ImageLoader.getSquareOptions());
                LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) largeImage
                        .getLayoutParams();
                imageLayoutParams.height = ((DisplayUtils.width - paddingValue * 2)) / 2;
            }
        } else if (imageMode == 4) {//组图 三小图
            containerView.setVisibility(View.VISIBLE);
            moreLayout.setVisibility(View.VISIBLE);
            moreDesc.setText(!StringUtils.hasContent(description) ? "" : description);
            moreTitle.setText(!StringUtils.hasContent(title) ? "" : title);
            List<TTImage> imageList = ad.getImageList();
            // All three cells start as INVISIBLE rather than GONE, so they keep their space and
            // the filled images stay in their positions.
            moreImageOne.setVisibility(View.INVISIBLE);
            moreImageTwo.setVisibility(View.INVISIBLE);
            moreImageThree.setVisibility(View.INVISIBLE);
            if (imageList == null || imageList.size() == 0) {
                moreImagesLayout.setVisibility(View.GONE);
            } else {
                moreImagesLayout.setVisibility(View.VISIBLE);
                int moreImageLeft = paddingValue;
                int moreImageRight = paddingValue;
                // Each of the first three entries fills its own cell when present and non-null. A
                // null entry leaves its cell invisible, and entries past the third are ignored.
                if (imageList.size() > 0) {
                    TTImage ttImage = imageList.get(0);
                    if (ttImage != null) {
                        ImageLoader.getInstance().displayImageWithOptions(ttImage.getImageUrl(), moreImageOne, ImageLoader.getSquareOptions());
                        moreImageOne.setVisibility(View.VISIBLE);
                    }
                }
                if (imageList.size() > 1) {
                    TTImage ttImage = imageList.get(1);
                    if (ttImage != null) {
                        ImageLoader.getInstance().displayImageWithOptions(ttImage.getImageUrl(), moreImageTwo, ImageLoader.getSquareOptions());
                        moreImageTwo.setVisibility(View.VISIBLE);
                    }
                }
                if (imageList.size() > 2) {
                    TTImage ttImage = imageList.get(2);
                    if (ttImage != null) {
                        ImageLoader.getInstance().displayImageWithOptions(ttImage.getImageUrl(), moreImageThree, ImageLoader.getSquareOptions());
                        moreImageThree.setVisibility(View.VISIBLE);
                    }
                }
                // Each cell is a square one third of the screen width less both margins and 10 dp.
                // With 1080 px, 32 px margins and 10 dp = 30 px, that is (1080-64-30)/3 = 328 px
                // after integer division.
                int moreImagesLayoutWidth = DisplayUtils.width - moreImageLeft - moreImageRight - DisplayUtils.dp2px
                        (activity, 10);
                LinearLayout.LayoutParams moreImageOneParams = (LinearLayout.LayoutParams) moreImageOne
                        .getLayoutParams();
                moreImageOneParams.width = moreImagesLayoutWidth / 3;
                moreImageOneParams.height = moreImagesLayoutWidth / 3;
                LinearLayout.LayoutParams moreImageTwoParams = (LinearLayout.LayoutParams) moreImageTwo
                        .getLayoutParams();
                moreImageTwoParams.width = moreImagesLayoutWidth / 3;
                moreImageTwoParams.height = moreImagesLayoutWidth / 3;
                LinearLayout.LayoutParams moreImageThreeParams = (LinearLayout.LayoutParams) moreImageThree
                        .getLayoutParams();
                moreImageThreeParams.width = moreImagesLayoutWidth / 3;
                moreImageThreeParams.height = moreImagesLayoutWidth / 3;
            }
        } else {
            // Any other image mode hides the container, yet the ad is still registered below.
            containerView.setVisibility(View.GONE);
        }

        //可以被点击的view, 也可以把convertView放进来意味item可被点击
        List<View> clickViews = new ArrayList<>();
        // Only the root view is passed, as both the click list and the creative list, so a tap
        // anywhere on the row goes to the SDK.
        clickViews.add(rootView);
        //注册View交互
        ad.registerViewForInteraction((ViewGroup) rootView, clickViews, clickViews, new InteractionListener(this));
        // Download-type ads are given the hosting activity through setActivityForDownloadApp;
        // other interaction types skip this.
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ad.setActivityForDownloadApp(activity);
        }
    }

}
