/*
 * Turns an article reference into an opened article screen. An article id, item id or link is
 * fetched through a background task, while an ArticleBvo or a prebuilt Article is opened directly.
 * The id and item-id tasks end in gotoArticleBvoWithEntry, which builds an Article. From there,
 * like gotoLoadedArticle, it wraps the Article in a CardMetaAtom, derives the visibility switches
 * and flags, merges entry data into the link parameters and calls ArticleJumper. The
 * constructor-set fields are shared state: tasks read articleService and callback from the owner,
 * and linkParam, mixFeedItem, subjectView, showAd and gotoExtra shape every open done by this
 * instance.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.GotoArticleExtra;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.eventdata.ArticleSourceInfo;
import com.dormevio.zhiyue.android.model.manager.ArticleBuilder;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.service.ArticleService;
import com.dormevio.zhiyue.android.utils.analytics.AnalyticsReporter;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleJumper;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.SubjectArticleInfo;

import io.rong.eventbus.EventBus;

/**
 * 文章详情
 */
public class ArticleOpener {

    final String TAG = "ArticleJumper";

    /**
     * Assigned by reference into each CardMetaAtom, so the entry and atCommentId written during an
     * open stay on this object and carry into later opens. When it is null, each open makes a
     * fresh LinkParam.
     */
    private CardMetaAtom.LinkParam linkParam;
    Activity activity;
    /**
     * When set, its entry overrides any entry argument if it has content. Its entryId, subEntry,
     * shareEntry and commentEntry are copied into the link parameters on every open.
     */
    MixFeedItemBvo mixFeedItem;
    /**
     * Only isSubjectView() is read, and only when this is non-null, to produce the last flag
     * passed to ArticleJumper.
     */
    FeedItemActionHelper.FeedItemSettings subjectView;
    ZhiyueApplication application;
    ArticleService articleService;
    boolean showAd;
    /**
     * Read by gotoArticleIdFull when the id is blank and by GotoArticleIdTask after it delivers a
     * result. The item-id and direct open methods shown here do not call it.
     */
    ArticleJumpCallback callback;
    /**
     * When non-null, opens go through openArticleWithFlags and also pass its showNext and hasMore.
     */
    GotoArticleExtra gotoExtra;

    public interface ArticleJumpCallback {

        void onDone();
    }

    /**
     * Takes showAd from the application. The showAd constructor is the only one that lets the
     * caller choose that value.
     */
    public ArticleOpener(Activity activity) {
        this.activity = activity;
        this.application = (ZhiyueApplication) activity.getApplication();
        this.articleService = new ArticleService(application.getZhiyueModel());
        this.showAd = application.isShowAd();
    }

    public ArticleOpener(Activity activity, CardMetaAtom.LinkParam linkParam) {
        this.linkParam = linkParam;
        this.activity = activity;
        this.application = (ZhiyueApplication) activity.getApplication();
        this.articleService = new ArticleService(application.getZhiyueModel());
        this.showAd = application.isShowAd();
    }

    public ArticleOpener(Activity activity, boolean showAd) {
        this.activity = activity;
        this.application = (ZhiyueApplication) activity.getApplication();
        this.articleService = new ArticleService(application.getZhiyueModel());
        this.showAd = showAd;
    }

    public ArticleOpener(Activity activity, MixFeedItemBvo mixFeedItem) {
        this(activity);
        this.mixFeedItem = mixFeedItem;
    }

    public ArticleOpener(Activity activity, MixFeedItemBvo mixFeedItem, FeedItemActionHelper.FeedItemSettings subjectView) {
        this(activity);
        this.mixFeedItem = mixFeedItem;
        this.subjectView = subjectView;
    }

    public ArticleOpener(Activity activity, ArticleJumpCallback articleJumpCallback) {
        this.activity = activity;
        this.application = (ZhiyueApplication) activity.getApplication();
        this.articleService = new ArticleService(application.getZhiyueModel());
        this.showAd = application.isShowAd();
        this.callback = articleJumpCallback;
    }

    public ArticleOpener(Activity activity, ArticleJumpCallback callback, MixFeedItemBvo mixFeedItemBvo, GotoArticleExtra extra) {
        this.activity = activity;
        this.application = (ZhiyueApplication) activity.getApplication();
        this.articleService = new ArticleService(application.getZhiyueModel());
        this.showAd = application.isShowAd();
        this.callback = callback;
        this.mixFeedItem = mixFeedItemBvo;
        this.gotoExtra = extra;
    }

