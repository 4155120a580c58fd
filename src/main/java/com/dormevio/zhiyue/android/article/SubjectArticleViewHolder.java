/*
 * Binds a topic article feed item into a recycled feed row and records its exposure for later
 * upload. bindItem is the entry point, reached through onFeedItemAction. It fills the title and
 * topic bar, the summary, either a vote page or the first video or the images, the counters, up to
 * two comment previews, the author row with follow button, and a helper or skill line. While
 * binding, it builds one exposure record from fresh objects made by cleanData and queues it in
 * reportedList. ReportUploadTask later serializes the queue with Gson and sends it through
 * EventReporter. onEventMainThread updates the like and comment counters when an
 * ArticleCommentEvent matches the bound article.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.api.model.meta.CommentQuoteBvo;
import com.dormevio.zhiyue.android.api.model.meta.EiDataBean;
import com.dormevio.zhiyue.android.api.model.meta.EiSourceBean;
import com.dormevio.zhiyue.android.api.model.meta.EventInfoBean;
import com.dormevio.zhiyue.android.api.model.meta.FeedAdMeta;
import com.dormevio.zhiyue.android.api.model.meta.FeedInfoBvo;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.ReportedData;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.api.model.meta.VideoBvo;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.eventdata.ArticleCommentEvent;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.user.HelpUser;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.ViewContexts;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.SubjectArticleInfo;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.activity.community.CommunityItem;
import com.dormevio.zhiyue.android.view.activity.community.CommunityShareContentWithImage;
import com.dormevio.zhiyue.android.view.activity.creator.PreviewPlayerManager;
import com.dormevio.zhiyue.android.view.activity.video.CustomVideoView;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.ClickableMovementMethod;
import com.dormevio.zhiyue.android.view.location.LocationBanner;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.task.FollowRequest;
import com.dormevio.zhiyue.android.view.widget.ShareDialogHelper;
import com.dormevio.zhiyue.android.view.widget.JoinUsersAvatarLayout;
import com.dormevio.zhiyue.android.view.widget.JsWebView;
import com.dormevio.zhiyue.android.view.widget.LinkBarController;
import com.dormevio.zhiyue.android.view.widget.MentionTextView;
import com.dormevio.zhiyue.android.utils.CenteredImageSpan;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.NetworkUtils;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.share.ShareChannel;
import com.dormevio.zhiyue.android.utils.share.ShareTargetList;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One instance is reused across many feed items, so every bind must reset each view it may have
 * changed on an earlier item. Many of the views it uses, such as nameView, avatarView, fromView2,
 * mediaLayout and createTimeView, are fields inherited from BaseFeedViewHolder.
 */
public class SubjectArticleViewHolder extends BaseFeedViewHolder {
	protected MixFeedItemBvo feedItem;
	String TAG = "SubjectArticleViewHolder";
	/**
	 * Screen width in pixels, read once when the holder is constructed.
	 */
	protected int width = ZhiyueApplication.getInstance().getDisplayMetrics().widthPixels;
	/**
	 * Created on the first upload that has records to send, then reused by every later run of
	 * ReportUploadTask.
	 */
	private Gson gson;
	protected View newMsgLayout;
	protected TextView msgCountView, zanCountView, shareCountView,attentionView;
	protected TextView editView;
	protected LocationBanner cityAreaView;
	protected LinearLayout commentContainer;
	protected View editLayout, newMsgView;
	protected LinearLayout dynamicRootLayout;
	protected LinearLayout rootLayout;
	protected int pos;
	protected String from;
	protected ImageView frontIcon;
	protected ImageView zanIcon;
	/**
	 * Stays -1 until a bind creates the shared handler, which resets it to 0. ReportUploadTask
	 * adds one for each run that finds the queue empty and stops the upload cycle once the count
	 * reaches 2. A successful upload does not lower the count.
	 */
	private int reportAttempts = -1;
	/**
	 * Posted once to the shared handler each time bindItem has to create that handler.
	 */
	private Runnable postTask = new TimerStartTask(this);
	protected ImageView shareIcon;
	protected Context context;
	protected TextView locationView;
	protected TextView subjectNumView;
	protected LinearLayout subjectContainer;
	protected TextView subjectTitleView;
	protected ImageView subjectIcon;
	protected View subjectLine;
	protected TextView exposeNumView;
	protected View exposeNumLine;
	protected ImageView topicMoreIcon;
	/**
	 * Static, so every holder shares it. A null value means the upload cycle has not started or
	 * has been shut down by ReportUploadTask, and the next bindItem on any holder creates a new
	 * handler and posts its own postTask.
	 */
	public static Handler handler;
	protected LinearLayout awardLayout;
	protected TextView awardTextView;
	protected ImageView helperCountIcon;
	protected LinearLayout helperContainer;
	protected ImageView headPhoto;
	protected ImageView adminIcon;
	protected RelativeLayout maxCommentLayout;
	protected RelativeLayout commentLayout;
	protected FrameLayout maxCommentPicsLayout;
	protected ImageView commentIcon;
	protected TextView commentMoreView;
	protected JsWebView voteWebView;
	protected TextView fromView;
	protected TextView maxCommentName;
	protected View actionLayout;
	protected TextView titleFlagView;
	protected ImageView adIcon;
	protected JoinUsersAvatarLayout avatarLayout;
	protected final View agreeContainer;
	protected final TextView agreeCountView;
	protected final TextView helperUserView;
	protected View footerLine;
	/**
	 * ReportUploadTask cancels this timer and clears reportTask when it ends the upload cycle.
	 */
	Timer timer ;
	ReportUploadTask reportTask;
	/**
	 * Queue of exposure records waiting for upload. It is created on the first bind, gains one
	 * entry per bind of a committed article, and is emptied after each successful upload.
	 */
	private List<ReportedData> reportedList;
	/**
	 * The four parts of the current exposure record. cleanData replaces each of them at the start
	 * of every bind, so a record already queued in reportedList keeps its values when the holder
	 * is rebound to another item.
	 */
	EiDataBean eiData;
	EiSourceBean eiSourceBean;
	EventInfoBean eventInfoBean;
	private ReportedData reportedData;

