/*
 * Handles the page's votePost call. It clears the static post state, reports a vote click, and
 * opens SubjectPostActivity with the clip and vote URL. It then fills the static postText, subject
 * and list fields from parameters 4 to 6. These static fields are shared by all instances and hold
 * the values of the latest call; they are set only after startWithVote has been called.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.api.model.meta.vote.PostVoteBean;
import com.dormevio.zhiyue.android.model.meta.article.AtUser;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.creator.JsonUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.SubjectPostActivity;
import com.dormevio.zhiyue.android.view.task.EventReporter;

import java.util.ArrayList;
import java.util.List;

public class PostCache extends JsApi {

    public PostCache(Activity activity, WebView webView) {
        super("votePost", apiVersion);
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Parameters are positional: 0 clip id, 1 subject id, 2 vote URL, 3 item id, 4 post text, 5
     * vote JSON, 6 subject.
     */
    public String getClipId() {
        return getApiParam(0);
    }

    public String getSubjectId() {
        return getApiParam(1);
    }

    public String getVoteUrl() {
        return getApiParam(2);
    }
    public  String getItemId(){
        return  getApiParam(3);
    }
    public String getPostText(){
        return getApiParam(4);
    }
    public String getJsonData(){
        return  getApiParam(5);
    }
    public String getSubject(){
        return getApiParam(6);
    }

    /**
     * Set from the current activity's class in doJsApi; reportVote reads it to choose the event's
     * network type.
     */
    private boolean isTopicActivity;
    public static String pageType = "page";
    public static String postText;
    /**
     * Static and shared. Each call clears the old list, then replaces it with a new one-element
     * list when vote JSON is present.
     */
    public static List<AtUser> list;
    public static String subject;
    /**
     * Passed to startWithVote as its length argument.
     */
    private int maxLength = 300;
    @Override
    public void doJsApi() {
        // Reset first, so a call that lacks a clip id or vote URL leaves empty text and subject
        // rather than values from an earlier call.
        postText = "";
        subject="";
        if (list != null) {
            list.clear();
        }
        String clipId = getClipId();
        String voteUrl = getVoteUrl();
        String subjectId = getSubjectId();
        // Both the clip id and the vote URL must be non-empty; without either, nothing else runs.
        if (!TextUtils.isEmpty(clipId) && !TextUtils.isEmpty(voteUrl)) {
            currentActivity= PostCache.getActivityFromView(webView);
            if(currentActivity!=null){
                // The check passes only when the stored name begins with this class name plus '@'.
                // For the topic main activity, "…TopicMainActivity@" is a prefix of the stored
                // value, so the flag becomes true.
                if(topicActivityName.startsWith(currentActivity.getClass().getName() + "@")){
                    isTopicActivity=true;
                }
                else{
                    isTopicActivity=false;
                }
                Logger.debug("VotePostJsapi获取到的Activity是", currentActivity + "");
            }
            // If no activity was found, the flag keeps its previous value, which is false on the
            // first use.
            reportVote(clipId,getItemId());
            SubjectPostActivity.startWithVote(activity, null,subjectId,clipId, true, maxLength, false,null, false, "20004",pageType, null, voteUrl);
            String json = getJsonData();
            Logger.debug("获取的json", json);
            postText = getPostText();
            String s = getSubject();
            Logger.debug("VotePostJsApi:subject", s);
            // The strings "(null)" and "null" from the page count as no subject, so subject stays
            // empty.
            if(!TextUtils.isEmpty(s)&&!s.equals("(null)")&&!s.equals("null")){
                subject=s;
            }
            Logger.debug("VotePostJsApi:subject",subject);
            if (!TextUtils.isEmpty(json)) {
                // The issuer id, as text, and the bean's name become the single at-user in the new
                // list.
                PostVoteBean bean = JsonUtils.fromJson(json, PostVoteBean.class);
                if (String.valueOf(bean.getIssuerId()) != null) {
                    AtUser atUser = new AtUser();
                    atUser.setId(String.valueOf(bean.getIssuerId()));
                    atUser.setName(bean.getName());
                    list = new ArrayList<>();
                    list.add(atUser);
                    Logger.debug("VotePostJsApi:list.size()",list.size()+"");
                }
            }
        }
    }


    /**
     * Walks the ContextWrapper chain from the view's context and returns the first Activity it
     * finds. It returns null for a null view, or when the chain reaches a context that is not a
     * wrapper before finding an Activity.
     */
    public static Activity getActivityFromView(View view) {
        if (null != view) {
            Context context = view.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity)context;
                }
                context = ((ContextWrapper)context).getBaseContext();
            }
        }
        return null;
    }
    private void reportVote(String clipId,String itemId){
        EventReporter eventReporter=new EventReporter();
        // The topic main screen reports the network type FEED; any other screen reports the
        // article detail page.
        String networkType=isTopicActivity==true? EventReporter.NetworkType.FEED: EventReporter.NetworkType.ARTICLE_DETAIL_PAGE;
        eventReporter.logClickEventCopy(EventReporter.EventSource.VOTE,networkType, EventReporter.ActionPage.SHARE_BT, EventReporter.ActionTarget.POST_PAGE,clipId, EventReporter.ActionSource.BT,"",itemId);
    }
    WebView webView;
    Activity activity;
    private String topicActivityName="com.dormevio.zhiyue.android.view.activity.article.topic.TopicMainActivity@a61f86c";
    private Activity currentActivity;
    static int apiVersion = 7;
}
