/*
 * Loads images through Glide, either into an ImageView or as a bitmap handed to a RequestListener,
 * usually after ApiUrls turns a server image URL or id into a sized thumbnail URL. init fills the
 * shared static state: one ImageSize per drawable set, plus the display metrics and density. It
 * must run before the nested ImageSizes class is first touched, because that class computes its
 * pixel sizes once from this state. The many public display methods only pick a width and height
 * preset and forward to a few core loaders. These core loaders skip a finishing or destroyed
 * Activity, take error and placeholder drawables from the given ImageSize or defaultOptions, and
 * most of them log failures instead of rethrowing.
 */
package com.dormevio.zhiyue.android.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.image.BitmapTarget;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.image.ImageSizeCalculator;

import cn.solrinix.zhiyue.ImageSize;

import java.util.HashMap;
import java.util.Map;

public class ImageLoader {

    /**
     * Created eagerly and never replaced. The instance has no fields of its own, since all state
     * is static and shared through init.
     */
    private static final ImageLoader instance = new ImageLoader();
    /**
     * Fallback used by the core loaders whenever the caller passes null options. It stays null
     * until init runs, so a null-options call made before init fails inside the try and is only
     * logged.
     */
    private static ImageSize defaultOptions;
    private static ImageSize avatarOptions;
    private static ImageSize headlineOptions;
    private static ImageSize splitMenuOptions;
    private static ImageSize serviceTypeOptions;
    private static ImageSize avatarIos7Options;
    private static ImageSize avatarV1Options;
    private static ImageSize thumbnailOptions;
    private static ImageSize squareOptions;
    private static ImageSize defaultAvatarOptions;
    private static ImageSize clipSubOptions;
    /**
     * Kept so that ImageSizes can read widthPixels when it initializes. If ImageSizes is touched
     * while this is still null, its static initializer throws and the class cannot be used
     * afterwards.
     */
    private static DisplayMetrics displayMetrics;
    /**
     * Starts at 1.0 so that pixel sizes computed before init equal the dp values. ImageSizes reads
     * it only once, at class initialization.
     */
    private static float density = 1.0F;

    private ImageLoader() {
    }

    /**
     * Must be called before any loader that falls back to defaultOptions and before ImageSizes is
     * first referenced. Calling it again rebuilds the ImageSize objects, but presets already
     * computed in ImageSizes keep the old density.
     */
    public static void init(Context context) {
        // Id 0 in every slot, so null-options requests pass 0 as both the error and the
        // placeholder drawable.
        defaultOptions = createOptions(0, 0, 0);
        avatarOptions = createOptions(R.drawable.default_avatar_ios7, R.drawable.default_avatar_ios7, R.drawable.default_avatar_ios7);
        headlineOptions = createOptions(R.drawable.image_loading_headline, R.drawable.image_loading_headline, R.drawable.image_loading_headline);
        splitMenuOptions = createOptions(R.drawable.image_loading_splite_menu, R.drawable.image_loading_splite_menu, R.drawable.image_loading_splite_menu);
        serviceTypeOptions = createOptions(R.drawable.iv_service_type_default, R.drawable.iv_service_type_default, R
                .drawable.iv_service_type_default);
        avatarIos7Options = createOptions(R.drawable.default_avatar_ios7, R.drawable.default_avatar_ios7, R
                .drawable.default_avatar_ios7);
        avatarV1Options = createOptions(R.drawable.default_avatar_v1, R.drawable.default_avatar_v1, R.drawable
                .default_avatar_v1);
        thumbnailOptions = createOptions(R.drawable.image_loading_thumbnail, R.drawable.image_loading_thumbnail, R.drawable.image_loading_thumbnail);
        squareOptions = createOptions(R.drawable.image_loading_square, R.drawable.image_loading_square, R.drawable.image_loading_square);
        defaultAvatarOptions = createOptions(R.drawable.default_avatar, R.drawable.default_avatar, R.drawable.default_avatar);
        clipSubOptions = createOptions(R.drawable.clip_sub_ico, R.drawable.clip_sub_ico, R.drawable.clip_sub_ico);
        // The same metrics object is read again on the next line for density. Both must be set
        // before ImageSizes initializes.
        displayMetrics = context.getResources().getDisplayMetrics();
        density = context.getResources().getDisplayMetrics().density;
    }

    public static ImageLoader getInstance() {
        return instance;
    }

    /**
     * Each call in init passes one drawable id in all three slots, so the ImageSize it returns is
     * built from that single drawable.
     */
    private static ImageSize createOptions(int resImg, int resOnLoading, int resOnFail) {
        return new ImageSize(resImg, resOnFail);
    }

    /**
     * This and the getters below return the objects built by init, or null if init has not run
     * yet.
     */
    public static ImageSize getAvatarV1Options() {
        return avatarV1Options;
    }

    public static ImageSize getServiceTypeOptions() {
        return serviceTypeOptions;
    }

    public static ImageSize getHeadlineOptions() {
        return headlineOptions;
    }

    public static ImageSize getSplitMenuOptions() {
        return splitMenuOptions;
    }

    public static ImageSize getAvatarIos7Options() {
        return avatarIos7Options;
    }

    public static ImageSize getThumbnailOptions() {
        return thumbnailOptions;
    }

    public static ImageSize getSquareOptions() {
        return squareOptions;
    }

