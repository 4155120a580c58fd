/*
 * Shows a vertically paged list of videos, one per screen, with comment and share actions for the
 * video in view. onCreateContent reads the card atom from the intent, then in turn finds the
 * views, reads link parameters and the feed item, binds that item's article to the comment footer,
 * builds the pager and adapter, and scrolls to the item's index. The list comes from the loader
 * attached to the item, or from a one-item loader; when it is empty a polling task is posted on
 * the handler. currentVideoIndex names the page in view, and play, pause, follow, collect and
 * share-count updates all reach that page through the layout manager, while EventBus events arrive
 * between registration in onCreateContent and unregistration in onDestroy.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import cn.jzvd.JZVideoPlayerCustom;
import cn.jzvd.Jzvd;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.AreaDesc;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.eventdata.FollowChangedEvent;
import com.dormevio.zhiyue.android.eventdata.LoginStateEvent;
import com.dormevio.zhiyue.android.eventdata.VideoDetailRefreshEvent;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.model.transform.ArticleContentTransform;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.share.ArticleList;
import com.dormevio.zhiyue.android.utils.share.ShareChannel;
import com.dormevio.zhiyue.android.utils.share.ShareTargetList;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.activity.community.CommunityItem;
import com.dormevio.zhiyue.android.view.activity.community.CommunityShareContentWithImage;
import com.dormevio.zhiyue.android.view.activity.community.CommunityShareDialog;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleJumper;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.dormevio.zhiyue.android.view.widget.ShareDialogHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import io.rong.eventbus.EventBus;

import java.util.List;

@NBSInstrumented
public class VideoListShowActivity extends VideoCommentActivity {

    /**
     * Entry tags copied from the atom's link parameters by readLinkParams; shareEntry and
     * commentEntry fall back to an empty string when missing or empty, while the other three can
     * stay null.
     */
    String shareEntry;
    private String commentEntry;
    private String entry;
    private String subEntry;
    private String entryId;

    ZhiyueModel zhiyueModel;

    private ZhiyueApplication zhiyueApplication;

    private LayoutInflater inflater;
    private CardMetaAtom cardAtom;
    private ArticleContentTransform articleContentTransform;

    /**
     * Article that share and comment actions act on: setData takes the item's own article, else
     * its subject's article, and leaves this field unchanged when neither exists.
     */
    ArticleBvo articleBvo;
    /**
     * Taken from the application model, so the listener that buildShareContent sets on it replaces
     * whatever listener it held before.
     */
    ArticleList shareSNSManager; // 分享
    private ShareTargetList shareChannelProvider;

    /**
     * Feed item whose article is bound to the comment footer; replaced by each setData call.
     */
    private MixFeedItemBvo mixFeedItem;

    /**
     * Area of the bound item, set only when the item has an area description.
     */
    String areaId;

    /**
     * 当前视频在播放列表中的下标
     */
    int position;
    int size;

    /**
     * Reset to 0 in readLinkParams right before the data poll task is posted.
     */
    int flag;
    /**
     * 视频列表
     */
    List<MixFeedItemBvo> feedItems;

    private UserInfo user;
    VoArticleDetail article;
    private TopicListBean subject;

    /**
     * While this dialog shows, the back key hides it instead of leaving the screen.
     */
    CommentAdapter commentDialog;

    CustomRecyclerView recyclerView;
    ViewPagerLayoutManager layoutManager;
    VideoListAdapter adapter;
    /**
     * Comment input area; a back press hides it before anything else is closed.
     */
    RelativeLayout commentButton;
    LinearLayout commentListView, footerView;

    /**
     * Asked to refresh when the share count changes; refreshComments does nothing while it is
     * null.
     */
    CommentPanel.CommentRefresher commentRefresher;

    /**
     * Created once in initListener and removed and cleared in onDestroy.
     */
    ShareEventBinder shareEventBinder;
    ShareEventBinder.ShareEventCallback shareEventCallback;

    /**
     * Both go to the share dialog; a non-empty shareDescription also turns on the dialog's
     * description flag.
     */
    String shareTitle;
    CharSequence shareDescription;

    private ProgressBar progressBar;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        // Without the card atom there is no feed item to show, so the activity closes at once.
        cardAtom = ArticleJumper.getArticleAtom(getIntent());
        if (null == cardAtom) {
            notice("文章数据不完整");
            finish();
            return;
        }

        // Events reach onEventMainThread from here until onDestroy unregisters.
        EventBus.getDefault().register(VideoListShowActivity.this);

        zhiyueApplication = ZhiyueApplication.getInstance();
        zhiyueModel = zhiyueApplication.getZhiyueModel();
        shareSNSManager = zhiyueModel.getShareSNSManager();

        articleContentTransform = zhiyueApplication.getArticleContentTransform();

        inflater = getLayoutInflater();

        setContentView(R.layout.activity_video_list_show);

        // The order matters: initView finds progressBar, which readLinkParams may hide;
        // readLinkParams sets commentEntry and mixFeedItem, which setData needs for the footer;
        // initRecycler creates the adapter before it is given feedItems.
        initView();
        readLinkParams();
        setData(mixFeedItem);
        initRecycler();
        initListener();
        adapter.setData(feedItems);
        // Jumps straight to the chosen video's index, which is 0 for a video on its own.
        recyclerView.scrollToPosition(position);

        setSlideEnabled(false);
    }

    private void initListener() {
        // The null check keeps a single binder and callback even if initListener runs again.
        if (shareEventBinder == null) {
            shareEventBinder = new ShareEventBinder(this);
            shareEventCallback = new ShareStateListener(this);
            shareEventBinder.setCallback(shareEventCallback);
        }

        commentButton.setOnClickListener(new CommentToggleClickListener(this));

        commentListView.setOnClickListener(new CommentDialogClickListener(this));

    }

    private void initRecycler() {
        recyclerView.setActivity(this);
        // Vertical pager: each page holds one video and page changes go to
        // VideoPageChangeListener.
        layoutManager = new ViewPagerLayoutManager(this, RecyclerView.VERTICAL);
        layoutManager.setOnPageChangeListener(new VideoPageChangeListener(this));
        adapter = new VideoListAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setVideoAct(new CommentActionListener(this));
        adapter.setAutoCompletionListener(new VideoAutoCompletionListener(this));
    }

    /**
     * Chooses the item's article, preferring its own article over the subject's, records creator
     * and area, then rebuilds the comment footer. A null item, or one with neither article,
     * returns before the footer is touched, so the footer keeps the previous article.
     */
    final void setData(MixFeedItemBvo mixFeedItem) {
        this.mixFeedItem = mixFeedItem;
        if (null == this.mixFeedItem) {
            return;
        }
        this.subject = this.mixFeedItem.getSubject();
        this.article = this.mixFeedItem.getArticle();
        if (null != article) {
            this.articleBvo = article;
        } else if (null != subject && null != subject.getArticleBvo()) {
            this.articleBvo = subject.getArticleBvo();
        } else {
            return;
        }
        this.user = articleBvo.getCreator();

        AreaDesc areaDesc = this.mixFeedItem.getAreaDesc();
        if (null != areaDesc) {
            this.areaId = areaDesc.getAreaId();
        }
        initCommentPanel();
    }

    /**
     * Created while the activity is constructed, on the main thread, so loadTask runs there.
     */
    public Handler handler = new Handler();
    Runnable loadTask = new DataPollTask(this);

    VideoFeedLoader feedDataSource;

    /**
     * Adapter index of the page in view, -1 until a page is chosen; every lookup of the current
     * page's views goes through it.
     */
    int currentVideoIndex = -1;

    /**
     * hasMore starts true; once false, loadMore only shows a toast and starts no request.
     */
    boolean loadingMore = false;
    boolean hasMore = true;

    /**
     * Raises loadingMore, then asks the feed source for the next page with a callback bound to
     * this activity.
     */
    final void loadMore() {
        if (!hasMore) {
            Toast.makeText(this, "没有更多内容了", Toast.LENGTH_SHORT).show();
            return;
        }
        loadingMore = true;
        feedDataSource.loadData(new VideoLoadCallback(this));
    }

    /**
     * Reads entry tags and the feed item from the atom, picks the feed source and decides whether
     * data must still be polled; a missing feed item closes the activity.
     */
    final void readLinkParams() {
        if (cardAtom.linkParam != null) {
            shareEntry = cardAtom.linkParam.shareEntry;
            commentEntry = cardAtom.linkParam.commentEntry;
            entry = cardAtom.linkParam.entry;
            subEntry = cardAtom.linkParam.subEntry;
            entryId = cardAtom.linkParam.entryId;
        }
        if (TextUtils.isEmpty(shareEntry)) {
            shareEntry = "";
        }
        if (TextUtils.isEmpty(commentEntry)) {
            commentEntry = "";
        }

        mixFeedItem = cardAtom.getMixFeedItemBvo();
        if (mixFeedItem == null) {
            finish();
            return;
        }
        // The loader attached to the item provides both the current list and further pages. Only
        // the topic's video tab attaches one; a video from any other feed plays on its own.
        feedDataSource = mixFeedItem.vli != null ? mixFeedItem.vli : new SingleVideoLoader(mixFeedItem);

        // Index into feedItems; the recycler scrolls to it once the adapter has its data. A video on its own is at 0.
        position = mixFeedItem.vli != null ? mixFeedItem.position : 0;
        feedItems = feedDataSource.getItems();
        // Example: a loader already holding 5 items hides the progress bar at once; one holding 0
        // items, or none, posts loadTask and the bar keeps showing.
        if (feedItems == null || feedItems.size() == 0) {
            flag = 0;
            // Removing any queued copy first keeps at most one poll pending.
            handler.removeCallbacks(loadTask);
            handler.post(loadTask);
        } else {
            progressBar.setVisibility(View.GONE);
        }

    }

    /**
     * The progress bar starts visible; readLinkParams hides it only when items are already
     * present.
     */
    private void initView() {
        recyclerView = (CustomRecyclerView) findViewById(R.id.recyclerView);
        footerView = (LinearLayout) findViewById(R.id.footer_view);
        commentButton = (RelativeLayout) findViewById(R.id.avd_rl_comment);
        commentListView = (LinearLayout) findViewById(R.id.ll_comment_list);
        progressBar = (ProgressBar) findViewById(R.id.video_progress_bar);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The footer needs only the article's id and item id, copied into a fresh Article; comment
     * results return through VideoCommentResultListener.
     */
    private void initCommentPanel() {
        Article article = new Article();
        article.setId(articleBvo.getId());
        article.setItemId(articleBvo.getItemId());
        setupFooter(footerView, mixFeedItem, article, commentEntry, new VideoCommentResultListener(this));
    }

    /**
     * Opens the share dialog for the bound article; with no article nothing happens, and a share
     * flag of 0 stops with a toast. The channel list object is created on first use and kept. The
     * Weibo text is the social share's Weibo description when social share data exists, else the
     * article's Weibo share text.
     */
    final void showShareMenu() {
        if (articleBvo != null) {
            if (articleBvo.getShare() == 0) {
                ToastUtils.showToast(this, "本帖暂不支持分享");
                return;
            }
            final CommunityItem communityItem = buildShareContent();
            if (shareChannelProvider == null) {
                shareChannelProvider = new ShareTargetList(getActivity());
            }
            final List<ShareChannel> shareChannels = shareChannelProvider.getShareTargets();
            ShareDialogHelper.show(zhiyueApplication, getActivity(), inflater, shareChannels, communityItem, 0, new ShareRewardCallback(this), null, 1, !TextUtils.isEmpty(shareDescription), shareDescription, shareTitle, (articleBvo.getSocialShare() != null ? articleBvo.getSocialShare().getWeiboDesc() : articleBvo.getWeiboShareText()));
        }
    }

    /**
     * Builds share content from the article's social share data when present: its title,
     * description, URL and image list. Otherwise it uses the article's own title, share text,
     * short URL and images.
     */
    private CommunityItem buildShareContent() {
        CommunityShareContentWithImage c;
        List<ImageInfo> images;
        if (this.articleBvo != null && articleBvo.getSocialShare() != null) {
            images = CommunityItem.parseImageInfos(articleBvo.getSocialShare().getImage());
            c = new CommunityShareContentWithImage("", this.articleBvo.getSocialShare().getTitle(), this.articleBvo.getId(), articleBvo.getItemId(), this.articleBvo.getSocialShare().getDesc(), getShareImageIndex(), this.articleBvo.getSocialShare().getUrl(), images, null, this.zhiyueApplication.getAppConfig().getShareConfig().getShareSource());
        } else {
            images = this.articleBvo.getImages();
            String title = this.articleBvo.getTitle();
            // Category 11 always gets the fixed separator and the app name appended; other
            // categories are changed only when the title is blank. A blank title becomes the
            // creator's name, or a fixed text when there is no creator, followed by a fixed suffix
            // and the app name.
            if (this.articleBvo.getCat() == 11) {
                if (StringUtils.isBlank(title)) {
                    if (articleBvo.getCreator() != null) {
                        title = articleBvo.getCreator().getName() + "\u7684\u52a8\u6001\u2014\u2014" + this.zhiyueApplication.getAppName();
                    } else {
                        title = "\u7ba1\u7406\u5458\u7684\u52a8\u6001\u2014\u2014" + this.zhiyueApplication.getAppName();
                    }
                } else {
                    title = title + "\u2014\u2014" + this.zhiyueApplication.getAppName();
                }
            } else if (StringUtils.isBlank(title)) {
                if (articleBvo.getCreator() != null) {
                    title = articleBvo.getCreator().getName() + "\u7684\u52a8\u6001\u2014\u2014" + this.zhiyueApplication.getAppName();
                } else {
                    title = "\u7ba1\u7406\u5458\u7684\u52a8\u6001\u2014\u2014" + this.zhiyueApplication.getAppName();
                }
            }
            c = new CommunityShareContentWithImage("", title, this.articleBvo.getId(), articleBvo.getItemId(), this.articleBvo.getShareText(), getShareImageIndex(), this.articleBvo.getCuttURL(), images, null, this.zhiyueApplication.getAppConfig().getShareConfig().getShareSource());
        }
        // The shared image is the one at getShareImageIndex, turned into a URL by the content
        // transform; with no images setImageUrl is not called.
        if (images != null && (!images.isEmpty())) {
            ImageInfo imageInfo = images.get(getShareImageIndex());
            c.setImageUrl(this.articleContentTransform.getImageUrl(imageInfo.getImageId(), imageInfo));
        }
        // Set each time content is built, on the manager shared through the model.
        this.shareSNSManager.setListener(new ShareSelectListener(this));
        // The area id is attached only in city mode and only when the item has an area
        // description.
        if (this.mixFeedItem != null && this.zhiyueModel.isCity()) {
            AreaDesc areaDesc = this.mixFeedItem.getAreaDesc();
            if (areaDesc != null) {
                c.setAreaId(areaDesc.getAreaId());
            }
        }
        c.setEntry(this.shareEntry);
        return c;
    }

    /**
     * Index of the image used for sharing; 0 here, and a subclass may override it.
     */
    protected int getShareImageIndex() {
        return 0;
    }

    /**
     * Forwards a share-count change to the comment refresher, if one is set.
     */
    public void refreshComments() {
        if (commentRefresher != null) {
            commentRefresher.onShareCountChanged();
        }
    }

    /**
     * Rebuilds share content from the article's own fields, without social share data, and hands
     * it with the result to the share dialog's handler along with the three request codes
     * onActivityResult routes here.
     */
    protected void handleShareResult(int reqCode, int resultCode, Intent data) {
        List<ImageInfo> images = this.articleBvo.getImages();
        CommunityShareContentWithImage c = new CommunityShareContentWithImage("", this.articleBvo.getTitle(), this.articleBvo.getId(), this.articleBvo.getItemId(), this.articleBvo.getShareText(), getShareImageIndex(), this.articleBvo.getCuttURL(), images, null, this.zhiyueApplication.getAppConfig().getShareConfig().getShareSource());
        if (images != null && (!images.isEmpty())) {
            ImageInfo imageInfo = images.get(getShareImageIndex());
            c.setImageUrl(this.articleContentTransform.getImageUrl(imageInfo.getImageId(), imageInfo));
        }
        CommunityShareDialog.handleActivityResult(reqCode, resultCode, data, getActivity(), c, 1, 2, 3);
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Codes 1 to 3 are share results. For code 9, RESULT_OK puts the local share count up by
        // one and refreshes the comment panel.
        switch (reqCode) {
            case 1:
            case 2:
            case 3:
                handleShareResult(reqCode, resultCode, data);
                break;
            case 9:
                if (resultCode == RESULT_OK && this.articleBvo != null && this.articleBvo.getStat() != null) {
                    this.articleBvo.getStat().setShares(this.articleBvo.getStat().getShares() + 1);
                    refreshComments();
                    break;
                }
                break;
        }
    }

    /**
     * Every posted object arrives here on the main thread, so each branch checks the type. Follow
     * events update only the page in view; a LoginStateEvent with status 0 pauses the current
     * video and any other status resumes it.
     */
    public void onEventMainThread(Object o) {
        if (o == null) return;
        //视频关注状态
        if (o instanceof VideoDetailRefreshEvent) {
            VideoDetailView videoDetailView = getCurrentVideoDetail();
            if (videoDetailView != null) {
                videoDetailView.bindFollowState();
            }
        } else if (o instanceof FollowChangedEvent) {
            int follow = ((FollowChangedEvent) o).getFollow();
            VideoDetailView videoDetailView = getCurrentVideoDetail();
            if (videoDetailView != null) {
                videoDetailView.setFollow(follow);
            }
        } else if (o instanceof LoginStateEvent) {
            int status = ((LoginStateEvent) o).status;
            if (status == 0) {
                setVideoPlaying(false);
            } else {
                setVideoPlaying(true);
            }
        }
    }

    /////////////////视频播放状态监听/////////////////////
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Resumes the page in view, then refreshes its follow and collect display.
        setVideoPlaying(true);
        VideoDetailView videoDetailView = getCurrentVideoDetail();
        if (videoDetailView != null) {
            videoDetailView.bindFollowState();
            videoDetailView.setCollect();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback of the page in view stops while the activity is paused.
        setVideoPlaying(false);
    }

    /**
     * Returns quietly when there is no layout manager, no laid-out page at currentVideoIndex or no
     * videoView in it. A visible start button is read as not playing: asking to play with it
     * visible starts the player, asking to pause with it hidden stops it, and in the other two
     * cases nothing is called.
     */
    public void setVideoPlaying(boolean isPlaying) {
        if (layoutManager != null) {
            View view = layoutManager.findViewByPosition(currentVideoIndex);
            if (view == null) {
                return;
            }
            View videoView = view.findViewById(R.id.videoView);
            if (videoView == null) {
                return;
            }
            // play() toggles the player, so it is only called when the state has to change
            if (videoView instanceof JZVideoPlayerCustom) {
                if (isPlaying) {
                    if (((JZVideoPlayerCustom) videoView).startButton.getVisibility() == View.VISIBLE) {
                        ((JZVideoPlayerCustom) videoView).play();
                    }
                } else {
                    if (((JZVideoPlayerCustom) videoView).startButton.getVisibility() != View.VISIBLE) {
                        ((JZVideoPlayerCustom) videoView).play();
                    }
                }
            }
        }
    }

    /**
     * Shows the article's share count, as just raised by a share, on the current page.
     */
    final void updateArticleStat() {
        // Example: 3 shares shows "3", while 0 shows the fixed share label instead of a number;
        // skipped when there is no page, article or stat.
        VideoDetailView detail = getCurrentVideoDetail();
        if (detail != null && articleBvo != null && articleBvo.getStat() != null) {
            int shares = articleBvo.getStat().getShares();
            detail.shareNum.setText(shares > 0 ? String.valueOf(shares) : "分享");
        }
    }

    /**
     * Finds the page at currentVideoIndex and returns its item_video_player child only when that
     * child is a VideoDetailView; otherwise null, so every caller checks.
     */
    public VideoDetailView getCurrentVideoDetail() {
        if (layoutManager != null) {
            View view = layoutManager.findViewByPosition(currentVideoIndex);
            if (view == null) {
                return null;
            }
            View videoDetail = view.findViewById(R.id.item_video_player);
            if (videoDetail == null) {
                return null;
            }
            if (videoDetail instanceof VideoDetailView) {
                return (VideoDetailView) videoDetail;
            }
        }
        return null;
    }

    /////////////////视频播放状态监听 end/////////////////////

    @Override
    protected void onDestroy() {
        // Unregisters first so no event reaches a page being torn down, then releases every Jzvd
        // player.
        EventBus.getDefault().unregister(this);
        Jzvd.releaseAllVideos();

        // Removed and cleared here, pairing with its creation in initListener.
        if (shareEventBinder != null) {
            shareEventBinder.remove();
            shareEventBinder = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (JZVideoPlayerCustom.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the comment input first, then the comment dialog, each consuming the press;
        // the default handling runs only when neither shows.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (commentButton != null && commentButton.getVisibility() == View.VISIBLE) {
                commentButton.setVisibility(View.GONE);
                hideKeyboard();
                return true;
            }
            if (commentDialog != null && commentDialog.isShowing()) {
                commentDialog.hide();
                // The player is told the comment dialog is closed.
                JZVideoPlayerCustom.setCommentDialogStatus(false);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Launch intent carrying the atom id under the "atom" key.
     */
    public static Intent createIntent(Context from, long atomId) {
        Intent intent = new Intent(from, VideoListShowActivity.class);
        intent.putExtra("atom", atomId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing hooks wrap the superclass call: tracing starts before it and the create-end mark
        // follows it; the other lifecycle overrides below wrap their super calls the same way.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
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

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
