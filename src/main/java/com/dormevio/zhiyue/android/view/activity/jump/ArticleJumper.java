/*
 * Chooses the screen that shows a card atom, builds an Intent for it and starts it with a slide-in
 * and fade-out transition. The public open methods fill in default flags and pass down to
 * gotoArticleAction or gotoArticleForResult. Those call buildCommentFirstIntent, which wraps
 * buildArticleIntent. The builder decides from the article's direct URL, its mix feed type, its
 * category, and then returnFromPage and linkType. Some branches open a screen themselves and
 * return null, which callers report as false. The atom travels as a ZhiyueBundle handle, and the
 * get methods read back the same extra keys on the receiving screen, so the key strings must match
 * on both sides.
 */
package com.dormevio.zhiyue.android.view.activity.jump;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.ZhiyueBundle;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.utils.DebugLogger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.ArticleForumActivity;
import com.dormevio.zhiyue.android.view.activity.article.ArticleForumNewActivity;
import com.dormevio.zhiyue.android.view.activity.article.ArticleGallaryActivity;
import com.dormevio.zhiyue.android.view.activity.article.ArticleLinkActivity;
import com.dormevio.zhiyue.android.view.activity.article.ArticleQuestionAnswersActivity;
import com.dormevio.zhiyue.android.view.activity.article.ArticleSecondHandActivity;
import com.dormevio.zhiyue.android.view.activity.article.gallery.PhotoGalleryActivity;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicListActivity;
import com.dormevio.zhiyue.android.view.activity.coupon.CouponCustomerDetailCheckActivity;
import com.dormevio.zhiyue.android.view.activity.order.OrderProductDetailInfoActivity;
import com.dormevio.zhiyue.android.view.activity.video.VideoListShowActivity;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;

import java.util.List;

/**
 * Holds only static helpers. No instance state is kept; the atom is shared across screens through
 * the ZhiyueBundle singleton.
 */
public class ArticleJumper {
    /**
     * Turns clipId into a link kind and opens the article with displayType used as returnFromPage.
     * linkKind stays 0 when clipId is empty, the app clips are not loaded, or the clip is unknown,
     * and 0 leads to the plain forum screen with the caller's needAd.
     */
    public static boolean openArticleByClip(Activity activity, String title, CardMetaAtom atom, boolean needLike, boolean needShare, boolean showLink, boolean needComment, boolean needAd,
                                            String clipId, int displayType) {
        int linkKind = 0;

        if (StringUtils.hasContent(clipId)) {
            ZhiyueApplication application = (ZhiyueApplication) activity.getApplication();
            ClipMetaList appClips = application.getZhiyueModel().getAppClips();
            ClipMeta clip = appClips == null ? null : appClips.getClip(clipId);
            if (clip != null) {
                // The clip's template and the application's default card type go to
                // CardLink.getType. toLinkKind then maps the result: 8 gives 2, 7 gives 1, and
                // anything else gives 0.
                int type = CardLink.getType(clip.getTemplate(), application.getDefaultCardType());
                linkKind = ArticleJumper.toLinkKind(type);
            }
        }

        return openArticle(activity, title, atom, needLike, needShare, showLink, needComment, needAd, linkKind,
                displayType);
    }

    /**
     * Same as openArticleWithFlags with showNext fixed to false and hasMore fixed to true.
     */
    public static boolean openArticleWithOptions(Activity activity, String title, CardMetaAtom atom, boolean needLike,
            boolean needShare, boolean showLink, boolean needComment, boolean needAd, String clipId, int displayType,
            boolean commentFirst, boolean forResult, int requestCode, boolean isFromDistrict) {
        return ArticleJumper.openArticleWithFlags(activity, title, atom, needLike, needShare, showLink, needComment,
                needAd, clipId, displayType, commentFirst, forResult, requestCode, isFromDistrict, false, true);
    }

    /**
     * Resolves clipId exactly as openArticleByClip does. It then starts the screen for a result
     * only when forResult is true, and requestCode is ignored otherwise.
     */
    public static boolean openArticleWithFlags(Activity activity, String title, CardMetaAtom atom, boolean needLike,
            boolean needShare, boolean showLink, boolean needComment, boolean needAd, String clipId, int displayType,
            boolean commentFirst, boolean forResult, int requestCode, boolean isFromDistrict, boolean showNext,
            boolean hasMore) {
        int linkKind = 0;

        // This lookup duplicates the one in openArticleByClip, so a change to how clips map to
        // link kinds must be made in both places.
        if (StringUtils.hasContent(clipId)) {
            ZhiyueApplication application = (ZhiyueApplication) activity.getApplication();
            ClipMetaList appClips = application.getZhiyueModel().getAppClips();
            ClipMeta clip = appClips == null ? null : appClips.getClip(clipId);
            if (clip != null) {
                int type = CardLink.getType(clip.getTemplate(), application.getDefaultCardType());
                linkKind = ArticleJumper.toLinkKind(type);
            }
        }

        if (forResult)
            return ArticleJumper.gotoArticleForResult(activity, title, atom, needLike, needShare, showLink, needComment,
                    needAd, linkKind, displayType, commentFirst, requestCode, isFromDistrict, showNext,
                    hasMore);
        else
            return gotoArticleAction(activity, title, atom, needLike, needShare, showLink, needComment, needAd,
                    linkKind, displayType, commentFirst, isFromDistrict, showNext, hasMore);
    }