    public static ImageSize getAvatarOptions() {
        return avatarOptions;
    }

    public static ImageSize getClipSubOptions() {
        return clipSubOptions;
    }


    /**
     * Uses the 60 dp thumbnail preset and no options.
     */
    public void displayImageInfo(ImageInfo imageInfo, ImageView imageView) {
        displayImageInfoWithOptions(imageInfo, imageView, null);
    }

    /**
     * The options argument is forwarded, but displayImageInfoSizedWithOptions builds its Glide
     * request without reading it, so no error or placeholder drawable is set on this path.
     */
    public void displayImageInfoWithOptions(ImageInfo imageInfo, ImageView imageView, ImageSize options) {
        displayImageInfoSizedWithOptions(imageInfo, imageView, ImageSizes.thumbnailSize,
                ImageSizes.thumbnailSizeVertical, options);
    }

    /**
     * A thumbnail at 60 dp on both axes. With null options the core loader uses defaultOptions for
     * the error and placeholder drawables.
     */
    public void displayImageUrl(String url, ImageView imageView) {
        displayImageUrlWithOptions(url, imageView, null);
    }

    /**
     * Uses the 40 dp card preset. At density 3.0 this becomes a 120 × 120 pixel request.
     */
    public void displayThumbnailUrl(String url, ImageView imageView, ImageSize options) {
        displayImageSizedCore(imageView, url, ImageSizes.cardSize, ImageSizes.cardSizeVertical, null, options);
    }

    public void displayImageUrlWithOptions(String url, ImageView imageView, ImageSize options) {
        displayImageSizedCore(imageView, url, ImageSizes.thumbnailSize, ImageSizes.thumbnailSizeVertical, null, options);
    }

    /**
     * Routed through displayImageSizedCircle, so this request gets no optionalCenterCrop and no
     * explicit disk-cache strategy.
     */
    public void displayImageUrlAlt(String url, ImageView imageView, ImageSize options) {
        displayImageSizedCircle(imageView, url, ImageSizes.thumbnailSize, ImageSizes.thumbnailSizeVertical, null, options);
    }

    /**
     * List-item preset, 90 dp. At density 2.75 this is 247.5, which the int cast truncates to 247
     * pixels.
     */
    public void displayImageUrlLarge(String url, ImageView imageView, ImageSize options) {
        displayImageSizedCore(imageView, url, ImageSizes.listItemSize, ImageSizes.listItemSizeVertical, null, options);
    }

    public void displayImageUrlXLarge(String url, ImageView imageView, ImageSize options) {
        displayImageSizedCore(imageView, url, ImageSizes.detailSize, ImageSizes.detailSizeVertical, null, options);
    }

    /**
     * Same size as displayImageUrlLarge, but the URL is built from the ImageInfo id and its own
     * dimensions.
     */
    public void displayImageInfoLarge(ImageInfo imageInfo, ImageView imageView, ImageSize options) {
        displayImageInfoSizedWithOptions(imageInfo, imageView, ImageSizes.listItemSize, ImageSizes.listItemSizeVertical, options);
    }

    public void displayImageUrlDefault(String url, ImageView imageView) {
        displayImageUrlLarge(url, imageView, null);
    }

    /**
     * Uses the 158 dp fixed preset and passes null options.
     */
    public void displayImageInfoFixed(ImageInfo imageInfo, ImageView imageView) {
        displayImageInfoSized(imageInfo, imageView, ImageSizes.fixedSize, ImageSizes.fixedSizeVertical);
    }

    public void displayImageUrlWide(String url, ImageView imageView, ImageSize options) {
        displayImageSizedCore(imageView, url, ImageSizes.fixedSize, ImageSizes.fixedSizeVertical, null, options);
    }

    /**
     * Public entry point for a caller-chosen size. It fits the image's stored dimensions into the
     * given width and height.
     */
    public void displayImageInfoSized(ImageInfo imageInfo, ImageView imageView, int width, int height) {
        displayImageInfoSizedWithOptions(imageInfo, imageView, width, height, null);
    }

    public void displayImageInfoSizedWithOptions(ImageInfo imageInfo, ImageView imageView, int width, int height, ImageSize options) {
        // ImageInfo is dereferenced here, before the imageView null check and outside any try, so
        // a null ImageInfo throws to the caller.
        ImageSizeCalculator.ImageSize ir = ImageSizeCalculator.computeFitSize(imageInfo.getWidth(), imageInfo.getHeight(), width, height);
        // When the fitted size comes back as 0 × 0, the unsized original image URL is requested.
        // Any other result asks the server for that exact size.
        String url = ir.imageWidth == 0 && ir.imageHeight == 0 ? ApiUrls.originalImageUrl(imageInfo.getImageId()) :
                ApiUrls.imageUrl(imageInfo.getImageId(), ir.imageWidth, ir.imageHeight);
        // A null imageView turns the call into a no-op after the URL has been built.
        if (imageView != null) {
            Context context = imageView.getContext();
            // Only an Activity context can be checked for finishing or destroyed. Glide is known
            // to reject a destroyed Activity, so in that case the request is dropped silently.
            if (context instanceof Activity) {
                Activity act = (Activity) context;
                if (act.isFinishing() || act.isDestroyed())
                    return;
                // Binding to the Activity ties the request to that Activity's lifecycle in Glide.
                // The else branch builds the same chain against the plain Context.
                Glide.with((Activity) imageView.getContext())
                        .load(url).optionalCenterCrop().diskCacheStrategy(
                        DiskCacheStrategy.RESOURCE).into(imageView);
            } else
                Glide.with(imageView.getContext())
                        .load(url).optionalCenterCrop().diskCacheStrategy(
                        DiskCacheStrategy.RESOURCE).into(imageView);
        }
    }

