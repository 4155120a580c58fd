/*
 * Static entry points that build underscore-joined trace strings, or take prepared requests and
 * view stamps, and hand them to background tasks that use the application's shared model. Each
 * trace string has a prefix, the caller's fields, a user id (or 0 when there is none), the
 * constant 1 and the current time in milliseconds. Sprinkle and L2 traces are sent only when their
 * bit is set in the application's integer feature flag string. Each upload creates its own
 * OrderTasks or task object, and those given a callback use one that only logs.
 */
package com.dormevio.zhiyue.android.utils;

import android.text.TextUtils;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.auth.AuthRequest;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.dormevio.zhiyue.android.view.task.ClipViewTask;
import com.dormevio.zhiyue.android.view.task.OrderTasks;
import com.dormevio.zhiyue.android.view.task.TraceActionTask;

public class StatisticalUtil {

    /**
     * Value written into the second field of the L2 trace.
     */
    public enum GrabType {

        GRAB("grab");

        private String v;

        GrabType(String v) {
            this.v = v;
        }

        public String getValue() {
            return v;
        }
    }

    /**
     * Action value written into the L2 trace after the grab value.
     */
    public enum ActionType {

        NEW("new"),
        WITHDRAW("withdraw"),
        CONTACT("contact");

        private String v;

        ActionType(String v) {
            this.v = v;
        }

        public String getValue() {
            return v;
        }
    }

    /**
     * Bit masks tested against the feature flag number: GOOD is 1 and L2 is 2.
     */
    public enum FeatureFlag {
        GOOD(1),
        L2(1 << 1);

        private int v;

        FeatureFlag(int v) {
            this.v = v;
        }

        public int getValue() {
            return v;
        }
    }

    public static String defaultShape = "square";

    //推送文章
    public static void collectPushArticle(String cate, String type, String pushId, String pushNum) {
        Logger.info("StatisticalUtil", "collectPushArticle");
        // Nothing is sent when there is no model; cate and pushNum travel beside the trace rather
        // than in it, e.g. type "a" and push "7" with no user give PUSH_a_7_0_1_<millis>.
        if (ZhiyueApplication.getInstance().getZhiyueModel() != null) {
            Logger.info("StatisticalUtil", "collectPushArticle pushArticle");
            String userId = ZhiyueApplication.getInstance().getZhiyueModel().getUserId();
            String timestamp = String.valueOf(System.currentTimeMillis());
            String traceLog = TextUtils.isEmpty(userId) ?
                    "PUSH_" + type + "_" + pushId + "_0_1_" + timestamp :
                    "PUSH_" + type + "_" + pushId + "_" + userId + "_1_" + timestamp;
            OrderTasks orderTasks = new OrderTasks(ZhiyueApplication.getInstance().getZhiyueModel());
            orderTasks.collectPushArticle(cate, traceLog, pushNum, new PushArticleCallback());
        }
    }

    //日志增加支付
    public static void collectPayLog(String id, String cost, String jointType, String typeOrscene) {
        String userId = ZhiyueApplication.getInstance().getZhiyueModel().getUserId();
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The trace is ZFSB_cost_jointType_scene_user_1_time, with 0 in the user field when the id
        // is empty; id is sent beside the trace.
        String traceLog = TextUtils.isEmpty(userId) ?
                "ZFSB_" + cost + "_" + jointType + "_" + typeOrscene + "_0_1_" + timestamp :
                "ZFSB_" + cost + "_" + jointType + "_" + typeOrscene + "_" + userId + "_1_" + timestamp;
        OrderTasks orderTasks = new OrderTasks(ZhiyueApplication.getInstance().getZhiyueModel());
        orderTasks.collectPayLog(id, traceLog, new PayLogCallback());
    }