    /**
     * Start of a wrapper chain. Each step adds one default: commentFirst false, then
     * isFromDistrict false, then showNext false and hasMore true in openArticleExt.
     */
    public static boolean openArticle(Activity activity, String title, CardMetaAtom atom, boolean needLike,
            boolean needShare, boolean showLink, boolean needComment, boolean needAd, int linkType,
            int returnFromPage) {
        return openArticleFlagged(activity, title, atom, needLike, needShare, showLink, needComment, needAd, linkType,
                returnFromPage, false);
    }

    public static boolean openArticleFlagged(Activity activity, String title, CardMetaAtom atom, boolean needLike,
            boolean needShare, boolean showLink, boolean needComment, boolean needAd, int linkType,
            int returnFromPage, boolean commentFirst) {
        return openArticleExt(activity, title, atom, needLike, needShare, showLink, needComment, needAd, linkType,
                returnFromPage, commentFirst, false);
    }

    public static boolean openArticleExt(Activity activity, String title, CardMetaAtom atom, boolean needLike,
            boolean needShare, boolean showLink, boolean needComment, boolean needAd, int linkType,
            int returnFromPage, boolean commentFirst, boolean isFromDistrict) {
        return gotoArticleAction(activity, title, atom, needLike, needShare, showLink, needComment, needAd, linkType,
                returnFromPage, commentFirst, isFromDistrict, false, true);
    }

    /**
     * needMore is always passed as true here. A null intent means the builder either opened
     * something itself (a direct URL or the topic list) or found nothing to show. The method
     * returns false in both cases.
     */
    public static boolean gotoArticleAction(Activity activity, String title, CardMetaAtom atom, boolean needLike,
            boolean needShare, boolean showLink, boolean needComment, boolean needAd, int linkType,
            int returnFromPage, boolean commentFirst, boolean isFromDistrict, boolean showNext, boolean hasMore) {

        DebugLogger.info("26、ArticleJumper gotoArticleAction ");
        Intent intent = buildCommentFirstIntent(activity, title, atom, needLike, needShare, showLink, needComment,
                needAd, true, linkType, returnFromPage, commentFirst);
        if (intent == null) {
            return false;
        }
        DebugLogger.info("27、ArticleJumper gotoArticleAction ");
        // These three extras are added only on this path and in gotoArticleForResult. Intents from
        // openArticleForResult lack them, and the receiver then sees the extra defaults.
        intent.putExtra("isFromDistrict", isFromDistrict);
        intent.putExtra("hasMore", hasMore);
        intent.putExtra("showNext", showNext);
        activity.startActivity(intent);
        // overridePendingTransition has to follow the start call, because it applies to the
        // transition just requested.
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.fade_out);

