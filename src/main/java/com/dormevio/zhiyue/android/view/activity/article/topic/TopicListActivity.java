/*
 * Shows one topic's feed: a header describing the topic, a paged list of posts with inline video
 * players, a publish entry and a comment input bar. onCreate reads subjectId, clipId, from and
 * postion from the launching intent and wires the header, input bar and TopicFeedListHelper. When
 * the base class reports data ready, the list helper is asked to refresh. refreshTopic resets the
 * paging state, fetches header data and then items through separate tasks. Header data reaches
 * bindHead, which stores headBean and the flags that postSubject and shareTopic later read. Scroll
 * and keyboard callbacks share autoPlay, visibleItemCount, playOrder and scrollOffset to decide
 * which video plays and how far the list scrolls.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.SocialShare;
import com.dormevio.zhiyue.android.eventdata.PostStickyEvent;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.emoticon.input.EmoticonInputHelper;
import com.dormevio.zhiyue.android.utils.emoticon.input.EmotionInputFragment;
import com.dormevio.zhiyue.android.utils.emoticon.meta.Emoticon;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;
import com.dormevio.zhiyue.android.utils.share.ShareChannel;
import com.dormevio.zhiyue.android.utils.share.ShareTargetList;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListHeadMainBean;
import com.dormevio.zhiyue.android.view.activity.community.CommunityItem;
import com.dormevio.zhiyue.android.view.activity.community.ShareContentImpl;
import com.dormevio.zhiyue.android.view.activity.video.CustomVideoView;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.CuttInputView;
import com.dormevio.zhiyue.android.view.widget.InputBarController;
import com.dormevio.zhiyue.android.view.widget.ShareDialogHelper;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import io.rong.eventbus.EventBus;

import java.util.List;

@NBSInstrumented
public class TopicListActivity extends FrameActivityBase implements EmotionInputFragment.EmotionInputListener, EmoticonInputHelper.EmoticonInputCallback, EmoticonTextEdit.BackListener, InputBarController.OnInputActionListener {
    /**
     * Set by updateBottomOffset to a list offset plus the input bar height, and compared with
     * rootBottom when the keyboard appears to decide whether the list must scroll.
     */
    int scrollOffset;
    private TopicHeadBinder headBinder;
    public InputBarController inputBar;
    /**
     * Request code for the subject flow; in onActivityResult a result code of 1 on this request
     * calls postSubject.
     */
    int requestCodeSubject = 1;
    /**
     * clipId starts as "" but onCreate overwrites it with the intent extra, which can be null;
     * bindHead fills it from the header only while it is empty. cursor is reset to "0" on every
     * refresh.
     */
    String clipId = "", subjectId, inform, title, cursor, from;
    int postion, size = 20;

    View headerView;

    ZhiyueModel zhiyueModel;
    /**
     * hasTitle picks which title postSubject passes on; mustHaveImage is true when the header's
     * flag is non-zero.
     */
    boolean hasTitle, mustHaveImage;
    TextView textView, publishText;
    private ImageView publishIcon;
    ImageButton shareButton;
    RelativeLayout publishLayout;
    BaseListAdapter<MixFeedItemBvo> listLoader;
    LoadMoreListView listView;
    LinearLayout successLayout, failLayout;
    View footerView;
    TopicListHeadMainBean headBean;
    Handler handler;
    String headerTag;
    /**
     * A value of 1 shows the publish layout when the input closes or the keyboard hides; any other
     * value hides it.
     */
    int canContribute;
    /**
     * Counts the first two updateBottomOffset calls, which use a fixed height of 96 instead of the
     * measured input bar height.
     */
    int heightFallbackCount = 0;


    public int itemCount = 0;
    /**
     * Upper bound for the child loops in releaseOffscreenVideos and playVisibleVideo.
     */
    public int visibleItemCount = 0;
    /**
     * ORDER_TOP_DOWN scans visible children from first to last when picking a video to play;
     * ORDER_BOTTOM_UP scans from last to first.
     */
    int playOrder = ORDER_TOP_DOWN;
    float scrollRatio = 0.0f;
    /**
     * False while the keyboard is shown; then releaseOffscreenVideos releases every video and
     * playVisibleVideo does nothing.
     */
    private boolean autoPlay = true;


    public static int ORDER_TOP_DOWN = 0;
    public static int ORDER_BOTTOM_UP = 1;
    public int totalCount = 0;

    /**
     * Starts the activity with extras that onCreate reads back under the same keys, including the
     * spelling "postion", so the keys must stay in step on both sides.
     */
    public static void launch(Context context, String subjectId, String clipId, String from, int postion) {

        Intent intent = new Intent(context, TopicListActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("clipId", clipId);
        intent.putExtra("from", from);
        intent.putExtra("postion", postion);
        context.startActivity(intent);


    }

    /**
     * @param isFromDistrict 标记是否从发现页跳转而来
     */
    public static void launchFromDistrict(Context context, String subjectId, String clipId, String from, int postion, boolean isFromDistrict) {
        // Same extras as launch plus the isFromDistrict flag.
        Intent intent = new Intent(context, TopicListActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("clipId", clipId);
        intent.putExtra("from", from);
        intent.putExtra("postion", postion);
        intent.putExtra("isFromDistrict", isFromDistrict);
        context.startActivity(intent);
    }

    /**
     * publishLayout, publishText and publishIcon are looked up before initView because initView
     * attaches a click listener to publishLayout; calling initView first would dereference a null
     * field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();

        textView = (TextView) findViewById(R.id.header_title);
        // Caps the header title at 216dp so long topic titles cannot push the share button off the
        // header.
        textView.setMaxWidth(DisplayUtils.dp2px(TopicListActivity.this, 216f));
        shareButton = (ImageButton) findViewById(R.id.btn_header_right_0);
        shareButton.setImageResource(R.drawable.shop_share__ios7_district);
        shareButton.setOnClickListener(new ActivityHeaderClickListener(TopicListActivity.this));

        initSlidingMenu();

        // The input bar is bound to the footer view; this activity receives its input actions and
        // a separate listener handles sent comments.
        inputBar = new InputBarController(TopicListActivity.this, (CuttInputView) findViewById(R.id.footer), this, false);
        inputBar.setOnInputActionListener(this);
        inputBar.setOnMessageSendListener(new CommentActionListener(TopicListActivity.this));

        subjectId = getIntent().getStringExtra("subjectId");
        clipId = getIntent().getStringExtra("clipId");
        from = getIntent().getStringExtra("from");//这个字段 标识着这是哪里的跳转。
        postion = getIntent().getIntExtra("postion", 0);

        publishLayout = (RelativeLayout) findViewById(R.id.lay_at_publish);
        publishText = (TextView) findViewById(R.id.tv_at_publish);
        publishIcon = (ImageView) findViewById(R.id.iv_at_publish_left);
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDataReady() {
        // Once the base class reports data ready, the list helper is asked to refresh.
        super.onDataReady();
        listLoader.setRefreshing();
    }

    /**
     * The header view inflated here is handed to TopicFeedListHelper and later filled by
     * TopicHeadBinder in bindHead, so both work on the same view instance.
     */
    private void initView() {
        headerView = View.inflate(this, R.layout.head_topic_, null);
        listView = (LoadMoreListView) findViewById(R.id.lml_at_list);
        successLayout = (LinearLayout) findViewById(R.id.ll_dml_success_result_msg);
        failLayout = (LinearLayout) findViewById(R.id.ll_dml_faild_result_msg);
        listLoader = new TopicFeedListHelper(this, this, listView, headerView, new TopicListItemBinder(this), new LoadStateListener(this));
        publishLayout.setOnClickListener(new SubjectJoinClickListener(TopicListActivity.this));
        footerView = View.inflate(getActivity(), R.layout.topic_footer_view, null);
        listView.setOnScrollListener(new TopicListScrollListener(this));
        listView.setOnTouchEventListener(new TopicTouchListener(this));
    }


    /**
     * With isRefresh true, the cursor goes back to "0", inform is cleared and a header fetch
     * starts; the item list is loaded in both cases, so a false value only fetches further items.
     */
    void refreshTopic(boolean isRefresh) {
        if (isRefresh) {//invoke loadHeaderData forFirstPage
            cursor = "0";
            inform = "";
            new HeadDataTask(this).setCallback(new HeadDataCallback(this)).execute();
        }

        loadTopicList(isRefresh);

    }


    /**
     * isRefresh is handed to the callback, which receives the items fetched by the task.
     */
    void loadTopicList(boolean isRefresh) {
        ItemsDataTask loadItemsDataTask = new ItemsDataTask(this);
        loadItemsDataTask.setCallback(new ItemListLoadCallback(TopicListActivity.this, isRefresh));
        loadItemsDataTask.execute();
    }


    /**
     * Three request codes are handled: 1 with result code 1 starts a post, 101 with RESULT_OK
     * refreshes the list (101 is the code postSubject uses to open SubjectPostActivity, so a
     * finished post reloads the feed), and 501 or 502 are forwarded to the input bar. Other codes
     * are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCodeSubject) {
            if (resultCode == 1) {
                postSubject();
            }
        } else if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                listLoader.setRefreshing();
            }
        } else if (requestCode == 501 || requestCode == 502) {
            inputBar.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * With a header title, the displayed header text is passed as is, e.g. "#Cats#" for title
     * "Cats", with false; otherwise the raw title field is passed with true. The view is logged
     * before the sticky event is touched, so recordTopicView reads the rank tab name from the
     * event as it stood before this call.
     */
    final void postSubject() {

        if (hasTitle) {
            SubjectPostActivity.startWithPlaceholder(this, textView.getText().toString(), subjectId, clipId, false, 101, mustHaveImage, headBean != null ? headBean.getPostNoticeholder() : null);
        } else {
            SubjectPostActivity.startWithPlaceholder(this, title, subjectId, clipId, true, 101, mustHaveImage, headBean != null ? headBean.getPostNoticeholder() : null);
        }

        recordTopicView(clipId, subjectId);

        PostStickyEvent stickyEvent = EventBus.getDefault().getStickyEvent(PostStickyEvent.class);
        // An existing sticky event is updated in place rather than replaced, so its other fields,
        // such as the rank tab name, keep their values.
        if (stickyEvent != null) {
            stickyEvent.setClipId(clipId);
            stickyEvent.setSubjectId(subjectId);
        } else {
            EventBus.getDefault().postSticky(new PostStickyEvent(4, 5, -1, clipId, subjectId));
        }
    }


    /**
     * The rank name comes from the sticky event when one exists and defaults to "other" otherwise.
     */
    private void recordTopicView(String clipId, String subjectId) {
        PostStickyEvent stickyEvent = EventBus.getDefault().getStickyEvent(PostStickyEvent.class);
        String rankName = "other";
        if (stickyEvent != null) {
            rankName = stickyEvent.getRankTabName();
        }
        new EventReporter().logView(EventReporter.ActionPage.SUBJECT, EventReporter.ActionTarget.POST_DYNAMIC, clipId, rankName, "", subjectId, "");
    }

    public InputBarController getInputBar() {
        return inputBar;
    }

    /**
     * A null bean is ignored and leaves the previous header state in place. The binder is created
     * on the first call and reused afterwards, while the select listener is set again on every
     * bind.
     */
    final void bindHead(final TopicListHeadMainBean headBean) {
        if (headBean == null) {
            return;
        }
        this.headBean = headBean;
        mustHaveImage = headBean.getMustHaveImage() != 0;
        // clipId is taken from the header only when it is null or empty, so a clipId from the
        // intent takes precedence.
        if (TextUtils.isEmpty(clipId)) {
            clipId = this.headBean.getClipId();
        }
        if (headBinder == null) {
            headBinder = new TopicHeadBinder(this, headerView, subjectId);
        }
        headBinder.bind(headBean);
        headBinder.setOnSubjectSelectListener(new SubjectSelectListener(this));
        hasTitle = !TextUtils.isEmpty(headBean.getTitle());
        this.title = headBean.getTitle();
        String title = this.title;
        // The title is wrapped in '#' for the header, e.g. "Cats" becomes "#Cats#"; postSubject
        // reuses this text when hasTitle is true.
        textView.setText("#" + title + "#");

        // Without a placeholder the publish icon and text keep their current state; with one, the
        // icon is shown only when a front icon URL is present and the text falls back to a default
        // label.
        if (headBean.getPostPlaceholder() != null) {
            if (StringUtils.hasContent(headBean.getPostPlaceholder().getFrontIcon())) {
                ImageLoader.getInstance().displayImageUrlRound(headBean.getPostPlaceholder().getFrontIcon(), publishIcon);
                publishIcon.setVisibility(View.VISIBLE);
            } else {
                publishIcon.setVisibility(View.GONE);
            }

            if (StringUtils.hasContent(headBean.getPostPlaceholder().getText())) {
                publishText.setText(headBean.getPostPlaceholder().getText());
            } else {
                publishText.setText("发布动态");
            }
        }
    }

    /**
     * Returns silently when there is no header or no share data. Only the first parsed image is
     * turned into the share image URL; with no images the share item is built without one.
     */
    final void shareTopic() {
        if (headBean == null) {
            return;
        }
        SocialShare socialShare = headBean.getSocialShare();
        if (socialShare == null) {
            return;
        }
        List<ImageInfo> imageInfos = CommunityItem.parseImageInfos(socialShare.getImage());
        CommunityItem shareItem = new ShareContentImpl(socialShare.getTitle(), subjectId, socialShare.getDesc(), 0, socialShare.getUrl(), imageInfos, ZhiyueApplication.getInstance().getAppName());
        if (imageInfos != null && !imageInfos.isEmpty()) {
            ImageInfo imageInfo = imageInfos.get(0);
            shareItem.setImageUrl(ZhiyueApplication.getInstance().getArticleContentTransform().getImageUrl(imageInfo.getImageId(), imageInfo));
        }
        List<ShareChannel> shareChannels = new ShareTargetList(getActivity()).getShareTargets();
        ShareDialogHelper.show(ZhiyueApplication.getInstance(), getActivity(), getLayoutInflater(), shareChannels, shareItem, 6, null, null, 1, false, "", socialShare.getWeiboDesc());
    }


    /*-------------------------------输入相关 start-------------------------------*/
    @Override
    public void onEmoticonSelected(Emoticon emoticon) {
        // Emoticon picks and backspace presses from the emoticon panel are forwarded to the input
        // bar.
        inputBar.insertEmoticon(emoticon);
    }

    @Override
    public void onEmoticonBackspaceClicked(View emoticonTab) {
        inputBar.deleteBackward();
    }

    @Override
    public void onBack() {
        // Restores the publish layout according to canContribute before closing the input,
        // matching the keyboard-hidden branch below.
        if (canContribute == 1) {
            publishLayout.setVisibility(View.VISIBLE);
        } else {
            publishLayout.setVisibility(View.GONE);
        }
        inputBar.closeInput();
    }

    @Override
    public void finish() {
        // The input is closed before the activity finishes.
        inputBar.closeInput();
        super.finish();
    }

    /**
     * On show, autoplay stops and the list scrolls when the item's bottom lies below the visible
     * root, e.g. scrollOffset 1500, rootBottom 1200 and input height 96 give a scroll of 1500 -
     * 1200 + 96 + 100 = 496 px over 100 ms. The publish bar is hidden and the input bar is pinned
     * to the parent bottom. On hide, the publish bar follows canContribute and autoplay resumes.
     */
    @Override
    public void onKeyboardVisibilityChanged(boolean show, int keyboardHeight, int rootBottom) {
        if (show) {
            autoPlay = false;
            if (scrollOffset > rootBottom) {
                int h = getInputBar().getInputView().getHeight();
                listLoader.getRefreshableView().getRefreshableView().smoothScrollBy(scrollOffset - rootBottom + h + 100, 100);
            }
            findViewById(R.id.lay_at_publish).setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.footer);
            inputBar.getRootView().setLayoutParams(lp);
        } else {
            if (canContribute == 1) {
                publishLayout.setVisibility(View.VISIBLE);
            } else {
                publishLayout.setVisibility(View.GONE);
            }
            inputBar.onKeyboardHidden();
            autoPlay = true;
        }
    }

    /**
     * For the first two calls the height is fixed at 96 whatever the input view measures, e.g.
     * offset 800 gives scrollOffset 896; from the third call on the measured height is used.
     */
    public void updateBottomOffset(int offset) {
        int h = getInputBar().getInputView().getHeight();
        if (heightFallbackCount < 2) {
            h = 96;
            heightFallbackCount++;
        }
        scrollOffset = offset + h;
    }
    /*-------------------------------输入相关 end-------------------------------*/

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All videos are released when the screen is paused.
        Jzvd.releaseAllVideos();
    }


    /**
     * With autoplay off every video is released. Otherwise each visible child holding a player is
     * released when less than half its height is on screen while part of it is still visible, e.g.
     * height 400 with 150 px showing is released because 150 < 200.
     */
    void releaseOffscreenVideos(AbsListView view) {
        if (!autoPlay) {
            Jzvd.releaseAllVideos();
            return;
        }
        for (int i = 0; i < visibleItemCount; i++) {
            if (view != null && view.getChildAt(i) != null && view.getChildAt(i).findViewById(R.id.item_video_player) != null) {
                CustomVideoView video = (CustomVideoView) (view.getChildAt(i).findViewById(R.id.item_video_player));

                Rect rect = new Rect();

                boolean localVisibleRect = video.getLocalVisibleRect(rect);
                if (video.getHeight() * 1.0 / 2.0 * 1.0 > rect.bottom - rect.top) {
                    if (localVisibleRect) {
                        video.release();
                    }
                }
            }
        }
    }

    /**
     * Plays at most one video: the first player, in playOrder direction, that has more than half
     * its height on screen, e.g. height 400 with 250 px showing plays because 250 > 200. A player
     * showing exactly half is neither played here nor released by releaseOffscreenVideos. Autoplay
     * also needs the user setting on, visible items and a Wi-Fi connection.
     */
    void playVisibleVideo(AbsListView view) { 
        if (!autoPlay) {
            return;
        }

        if (visibleItemCount == 0) {
            return;
        }

        if (!ZhiyueApplication.getInstance().getUserSettings().isVideoAutoPlay()) {
            return;//不自动播放
        }


        if (view == null) {
            return;
        }
        if (!zhiyueModel.getSystemManagers().isWifiConnected()) {//非wifi网络不自动播放
            return;
        }

        // The two branches differ only in scan direction; the return after play() stops the scan
        // at the first match.
        if (playOrder == ORDER_TOP_DOWN) {
            for (int i = 0; i < visibleItemCount; i++) {
                if (view != null && view.getChildAt(i) != null && view.getChildAt(i).findViewById(R.id.item_video_player) != null) {
                    CustomVideoView video = (CustomVideoView) (view.getChildAt(i).findViewById(R.id.item_video_player));

                    Rect rect = new Rect();

                    boolean localVisibleRect = video.getLocalVisibleRect(rect);

                    if (video.getHeight() * 1.0 / 2.0 * 1.0 < rect.bottom - rect.top) {
                        if (localVisibleRect) {
                            video.play();
                            return;
                        }
                    }

                }
            }
        } else {
            for (int i = visibleItemCount - 1; i >= 0; i--) {
                if (view != null && view.getChildAt(i) != null && view.getChildAt(i).findViewById(R.id.item_video_player) != null) {
                    CustomVideoView video = (CustomVideoView) (view.getChildAt(i).findViewById(R.id.item_video_player));

                    Rect rect = new Rect();

                    boolean localVisibleRect = video.getLocalVisibleRect(rect);

                    if (video.getHeight() * 1.0 / 2.0 * 1.0 < rect.bottom - rect.top) {
                        if (localVisibleRect) {
                            video.play();
                            return;
                        }
                    }

                }
            }
        }
    }

    /**
     * 状态栏设置
     */
    @Override
    public void initStatusBar() {
        // Colors the status bar through the immersionBar field inherited from the base class.
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.iOS7_d__district).init();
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

    /**
     * The monitoring agent is told of start and stop around the base-class lifecycle calls.
     */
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