    public void gotoArticleById(String articleId) {
        // Defaults are no forced refresh and source 1. Flags are 0, so the article's own action is
        // used. There is no auto-scroll and the screen is not marked replaced.
        gotoArticleIdWithAction(articleId, false, 1, 0);
    }

    public void gotoArticleIdAt(String articleId, boolean replace, int source, long atCommentId) {
        // The replace argument travels in gotoArticleIdFull's showNext slot, which
        // GotoArticleIdTask stores as forceRefresh for the query. The opened screen is not marked
        // replaced because toView is false.
        gotoArticleIdFull(articleId, replace, source, 0, false, false, 0, null, atCommentId);
    }

    public void gotoArticleIdWithFlags(String articleId, boolean showNext, int source) {
        gotoArticleIdWithAction(articleId, showNext, source, 0);
    }

    public void gotoArticleIdWithAction(String articleId, boolean showNext, int source, int flags) {
        gotoArticleIdWithCache(articleId, showNext, source, flags, false);
    }

    public void gotoArticleIdWithCache(String articleId, boolean forceRefresh, int source, int flags, boolean autoScroll) {
        gotoArticleIdFull(articleId, forceRefresh, source, flags, autoScroll, false, 0, null, 0);
    }

    /**
     * Unlike gotoArticleIdFull, a blank id here only shows a toast and does not notify the
     * callback. The entry is passed in the commentId slot, which the task forwards as the entry of
     * the link parameters.
     */
    public void gotoArticleIdWithEntry(String articleId, boolean showNext, int source, int flags, boolean autoScroll, String entry) {
        if (StringUtils.isBlank(articleId)) {
            ToastUtils.showToast(activity, "链接不存在");
            return;
        }
        ToastUtils.showToast(activity, "加载中，请稍候...");
        new GotoArticleIdTask(this, articleId, showNext, source, flags, autoScroll, false, 0, entry, 0).execute(new Void[0]);
    }

    /**
     * Every id-based method without its own task call ends here. A blank id shows a toast and
     * still signals the callback. Otherwise a loading toast is shown, and GotoArticleIdTask
     * fetches the detail (cache first), opens it and then signals the callback.
     */
    public void gotoArticleIdFull(String articleId, boolean showNext, int source, int flags, boolean autoScroll, boolean toView, int viewType, String commentId, long atCommentId) {
        if (StringUtils.isBlank(articleId)) {
            ToastUtils.showToast(activity, "链接不存在");
            if (callback != null) {
                callback.onDone();
            }
            return;
        }
        ToastUtils.showToast(activity, "加载中，请稍候...");
        new GotoArticleIdTask(this, articleId, showNext, source, flags, autoScroll, toView, viewType, commentId, atCommentId).execute(new Void[0]);
    }

    /**
     * A blank id shows a toast and returns without the callback. showNext becomes the task's
     * forceRefresh, and autoScroll becomes its showNext, which ends up as autoScroll when the
     * article opens. The source and flags pass through unchanged.
     */
    public void gotoArticleItemId(String itemId, boolean showNext, int source, int flags, boolean autoScroll) {
        if (StringUtils.isBlank(itemId)) {
            ToastUtils.showToast(activity, "链接不存在");
            return;
        }
        ToastUtils.showToast(activity, "加载中，请稍候...");
        new GotoArticleItemIdTask(this, itemId, showNext, source, flags, autoScroll).execute(new Void[0]);
    }

    public void gotoArticleBvo(ArticleBvo article, int flags, boolean autoScroll) {
        gotoArticleBvoFull(article, flags, autoScroll, false, 0);
    }

    public void gotoArticleBvoReplaced(ArticleBvo article, int flags, boolean autoScroll) {
        gotoArticleBvoFull(article, flags, autoScroll, true, 0);
    }

    public void gotoArticleBvoFull(ArticleBvo article, int flags, boolean autoScroll, boolean replaced, int action) {
        gotoArticleBvoWithEntry(article, flags, autoScroll, replaced, action, null, 0);
    }

