/*
 * Shows the reply thread under one comment of a tabloid article and lets the user answer it.
 * launch puts the comment, article and article-item ids into the Intent. onCreateContent reads
 * them back and builds the views. It then either requests the first page of comments or closes at
 * once when the comment id has no content. The next field is the paging cursor shared by the first
 * request, load-more and the reload after a liked message is sent. An InputBarController drives
 * the reply bar and receives forwarded emoticon, back, keyboard and activity-result events; on
 * finish, any like states the adapter collected go back to the caller as the activity result.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.emoticon.input.EmoticonInputHelper;
import com.dormevio.zhiyue.android.utils.emoticon.input.EmotionInputFragment;
import com.dormevio.zhiyue.android.utils.emoticon.meta.Emoticon;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.activity.refresh.PullRefreshViewHolder;
import com.dormevio.zhiyue.android.view.widget.CuttInputView;
import com.dormevio.zhiyue.android.view.widget.InputBarController;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.Serializable;

@NBSInstrumented
public class TabloidCommentTalkActivity extends FrameActivity implements cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener, cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildLongClickListener, cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener, cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemLongClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, EmotionInputFragment.EmotionInputListener, EmoticonTextEdit.BackListener, InputBarController.OnInputActionListener, InputBarController.OnMessageSendListener {
    /**
     * Intent extra keys: the first three carry the ids from launch to onCreateContent, and the
     * last names the result extra built in finish.
     */
    private static final String TABLOID_TALK_ARTICLE_ID = "TABLOID_TALK_ARTICLE_ID";
    private static final String TABLOID_TALK_COMMENT_ID = "TABLOID_TALK_COMMENT_ID";
    private static final String TABLOID_TALK_ARTICLE_ITEM_ID = "TABLOID_TALK_ARTICLE_ITEM_ID";
    private static final String TABLOID_TALK_COMMENT_LIKE_CHANGED = "TABLOID_TALK_COMMENT_LIKE_CHANGED";


    /**
     * Starts the thread with request code 1 so the caller can receive the result set in finish; if
     * the comment id has no content, the new screen closes itself.
     */
    public static void launch(final Activity activity, String commentId, String articleId, String articleItemId) {
        Intent talkIntent = new Intent(activity, TabloidCommentTalkActivity.class);
        talkIntent.putExtra(TABLOID_TALK_COMMENT_ID, commentId);
        talkIntent.putExtra(TABLOID_TALK_ARTICLE_ID, articleId);
        talkIntent.putExtra(TABLOID_TALK_ARTICLE_ITEM_ID, articleItemId);
        activity.startActivityForResult(talkIntent, 1);
    }


    ImageButton leftButton;

    TextView titleView;

    LinearLayout finishButton;

    RecyclerView commentList;

    CuttInputView inputView;

    BGARefreshLayout refreshLayout;

    /**
     * Holds the thread rows and records like changes; finish reads its like states to build the
     * result.
     */
    CommentListAdapter commentAdapter;

    /**
     * next is the paging cursor sent with every comment request and compared with "-1" before
     * loading more; as a field it starts as null, so the first request carries null.
     */
    String commentId, next, articleId, articleItemId;

    /**
     * Owns the reply bar; many callbacks below and finish call it, so initView must have run
     * before any of them.
     */
    InputBarController inputHelper;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_tabloid_comment_talk);
        setFrameOption(false);
        // The ids are read before initView because the adapter built there takes articleId,
        // articleItemId and commentId.
        commentId = getIntent().getStringExtra(TABLOID_TALK_COMMENT_ID);
        articleId = getIntent().getStringExtra(TABLOID_TALK_ARTICLE_ID);
        articleItemId = getIntent().getStringExtra(TABLOID_TALK_ARTICLE_ITEM_ID);
        initView();

        // With no comment id there is nothing to load, so the screen closes; finish still finds
        // the adapter and input bar already created.
        if (StringUtils.hasContent(commentId)) {
            loadComments();
        } else {
            finish();
        }
    }

    private void loadComments() {
        // Requests one page of the thread for commentId starting at next; the response is handled
        // by a TabloidCommentLoadCallback holding this activity.
        ZhiyueApplication.getInstance().getZhiyueApiClient().getTabloidArticleCommentList(commentId, next, new TabloidCommentLoadCallback(this));
    }

    private void initView() {
        commentList = (RecyclerView) findViewById(R.id.tabloid_article_comment_list);
        titleView = (TextView) findViewById(R.id.tv_header_title);
        finishButton = (LinearLayout) findViewById(R.id.btn_header_finish);
        titleView.setTextColor(getResources().getColor(R.color.iOS7_a__district));
        leftButton = (ImageButton) findViewById(R.id.btn_header_left);
        leftButton.setImageResource(R.drawable.ico_tabloid_article_back_black);
        finishButton.setOnClickListener(new FinishClickListener(this));
        titleView.setText("对话详情");
        inputView = (CuttInputView) findViewById(R.id.input_view);
        // The reply bar's send events go to a CommentSendListener bound to this activity; the last
        // argument is false.
        inputHelper = new InputBarController(getActivity(), inputView, new CommentSendListener(this), false);
        inputHelper.setBackListener(this);
        inputHelper.setOnInputActionListener(this);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setDelegate(this);
        // Only pull-up loading is used; pull-down is turned off here, and the refresh callback
        // below does nothing.
        refreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setRefreshViewHolder(new PullRefreshViewHolder(this, true));
        commentAdapter = new CommentListAdapter(getActivity(), commentList, articleId, articleItemId, commentId);
        commentAdapter.setOnRVItemClickListener(this);
        commentAdapter.setOnRVItemLongClickListener(this);
        commentAdapter.setOnItemChildClickListener(this);
        commentAdapter.setOnItemChildLongClickListener(this);
        commentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The list gets the adapter's header-and-footer wrapper rather than the adapter itself.
        commentList.setAdapter(commentAdapter.getHeaderAndFooterAdapter());
    }

    @Override
    public void btnActionHeaderLeft(View v) {
        super.btnActionHeaderLeft(v);
    }

    /**
     * Item and child clicks are registered on the adapter but do nothing, and long clicks report
     * false as not handled.
     */
    @Override
    public void onItemChildClick(ViewGroup parent, View itemView, int position) {
    }

    @Override
    public boolean onItemChildLongClick(ViewGroup parent, View itemView, int position) {
        return false;
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
    }

    @Override
    public boolean onRVItemLongClick(ViewGroup parent, View itemView, int position) {
        return false;
    }

    /**
     * Only a message with code 0 and like set to true triggers a reload; a null message, a
     * non-zero code or like false leave the list as it is. The reload reuses the current next
     * value.
     */
    @Override
    public void onMessageSent(ActionMessage msg, boolean like) {
        if (msg != null && msg.getCode() == 0) {
            if (like) {
                loadComments();
            }
        }
    }

    /**
     * A back event from the input field only hides the reply input.
     */
    @Override
    public void onBack() {
        inputHelper.hideInput();
    }

    /**
     * Emoticon panel events are forwarded to the input bar, which edits the reply text.
     */
    @Override
    public void onEmoticonBackspaceClicked(View view) {
        inputHelper.deleteBackward();
    }

    @Override
    public void onEmoticonSelected(Emoticon emoticon) {
        inputHelper.insertEmoticon(emoticon);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // "-1" marks that there is no further page
        if (!StringUtils.equals(next, "-1")) {
            // Returning true tells the refresh layout that loading is under way, so its loader
            // stays shown until endLoadingMore is called.
            loadComments();
            return true;
        } else {
            // With no further page the loader is closed at once and false is returned.
            refreshLayout.endLoadingMore();
        }
        return false;
    }

    public InputBarController getInputHelper() {
        return inputHelper;
    }

    @Override
    public void finish() {
        // The like states go back only when the adapter exists and holds at least one entry;
        // otherwise no result is set and the caller sees the default result. setResult has to come
        // before super.finish for the caller to receive it.
        if (commentAdapter != null && commentAdapter.getLikeStates() != null && commentAdapter.getLikeStates().size() > 0) {
            Intent intent = new Intent();
            // The like-state collection is cast to Serializable so it can travel as an Intent
            // extra.
            intent.putExtra(TABLOID_TALK_COMMENT_LIKE_CHANGED, (Serializable) commentAdapter.getLikeStates());
            setResult(RESULT_OK, intent);
        }
        super.finish();
        // The reply input is hidden after super.finish, as the screen closes.
        inputHelper.hideInput();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 501 and 502 belong to the input bar and are passed on to it; other codes
        // stop after the base class has handled them.
        switch (requestCode) {
            case 501:
            case 502:
                inputHelper.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onKeyboardChanged(boolean open, int softKeyboardHeight, int windowBottom) {
        // Only a closing keyboard is reported to the input bar; the height and window-bottom
        // values are not used.
        if (!open) {
            inputHelper.onKeyboardHidden();
        }
    }

    /**
     * The lifecycle overrides wrap the base calls with instrumentation: tracing starts before
     * super.onCreate, and each end marker follows its super call, so the measured span covers the
     * base work.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
        // The stop is reported to the application state monitor before the base stop runs, and no
        // end marker follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