	/**
	 * Looks up every child view once and caches it in fields, so binds never call findViewById.
	 * The row layout must contain all of these ids; the casts and the later calls on these fields
	 * assume each lookup finds a view of the expected type.
	 */
	public SubjectArticleViewHolder(View view) {
		super(view);
		timeText = (TextView) view.findViewById(R.id.tv_lilt_topic_title);
		summaryText = (MentionTextView) view
				.findViewById(R.id.tv_lilt_topic_content);
		headerLayout = (LinearLayout) view.findViewById(R.id.lin_topic_title);
		moreText = (TextView) view.findViewById(R.id.tv_lilt_topic_more);
		locationView = (TextView) view.findViewById(R.id.tv_lilt_location);
		mediaLayout = (FrameLayout) view
				.findViewById(R.id.fl_lilt_topic_pics);
		linkLayout = (RelativeLayout) view
				.findViewById(R.id.rl_lilt_link_bar);
		linkView = new LinkBarController(view.getContext(), linkLayout);
		contentLayout = (LinearLayout) view
				.findViewById(R.id.ll_lilt_picslayout_parent);
		commentContainer = (LinearLayout) view
				.findViewById(R.id.ll_lils_comment_container);
		maxCommentLayout = (RelativeLayout) view
				.findViewById(R.id.rela_max_comment);
		commentLayout = (RelativeLayout) view.findViewById(R.id.rela_comment);
		maxCommentPicsLayout = (FrameLayout) view
				.findViewById(R.id.fl_max_comment_pics);
		commentIcon = (ImageView) view.findViewById(R.id.img_icon2);
		commentMoreView = (TextView) view
				.findViewById(R.id.tv_lilt_comment_more);
		voteWebView = (JsWebView) view.findViewById(R.id.vote_webview);
		fromView = (TextView) view.findViewById(R.id.tv_lilhu_from);
		fromView = (TextView) view.findViewById(R.id.tv_lilhu_from);
		maxCommentName = (TextView) view.findViewById(R.id.max_comment_name);
		mentionText = (MentionTextView) view
				.findViewById(R.id.max_comment_content);
		headPhoto = (ImageView) view.findViewById(R.id.image_head_photo);
		this.actionLayout = view.findViewById(R.id.ll_lilff_action);
		titleFlagView = (TextView) view.findViewById(R.id.ndmfi_tv_title_flag);
		adIcon = (ImageView) view.findViewById(R.id.ndmfi_iv_ad);
		dynamicRootLayout = (LinearLayout) view
				.findViewById(R.id.ll_lils_dynamic_root);
		rootLayout = (LinearLayout) view.findViewById(R.id.ll_lils_root);
		avatarLayout = (JoinUsersAvatarLayout) view
				.findViewById(R.id.root_avatar);
		agreeContainer = view.findViewById(R.id.ll_agree_container);
		agreeCountView = (TextView) view.findViewById(R.id.tv_isnd_count);
		helperContainer = (LinearLayout) view
				.findViewById(R.id.lilhu_helper_container);
		helperUserView = (TextView) view.findViewById(R.id.lilhu_tv_helper_user);
		helperCountIcon = (ImageView) view.findViewById(R.id.iv_lilhu_count);
		this.awardTextView = (TextView) view.findViewById(R.id.text_award);
		awardLayout = (LinearLayout) view.findViewById(R.id.lin_award);
		context = view.getContext();
		attentionView = (TextView) view
				.findViewById(R.id.tv_lilhu_attention);
		this.newMsgView = view.findViewById(R.id.ll_lils_new_msg);
		this.editLayout = view.findViewById(R.id.fl_lils_edit);
		this.msgCountView = (TextView) view.findViewById(R.id.tv_lils_msg_count);
		this.zanCountView = (TextView) view
				.findViewById(R.id.tv_lils_zan_count);
		this.shareCountView = (TextView) view
				.findViewById(R.id.tv_lils_share_count);
		shareIcon = (ImageView) view.findViewById(R.id.tv_lils_share);
		editView = (TextView) view.findViewById(R.id.tv_lils_edit);
		this.frontIcon = (ImageView) view.findViewById(R.id.iv_lils_frontIcon);
		this.zanIcon = (ImageView) view.findViewById(R.id.tv_lils_zan);
		this.newMsgLayout = view.findViewById(R.id.ll_lils_newMsg);

		cpcTagLayout = (LinearLayout) view.findViewById(R.id.ll_pcptag_lin1);

		this.footerLine = view.findViewById(R.id.v_footer_line);
		// The footer divider is made visible here and nothing in this class hides it again.
		footerLine.setVisibility(View.VISIBLE);

		subjectContainer = (LinearLayout) view
				.findViewById(R.id.ll_fain_subject_container);
		subjectTitleView = (TextView) view
				.findViewById(R.id.tv_fain_subject_title);
		subjectIcon = (ImageView) view.findViewById(R.id.iv_fain_subject_icon);
		subjectLine = view.findViewById(R.id.iv_fain_subject_line);
		topicMoreIcon = (ImageView) view.findViewById(R.id.img_topic_more);
		subjectNumView = (TextView) view.findViewById(R.id.tv_fain_subject_num);
		exposeNumLine = view.findViewById(R.id.line_lilhu_expose_num);
		exposeNumView = (TextView) view.findViewById(R.id.tv_lilhu_expose_num);
		adminIcon  = (ImageView) view.findViewById(R.id.iv_my_feed_item_admin);
		// Finds the hosting Activity twice, once from the new-message layout and once from the
		// action layout.
		Activity parentActivity = ViewContexts.findActivity(newMsgLayout);
		Activity parentActivity2 = ViewContexts.findActivity(actionLayout);
		//进行字符串的截取
		String temp = parentActivity.toString();
		int index = temp.indexOf("@");
		String tempStr = temp.substring(0, index);
		String temp2 = parentActivity2.toString();
		int index2 = temp2.indexOf("@");
		String tempStr2 = temp2.substring(0, index2);

		// Takes the part of each Activity's toString before '@', which in the default
		// Object.toString form is the class name. It sets inCorporateHome only when both hosts are
		// the corporate home activity.
		if(tempStr.equals("com.dormevio.zhiyue.android.view.activity.corporate.CorporateHomeActivity")
				&&
				tempStr2.equals("com.dormevio.zhiyue.android.view.activity.corporate.CorporateHomeActivity")){
			inCorporateHome = true;
		}else{
			inCorporateHome = false;
		}
		// HolderAttachListener is given this holder so it can react when the row view is attached
		// to or detached from a window.
		view.addOnAttachStateChangeListener(new HolderAttachListener(this));

	}

	/**
	 * Computed once in the constructor and never recomputed when the holder is rebound.
	 */
	protected boolean inCorporateHome;


