/*
 * Binds one mixed-feed item, an article with its summary, video or images, outbound link and
 * agree/comment/share counters, into the views of a feed row, and offers follow-up actions such as
 * sharing, opening the article and an admin menu. onFeedItemAction is the entry point: it stores
 * the item and its article in fields, then runs bindSummary, fills or hides mediaLayout, and calls
 * bindLink, bindStats, bindCounters and bindShareBar, all of which read the shared article field.
 * Clicks go to listener objects that receive this holder, and the summary helpers build spannable
 * text with pin and "view" icons, mention spans and a cut to about three lines. Server work such
 * as pinning, exposing and deleting runs through task objects whose callbacks also get this
 * holder.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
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
import com.dormevio.zhiyue.android.api.model.meta.EiDataBean;
import com.dormevio.zhiyue.android.api.model.meta.EiSTBean;
import com.dormevio.zhiyue.android.api.model.meta.EiSourceBean;
import com.dormevio.zhiyue.android.api.model.meta.EventInfoBean;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.VideoBvo;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.manager.ArticleBuilder;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.article.AtUser;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.model.meta.draft.ItemLink;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.model.transform.ArticleAbstractTransform;
import com.dormevio.zhiyue.android.model.transform.HtmlParserImpl;
import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.dormevio.zhiyue.android.utils.CenteredImageSpan;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.share.ArticleList;
import com.dormevio.zhiyue.android.utils.share.ArticleShareInfo;
import com.dormevio.zhiyue.android.utils.share.ShareChannel;
import com.dormevio.zhiyue.android.utils.share.ShareTargetList;
import com.dormevio.zhiyue.android.view.activity.community.CommunityItem;
import com.dormevio.zhiyue.android.view.activity.community.CommunityShareContentWithImage;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.activity.creator.OptionDialogHelper;
import com.dormevio.zhiyue.android.view.activity.creator.OptionItem;
import com.dormevio.zhiyue.android.view.activity.homepage.PersonalHomePageActivity;
import com.dormevio.zhiyue.android.view.activity.video.CustomVideoView;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.task.ArticleShareRequest;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.dormevio.zhiyue.android.view.widget.ShareDialogHelper;
import com.dormevio.zhiyue.android.view.commen.ClickableMovementMethod;
import com.dormevio.zhiyue.android.view.widget.JsWebView;
import com.dormevio.zhiyue.android.view.widget.LinkBarController;
import com.dormevio.zhiyue.android.view.widget.MentionTextView;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the action-row views are looked up here. summaryText, moreText, linkLayout, linkView,
 * mediaLayout and contentLayout are not assigned in this class, and every bind path except the
 * media one dereferences them without a null check, so they must be set before onFeedItemAction
 * runs. createTimeView and zhiyueModel are inherited from FeedUserHolder.
 */
public class BaseFeedViewHolder extends FeedUserHolder{
	
	final String TAG = getClass().getSimpleName();
	/**
	 * Static, so every holder uses one share manager; bindShareBar, bindShareButton and
	 * bindDetailButton each give it a new ArticleShareListener for the article bound at that
	 * moment.
	 */
	static ArticleList shareSNSManager = ZhiyueApplication.getInstance().getZhiyueModel().getShareSNSManager();
	private static int counter = 0;
	protected final View view;
	protected LinearLayout contentLayout;//内容
	protected TextView titleText;//标题
	protected TextView summaryText;//摘要
	protected TextView moreText;//点击查看更多
	protected LinkBarController linkView;//外链
	protected RelativeLayout linkLayout;//外链布局
	protected FrameLayout mediaLayout;//视频或图片的容器
	
	protected RelativeLayout agreeLayout;//点赞
	protected TextView agreeText;//点赞文字
	protected RelativeLayout commentLayout2;//评论
	protected TextView commentText;//评论文字
	protected RelativeLayout shareLayout;
	protected TextView shareText;
	
	protected LinearLayout headerLayout;
	protected LinearLayout footerLayout;
	protected LinearLayout actionLayout3;//操作行(分享|点赞|评论)
	private LinearLayout tempLayout;
	protected ArticleBvo article;
	protected TextView timeText;
	protected LinearLayout cpcTagLayout;
	protected MentionTextView mentionText;
	protected JsWebView webView;
	
	protected float density;
	/**
	 * Pixel width the summary helpers divide by to estimate line counts: screen width minus 40dp,
	 * e.g. 1080px at density 3 gives 1080 - 120 = 960px.
	 */
	protected float textMaxWidth;
	
	int textColor = 0xff1283ff; 
	
	/**
	 * Full screen width in pixels, used as the requested width of every grid image URL; bindImages
	 * and playVideo declare a local named width that hides it, so those methods reach it through
	 * this.width.
	 */
	private int width = ZhiyueApplication.getInstance().getDisplayMetrics().widthPixels;
	
	/**
	 * Both thumbnail sizes start in dp (the height is (int)163.08 = 163dp) and are turned into
	 * pixels once in the constructor.
	 */
	protected int thumbWidth = 93; // 缩略图尺寸
	protected int thumbHeight = (int)(151 * 1.08);
	
	protected int iconSize = 36;
	
	protected MixFeedItemBvo feedItem;
	
	protected ShareTargetList shareHelper;
	
	//通用事件
	EiDataBean eiData;
	/**
	 * These event beans are replaced by fresh empty instances in cleanData.
	 */
	EiSTBean eiStat;
	EiSourceBean eiSourceBean;
	EventInfoBean eventInfoBean;
	
	protected FeedItemActionHelper.FeedItemCallback actionHandler;
	protected FeedItemActionHelper.MixFeedItemListener itemActions;
	protected String pointId = "0";
	protected long time = 0;
	
	/**
	 * Finds the three action cells and their labels, then derives density and textMaxWidth from
	 * the view's display metrics and converts the dp size fields to pixels.
	 */
	public BaseFeedViewHolder(View view) {
		super(view);
		
		this.view = view;
		
		this.agreeLayout=(RelativeLayout)view.findViewById(R.id.rl_lilff_function_1);
		this.agreeText=(TextView)view.findViewById(R.id.tv_lilff_function_1);
		this.commentLayout2=(RelativeLayout) view.findViewById(R.id.rl_lilff_function_2);
		this.commentText=(TextView)view.findViewById(R.id.tv_lilff_function_2);
		this.shareLayout=(RelativeLayout) view.findViewById(R.id.rl_lilff_function_3);
		this.shareText=(TextView)view.findViewById(R.id.tv_lilff_function_3);
		actionLayout3=(LinearLayout)view.findViewById(R.id.ll_lilff_action);
		if (view != null) {
			DisplayMetrics dm = view.getResources().getDisplayMetrics();
			density = dm.density;

			textMaxWidth = dm.widthPixels - 40 * density;
		}	
		
		// The conversion writes back into the same fields, so it must run only once per holder:
		// with density 3, thumbWidth 93dp becomes 279px and thumbHeight 163dp becomes 489px.
		thumbWidth = DisplayUtils.dp2px(view.getContext(), thumbWidth);
		thumbHeight = DisplayUtils.dp2px(view.getContext(), thumbHeight);
		iconSize = DisplayUtils.dp2px(view.getContext(), iconSize);
	}