    /**
     * tinySize is a fixed 25 pixels and is not scaled by density, unlike the other presets.
     */
    public void displayImageUrlTiny(String url, ImageView imageView, ImageSize options) {
        displayImageSizedCore(imageView, url, ImageSizes.tinySize, ImageSizes.tinySizeVertical, null, options);
    }

    /**
     * largeSize, 25 dp. At density 2.0 the request is 50 × 50.
     */
    public void displayImageUrlFeed(String url, ImageView imageView, ImageSize options) {
        displayImageSizedCore(imageView, url, ImageSizes.largeSize, ImageSizes.largeSizeVertical, null, options);
    }

    /**
     * gridSize, 94 dp.
     */
    public void displayImageUrlSmallest(String url, ImageView imageView, ImageSize options) {
        displayImageSizedCore(imageView, url, ImageSizes.gridSize, ImageSizes.gridSizeVertical, null, options);
    }

    /**
     * feedSize, 96 dp.
     */
    public void displayImageUrlProfile(String url, ImageView imageView, ImageSize options) {
        displayImageSizedCore(imageView, url, ImageSizes.feedSize, ImageSizes.feedSizeVertical, null, options);
    }

    /**
     * photoSize, 66 dp.
     */
    public void displayImageUrlCard(String url, ImageView imageView, ImageSize options) {
        displayImageSizedCore(imageView, url, ImageSizes.photoSize, ImageSizes.photoSizeVertical, null, options);
    }

    /**
     * Goes through displayUriSized, which loads the Uri directly and applies CircleCrop. The 66 dp
     * preset passed here does not reach the request.
     */
    public void displayUri(Uri uri, ImageView imageView, ImageSize options) {
        displayUriSized(imageView, uri, ImageSizes.photoSize, ImageSizes.photoSizeVertical, null, options);
    }

    /**
     * bannerLargeSize, 90 dp, which equals the list-item preset in pixels.
     */
    public void displayImageUrlBannerOpt(String url, ImageView imageView, ImageSize options) {
        displayImageSizedCore(imageView, url, ImageSizes.bannerLargeSize, ImageSizes.bannerLargeSizeVertical, null, options);
    }

    /**
     * Tiny preset with null options, so the defaultOptions drawables apply.
     */
    public void displayImageUrlSmall(String url, ImageView imageView) {
        displayImageUrlTiny(url, imageView, null);
    }

    /**
     * Grid preset, 94 dp, with null options.
     */
    public void displayImageUrlMedium(String url, ImageView imageView) {
        displayImageUrlSmallest(url, imageView, null);
    }

    public void displayImageUrlBanner(String url, ImageView imageView) {
        displayImageUrlBannerOpt(url, imageView, null);
    }

    /**
     * Uses bannerSize, 37 dp, with null options.
     */
    public void displayImageUrlBannerSmall(String url, ImageView imageView) {
        displayImageUrlBannerWithOptions(url, imageView, null);
    }

    /**
     * Goes through loadImageSized, so the image is decoded as a Bitmap at the 20 dp medium preset.
     */
    public void displayImageUrlSquare(String url, ImageView imageView) {
        displayImageUrlCoverOpt(url, imageView, null);
    }

    /**
     * Same 20 dp preset as displayImageUrlSquare, but through displayImageSizedCore, so Glide
     * loads a drawable and not a Bitmap.
     */
    public void displayImageUrlRound(String url, ImageView imageView) {
        displayImageUrlCover(url, imageView, null);
    }

    /**
     * jumboSize, 36 dp. Options are always null here.
     */
    public void displayImageUrlAvatarSmall(String url, ImageView imageView) {
        displayImageSizedCore(imageView, url, ImageSizes.jumboSize, ImageSizes.jumboSizeVertical, null, null);
    }

    /**
     * extraWideSize, 50 dp.
     */
    public void displayImageUrlExtraWide(String url, ImageView imageView, ImageSize options) {
        displayImageSizedCore(imageView, url, ImageSizes.extraWideSize, ImageSizes.extraWideSizeVertical, null, options);
    }

    /**
     * wideSize, 45 dp, the same size displayAvatar uses. Options are always null here.
     */
    public void displayImageUrlAvatarMedium(String url, ImageView imageView) {
        displayImageSizedCore(imageView, url, ImageSizes.wideSize, ImageSizes.wideSizeVertical, null, null);
    }

    /**
     * Bitmap path at 37 dp. The listener receives the decoded Bitmap result through addListener.
     */
    public void displayImageUrlWithListener(String url, ImageView imageView, ImageSize options, RequestListener listener) {
        loadImageSized(imageView, url, ImageSizes.bannerSize, ImageSizes.bannerSizeVertical, listener, options);
    }

    /**
     * The 37 dp banner preset, loaded as a drawable through displayImageSizedCore.
     */
    public void displayImageUrlBannerWithOptions(String url, ImageView imageView, ImageSize options) {
        displayImageSizedCore(imageView, url, ImageSizes.bannerSize, ImageSizes.bannerSizeVertical, null, options);
    }

