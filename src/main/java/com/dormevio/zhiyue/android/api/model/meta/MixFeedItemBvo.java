/*
 * Models one row of a mixed feed list, where a raw type string decides which of many payload
 * fields (article, comment, ad, ticket, job, profile lists and so on) are read for that row. A
 * static table gives each known type string a small integer, and toInt looks a type up there,
 * falling back to 0. getType can turn an article row into a video or three-image row based on
 * videoTemplate and images, and isType and typeSwitch both use that derived value. typeSwitch
 * passes the fields a type needs to an ITypeSwitchHandle callback. The ActionItem methods supply
 * link type, id and data for navigation, preferring an explicit link over the article or subject.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.dormevio.zhiyue.android.api.model.meta.redPacket.RedPacketData;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.JobBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.ResumeBvo;
import com.dormevio.zhiyue.android.model.meta.UserDynamic;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.job.KeyTypeObj;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.model.meta.sp.SpItem;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidFeedBvo;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.activity.video.VideoFeedLoader;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.wellatro.ads.YDNativeExpressAd;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 混合列表项业务视图对象
 */
public class MixFeedItemBvo implements LinkRouter.ActionItem, Serializable {

    /**
     * 推荐真心话
     */
    public static final String MIX_FEED_ITEM_TYPE_ARTICLE = "article";
    /**
     * 文章评论
     */
    public static final String MIX_FEED_ITEM_TYPE_COMMENT = "comment";
    /**
     * 评论点赞
     */
    public static final String MIX_FEED_ITEM_TYPE_AGREE = "agree";
    /**
     * 点赞评论推荐
     */
    public static final String MIX_FEED_ITEM_TYPE_AGREE_COMMENT = "agreeComment";
    /**
     * 预留区域——话题
     */
    public static final String MIX_FEED_ITEM_TYPE_SUBJECT = "subject";
    /**
     * 预留区域——话题文章
     */
    public static final String MIX_FEED_ITEM_TYPE_SUBJECT_ARTICLE = "subjectArticle";
    /**
     * 预留区域——广告
     */
    public static final String MIX_FEED_ITEM_TYPE_AD = "ad";
    /**
     * 预留区域——头条
     */
    public static final String MIX_FEED_ITEM_TYPE_HEADLINE = "headline";
    /**
     * 预留区域——任意数据
     */
    public static final String MIX_FEED_ITEM_TYPE_ANY = "any";
    /**
     * 多用户
     */
    public static final String MIX_FEED_ITEM_TYPE_MULTI_USER = "multiUser";
    /**
     * 多文章
     */
    public static final String MIX_FEED_ITEM_TYPE_MULTI_ARTICLE = "multiArticle";
    /**
     * 多话题
     */
    public static final String MIX_FEED_ITEM_TYPE_MULTI_SUBJECT = "multiSubject";
    /**
     * 标签
     */
    public static final String MIX_FEED_ITEM_TYPE_MULTI_MUTUAL_LABEL = "multiLabel";
    /**
     * 问题
     */
    public static final String MIX_FEED_ITEM_TYPE_MULTI_MUTUAL_QUESTION = "multiQuestion";
    /**
     * 端内状态
     */
    public static final String MIX_FEED_ITEM_TYPE_USER_DYNAMIC = "userDynamic";
    /**
     * 报纸布局
     */
    public static final String MIX_FEED_ITEM_TYPE_TABLOID = "tabloid";
    /**
     * 小视频list
     */
    public static final String MIX_FEED_ITEM_TYPE_LITTLE_VIDEO = "littleVideo";
    /**
     * 多图互助
     */
    public static final String MIX_FEED_ITEM_TYPE_MUTUAL_HELP = "help";
    /**
     * 多文图互助
     */
    public static final String MIX_FEED_ITEM_TYPE_MUTUAL_ANSER = "helpItem";
    /**
     * Feed流新话题
     */
    public static final String MIX_FEED_ITEM_TYPE_NEW_FEED_SUBJECT = "newFeedSubject";

    /**
     * toInt maps a plain article onto this key when its feedAbtest argument is 1, so such rows get
     * view int 21 instead of 2; typeSwitch has no branch for this raw string, so a row whose type
     * field holds it reaches invalidTypeHandle.
     */
    public static final String MIX_FEED_ITEM_TYPE_ARTICLE_NEW_TYPE = "articleNType";
    /**
     * 临城头部接口
     */
    public static final String MIX_FEED_ITEM_TYPE_AREA_NEWS_TYPE = "areaNews";
    /**
     * 普通文章三图模式
     */
    public static final String MIX_FEED_ITEM_TYPE_ARTICLE_THREE_IMAGES = "article_three_images";
    /**
     * 头条广告
     */
    public static final String MIX_FEED_ITEM_TYPE_TOUTIAO_AD = "toutiaoAd";
    /**
     * 百度广告
     */
    public static final String MIX_FEED_ITEM_TYPE_BAIDU_AD = "baiduAd";
    /**
     * 企业名片
     */
    public static final String MIX_FEED_ITEM_TYPE_CORPORATE = "corporate";
    /**
     * 优惠券
     */
    public static final String MIX_FEED_ITEM_TYPE_TICKET = "ticket";
    /**
     * 推广助手
     */
    public static final String MIX_FEED_ITEM_TYPE_HTML = "html";

