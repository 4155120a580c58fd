/*
 * Shows the external link from the "extLink" intent extra in a JsWebView on the article forum
 * screen, with a footer bar for like, share and comment. onCreateContent finishes at once on a
 * blank link. Otherwise it runs the parent setup, configures the web view and loads the URL.
 * addFooterView registers this activity as a layout listener, and onGlobalLayout then keeps the
 * web view's bottom margin equal to the footer height. The like, comment and share callbacks
 * report through EventReporter, and onDestroy takes the web view apart before the parent's cleanup
 * runs.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.ActivityStack;
import com.dormevio.zhiyue.android.view.activity.WebViewHelper;
import com.dormevio.zhiyue.android.view.activity.article.comments.ArticleCommentController;
import com.dormevio.zhiyue.android.view.activity.article.likeview.ArticleLikeView;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.JsWebView;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.HashMap;

@NBSInstrumented
public class ArticleLinkActivity extends ArticleForumActivity implements OnGlobalLayoutListener {
    /**
     * Found in onCreateContent, and null after onDestroy; onGlobalLayout and onDestroy both use
     * it.
     */
    private JsWebView webView;
    /**
     * Helper taken from the web view in initWebView; it is told about resume and destroy.
     */
    private WebViewHelper webViewController;
    /**
     * Bound in onCreateContent to the footer's comment area.
     */
    View.OnClickListener commentClickListener = new CommentClickListener(this);

    /**
     * Empty override; the link is read straight from the intent in onCreateContent instead.
     */
    @Override
    protected void setupExtras() {
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        String extLink = getIntent().getStringExtra("extLink");
        // The check runs before super.onCreateContent, so a blank link finishes the activity
        // without building the layout or the web view.
        if (StringUtils.isBlank(extLink)) {
            finish();
            return;
        }
        super.onCreateContent(savedInstanceState);
        this.webView = (JsWebView) findViewById(R.id.jwv_ala);
        initWebView();
        // Auth headers from the model's auth handler go only with URLs that ApiUrls.isAppUrl
        // accepts; any other link is loaded with an empty header map.
        this.webView.loadUrl(extLink, ApiUrls.isAppUrl(extLink) ? ZhiyueApplication.getInstance().getZhiyueModel().getAuthHandler().getHeaders() : new HashMap<String, String>());
        // This view exists only after super.onCreateContent has set the layout.
        findViewById(R.id.rr_affii_comment_view).setOnClickListener(this.commentClickListener);
    }

    @Override
    public void setContentLayout() {
        setContentView((int) R.layout.article_link_activity);
    }

    @Override
    protected void addFooterView() {
        // Clearing first means a repeated call leaves one footer, not a stack of them.
        this.footerContainer.removeAllViews();
        View view = getLayoutInflater().inflate(R.layout.article_link_footer_normal, null);
        this.footerContainer.addView(view);
        // Each layout pass of the footer calls onGlobalLayout; the listener is removed again in
        // onDestroy.
        this.footerContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void releaseResources() {
    }

    private void initWebView() {
        this.webViewController = this.webView.getWebViewHelper();
        // Cookies are accepted so the loaded page can keep a session.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().setAcceptCookie(true);
        // Both the color and the background alpha are cleared, so the activity's own background
        // shows through while the page loads.
        this.webView.setBackgroundColor(Color.TRANSPARENT);
        this.webView.getBackground().setAlpha(0);
        // The link client and touch listener both get this activity, so page events can reach it.
        this.webView.setWebViewClient(new LinkWebViewClient(this));
        this.webView.setOnTouchListener(new WebViewTouchListener(this));
    }

    @Override
    public void setCommentCount(int comments) {
        // The count is shown only when positive. Zero or a negative value hides it.
        if (comments > 0) {
            ((TextView) findViewById(R.id.tv_affii_comment_count)).setText(StringUtils.formatCount(comments));
            findViewById(R.id.tv_affii_comment_count).setVisibility(View.VISIBLE);
            return;
        }
        findViewById(R.id.tv_affii_comment_count).setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initCommentList(boolean refresh, View view) {
        super.initCommentList(refresh, view);
        // The parent's setup runs first; the scroll listener it may attach is then cleared with
        // null.
        this.commentController.setScrollListener((ArticleCommentController.OnScrollListener) null);
    }

    @Override
    public void onLikeChanged(boolean liked) {
        EventReporter eventReporter = new EventReporter();
        String socialActions = EventReporter.SocialActions.AGREE;
        // The liked flag is sent as 1 for liked and 0 for not liked.
        int i = liked ? 1 : 0;
        eventReporter.logIframe(socialActions, i);
    }

    @Override
    public void onCommentClicked() {
        new EventReporter().logIframeDefault(EventReporter.SocialActions.COMMENT);
    }

    @Override
    public void onShareClicked() {
        new EventReporter().logIframeDefault(EventReporter.SocialActions.SHARE);
    }

    @Override
    public void onDestroy() {
        // Any exception during teardown is swallowed, so super.onDestroy below still runs.
        try {
            if (this.footerContainer != null) {
                this.footerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            if (this.webView != null) {
                // The web view is detached from its parent before being destroyed, and the field
                // is set to null afterwards.
                ViewParent parent = this.webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(this.webView);
                }
                this.webView.removeAllViews();
                this.webView.getSettings().setBuiltInZoomControls(true);
                this.webView.stopLoading();
                this.webView.destroy();
                this.webView = null;
            }
            if (this.webViewController != null) {
                this.webViewController.onDestroy();
            }
            releaseResources();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The helper is null if onCreateContent finished early on a blank link.
        if (this.webViewController != null) {
            this.webViewController.onResume();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    // Keeps the web view above the footer bar.
    @Override
    public void onGlobalLayout() {
        int height = this.footerContainer.getHeight();
        // The bottom margin equals the footer height, so a 120px footer leaves the page ending
        // 120px above the bottom.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.bottomMargin = height;
        this.webView.setLayoutParams(layoutParams);
    }

    @Override
    public void initStatusBar() {
        // On devices where ImmersionBar reports no dark status bar font, the status bar is left
        // unchanged.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        this.immersionBar = ImmersionBar.with(this);
        this.immersionBar.statusBarColor((int) R.color.bg_white).statusBarDarkFont(true).init();
    }

    @Override
    protected void initActionViews() {
        this.likeButton = (ImageView) findViewById(R.id.btn__to_like);
        // The last two drawables are the like states; the like view updates the button and the
        // count text.
        this.likeView = new ArticleLikeView(findViewById(R.id.lay_like_view), this.likeButton, (TextView) findViewById(R.id.count_article_like), R.drawable.article_details_zan_up, R.drawable.article_details_zan_down, false);
        // Share and like clicks go to separate listeners bound to this activity.
        findViewById(R.id.lay_share_view).setOnClickListener(new ShareClickListener(this));
        this.shareCountText = (TextView) findViewById(R.id.lay_share_view).findViewById(R.id.count_article_share);
        findViewById(R.id.lay_like_view).setOnClickListener(new LikeClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
        // After this page stops, the activity now on top of ActivityStack, if it is an
        // ArticleForumActivity, is told that the link page has closed.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity != null && (activity instanceof ArticleForumActivity)) {
            ((ArticleForumActivity) activity).onLinkPageClosed();
        }
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
}