    /**
     * xxLargeSize, 32 dp. displayImageUrlPoster uses the same size but lets the caller pass
     * options.
     */
    public void displayImageUrlIcon(String url, ImageView imageView) {
        displayImageSizedCore(imageView, url, ImageSizes.xxLargeSize, ImageSizes.xxLargeSizeVertical, null, null);
    }


    public void displayImageUrlPoster(String url, ImageView imageView, ImageSize options) {
        displayImageSizedCore(imageView, url, ImageSizes.xxLargeSize, ImageSizes.xxLargeSizeVertical, null, options);
    }

    public void displayImageUrlCoverOpt(String url, ImageView imageView, ImageSize options) {
        loadImageSized(imageView, url, ImageSizes.mediumSize, ImageSizes.mediumSizeVertical, null, options);
    }

    public void displayImageUrlCover(String url, ImageView imageView, ImageSize options) {
        displayImageSizedCore(imageView, url, ImageSizes.mediumSize, ImageSizes.mediumSizeVertical, null, options);
    }

    /**
     * smallSize, 16 dp. At density 3.0 this is 48 × 48.
     */
    public void displayImageUrlPhoto(String url, ImageView imageView, ImageSize options) {
        displayImageSizedCore(imageView, url, ImageSizes.smallSize, ImageSizes.smallSizeVertical, null, options);
    }

    /**
     * xLargeSize, 30 dp.
     */
    public void displayImageUrlDetail(String url, ImageView imageView, ImageSize options) {
        displayImageSizedCore(imageView, url, ImageSizes.xLargeSize, ImageSizes.xLargeSizeVertical, null, options);
    }

    /**
     * mediumLargeSize, 21 dp. At density 2.75 this is 57.75, truncated to 57.
     */
    public void displayImageUrlMediumLarge(String url, ImageView imageView) {
        displayImageSizedCore(imageView, url, ImageSizes.mediumLargeSize, ImageSizes.mediumLargeSizeVertical, null, null);
    }

    /**
     * Width and height of 0 are passed to imageUrl as they are.
     */
    public void displayImageUrlAuto(String url, ImageView imageView, ImageSize options) {
        displayImageSizedCore(imageView, url, 0, 0, null, options);
    }

    public void displayImageUrlAutoCover(String url, ImageView imageView, ImageSize options) {
        // Width 0 with the 16 dp height goes to ApiUrls.imageUrl unchanged. The request takes the
        // displayImageSizedCircle chain, with no optionalCenterCrop and no explicit disk-cache
        // strategy.
        displayImageSizedCircle(imageView, url, 0, ImageSizes.smallSizeVertical, null, options);
    }

    public void displayImageUrlAutoWithListener(String url, ImageView imageView, ImageSize options, RequestListener listener) {
        // Bitmap path with width and height 0, passed through to ApiUrls.imageUrl as is.
        loadImageSized(imageView, url, 0, 0, listener, options);
    }

    /**
     * Same 40 dp card preset as displayThumbnailUrl, but always with null options.
     */
    public void displayImageUrlCompact(String url, ImageView imageView) {
        displayImageSizedCore(imageView, url, ImageSizes.cardSize, ImageSizes.cardSizeVertical, null, null);
    }

    /**
     * Avatars are cut to a circle, at the medium avatar size (45 dp).
     */
    public void displayAvatar(String url, ImageView imageView, ImageSize options) {
        // Both axes use the 45 dp wide preset, forwarded to displayImageSizedCircle.
        displayImageSizedCircle(imageView, url, ImageSizes.wideSize, ImageSizes.wideSizeVertical, null, options);
    }

    /**
     * Ad pictures are requested at their own size.
     */
    public void displayAdImage(String url, ImageView imageView) {
        // Behaves like displayImageUrlAuto with null options, so the defaultOptions drawables are
        // used.
        displayImageSizedCore(imageView, url, 0, 0, null, null);
    }

    /**
     * Caller-chosen pixel size with no listener and no options.
     */
    public void displayImageSized(ImageView imageView, String url, int width, int height) {
        displayImageSizedNoOptions(imageView, url, width, height, null);
    }

    /**
     * Caller-chosen size on the Bitmap path. Options are null, so defaultOptions supplies the
     * drawables.
     */
    public void displayImageSizedWithListener(ImageView imageView, String url, int width, int height, RequestListener listener) {
        loadImageSized(imageView, url, width, height, listener, null);
    }

    /**
     * Despite taking a listener, this path loads a drawable through displayImageSizedCore, not a
     * Bitmap.
     */
    public void displayImageSizedNoOptions(ImageView imageView, String url, int width, int height, RequestListener listener) {
        displayImageSizedCore(imageView, url, width, height, listener, null);
    }


