/*
 * Builds and launches the Intents that open ImgViewerActivity, and reads their extras back on the
 * viewer side. Each start method first turns its input into a list of ImageItem. The input can be
 * plain URLs, an article's image URLs, image drafts, or URLs resized to a width. createIntent or
 * createStampIntent then writes that list as JSON under "imgUrls", together with the start offset
 * and the share options. startViewer launches the activity with a fade transition, so its Context
 * must be an Activity. The static getters read the same keys and supply defaults, so a key renamed
 * on one side must be renamed on the other.
 */
package com.dormevio.zhiyue.android.view.activity.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.view.activity.ImgViewerActivity;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片查看器Intent构造器
 */
public class ImgViewerActivityFactory {

    /**
     * Tells the viewer whether an item's img holds a local file path (FILE) or a remote address
     * (URL).
     */
    public enum ImageType {
        FILE, URL;
    }

    /**
     * Instances are written with JsonWriter in createIntent and read back with JsonParser in
     * getImageItems, so renaming a field changes the contents of the "imgUrls" extra on both
     * sides.
     */
    public static class ImageItem {

        public ImageType type;

        public String img;

        /**
         * Starts at 0 in the two-argument constructor, and nothing in this file changes it.
         */
        public int rotate;

        /**
         * Neither constructor sets this field, so items built here carry null.
         */
        public String path;

        public ImageItem(ImageType type, String img) {
            this.type = type;
            this.img = img;
            this.rotate = 0;
        }

        /**
         * Leaves every field at its Java default: type, img and path are null and rotate is 0.
         */
        public ImageItem() {
        }

        @Override
        public String toString() {
            // Only img is returned, so logging an item shows just its path or URL.
            return img;
        }
    }