    /**
     * Returns true only when the whole string parses as an int, so null, surrounding spaces,
     * decimals and values outside int range all give false.
     */
    public static boolean isInteger(String cost) {
        try {
            Integer.parseInt(cost);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    public static void collectSprinkleSimple(String itemId, String itemType, String actionType, String objectType, String costType) {
        // The five arguments fill collectSprinkle's first five parameters in order, so costType
        // becomes from_pid; the null sharer makes the trace use the current user id.
        collectSprinkle(itemId, itemType, actionType, objectType, costType, null);
    }

    /**
     * 开关
     *
     * @param status
     * @return
     */
    public static boolean isFeatureEnabled(FeatureFlag status) {
        String ftJsonInStr = ZhiyueApplication.getInstance().getFeatureFlags();
        // The flags must be a non-blank string that parses as an int; any other value turns every
        // feature off.
        if (StringUtils.hasContent(ftJsonInStr) && isInteger(ftJsonInStr)) {
            int status_int = Integer.parseInt(ftJsonInStr);
            // Every bit of the mask must be set, e.g. "3" enables GOOD and L2 and "2" enables only
            // L2; zero and negative numbers disable all features.
            return status_int > 0 && (status_int & status.getValue()) == status.getValue();
        }
        return false;
    }

    /**
     * 收集有好东西
     *
     * @param id
     * @param cost
     * @param jointType
     * @param typeOrscene
     * @param sharerId
     */
    public static void collectSprinkle(String id, String cost, String jointType, String typeOrscene, String from_pid, String sharerId) {

        if (!isFeatureEnabled(FeatureFlag.GOOD)) {
            return;
        }

        String timestamp = String.valueOf(System.currentTimeMillis());
        String traceLog;
        // A non-blank sharer id takes the user position in the trace instead of the current user's
        // id.
        if (!StringUtils.isBlank(sharerId)) {
            traceLog = "SPRK_" + cost + "_" + jointType + "_" + typeOrscene + "_" + from_pid + "_" + sharerId + "_1_" + timestamp;
        } else {
            String userId = ZhiyueApplication.getInstance().getZhiyueModel().getUserId();

            traceLog = TextUtils.isEmpty(userId) ?
                    "SPRK_" + cost + "_" + jointType + "_" + typeOrscene + "_" + from_pid + "_0_1_" + timestamp :
                    "SPRK_" + cost + "_" + jointType + "_" + typeOrscene + "_" + from_pid + "_" + userId + "_1_" + timestamp;
        }

        OrderTasks orderTasks = new OrderTasks(ZhiyueApplication.getInstance().getZhiyueModel());
        // Uses the generic trace-log upload with the caller's id and the sprinkle callback.
        orderTasks.collectTraceLog(id, traceLog, new GoodsEntranceCallback());
    }

    public static void collectTraceL2(GrabType grabType, ActionType actionType) {

        if (!isFeatureEnabled(FeatureFlag.L2)) {
            return;
        }

        String trace = buildL2Trace(grabType, actionType);

        if (StringUtils.hasContent(trace)) {
            OrderTasks orderTasks = new OrderTasks(ZhiyueApplication.getInstance().getZhiyueModel());
            // Every L2 trace is uploaded under the fixed id "2".
            orderTasks.collectTraceLog("2", trace, new TraceL2Callback());
        }
    }

    /**
     * L2 trace 格式
     * @param grabType grab
     * @param actionType new withdraw contact
     * @return
     */
    public static String buildL2Trace(GrabType grabType, ActionType actionType) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String userId = ZhiyueApplication.getInstance().getZhiyueModel().getUserId();
        // A blank user id becomes 0, e.g. GRAB with CONTACT and no user gives
        // L2_grab_contact_0_0_1_<millis>.
        if (StringUtils.isBlank(userId)) {
            userId = "0";
        }

        return "L2_" + grabType.getValue() + "_" + actionType.getValue() + "_0_" + userId + "_1_" + timestamp;
    }

    public static void runArticleViewTask(ArticleViewTask.ViewStamp stamp) {
        // A null stamp is ignored; otherwise a new task is started with the shared model, and
        // runClipViewTask below does the same for clips.
        if (stamp == null) {
            return;
        }

        ArticleViewTask articleViewTask = new ArticleViewTask(stamp, ZhiyueApplication.getInstance().getZhiyueModel());
        articleViewTask.execute();
    }

    public static void runClipViewTask(ClipViewTask.ClipViewInfo stamp) {
        if (stamp == null) {
            return;
        }

        ClipViewTask clipViewTask = new ClipViewTask(stamp, ZhiyueApplication.getInstance().getZhiyueModel());
        clipViewTask.execute();
    }

    public static AuthRequest uploadTraceAction(AuthRequest request) {
        if (request == null) {
            return null;
        }

        // Returns whatever request the model's trace action manager produces from this one;
        // submitTraceAction sends that result.
        return ZhiyueApplication.getInstance().getZhiyueModel().getTraceActionManager().upDataTraceActionStamp(request);
    }

    public static void submitTraceAction(AuthRequest request) {
        if (request == null) {
            return;
        }

        // The stamp is applied before the task is created, so the task sends the updated request;
        // sendTraceAction sends the request without this step.
        request = uploadTraceAction(request);

        TraceActionTask traceActionTask = new TraceActionTask(request, ZhiyueApplication.getInstance().getZhiyueModel());
        traceActionTask.execute();
    }

    public static void sendTraceAction(AuthRequest request) {
        if (request == null) {
            return;
        }

        TraceActionTask traceActionTask = new TraceActionTask(request, ZhiyueApplication.getInstance().getZhiyueModel());
        traceActionTask.execute();
    }

    public static void feedView(String feedId, String feedType, String type, String id, String action) {
        new FeedViewTask(feedId, feedType, type, id, action).execute();
    }

    public static void feedViewWithExtra(String feedId, String feedType, String type, String id, String action, String extraJArray) {
        new FeedViewWithExtraTask(feedId, feedType, type, id, action, extraJArray).execute();
    }

    public static void openTalkDefault(String targetId, String targetType) {
        openTalkWithTarget(targetId, targetType, null);
    }

    public static void openTalkWithTarget(String targetId, String targetType, String source) {
        // Only source is turned from null into an empty string; extra is always null on this path.
        openTalk(targetId, targetType, null, source == null ? "" : source);
    }

    public static void openTalk(String targetId, String targetType, String extra, String source) {
        ZhiyueModel user = ZhiyueApplication.getInstance().getZhiyueModel();
        // Without a model no report is made.
        if (user == null) {
            return;
        }

        // The user id is passed exactly as the model returns it, with no 0 substitution like the
        // trace builders use.
        String userId = user.getUserId();
        new OpenTalkTask(userId, targetId, targetType, extra, source).execute();
    }
}