    /**
     * Core Bitmap loader. A null listener is passed straight to addListener, and a null options
     * falls back to defaultOptions.
     */
    public void loadImageSized(ImageView imageView, String url, int width, int height,
                               RequestListener listener, ImageSize options) {
        try {

            // The sized URL is built before the imageView check, so ApiUrls runs even when there
            // is no view to load into.
            String thumb_url = ApiUrls.imageUrl(url, width, height);
            if (imageView != null) {
                Context context = imageView.getContext();
                if (context instanceof Activity) {
                    Activity act = (Activity) context;
                    // A finishing or destroyed Activity ends the call without loading and without
                    // invoking the listener.
                    if (act.isFinishing() || act.isDestroyed())
                        return;

                    // This matches displayImageSizedCore except for the asBitmap() call after the
                    // request manager. displayImageUrlWithListener, displayImageUrlCoverOpt and
                    // both listener-taking sized methods come through here.
                    Glide.with((Activity) imageView.getContext()).asBitmap()
                            .load(thumb_url).optionalCenterCrop().diskCacheStrategy(
                            DiskCacheStrategy.RESOURCE).error(options == null ? defaultOptions.width : options.width)
                            .placeholder(options == null ? defaultOptions.height : options.height)
                            .addListener(listener)
                            .into(imageView);
                } else
                    Glide.with(imageView.getContext()).asBitmap()
                            .load(thumb_url).optionalCenterCrop().diskCacheStrategy(
                            DiskCacheStrategy.RESOURCE).error(options == null ? defaultOptions.width : options.width)
                            .placeholder(options == null ? defaultOptions.height : options.height)
                            .addListener(listener)
                            .into(imageView);

            }
        } catch (Exception e) {
            // Any exception is caught and logged, including a null defaultOptions before init, so
            // the caller gets no error and the view keeps its current content.
            Logger.errorWithThrowable("ImageLoaderZhiyue", "displayImageSizeAsBitmap error ", e);
        }
    }

    /**
     * Core drawable loader used by most URL methods: it builds the sized URL, center-crops when
     * possible, and caches the transformed resource on disk.
     */
    public void displayImageSizedCore(ImageView imageView, String url, int width, int height, RequestListener
            listener, ImageSize
                                              options) {
        try {
            // For example, a url with 120 × 120 (the 40 dp card preset at density 3.0) yields the
            // sized thumbnail URL from ApiUrls.
            String thumb_url = ApiUrls.imageUrl(url, width, height);
            if (imageView != null) {
                Context context = imageView.getContext();
                if (context instanceof Activity) {
                    Activity act = (Activity) context;
                    if (act.isFinishing() || act.isDestroyed())
                        return;

                    // Error takes options.width and placeholder takes options.height. These
                    // ImageSize fields carry drawable ids here, not dimensions.
                    Glide.with((Activity) imageView.getContext()).
                            load(thumb_url).optionalCenterCrop().diskCacheStrategy(
                            DiskCacheStrategy.RESOURCE).error(options == null ? defaultOptions.width : options.width)
                            .placeholder(options == null ? defaultOptions.height : options.height)
                            .addListener(listener)
                            .into(imageView);
                } else
                    Glide.with(imageView.getContext()).
                            load(thumb_url).optionalCenterCrop().diskCacheStrategy(
                            DiskCacheStrategy.RESOURCE).error(options == null ? defaultOptions.width : options.width)
                            .placeholder(options == null ? defaultOptions.height : options.height)
                            .addListener(listener)
                            .into(imageView);

            }
        } catch (Exception e) {
            // Failures are logged and swallowed. Callers have no return value to check, only the
            // optional listener.
            Logger.errorWithThrowable("ImageLoaderZhiyue", "displayImageSize error ", e);
        }
    }