	/**
	 * Binds one feed item. It only fills views when item.getSubject() and its article are present.
	 * Otherwise just the agree and helper rows are hidden and the other views keep what the
	 * previous item left.
	 */
	protected void bindItem(Context context, MixFeedItemBvo item, User user) {

		// Looked up from the row view on every bind, because the same holder can be rebound to a
		// view with different callbacks.
		this.itemActions = FeedItemActionHelper.getItemActions(view);
		this.actionHandler = FeedItemActionHelper.getItemCallback(view);

		feedItem = item;
		pos = item.getPostion();
		from = item.getFrom();
		try {
			// The first bind after start or after shutdown creates the shared handler, posts
			// postTask and resets this holder's reportAttempts to 0. Any failure is only logged,
			// and binding goes on.
			if (handler == null) {
				handler = new Handler();
				handler.post(postTask);
				reportAttempts = 0;
			}
		} catch (Exception e) {
			Logger.debug(TAG, "exception=" + e);
		}
		// Must run before any setter below. Otherwise this bind would write into the record queued
		// by the previous bind.
		cleanData();
		if (reportedList == null) {
			reportedList = new ArrayList<>();
		}
		Logger.debug("话题吧", "帖子展示了");
		TopicListBean topicListBean = item.getSubject();
		// Hidden first so that a reused row shows the helper line only when the logic near the end
		// of this method turns it back on.
		agreeContainer.setVisibility(View.GONE);
		helperContainer.setVisibility(View.GONE);
		if (topicListBean != null) {
			// The tab, clip id and item id are only set when non-empty, so an empty value leaves
			// that field of the fresh bean unset.
			if (!TextUtils.isEmpty(topicListBean.getSort())) {
				eiSourceBean.setTab(topicListBean.getSort());
			}
			article = topicListBean.getArticleBvo();
			if (article != null) {
				if (!TextUtils.isEmpty(article.getClipId())) {
					eiSourceBean.setClipId(article.getClipId());
				}
				if (!TextUtils.isEmpty(article.getItemId())) {
					eiData.setItemId(article.getItemId());
				}
				// A video wins over images. An article with both sets only the video flag.
				if (article.getVideos() != null
						&& article.getVideos().size() > 0) {
					eiData.setVideo("1");
				} else {
					if (article.getImageIds() != null
							&& article.getImageIds().size() > 0) {
						eiData.setImg("1");
					}
				}
				if (!TextUtils.isEmpty(item.getType())) {
					eiData.setItemType(item.getType());
				}
				// The position id comes from the item position. For example, the third item, with
				// position 2, gives "2".
				eiData.setPosId(String.valueOf(pos));
				// Each record carries the bind time in milliseconds, the network type from
				// NetworkUtils, and three fixed codes.
				long timeStamp = System.currentTimeMillis();
				int netType = NetworkUtils.getNetworkType(context);
				reportedData.setCt(String.valueOf(timeStamp));
				reportedData.setNet(String.valueOf(netType));
				reportedData.setRs("ori");
				reportedData.setEid("10001");
				reportedData.setEt("3");
				eventInfoBean.setS(eiSourceBean);
				eventInfoBean.setD(eiData);
				reportedData.setEi(eventInfoBean);
				// Only committed articles are queued. For other articles the record is built and
				// then dropped at the next cleanData.
				if (item.isCommitArticle())
					reportedList.add(reportedData);
				// Cleared on every bind, so the area banner is never added twice to a reused row.
				dynamicRootLayout.removeAllViews();
				if (zhiyueModel.isCity()) {
					if (item.getAreaDesc() != null) {
						if (item.getAreaDesc().isClose()) {
							rootLayout.setVisibility(View.GONE);
						} else {
							// The banner is built once per holder and then rebound with new area
							// data. If the item has no area description, rootLayout keeps the
							// visibility that the previous bind gave it.
							if (cityAreaView == null) {
								cityAreaView = new LocationBanner((Activity) context,
										item.getAreaDesc(), new HideViewClickListener(this));
							} else {
								cityAreaView.bindAreaDesc(item.getAreaDesc());
							}
							dynamicRootLayout.addView(cityAreaView.getRootView());
							rootLayout.setVisibility(View.VISIBLE);
						}
					}
				}

				// Article times are seconds; the 1000L factor gives milliseconds in long
				// arithmetic. For example, 1700000000 seconds becomes 1700000000000 ms. Ding items
				// show the update time, and other items show the article time.
				if(item.isFromDing){
					createTimeView.setText(DateUtils.formatTime(article.getUpdateTime() * 1000L));
				}else{
					createTimeView.setText(DateUtils.formatTime(article.getArticleTime() * 1000L));
				}
				bindTitle(context, article,topicListBean);
				// 此处需要判断 VoteUrl 的数据是否存在
				if (TextUtils.isEmpty(article.getVoteUrl())) {
					voteWebView.setVisibility(View.GONE);
				} else {
					// JavaScript is enabled before the vote page loads, and the request sends the
					// auth headers from the app's auth handler. A vote URL also keeps the media
					// area hidden in both branches below.
					voteWebView.getSettings().setJavaScriptEnabled(true);// 开启JS运行
					voteWebView.setVisibility(View.VISIBLE);
					voteWebView.initSettings();
					voteWebView.setWebViewClient(new VoteWebViewClient(this));
					Logger.debug("获取的投票voteUrl：",article.getVoteUrl());
					voteWebView.loadUrl(article.getVoteUrl(),ZhiyueApplication.getInstance().getZhiyueModel().getAuthHandler().getHeaders());
				}
				bindSummary(article, context);
				// Only the first video is shown. Its thumbnail, kind and item data go to
				// playVideo, which rebuilds mediaLayout.
				List<VideoBvo> videos = article.getVideos();
				mediaLayout.removeAllViews();
				if (videos != null && videos.size() > 0) {
					VideoBvo vVo = videos.get(0);
					// 假如有投票，则控件不显示,
					if(TextUtils.isEmpty(article.getVoteUrl()) ) {
						// A null first video leaves mediaLayout visible but empty, because it was
						// cleared just above.
						mediaLayout.setVisibility(View.VISIBLE);
						if (vVo != null) {
							playVideo(context, vVo.getImage(), vVo.getMp4(), article.getClipId(), article.getId(), item.getPostion(), ArticleViewTask.kindOfBvo(article), item,user);
						}
					}else{
						mediaLayout.setVisibility(View.GONE);
					}
				} else {
					// Images are shown only when there is no vote URL and at least one image id.
					// Every other case hides the media area.
					List<String> images = article.getImageIds();
					if(TextUtils.isEmpty(article.getVoteUrl()) ) {
						if (images != null && images.size() > 0) {
							mediaLayout.setVisibility(View.VISIBLE);
							bindImages(context, images);
						} else {
							mediaLayout.setVisibility(View.GONE);
						}
					}else{
						if (images != null && images.size() > 0) {
							mediaLayout.setVisibility(View.GONE);
						} else {
							mediaLayout.setVisibility(View.GONE);
						}
					}

				}
				// The action bar is always shown for articles, the new-message layout is always
				// hidden, and the link, stats, counters and share label are refreshed in that
				// order.
				actionLayout.setVisibility(View.VISIBLE);
				newMsgLayout.setVisibility(View.GONE);
				bindLink(context);
				bindStats(context, item);
				bindCounters(context);
				bindShareBar(context);

				UserInfo creator = article.getCreator();
				// All comment views are hidden first. showComments shows them again only when the
				// article has at least one comment and the item asks for comments.
				commentContainer.setVisibility(View.GONE);
				commentIcon.setVisibility(View.GONE);
				maxCommentLayout.setVisibility(View.GONE);
				if(item.isShowComment()) {
					showComments(article.getComments(), context);
				}
				// 悬赏数据显示
				if (article.getShareExtScore() == 1) {
					// The award badge appears only when getShareExtScore() is exactly 1. If the
					// article gives no label text, a fixed default label is used.
					this.awardLayout.setVisibility(View.VISIBLE);
					// 设置文字的
					if (!TextUtils.isEmpty(article.getShareExtScoreText())) {
						this.awardTextView.setText(article.getShareExtScoreText());
					} else {
						this.awardTextView.setText("有奖");
					}

				} else {
					this.awardLayout.setVisibility(View.GONE);
				}
				adIcon.setVisibility(View.GONE);
				// Profile items always show the article time, even when the ding branch above
				// wrote the update time.
				if(item.isFromProfile){
					createTimeView.setText(DateUtils.formatTime(article.getArticleTime() * 1000L));
				}
				// The author row is bound only when there is a creator and no user argument.
				// Otherwise these views keep their earlier state.
				if (creator != null && user == null) {
					fromView2.setVisibility(View.GONE);
					lineView.setVisibility(View.GONE);
					fromView2.setOnClickListener(null);

					ImageLoader.getInstance().displayAvatar(creator.getAvatar(),
							avatarView,
							ImageLoader.getAvatarIos7Options());
					nameView.setText(creator.getName());
					avatarView.setOnClickListener(new UserProfileClickListener(this, creator,topicListBean,context));

					nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
							0);

					// The clip line is hidden first and shown again only when the clip name is
					// non-empty.
					if (!TextUtils.isEmpty(article.getClipName())) {
						String clipText = String.format(
								"来自 %1$s",
								article.getClipName());
						String clipId = article.getClipId();
						SpannableString clipSpan = new SpannableString(
								clipText);

						// The colour span starts at index 2, so it covers the space after the
						// two-character prefix and the whole clip name. For example, clip name
						// "Foo" gives a 6-character text and a span over [2,6).
						clipSpan.setSpan(
								new ForegroundColorSpan(
										context.getResources()
												.getColor(R.color.iOS7_b__district)),
								2,
								clipText.length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						fromView2.setText(clipSpan);
						fromView2.setVisibility(View.VISIBLE);
						lineView.setVisibility(View.VISIBLE);
						// The clip line is clickable only with a non-blank clip id. Otherwise the
						// listener stays null, as set above.
						if (StringUtils.hasContent(clipId)) {
							fromView2.setOnClickListener(new SubjectArticleClipClickListener(
									this, clipId, context));
						}
					}
					vipView.setData(creator.getvIcon(), "");
					hgView.setImage(creator.getHgIcon());
					// The white spacer is shown only when the creator has a badge icon.
					whiteForHg.setVisibility(TextUtils.isEmpty(creator.getHgIcon()) ? View.GONE
							: View.VISIBLE);

					ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance()
							.getZhiyueModel();
					// There is no follow button when the app model is missing or the creator is
					// the current user. Otherwise the button reflects creator.getFollowing().
					if (zhiyueModel == null
							|| zhiyueModel.isMe(creator.getUserId())) {
						attentionView.setVisibility(View.GONE);
					} else {
						attentionView.setOnClickListener(new UserFollowClickListener(this,creator));
						setFollowState(attentionView, creator.getFollowing());
						attentionView.setVisibility(View.VISIBLE);
					}
					// 大咖职位
					updateTalentIcons(creator.isTalent(),
							creator.isBooleanBreakNewsTalent(),
							creator.isBooleanShareTalent());

					// 绑定票据
					if (creator.getTicketStatus() == 1) {
						// The ticket label is shown only for ticket status 1.
						this.ticketLabelView.setVisibility(View.VISIBLE);
					} else {
						ticketLabelView.setVisibility(View.GONE);
					}
				}
				// Hook for subclasses, run after the author row is bound and before the click
				// listeners are set.
				setLocation();
				view.setClickable(true);
				///进入详情
				view.setOnClickListener(new TopicItemClickListener(this,context));
				// The title and the summary each get their own listener built with the topic bean,
				// separate from the row's own click listener.
				timeText.setOnClickListener(new TopicRefreshClickListener(this,topicListBean));
				summaryText.setOnClickListener(new TopicReloadClickListener(this,topicListBean));
				// cpc标签
				FeedItemActionHelper.bindCpcTag(context, cpcTagLayout,
						article.getCpcTag(), 0);
			}
			// This is the same article as above. The helper line is considered only when no clip
			// line is visible.
			ArticleBvo articleBvo = topicListBean.getArticleBvo();
			if (articleBvo != null) {
				onBindExtra(articleBvo);
				// The clip line is visible only when this bind's author block found a clip name.
				// Otherwise the row shows the creator's skill text or the help count in this slot.
				if (fromView2.getVisibility() != View.VISIBLE) {
					if (topicListBean.getArticleBvo().getCreator() != null) {
						UserInfo creator = topicListBean.getArticleBvo().getCreator();
						String skillDescription = creator.getSkillDesc();
						// A skill description is shown in grey without the count icon. When the
						// title flag is visible the full text is shown.
						if (StringUtils.hasContent(skillDescription)) {
							helperContainer.setVisibility(View.VISIBLE);
							helperCountIcon.setVisibility(View.GONE);
							helperUserView.setTextColor(Color.parseColor("#999999"));
							if (titleFlagView.getVisibility() == View.VISIBLE){
								helperUserView.setText(skillDescription);
							}else{
								// For other users, text longer than 12 characters keeps its first
								// 9 and gains "...". For example, 15 characters become 12.
								if (!zhiyueModel.isMe(creator.getUserId())&&skillDescription.length() > 12){
									helperUserView.setText(skillDescription.substring(0, 9)+"...");
								}else{
									helperUserView.setText(skillDescription);
								}
							}
						} else {
							// With no skill text, a help count above zero shows the counted label
							// in highlight colour with the icon. A zero count leaves the helper
							// row hidden.
							HelpUser helpUser = creator.getHelpUser();
							if (helpUser != null && helpUser.getHelpCnt()>0) {
								helperUserView.setText(String
										.format("帮助了%1$s人",
												helpUser.getHelpCnt()));
								helperContainer.setVisibility(View.VISIBLE);
								helperCountIcon.setVisibility(View.VISIBLE);
								helperUserView.setTextColor(context.getResources()
										.getColor(R.color.iOS7_h0__district));
							}
						}}
				}
			}
		}
	}