    /**
     * Exits with a toast for a null or deleted article. If ArticleBuilder throws, the failure is
     * logged and reported with the article id, and the method returns without any toast. A null
     * build result shows the make-failed toast instead.
     */
    public void gotoArticleBvoWithEntry(ArticleBvo article, int flags, boolean autoScroll, boolean replaced, int action, String entry, long atCommentId) {
        if (article == null) {
            ToastUtils.showToast(activity, R.string.load_data_failed);
            return;
        } else if(article.isDeleted()){
        	ToastUtils.showToast(activity, "文章已被删除，不能查看");
        	return;
        }

        Article objArticle = null;
        try {
            DebugLogger.trace("21、ArticleJumper gotoArticleAction ");
            objArticle = ArticleBuilder.make(article, null,
                    application.getHtmlParserImpl(),
                    application.getZhiyueModel().getMaxArticleImageWidth());
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "gotoArticleAction error : ", e);
            DebugLogger.trace("20、ArticleJumper gotoArticleAction exception");
            AnalyticsReporter.reportArticleMakeFailed(article.getId(), e);
            return;
        }
        DebugLogger.trace("22、ArticleJumper gotoArticleAction ");
        if (objArticle != null) {

            CardMetaAtom cardMetaAtom = new CardMetaAtom(objArticle.getItemId(), objArticle, null, 0);
            boolean showLink = false;// 是否显示跳转链接
            boolean showShare = true;// 是否可分享
            boolean showCmt = true;// 是否可评论
            boolean showPraise = true;// 是否可赞赏
            // The four switches come from integer fields with different tests. Link is shown only
            // when href is exactly 1. Share is allowed for any non-zero share value, so -1 still
            // shares. Comment and praise are allowed only when cmtAble and likeAble are exactly 1.
            if (cardMetaAtom.getArticle().getHref() == 1) {
                showLink = true;
            }
            if (cardMetaAtom.getArticle().getShare() != 0) {
                showShare = true;
            } else {
                showShare = false;
            }
            if (cardMetaAtom.getArticle().getCmtAble() == 1) {
                showCmt = true;
            } else {
                showCmt = false;
            }
            if (cardMetaAtom.getArticle().getLikeAble() == 1) {
                showPraise = true;
            } else {
                showPraise = false;
            }
            // When flags is 0 the article's own action is used instead; any non-zero value is
            // kept.
            if (flags == 0)
                flags = cardMetaAtom.getArticle().getAction();
            String clipId = null;
            clipId = objArticle.getClipId();
            SubjectArticleInfo subjectArticleInfo = objArticle.getSubjectInfo();
            if (subjectArticleInfo != null) {//处理专题数据
                cardMetaAtom.setSubjectId(subjectArticleInfo.getSubjectId());
            }
            cardMetaAtom.setMixFeedItemBvo(mixFeedItem);
            cardMetaAtom.linkParam = linkParam;
            if (cardMetaAtom.linkParam == null) {
                cardMetaAtom.linkParam = new CardMetaAtom.LinkParam();
            }
            // An existing linkParam entry is kept unless this argument is non-empty, and a
            // mixFeedItem entry with content overrides both. For example, entry "push" with a feed
            // item entry "feed" ends as "feed".
            if (!TextUtils.isEmpty(entry)) {
                cardMetaAtom.linkParam.entry = entry;
            }
            // Written on every call, including 0, so a shared linkParam loses any earlier
            // atCommentId.
            cardMetaAtom.linkParam.atCommentId = atCommentId;
            if (null != mixFeedItem) {
                if (StringUtils.hasContent(mixFeedItem.entry)) {
                    cardMetaAtom.linkParam.entry = mixFeedItem.entry;
                }
                // These four are copied even when null, replacing whatever the linkParam held.
                cardMetaAtom.linkParam.entryId = mixFeedItem.entryId;
                cardMetaAtom.linkParam.subEntry = mixFeedItem.subEntry;

                cardMetaAtom.linkParam.shareEntry = mixFeedItem.shareEntry;
                cardMetaAtom.linkParam.commentEntry = mixFeedItem.commentEntry;
            }
            // The sticky ArticleSourceInfo is only enriched when it was posted for this same item.
            // It is updated in place and not posted again. Without a creator, only the debug line
            // is logged.
            ArticleSourceInfo articleSourceInfo = EventBus.getDefault().getStickyEvent(ArticleSourceInfo.class);
            if (articleSourceInfo != null && objArticle.getItemId().equals(articleSourceInfo.getItemId())) {
                Logger.debug(TAG, "cpcParameters  AdId : " + articleSourceInfo.getAdId() + "   ArticleId: " + articleSourceInfo.getArticleId() + "    ItemId: " + articleSourceInfo.getItemId());
                if (objArticle.getCreator() != null) {
                    Logger.debug(TAG, "cpcParameters  UserId : " + objArticle.getCreator().getUserId() + "   Name: " + objArticle.getCreator().getName());
                    articleSourceInfo.setUserId(objArticle.getCreator().getUserId());
                    articleSourceInfo.setUserName(objArticle.getCreator().getName());
                }
            }

            ZhiyueApplication.getInstance().getDataStatistic().setCurrentArticle("article_link");

            // Both jumper calls get the same leading arguments; the flags variant adds gotoExtra's
            // showNext and hasMore at the end.
            if (gotoExtra == null) {
                DebugLogger.trace("23、ArticleJumper gotoArticleAction ");
                ArticleJumper
                        .openArticleWithOptions(activity, application.getAppName(),
                                cardMetaAtom, showPraise, showShare, showLink,
                                showCmt, showAd, clipId, flags, autoScroll,
                                replaced, action, subjectView != null && subjectView.isSubjectView());
            } else {
                DebugLogger.trace("24、ArticleJumper gotoArticleAction ");
                ArticleJumper
                        .openArticleWithFlags(activity, application.getAppName(),
                                cardMetaAtom, showPraise, showShare, showLink,
                                showCmt, showAd, clipId, flags, autoScroll,
                                replaced, action, subjectView != null && subjectView.isSubjectView(),
                                gotoExtra.showNext,
                                gotoExtra.hasMore);
            }

        } else {
            ToastUtils.showToast(activity, R.string.make_article_data_failed);
        }

    }

    /**
     * Opens an already built Article with the same switch, flag and link-parameter logic as
     * gotoArticleBvoWithEntry. It has no deletion check and no build step. It does not write
     * atCommentId, so a shared linkParam keeps whatever value it already had.
     */
    public void gotoLoadedArticle(Article objArticle, int flags, boolean autoScroll, boolean replaced, int action, String entry) {
        if (objArticle != null) {

            CardMetaAtom cardMetaAtom = new CardMetaAtom(objArticle.getItemId(), objArticle, null, 0);
            boolean showLink = false;// 是否显示跳转链接
            boolean showShare = true;// 是否可分享
            boolean showCmt = true;// 是否可评论
            boolean showPraise = true;// 是否可赞赏
            if (cardMetaAtom.getArticle().getHref() == 1) {
                showLink = true;
            }
            if (cardMetaAtom.getArticle().getShare() != 0) {
                showShare = true;
            } else {
                showShare = false;
            }
            if (cardMetaAtom.getArticle().getCmtAble() == 1) {
                showCmt = true;
            } else {
                showCmt = false;
            }
            if (cardMetaAtom.getArticle().getLikeAble() == 1) {
                showPraise = true;
            } else {
                showPraise = false;
            }
            if (flags == 0)
                flags = cardMetaAtom.getArticle().getAction();
            String clipId = null;
            clipId = objArticle.getClipId();
            SubjectArticleInfo subjectArticleInfo = objArticle.getSubjectInfo();
            if (subjectArticleInfo != null) {//处理专题数据
                cardMetaAtom.setSubjectId(subjectArticleInfo.getSubjectId());
            }
            cardMetaAtom.setMixFeedItemBvo(mixFeedItem);
            cardMetaAtom.linkParam = linkParam;
            if (cardMetaAtom.linkParam == null) {
                cardMetaAtom.linkParam = new CardMetaAtom.LinkParam();
            }
            if (!TextUtils.isEmpty(entry)) {
                cardMetaAtom.linkParam.entry = entry;
            }
            if (null != mixFeedItem) {
                if (StringUtils.hasContent(mixFeedItem.entry)) {
                    cardMetaAtom.linkParam.entry = mixFeedItem.entry;
                }
                cardMetaAtom.linkParam.entryId = mixFeedItem.entryId;
                cardMetaAtom.linkParam.subEntry = mixFeedItem.subEntry;

                cardMetaAtom.linkParam.shareEntry = mixFeedItem.shareEntry;
                cardMetaAtom.linkParam.commentEntry = mixFeedItem.commentEntry;
            }
            ArticleSourceInfo articleSourceInfo = EventBus.getDefault().getStickyEvent(ArticleSourceInfo.class);
            if (articleSourceInfo != null && objArticle.getItemId().equals(articleSourceInfo.getItemId())) {
                Logger.debug(TAG, "cpcParameters  AdId : " + articleSourceInfo.getAdId() + "   ArticleId: " + articleSourceInfo.getArticleId() + "    ItemId: " + articleSourceInfo.getItemId());
                if (objArticle.getCreator() != null) {
                    Logger.debug(TAG, "cpcParameters  UserId : " + objArticle.getCreator().getUserId() + "   Name: " + objArticle.getCreator().getName());
                    articleSourceInfo.setUserId(objArticle.getCreator().getUserId());
                    articleSourceInfo.setUserName(objArticle.getCreator().getName());
                }
            }

            ZhiyueApplication.getInstance().getDataStatistic().setCurrentArticle("article_link");

            if (gotoExtra == null) {
                ArticleJumper
                        .openArticleWithOptions(activity, application.getAppName(),
                                cardMetaAtom, showPraise, showShare, showLink,
                                showCmt, showAd, clipId, flags, autoScroll,
                                replaced, action, subjectView != null && subjectView.isSubjectView());
            } else {
                ArticleJumper
                        .openArticleWithFlags(activity, application.getAppName(),
                                cardMetaAtom, showPraise, showShare, showLink,
                                showCmt, showAd, clipId, flags, autoScroll,
                                replaced, action, subjectView != null && subjectView.isSubjectView(),
                                gotoExtra.showNext,
                                gotoExtra.hasMore);
            }

        } else {
            ToastUtils.showToast(activity, R.string.make_article_data_failed);
        }

    }

    /**
     * Positional trace: action lands in gotoArticleBvoFull's flags slot and flags lands in its
     * action slot, with autoScroll false. So gotoArticleBvoFromEntry(a, 5) becomes
     * gotoArticleBvoFull(a, 0, false, true, 5): flags 0 means the article's action is used,
     * replaced is true and action is 5.
     */
    public void gotoArticleBvoAt(ArticleBvo article, int action, boolean replace, int flags) {
        gotoArticleBvoFull(article, action, false, replace, flags);
    }

    public void gotoArticleBvoFromEntry(ArticleBvo article, int replace) {
        gotoArticleBvoAt(article, 0, true, replace);
    }

    public void gotoArticleBvoSimple(ArticleBvo bvo) {
        gotoArticleBvo(bvo, 0, false);
    }

    /**
     * Same as gotoArticleBvoSimple except the opened screen is marked as replaced.
     */
    public void gotoArticleBvoByItem(ArticleBvo bvo) {
        gotoArticleBvoReplaced(bvo, 0, false);
    }

    public void gotoArticleObject(Article article) {
        gotoLoadedArticle(article, 0, false, false, 0, null);
    }

    /**
     * A blank id returns silently, without a toast and without invoking the load callback.
     */
    public void loadArticle(String articleId, boolean showNext, int source, AsyncQueryTask.LoadCallback<Article> callback) {
        if (StringUtils.isBlank(articleId)) {
            return;
        }

        new LoadArticleTask(this, articleId, showNext, source).setCallback(callback).execute(new Void[0]);
    }

    public void loadArticleByItemId(String itemId, AsyncQueryTask.LoadCallback<Article> callback) {
        if (StringUtils.isBlank(itemId)) {
            return;
        }

        new LoadArticleByItemIdTask(this, itemId).setCallback(callback).execute(new Void[0]);
    }

    public void gotoLink(String linkUrl, String entry) {
        gotoLinkWithFlag(linkUrl, entry, false);
    }

    /**
     * fromEntry and entry are handed to GotoLinkTask; only the blank check and the loading toast
     * happen here.
     */
    public void gotoLinkWithFlag(String linkUrl, String entry, boolean fromEntry) {
        if (StringUtils.isBlank(linkUrl)) {
            ToastUtils.showToast(activity, "链接不存在");
            return;
        }
        ToastUtils.showToast(activity, "加载中，请稍候...");
        new GotoLinkTask(this, linkUrl, fromEntry, entry).execute(new Void[0]);
    }

    /**
     * Later opens write entry and atCommentId into this object.
     */
    public void setLinkParam(CardMetaAtom.LinkParam linkParam) {
        this.linkParam = linkParam;
    }
}