    /**
     * Registered as view int 28; typeSwitch sends it to jobHolder together with feedInfo and the
     * shared ad field.
     */
    public static final String MIX_FEED_ITEM_TYPE_JOB = "job";

    /**
     * Registered as view int 29; typeSwitch sends it to resumeHolder together with feedInfo and
     * the shared ad field.
     */
    public static final String MIX_FEED_ITEM_TYPE_RESUME = "resume";

    /**
     * 收藏帖子
     */
    public static final String MIX_FEED_ITEM_TYPE_POST = "post";

    /**
     * 收藏圈子
     */
    public static final String MIX_FEED_ITEM_TYPE_RIM = "rim";

    /**
     * 收藏商城
     */
    public static final String MIX_FEED_ITEM_TYPE_SHOP = "shop";

    /**
     * 新优惠券
     */
    public static final String MIX_FEED_ITEM_TYPE_TICKET_NEW = "ticketNew";
    /**
     * 本地服务
     */
    public static final String MIX_FEED_ITEM_TYPE_SERVICE = "service";

    /**
     * 头条小视频
     */
    public static final String MIX_FEED_ITEM_TYPE_VIDEO = "feedVideo";

    /**
     * 个人主页收藏：服务
     */
    public static final String MIX_FEED_ITEM_TYPE_PROFILE_LOCAL_SERVICES = "profileLocalServices";

    /**
     * 个人主页收藏：优惠券
     */
    public static final String MIX_FEED_ITEM_TYPE_PROFILE_TICKETS = "profileTickets";

    /**
     * 个人主页收藏：团购
     */
    public static final String MIX_FEED_ITEM_TYPE_PROFILE_SELLITEMS = "profileSellItems";

    /**
     * 一点广告
     */
    public static final String MIX_FEED_ITEM_TYPE_WELLATRO_AD = "wellatroAd";


    /**
     * 列表头部
     */
    public static final String MIX_FEED_HEADER = "null_header";

    /**
     * Filled once by the static initializer below, with type strings as keys and consecutive ints
     * from 1 as values in put order. toInt treats 0 as unknown. Because each value depends on its
     * put position, inserting a key in the middle shifts the number of every later key, so new
     * types belong at the end.
     */
    private static HashMap<String, Integer> mapTypeToInt;

    /**
     * 是否来自个人主页
     */
    public boolean isFromProfile;
    /**
     * 是否来自钉一下
     */
    public boolean isFromDing;

    /**
     * Don't switch type direct, but always use the
     * interface {@link ITypeSwitchHandle}.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }

    /**
     * Raw type as received or set; getType may report a different value for articles, and getType2
     * returns this field unchanged.
     */
    @Type
    String type;

    /**
     * 按列表项类型分发处理
     */
    public interface ITypeSwitchHandle {
        /**
         * 文章处理
         */
        void articleHandle(VoArticleDetail vo, ClipMeta clipMeta, FeedInfoBvo bvo);

        void articleNewHandle(VoArticleDetail vo, ClipMeta clipMeta, FeedInfoBvo bvo);

        void articleThreeImageHolder(VoArticleDetail articleBvo, ClipMeta clipMeta, FeedInfoBvo bvo);

        /**
         * 评论处理
         */
        void commentHandle(CommentBvo comment, RefArticle cut, ClipInfo clip, FeedInfoBvo bvo);

        /**
         * 文章点赞处理
         */
        void agreeHandle(Agree agree, ClipInfo clip, RefArticle refArticle, FeedInfoBvo bvo);

        /**
         * 评论点赞
         */
        void agreeCommentHandle(Agree agree, ClipInfo clip, CommentBvo comment, RefArticle refArticle, FeedInfoBvo bvo);

        /**
         * 话题
         */
        void subjectHandle(TopicListBean bvo, FeedInfoBvo feedInfoBvo);

        /**
         * 话题文章
         */
        void subjectArticleHandle(TopicListBean bvo, FeedInfoBvo feedInfoBvo);

        /**
         * 多话题
         */
        void multiSubjectHandle(MultiSubjectBvo bvo, FeedInfoBvo feedInfoBvo);

        /**
         * 推荐用户
         */
        void multiUserHandle(MultiUserBvo bvo, FeedInfoBvo feedInfoBvo);

        /**
         * 推荐文章
         */
        void multiArticleHandle(MultiArticleBvo bvo, FeedInfoBvo feedInfoBvo);

        /**
         * 广告
         */
        void adHandle(FeedAdMeta bvo, FeedInfoBvo feedInfoBvo);

        /**
         * 头条
         */
        void headlineHandle(ShowBvo show, LinkBvo link, FeedInfoBvo feedInfoBvo);

        /**
         * 任意数据
         */
        void anyHandle(ShowBvo show, LinkBvo link, FeedInfoBvo feedInfoBvo);

        /**
         * 用户动态
         */
        void userDynamic(UserDynamic bvo);

        /**
         * 报纸布局
         */
        void tabloid(TabloidFeedBvo bvo);

        /**
         * Feed流新话题类型
         */
        void newFeedSubject();

        /**
         * 小视频
         */
        void littleVideo(List<MixFeedItemBvo> bvoList);

        /**
         * 无效类型
         */
        void invalidTypeHandle();

        void mutualHelpHandle(VoArticleDetail bvo, FeedInfoBvo feedInfoBvo, FeedAdMeta adMeta);

        void mutualAnswer(MixFeedItemBvo mixFeedItemBvo);