        return true;
    }

    /**
     * Mirrors gotoArticleAction, but the target reports back to the caller under requestCode.
     */
    public static boolean gotoArticleForResult(Activity activity, String title, CardMetaAtom atom, boolean needLike,
            boolean needShare, boolean showLink, boolean needComment, boolean needAd, int linkType,
            int returnFromPage, boolean commentFirst, int requestCode, boolean isFromDistrict, boolean showNext,
            boolean hasMore) {
        DebugLogger.info("25、ArticleJumper gotoArticleAction ");
        Intent intent = buildCommentFirstIntent(activity, title, atom, needLike, needShare, showLink, needComment,
                needAd, true, linkType, returnFromPage, commentFirst);
        if (intent == null) {
            return false;
        }
        DebugLogger.info("28、ArticleJumper gotoArticleAction ");
        intent.putExtra("isFromDistrict", isFromDistrict);
        intent.putExtra("hasMore", hasMore);
        intent.putExtra("showNext", showNext);

        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.fade_out);

        return true;
    }

    /**
     * Calls buildArticleIntent directly with linkType 0. The intent therefore has no commentFirst,
     * isFromDistrict, hasMore or showNext extras, and getCommentFirst reads false on the other
     * side.
     */
    public static boolean openArticleForResult(Activity activity, String title, CardMetaAtom atom, boolean needLike,
            boolean needShare, boolean showLink, boolean needComment, boolean needAd, boolean needMore,
            int returnFromPage, int requestCode) {

        Intent intent = buildArticleIntent(activity, title, atom, needLike, needShare, showLink, needComment, needAd,
                needMore, 0, returnFromPage);
        if (intent == null) {
            return false;
        }
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.fade_out);
        return true;
    }

    /**
     * Same as openArticleForResult but keeps the caller's linkType. A value of 1 or 2 keeps ads on
     * and 2 marks the screen as trade.
     */
    public static boolean openArticleForResultCode(Activity activity, String title, CardMetaAtom atom, boolean needLike,
            boolean needShare, boolean showLink, boolean needComment, boolean needAd, boolean needMore,
            int returnFromPage, int linkType, int requestCode) {

        Intent intent = buildArticleIntent(activity, title, atom, needLike, needShare, showLink, needComment, needAd,
                needMore, linkType, returnFromPage);
        if (intent == null) {
            return false;
        }
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.fade_out);
        return true;
    }

    public static String getArticleTitle(Intent intent) {
        return intent.getStringExtra("title");
    }

    public static boolean getShowLink(Intent intent) {
        return intent.getBooleanExtra("showLink", false);
    }

    public static boolean getNeedLike(Intent intent) {
        return intent.getBooleanExtra("needLike", false);
    }

    public static boolean getNeedShare(Intent intent) {
        return intent.getBooleanExtra("needShare", false);
    }

    public static boolean getNeedAd(Intent intent) {
        return intent.getBooleanExtra("needAd", false);
    }

    /**
     * This is the only boolean reader whose default is true. An intent built elsewhere without
     * needComment still shows comments.
     */
    public static boolean getNeedComment(Intent intent) {
        return intent.getBooleanExtra("needComment", true);
    }

    public static boolean getNeedMore(Intent intent) {
        return intent.getBooleanExtra("needMore", false);
    }

    /**
     * Reads the handle that buildArticleIntent stored under "atom". -1 is used when the extra is
     * missing, and the atom is looked up with peek.
     */
    public static CardMetaAtom getArticleAtom(Intent intent) {
        long l = intent.getLongExtra("atom", -1l);
        return (CardMetaAtom) ZhiyueBundle.getInstance().peek(l);
    }

    public static boolean getCommentFirst(Intent intent) {
        return intent.getBooleanExtra("commentFirst", false);
    }

    public static String getFloorNum(Intent intent) {
        return intent.getStringExtra("floor_num");
    }

    /**
     * Adds commentFirst only when the builder produced an intent, so a null still passes through
     * to the caller unchanged.
     */
    static private Intent buildCommentFirstIntent(Activity activity, String title, CardMetaAtom atom, boolean needLike,
            boolean needShare, boolean showLink, boolean needComment, boolean needAd, boolean needMore,
            int linkType, int returnFromPage, boolean commentFirst) {
        Intent intent = buildArticleIntent(activity, title, atom, needLike, needShare, showLink, needComment, needAd,
                needMore, linkType, returnFromPage);
        if (intent != null)
            intent.putExtra("commentFirst", commentFirst);
        return intent;
    }

    /**
     * atom must be non-null because it is dereferenced at once. Checks run in this order: direct
     * URL, video mix feed, category, then returnFromPage. The first match wins. Only the last two
     * routes pass through the common extras below.
     */
    static private Intent buildArticleIntent(Activity activity, String title, CardMetaAtom atom, boolean needLike,
            boolean needShare, boolean showLink, boolean needComment, boolean needAd, boolean needMore,
            int linkType, int returnFromPage) {
        Class<?> activityClass = null;
        Article article = atom.getArticle();
        boolean showAd = true;
        boolean trade = false;
        if (article != null) {
            // A direct article with a non-empty orgUrl is opened as a URL link, and null is
            // returned. A direct article without a URL falls through to the normal routing.
            Boolean atomDirect = atom.getArticle().getDirect() == 1;
            String orgUrl = atom.getArticle().getOrgUrl();
            if (atomDirect && StringUtils.hasContent(orgUrl)) {
                LinkRouter.open(activity, new LinkBvo("url", orgUrl));
                return null;
            }
            MixFeedItemBvo mixFeed = atom.getMixFeedItemBvo();
            // Both little and feed video items go to VideoListShowActivity with only the atom
            // handle. Title and the need flags are not passed.
            if (mixFeed != null && "littleVideo".equals(mixFeed.getType())) {
                return VideoListShowActivity.createIntent(activity, ZhiyueBundle.getInstance().put(atom));
            }
            if (mixFeed != null && "feedVideo".equals(mixFeed.getType())) {
                return VideoListShowActivity.createIntent(activity, ZhiyueBundle.getInstance().put(atom));
            }
            int catId = atom.getArticle().getCat();
            // Categories 1, 5 and 6 open an order product detail, 2 and 3 open a coupon detail,
            // and 7 opens the new forum screen. 4 launches the topic list itself. 9 and 12 only
            // pick a class and continue. Any other category is routed by returnFromPage below.
            switch (catId) {
            case 1:
            case 5:
            case 6:
                return OrderProductDetailInfoActivity.createIntent(activity, atom.getArticle().getEntity(),
                        false, false, false);

            case 2:
                return CouponCustomerDetailCheckActivity.createIntent(activity, atom.getArticle().getEntity());

            case 3:// 优惠券
                return CouponCustomerDetailCheckActivity.createIntent(activity, atom.getArticle().getEntity());
            case 4: // 跳专题
                // The topic list is started here, so null is returned. Callers report false even
                // though a screen did open.
                TopicListActivity.launch(activity, atom.getSubjectId(), null, "other", 0);
                return null;
            case 9: // 转赠物品
                activityClass = ArticleSecondHandActivity.class;
                break;
            case 7:// 修改后的论坛列表界面
                return ArticleForumNewActivity.createIntent(activity, atom.getArticle().getEntity(), atom);

            case 12:
                activityClass = ArticleQuestionAnswersActivity.class;
                break;
            }
        }
        if (activityClass == null) {
            // Reached only when no category picked a class. For example, an article in category 8
            // with returnFromPage 2 ends up on PhotoGalleryActivity with showAd equal to needAd.
            switch (returnFromPage) {
            case 0:
                // linkType 为 1 或 2 时总是显示广告
                if (linkType != 1 && linkType != 2) {
                    showAd = needAd;
                    activityClass = ArticleForumActivity.class;
                } else {
                    // With linkType 2, showAd stays at its initial true, needAd is ignored, and
                    // isTrade becomes true. With linkType 1, only the ad rule applies.
                    if (linkType == 2) {
                        activityClass = ArticleForumActivity.class;
                        trade = true;
                    }
                    activityClass = ArticleForumActivity.class;
                }
                // A sell item overrides the forum choice and returns an order preview intent built
                // from the item id, without any of the common extras.
                if (article != null && atom.getArticle().getSellItem() != null) {
                    String spotItemId = atom.getArticle().getSellItem().getItemId();
                    atom.getArticle().getSellItem().getType();
                    return OrderIntents.buildOrderPlacePreviewIntent(activity, "", spotItemId);
                }
                break;
            case 1:
                // The gallery needs a non-null article with at least one image, and every image
                // must have a non-blank id. Otherwise null is returned and nothing opens.
                List<ImageInfo> extImageInfos = article == null ? null
                        : atom.getArticle().getContent().getImageInfos();
                if (extImageInfos == null || extImageInfos.size() == 0) {
                    return null;
                } else {
                    for (ImageInfo imageInfo : extImageInfos) {
                        if (StringUtils.isBlank(imageInfo.getImageId())) {
                            return null;
                        }
                    }
                }
                activityClass = ArticleGallaryActivity.class;
                showAd = needAd;
                break;
            case 2:
                // Unlike case 1, the photo gallery is chosen without checking the images.
                activityClass = PhotoGalleryActivity.class;
                showAd = needAd;
                break;
            default:
                activityClass = ArticleForumActivity.class;
                showAd = needAd;
                break;
            }
        } else {
            // Category-chosen classes (9 and 12) follow the caller's needAd.
            showAd = needAd;
        }
        if (activityClass == null) {
            return null;
        }
        // 有外部链接时改用链接页打开
        if (atom.linkParam != null && StringUtils.hasContent(atom.linkParam.extLink)) {
            activityClass = ArticleLinkActivity.class;
        }
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra("title", title);
        intent.putExtra("showLink", showLink);
        intent.putExtra("needLike", needLike);
        intent.putExtra("needShare", needShare);
        intent.putExtra("needComment", needComment);
        intent.putExtra("needAd", showAd);
        intent.putExtra("needMore", needMore);
        intent.putExtra("isTrade", trade);
        if (atom.linkParam != null && atom.linkParam.isLinkMoChuang) {
            // 清除目标之上的activity
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // 设置成新的任务！
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (atom.linkParam != null && StringUtils.hasContent(atom.linkParam.extLink)) {
            // 透传参数
            intent.putExtra("extLink", atom.linkParam.extLink);
        }
        // The atom is stored only once a full intent is about to be returned, and the handle is
        // read back by getArticleAtom.
        intent.putExtra("atom", ZhiyueBundle.getInstance().put(atom));

        return intent;
    }

    /**
     * Example: card type 8 gives link kind 2, which opens the trade forum with ads forced on; 7
     * gives 1; any other value gives 0.
     */
    public static int toLinkKind(int linkKind) {
        return linkKind == 8 ? 2
                : linkKind == 7 ? 1 : 0;
    }
}