	//资源上报
	void reportSubjectShow(TopicListBean topicListBean) {
		// Debounces opening the article. It opens and logs a view only when the article differs
		// from the last one opened (pointId), or when 3000 ms have passed since then. For example,
		// taps on the same article at 1000 ms and 2500 ms open it once, and a third tap at 4000 ms
		// opens it again.
		long currentTime = System.currentTimeMillis();
		if (!StringUtils.equals(pointId, article.getId())
				|| currentTime - time >= 3000) {
			pointId = article.getId();
			time = currentTime;
			openArticleFromFeed(context, feedItem, article, false, actionListener);
			// 读数据上传
			String feedFrom = feedItem.getFrom();
			// The page type for the view log is chosen by the item's source. Hot list, profile and
			// article-post sources use forOther, and every other source uses forSj with the
			// topic's clip id and subject id.
			if (StringUtils.equals(feedFrom, "hotArticle")) {
				StatisticalUtil.runArticleViewTask(ArticleViewTask.forOther(
						ArticleViewTask.ViewPageType.TRENDINGLIST,
						article.getItemId(), feedItem.getPostion(),
						ArticleViewTask.kindOfBvoAlt(article)));
			} else if (StringUtils.equals(feedFrom, "profile")) {
				// A profile item whose creator id equals the current user's id logs
				// VIPCENTER_OTHER, and any other profile item logs USER_ACTIVITYS. A null creator
				// compares an empty id.
				UserInfo profileUser = article.getCreator();
				StatisticalUtil.runArticleViewTask(ArticleViewTask.forOther(
						StringUtils.equals(
								profileUser != null ? profileUser.getUserId()
										: "", ZhiyueApplication.getInstance().getZhiyueModel()
										.getUserId()) ? ArticleViewTask.ViewPageType.VIPCENTER_OTHER
								: ArticleViewTask.ViewPageType.USER_ACTIVITYS,
						article.getItemId(), feedItem.getPostion(),
						ArticleViewTask.kindOfBvoAlt(article)));
			} else if (StringUtils.equals(feedFrom, "from_article_posts")){
				StatisticalUtil.runArticleViewTask(ArticleViewTask.forOther(
						ArticleViewTask.ViewPageType.ARTICLEPOSTLIST,
						article.getItemId(), feedItem.getPostion(),
						ArticleViewTask.kindOfBvoAlt(article)));
			} else {
				StatisticalUtil.runArticleViewTask(ArticleViewTask.forSj(
						topicListBean.getClipId(), article.getItemId(),
						feedItem.getPostion(), topicListBean.getSubjectId()));
			}
			// The feed callback fires only when the debounce above lets the open through.
			if (this.actionHandler != null) {
				actionHandler.onFeedItemClick(feedItem);
			}
		}
		// The feed view is logged on every call that has feed info, even when the debounce skipped
		// opening the article. The item id stays empty when the topic has no article.
		if (feedItem.getFeedInfo() != null) {
			FeedInfoBvo feedInfo = feedItem.getFeedInfo();
			// 分目类型
			String wtype = feedItem.getType();
			// 物品ID
			String itemId = "";
			if(topicListBean.getArticleBvo()!=null){
				itemId = topicListBean.getArticleBvo().getId();
			}
			String etype = "2";
			StatisticalUtil.feedView(feedInfo.getFeedId(),
					feedInfo.getPosition(), wtype, itemId, etype);
		}
	}


	/**
	 * Replaces all four exposure objects rather than clearing them, because the previous
	 * ReportedData may already sit in reportedList and must keep its values.
	 */
	final void cleanData() {
		eiData = null;
		eiData = new EiDataBean();
		eiSourceBean = null;
		eiSourceBean = new EiSourceBean();
		eventInfoBean = null;
		eventInfoBean = new EventInfoBean();
		reportedData = null;
		reportedData = new ReportedData();
	}



	/**
	 * Shows the fixed share label when the share count is zero and the formatted count otherwise.
	 * The article is expected to have non-null stats.
	 */
	@Override
	protected  void  bindShareBar(final Context context) {
		int shareCnt = article.getStat().getShares();
		if (shareCnt == 0) {
			shareText.setText("分享");
		} else {
			shareText.setText(StringUtils.formatCount(shareCnt));
		}
		bindDetailButton(shareText, context);
	}


	/**
	 * Anonymous users are sent to login. A creator with following state 0 is followed, and any
	 * other state is unfollowed. Each request gets a handler that holds the button and the
	 * creator.
	 */
	protected  void followUser(final TextView followBtn,
			final UserInfo creator) {
		// 匿名情況下，跳轉到註冊頁面
		if (zhiyueModel.isUserAnonymous()) {
			// The context must be an Activity here, because of the cast.
			VipLoginActivity.start((Activity) context);
		} else if (creator.getFollowing() == 0) {
			FollowRequest followRequest = new FollowRequest(zhiyueModel);
			followRequest.follow(creator.getUserId(),
					new FollowRequestHandler(this, followBtn, creator));
		} else {
			FollowRequest unfollowRequest = new FollowRequest(
					zhiyueModel);
			unfollowRequest.unfollow(creator.getUserId(),
						new UnfollowRequestHandler(this,
								followBtn, creator));
		}
	}