    /**
     * Same flow as displayImageSizedCore. Despite the name, no CircleCrop transformation is
     * applied in this chain.
     */
    public void displayImageSizedCircle(ImageView imageView, String url, int width, int height, RequestListener
            listener, ImageSize
                                                options) {
        try {
            // Zero width or height is passed to ApiUrls.imageUrl unchanged, as
            // displayImageUrlAutoCover does with width 0.
            String thumb_url = ApiUrls.imageUrl(url, width, height);
            if (imageView != null) {
                Context context = imageView.getContext();
                if (context instanceof Activity) {
                    Activity act = (Activity) context;
                    if (act.isFinishing() || act.isDestroyed())
                        return;

                    // Unlike displayImageSizedCore, this chain calls neither optionalCenterCrop nor
                    // diskCacheStrategy.
                    Glide.with((Activity) imageView.getContext()).
                            load(thumb_url).
                            error(options == null ? defaultOptions.width : options.width)
                            .placeholder(options == null ? defaultOptions.height : options.height)
                            .addListener(listener)
                            .into(imageView);
                } else
                    Glide.with(imageView.getContext()).
                            load(thumb_url).
                            error(options == null ? defaultOptions.width : options.width)
                            .placeholder(options == null ? defaultOptions.height : options.height)
                            .addListener(listener)
                            .into(imageView);

            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ImageLoaderZhiyue", "displayImageSize error ", e);
        }
    }

    /**
     * width and height go unused by the request. CircleCrop is applied through apply, after the
     * error and placeholder are set.
     */
    public void displayUriSized(ImageView imageView, Uri uri, int width, int height, RequestListener
            listener, ImageSize
                                        options) {
        // The null check sits outside the try, so a null imageView simply returns.
        if (imageView != null) {
            try {
                Context context = imageView.getContext();
                if (context instanceof Activity) {
                    Activity act = (Activity) context;
                    if (act.isFinishing() || act.isDestroyed())
                        return;

                    // A Uri goes straight to load(uri), so no thumbnail URL is built. The size comes
                    // only from options or defaultOptions.
                    Glide.with((Activity) imageView.getContext()).
                            load(uri).optionalCenterCrop().diskCacheStrategy(
                            DiskCacheStrategy.RESOURCE).error(options == null ? defaultOptions.width : options.width)
                            .placeholder(options == null ? defaultOptions.height : options.height)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .addListener(listener)
                            .into(imageView);
                } else
                    Glide.with(imageView.getContext()).
                            load(uri).optionalCenterCrop().diskCacheStrategy(
                            DiskCacheStrategy.RESOURCE).error(options == null ? defaultOptions.width : options.width)
                            .placeholder(options == null ? defaultOptions.height : options.height)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .addListener(listener)
                            .into(imageView);
            } catch (Exception e) {
                Logger.errorWithThrowable("ImageLoaderZhiyue", "displayImageSize error ", e);
            }
        }
    }

    /**
     * Same chain as displayUriSized, with a circle crop, but without a listener.
     */
    public void displayImageUri(ImageView imageView, Uri uri, ImageSize options) {
        if (imageView != null) {
            try {
                Context context = imageView.getContext();
                if (context instanceof Activity) {
                    Activity act = (Activity) context;
                    if (act.isFinishing() || act.isDestroyed())
                        return;

                    Glide.with((Activity) imageView.getContext()).
                            load(uri).optionalCenterCrop().diskCacheStrategy(
                            DiskCacheStrategy.RESOURCE).error(options == null ? defaultOptions.width : options.width)
                            .placeholder(options == null ? defaultOptions.height : options.height)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(imageView);
                } else
                    Glide.with(imageView.getContext()).
                            load(uri).optionalCenterCrop().diskCacheStrategy(
                            DiskCacheStrategy.RESOURCE).error(options == null ? defaultOptions.width : options.width)
                            .placeholder(options == null ? defaultOptions.height : options.height)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(imageView);
            } catch (Exception e) {
                Logger.errorWithThrowable("ImageLoaderZhiyue", "displayImageSize error ", e);
            }
        }
    }

    /**
     * The string is handed to Glide as is, with no ApiUrls sizing, so any URL or path that Glide
     * accepts works here.
     */
    public void displayImageWithOptions(String uri, ImageView imageView, ImageSize options) {
        if (imageView != null) {
            try {
                Context context = imageView.getContext();
                if (context instanceof Activity) {
                    Activity act = (Activity) context;
                    if (act.isFinishing() || act.isDestroyed())
                        return;

                    Glide.with((Activity) imageView.getContext()).
                            load(uri).optionalCenterCrop().diskCacheStrategy(
                            DiskCacheStrategy.RESOURCE).error(options == null ? defaultOptions.width : options.width)
                            .placeholder(options == null ? defaultOptions.height : options.height)
                            .into(imageView);
                } else
                    Glide.with(imageView.getContext()).
                            load(uri).optionalCenterCrop().diskCacheStrategy(
                            DiskCacheStrategy.RESOURCE).error(options == null ? defaultOptions.width : options.width)
                            .placeholder(options == null ? defaultOptions.height : options.height)
                            .into(imageView);
            } catch (Exception e) {
                Logger.errorWithThrowable("ImageLoaderZhiyue", "displayImage error ", e);
            }
        }


    }

    /**
     * Null options, so defaultOptions supplies the error and placeholder drawables.
     */
    public void displayImage(String uri, ImageView imageView) {
        displayImageWithOptions(uri, imageView, null);
    }

    /**
     * Loads a local drawable resource. No error or placeholder is set, so defaultOptions is not
     * needed and init is not required on this path.
     */
    public void displayImageResource(int resource, ImageView imageView) {
        if (imageView != null) {
            try {
                Context context = imageView.getContext();
                if (context instanceof Activity) {
                    Activity act = (Activity) context;
                    if (act.isFinishing() || act.isDestroyed())
                        return;

                    Glide.with((Activity) imageView.getContext()).
                            load(resource).optionalCenterCrop().diskCacheStrategy(
                            DiskCacheStrategy.RESOURCE)
                            .into(imageView);
                } else
                    Glide.with(imageView.getContext()).
                            load(resource).optionalCenterCrop().diskCacheStrategy(
                            DiskCacheStrategy.RESOURCE)
                            .into(imageView);
            } catch (Exception e) {
                Logger.errorWithThrowable("ImageLoaderZhiyue", "displayImage error ", e);
            }
        }
    }


    /**
     * Full screen width by 200 dp. At 1080 pixels wide and density 3.0, the request is 1080 × 600.
     */
    public void displayImageUrlFixedWidth(String url, ImageView imageView) {
        displayImageSized(imageView, url, ImageSizes.screenWidth, ImageSizes.coverHeight);
    }

    /**
     * Full screen width by 127 dp.
     */
    public void displayImageUrlFixedHeight(String url, ImageView imageView) {
        displayImageSized(imageView, url, ImageSizes.screenWidth, ImageSizes.shortHeight);
    }

    /**
     * Screen width minus 30 dp by 117 dp. At 1080 pixels and density 3.0, that is 990 × 351.
     */
    public void displayImageUrlFixedCover(String url, ImageView imageView) {
        int width = ImageSizes.screenWidthMinusMargin;
        displayImageSized(imageView, url, width, ImageSizes.narrowHeight);
    }


    /**
     * The URL is not rewritten. override makes Glide decode to width × height pixels, and the
     * result reaches the caller only through the listener.
     */
    public void loadBitmapSized(Context context, String url, int width, int height,
                                RequestListener listener) {
        try {
            if (context instanceof Activity) {
                Activity act = (Activity) context;
                if (act.isFinishing() || act.isDestroyed())
                    return;

                // A new BitmapTarget is created for each request, so requests made here do not
                // cancel one another through a shared target.
                Glide.with((Activity) context).asBitmap()
                        .load(url).optionalCenterCrop()
                        .override(width, height)
                        .diskCacheStrategy(
                                DiskCacheStrategy.RESOURCE).addListener(listener)
                        .into(new BitmapTarget());
            } else
                Glide.with(context).asBitmap()
                        .load(url).optionalCenterCrop()
                        .override(width, height)
                        .diskCacheStrategy(
                                DiskCacheStrategy.RESOURCE).addListener(listener)
                        .into(new BitmapTarget());
        } catch (Exception e) {
            Logger.errorWithThrowable("ImageLoaderZhiyue", "loadImageAsBitmap error ", e);
        }
    }


    /**
     * No override and no diskCacheStrategy, so Glide's default sizing and caching apply to the raw
     * URL.
     */
    public void loadBitmap(Context context, String url, RequestListener listener) {
        try {
            if (context instanceof Activity) {
                Activity act = (Activity) context;
                if (act.isFinishing() || act.isDestroyed())
                    return;

                Glide.with((Activity) context).asBitmap()
                        .load(url).optionalCenterCrop().addListener(listener)
                        .into(new BitmapTarget());
            } else
                Glide.with(context).asBitmap()
                        .load(url).optionalCenterCrop().addListener(listener)
                        .into(new BitmapTarget());
        } catch (Exception e) {
            Logger.errorWithThrowable("ImageLoaderZhiyue", "loadImageAsBitmap error ", e);
        }
    }

    /**
     * Bypasses both the memory cache and the disk cache, so each call fetches the image again and
     * sends the "app" auth header if one is present.
     */
    public void loadBitmapNoCache(Context context, final String url, final RequestListener<Bitmap> listener) {
        try {
            // Reaches the application singleton's model and auth handler. If any link in that
            // chain is null, the exception is caught and logged, and nothing loads.
            HashMap<String, String> headers = ZhiyueApplication.getInstance().getZhiyueModel().getAuthHandler().getHeaders();
            LazyHeaders.Builder builder = new LazyHeaders.Builder();
            // Null or empty headers leave the builder empty, and the request goes out with no
            // extra headers.
            if (headers != null && headers.size() > 0) {
                // only the "app" auth header is forwarded with the image request
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    // StringUtils.equals is used for the comparison, so a header map with several
                    // entries contributes at most the one keyed "app".
                    if (StringUtils.equals(entry.getKey(), "app")) {
                        builder.addHeader(entry.getKey(), entry.getValue());
                    }
                }
            }
            // Wrapping the URL in GlideUrl attaches the headers. Glide's cache key comes from the
            // URL, but caching is switched off below anyway.
            GlideUrl glideUrl = new GlideUrl(url, builder.build());

            if (context instanceof Activity) {
                Activity act = (Activity) context;
                if (act.isFinishing() || act.isDestroyed())
                    return;
                // skipMemoryCache(true) together with DiskCacheStrategy.NONE means neither a
                // cached result is read nor the new one stored.
                Glide.with((Activity) context).asBitmap()
                        .load(glideUrl).optionalCenterCrop().skipMemoryCache(true).diskCacheStrategy(
                        DiskCacheStrategy.NONE).addListener(listener)
                        .into(new BitmapTarget());
            } else
                Glide.with(context).asBitmap()
                        .load(glideUrl).optionalCenterCrop().skipMemoryCache(true).diskCacheStrategy(
                        DiskCacheStrategy.NONE).addListener(listener)
                        .into(new BitmapTarget());

        } catch (Exception e) {
            Logger.errorWithThrowable("ImageLoaderZhiyue", "loadImageAsBitmapNoCach error ", e);
        }
    }


