/*
 * Fragment listing the topics the current user follows, with a login prompt shown instead when no
 * real user is signed in. onCreateView chooses between the two. loadTopics builds a
 * TopicListAdapter with a TopicItemBinder and a TopicListLoadListener, and that listener calls
 * loadPage, which runs an AttentionQueryTask with an AttentionLoadCallback. onResume reloads when
 * the signed-in user id changes, and onActivityResult reloads when request 200 returns result 1.
 * offset and size hold the paging state shared with those task classes, and the NBS calls report
 * lifecycle timings.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.attention;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 把获得的关注话题进行渲染
 */
@NBSInstrumented
public class AttentionTopicFragment extends Fragment {

    /**
     * newInstance stores the user id under this key, but onCreateView takes the id from
     * zhiyueModel rather than from the arguments.
     */
    public static String userIdArgKey = "tag_userId";

    /**
     * 标题，使用viewholder管理
     */
    class AttentionViewHolder extends ListItemSupport.BaseViewHolder {
        public LinearLayout titleLayout;
        public TextView desc;
        public TextView title;
        public TextView joinCountText;
        public TextView dynamicCountText;
        public RoundImageView portrait;
    }

    Activity activity;
    BaseListAdapter<TopicListBean> adapter;
    Button loginButton;
    View loginView;
    LoadMoreListView listView;
    /**
     * Reset to 0 by loadPage(true); nothing in this class advances it.
     */
    int offset;
    FrameActivityBase frameActivity;
    TextView loginPopText;

    /**
     * 每页共多少的数据
     */
    int size = 20;
    /**
     * Id whose topics were last loaded. onResume compares against it to detect an account change.
     */
    String userId;
    ZhiyueModel zhiyueModel;

    /**
     * 创建页面，userId通过参数传入
     */
    public static AttentionTopicFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString(userIdArgKey, userId);
        AttentionTopicFragment fragment = new AttentionTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The begin and end session calls bracket view creation, so the timing covers inflation
        // and the initial list setup.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.dormevio.zhiyue.android.view.activity.article.topic.fragment.AttentionTopicFragment",container);

        activity = getActivity();
        // frameActivity stays null when the host is any other activity type.
        if (activity instanceof FrameActivityBase) {
            frameActivity = (FrameActivityBase) activity;
        }
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        // Inflated with a null parent, so no layout params from the container are applied here.
        View mainView = inflater.inflate(R.layout.fragment_attention, null);
        listView = (LoadMoreListView) mainView.findViewById(R.id.lmlv_fa);
        // 设置标题
        ((TextView) mainView.findViewById(R.id.header_title)).setText("我关注的话题");
        // 设置用户id，登录之后，才能再去渲染数据
        userId = zhiyueModel.getUserId();
        // 登录页面
        loginView = mainView.findViewById(R.id.ll_fa_login);
        // 登录按钮
        loginButton = (Button) mainView.findViewById(R.id.bt_fa_login);
        // 提示语句
        loginPopText = (TextView) mainView.findViewById(R.id.tv_fa_login_pop);

        // Both an empty id and an anonymous account count as not signed in. For example, an
        // anonymous user who has id "123" still sees the login prompt.
        if (TextUtils.isEmpty(userId) || zhiyueModel.isUserAnonymous()) {
            listView.setVisibility(View.GONE);
            loginView.setVisibility(View.VISIBLE);
            loginPopText.setText("您还没有登录,赶快去登录吧");
            // 登录事件
            loginButton.setOnClickListener(new LoginClickListener(this));

        } else {
            // The signed-in path goes straight to the list, and any network load then flows
            // through the adapter's load listener into loadPage.
            loadTopics();

        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dormevio.zhiyue.android.view.activity.article.topic.fragment.AttentionTopicFragment");
        return mainView;
    }

    /**
     * 显示列表并创建适配器
     */
    private void loadTopics() {
        // The login panel is hidden when present, so a user who signs in after seeing the prompt
        // sees only the list.
        listView.setVisibility(View.VISIBLE);
        if (loginView != null) {
            loginView.setVisibility(View.GONE);
        }
        // A new adapter is built on every call, replacing the previous one. null is passed for the
        // header view.
        adapter = new TopicListAdapter(this, getActivity(), R.layout.item_fragment_attention, listView,
                null, new TopicItemBinder(this), new TopicListLoadListener(this));
    }

    /**
     * 上报话题点击的日志
     */
    final void reportFollowClick(String logId, String topicId, int position, String expType) {
        // For example, logId "a", expType "f", topicId "9" and position 2 give "a_f_9_2".
        String str =
                logId + "_" + expType + "_" + topicId + "_" + position;
        // expType is sent both as its own argument and inside the joined string.
        new EventReporter().logView(EventReporter.ActionPage.SUBJECT, expType, str, EventReporter.ActionSource.SUBJECT,
                EventReporter.ActionExtra.CLICK, "", "");
    }

    /**
     * 从后台加载一页数据，刷新时从头开始
     */
    final void loadPage(boolean refresh) {
        // Only a refresh resets the offset. Loading more keeps the current offset for the query
        // task to read.
        if (refresh) {
            this.offset = 0;
        }

        // Each call starts a new task, and the callback receives the refresh flag so it knows
        // which kind of load finished.
        new AttentionQueryTask(this).setCallback(new AttentionLoadCallback(this, refresh))
                .execute(new Void[0]);
    }

    @Override
    public void onResume() {

        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.dormevio.zhiyue.android.view.activity.article.topic.fragment.AttentionTopicFragment");
        super.onResume();

        // Reloads only for a non-anonymous user whose id differs from the stored one. For example,
        // userId is null after the login prompt; signing in as "42" makes equals fail, so userId
        // becomes "42" and the list is rebuilt.
        if ((zhiyueModel.getUser() != null)
                && (!zhiyueModel.getUser().isAnonymous())
                && (!zhiyueModel.getUser().getId().equals(userId))) {
            userId = zhiyueModel.getUser().getId();
            loadTopics();
        }

        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.dormevio.zhiyue.android.view.activity.article.topic.fragment.AttentionTopicFragment");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code LoginClickListener passes to VipLoginActivity, and only result
        // code 1 triggers the reload.
        if ((requestCode == 200) && (resultCode == 1)) {
            userId = zhiyueModel.getUserId();
            loadTopics();
        }

    }

    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the superclass work is included in the trace.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);

        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause(){
        // The pause is reported with the current visibility before the superclass handles it.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
        super.onPause();
    }

    @Override
    public void onStart(){
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"com.dormevio.zhiyue.android.view.activity.article.topic.fragment.AttentionTopicFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.dormevio.zhiyue.android.view.activity.article.topic.fragment.AttentionTopicFragment");

    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility hint reaches NBS before the superclass records it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