    /**
     * 构建启动图片查看器的Intent
     */
    private static Intent createIntent(Context context,
                                       List<ImageItem> imageItems, int imageOffset, String articleId,
                                       String articleTitle, String articleShareText, boolean needShare) {

        // If JSON serialization throws ApiFormatException, the trace is printed and null is
        // returned; the start methods that use startViewer check for null before launching.
        try {
            Intent intent = new Intent(context, ImgViewerActivity.class);
            intent.putExtra("imgUrls", JsonWriter.toJson(imageItems));
            intent.putExtra("imgOffset", imageOffset);

            // The article id, title and share text are added only when StringUtils.hasContent
            // accepts them; otherwise the extra is absent and the matching getter gets null back
            // from getStringExtra.
            if (StringUtils.hasContent(articleId))
                intent.putExtra("articleId", articleId);

            if (StringUtils.hasContent(articleTitle))
                intent.putExtra("title", articleTitle);
            if (StringUtils.hasContent(articleShareText))
                intent.putExtra("shareText", articleShareText);
            // needShare is always written, so the true default in getNeedShare only matters for
            // intents not built by this class.
            intent.putExtra("needShare", needShare);
            return intent;
        } catch (ApiFormatException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 构建启动图片查看器的Intent
     */
    private static Intent createStampIntent(Context context,
                                            List<ImageItem> imageItems, int imageOffset, ArticleViewTask.ViewStamp stamp, boolean needShare) {

        // Same as createIntent, but it carries a ViewStamp instead of the article id, title and
        // share text, and it also returns null on a serialization failure.
        try {
            Intent intent = new Intent(context, ImgViewerActivity.class);
            intent.putExtra("imgUrls", JsonWriter.toJson(imageItems));
            intent.putExtra("imgOffset", imageOffset);
            intent.putExtra("needShare", needShare);
            // The stamp is optional; when it is omitted, getStamp returns null.
            if (null != stamp) {
                intent.putExtra("stamp", stamp);
            }
            return intent;
        } catch (ApiFormatException e) {
            e.printStackTrace();
            return null;
        }
    }


    public static ArticleViewTask.ViewStamp getStamp(Intent intent) {
        ArticleViewTask.ViewStamp stamp = (ArticleViewTask.ViewStamp) intent.getSerializableExtra("stamp");
        return stamp;
    }


    public static boolean getNeedShare(Intent intent) {
        boolean needShare = intent.getBooleanExtra("needShare", true);
        return needShare;
    }


    public static String getShareText(Intent intent) {
        String shareText = intent.getStringExtra("shareText");
        return shareText;
    }

    public static String getTitle(Intent intent) {
        String title = intent.getStringExtra("title");
        return title;
    }

    public static String getArticleId(Intent intent) {
        String articleId = intent.getStringExtra("articleId");
        return articleId;
    }

    public static List<ImageItem> getImageItems(Intent intent) {
        // Returns null when JsonParser throws ApiException (the trace is printed), so the viewer
        // must handle a null list.
        String mapStr = intent.getStringExtra("imgUrls");
        List<ImageItem> imageItemsList = null;
        try {
            imageItemsList = JsonParser.parseArray(mapStr, ImageItem.class);
        } catch (ApiException e) {
            e.printStackTrace();
        }
        return imageItemsList;
    }

    /**
     * 读取构造好的Intent中的图片偏移
     */
    public static int getImgOffset(Intent intent) {
        // A missing offset falls back to 0, which is the first image.
        return intent.getIntExtra("imgOffset", 0);
    }

    /**
     * 启动图片查看器
     */
    public static void startWithUrl(Context context, String imgUrl, String articleId, String title, String shareText,
                                    boolean needShare) {
        // Wraps the single URL in a one-element list and starts at offset 0.
        List<String> imgUrls = new ArrayList<String>(1);
        imgUrls.add(imgUrl);
        startWithUrls(context, imgUrls, 0, articleId, title, shareText, needShare);
    }

    /**
     * 启动图片查看器
     *
     * @param offset 表示从第几个图片开始预览，从0开始
     */
    public static void startWithArticle(Context context, Article article, int offset, boolean needShare) {
        // The viewer gets the URLs from the article's content as URL items, and the article's id,
        // title and share text fill the optional extras.
        final List<ImageItem> urlImgs = toUrlImageItems(article.getContent().getImageUrls());
        Intent intent = createIntent(context, urlImgs, offset, article.getId(), article.getTitle(), article.getShareText(), needShare);
        if (intent != null)
            startViewer(context, intent);
    }

    /**
     * 启动图片查看器
     *
     * @param offset 表示从第几个图片开始预览，从0开始
     */
    public static void startWithUrls(Context context, List<String> imgUrls, int offset, String articleId, String title, String shareText, boolean articleShare) {
        // articleShare is stored as the needShare extra.
        final List<ImageItem> urlImgs = toUrlImageItems(imgUrls);
        Intent intent = createIntent(context, urlImgs, offset, articleId, title, shareText, articleShare);
        if (intent != null)
            startViewer(context, intent);
    }


    /**
     * 启动图片查看器
     *
     * @param offset 表示从第几个图片开始预览，从0开始
     */
    public static void startWithStamp(Context context, List<String> imgUrls, int offset, ArticleViewTask.ViewStamp stamp, boolean articleShare) {
        // Delegates to createStampIntent, so the resulting intent has no article id, title or
        // share text extras.
        final List<ImageItem> urlImgs = toUrlImageItems(imgUrls);
        Intent intent = createStampIntent(context, urlImgs, offset, stamp, articleShare);
        if (intent != null)
            startViewer(context, intent);
    }

    /**
     * 启动图片查看器
     *
     * @param offset 表示从第几个图片开始预览，从0开始
     */
    public static void startWithDrafts(Context context, List<ImageDraftImpl> drafts,
                                       int offset, String articleId, String title, String shareText, boolean needShare, int maxWidth) {
        // Local drafts keep their raw path as FILE items. Remote drafts become URL items resized
        // to maxWidth through imageUrl.
        final List<ImageItem> imgs = draftsToImageItems(drafts, maxWidth);
        Intent intent = createIntent(context, imgs, offset, articleId, title, shareText, needShare);
        if (intent != null)
            startViewer(context, intent);
    }

    /**
     * 启动图片查看器，并使用渐变动画
     */
    private static void startViewer(Context context, Intent intent) {
        // overridePendingTransition is called right after startActivity so the fade applies to
        // this launch; the cast means callers must pass an Activity.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.fade_in,
                R.anim.fade_out);
    }

    /**
     * 启动图片查看器
     *
     * @param urls     图片地址列表
     * @param offset   表示从第几个图片开始预览
     * @param maxWidth 要显示的图片最大宽度
     */
    public static void startWithOffset(Context context, List<String> urls,
                                       int offset, int maxWidth) {
        // Each URL is rewritten through ApiUrls.imageUrl for maxWidth, empty article fields are
        // passed, and sharing is turned off.
        Intent intent = createIntent(context, toResizedUrlItems(urls, maxWidth), offset, "", "", "", false);
        if (intent != null)
            startViewer(context, intent);
    }

    public static void startForResult(Activity context, List<String> urls,
                                      int offset, int maxWidth, int resultCode) {
        // Builds the same intent as startWithOffset, launches it with resultCode as the request
        // code, and then applies the fade directly because the context is already an Activity.
        context.startActivityForResult(createIntent(context, toResizedUrlItems(urls, maxWidth), offset, "", "", "", false), resultCode);
        context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private static List<ImageItem> toUrlImageItems(List<String> imgUrls) {
        // Every item gets the URL type.
        return urlsToImageItems(imgUrls, ImageType.URL);
    }

    private static List<ImageItem> draftsToImageItems(List<ImageDraftImpl> drafts,
                                                      int maxWidth) {
        // There is one item per draft, in the same order, so the offset still points at the same
        // picture.
        List<ImageItem> imgs = new ArrayList<ImageItem>(drafts.size());
        for (ImageDraftImpl draft : drafts) {
            if (draft.isLocal()) {
                imgs.add(new ImageItem(ImageType.FILE, draft.getPath()));
            } else {
                imgs.add(new ImageItem(ImageType.URL, ApiUrls.imageUrl(
                        draft.getPath(), maxWidth, 0)));
            }
        }
        return imgs;
    }

    private static List<ImageItem> urlsToImageItems(List<String> imgUrls, ImageType imageType) {
        try {
            // A null list yields an empty list, so createIntent always receives a list.
            if (imgUrls == null)
                return new ArrayList<ImageItem>(0);

            List<ImageItem> imgs = new ArrayList<ImageItem>(imgUrls.size());

            for (String url : imgUrls) {
                imgs.add(new ImageItem(imageType, url));
            }
            return imgs;
        } catch (Exception e) {
            Logger.errorWithThrowable("ImgViewerActivityFactory", "transform error ", e);
            return new ArrayList<ImageItem>();
        }
    }

    private static List<ImageItem> toResizedUrlItems(List<String> urls,
                                                     int maxWidth) {
        // Produces one URL item per input, in order, each address rewritten by ApiUrls.imageUrl
        // for the given maxWidth.
        List<ImageItem> imgs = new ArrayList<ImageItem>(urls.size());

        for (String url : urls) {
            imgs.add(new ImageItem(ImageType.URL, ApiUrls.imageUrl(url,
                    maxWidth, 0)));
        }
        return imgs;
    }
}