    /**
     * Unlike loadBitmapNoCache, this uses DiskCacheStrategy.RESOURCE and first rewrites the URL to
     * a server-sized thumbnail.
     */
    public void loadBitmapSizedNoCache(Context context, String url, int width, int height, RequestListener
            listener) {
        try {
            // The same width and height drive both the server-side size in the URL and the local
            // decode size through override.
            String thumb_url = ApiUrls.imageUrl(url, width, height);
            if (context instanceof Activity) {
                Activity act = (Activity) context;
                if (act.isFinishing() || act.isDestroyed())
                    return;

                // The Activity guard and the fresh BitmapTarget follow loadBitmapSized. The only
                // difference is the sized URL.
                Glide.with((Activity) context).asBitmap()
                        .load(thumb_url).optionalCenterCrop()
                        .override(width, height)
                        .diskCacheStrategy(
                                DiskCacheStrategy.RESOURCE).addListener(listener)
                        .into(new BitmapTarget());
            } else
                Glide.with(context).asBitmap()
                        .load(thumb_url).optionalCenterCrop()
                        .override(width, height)
                        .diskCacheStrategy(
                                DiskCacheStrategy.RESOURCE).addListener(listener)
                        .into(new BitmapTarget());
        } catch (Exception e) {
            Logger.errorWithThrowable("ImageLoaderZhiyue", "loadImageAsBitmapNoCach error ", e);
        }
    }

