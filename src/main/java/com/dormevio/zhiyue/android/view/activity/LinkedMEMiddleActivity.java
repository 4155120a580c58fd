/*
 * Routes a deep link, delivered as LinkProperties in the Intent extras, to the matching screen,
 * and finishes this activity at once. onCreateContent stores the control params in serviceParams
 * and their serviceKey value in key. If key has content, it posts message 2 after one second.
 * LinkHandler keeps re-posting message 2 every second until ActivityStack reports a main activity,
 * then posts message 1 half a second later. Message 1 dispatches on key to a service detail, the
 * profile tab, an article, a browser page, a ticket, a URL or a list of links, reading the target
 * from serviceParams' "id" entry.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.ActivityStack;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.dormevio.zhiyue.android.view.activity.jump.InternalBrowserFactory;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceDetailInfoActivity;
import com.dormevio.zhiyue.android.view.activity.tickets.TicketDetailsActivity;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.microquation.linkedme.android.util.LinkProperties;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 这个类只做处理 linkedME 的跳转，做中级处理
 */
@NBSInstrumented
public class LinkedMEMiddleActivity extends ZhiyueActivity {

    private static final String TAG = LinkedMEMiddleActivity.class.getName();
    /**
     * The map of control params from the link. The handler reads "serviceKey" and "id" from it
     * long after onCreateContent has returned.
     */
    private HashMap<String, String> serviceParams;
    private String key;
    /**
     * A Handler built with no arguments binds to the looper of the thread constructing this
     * activity, so its messages run on that thread.
     */
    private LinkHandler handler = new LinkHandler();

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        // A missing Intent or a missing lmLinkProperties extra skips routing, but the activity
        // still finishes below.
        if (getIntent() != null) {
            LinkProperties linkProperties = getIntent().getParcelableExtra("lmLinkProperties");
            if (null != linkProperties) {

                Logger.info(TAG, "Channel " + linkProperties.getChannel());
                Logger.info(TAG, "control params " + linkProperties.getControlParams());
                Logger.info(TAG, "link(深度链接) " + linkProperties.getLMLink());
                Logger.info(TAG, "是否为新安装 " + linkProperties.isLMNewUser());
                serviceParams = linkProperties.getControlParams();
                if (serviceParams != null) {
                    key = serviceParams.get("serviceKey");
                    if (StringUtils.hasContent(key)) {
                        // Polling only starts when key has content. Without a key, no message is
                        // posted at all.
                        handler.sendEmptyMessageDelayed(2, 1000);
                    }
                }

            }
        }