	/**
	 * Runs on each bind of a recycled row, so every view it touches must be set again here or it
	 * would keep the previous item's content.
	 */
	@Override
	public void onFeedItemAction(Context context, MixFeedItemBvo mixFeedItemBvo, User user) {
		Logger.debug(TAG, "setData is called");
		super.onFeedItemAction(context, mixFeedItemBvo, user);
		// The action helper and callback are fetched from the view on every bind rather than
		// cached across items.
		itemActions = FeedItemActionHelper.getItemActions(view);
		actionHandler = FeedItemActionHelper.getItemCallback(view);
		this.feedItem = mixFeedItemBvo;
		tempLayout = new LinearLayout(context);
		// With a null article nothing below runs, and the row keeps whatever text, media and
		// listeners an earlier bind left on it.
		article = mixFeedItemBvo.getArticle();
		if (article != null) {
			// Multiplies by 1000L so the product is computed as a long, turning the update time
			// into the millisecond value DateUtils.formatTime takes.
			createTimeView.setText(DateUtils.formatTime(article.getUpdateTime() * 1000L));
			bindSummary(article, context);
			// Only the media container is null-checked, so layouts without it skip video and image
			// binding but still run the link and counter bindings.
			if (mediaLayout != null) {
				List<VideoBvo> videos = article.getVideos();
				// A video takes precedence over images, and only the first video in the list is
				// shown.
				if (videos != null && videos.size() > 0) {
					mediaLayout.setVisibility(View.VISIBLE);
					VideoBvo videoBvo = videos.get(0);
					if (videoBvo != null) {
						playVideo(context, videoBvo.getImage(), videoBvo.getMp4(), article.getClipId(), article.getId(), mixFeedItemBvo.getPostion(),
								ArticleViewTask.kindOfBvo(article), mixFeedItemBvo, user);
					} else {
						// A null first video empties the container but leaves it visible.
						mediaLayout.removeAllViews();
					}
				} else {
					List<String> imageIds = article.getImageIds();
					if (imageIds != null && imageIds.size() > 0) {
						mediaLayout.setVisibility(View.VISIBLE);
						bindImages(context, imageIds);
					} else {
						mediaLayout.setVisibility(View.GONE);
					}
				}
			}
			// Each of these four reads article.getStat() or article.getItemLink() on the field set
			// above, so they depend on the article having been assigned first.
			bindLink(context);
			bindStats(context, mixFeedItemBvo);
			bindCounters(context);
			bindShareBar(context);
		}
	}
	
	/**
	 * 设置播放视频
	 */
	protected void playVideo(Context context,String imgurl,String videoUrl,String articleClipId,String articleId,int position,ArticleViewTask.ArticleKind kindOfBvo,MixFeedItemBvo mixFeedItemBvo,User user) {
		 // Builds a new player each time, so the previous row content is removed first. The
		 // thumbnail id is split on dots; with more than three parts, parts 1 and 2 are read as
		 // width and height, e.g. "abc.640.360.jpg" gives 640 by 360. Otherwise both default to
		 // 226, which counts as square.
		 mediaLayout.removeAllViews();
		 String[] thumbUrlArr = null;
		 String width = "";
		 String height = "";
		 if(!TextUtils.isEmpty(imgurl)){
			 String imgSrc = ApiUrls.imageUrl(imgurl, thumbWidth, thumbHeight);
			 thumbUrlArr = imgurl.split("\\.");
		 }
		 if(thumbUrlArr!=null && thumbUrlArr.length>3){
			 width = thumbUrlArr[1];
			 height = thumbUrlArr[2];
		 }else{
			 width = String.valueOf(226);
			 height = String.valueOf(226);
		 }
		 // Only empty parts such as in "abc..360.jpg" stop here; a part that is present but not
		 // numeric makes Integer.parseInt throw out of this method.
		 if(TextUtils.isEmpty(width)||TextUtils.isEmpty(height)){
			 return ;
		 }
		 int realWidth = Integer.parseInt(width);
		 int realHeight = Integer.parseInt(height);
		 int w = 0;
		 int h = 0;
		 final CustomVideoView customJCVideoPlayerStandard = new CustomVideoView(context);
		 // Player size in dp by orientation: taller than wide gives 226x303, wider gives 330x194,
		 // equal gives 226x226; the 640x360 example above takes the wide branch.
		 if(realWidth<realHeight){
			 //竖屏
			 w = DisplayUtils.dp2px(context, 226);
			 h = DisplayUtils.dp2px(context, 303);
		 }else if(realWidth>realHeight){
			 //横屏
			 w = DisplayUtils.dp2px(context, 330);
			 h = DisplayUtils.dp2px(context, 194);
		 }else{
			 //正方形
			 w =DisplayUtils.dp2px(context, 226);
			 h = DisplayUtils.dp2px(context, 226);
		 }
		// A missing subject becomes an empty id, which the click callback and buildTrackParam then
		// receive.
		String from =  mixFeedItemBvo.getFrom();
		final TopicListBean subject = mixFeedItemBvo.getSubject();
		String subjectID;
		if(subject!=null){
			subjectID = subject.getSubjectId();
		}else{
			subjectID = "";
		}
		 customJCVideoPlayerStandard.setLayoutParams(new FrameLayout.LayoutParams(w, h));
		 customJCVideoPlayerStandard.setId(R.id.item_video_player);
		 customJCVideoPlayerStandard.setOnVideoViewClickListener(new VideoPlayCallback(this,articleClipId,articleId,subjectID,from,user,customJCVideoPlayerStandard,context,videoUrl));			 
		 if(!TextUtils.isEmpty(imgurl)){
			 // The thumbnail is requested at the player's pixel size, not at thumbWidth and
			 // thumbHeight.
			 customJCVideoPlayerStandard.setThumb(ApiUrls.imageUrl(imgurl, w, h));
		 }			 

		 // The mute flag is passed the Wi-Fi connection state exactly as the system manager
		 // reports it.
		 customJCVideoPlayerStandard.setMute(zhiyueModel.getSystemManagers().isWifiConnected());
		 customJCVideoPlayerStandard.setUp(videoUrl);
		 // The view stamp depends on the from value of the feed item; see buildTrackParam.
		 customJCVideoPlayerStandard.setArticleStamp(buildTrackParam(articleClipId, articleId,subjectID,from,user));
		 customJCVideoPlayerStandard.setVideoCommitInfo(articleClipId,articleId,from);
		 customJCVideoPlayerStandard.setBackgroundResource(R.color.bg_white);
		 mediaLayout.setBackgroundResource(R.color.bg_white);
		 mediaLayout.addView(customJCVideoPlayerStandard);
		 // Resizing the container to the player replaces any size an earlier bindImages call set
		 // on this recycled row.
		 mediaLayout.setLayoutParams(new LinearLayout.LayoutParams(w,h));
	}
	
	/**
	 * Hides the link row when there is no link or its URL is blank; otherwise fills title, picture
	 * and type and attaches a click listener holding the link.
	 */
	protected void bindLink(final Context context) {
		final ItemLink itemLink = article.getItemLink();
		if (itemLink == null ||  !StringUtils.hasContent(itemLink.getLinkUrl())) {
			linkLayout.setVisibility(View.GONE);
		} else {
			linkLayout.setVisibility(View.VISIBLE);

			linkView.setLinkInfo(itemLink.getLinkTitle(), itemLink.getLinkUrl());
			linkView.setPic(itemLink.getLinkImg());
			linkView.setLinkType(itemLink.getLinkType());
			linkView.setOnClickListener(new LinkClickListener(this, itemLink, context));
		}
	}