        void multiPostsHandle();

        void areaNews(MixFeedItemBvo mixFeedItemBvo);

        void ttAd(MixFeedItemBvo mixFeedItemBvo);

        void wellaTroAd(MixFeedItemBvo mixFeedItemBvo);

        void corporateHandle(FeedCorporate bvo, FeedInfoBvo feedInfoBvo, FeedAdMeta adMeta);

        void ticketHandle(VoTicket bvo, FeedInfoBvo feedInfoBvo, FeedAdMeta adMeta);

        void ticketNewHandle(VoTicket bvo, FeedInfoBvo feedInfoBvo, FeedAdMeta adMeta);

        void htmlHandle(FeedItemHtmlBvo bvo, FeedInfoBvo feedInfoBvo, FeedAdMeta adMeta);

        void jobHolder(JobBvo bvo, FeedInfoBvo feedInfoBvo, FeedAdMeta adMeta);

        void resumeHolder(ResumeBvo bvo, FeedInfoBvo feedInfoBvo, FeedAdMeta adMeta);

        void collectPostHolder(CardMetaAtom feed);

        void collectRimHolder(SpItem feed);

        void collectShopHolder(OrderItemMeta feed);

        void localServiceHolder(LocalServiceResultBean feed);

        void feedVideoHolder();

        void multiTicketHolder(List<VoTicket> list, FeedInfoBvo feedInfoBvo, FeedAdMeta adMeta);

        void multiLocalServiceHolder(List<LocalServiceResultBean.LocalServiceBean> list, FeedInfoBvo feedInfoBvo, FeedAdMeta adMeta);

        void multiSellHolder(List<OrderItemMeta> list, FeedInfoBvo feedInfoBvo, FeedAdMeta adMeta);
    }

    /**
     * Plain carrier for the page the row came from; nothing in this class reads it except its
     * getter.
     */
    String fromPage;

    boolean showComment;

    public boolean showFeedKeyWord;

    /**
     * A value of 1 makes typeSwitch call articleNewHandle instead of articleHandle for plain
     * article rows; any other value, including the default 0, keeps the old handler.
     */
    private int feedAbtest;

    /**
     * getType counts these: three or more entries turn an article row into article_three_images,
     * unless videoTemplate is 1.
     */
    private List<String> images;

    /**
     * When 1, getType reports an article row as feedVideo, and this check runs before the image
     * count, so it wins even with three or more images.
     */
    int videoTemplate;

    /**
     * With the current puts this returns 41, which is also the largest value because the ints run
     * 1 to 41 without gaps.
     */
    public static final int typeSize() {
        return mapTypeToInt.size();
    }

    /**
     * The header key is put first, so this returns 1; the map value is unboxed here.
     */
    public static final int headerTypeInt() {
        return mapTypeToInt.get(MIX_FEED_HEADER);
    }

    /**
     * Works on the type argument, not on this row's field, so a caller can pass getType() or
     * getType2() and get different ints for the same article row.
     */
    public final int toInt(String type, int feedAbtest) {
        // Blank input, or a table that has no entries, yields 0, the same value used for unknown
        // types.
        if (StringUtils.isBlank(type) ||
                mapTypeToInt == null || mapTypeToInt.size() < 1) {
            return 0;
        }
        // Example: toInt("article", 1) looks up articleNType and returns 21, while
        // toInt("article", 0) returns 2; other types ignore feedAbtest.
        if (1 == feedAbtest && MIX_FEED_ITEM_TYPE_ARTICLE.equals(type)) {
            type = MIX_FEED_ITEM_TYPE_ARTICLE_NEW_TYPE;
        }
        // A string not in the table, such as a type the server adds later, gives null here and
        // ends as 0.
        Integer i = mapTypeToInt.get(type);
        if (i != null) {
            return i;
        }
        return 0;
    }

    static {

        mapTypeToInt = new HashMap<>();

        // Starts at 1 so that 0 stays free as the unknown result of toInt.
        int count = 1;
        // The list header takes value 1; headerTypeInt relies on this key being present.
        mapTypeToInt.put(MIX_FEED_HEADER, count++);

        // article is 2, and each following put takes the next number: comment 3, agree 4,
        // agreeComment 5, up to helpItem at 20.
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_ARTICLE, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_COMMENT, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_AGREE, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_AGREE_COMMENT, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_SUBJECT, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_SUBJECT_ARTICLE, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_AD, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_HEADLINE, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_ANY, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_MULTI_USER, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_MULTI_ARTICLE, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_MULTI_SUBJECT, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_USER_DYNAMIC, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_TABLOID, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_NEW_FEED_SUBJECT, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_LITTLE_VIDEO, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_MULTI_MUTUAL_LABEL, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_MULTI_MUTUAL_QUESTION, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_MUTUAL_ANSER, count++);

