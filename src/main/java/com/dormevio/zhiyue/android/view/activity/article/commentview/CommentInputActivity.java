/*
 * Runs a comment or reply input screen that callers open for a result through start, which packs
 * article, item, author and reply-target ids plus video options into the Intent. onCreateContent
 * reads those extras and records whether the signed-in user wrote the article. It then replaces
 * the sticky VideoClipFlag and ArticleFlags events on the EventBus, and 500 ms later posts a
 * DelayedInitTask carrying the reply name, hint and ids. The activity implements the emoticon,
 * back and input-bar listeners itself, and forwards each callback to one InputBarController, which
 * owns the input view, keyboard layout and picker results.
 */
package com.dormevio.zhiyue.android.view.activity.article.commentview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.eventdata.ArticleFlags;
import com.dormevio.zhiyue.android.eventdata.VideoClipFlag;
import com.dormevio.zhiyue.android.utils.emoticon.input.EmotionInputFragment;
import com.dormevio.zhiyue.android.utils.emoticon.meta.Emoticon;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.dormevio.zhiyue.android.view.widget.CuttInputView;
import com.dormevio.zhiyue.android.view.widget.InputBarController;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import io.rong.eventbus.EventBus;

/**
 * 评论输入界面
 */
@NBSInstrumented
public class CommentInputActivity extends FrameActivityBase implements EmotionInputFragment.EmotionInputListener, EmoticonTextEdit.BackListener, InputBarController.OnInputActionListener {

    /**
     * Built in onCreateContent and dereferenced without checks by every listener callback, by
     * onActivityResult and by finish.
     */
    InputBarController inputHelper;
    int inputMode = 0;
    /**
     * Becomes true only when the authorUserId extra is non-empty and the model reports that id as
     * the signed-in user; otherwise it keeps false.
     */
    boolean isAuthorMe = false;
    String TAG = "CommentInputActivity";

    /**
     * @param requestCode 请求码
     * @param articleId   文章ID
     */
    public static void start(final Activity mActivity, final int requestCode, String articleId, String itemId, String authorUserId, String parentCommentId,
                             String parentCommentAuthorName, String parentCommentUserId, boolean isJSApi, boolean supportVideo, boolean albumOffersVideo) {
        // Extra keys must match those read in onCreateContent: parentCommentId travels as
        // "replyCommentId", parentCommentAuthorName as "replyCommentUserName", and
        // albumOffersVideo as "isOnlyVideo".
        Intent intent = new Intent(mActivity, CommentInputActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("authorUserId", authorUserId);
        intent.putExtra("articleId", articleId);
        intent.putExtra("replyCommentId", parentCommentId);
        intent.putExtra("replyCommentUserName", parentCommentAuthorName);
        intent.putExtra("replyCommentUserId", parentCommentUserId);
        intent.putExtra("isJsApi", isJSApi);
        intent.putExtra("supportVideo", supportVideo);
        intent.putExtra("isOnlyVideo", albumOffersVideo);
        mActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_comment_input);
        initSlidingMenu();
        findViewById(R.id.relative).setOnClickListener(new ClickDismissListener(this));
        // The activity is passed both as the owner and as the third argument, and it is registered
        // again as the action listener so onKeyboardChanged reaches it.
        inputHelper = new InputBarController(this, (CuttInputView) findViewById(R.id.footer), this, false);
        inputHelper.setOnInputActionListener(this);
        String itemId = getIntent().getStringExtra("itemId");
        String authorUserId = getIntent().getStringExtra("authorUserId");
        String articleId = getIntent().getStringExtra("articleId");
        String replyCommentId = getIntent().getStringExtra("replyCommentId");
        String replyCommentUserName = getIntent().getStringExtra("replyCommentUserName");
        getIntent().getStringExtra("replyCommentUserId");
        boolean isJsApi = getIntent().getBooleanExtra("isJsApi", false);
        //视频评论
        boolean supportVideo = getIntent().getBooleanExtra("supportVideo", false);
        boolean albumOffersVideo = getIntent().getBooleanExtra("isOnlyVideo", false);

        String hint = getString(R.string.hint_reply_owner); //回复楼主
        // The emptiness check keeps a missing or empty author id from being handed to isMe.
        if ((!TextUtils.isEmpty(authorUserId)) && ZhiyueApplication.getInstance().getZhiyueModel().isMe(authorUserId)) {
            isAuthorMe = true;
        }
        // flags
        EventBus.getDefault().removeStickyEvent(ArticleFlags.class);
        // Both sticky events are removed before posting, so a later subscriber receives only this
        // screen's values and not those left by an earlier screen.
        EventBus.getDefault().removeStickyEvent(VideoClipFlag.class);
        EventBus.getDefault().postSticky(new VideoClipFlag(supportVideo ? 1 : 0));
        // The third argument is 1 with video support and -1 without it. With supportVideo true and
        // albumOffersVideo false, the posts are VideoClipFlag(1) and ArticleFlags(false, false,
        // 1).
        EventBus.getDefault().postSticky(new ArticleFlags(!supportVideo, albumOffersVideo, supportVideo ? 1 : -1));

        // initialize the input after a short delay
        new Handler().postDelayed(new DelayedInitTask(CommentInputActivity.this, replyCommentUserName, hint, articleId, itemId,
                replyCommentId, isJsApi), 500);
    }

    @Override
    public void initStatusBar() {
        immersionBar = ImmersionBar.with(this);
        // The bar library is told not to react to the keyboard. onKeyboardChanged positions
        // the input bar itself.
        immersionBar.keyboardEnable(false);
        immersionBar.init();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();

    }

    /**
     * 选择表情
     */
    @Override
    public void onEmoticonSelected(Emoticon emoticon) {
        inputHelper.insertEmoticon(emoticon);
    }

    @Override
    public void onBack() {
        inputHelper.hideInput();
    }

    @Override
    public void onKeyboardChanged(boolean inIME, int softKeyboardHeight, int inputBarHeight) {
        // Only inIME is read; the two height arguments are ignored here.
        if (inIME) {
            // While the keyboard is up, the input bar root gets fresh WRAP_CONTENT params pinned
            // to the bottom. On hide, onKeyboardHidden restores its normal layout.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.footer);
            inputHelper.getRootView().setLayoutParams(params);
        } else {
            inputHelper.onKeyboardHidden();
        }
    }

    @Override
    public void onEmoticonBackspaceClicked(View v) {
        inputHelper.deleteBackward();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 501 and 502 reach the input controller; any other result stops at the
        // base class.
        if (requestCode == 501 || requestCode == 502) {
            inputHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void finish() {

        // Input is hidden before the activity closes, while the input view still exists.
        inputHelper.hideInput();
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so the base creation work,
        // including content setup, lies inside the traced span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();

    }


    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();

    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