	/**
	 * A zero count shows the text label instead of "0"; other counts go through
	 * StringUtils.formatCount. bindCounters and setAgrees follow the same rule.
	 */
	protected void bindShareBar(final Context context) {
		int s = article.getStat().getShares();
		if (s == 0)
			shareText.setText("分享");
		else
			shareText.setText(StringUtils.formatCount(s));
		shareLayout.setOnClickListener(new ShareClickListener(this, context));
		// The share manager is static, so this replaces the listener any other holder set; share
		// results are recorded for the article bound last.
		shareSNSManager.setListener(new ArticleShareListener(article));
	}
	/**
	 * Attaches a repost listener to a caller-supplied view and points the shared share manager at
	 * this article.
	 */
	public void bindShareButton(View view,final Context context){
		view.setOnClickListener(new RepostClickListener(this, context));
		shareSNSManager.setListener(new ArticleShareListener(article));
	}
	/**
	 * Same as bindShareButton but with an event-report listener.
	 */
	public void bindDetailButton(View view,final Context context){
		view.setOnClickListener(new EventReportClickListener(this, context));
		shareSNSManager.setListener(new ArticleShareListener(article));
	}
	/**
	 * Replaces all four event beans with new empty instances so the next report starts from blank
	 * fields.
	 */
	void cleanData() {
		eiData = null;
		eiData = new EiDataBean();
		eiSourceBean = null;
		eiSourceBean = new EiSourceBean();
		eventInfoBean = null;
		eventInfoBean = new EventInfoBean();
		eiStat = null;
		eiStat = new EiSTBean();
	}
	protected void bindCounters(final Context context) {
		final int co = article.getStat().getComments();
		if (co == 0)
			commentText.setText("评论");
		else
			commentText.setText(StringUtils.formatCount(co));

		// The comment count is captured at bind time; the listener keeps that value even if the
		// article's stat changes later.
		commentLayout2.setOnClickListener(new ArticleToggleClickListener(this, context, co));
	}