        // finish is called whatever happened above. Messages already posted still arrive, because
        // the handler keeps a reference to this activity and its fields.
        finish();
    }

    private class LinkHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Logger.debug(TAG, " handleMessage  what：" + msg.what);
            if (msg.what == 1)
            {
                Logger.debug(TAG, " handleMessage  key：" + key);
                Logger.debug(TAG, " handleMessage  serviceKey：" + serviceParams.get("serviceKey"));

                // Keys are compared exactly. A key that matches no branch does nothing.
                if (StringUtils.equals(key, "localeservice")) //附近服务
                {
                    String serviceIds = serviceParams.get("id");
                    // The "id" value is passed as the service ids, and the second argument is
                    // null.
                    ServiceDetailInfoActivity.start(LinkedMEMiddleActivity.this, null, serviceIds);
                } else if (StringUtils.equals(key, "profier"))
                {
                    // Tab index 2 of FixNavActivity.
                    FixNavActivity.startAtTab(LinkedMEMiddleActivity.this, 2);
                } else if (StringUtils.equals(key, "ql")) {
                    Logger.error(TAG, "linkedme article 1");
                    String id = serviceParams.get("id");

                    // The "ql" and "article" branches do the same thing: open the article with
                    // isLinkMoChuang set, then record a view with page type MLINK.
                    CardMetaAtom.LinkParam linkParam = new CardMetaAtom.LinkParam();
                    linkParam.isLinkMoChuang = true;

                    ArticleOpener articleOpener = new ArticleOpener(LinkedMEMiddleActivity.this, linkParam);
                    articleOpener.gotoArticleIdWithFlags(id, false, 1);
                    StatisticalUtil.runArticleViewTask(ArticleViewTask.forOther(ArticleViewTask.ViewPageType.MLINK, id, 1, ArticleViewTask.ArticleKind.UNKNOW));
                } else if (StringUtils.equals(key, "article")) {
                    Logger.error(TAG, "linkedme article 2");
                    String id = serviceParams.get("id");

                    CardMetaAtom.LinkParam linkParam = new CardMetaAtom.LinkParam();
                    linkParam.isLinkMoChuang = true;

                    ArticleOpener articleOpener = new ArticleOpener(LinkedMEMiddleActivity.this, linkParam);
                    articleOpener.gotoArticleIdWithFlags(id, false, 1);
                    StatisticalUtil.runArticleViewTask(ArticleViewTask.forOther(ArticleViewTask.ViewPageType.MLINK, id, 1, ArticleViewTask.ArticleKind.UNKNOW));
                } else if (StringUtils.equals(key, "vote")) //  投票
                {
                    String id = serviceParams.get("id");
                    if (StringUtils.hasContent(id)) {
                        // The id holds an encoded URL. The one-argument URLDecoder.decode uses the
                        // platform default charset.
                        String decode = URLDecoder.decode(id);
                        InternalBrowserFactory.openWithTitle(LinkedMEMiddleActivity.this, decode, "");
                    }
                } else if (StringUtils.equals(key, "ticket")) {
                    //key=ticket&paramId=2722,13800
                    try {
                        String id = serviceParams.get("id");
                        Logger.debug(TAG, "key=ticket  paramId : " + id);
                        // For "2722,13800", ticketId is "2722" and params is "13800". For "2722"
                        // alone, params stays "". A null id or a non-numeric ticketId throws, and
                        // the catch below logs it.
                        String[] split = id.split(",");
                        if (split != null && split.length > 0) {
                            String ticketId = split[0];
                            String params = "";
                            if (split.length > 1) {
                                params = split[1];
                            }
                            Logger.debug(TAG, "key=ticket  id : " + ticketId + "  sid : " + params);
                            if (StringUtils.hasContent(ticketId)) {
                                //跳转
                                TicketDetailsActivity.start(LinkedMEMiddleActivity.this, Long.valueOf(ticketId), 0, params);
                            }

                        }

                    } catch (Exception e) {
                        Logger.errorWithThrowable(TAG, " key=ticket error ", e);
                    }

                } else if (StringUtils.equals(key, "url")) {
                    try {
                        String linkVal = serviceParams.get("id");
                        if (StringUtils.hasContent(linkVal)) {
                            // The raw id value is handed to LinkRouter as a link of type "url".
                            LinkBvo linkBvo = new LinkBvo("url", linkVal);
                            LinkRouter.open(getActivity(), linkBvo);
                        }

                    } catch (Exception e) {
                        Logger.errorWithThrowable(TAG, " key=url error ", e);
                    }
                } else if (StringUtils.equals(key, "links")) {
                    String linksListStr = serviceParams.get("id");
                    // The "id" value here is a JSON array of key/value pairs, which gotoLinks
                    // parses.
                    gotoLinks(linksListStr);
                } else if (StringUtils.isBlank(key)){
                    //如果没有参数
                    if (!ActivityStack.getInstance().hasMainActivity()) {
                        Logger.error(TAG, "linkedme default 2");
                        Intent it = new Intent(LinkedMEMiddleActivity.this, FixNavActivity.class);
                        LinkedMEMiddleActivity.this.startActivity(it);
                    } else {
                        Logger.error(TAG, "linkedme default 1");
                    }
                }
            }
            // 主界面存在后再处理跳转，否则1秒后重试
            else if (msg.what == 2) {
                // The value is true when ActivityStack holds a main activity. Then message 1
                // follows after 500 ms; otherwise message 2 is retried after 1000 ms. There is no
                // retry limit.
                boolean empty = ActivityStack.getInstance().hasMainActivity();
                Logger.error(TAG, "empty msg " + empty);
                if (empty) {
                    handler.sendEmptyMessageDelayed(1, 500);
                } else {
                    handler.sendEmptyMessageDelayed(2, 1000);
                }
            }
        }
    }

    //{"custom_data":[["links","[[\"daiban\",\"领导审核\"],[\"notify\",\"订阅通知\"]]"]]}
    private void gotoLinks(String linksListStr) {

        // Expects a JSON array of two-element arrays, each one [key, value]. For example,
        // [["a","x"],["b","y"]] opens two links in order, each through LinkRouter as a
        // LinkBvo(key, value).
        try {
            Logger.debug(TAG, "gotoLinks  json:" + linksListStr);
            // A null or blank input returns before any parsing.
            if (StringUtils.isBlank(linksListStr)) {
                return;
            }

            // Malformed JSON throws here, and the outer catch logs it.
            JSONArray jsonarray = new JSONArray(linksListStr);
            if (jsonarray == JSONObject.NULL) {
                Logger.error(TAG, "gotoLinks data is null");
                return;
            }

            for (int i = 0; i < jsonarray.length(); i++) {
                // Each entry has its own try, so an entry that is not an array or has fewer than
                // two elements is logged and skipped while the rest still open.
                try {

                    String linkKey = jsonarray.getJSONArray(i).getString(0);
                    String linkvalue = jsonarray.getJSONArray(i).getString(1);

                    Logger.debug(TAG, "gotoLinks  key: " + linkKey + "   val: " + linkvalue);
                    //{"custom_data":[["key","超级会员"]]}
                    if (StringUtils.hasContent(linkKey) && StringUtils.hasContent(linkvalue)) {
                        LinkRouter.open(getActivity(), new LinkBvo(linkKey, linkvalue));
                    }
                } catch (Exception e) {
                    Logger.errorWithThrowable(TAG, "gotoLinks for error ", e);
                }
            }


        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, " gotoLinks error ", e);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing wraps super.onCreate in the same way as the other lifecycle hooks below.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates to the parent.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