    /**
     * These static fields are computed once, when the class is first referenced, from the outer
     * density and displayMetrics. Referencing ImageSizes before init freezes density at 1.0 and
     * throws at screenWidth because displayMetrics is null.
     */
    public static class ImageSizes {

        /**
         * Raw pixels, not multiplied by density.
         */
        public static int tinySize = 25;
        public static int tinySizeVertical = 25;
        /**
         * The (int) cast truncates: 16 × 2.75 = 44.0 gives 44, while 20 × 2.75 = 55.0 gives 55.
         */
        public static int smallSize = (int) (16F * density);
        public static int smallSizeVertical = (int) (16F * density);
        public static int mediumSmallSize = (int) (18F * density);
        /**
         * The only preset whose vertical value differs from its horizontal one: 18 dp wide by 12
         * dp tall.
         */
        public static int mediumSmallSizeVertical = (int) (12F * density);
        public static int mediumSize = (int) (20F * density);
        public static int mediumSizeVertical = (int) (20F * density);
        public static int mediumLargeSize = (int) (21F * density);
        public static int mediumLargeSizeVertical = (int) (21F * density);
        public static int largeSize = (int) (25F * density);
        public static int largeSizeVertical = (int) (25F * density);
        public static int xLargeSize = (int) (30F * density);
        public static int xLargeSizeVertical = (int) (30F * density);
        public static int xxLargeSize = (int) (32F * density);
        public static int xxLargeSizeVertical = (int) (32F * density);
        public static int jumboSize = (int) (36F * density);
        public static int jumboSizeVertical = (int) (36F * density);
        public static int bannerSize = (int) (37F * density);
        public static int bannerSizeVertical = (int) (37F * density);
        public static int cardSize = (int) (40F * density);
        public static int cardSizeVertical = (int) (40F * density);
        public static int wideSize = (int) (45F * density);
        public static int wideSizeVertical = (int) (45F * density);
        public static int extraWideSize = (int) (50F * density);
        public static int extraWideSizeVertical = (int) (50F * density);
        public static int thumbnailSize = (int) (60F * density);
        public static int thumbnailSizeVertical = (int) (60F * density);
        public static int coverSize = (int) (65F * density);
        public static int coverSizeVertical = (int) (65F * density);
        public static int photoSize = (int) (66F * density);
        public static int photoSizeVertical = (int) (66F * density);
        public static int bannerLargeSize = (int) (90F * density);
        public static int bannerLargeSizeVertical = (int) (90F * density);
        /**
         * Same 90 dp as bannerLargeSize, so both presets give identical pixel values.
         */
        public static int listItemSize = (int) (90F * density);
        public static int listItemSizeVertical = (int) (90F * density);
        public static int gridSize = (int) (94F * density);
        public static int gridSizeVertical = (int) (94F * density);
        public static int feedSize = (int) (96F * density);
        public static int feedSizeVertical = (int) (96F * density);
        public static int detailSize = (int) (100F * density);
        public static int detailSizeVertical = (int) (100F * density);
        public static int fixedSize = (int) (158F * density);
        public static int fixedSizeVertical = (int) (158F * density);

        /**
         * Captured once. A later rotation or a change in window size does not update it.
         */
        public static int screenWidth = displayMetrics.widthPixels;    //屏幕宽
        public static int coverHeight = (int) (200F * density);
        public static int shortHeight = (int) (127F * density);
        public static int narrowHeight = (int) (117F * density);
        /**
         * Screen width minus 30 dp. For example, 1440 − (int)(30 × 3.5) = 1440 − 105 = 1335
         * pixels.
         */
        public static int screenWidthMinusMargin = displayMetrics.widthPixels - (int) (30F * density);

    }


    /**
     * Tiny 25 × 25 pixel preset, loaded through preloadImageSized.
     */
    public void displayImageWithOptionsFixed(ImageView iv, String url, ImageSize options) {
        preloadImageSized(iv, url, ImageSizes.tinySize,
                ImageSizes.tinySizeVertical, options);
    }

    /**
     * 60 dp thumbnail preset, loaded through preloadImageSized.
     */
    public void displayImageWithOptionsMain(ImageView iv, String url, ImageSize options) {
        preloadImageSized(iv, url, ImageSizes.thumbnailSize,
                ImageSizes.thumbnailSizeVertical, options);
    }

    /**
     * Unlike the other loaders, this one skips the Activity check and always uses Glide.with(Context). A null
     * imageView fails at getContext, and that failure is only logged.
     */
    public void preloadImageSized(final ImageView imageView, String url, final int width, final int
            height, ImageSize options) {
        // The original url, not thumb_url, is passed to ImageLoadTarget together with the
        // requested size and the options. No error or placeholder drawable is set on the Glide
        // request itself.
        try {
            String thumb_url = ApiUrls.imageUrl(url, width, height);
            // The request targets a new ImageLoadTarget built around this loader and the view, so
            // Glide does not load directly into the ImageView.
            Glide.with(imageView.getContext()).asBitmap()
                    .load(thumb_url).into(new ImageLoadTarget(this, imageView, url, width, height, options));
        } catch (Exception e) {
            Logger.errorWithThrowable("ImageLoaderZhiyue", "displayImageSize error ", e);
        }
    }
}