	/**
	 * Sets the agree count and icon from the article's own state, so the icon shows the pressed
	 * drawable only when isAgreed is true.
	 */
	protected void bindStats(final Context context,final MixFeedItemBvo mixFeedItemBvo) {
		setAgrees(article.getStat().getAgrees());
		if(article.isAgreed()){
			agreeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.agree_icon_down, 0, 0, 0);
		}else{
			agreeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_agree_1, 0, 0, 0);
		}
		agreeLayout.setOnClickListener(new MixFeedLikeClickListener(this, context, mixFeedItemBvo));
	}
	
	/**
	 * Identical to bindStats except for the listener class attached to agreeLayout.
	 */
	protected void bindAgreeAction(final Context context,final MixFeedItemBvo mixFeedItemBvo){
		setAgrees(article.getStat().getAgrees());
		if(article.isAgreed()){
			agreeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.agree_icon_down, 0, 0, 0);
		}else{
			agreeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_agree_1, 0, 0, 0);
		}
		agreeLayout.setOnClickListener(new MixFeedAgreeClickListener(this, context, mixFeedItemBvo));
	}

	protected void bindAgreeIcon(final Context context,final MixFeedItemBvo mixFeedItemBvo,final ImageView agreeIcon,final TextView agreeText) {
		bindAgreeView(context, mixFeedItemBvo, agreeIcon, agreeText,0,"");
	}

	/**
	 * Agreed articles get the pressed icon and blue text, others the plain icon and grey text;
	 * bindAgreeIcon passes position 0 and an empty point-list id.
	 */
	protected void bindAgreeView(final Context context,final MixFeedItemBvo mixFeedItemBvo,final ImageView agreeIcon,final TextView agreeText,final int position,final String pointlistid) {
		if (article.isAgreed()) { // 已点赞了
			agreeIcon.setImageResource(R.drawable.agree_icon_down);
			agreeText.setTextColor(Color.parseColor("#1283FF"));
		} else {
			agreeIcon.setImageResource(R.drawable.icon_agree_2);
			agreeText.setTextColor(Color.parseColor("#999999"));
		}

		agreeIcon.setOnClickListener(new AgreeIconClickListener(this, context, agreeIcon, agreeText,position, mixFeedItemBvo,pointlistid));
	}

	/**
	 * Chooses the summary form: a vote URL plus videos uses bindVideoSummary, a vote URL plus
	 * images uses bindImageSummary, a pinned article (pin above 0) uses bindTextSummary, and
	 * anything else uses bindNormalText. Non-MentionTextView views just get the raw summary.
	 */
	protected void bindSummary(final ArticleBvo articleBvo,Context context) {
		String summary = articleBvo.getSummary();
		if (StringUtils.hasContent(summary)) {
			summaryText.setVisibility(View.VISIBLE);
			// The helpers below cast summaryText to MentionTextView, so they are reached only
			// through this branch.
			if(summaryText instanceof MentionTextView){//有视频优先视频
				if(!TextUtils.isEmpty(articleBvo.getVoteUrl())&&articleBvo.getVideos() != null && articleBvo.getVideos().size() > 0){
					Logger.debug("BasePostsViewHolder:","投票且视频不为空");
					bindVideoSummary(context,summary,articleBvo);
					return;
				}else if(!TextUtils.isEmpty(articleBvo.getVoteUrl())&&articleBvo.getImageIds() != null && articleBvo.getImageIds().size() > 0){//图片
					bindImageSummary(context,summary,articleBvo);
					Logger.debug("BasePostsViewHolder:","投票且图片不为空");
					return;
				}
				if(articleBvo!=null&&articleBvo.getPin()>0){//置顶需要标记
					bindTextSummary(context,summary,articleBvo);
				}else{
					bindNormalText(context,summary,articleBvo.getAtUsers());
				}
			}else{
				summaryText.setText(summary);
			}
		} else {
			// moreText is hidden only here and in some branches of the helpers, so other paths
			// leave its previous visibility in place.
			summaryText.setVisibility(View.GONE);
			moreText.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns quietly on a null context or article, and shows a toast when getShare() is 0. The
	 * dialog content comes from the article's social-share block when it exists, otherwise from
	 * the article's own title, share text and URL.
	 */
	protected void shareArticle(final Context context, final Article article) {
		if (context == null || article == null)
			return;
		if(!(article.getShare() != 0)){
			ToastUtils.showToast(context,"本帖暂不支持分享");
			return;
		}
		final CommunityItem c;
		List<ImageInfo> imageInfos;
		String weiboDesc="";
		if (article != null && article.getSocialShare() != null) {
			imageInfos = CommunityItem.parseImageInfos(article.getSocialShare().getImage());
			c = new CommunityShareContentWithImage("", article.getSocialShare().getTitle(), article.getId(), article.getItemId(), article.getSocialShare().getDesc(), 0, article.getSocialShare().getUrl(), imageInfos, null, ZhiyueApplication.getInstance().getAppConfig().getShareConfig().getShareSource());
			weiboDesc=article.getSocialShare().getWeiboDesc();
		} else {
			imageInfos = article.getContent().getImageInfos();
			String title = article.getTitle();
			if (StringUtils.isBlank(title)) {
				// A blank title becomes the creator's name plus a suffix and the app name, or a
				// fixed prefix with the app name when there is no creator; a non-blank title gets
				// the app name appended only when getCat() returns 11.
				if (article.getCreator() != null )
					title = article.getCreator().getName() + "的动态——" + ZhiyueApplication.getInstance().getAppName();
				else
					title = "管理员的动态——" + ZhiyueApplication.getInstance().getAppName();
			} else if (article.getCat() == 11)
				title = title + "——" + ZhiyueApplication.getInstance().getAppName();
			c = new CommunityShareContentWithImage("", title, article.getId(), article.getItemId(), article.getShareText(), 0, article.getShareUrl(), imageInfos, null, ZhiyueApplication.getInstance().getAppConfig().getShareConfig().getShareSource());
			weiboDesc=article.getWeiboShareText();
		}

		// 如果存在图片，设置分享缩略图
		if (imageInfos != null && !imageInfos.isEmpty()) {
			ImageInfo info = imageInfos.get(0);
			String imageUrl = ZhiyueApplication.getInstance().getArticleContentTransform().getImageUrl(info.getImageId(), info);
			c.setImageUrl(imageUrl);
		}
		
		// Created lazily on the first share and reused for later shares from this holder.
		if (shareHelper == null) {
			shareHelper = new ShareTargetList(context);
		}
		
		List<ShareChannel> items = shareHelper.getShareTargets();

		// The context is cast to Activity for its layout inflater, so calling this with a
		// non-Activity context throws ClassCastException.
		ShareDialogHelper.show(ZhiyueApplication.getInstance(), context,((Activity)context).getLayoutInflater(), items, c, 0, null, null, 1, false,"",weiboDesc);

	}

	/**
	 * Reports a completed share to the server through ArticleShareRequest using the id, target and
	 * text in the share info; failure and cancel do nothing.
	 */
	static class ArticleShareListener implements ArticleList.ArticleListener {

		ArticleBvo articleBvo;

		public ArticleShareListener(ArticleBvo articleBvo) {
			this.articleBvo = articleBvo;
		}

		@Override
		public void onCompleted(ArticleShareInfo shareInfo) {
			ArticleShareRequest articleShareRequest = new ArticleShareRequest(FeedUserHolder.zhiyueModel);
			articleShareRequest.shareArticle(shareInfo.getArticleId(), "", shareInfo.getTarget(), shareInfo.getShareText(), null, 1, "", new ShareResultCallback(this), "");
		}

		@Override
		public void onFailed(ArticleShareInfo shareInfo) {
		}

		@Override
		public void onCancelled(ArticleShareInfo shareInfo) {
		}

	}

	/**
	 * Requires an Activity context. A deleted article only shows a toast; otherwise it opens by
	 * item id with the feed item and settings passed to the opener.
	 */
	protected void openArticleFromFeed(final Context context, final MixFeedItemBvo articleItem, final ArticleBvo articleBvo,boolean enableVideo,FeedItemActionHelper.FeedItemSettings  settings) {
		ArticleOpener ao = new ArticleOpener((Activity) context,articleItem,settings);
		if(articleBvo.isDeleted()){
			ToastUtils.showToast(context,"原文已删除，无法查看");
		}else{
			ao.gotoArticleItemId(articleBvo.getItemId(), true, 0, 0,enableVideo);
		}
	}
	
	/**
	 * Like openArticleFromFeed but without feed item or settings.
	 */
	protected void openArticle(final Context context,final ArticleBvo articleBvo,boolean enableVideo) {
		ArticleOpener ao = new ArticleOpener((Activity) context);
		if(articleBvo.isDeleted()){
			ToastUtils.showToast(context,"原文已删除，无法查看");
		}else{
			ao.gotoArticleItemId(articleBvo.getItemId(), true, 0, 0,enableVideo);
		}
	}	
	/**
	 * Sets toComment on the link parameter before creating the opener; the opener receives that
	 * parameter together with the item id.
	 */
	protected void openArticleComments(final Context context,final ArticleBvo articleBvo,boolean enableVideo) {
		CardMetaAtom.LinkParam param=new CardMetaAtom.LinkParam();
		param.toComment = true;
		ArticleOpener ao = new ArticleOpener((Activity) context,param);
		if(articleBvo.isDeleted()){
			ToastUtils.showToast(context,"原文已删除，无法查看");
		}else{
			ao.gotoArticleItemId(articleBvo.getItemId(), true, 0, 0,enableVideo);
		}
	}

	protected void setAgrees(int ag) {
		if (ag == 0)
			agreeText.setText("点赞");
		else
			agreeText.setText(StringUtils.formatCount(ag));
	}

	/**
	 * A single image is sized from dimensions encoded in its id; two or more go into a grid of
	 * square cells, three per row, with a 2x2 layout for exactly four.
	 */
	protected void bindImages(Context context,List<String> imageIds){
		Logger.debug(TAG, "imageSize = " + imageIds.size());
		mediaLayout.removeAllViews();
		Logger.debug(TAG, "run is called");
		if (null != imageIds && imageIds.size() > 0 && imageIds.size() == 1) { // 返回的帖子只有单张图片
			mediaLayout.removeAllViews();
			RoundImageView riv = new RoundImageView(context);
			// The single-image view is added only when the id contains a dot and splits into more
			// than three parts; otherwise the container stays empty but visible. Non-numeric size
			// parts make Integer.valueOf throw out of this method.
			if (imageIds.get(0).contains(".")) {
				String[] imgeIdStrings = imageIds.get(0).split("\\.");
				if (null != imgeIdStrings && imgeIdStrings.length > 0 && imgeIdStrings.length > 3) {
					int scaleWidth = 0;
					int scaleHeight = 0;
					int fixwith = Integer.valueOf(imgeIdStrings[1]);
					int fixHeight = Integer.valueOf(imgeIdStrings[2]);
					double ratio = (double)fixwith/fixHeight;
					// Sizes are in dp, roughly half the stored pixel size, with width capped at
					// 226 and tall images at 303. Example 800x600: ratio 1.333, width 226, height
					// (int)(452/1.333)/2 = 339/2 = 169.
					if(fixwith > fixHeight){//宽大于高
						if(fixwith > 452){
							scaleWidth = 226;
							scaleHeight = (int)(452/ratio)/2;
							riv.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtils.dp2px(context, scaleWidth), DisplayUtils.dp2px(context, scaleHeight)));
							mediaLayout.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dp2px(context, scaleWidth),DisplayUtils.dp2px(context, scaleHeight)));		
						}else{
							scaleWidth = fixwith/2;
							scaleHeight = fixHeight/2;
							riv.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtils.dp2px(context, scaleWidth), DisplayUtils.dp2px(context, scaleHeight)));
							mediaLayout.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dp2px(context, scaleWidth),DisplayUtils.dp2px(context, scaleHeight)));
						}
					}else if(fixHeight > fixwith){//高大于宽
						// Example 400x900: taller than 606, width not above 452, so 200x303 dp;
						// the image is cropped into that box.
						if(fixHeight > 606){
							if(fixwith > 452){
								scaleWidth = 226;
							}else{
								scaleWidth = fixwith/2;
							}
							scaleHeight = 303;
							riv.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtils.dp2px(context, scaleWidth),  DisplayUtils.dp2px(context, scaleHeight)));
							mediaLayout.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dp2px(context, scaleWidth),  DisplayUtils.dp2px(context, scaleHeight)));
						}else{
							if(fixwith > 452){
								scaleWidth = 226;
								scaleHeight= fixHeight/2;
								riv.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtils.dp2px(context, scaleWidth), DisplayUtils.dp2px(context, scaleHeight)));
								mediaLayout.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dp2px(context, scaleWidth),  DisplayUtils.dp2px(context, scaleHeight)));
							}else{
								scaleWidth = fixwith/2;
								scaleHeight = fixHeight/2;
								riv.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtils.dp2px(context, scaleWidth), DisplayUtils.dp2px(context, scaleHeight)));
								mediaLayout.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dp2px(context, scaleWidth),  DisplayUtils.dp2px(context, scaleHeight)));
							}
						}
					}else{
						// Example 1000x1000: the image view is 226x226 dp but the container is
						// given 226x238 dp.
						if(fixwith > 452){
							scaleWidth = 226;
							scaleHeight = 226;
							riv.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtils.dp2px(context, scaleWidth), DisplayUtils.dp2px(context, scaleHeight)));
							mediaLayout.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dp2px(context, 226),  DisplayUtils.dp2px(context, 238)));
						}else{
							scaleWidth = fixwith/2;
							scaleHeight = fixHeight/2;
							riv.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtils.dp2px(context, scaleWidth), DisplayUtils.dp2px(context, scaleHeight)));
							mediaLayout.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dp2px(context, scaleWidth),  DisplayUtils.dp2px(context, scaleHeight)));
						}
					}
					riv.setType(1);
					riv.setBorderRadius(0);
					riv.setBackgroundResource(R.color.bg_gray2);
					riv.setScaleType(ImageView.ScaleType.CENTER_CROP);
					// The single image loads from its original-size URL, while grid cells below
					// load by id at cell size.
					ImageLoader.getInstance().displayImage(ApiUrls.originalImageUrl(imageIds.get(0)), riv);
					mediaLayout.addView(riv);
					riv.setOnClickListener(new ImageClickListener(this, imageIds, context));
				}
			} 
		} else {
			mediaLayout.removeAllViews();
			
			int width = 0;
			int height = 0;
			
			// Cell size in pixels: screen width minus the content padding and 12, split three
			// ways; with a 1080px screen and no padding, (1080 - 12) / 3 = 356px, square.
			width = (DisplayUtils.getScreenWidth(context) - contentLayout.getPaddingRight()
					- contentLayout.getPaddingLeft() - 12)
					/ 3;
			height = width;
			Logger.debug(TAG, "width = " + width);
			int i = 0;
			List<String> imgeUrls = new ArrayList<String>();
			for (String imageUrl : imageIds) {
				// Only the first nine ids become views; every id, including those past nine, still
				// gets a full-width URL in imgeUrls.
				if (i >= 9) {
					String newImgUrl = ApiUrls.imageUrl(imageUrl, this.width, 0);
					imgeUrls.add(newImgUrl);
				} else {
					String newImgUrl = ApiUrls.imageUrl(imageUrl, this.width, 0);
					imgeUrls.add(newImgUrl);

					RoundImageView riv = new RoundImageView(context);
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
					// For exactly four images, cells 2 and 3 use two columns, giving a 2x2 layout;
					// cells 0 and 1 land in the same spots under either formula. With 356px cells
					// and a 9px gap, the fifth cell of a larger set gets margins 365,365.
					if (imageIds.size() == 4 && i == 2) {
						params.setMargins((DisplayUtils.dp2px(context, 3) + width) * (i % 2), (DisplayUtils.dp2px(context, 3) + height) * (i / 2), 0, 0); 
					} else if (imageIds.size() == 4 && i == 3) {
						params.setMargins((DisplayUtils.dp2px(context, 3) + width) * (i % 2), (DisplayUtils.dp2px(context, 3) + height) * (i / 2), 0, 0);
					} else {
						params.setMargins((DisplayUtils.dp2px(context, 3) + width) * (i % 3), (DisplayUtils.dp2px(context, 3) + height) * (i / 3), 0, 0);
					}
					riv.setLayoutParams(params);
					riv.setType(1);
					riv.setBorderRadius(0);
					riv.setBackgroundResource(R.color.bg_gray2);
					riv.setScaleType(ImageView.ScaleType.CENTER_CROP);

					Logger.debug(TAG, imageUrl);
					ImageLoader.getInstance().displayImageSizedNoOptions(riv, imageUrl, width, height, null);

					mediaLayout.addView(riv);
					// The cell's index is stored under R.id.image_delete; every listener receives
					// the same imgeUrls list instance, which keeps growing until the loop ends.
					riv.setTag(R.id.image_delete, i);
					riv.setOnClickListener(new ImageDeleteClickListener(this, context, imgeUrls));

					++i;
				}
			}
			
			// Four images get a container two cells wide; otherwise height is (cell + gap * (count
			// / 3)) * rows, e.g. five images: (356 + 9) * 2 = 730px.
			if (i == 4) {
				mediaLayout.setLayoutParams(new LinearLayout.LayoutParams(height * 2,  (DisplayUtils.dp2px(context, 3) + height) * ( i % 3 == 0 ? i / 3 : i / 3 + 1)));
			} else {
				mediaLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (height + DisplayUtils.dp2px(context, 3) * (i / 3)) * ( i % 3 == 0 ? i / 3 : i / 3 + 1)));
			}
		}
	}
	
	/**
	 * 从ArticleBvo构建摘要文章
	 */
	protected Article buildArticle(final ArticleBvo bvo) {
		// Converts the feed article into an abstract Article using the app's HTML parser and
		// maximum image width; any exception is printed and null is returned, so callers must
		// handle null.
		HtmlParserImpl htmlParserImp = ZhiyueApplication.getInstance().getHtmlParserImpl();
		Article e = null;
		try {

			 e = ArticleBuilder.make(bvo, new ArticleAbstractTransform(
					htmlParserImp.getSize(), htmlParserImp), htmlParserImp,
					ZhiyueApplication.getInstance().getZhiyueModel().getMaxArticleImageWidth());
		} catch (Exception e2) {
			e2.printStackTrace();
			e = null;
		}

		return e;
	}
	
	/**
	 * Appends a six-character marker: its first two characters are covered by the photo icon and
	 * the last four become a tappable, tinted link. Example: summary "Hi" gives length 8, icon
	 * over 2..4 and link over 4..8. A pin prefix, added only when there is no title, gets its
	 * first two characters replaced by the pin icon.
	 */
	protected void bindImageSummary(Context context,String summary,ArticleBvo articleBvo){
		try {
			String text = summary;
			if(articleBvo.getPin()>0&&TextUtils.isEmpty(articleBvo.getTitle())){//置顶补齐
				text = "置顶 "+summary;
			}
			text  = text +"IV查看图片";
			SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
			spannableStringBuilder.append(text);
			if(articleBvo.getPin()>0&&TextUtils.isEmpty(articleBvo.getTitle())){//置顶图片标记
				Drawable drawable = context.getResources().getDrawable(R.drawable.icon_stick);
				drawable.setBounds(0, 0, drawable.getMinimumWidth()-DisplayUtils.dp2px(context, 1), drawable.getMinimumHeight()-DisplayUtils.dp2px(context, 1));//控制显示尺寸
				spannableStringBuilder.setSpan(new CenteredImageSpan(drawable), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);			
			}
			Drawable drawable = context.getResources().getDrawable(R.drawable.lookphoto);
			drawable.setBounds(0, 0, drawable.getMinimumWidth()-DisplayUtils.dp2px(context, 1), drawable.getMinimumHeight()-DisplayUtils.dp2px(context, 1));//控制显示尺寸
			spannableStringBuilder.setSpan(new CenteredImageSpan(drawable), text.length()-6, text.length()-4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			spannableStringBuilder.setSpan(new FeedImageLinkSpan(this,context), text.length()-4, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#728FC2")), text.length()-4, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			// Mentions come from the article field, not the parameter; only the first "@name " in
			// the text is marked, with the span stopping before the space, so a name not followed
			// by a space stays plain.
			for(int i = 0;article.getAtUsers()!=null&&i<article.getAtUsers().size();i++){
				AtUser atUser = article.getAtUsers().get(i);
				if(atUser!=null){
					String userID = atUser.getId();
					String userName = atUser.getName();
					int indexNum = text.toString().indexOf("@"+userName+" ");
					if(indexNum!=-1){
						spannableStringBuilder.setSpan(new EmptyBlueSpan(this), indexNum, indexNum+("@"+userName).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
			}
			((MentionTextView)summaryText).setText(spannableStringBuilder);
			summaryText.setMovementMethod(ClickableMovementMethod.getInstance());
			// The line estimate measures the original summary, without prefix or marker: 2000px
			// over 960px gives ceil(2.08) = 3 lines, so no "more" label; four or more lines clamp
			// to three and show moreText.
			int count = (int) Math
					.ceil(summaryText.getPaint().measureText(summary) / textMaxWidth);
			if (count > 3) {// 多了3行，显示“更多”
				summaryText.setLineSpacing(12, 1.0F);
				summaryText.setMaxLines(3);
				summaryText.setEllipsize(TextUtils.TruncateAt.END);
				moreText.setVisibility(View.VISIBLE);
			} else {
				summaryText.setLineSpacing(7, 1.0F);
				moreText.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			Logger.error(TAG, "e="+e);
		}
	}
	
	/**
	 * Mirrors bindImageSummary, but the four-character link opens the article's video and mention
	 * spans use EmptyBlueLinkSpan.
	 */
	protected void bindVideoSummary(final Context context,String summary,final ArticleBvo articleBvo){
		try {
					String text = summary;
					if(articleBvo.getPin()>0&&TextUtils.isEmpty(articleBvo.getTitle())){//置顶补齐
						text = "置顶 "+summary;
					}
					text  = text +"IV查看视频";
					SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
					spannableStringBuilder.append(text);
					if(articleBvo.getPin()>0&&TextUtils.isEmpty(articleBvo.getTitle())){//置顶图片标记
						Drawable drawable = context.getResources().getDrawable(R.drawable.icon_stick);
						drawable.setBounds(0, 0, drawable.getMinimumWidth()-DisplayUtils.dp2px(context, 1), drawable.getMinimumHeight()-DisplayUtils.dp2px(context, 1));//控制显示尺寸
						spannableStringBuilder.setSpan(new CenteredImageSpan(drawable), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);			
					}
					Drawable drawable = context.getResources().getDrawable(R.drawable.lookphoto);
					drawable.setBounds(0, 0, drawable.getMinimumWidth()-DisplayUtils.dp2px(context, 1), drawable.getMinimumHeight()-DisplayUtils.dp2px(context, 1));//控制显示尺寸
					spannableStringBuilder.setSpan(new CenteredImageSpan(drawable), text.length()-6, text.length()-4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					spannableStringBuilder.setSpan(new FeedVideoLinkSpan(this,context,articleBvo), text.length()-4, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#728FC2")), text.length()-4, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					if(article.getAtUsers()!=null){
						for(int i = 0;i<article.getAtUsers().size();i++){
							AtUser atUser = article.getAtUsers().get(i);
							if(atUser!=null){
								String userID = atUser.getId();
								String userName = atUser.getName();
								int indexNum = text.toString().indexOf("@"+userName+" ");
								if(indexNum!=-1){
									spannableStringBuilder.setSpan(new EmptyBlueLinkSpan(this), indexNum, indexNum+("@"+userName).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
								}
							}
						}
					}
						((MentionTextView)summaryText).setText(spannableStringBuilder);
						summaryText.setMovementMethod(ClickableMovementMethod.getInstance());
						// Max lines is first set to 4 and stays 4 when the estimate is three lines
						// or fewer.
						summaryText.setMaxLines(4);
						int count = (int) Math
								.ceil(summaryText.getPaint().measureText(summary) / textMaxWidth);
						if (count > 3) {// 多了3行，显示“更多”
							summaryText.setLineSpacing(12, 1.0F);
							summaryText.setMaxLines(3);
							summaryText.setEllipsize(TextUtils.TruncateAt.END);
							moreText.setVisibility(View.VISIBLE);
						} else {
							summaryText.setLineSpacing(7, 1.0F);
							moreText.setVisibility(View.GONE);
						}
				} catch (Exception e) {
			Logger.error(TAG, "e="+e);
		}
	}
	
	/**
	 * Used for pinned articles. It estimates the available width as display width minus content
	 * padding, the lines needed, and num, the characters that fit per line. Text with line breaks
	 * is cut by ellipsizeText; otherwise it is cut by character count.
	 */
	protected void bindTextSummary(final Context context,String summary,ArticleBvo articleBvo){
		try {
			SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
				if(articleBvo.getPin()>0&&TextUtils.isEmpty(articleBvo.getTitle())){//置顶补齐
					summary = "置顶 "+summary;
				}
			float sumWidth = summaryText.getPaint().measureText(summary);
			int screenWidth = ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getWidth()-contentLayout.getPaddingRight()
					- contentLayout.getPaddingLeft();
				int cCount = (int) Math
						.ceil(sumWidth
								/ screenWidth);
				// Example: 1040px available and a 42px text size give ceil(24.76) = 25 characters
				// per line.
				int num= (int) Math
						.ceil(screenWidth
								/ summaryText.getTextSize());
				if (summary.contains("\n")) {
					// Each line break becomes the three-character "-n-" marker so ellipsizeText
					// can count it in its offsets; any "-n-" already in the text is split and
					// restored as a line break too.
					summary = summary.replace("\n", "-n-");
					String[] nArray = summary.split("-n-");
					summary = ellipsizeText(nArray, num, summary);
					summary = summary.replace("-n-", "\n");
					spannableStringBuilder.clear();
					spannableStringBuilder.append(summary);
					ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#1283FF"));
					if(summary.endsWith("...全文")){
						spannableStringBuilder.setSpan(greenSpan, summary.length()-2, summary.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					}
				} else {
					if (cCount > 3) {// 超过3行，截断并显示“全文”
						// Keeps num*3-6 characters and adds a five-character suffix whose last two
						// characters are colored: with num 25 that is 69 + 5 = 74 characters. A
						// summary shorter than the cut makes substring throw, which the catch
						// below logs.
						summary=String.valueOf(summary).substring(0, num * 3 - 6) + "...全文";
						spannableStringBuilder.clear();
						spannableStringBuilder.append(summary);
						ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#1283FF"));
						spannableStringBuilder.setSpan(greenSpan, summary.length()-2, summary.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					} else {
						summaryText.setLineSpacing(7, 1.0F);
						moreText.setVisibility(View.GONE);
						spannableStringBuilder.append(summary);
					}
				}
				// The pin icon covers the first two characters, which are the prefix added above,
				// since truncation keeps the start of the text.
				if(articleBvo.getPin()>0&&TextUtils.isEmpty(articleBvo.getTitle())){//置顶标记
					Drawable drawable = context.getResources().getDrawable(R.drawable.icon_stick);
					drawable.setBounds(0, 0, drawable.getMinimumWidth()-DisplayUtils.dp2px(context, 1), drawable.getMinimumHeight()-DisplayUtils.dp2px(context, 1));//控制显示尺寸
					spannableStringBuilder.setSpan(new CenteredImageSpan(drawable), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);			
				}
				for(int i = 0;article.getAtUsers()!=null&&i<article.getAtUsers().size();i++){
					AtUser atUser = article.getAtUsers().get(i);
					if(atUser!=null){
						String userID = atUser.getId();
						String userName = atUser.getName();
						// Mentions are searched in the final, possibly cut text, so a mention past
						// the cut gets no span; spans here carry the user id.
						int indexNum = spannableStringBuilder.toString().indexOf("@"+userName+" ");
						if(indexNum!=-1){
							spannableStringBuilder.setSpan(new HashtagSpan(this,userID,context), indexNum, indexNum+("@"+userName).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
					}
				}
			((MentionTextView)summaryText).setText(spannableStringBuilder);
			summaryText.setMovementMethod(ClickableMovementMethod.getInstance());		
			
		} catch (Exception e) {
			Logger.error(TAG, "e="+e);
		}				
	}
	
	/**
	 * Same measuring and cutting as bindTextSummary, without the pin handling and with a
	 * one-character shorter cut (num*3-7). Short text without line breaks keeps the builder filled
	 * before measuring.
	 */
	protected void bindNormalText(Context context,String summary,List<AtUser> atUsers) {
		try{
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
		spannableStringBuilder.append(summary);
		float sumWidth = summaryText.getPaint().measureText(summary);
		WindowManager windowManager = (WindowManager) context.getSystemService("window");
		int screenWidth = windowManager.getDefaultDisplay().getWidth()-contentLayout.getPaddingRight()
				- contentLayout.getPaddingLeft();
		int tempWidth = windowManager.getDefaultDisplay().getWidth();
		Logger.debug(TAG, "屏幕宽度screenWidth2="+tempWidth);
		Logger.debug(TAG, "屏幕宽度最终screenWidth="+screenWidth);
			int cCount = (int) Math
					.ceil(sumWidth
							/ screenWidth);
			Logger.debug(TAG, "屏幕宽度cCount="+cCount);
			int num= (int) Math
					.ceil(screenWidth
							/ summaryText.getTextSize());
			Logger.debug(TAG, "屏幕宽度num="+num);
			if (summary.contains("\n")) {
				summary = summary.replace("\n", "-n-");
				String[] nArray = summary.split("-n-");
				summary = ellipsizeText(nArray, num, summary);
				summary = summary.replace("-n-", "\n");
				spannableStringBuilder.clear();
				spannableStringBuilder.append(summary);
				ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#1283FF"));
				if(summary.endsWith("...全文")){
					spannableStringBuilder.setSpan(greenSpan, summary.length()-2, summary.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				}
			} else {
				if (cCount > 3) {// 超过3行，截断并显示“全文”
					summary=String.valueOf(spannableStringBuilder).substring(0, num * 3 - 7) + "...全文";
					spannableStringBuilder.clear();
					spannableStringBuilder.append(summary);
					ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#1283FF"));
					spannableStringBuilder.setSpan(greenSpan, summary.length()-2, summary.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				} else {
					summaryText.setLineSpacing(7, 1.0F);
					moreText.setVisibility(View.GONE);
				}
			}
			// The loop is bounded by the atUsers parameter but reads entries from the article
			// field's list; bindSummary passes the bound article's list, so both are the same
			// there.
			if(atUsers!=null && atUsers.size() > 0){
				for(int i = 0;i<atUsers.size();i++){
					AtUser atUser = article.getAtUsers().get(i);
					if(atUser!=null){
						String userID = atUser.getId();
						String userName = atUser.getName();
						int indexNum = spannableStringBuilder.toString().indexOf("@"+userName+" ");
						if(indexNum!=-1){
							spannableStringBuilder.setSpan(new UserTagSpan(this,userID,context), indexNum, indexNum+("@"+userName).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
					}
				}			
			}
			((MentionTextView)summaryText).setText(spannableStringBuilder);
			summaryText.setMovementMethod(ClickableMovementMethod.getInstance());		
		}catch(Exception e){
			Logger.error(TAG, "setNormalText error "+e);
		}
	} 
	
	//判断省略文字
	private  String ellipsizeText(String[] nArray,int num,String summary) {
		String result = "";
		try {
			// Branches by how many lines the first part takes: within one line, between one and
			// two, between two and 3num-6, or longer; later parts fill what remains of the three
			// lines.
			if(nArray[0].length()<=num){//第一个不超过num
				if(nArray[1].length()<=num){//第一个不超过num,第二个也不超过num
					if(nArray.length>2){
						if(nArray[2].length()<=num){
							if(nArray.length>3&&nArray[3].length()>0){
								if(nArray[2].length()>num-6){
									summary=String.valueOf(summary).substring(0, (nArray[0].length()+nArray[1].length()+6+num-6)) + "...全文";
								}else{
									summary=String.valueOf(summary).substring(0, (nArray[0].length()+nArray[1].length()+6+nArray[2].length())) + "...全文";										
								}
							}else{
								summary = String.valueOf(summary).substring(0, (nArray[0].length()+nArray[1].length()+6+nArray[2].length()));
							}
						}else{
							summary = String.valueOf(summary).substring(0, (nArray[0].length()+nArray[1].length()+6+num-6)) + "...全文";
						}
					}else{
						summary = String.valueOf(summary).substring(0, (nArray[0].length()+nArray[1].length()+3));							
					}
				}else if(nArray[1].length()<=num*2){//第一个不超过num,第二个大于num，不超过2num
				if(nArray.length>2&&nArray[2].length()>0){
					if(nArray[1].length()>num*2-6){
						summary =  String.valueOf(summary).substring(0, (nArray[0].length()+3+num*2-6)) + "...全文";
					}else{
						summary =  String.valueOf(summary).substring(0, (nArray[0].length()+3+nArray[1].length())) + "...全文";
					}
				}else{
					summary = String.valueOf(summary).substring(0, (nArray[0].length()+3+nArray[1].length()));
				}
				}else{
					summary =  String.valueOf(summary).substring(0, nArray[0].length()+3+num*2-6) + "...全文";
				}
			}else if(nArray[0].length()>num&&nArray[0].length()<num*2){
				// A first part over one line plus a second part over one line already fills three
				// lines, so only num-6 characters of the second part are kept.
				if(nArray[1].length()>num){
					summary =  String.valueOf(summary).substring(0, (nArray[0].length()+3+num-6)) + "...全文";
				}else{
					if(nArray.length>2&&nArray[2].length()>0){
						if(nArray[1].length()>num-6){
							summary = String.valueOf(summary).substring(0, (nArray[0].length()+3+num-6)) + "...全文";								
						}else{
							// The suffix is added only when the text runs past this point;
							// otherwise summary is left as it came in.
							if(summary.length()>(nArray[0].length()+3+num)){
								summary = String.valueOf(summary).substring(0, (nArray[0].length()+3+num)) + "...全文";
							}
						}
					}else{
						summary =  String.valueOf(summary).substring(0, (nArray[0].length()+3+nArray[1].length()));
					}
				}
			}else if(nArray[0].length()>num*2&&nArray[0].length()<num*3-6){//第一个大于2num，小于3num-6
				if(nArray[1].length()>0){
					if(nArray[0].length()>num*3-6){
						summary =  String.valueOf(summary).substring(0, num*3-6) + "...全文";
					}else{
						summary =  String.valueOf(summary).substring(0, nArray[0].length()) + "...全文";
					}
				}else{
					summary =  String.valueOf(summary).substring(0, nArray[0].length());
				}
			}else{
				// A first part of exactly 2num characters, or 3num-6 and above, is cut to num*3-6
				// characters no matter what follows.
				summary = String.valueOf(summary).substring(0, num * 3 - 6) + "...全文";
			}
			result = summary;
		} catch (Exception e) {
			Logger.errorWithThrowable(TAG, "getShowText error ", e);
			result = summary;
		}
		return result;
	}
	
	/**
	 * Maps the from value to a page type: "hotArticle" to the trending list, "profile" to
	 * VIPCENTER_OTHER when the user's id equals the signed-in id and USER_ACTIVITYS otherwise,
	 * "from_article_posts" to the post list. Anything else builds a subject stamp from the clip
	 * id, the article field's item id and the subject id.
	 */
	public ArticleViewTask.ViewStamp buildTrackParam(String articleClipId,String articleId,String subjectId,String from,User user) {
		ArticleViewTask.ViewStamp trackParam;
		if(StringUtils.equals(from, "hotArticle")) {//热文榜
			trackParam = ArticleViewTask.forVideo("o",
					ArticleViewTask.ViewPageType.TRENDINGLIST, articleId,
					ArticleViewTask.kindOfBvoAlt(article));
		} else if(StringUtils.equals(from, "profile")) {//个人中心
			ArticleViewTask.ViewPageType viewPage = StringUtils.equals(user!=null?user.getId():"", ZhiyueApplication.getInstance().getZhiyueModel().getUserId())?ArticleViewTask.ViewPageType.VIPCENTER_OTHER:ArticleViewTask.ViewPageType.USER_ACTIVITYS;
			trackParam = ArticleViewTask.forVideo("o",
					viewPage, articleId,
					ArticleViewTask.kindOfBvoAlt(article));
		}else if(StringUtils.equals(from, "from_article_posts")) {
			trackParam = ArticleViewTask.forVideo("o",
					ArticleViewTask.ViewPageType.ARTICLEPOSTLIST, articleId,
					ArticleViewTask.kindOfBvoAlt(article));
		}else {
			trackParam = ArticleViewTask.forSj(articleClipId,
					this.article.getItemId(), 0, subjectId);
			
		}
		return trackParam;
	}
	
	public MixFeedItemBvo getFeedItem(){
		return feedItem;
	}
	
	/**
	 * A null button is ignored; the listener gets the pin status and article so the menu can be
	 * built on click.
	 */
	protected void bindAdminButton(final Context context,ImageView adminBtn,final int pinStatus,final ArticleBvo articleBvo){
		if(adminBtn==null){
			return;
		}
		try {
			adminBtn.setOnClickListener(new ArticleItemClickListener(this, context,pinStatus,articleBvo));
		} catch (Exception e) {
			Logger.errorWithThrowable(TAG, "adminBtnBind error ", e);
		}
	}
	
	/**
	 * Option indices follow insertion order, so they shift with the state. pinStatus 1 on a pinned
	 * article gives expose 0, unpin 1, delete 2; an unpinned article with another pinStatus gives
	 * pin 0, delete 1.
	 */
	protected void showAdminMenu(final Context context,final int pinStatus,final ArticleBvo articleBvo){
		try {
			List<OptionItem> options = new ArrayList<OptionItem>();
			int index = 0;
			if(pinStatus == 1){
				options.add(new OptionItem("曝光", index++));
			}
			if(articleBvo.getPin() == 1){
				options.add(new OptionItem("取消置顶", index++));
			}else{
				options.add(new OptionItem("置顶", index++));
			}
			options.add(new OptionItem("删除", index++));
			OptionDialogHelper.showOptionsDialog(context, options, new MoreMenuCallback(this, context, articleBvo));
		} catch (Exception e) {
			Logger.errorWithThrowable(TAG, "adminBtnClick error ", e);
		}
	}
	
	/**
	 * Starts a background refresh for the article's item id; the result is handled by
	 * ExposeCallback with the context and article.
	 */
	protected void refreshBiz(final Context context,final ArticleBvo mArticle){
		final String itemIdString = mArticle.getItemId();
		Logger.debug(TAG, " bizRefresh  itemId : " + itemIdString);
		new BizRefreshTask(this, itemIdString).setCallback(new ExposeCallback(this,
				context, mArticle)).execute();
	}
	
	/**
	 * Only opens a confirm dialog using the article title; the delete itself is left to
	 * DeleteClickListener.
	 */
	void deleteFeed(final Activity activity,final ArticleBvo articleBvo) {
		AlertDialogBuilder.showConfirmDialog(activity, activity.getLayoutInflater(),activity.getString(R.string.ask_article_delete), articleBvo.getTitle(), new DeleteClickListener(this, articleBvo,
				activity));
	}
	
	/**
	 * Pins the item through a background task; SetTopCallback receives the activity to report back
	 * on.
	 */
	void showSetTop(final Activity activity,final String auId,final String itemId) {
		new SetTopTask(this, auId, itemId).setCallback(new SetTopCallback(this, activity)).execute();
	}

	/**
	 * Unpins through CancelTopTask, with the activity passed to its callback.
	 */
	void cancelSetTop(final Activity activity,final String auId,final String itemId){
		new CancelTopTask(this, auId, itemId).setCallback(new CancelTopCallback(this, activity)).execute();
	}
	
	/**
	 * Only a PersonalHomePageActivity gets its tabs refreshed; any other activity is left as it
	 * is.
	 */
	final void refreshList(Activity activity) {
		Logger.debug(TAG, "refreshList");
		if(activity instanceof PersonalHomePageActivity){
			((PersonalHomePageActivity)activity).refreshTabs();
		}
	}
	
	
	/**
	 * Does nothing here and is not called by this class; subclasses may override it.
	 */
	protected void onBindExtra(final ArticleBvo bvo) {

	}
	
}