	/**
	 * State 1 means already followed: the text changes and the button is deactivated. Every other
	 * value shows the follow text and activates it. The button is always made visible.
	 */
	protected void setFollowState(TextView followBtn, int state) {
		followBtn.setVisibility(View.VISIBLE);
		if (state == 1) {
			followBtn.setText("已关注");
			followBtn.setActivated(false);
		} else {
			followBtn.setText("关注");
			followBtn.setActivated(true);
		}
	}

	/**
	 * Always hides the agree row for topic articles.
	 */
	@Override
	public void onBindExtra(ArticleBvo articleBvo) {
		agreeContainer.setVisibility(View.GONE);
	}
	//最多显示两条数据
	protected void showComments(List<CommentBvo> comments,Context context) {
		// With no comments this returns at once, so the comment views stay hidden as bindItem left
		// them.
		if (comments == null || comments.size() == 0){
			return;
		}
		commentContainer.setVisibility(View.VISIBLE);
		commentIcon.setVisibility(View.VISIBLE);
		maxCommentLayout.setVisibility(View.GONE);

		// The two text views are created once per holder and cached in the container's tag. Later
		// binds find that list and reuse the same views.
		Object tag = commentContainer.getTag();
		List<MentionTextView> mentionTextViews = null;
		// Any tag that is not a List, including null, counts as the first bind and builds both
		// views.
		if (tag == null || !(tag instanceof List)) {
			mentionTextViews = new ArrayList<MentionTextView>(2);
			//第一条数据
			MentionTextView mentionTextView1 = new MentionTextView(context);
			mentionTextView1.setTextColor(context.getResources()
					.getColor(R.color.text_sub__district));
			mentionTextViews.add(mentionTextView1);
			//第二条数据
			MentionTextView mentionTextView2 = new MentionTextView(
					context);
			mentionTextView2.setTextColor(context.getResources()
					.getColor(R.color.text_sub__district));
			mentionTextViews.add(mentionTextView2);

			// The list is stored in the tag before the views are added, so the next bind takes the
			// reuse branch.
			commentContainer.setTag(mentionTextViews);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			mentionTextView1.setMaxLines(2);
			mentionTextView1.setLineSpacing(7.0f * density, 0.9f);
			mentionTextView1.setEllipsize(TextUtils.TruncateAt.valueOf("END"));

			commentContainer.addView(mentionTextView1, 0, lp);
			mentionTextView2.setMaxLines(2);
			mentionTextView2.setLineSpacing(7.0f * density, 0.9f);
			mentionTextView2.setEllipsize(TextUtils.TruncateAt.valueOf("END"));

			lp.setMargins(0, DisplayUtils.dp2px(context, 2), 0, 0);
			commentContainer.addView(mentionTextView2, 1, lp);
		} else {
			// On reuse both views are hidden first, and fillComment shows only the ones it fills.
			mentionTextViews = (List<MentionTextView>) tag;
			mentionTextViews.get(0).setVisibility(View.GONE);
			mentionTextViews.get(1).setVisibility(View.GONE);

		}
		int titleBottomMargin = 0;
		int i = 0;
		// Every comment is passed in. fillComment ignores indexes 2 and above, so at most two are
		// shown while i counts them all.
		for (CommentBvo comment : comments) {
			int used = fillComment(comment, i, mentionTextViews,
					titleBottomMargin);
			i++;
		}
		// A single comment hides the second view. This matters on the first bind, where the new
		// second view starts visible.
		if (i == 1) {
			mentionTextViews.get(1).setVisibility(View.GONE);
		}
		// The "more" link depends on the article's total comment count from its stats, not on the
		// length of the preview list.
		if (article.getStat().getComments() > 2) {
			commentMoreView.setVisibility(View.VISIBLE);
			commentMoreView.setOnClickListener(new CommentMoreClickListener(this,context));
		} else {
			if (commentMoreView != null) {
				commentMoreView.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * Fills the preview view at index i with one comment and returns i. It returns 0 without
	 * touching any view when i is past the available views.
	 */
	protected int fillComment(CommentBvo comment, int i, final List<MentionTextView> mentionTextViews,int titleBottomMargin) {
		if (i >= mentionTextViews.size()) {
			return 0;
		}
		StringBuilder sb = new StringBuilder();
		String name = comment.getName() == null ? "" : comment.getName();
		CommentQuoteBvo quote = comment.getQuote();
		int type = comment.getType();
		String text = comment.getText();
		// nlen is the end of the highlighted name range. n2s and n2e bound the reply connector and
		// stay 0 when there is no quote, which makes the second span empty.
		int nlen = 0, n2s = 0, n2e = 0;
		// Without a quote the text is "name：text", and only the name is highlighted.
		if (quote == null) {
			sb.append(name);
			sb.append("：");
			sb.append(text);
			nlen = name.length();
		} else {
			sb.append(name);
			sb.append(" 回复 ");
			sb.append(quote.getName());
			sb.append("：");
			sb.append(text);
			// With a quote, nlen spans both names and the connector. The connector is then
			// recoloured. For example, name "Ann" and quote "Bo" give nlen 3+4+2=9, n2s 3 and n2e
			// 7.
			n2s = name.length() + " 回复 ".length();
			nlen = n2s + quote.getName().length();
			n2s = name.length();
			n2e = n2s + " 回复 ".length();
		}
		// 语音评论
		if (type == 1) {
			// Voice comments (type 1) get a marker after the text.
			sb.append("[语音]");
		}
		//标记图片
		if(StringUtils.hasContent(comment.getImages())){
			// Each media marker is 8 characters: a space, "IV", a space and four label characters.
			// The "IV" pair is later covered by an icon.
			sb.append(" IV 查看图片");
		}
		//标记视频
		if(comment != null && comment.getVideo() != null && !TextUtils.isEmpty(comment.getVideo().getMp4()) && !TextUtils.isEmpty(comment.getVideo().getImage())){
			sb.append(" IV 查看视频");
		}
		// The text always contains at least the separator, so this check passes for any comment
		// that reaches it.
		String comments = sb.toString();
		if (TextUtils.isEmpty(comments)) {
			return 0;
		}
		SpannableString spanComment = new SpannableString(comments);
		spanComment.setSpan(
				new ForegroundColorSpan(context.getResources().getColor(
						R.color.iOS7_h0__district)), 0, nlen,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// An empty range from 0 to 0 when there is no quote.
		spanComment.setSpan(
				new ForegroundColorSpan(context.getResources().getColor(
						R.color.text_sub__district)), n2s, n2e,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Placeholder text at positions [len-7, len-5) is replaced by the image icon, and the last
		// four label characters turn blue. For example, a 20-character text puts the icon over
		// indexes 13 to 14 and colours 16 to 19.
		if(StringUtils.hasContent(comment.getImages())){
			//设置指定位置的size
			Drawable imgDrawable = context.getResources().getDrawable(R.drawable.lookphoto2);
			imgDrawable.setBounds(0, 0, imgDrawable.getMinimumWidth() - DisplayUtils.dp2px(context, 1), imgDrawable.getMinimumHeight() - DisplayUtils.dp2px(context, 1));
			// The icon bounds are shrunk by 1 dp in each direction from the drawable's minimum
			// size.
			spanComment.setSpan(new CenteredImageSpan(imgDrawable),comments.length() - 7,comments.length() - 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			spanComment.setSpan(new ForegroundColorSpan(Color.parseColor("#1283FF")),
					comments.length()-4,comments.length(), Spannable
							.SPAN_EXCLUSIVE_INCLUSIVE);
			Logger.debug("OtherCenterDongtaiListController:","查看图片文字变色");
		}

		if(comment != null && comment.getVideo() != null && !TextUtils.isEmpty(comment.getVideo().getMp4()) && !TextUtils.isEmpty(comment.getVideo().getImage())){
			//设置指定位置的size
			Drawable imgDrawable = context.getResources().getDrawable(R.drawable.lookvideo2);
			imgDrawable.setBounds(0, 0, imgDrawable.getMinimumWidth() - DisplayUtils.dp2px(context, 1), imgDrawable.getMinimumHeight() - DisplayUtils.dp2px(context, 1));
			spanComment.setSpan(new CenteredImageSpan(imgDrawable),comments.length() - 7,comments.length() - 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			spanComment.setSpan(new ForegroundColorSpan(Color.parseColor("#1283FF")),
					comments.length()-4,comments.length(), Spannable
							.SPAN_EXCLUSIVE_INCLUSIVE);
			Logger.debug("OtherCenterDongtaiListController:","查看视频文字变色");
		}

		int wSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

		// The target view is made visible, given reply and touch handlers, and given the spanned
		// text along with the comment's mentioned users.
		final MentionTextView mtv = mentionTextViews.get(i);
		mtv.setVisibility(View.VISIBLE);
		mtv.setOnClickListener(new CommentReplyClickListener(this,comment));
		mtv.setOnTouchListener(new ActivityNavTouchListener(this));
		mtv.setText(spanComment, comment.getAtUsers());
		mtv.setLineSpacing(7.0f * density, 0.9f);

		// Returns the index it filled. showComments does not use this value.
		return i;
	}

	/**
	 * Binds an ad into the article layout. Only the helper and agree rows are hidden when isFeedAd
	 * is false or the item has no ad.
	 */
	public void bindAd(final Context context, MixFeedItemBvo item,
			User user, boolean isFeedAd) {
		// The title replaces the article title only when it is non-empty. Otherwise timeText keeps
		// its previous content.
		FeedAdMeta adMeta = isFeedAd ? item.getAd() : null;
		if (adMeta != null) {
			String title = adMeta.getTitle();
			if (!TextUtils.isEmpty(title)) {
				timeText.setText(title);
				timeText.setMaxLines(2);
				timeText.setEllipsize(TextUtils.TruncateAt.END);
				timeText.setVisibility(View.VISIBLE);
			}
			nameView.setText(adMeta.getBrand());
			createTimeView.setText("");
			summaryText.setVisibility(View.GONE);
			moreText.setVisibility(View.GONE);
			int tmpI = moreText.getVisibility();
			String pic = adMeta.getPic();
			// A single ad picture is routed through bindImages. Its image children are then made
			// unclickable, so taps reach the row instead.
			if (!TextUtils.isEmpty(pic)) {
				List<String> images = new ArrayList<>();
				images.add(pic);
				if (images.size() > 0) {
					mediaLayout.setVisibility(View.VISIBLE);
					bindImages(context, images);

					int cCount = mediaLayout.getChildCount();
					if (cCount > 0) {
						for (int i = 0; i < cCount; i++) {
							mediaLayout.getChildAt(i).setClickable(false);
						}
					}
				} else {
					mediaLayout.setVisibility(View.GONE);
				}
			} else {
				mediaLayout.setVisibility(View.GONE);
			}
			// Hides the title flag, follow button, link bar, author badges, action bar and comment
			// rows that a previous article bind may have shown.
			titleFlagView.setVisibility(View.GONE);
			if (attentionView != null) {
				attentionView.setVisibility(View.GONE);
			}
			if (linkLayout != null) {
				linkLayout.setVisibility(View.GONE);
			}
			String advertPic = adMeta.getAdvertPic();
			if (!TextUtils.isEmpty(advertPic)) {
				adIcon.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayAdImage(advertPic, adIcon);
			} else {
				adIcon.setVisibility(View.GONE);
			}
			// The ad logo stands in for the avatar, and its click listener is removed.
			ImageLoader.getInstance().displayImageWithOptions(adMeta.getLogo(),
					avatarView,
					ImageLoader.getAvatarIos7Options());
			avatarView.setOnClickListener(null);
			locationView.setVisibility(View.GONE);
			actionLayout.setVisibility(View.GONE);
			newMsgLayout.setVisibility(View.GONE);
			lineView.setVisibility(View.GONE);
			vipView.setVisibility(View.GONE);
			updateTalentIcons(false, false, false);
			if (commentContainer != null) {
				commentContainer.setVisibility(View.GONE);
				commentIcon.setVisibility(View.GONE);
			}
			if (maxCommentLayout != null) {
				maxCommentLayout.setVisibility(View.GONE);
			}
			FeedItemActionHelper.bindCpcTag(context, cpcTagLayout,
					adMeta.getCpcTag(), 0);
		}
		// Runs for every call, whether or not an ad was bound.
		helperContainer.setVisibility(View.GONE);
		if (agreeContainer != null) {
			agreeContainer.setVisibility(View.GONE);
		}
	}
	//更新title
	protected void bindTitle(Context context, ArticleBvo article,
							 TopicListBean topicListBean) {
		// Any exception here is only logged, which leaves the title and topic bar partly bound.
		try {
			int leftRight = 0;
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			// Available width is the display width minus contentLayout's horizontal padding. It is
			// used to estimate how many lines the title needs.
			int screenWidth = wm.getDefaultDisplay().getWidth()
					- contentLayout.getPaddingRight()
					- contentLayout.getPaddingLeft() - leftRight;
			int screenWidth2 = wm.getDefaultDisplay().getWidth();
			setTitleStyle(context);
			String title = article.getTitle();
			SubjectArticleInfo sinfo = article.getSubjectInfo();
			String subjectTitle;
			String typeIconId;
			int actionCount;
			// Topic title, icon and activity count come from the article's own subject info when
			// present, and from the topic bean otherwise.
			if (sinfo != null) {
				subjectTitle = sinfo.getTitle();
				typeIconId = sinfo.getTypeIconId();
				actionCount = sinfo.getActionCount();
			} else {
				subjectTitle = topicListBean.getTitle();
				typeIconId = topicListBean.getTypeIconId();
				actionCount = topicListBean.getActionCount();
			}
			if (StringUtils.hasContent(title)) {
				// Pinned articles get a three-character prefix. Its first two characters are then
				// covered by the stick icon.
				if (article.getPin() > 0) {
					title = "置顶 " + title;
				}
				SpannableStringBuilder sb = new SpannableStringBuilder();
				sb.append(title);
				// 对置顶进行预处理
				if (article.getPin() > 0) {
					Drawable imgDrawable = context.getResources()
							.getDrawable(R.drawable.icon_stick); // 设置指定位置的size
					imgDrawable.setBounds(
							0,
							0,
							imgDrawable.getMinimumWidth()
									- DisplayUtils.dp2px(context, 1),
							imgDrawable.getMinimumHeight()
									- DisplayUtils.dp2px(context, 1));
					sb.setSpan(new CenteredImageSpan(imgDrawable), 0, 2,
							Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

					// cCount estimates the line count as the measured title width divided by the
					// available width, rounded up. More than two lines triggers manual truncation.
					float cWidth = this.timeText.getPaint().measureText(title);
					Logger.debug(TAG, "屏幕宽度screenWidth2=" + screenWidth2);
					Logger.debug(TAG, "屏幕宽度最终screenWidth=" + screenWidth);
					int cCount = (int) Math.ceil(cWidth / screenWidth);
					Logger.debug(TAG, "屏幕宽度cCount=" + cCount);
					if (cCount > 2) {
						// num estimates characters per line as the available width divided by the
						// text size, rounded up. Two lines minus 3 characters are kept and "..."
						// is added. For example, 1000 px and 50 px text give 37 characters plus
						// "...".
						int num = (int) Math.ceil(screenWidth
								/ this.timeText.getTextSize());
						Logger.debug(TAG, "屏幕宽度num=" + num);
						String str = String.valueOf(sb);
						String s = str.substring(0, num * 2 - 3) + "...";
						sb.clear();
						sb.append(s);
					}
				} else {
					float cWidth = this.timeText.getPaint().measureText(
							title);
					Logger.debug(TAG, "屏幕宽度screenWidth2=" + screenWidth2);
					Logger.debug(TAG, "屏幕宽度最终screenWidth=" + screenWidth);
					int cCount = (int) Math.ceil(cWidth / screenWidth);
					Logger.debug(TAG, "屏幕宽度cCount=" + cCount);
					if (cCount > 2) {
						int num = (int) Math.ceil(screenWidth
								/ this.timeText.getTextSize());
						Logger.debug(TAG, "屏幕宽度num=" + num);
						String str = String.valueOf(sb);
						String s = str.substring(0, num * 2 - 3) + "...";
						sb.clear();
						sb.append(s);

					}
				}
				// The view is also limited to two lines with an end ellipsis, which covers titles
				// that the estimate let through.
				timeText.setText(sb);
				sb.clearSpans();
				timeText.setMaxLines(2);
				timeText.setEllipsize(TextUtils.TruncateAt.END);
				timeText.setVisibility(View.VISIBLE);
			} else {
				timeText.setVisibility(View.GONE);
			}
			// The topic bar appears only when there is a topic title. Its click listener gets the
			// article's subject info, which may be null, together with the topic bean.
			if (StringUtils.hasContent(subjectTitle)) {
				this.subjectContainer.setVisibility(View.VISIBLE);
				this.subjectTitleView.setText(subjectTitle);
				if (StringUtils.hasContent(typeIconId)) {
					this.subjectIcon.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImageUrlIcon(typeIconId,
								this.subjectIcon);
				} else {
					this.subjectIcon.setVisibility(View.GONE);
				}
				this.subjectContainer
						.setOnClickListener(new SubjectArticleClickListener(
								this, sinfo,topicListBean,context));
			} else {
				this.subjectContainer.setVisibility(View.GONE);
			}
			//人热聊数据
			if (actionCount > 0) {
				// A positive activity count shows the count label, the divider and the more icon
				// together. Otherwise all three are hidden.
				subjectNumView.setText(actionCount + "人热聊");
				subjectNumView.setVisibility(View.VISIBLE);
				subjectLine.setVisibility(View.VISIBLE);
				topicMoreIcon.setVisibility(View.VISIBLE);
			} else {
				subjectNumView.setVisibility(View.GONE);
				subjectLine.setVisibility(View.GONE);
				topicMoreIcon.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			Logger.debug(TAG, "e:" + e);
		}
	}



	/**
	 * Resets the title colour and text before each bind. The clickable movement method lets
	 * clickable spans in the title respond to taps.
	 */
	protected void setTitleStyle(Context context) {
		this.timeText.setTextColor(context.getResources().getColor(
				R.color.iOS7_a__district));
		timeText.setText("");
		this.timeText.setMovementMethod(new ClickableMovementMethod());
	}
	/**
	 * 弹出文章的分享面板
	 */
	@Override
	protected void shareArticle(final Context context, final Article article) {
		// Does nothing without a context or an article. An article whose share flag is 0 only
		// shows a toast.
		if (context == null || article == null) {
			return;
		}
		if (article.getShare() == 0) {
			ToastUtils.showToast(context, "本帖暂不支持分享");
			return;
		}
		String shareText = null;
		List<ImageInfo> imageInfos = null;
		CommunityItem content = null;
		// Social share data, when present, supplies the title, description, url, images and Weibo
		// text. Otherwise they come from the article itself.
		if (article != null && article.getSocialShare() != null) {
			imageInfos = CommunityItem.parseImageInfos(article.getSocialShare().getImage());
			content = new CommunityShareContentWithImage("", article
					.getSocialShare().getTitle(), article.getId(), article
					.getItemId(), article.getSocialShare().getDesc(), 0, article
					.getSocialShare().getUrl(), imageInfos, null, ZhiyueApplication
					.getInstance().getAppConfig().getShareConfig().getShareSource());
			shareText = article.getSocialShare().getWeiboDesc();
		} else {
			imageInfos = article.getContent().getImageInfos();
			String title = article.getTitle();
			// A blank title becomes the creator's name plus a fixed suffix and the app name. A
			// non-blank title gets the separator and the app name. A blank title with no creator
			// stays as it was.
			if (StringUtils.isBlank(title)) {
				if (article.getCreator() != null) {
					title = article.getCreator().getName() + "的动态——"
							+ ZhiyueApplication.getInstance().getAppName();
				}
			} else {
				title += "——" + ZhiyueApplication.getInstance().getAppName();
			}
			content = new CommunityShareContentWithImage("", title, article.getId(),
					article.getItemId(), article.getShareText(), 0,
					article.getShareUrl(), imageInfos, null, ZhiyueApplication
					.getInstance().getAppConfig().getShareConfig().getShareSource());
			shareText = article.getWeiboShareText();
		}
		// Only the first image is turned into the share thumbnail URL.
		if (imageInfos != null && !imageInfos.isEmpty()) {
			ImageInfo imageObj = imageInfos.get(0);
			String imageUrl = ZhiyueApplication.getInstance().getArticleContentTransform()
					.getImageUrl(imageObj.getImageId(), imageObj);
			content.setImageUrl(imageUrl);
		}
		// Share targets are built once per holder and reused.
		if (shareHelper == null) {
			shareHelper = new ShareTargetList(context);
		}
		List<ShareChannel> targets = shareHelper.getShareTargets();
		// The context must be an Activity, because its layout inflater is taken by cast.
		ShareDialogHelper.show(ZhiyueApplication.getInstance(), context,
				((Activity) context).getLayoutInflater(), targets, content,
				0, null, null,
				1, false, "", shareText);
	}

	/**
	 * 播放视频
	 */
	@Override
	protected void playVideo(final Context context, final String imageSrc,
			String videoSrc, final String clipId, final String articleId,
			final int posId, final ArticleViewTask.ArticleKind kind,
			final MixFeedItemBvo item, User user) {
		// Replaces whatever media the row held with one video view sized by the thumbnail's
		// aspect.
		mediaLayout.removeAllViews();
		String imgUrlTarget = imageSrc;
		String[] imgParts = null;
		if (!TextUtils.isEmpty(imgUrlTarget)) {
			ApiUrls.imageUrl(imgUrlTarget, this.thumbWidth,
					this.thumbHeight);
			// The image name is split on dots. With more than three parts, the second and third
			// are read as width and height. For example, "x.640.360.jpg" gives 640 by 360.
			imgParts = imgUrlTarget.split("\\.");
		}
		String widthText = "";
		String heightText = "";
		if (imgParts != null && imgParts.length > 3) {
			widthText = imgParts[1];
			heightText = imgParts[2];
		} else {
			// 默认代表长宽相等的
			widthText = String.valueOf(226);
			// Without those parts, the thumbnail is treated as square at 226.
			heightText = String.valueOf(226);
		}
		if (TextUtils.isEmpty(widthText) || TextUtils.isEmpty(heightText)) {
			return;
		}
		int tempW = Integer.parseInt(widthText);
		int tempH = Integer.parseInt(heightText);
		CustomVideoView jzVideoPlayerStandard = new CustomVideoView(context);
		int width = 0;
		int height = 0;
		// Portrait thumbnails give a 226x303 dp view, landscape thumbnails give 330x194 dp, and
		// square thumbnails give 226x226 dp.
		if (tempW < tempH) {
			width = DisplayUtils.dp2px(context, 226);
			height = DisplayUtils.dp2px(context, 303);
		} else if (tempW > tempH) {
			width = DisplayUtils.dp2px(context, 330);
			height = DisplayUtils.dp2px(context, 194);
		} else {
			width = DisplayUtils.dp2px(context, 226);
			height = DisplayUtils.dp2px(context, 226);
		}
		// The topic's subject id and the item source go into the click callback and the tracking
		// stamp, with an empty id when there is no topic.
		TopicListBean topicListBean = item.getSubject();
		String subjectId = "";
		if (topicListBean != null) {
			subjectId = topicListBean.getSubjectId();
		}
		String from = item.getFrom();
		jzVideoPlayerStandard.setLayoutParams(new FrameLayout.LayoutParams(
				width, height));
		jzVideoPlayerStandard.setId(R.id.item_video_player);
		jzVideoPlayerStandard.setOnVideoViewClickListener(new VideoPreviewClickCallback(this, clipId,articleId,subjectId,from,user,jzVideoPlayerStandard,context,videoSrc));
		jzVideoPlayerStandard.setThumb(ApiUrls
				.imageUrl(imgUrlTarget, width, height));
		boolean isWifiSet = zhiyueModel.getSystemManagers().isWifiConnected();
		jzVideoPlayerStandard.setMute(isWifiSet);
		Logger.info("devuser", "setVideo meta " + videoSrc);
        // Playback uses the path returned by PreviewPlayerManager for this URL instead of the URL
        // itself.
        videoSrc = PreviewPlayerManager.getCachedPath(videoSrc);
		Logger.info("devuser", "setVideo HttpProxyCacheServer " + videoSrc);
		jzVideoPlayerStandard.setUp(videoSrc);
		jzVideoPlayerStandard.setVideoImageDisplayType(2);
		jzVideoPlayerStandard.setBackgroundResource(R.color.bg_gray2);

		jzVideoPlayerStandard.setArticleStamp(buildTrackParam(clipId, articleId, subjectId,from,user));
		jzVideoPlayerStandard.setVideoCommitInfo(clipId, articleId, from);

		mediaLayout.setBackgroundResource(R.color.bg_white);
		mediaLayout.addView(jzVideoPlayerStandard);
		// mediaLayout is resized to the video size plus its own vertical padding, so the padding
		// does not crop the player.
		LinearLayout.LayoutParams params_media = new LinearLayout.LayoutParams(
				width, height + mediaLayout.getPaddingBottom()
				+ mediaLayout.getPaddingTop());
		mediaLayout.setLayoutParams(params_media);
	}
	/**
	 * The listener stored here is handed to openArticleFromFeed when reportSubjectShow opens the
	 * article.
	 */
	public void setActionListener(FeedItemActionHelper.FeedItemSettings actionListener) {
		this.actionListener = actionListener;
	}

	protected FeedItemActionHelper.FeedItemSettings actionListener;

	/**
	 * The base class handles the action first, and then the whole row is rebound from the item.
	 */
	@Override
	public void onFeedItemAction(Context context, MixFeedItemBvo item,
			User user) {
		super.onFeedItemAction(context, item, user);
		bindItem(context, item, user);
	}


	/**
	 * Runs on the Timer's thread. While fewer than 2 empty runs have happened, each run uploads
	 * and clears any queued records. Once the count reaches 2, the next run shuts the cycle down.
	 */
	public class ReportUploadTask extends TimerTask {
		@Override
		public void run() {
			try {
				// Only runs that find the queue empty raise the count, so uploads continue as long
				// as records keep arriving.
				if (reportAttempts < 2) {
					if (reportedList.size() > 0) {
						if (gson == null)
							gson = new Gson();
						// The whole queue is sent as one JSON array through EventReporter and then
						// cleared.
						String json = gson.toJson(reportedList);
						EventReporter eventReporter = new EventReporter();
						eventReporter.logEvent(json);
						Logger.debug(TAG, "成功上报");
						reportedList.clear();
						Logger.debug(TAG, "上报集合清空");
					} else {
						reportAttempts++;
					}
				} else {
					// Stops the timer and clears the shared handler. Setting it to null lets the
					// next bindItem on any holder start a new cycle.
					if (timer != null)
						timer.cancel();
					if (reportTask != null)
						reportTask = null;
					handler.removeCallbacksAndMessages(null);
					handler = null;
				}
			} catch (Exception e) {
				Logger.debug(TAG, "ee=" + e);
			}
		}
	}



	/**
	 * Empty here; a subclass can override it to bind its location view during bindItem.
	 */
	protected void setLocation() {

	}

	/**
	 *
	 * events模块
	 */
	public void onEventMainThread(Object event) {
		// Only ArticleCommentEvents are handled, and only when this holder has a bound item with a
		// topic article. Exceptions are logged.
		if (event == null)
			return;
		try {
			if (event instanceof ArticleCommentEvent) {
				if (feedItem == null) {
					return;
				}
				ArticleCommentEvent commentEvent = (ArticleCommentEvent) event;
				TopicListBean bean = feedItem.getSubject();
				if (bean != null) {
					article = bean.getArticleBvo();
					if (article == null)
						return;
					String eventItemId = commentEvent.getItemId();
					String eventArticleId = commentEvent.getArticleId();
					// The event applies when its non-empty item id matches the article's item id,
					// or its non-empty article id matches the article's id.
					if ((StringUtils.hasContent(eventItemId) && article
							.getItemId().equals(eventItemId))
							|| (StringUtils.hasContent(eventArticleId) && article
									.getId().equals(eventArticleId))) {
						// A positive agree count shows the formatted count with the pressed icon
						// in blue. A zero count shows the default label, and negative counts leave
						// the view unchanged.
						if (commentEvent.getAgrees() > 0) {
							zanCountView.setVisibility(View.VISIBLE);
							zanCountView.setText(formatCount(commentEvent
									.getAgrees()));
							zanIcon.setImageResource(R.drawable.agree_icon_down);
							zanCountView.setTextColor(Color.parseColor("#1283FF"));
						} else if (commentEvent.getAgrees() == 0) {
							// The view is shown with its text reset, while the icon and colour
							// keep their current state.
							zanCountView.setVisibility(View.VISIBLE);
							zanCountView.setText("点赞");
						}
						if (commentEvent.getComments() > 0) {
							msgCountView.setText(""
									+ commentEvent.getComments());
							msgCountView.setVisibility(View.VISIBLE);
						} else if (commentEvent.getComments() == 0) {
							msgCountView.setVisibility(View.VISIBLE);
							msgCountView.setText("评论");
						}
						// A like event adds one to the cached agree count and shows it. With no
						// stats the view shows 1 and the article is left as it was.
						if (commentEvent.isLiked()) {
							zanCountView.setVisibility(View.VISIBLE);
							if (article.getStat() != null) {
								int c = article.getStat().getAgrees();
								c += 1;
								article.getStat().setAgrees(c);
								zanCountView.setText(formatCount(c));
							} else {
								zanCountView.setText("1");
							}
							zanIcon.setImageResource(R.drawable.agree_icon_down);
							zanCountView.setTextColor(Color.parseColor("#1283FF"));
						}
						// A favored event adds one to the cached comment count and shows it in the
						// comment counter.
						if (commentEvent.isFavored()) {
							msgCountView.setVisibility(View.VISIBLE);
							if (article.getStat() != null) {
								int c = article.getStat().getComments();
								c += 1;
								article.getStat().setComments(c);
								msgCountView.setText("" + c);
							} else {
								msgCountView.setText("1");
							}
						}
					}
				}
			}
		} catch (Exception e) {
			Logger.errorWithThrowable("SubjectArticleViewHolder", "onEventMainThread error ", e);
		}
	}

	/**
	 * Counts above 10000 are shown in units of ten thousand with one decimal, rounded half up. For
	 * example, 12345 gives 1.2 with the unit suffix, while exactly 10000 stays "10000".
	 */
	private String formatCount(int count){
		if(count > 10000){
			BigDecimal bigDecimal = new BigDecimal(count / 10000.00);
			return bigDecimal.setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue()+"万";
		}

		return count + "";
	}
}
