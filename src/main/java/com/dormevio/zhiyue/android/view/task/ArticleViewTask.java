/*
 * Records article and page views: static factory methods pack a kind code, a source, ids, a
 * position and an article kind into a ViewStamp, and an ArticleViewTask instance sends one stamp
 * through ZhiyueModel.viewArticle on a background thread. Building a ViewStamp has two side
 * effects shared across the app. When no task is given, it takes a matching pending TaskEvent off
 * the EventBus sticky slot. Unless its detail is "video", it overwrites the static lastStamp
 * snapshot, which fromCache later rebuilds a stamp from. Helper methods map numeric categories to
 * ArticleKind and turn name/value pairs into JSON.
 */
package com.dormevio.zhiyue.android.view.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.SellItem;
import com.dormevio.zhiyue.android.eventdata.TaskEvent;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.ArticleMeta;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;

import io.rong.eventbus.EventBus;

import java.io.Serializable;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.HttpException;
import org.apache.http.NameValuePair;

public class ArticleViewTask extends AsyncTask<Void, Void, Integer> {

    final ZhiyueModel zhiyueModel;
    /**
     * Hands out a pending task at most once. It reads the sticky TaskEvent, and only when the
     * event's source id equals aId does it remove the event and return its task string. A blank
     * id, no sticky event, a different source id or any exception gives an empty string. When the
     * id differs, the event stays for a later caller.
     */
    public static String consumeTask(String aId) {
        try {
            Logger.debug("ViewArticleCommiter", "getTask articleId : " + aId);
            if (StringUtils.isBlank(aId)) {
                Logger.debug("ViewArticleCommiter", "getTask articleId is Blank");
                return "";
            }
            TaskEvent pushTaskParameters = EventBus.getDefault().getStickyEvent(TaskEvent.class);
            if (pushTaskParameters == null) {
                Logger.debug("ViewArticleCommiter", "getTask pushTaskParameters is null");
                return "";
            }
            String task = pushTaskParameters.getTask();
            Logger.debug("ViewArticleCommiter", "getTask  aId : " + pushTaskParameters.getSourceId() + "   type: " + pushTaskParameters.getType() + "    task: " + task);
            if (aId.equals(pushTaskParameters.getSourceId())) {
                // Removing the sticky event makes the task single-use, so a second stamp for the
                // same article gets an empty task.
                EventBus.getDefault().removeStickyEvent(TaskEvent.class);
                return task;
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ViewArticleCommiter", "getTask error ", e);
        }
        return "";
    }

    /**
     * String codes used as the source of stamps built by forEntry and forTopic; CHATT_MSG also
     * fills the source of forMessage and forChatMessage stamps.
     */
    public enum EntryType {
        HOME_PAGE("103"), FEED("1001"), CHATT_MSG("1005"), MY_HELP("10030");

        private String value;

        EntryType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * forPush uses the PUSH value as the source.
     */
    public enum PushType {
        PUSH("10020");

        private String value;

        PushType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Values become the source of stamps built by forHotChannel.
     */
    public enum ChannelType {
        HOME_PAGE("100"), STREET("101"), GROUP("102"), SERVICE("1026");

        private String value;

        ChannelType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Values become the source of stamps built by forSort.
     */
    public enum SortOrder {
        HOME_PAGE("0"), TIMES("-1"), NEW("-2");

        private String value;

        SortOrder(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Page codes used as the source by forOther, forOtherShort and forVideo; SPLASH is used by
     * forSplash.
     */
    public enum ViewPageType {
        MESSAGE_NOTICE("10000"),
        MY_POST("10001"),
        MY_COMMENT("10002"),
        MY_LIKE("10003"),
        MY_CONTRIB("10004"),
        VIPCENTER_OTHER("10005"),

        USER_POST("10006"),
        USER_COMMENT("10007"),
        USER_LIKE("10008"),
        USER_CONTRIB("10009"),
        USER_GROUP("10010"),
        USER_SHOP("10011"),
        USER_INFO_OTHERS("10012"),

        SQUARE_ADVERT("10017"), OLD_CONTRIB("10018"), USER_ACTIVITYS(
                "10019"),

        SUBJECT_ARTICLE("10021"), // 民生小圈分类-专题ID

        PROFILEAD("10022"),
        TRENDINGLIST("10023"),
        ARTICLEPOSTLIST("10024"),
        MY_SECONDHAND("10025"),
        TABLOID_ARTICLE("10026"),
        MLINK("10027"),
        INDEX_AD("10028"),
        FLOAT_FIX_ICON("10029"), //浮降icon

        MESSAGE_SUBJECT("10031"), // 民生小圈分类-手动发布消息

        KEYWORD_FEED("10032"), //关键词流id

        JOB_RECOMMEND("10033"), // 招聘中心推荐
        PINCHE_RECOMMEND("10034"), // 拼车中心推荐


        SPLASH("105");

        private String value;

        ViewPageType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Values become the source of forListSource stamps.
     */
    public enum ListSource {
        HOME_PAGE("103"), FEED("1001"), MENU_ITEM("1004");

        private String value;

        ListSource(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * These carry int values, not strings. forLocalPosition and forLocalPositionDetail store them
     * as the stamp position, and fromCache keeps a cached position only when it equals one of
     * these four.
     */
    public enum ArticleSourcePosition {

        ARTICLE_RECOMMEND(10013),
        ARTICLE_LINK(10014),
        ARTICLE_ADVERT(10015),
        ARTICLE_OTHERS(10016);

        private int value;

        ArticleSourcePosition(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Mutable, serializable record of one view event. Every shorter constructor funnels into the
     * nine-argument one, filling missing fields with ArticleKind.UNKNOW, SourceFlag.UNKNOW and
     * empty strings.
     */
    public static class ViewStamp implements Serializable {
        public String type;
        public String source;
        public String articleId;
        public int position;
        public ArticleKind articleType;
        public SourceFlag origin;
        public String detail;
        public String areaId;
        public String task;

        public ViewStamp(String type, String source, String articleId, int position, ArticleKind articleType) {
            this(type, source, articleId, position, articleType, SourceFlag.UNKNOW, "");
        }

        public ViewStamp(String type, String source, String articleId, int position, ArticleKind articleType, String detail) {
            this(type, source, articleId, position, articleType, SourceFlag.UNKNOW, "", detail,"");
        }

        public ViewStamp(String type, String source, String articleId, int position) {
            this(type, source, articleId, position, ArticleKind.UNKNOW);
        }

        /**
         * The extra string here is the areaId. The overload above that also takes an ArticleKind
         * treats its extra string as detail, so choosing the wrong overload puts the value in the
         * other field.
         */
        public ViewStamp(String type, String source, String articleId, int position, String areaId) {
            this(type, source, articleId, position, ArticleKind.UNKNOW, SourceFlag.UNKNOW, "", areaId,"");
        }

        public ViewStamp(String type, String source, String articleId, int position, ArticleKind articleType, SourceFlag origin, String detail) {
            this(type, source, articleId, position, articleType, origin, detail, "","");
        }


        public ViewStamp(String type, String source, String articleId, int position, ArticleKind articleType, SourceFlag origin, String detail, String areaId, String aTask) {
            this.type = type;
            this.source = source;
            this.articleId = articleId;
            this.position = position;
            this.articleType = articleType;
            this.origin = origin;
            this.detail = detail;
            this.areaId = areaId;
            Logger.debug("ViewArticleCommiter", "ViewArticleStamp articleId : " + articleId + "    task : " + aTask);
            // A non-empty aTask wins. Otherwise a pending pushed task for this article id is
            // claimed through consumeTask, which also removes it from the EventBus.
            if (StringUtils.hasContent(aTask)) {
                task = aTask;
            } else {
                task = consumeTask(articleId);
            }
            // Video stamps are not cached, so fromCache after a video view still sees the previous
            // non-video stamp. Every other construction, including the one made inside fromCache,
            // replaces the shared lastStamp.
            if (!"video".equals(detail)) {
                lastStamp = new ViewStampCache(type, source, articleId, articleType, origin, areaId,detail,position,task);
            }

        }
    }

    /**
     * The factories differ mainly in the kind code passed first ("c", "t", "h", "o", "r", "a",
     * "g", "l" and others) and in which value fills the source slot; the code is sent unchanged to
     * viewArticle.
     */
    public static ViewStamp forEntry(EntryType entryType, String articleId, int pos, ArticleKind articleType) {
        return new ViewStamp("c", entryType.getValue(), articleId, pos, articleType);
    }

    public static ViewStamp forCategory(String categoryId, String articleId, int pos, ArticleKind articleType) {
        return new ViewStamp("c", categoryId, articleId, pos, articleType);
    }

    public static ViewStamp forJob(String categoryId, String articleId, int pos, ArticleKind articleType) {
        return new ViewStamp("job", categoryId, articleId, pos, articleType);
    }

    /**
     * Here the channel string is the kind code, not the source, and detail is "video", so this
     * stamp does not replace lastStamp.
     */
    public static ViewStamp forVideo( String channelStrings, ViewPageType viewPageType, String articleId, ArticleKind articleType) {
        return  new ViewStamp(channelStrings, viewPageType.getValue(), articleId, 0, articleType, SourceFlag.UNKNOW,"video");
    }

    /**
     * Snapshot of the most recent non-video ViewStamp. It is written by each such ViewStamp
     * constructor and is read and changed in place by fromCache.
     */
    public static ViewStampCache lastStamp;



    /**
     * Rebuilds a stamp from the last cached view, with articleId as the new stamp's detail. With
     * no cache yet, it seeds one where channel becomes source, channelId becomes articleId and
     * articleId becomes detail. It edits the shared snapshot in place: an empty source is replaced
     * by channel, and the position is reset to 0 unless it is an ArticleSourcePosition value. A
     * cached 10014 survives, but a list position of 5 becomes 0. The returned stamp then becomes
     * the new lastStamp.
     */
    public static ViewStamp fromCache( String channel, String channelId,int pos, ArticleKind articleType, String articleId) {
        if(lastStamp == null ){
            lastStamp = new ViewStampCache("c",channel,channelId, articleType, SourceFlag.UNKNOW, "",articleId, pos,"");
        }
        if(TextUtils.isEmpty(lastStamp.source)){
            lastStamp.source = channel;
        }
        if (lastStamp.position != ArticleSourcePosition.ARTICLE_RECOMMEND.getValue() &&
                lastStamp.position != ArticleSourcePosition.ARTICLE_ADVERT.getValue() &&
                lastStamp.position != ArticleSourcePosition.ARTICLE_LINK.getValue()&&
                lastStamp.position != ArticleSourcePosition.ARTICLE_OTHERS.getValue()){
            lastStamp.position = 0;
        }
        return new ViewStamp(lastStamp.type, lastStamp.source, lastStamp.articleId, lastStamp.position, lastStamp.articleType, lastStamp.origin, articleId);
    }



    /**
     * Going by the code, detail fills source, categoryId fills articleId and pos2 becomes detail
     * through the six-argument constructor.
     */
    public static ViewStamp forCategoryDetail(String detail, String categoryId, int pos, ArticleKind articleType, String pos2) {
        return new ViewStamp("c", detail, categoryId, pos, articleType, pos2);
    }

    public static ViewStamp forTopic(EntryType entryType, String articleId, int pos, ArticleKind articleType) {
        return new ViewStamp("t", entryType.getValue(), articleId, pos, articleType);
    }

    public static ViewStamp forTopicPlain(String position, String articleId, int pos, ArticleKind articleType) {
        return new ViewStamp("t", position, articleId, pos, articleType);
    }

    public static ViewStamp forTopicDetail(String position, String articleId, int pos, ArticleKind articleType, String type) {
        return new ViewStamp("t", position, articleId, pos, articleType, type);
    }

    public static ViewStamp forHot(String position, String articleId, int pos, ArticleKind articleType) {
        return new ViewStamp("h", position, articleId, pos, articleType);
    }

    public static ViewStamp forHotChannel(ChannelType channelType, String articleId, int pos, ArticleKind articleType) {
        return new ViewStamp("h", channelType.getValue(), articleId, pos, articleType);
    }

    public static ViewStamp forOther(ViewPageType viewPageType, String articleId, int pos, ArticleKind articleType) {
        return new ViewStamp("o", viewPageType.getValue(), articleId, pos, articleType);
    }

    public static ViewStamp forRecommend(String location, String articleId, int pos, ArticleKind articleType) {
        return new ViewStamp("r", location, articleId, pos, articleType);
    }

    /**
     * The id fills the articleId slot and articleId becomes detail; forJs maps the same way with
     * the kind code "js".
     */
    public static ViewStamp forSj(String position, String id, int pos, String articleId) {
        return new ViewStamp("sj", position, id, pos, ArticleKind.UNKNOW,
                SourceFlag.UNKNOW, articleId);
    }

    public static ViewStamp forJs(String position, String id, int pos, String articleId) {
        return new ViewStamp("js", position, id, pos, ArticleKind.UNKNOW,
                SourceFlag.UNKNOW, articleId);
    }

    /**
     * The source slot always holds the SPLASH code. The source argument fills the articleId slot,
     * and articleId becomes detail.
     */
    public static ViewStamp forSplash(String source, String articleId) {
        return new ViewStamp("sp", ViewPageType.SPLASH.getValue(), source,
                0, ArticleKind.UNKNOW, SourceFlag.UNKNOW, articleId);
    }

    /**
     * Joins the entry ids with commas in list order, so ["12", "34"] gives "12,34"; a null or
     * empty list gives "0". A null element is appended as the text "null" by string concatenation.
     */
    public static ViewStamp forList(List<String> entryIdArr, String articleId, int pos, ArticleKind articleType) {
        String entrys = "";

        if (entryIdArr != null && entryIdArr.size() > 0) {
            boolean first = true;
            for (String entryId : entryIdArr) {
                if (!first)
                    entrys += ",";

                entrys += entryId;
                first = false;
            }
        } else {
            entrys = "0";
        }

        return new ViewStamp("a", entrys, articleId, pos, articleType);
    }

    public static ViewStamp forAd(String adId, String articleId, int pos, ArticleKind articleType) {
        return new ViewStamp("a", adId, articleId, pos, articleType);
    }

    public static ViewStamp forSort(SortOrder sort, String articleId, int pos, ArticleKind articleType) {
        return new ViewStamp("a", sort.getValue(), articleId, pos, articleType);
    }

    public static ViewStamp forCategoryShort(String categoryId, String articleId, ArticleKind articleType) {
        return new ViewStamp("c", categoryId, articleId, 0, articleType);
    }

    /**
     * The article id fills the source slot and task fills the articleId slot. The stamp's own task
     * field gets no value here, so consumeTask runs with the task value as its id.
     */
    public static ViewStamp forLocalPosition(String articleId, String task, ArticleSourcePosition position ) {
        return new ViewStamp("l", articleId, task, position.getValue());
    }

    /**
     * Same mapping as forLocalPosition, with pos stored as areaId through the five-argument String
     * overload.
     */
    public static ViewStamp forLocalPositionDetail(String articleId, String task, ArticleSourcePosition position, String pos) {
        return new ViewStamp("l", articleId, task, position.getValue(), pos);
    }



    public static ViewStamp forOtherShort(ViewPageType viewPageType, String articleId, ArticleKind articleType) {
        return new ViewStamp("o", viewPageType.getValue(), articleId, 0, articleType);
    }

    public static ViewStamp forListSource(ListSource source, String articleId, ArticleKind articleType) {
        return new ViewStamp("g", source.getValue(), articleId, 0, articleType);
    }

    /**
     * Same slot mapping as forLocalPosition, but with a position and article kind supplied by the
     * caller.
     */
    public static ViewStamp forLocal(String articleId, String task, int pos, ArticleKind articleType) {
        return new ViewStamp("l", articleId, task, pos, articleType);
    }

    /**
     * The three second-hand factories set origin to SECOND_HAND and differ only in kind code: "c",
     * "g" and "t".
     */
    public static ViewStamp forSecondHandCategory(String type, String articleId, int pos, ArticleKind articleType, String detail) {
        return new ViewStamp("c", type, articleId, pos, articleType, SourceFlag.SECOND_HAND, detail);
    }

    public static ViewStamp forSecondHandGroup(String type, String articleId, int pos, ArticleKind articleType, String detail) {
        return new ViewStamp("g", type, articleId, pos, articleType, SourceFlag.SECOND_HAND, detail);
    }

    public static ViewStamp forSecondHandTopic(String type, String articleId, int pos, ArticleKind articleType, String detail) {
        return new ViewStamp("t", type, articleId, pos, articleType, SourceFlag.SECOND_HAND, detail);
    }

    /**
     * messageId is passed as the task, so a non-empty id skips consumeTask, and type fills the
     * articleId slot. An empty messageId instead claims a pending task whose source id equals
     * type.
     */
    public static ViewStamp forMessage(String type, int pos, String messageId) {
        return new ViewStamp("m", EntryType.CHATT_MSG.getValue(), type, pos,
                ArticleKind.UNKNOW, SourceFlag.UNKNOW, "", "", messageId);
    }

    /**
     * Like forMessage with position 0, plus fromUserId stored as detail.
     */
    public static ViewStamp forChatMessage(String type, String messageId, String fromUserId) {
        return new ViewStamp("m", EntryType.CHATT_MSG.getValue(), type, 0,
                ArticleKind.UNKNOW, SourceFlag.UNKNOW, fromUserId, "", messageId);
    }

    /**
     * type goes to source, source to articleId and articleId to detail, with origin SECOND_HAND.
     */
    public static ViewStamp forDraft(String type, String source, String articleId) {
        return new ViewStamp("d", type, source, 0, ArticleKind.UNKNOW,
                SourceFlag.SECOND_HAND, articleId);
    }

    /**
     * type fills the articleId slot under the PUSH source code.
     */
    public static ViewStamp forPush(String type) {
        return new ViewStamp("p", PushType.PUSH.getValue(), type, 0,
                ArticleKind.UNKNOW);
    }

    public static ViewStamp forWeixin(String pageId, String wxArticleId) {
        return new ViewStamp("wx", pageId, wxArticleId, 0, ArticleKind.UNKNOW);
    }

    /**
     * Builds a JSON object through a TreeMap, so keys come out sorted and a repeated name keeps
     * its last value. For example, (b=2),(a=1),(a=3) yields keys a then b, with a mapped to 3.
     * Null or empty input, or any exception while building, gives an empty string.
     */
    public static String buildQuery(List<NameValuePair> pairs) {
        if (pairs != null && pairs.size() > 0) {
            try {
                TreeMap<String, String> map = new TreeMap<String, String>();
                for (NameValuePair p : pairs)
                    map.put(p.getName(), p.getValue());

                return JsonWriter.toJson(map);
            } catch (Exception e) {
                // a pair list that cannot be serialized yields an empty string
            }
        }

        return "";
    }

    /*
     * { 0: normal, 1: special offer, 2: group buy }
     */
    public static ArticleKind productKindOf(int kind) {
        // Starting from PRODUCT means 0 and every code other than 1 or 2 map to plain PRODUCT.
        ArticleKind articleKind = ArticleKind.PRODUCT;

        switch (kind) {
            case 1:
                articleKind = ArticleKind.PRODUCT_DISCOUNT;
                break;

            case 2:
                articleKind = ArticleKind.PRODUCT_GROUPBUY;
                break;
        }

        return articleKind;
    }

    /**
     * Null input gives UNKNOW; otherwise the category and sell item decide through
     * kindFromCategory. kindOfBvoAlt computes the same result.
     */
    public static ArticleKind kindOfBvo(ArticleBvo bvo) {
        if (bvo == null)
            return ArticleKind.UNKNOW;

        return kindFromCategory(bvo.getCat(), bvo.getSellItem());
    }

    /**
     * Same mapping for an ArticleMeta.
     */
    public static ArticleKind kindOfMeta(ArticleMeta meta) {
        if (meta == null)
            return ArticleKind.UNKNOW;

        return kindFromCategory(meta.getCat(), meta.getSellItem());
    }

    public static ArticleKind kindOfBvoAlt(ArticleBvo bvo) {
        if (bvo == null)
            return ArticleKind.UNKNOW;

        return kindFromCategory(bvo.getCat(), bvo.getSellItem());
    }

    /**
     * Maps category codes 0 to 7, 9 and 12 to the kinds whose int value equals the code, so 8, 10,
     * 11 and any other code give UNKNOW.
     */
    private static ArticleKind kindFromCategory(int userCat, SellItem sellItem) {
        ArticleKind articleKind;

        switch (userCat) {
            case 0:
                articleKind = ArticleKind.NORMAL;
                break;

            case 1:
                articleKind = ArticleKind.PRODUCT;
                break;

            case 2:
                articleKind = ArticleKind.COUPON;
                break;

            case 3:
                articleKind = ArticleKind.COUPON_INST;
                break;

            case 4:
                articleKind = ArticleKind.ISSUE;
                break;

            case 5:
                articleKind = ArticleKind.PRODUCT_DISCOUNT;
                break;

            case 6:
                articleKind = ArticleKind.PRODUCT_GROUPBUY;
                break;

            case 7:
                articleKind = ArticleKind.GRAB;
                break;

            case 9:
                articleKind = ArticleKind.SECOND_HAND;
                break;

            case 12:
                articleKind = ArticleKind.HELP;
                break;

            default:
                articleKind = ArticleKind.UNKNOW;
                break;
        }

        // A non-null sell item overrides the category, so category 0 with a sell item yields SHOP.
        if (sellItem != null)
            articleKind = ArticleKind.SHOP;

        return articleKind;
    }

    final ViewStamp stamp;

    public ArticleViewTask(ViewStamp stamp, ZhiyueModel zhiyueModel) {
        this.stamp = stamp;
        this.zhiyueModel = zhiyueModel;
    }

    /**
     * Sends the stamp's fields to viewArticle with an empty string as the fourth argument. It
     * returns 0 on success, -1 on HttpException and -2 on ApiException; other exceptions
     * propagate. articleType and origin must be non-null because their int values are read here.
     */
    @Override
    protected Integer doInBackground(Void... params) {
        try {
            zhiyueModel.viewArticle(stamp.type, stamp.source, stamp.articleId,
                    "", stamp.position, stamp.articleType.getValue(),
                    stamp.origin.getValue(), stamp.detail, stamp.areaId, stamp.task);
            return 0;
        } catch (HttpException e) {
            return -1;
        } catch (ApiException e) {
            return -2;
        }
    }

    /**
     * These int values are what doInBackground sends as the article type.
     */
    public enum ArticleKind implements Serializable {
        UNKNOW(-1), NORMAL(0), PRODUCT(1), COUPON(2), COUPON_INST(3), ISSUE(4), PRODUCT_DISCOUNT(5), PRODUCT_GROUPBUY(
                6), GRAB(7), SHOP(8), SECOND_HAND(9), CALL_SERVICE(10), HELP(
                12);

        private int value;

        ArticleKind(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Origin marker. SECOND_HAND is set by the second-hand and draft factories and may be carried
     * over by fromCache; the other factories use UNKNOW.
     */
    public enum SourceFlag implements Serializable {
        UNKNOW(-1), SECOND_HAND(9);
        private int value;

        SourceFlag(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;


        }
    }

    /**
     * Mutable copy of a stamp's fields, kept in lastStamp. Its constructor puts position after
     * areaId and detail, unlike ViewStamp, which matters when one is built by hand as in
     * fromCache.
     */
    public static class ViewStampCache implements Serializable{
        public String type;
        public String source;
        public String articleId;
        public ArticleKind articleType;
        public SourceFlag origin;
        public String areaId;
        public String detail;
        public int position;
        public String task;

        public ViewStampCache(String type, String source, String articleId, ArticleKind articleType, SourceFlag origin, String areaId, String detail, int position, String task) {
            this.type = type;
            this.source = source;
            this.articleId = articleId;
            this.articleType = articleType;
            this.origin = origin;
            this.areaId = areaId;
            this.detail = detail;
            this.position= position;
            this.task=task;


        }
    }
}