        // articleNType gets 21; it sits after the original twenty feed types so their numbers
        // stayed unchanged.
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_ARTICLE_NEW_TYPE, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_AREA_NEWS_TYPE, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_TOUTIAO_AD, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_BAIDU_AD, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_CORPORATE, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_TICKET, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_HTML, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_JOB, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_RESUME, count++);

        // post, rim and shop take 30, 31 and 32, following resume at 29.
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_POST, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_RIM, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_SHOP, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_TICKET_NEW, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_ARTICLE_THREE_IMAGES, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_SERVICE, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_VIDEO, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_PROFILE_LOCAL_SERVICES, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_PROFILE_TICKETS, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_PROFILE_SELLITEMS, count++);
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_WELLATRO_AD, count++);
        // help is the last put and takes 41, which is why typeSize returns 41.
        mapTypeToInt.put(MIX_FEED_ITEM_TYPE_MUTUAL_HELP, count++);

    }

    int rewarded;

    /**
     * Read by getLinkId, getDsExt and by the article, three-image and help branches of typeSwitch.
     */
    VoArticleDetail article;
    /**
     * 显示的头条内容
     */
    ShowBvo show;
    /**
     * 头条点击跳转
     */
    LinkBvo link;

    /**
     * Passed to the comment, agree and agreeComment handlers.
     */
    ClipInfo clip;
    /**
     * Passed to the comment, agree and agreeComment handlers alongside clip.
     */
    RefArticle refArticle;
    Agree agree;
    UserDynamic userDynamicBvo;
    /**
     * Passed with the article to the article, new-article and three-image handlers.
     */
    ClipMeta clipMeta;
    /**
     * Passed as shared context to most typeSwitch handlers, whatever the row type.
     */
    FeedInfoBvo feedInfo;
    /**
     * typeSwitch does not pass this directly; the ttAd handler receives the whole item and reads
     * it through getTtFeedAd.
     */
    private TTFeedAd ttFeedAd;
    /**
     * Transient, so Java serialization skips it and a deserialized copy holds null here.
     */
    private transient YDNativeExpressAd yDianFeedAd;

    RedPacketData userRedPacket;

    boolean commitArticle;
    /**
     * Carried with the row; only its getter and setter touch it in this class.
     */
    MixFeedDynamicBvo dynamic;

    /**
     * Nested rows of the little-video type; typeSwitch hands the whole list to littleVideo.
     */
    public List<MixFeedItemBvo> videoFeedItemBvo;

    List<VoArticleDetail> articles;

    //tabloid 信息
    TabloidFeedBvo tabloidBvo;
    public String entryId;

    public String subEntry;

    //用于json转换后对文章所属的社会大块进行标记
    public String entry;

    public String shareEntry;

    public boolean needShowReadGray;

    /**
     * 如果有，则显示城市、内容渠道等标签
     */
    AreaDesc areaDesc;

    /**
     * The areaNews handler receives the whole item and reads this through getAreaNews.
     */
    KeyTypeObj areaNews;

    FeedCorporate corporate;
    VoTicket ticket;
    FeedItemHtmlBvo html;
    JobBvo job;
    ResumeBvo resume;
    /**
     * Starts at -1 and is not changed anywhere in this class.
     */
    public int videoDuration = -1;

    /**
     * Payload of collected post rows, passed to collectPostHolder.
     */
    CardMetaAtom atom;

    /**
     * Payload of collected rim rows, passed to collectRimHolder.
     */
    SpItem spItem;

    /**
     * Payload of collected shop rows, passed to collectShopHolder.
     */
    OrderItemMeta orderItemMeta;

    /**
     * Payload of service rows, passed to localServiceHolder.
     */
    LocalServiceResultBean service;

    /**
     * List payload of profileLocalServices rows, passed to multiLocalServiceHolder.
     */
    List<LocalServiceResultBean.LocalServiceBean> profileLocalServices;

    /**
     * List payload of profileSellItems rows, passed to multiSellHolder.
     */
    List<OrderItemMeta> profileSellItems;

    /**
     * List payload of profileTickets rows, passed to multiTicketHolder.
     */
    List<VoTicket> profileTickets;

    /**
     * Starts at -1 and is read and written only through getPostion and setPostion; the public
     * position field below is separate and starts at 0.
     */
    int postion = -1;

    /**
     * Defaults to "other" until setFrom replaces it.
     */
    String from = "other";

    /**
     * Transient, so it is left out of Java serialization and is null on a deserialized copy.
     */
    public transient VideoFeedLoader vli;

    /**
     * Besides the ad branch, typeSwitch passes this as the third argument to the corporate,
     * ticket, html, job, resume, profile list and help handlers.
     */
    FeedAdMeta ad;
    MultiUserBvo multiUser;
    MultiArticleBvo multiArticle;
    MultiSubjectBvo multiSubject;
    /**
     * Used by getLinkId, getClipId and getDsExt, and passed to the subject and subjectArticle
     * handlers.
     */
    TopicListBean subject;
    CommentBvo comment;
    LocalServiceResultBean.LocalServiceBean localService;

    public int position;

    public String commentEntry;
    OrderItemMeta sellItem;

    /**
     * Leaves type null; isTypeValid switches on it, so type must be set before that call.
     */
    public MixFeedItemBvo() {
    }

    /**
     * Builds a row with only its type, article and link set; getType still applies the video and
     * image rules, which here see videoTemplate 0 and null images.
     */
    public MixFeedItemBvo(String type, VoArticleDetail article, LinkBvo link) {
        this.type = type;
        this.article = article;
        this.link = link;
    }

    /**
     * Navigation type for LinkRouter: an attached link takes priority over anything derived from
     * the row itself.
     */
    @Override
    public String getLinkType() {
        if (link != null) {
            return link.getLinkType();
        } else if (StringUtils.equals(type, MIX_FEED_ITEM_TYPE_ARTICLE)) {
            return MIX_FEED_ITEM_TYPE_ARTICLE;
        }
        return null;
    }

    /**
     * Looks for an id in a fixed order: link, then article, then subject, returning null when none
     * is set.
     */
    @Override
    public String getLinkId() {
        if (link != null) {
            return link.getLinkId();
        } else if (article != null) {
            return article.getId();
        } else if (subject != null) {
            return subject.getSubjectId();
        }
        return null;
    }

    /**
     * Only subject rows carry a clip id here; all others return null.
     */
    @Override
    public String getClipId() {
        if (this.subject != null) {
            return subject.getClipId();
        }
        return null;
    }

    /**
     * Link data comes only from an attached link; without one the result is null.
     */
    @Override
    public Map<String, String> getLinkData() {
        if (link != null) {
            return link.getLinkData();
        }
        return null;
    }

    @Override
    public String getErrorText() {
        return null;
    }

    @Override
    public List<String> getOrderParam() {
        return null;
    }

    /**
     * Returns false for every row.
     */
    public boolean needLoginIn() {
        return false;
    }

    /**
     * True when getType yields feedVideo, either because the raw type is feedVideo or because an
     * article row has videoTemplate 1.
     */
    public boolean isVideoItem() {
        return isType(MIX_FEED_ITEM_TYPE_VIDEO);
    }

    /**
     * Compares against the derived type, so isType("article") is false for an article row that
     * getType reports as video or three images.
     */
    public boolean isType(String type) {
        return StringUtils.equals(getType(), type);
    }

    /**
     * Dispatches on the derived type from getType(), so video and three-image articles never reach
     * the article branch. Each branch passes only the fields its type uses. For mutualAnswer,
     * areaNews, ttAd and wellaTroAd the whole item is passed, so the handler reads fields such as
     * ttFeedAd itself.
     */
    public void typeSwitch(ITypeSwitchHandle handle) {
        if (isType(MIX_FEED_ITEM_TYPE_ARTICLE)) {
            // Only plain article rows reach here; feedAbtest 1 picks the new handler, the same
            // switch toInt uses for its int.
            if (feedAbtest == 1) {
                handle.articleNewHandle(article, clipMeta, feedInfo);
            } else {
                handle.articleHandle(article, clipMeta, feedInfo);
            }
        } else if (isType(MIX_FEED_ITEM_TYPE_COMMENT)) {
            handle.commentHandle(comment, refArticle, clip, feedInfo);
        } else if (isType(MIX_FEED_ITEM_TYPE_AGREE)) {
            handle.agreeHandle(agree, clip, refArticle, feedInfo);
        } else if (isType(MIX_FEED_ITEM_TYPE_AGREE_COMMENT)) {
            handle.agreeCommentHandle(agree, clip, comment, refArticle, feedInfo);
        } else if (isType(MIX_FEED_ITEM_TYPE_SUBJECT)) {
            handle.subjectHandle(subject, feedInfo);
        } else if (isType(MIX_FEED_ITEM_TYPE_SUBJECT_ARTICLE)) {
            handle.subjectArticleHandle(subject, feedInfo);
        } else if (isType(MIX_FEED_ITEM_TYPE_AD)) {
            handle.adHandle(ad, feedInfo);
        } else if (isType(MIX_FEED_ITEM_TYPE_HEADLINE)) {
            handle.headlineHandle(show, link, feedInfo);
        } else if (isType(MIX_FEED_ITEM_TYPE_ANY)) {
            handle.anyHandle(show, link, feedInfo);
        } else if (isType(MIX_FEED_ITEM_TYPE_MULTI_USER)) {
            handle.multiUserHandle(multiUser, feedInfo);
        } else if (isType(MIX_FEED_ITEM_TYPE_MULTI_ARTICLE)) {
            handle.multiArticleHandle(multiArticle, feedInfo);
        } else if (isType(MIX_FEED_ITEM_TYPE_MULTI_SUBJECT)) {
            handle.multiSubjectHandle(multiSubject, feedInfo);
        } else if (isType(MIX_FEED_ITEM_TYPE_USER_DYNAMIC)) {
            handle.userDynamic(userDynamicBvo);
        } else if (isType(MIX_FEED_ITEM_TYPE_TABLOID)) {
            handle.tabloid(tabloidBvo);
        } else if (isType(MIX_FEED_ITEM_TYPE_NEW_FEED_SUBJECT)) {
            handle.newFeedSubject();
        } else if (isType(MIX_FEED_ITEM_TYPE_LITTLE_VIDEO)) {
            handle.littleVideo(videoFeedItemBvo);
        } else if (isType(MIX_FEED_ITEM_TYPE_MUTUAL_ANSER)) {
            // From here the four handlers get this whole item rather than selected fields.
            handle.mutualAnswer(this);
        } else if (isType(MIX_FEED_ITEM_TYPE_AREA_NEWS_TYPE)) {
            handle.areaNews(this);
        } else if (isType(MIX_FEED_ITEM_TYPE_TOUTIAO_AD)) {
            handle.ttAd(this);
        } else if (isType(MIX_FEED_ITEM_TYPE_WELLATRO_AD)) {
            handle.wellaTroAd(this);
        } else if (isType(MIX_FEED_ITEM_TYPE_CORPORATE)) {
            handle.corporateHandle(corporate, feedInfo, ad);
        } else if (isType(MIX_FEED_ITEM_TYPE_TICKET)) {
            // ticket and ticketNew rows both pass the same ticket field, so only the handler
            // chosen by type differs.
            handle.ticketHandle(ticket, feedInfo, ad);
        } else if (isType(MIX_FEED_ITEM_TYPE_HTML)) {
            handle.htmlHandle(html, feedInfo, ad);
        } else if (isType(MIX_FEED_ITEM_TYPE_JOB)) {
            handle.jobHolder(job, feedInfo, ad);
        } else if (isType(MIX_FEED_ITEM_TYPE_RESUME)) {
            handle.resumeHolder(resume, feedInfo, ad);
        } else if (isType(MIX_FEED_ITEM_TYPE_TICKET_NEW)) {
            handle.ticketNewHandle(ticket, feedInfo, ad);
        } else if (isType(MIX_FEED_ITEM_TYPE_POST)) {
            handle.collectPostHolder(atom);
        } else if (isType(MIX_FEED_ITEM_TYPE_RIM)) {
            handle.collectRimHolder(spItem);
        } else if (isType(MIX_FEED_ITEM_TYPE_SHOP)) {
            handle.collectShopHolder(orderItemMeta);
        } else if (isType(MIX_FEED_ITEM_TYPE_ARTICLE_THREE_IMAGES)) {
            handle.articleThreeImageHolder(article, clipMeta, feedInfo);
        } else if (isType(MIX_FEED_ITEM_TYPE_SERVICE)) {
            handle.localServiceHolder(service);
        } else if (isType(MIX_FEED_ITEM_TYPE_VIDEO)) {
            // Receives no arguments; the handler must obtain any data for this row by other means.
            handle.feedVideoHolder();
        } else if (isType(MIX_FEED_ITEM_TYPE_PROFILE_TICKETS)) {
            handle.multiTicketHolder(profileTickets, feedInfo, ad);
        } else if (isType(MIX_FEED_ITEM_TYPE_PROFILE_LOCAL_SERVICES)) {
            handle.multiLocalServiceHolder(profileLocalServices, feedInfo, ad);
        } else if (isType(MIX_FEED_ITEM_TYPE_PROFILE_SELLITEMS)) {
            handle.multiSellHolder(profileSellItems, feedInfo, ad);
        } else if (isType(MIX_FEED_ITEM_TYPE_MUTUAL_HELP)) {
            // help rows reuse the article field rather than a separate payload.
            handle.mutualHelpHandle(article, feedInfo, ad);
        }else {
            // Reached by any derived type without a branch above, for example baiduAd, multiLabel,
            // multiQuestion, articleNType or null_header.
            handle.invalidTypeHandle();
        }
    }

    public AreaDesc getAreaDesc() {
        return areaDesc;
    }

    public void setAreaDesc(AreaDesc areaDesc) {
        this.areaDesc = areaDesc;
    }

    /**
     * 报纸布局
     */
    public TabloidFeedBvo getTabloidBvo() {
        return tabloidBvo;
    }

    public void setTabloidBvo(TabloidFeedBvo tabloidBvo) {
        this.tabloidBvo = tabloidBvo;
    }

    /**
     * Derives the display type: only a raw article is rewritten. Example: images of size 3 with
     * videoTemplate 0 gives article_three_images; videoTemplate 1 gives feedVideo regardless of
     * images; two images give article.
     */
    public String getType() {
        if (StringUtils.equals(type, MIX_FEED_ITEM_TYPE_ARTICLE)) {
            if (getVideoTemplate() == 1) {
                return MIX_FEED_ITEM_TYPE_VIDEO;
            } else if (getImages() != null && getImages().size() >= 3) {
                return MIX_FEED_ITEM_TYPE_ARTICLE_THREE_IMAGES;
            }
        }
        return type;
    }

    /**
     * Returns the raw type with no derivation, for callers that need the server's value.
     */
    public String getType2() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getRewarded() {
        return rewarded;
    }

    public void setRewarded(int rewarded) {
        this.rewarded = rewarded;
    }

    public VoArticleDetail getArticle() {
        return article;
    }

    public void setArticle(VoArticleDetail article) {
        this.article = article;
    }

    public MultiUserBvo getMultiUser() {
        return multiUser;
    }

    public void setMultiUser(MultiUserBvo multiUser) {
        this.multiUser = multiUser;
    }

    public MultiArticleBvo getMultiArticle() {
        return multiArticle;
    }

    public void setMultiArticle(MultiArticleBvo multiArticle) {
        this.multiArticle = multiArticle;
    }

    public MultiSubjectBvo getMultiSubject() {
        return multiSubject;
    }

    public void setMultiSubject(MultiSubjectBvo multiSubject) {
        this.multiSubject = multiSubject;
    }

    public CommentBvo getComment() {
        return comment;
    }

    public void setComment(CommentBvo comment) {
        this.comment = comment;
    }

    public FeedAdMeta getAd() {
        return ad;
    }

    public void setAd(FeedAdMeta ad) {
        this.ad = ad;
    }

    public RefArticle getRefArticle() {
        return refArticle;
    }

    public void setRefArticle(RefArticle refArticle) {
        this.refArticle = refArticle;
    }

    public ClipInfo getClip() {
        return clip;
    }

    public void setClip(ClipInfo clip) {
        this.clip = clip;
    }

    public TopicListBean getSubject() {
        return subject;
    }

    public void setSubject(TopicListBean subject) {
        this.subject = subject;
    }

    public Agree getAgree() {
        return agree;
    }

    public void setAgree(Agree agree) {
        this.agree = agree;
    }

    /**
     * Checks the raw field, not getType, against a fixed list of twenty types; types such as
     * corporate, ticket, job and the collection and profile types return false.
     */
    public boolean isTypeValid() {
        // A switch on a null String throws NullPointerException, so this must not run before type
        // is set.
        switch (type) {
            case MIX_FEED_ITEM_TYPE_ARTICLE:
            case MIX_FEED_ITEM_TYPE_COMMENT:
            case MIX_FEED_ITEM_TYPE_AGREE:
            case MIX_FEED_ITEM_TYPE_AGREE_COMMENT:
            case MIX_FEED_ITEM_TYPE_SUBJECT:
            case MIX_FEED_ITEM_TYPE_SUBJECT_ARTICLE:
            case MIX_FEED_ITEM_TYPE_AD:
            case MIX_FEED_ITEM_TYPE_HEADLINE:
            case MIX_FEED_ITEM_TYPE_ANY:
            case MIX_FEED_ITEM_TYPE_MULTI_USER:
            case MIX_FEED_ITEM_TYPE_MULTI_ARTICLE:
            case MIX_FEED_ITEM_TYPE_MULTI_SUBJECT:
            case MIX_FEED_ITEM_TYPE_USER_DYNAMIC:
            case MIX_FEED_ITEM_TYPE_TABLOID:
            case MIX_FEED_ITEM_TYPE_NEW_FEED_SUBJECT:
            case MIX_FEED_ITEM_TYPE_LITTLE_VIDEO:
            case MIX_FEED_ITEM_TYPE_TOUTIAO_AD:
            case MIX_FEED_ITEM_TYPE_BAIDU_AD:
            case MIX_FEED_ITEM_TYPE_WELLATRO_AD:
            case MIX_FEED_ITEM_TYPE_MUTUAL_ANSER:
                return true;
            default:
                return false;
        }
    }

    public ShowBvo getShow() {
        return show;
    }

    public void setShow(ShowBvo show) {
        this.show = show;
    }

    public LinkBvo getLink() {
        return link;
    }

    public void setLink(LinkBvo link) {
        this.link = link;
    }

    public UserDynamic getUserDynamicBvo() {
        return userDynamicBvo;
    }

    public void setUserDynamicBvo(UserDynamic userDynamicBvo) {
        this.userDynamicBvo = userDynamicBvo;
    }

    public FeedInfoBvo getFeedInfo() {
        return feedInfo;
    }

    public void setFeedInfo(FeedInfoBvo feedInfo) {
        this.feedInfo = feedInfo;
    }

    public ClipMeta getClipMeta() {
        return clipMeta;
    }

    public void setClipMeta(ClipMeta clipMeta) {
        this.clipMeta = clipMeta;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFromPage() {
        return fromPage;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public boolean isShowComment() {
        return showComment;
    }

    public void setShowComment(boolean showComment) {
        this.showComment = showComment;
    }

    public void setCommitArticle(boolean commitArticle) {
        this.commitArticle = commitArticle;
    }

    public boolean isCommitArticle() {
        return commitArticle;
    }

    public MixFeedDynamicBvo getDynamic() {
        return dynamic;
    }

    public void setDynamic(MixFeedDynamicBvo dynamic) {
        this.dynamic = dynamic;
    }

    public RedPacketData getUserRedPacket() {
        return userRedPacket;
    }

    public void setUserRedPacket(RedPacketData userRedPacket) {
        this.userRedPacket = userRedPacket;
    }

    public List<MixFeedItemBvo> getVideoFeedItemBvo() {
        return videoFeedItemBvo;
    }

    public void setVideoFeedItemBvo(List<MixFeedItemBvo> videoFeedItemBvo) {
        this.videoFeedItemBvo = videoFeedItemBvo;
    }

    public List<VoArticleDetail> getArticles() {
        return articles;
    }

    public void setArticles(List<VoArticleDetail> articles) {
        this.articles = articles;
    }

    public int getFeedAbtest() {
        return feedAbtest;
    }

    public void setFeedAbtest(int feedAbtest) {
        this.feedAbtest = feedAbtest;
    }

    public KeyTypeObj getAreaNews() {
        return areaNews;
    }

    public void setAreaNews(KeyTypeObj areaNews) {
        this.areaNews = areaNews;
    }

    public FeedCorporate getCorporate() {
        return corporate;
    }

    public void setCorporate(FeedCorporate corporate) {
        this.corporate = corporate;
    }

    /**
     * Read by the ttAd handler, which gets the whole item from typeSwitch.
     */
    public TTFeedAd getTtFeedAd() {
        return ttFeedAd;
    }

    public void setTtFeedAd(TTFeedAd ttFeedAd) {
        this.ttFeedAd = ttFeedAd;
    }

    public YDNativeExpressAd getYDianFeedAd() {
        return yDianFeedAd;
    }

    /**
     * The setter name differs from the getter getYDianFeedAd, but both use the same transient
     * field.
     */
    public void setWellaTroFeedAd(YDNativeExpressAd yDianFeedAd) {
        this.yDianFeedAd = yDianFeedAd;
    }

    public VoTicket getTicket() {
        return ticket;
    }

    public void setTicket(VoTicket ticket) {
        this.ticket = ticket;
    }

    public LocalServiceResultBean getService() {
        return service;
    }

    public void setService(LocalServiceResultBean service) {
        this.service = service;
    }

    public FeedItemHtmlBvo getHtml() {
        return html;
    }

    public void setHtml(FeedItemHtmlBvo html) {
        this.html = html;
    }

    public ResumeBvo getResume() {
        return resume;
    }

    public void setResume(ResumeBvo resume) {
        this.resume = resume;
    }

    public JobBvo getJob() {
        return job;
    }

    public void setJob(JobBvo job) {
        this.job = job;
    }

    public CardMetaAtom getAtom() {
        return atom;
    }

    public void setAtom(CardMetaAtom atom) {
        this.atom = atom;
    }

    public SpItem getSpItem() {
        return spItem;
    }

    public void setSpItem(SpItem spItem) {
        this.spItem = spItem;
    }

    public OrderItemMeta getOrderItemMeta() {
        return orderItemMeta;
    }

    public void setOrderItemMeta(OrderItemMeta orderItemMeta) {
        this.orderItemMeta = orderItemMeta;
    }

    /**
     * Feeds getType; a null or short list keeps an article row as plain article.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getVideoTemplate() {
        return videoTemplate;
    }

    public void setVideoTemplate(int videoTemplate) {
        this.videoTemplate = videoTemplate;
    }

    public LocalServiceResultBean.LocalServiceBean getLocalService() {
        return localService;
    }

    public void setLocalService(LocalServiceResultBean.LocalServiceBean localService) {
        this.localService = localService;
    }

    public OrderItemMeta getSellItem() {
        return sellItem;
    }

    public void setSellItem(OrderItemMeta sellItem) {
        this.sellItem = sellItem;
    }

    public List<OrderItemMeta> getProfileSellItems() {
        return profileSellItems;
    }

    public void setProfileSellItems(List<OrderItemMeta> profileSellItems) {
        this.profileSellItems = profileSellItems;
    }

    public List<VoTicket> getProfileTickets() {
        return profileTickets;
    }

    public void setProfileTickets(List<VoTicket> profileTickets) {
        this.profileTickets = profileTickets;
    }

    public List<LocalServiceResultBean.LocalServiceBean> getProfileLocalServices() {
        return profileLocalServices;
    }

    public void setProfileLocalServices(List<LocalServiceResultBean.LocalServiceBean> profileLocalServices) {
        this.profileLocalServices = profileLocalServices;
    }

    /**
     * Serializable holder passed to the agree and agreeComment handlers; its setters store values
     * without any check.
     */
    public static class Agree implements Serializable {

        private String appId;
        private String articleId;
        private String categoryId;
        private long createTime;
        private int entityType;
        private int likeType;
        private String refId;
        private String userId;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }


        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getEntityType() {
            return entityType;
        }

        public void setEntityType(int entityType) {
            this.entityType = entityType;
        }

        public int getLikeType() {
            return likeType;
        }

        public void setLikeType(int likeType) {
            this.likeType = likeType;
        }

        public String getRefId() {
            return refId;
        }

        public void setRefId(String refId) {
            this.refId = refId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

    }

    /**
     * Serializable reference to an article, passed to the comment, agree and agreeComment handlers
     * alongside the row's clip.
     */
    public static class RefArticle implements Serializable {

        private int action;
        private String id;
        private String imageId;
        private String itemId;
        private String title;
        private boolean deleted;
        /**
         * Stored as given; a null list stays null.
         */
        private List<VideoBvo> videos;

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImageId() {
            return imageId;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public List<VideoBvo> getVideos() {
            return videos;
        }

        public void setVideos(List<VideoBvo> videos) {
            this.videos = videos;
        }
    }

    /**
     * Finds a dsExt for a row by trying single payloads first and then searching the multi
     * payloads by itemId, returning an empty string when nothing matches or the lookup throws.
     */
    public String getDsExt(String itemId) {
        try {
            // The row's own article wins whenever its dsExt has content, even if itemId names a
            // different article.
            if (article != null && StringUtils.hasContent(article.getDsExt())) {
                return article.getDsExt();
            }
            // Next the article nested in the subject, again only if its dsExt has content.
            if (this.subject != null && subject.getArticleBvo() != null &&
                    StringUtils.hasContent(subject.getArticleBvo().getDsExt())) {
                return subject.getArticleBvo().getDsExt();
            }
            // In a multi-article row, the first article whose itemId equals the argument supplies
            // its dsExt, returned as is even if empty.
            if (multiArticle != null) {
                for (VoArticleDetail voArticleDetail : multiArticle.getArticles()) {
                    // An article with a blank itemId never matches, so a blank argument cannot
                    // match either.
                    if (StringUtils.hasContent(voArticleDetail.getItemId()) && StringUtils.equals(voArticleDetail.getItemId(), itemId)) {
                        return voArticleDetail.getDsExt();
                    }
                }
            }
            if (multiSubject != null) {
                // This loop variable shadows the subject field, so inside the loop subject means
                // the current list entry.
                for (TopicListBean subject : multiSubject.getSubjects()) {
                    if (subject.getArticleBvo() != null && StringUtils.hasContent(subject.getArticleBvo().getItemId()) && StringUtils.equals(subject.getArticleBvo().getItemId(), itemId)) {
                        return subject.getArticleBvo().getDsExt();
                    }
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("MixFeedItemBvo", "getDsExt error ", e);
        }
        // Empty string rather than null for the no-match and failure cases.
        return "";
    }

}
