/*
 * Binds one row of a video feed that shows two cards side by side. setData puts the first two feed
 * items into the left and right containers, and bindItem fills each container with a thumbnail, a
 * like count and creator details, then attaches a click listener. Thumbnail size is computed once
 * in the constructor from the screen width. That size is reused both for the image views' layout
 * params and for the size requested in the image URL. FeedCardClickListener calls back into
 * buildClickLog, which picks a view-log stamp based on where the feed item came from.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.api.model.meta.VideoBvo;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.qncamera.camera.CameraUtils;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;

import java.util.List;

public class FeedCardViewHolder extends
		ListItemSupport.BaseViewHolder {
	private View view;
	private final LinearLayout leftContainer;
	private final LinearLayout rightContainer;
	Context context;
	private final int screenWidth;
	private final int thumbWidth;
	private final int thumbHeight;

	public FeedCardViewHolder(View view) {
		this.view = view;
		leftContainer = (LinearLayout) view.findViewById(R.id.ll_left);
		rightContainer = (LinearLayout) view.findViewById(R.id.ll_right);
		this.context = view.getContext();
		screenWidth = DisplayUtils.getScreenWidth(context);
		// Three 16dp gaps (left, middle, right) are taken from the screen width and the rest is
		// split in two. For example, a 1080px screen at 3x density gives (1080 - 48*3) / 2 = 468px
		// wide and 468 * 4/3 = 624px high.
		thumbWidth = (screenWidth - DisplayUtils.dp2px(context,16f)*3)/2;
		thumbHeight = (int) (thumbWidth * (4/3f));
		resizeThumb(leftContainer);
		resizeThumb(rightContainer);
	}



	/**
	 * Replaces the thumbnail's layout params with fresh RelativeLayout params, so its parent is
	 * expected to be a RelativeLayout, and any rules or margins set in the layout XML are dropped.
	 */
	public void resizeThumb(View view) {

		ImageView thumb = (ImageView) view.findViewById(R.id.iv_ilv_thumb);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.width = thumbWidth;
		params.height = thumbHeight;
		thumb.setLayoutParams(params);
	}

	/**
	 * A null list hides the whole row. An empty list hides both halves but leaves the row's own
	 * visibility unchanged. Items after index 1 are ignored.
	 */
	public void setData(List<MixFeedItemBvo> data) {
		if (data == null){
			view.setVisibility(View.GONE);
			return;
		}
		// Both halves are reset first because the holder is reused for other rows. INVISIBLE
		// rather than GONE keeps the column width, so a single item stays in the left half.
		leftContainer.setVisibility(View.INVISIBLE);
		rightContainer.setVisibility(View.INVISIBLE);
		if (data.size() > 0) {
			view.setVisibility(View.VISIBLE);
			leftContainer.setVisibility(View.VISIBLE);
			MixFeedItemBvo feedItemBvo = data.get(0);
			bindItem(leftContainer, feedItemBvo);

		}
		if (data.size() > 1) {
			rightContainer.setVisibility(View.VISIBLE);
			MixFeedItemBvo feedItemBvo = data.get(1);
			bindItem(rightContainer, feedItemBvo);
		}
	}


	/**
	 * Each missing piece ends binding early with the container INVISIBLE: no item, no subject and
	 * no article, no article in either place, or no usable first video.
	 */
	public void bindItem(View container, MixFeedItemBvo data) {
		if (data == null){
			container.setVisibility(View.INVISIBLE);
			return;
		}
		TopicListBean subject = data.getSubject();
		VoArticleDetail articleDetail = data.getArticle();
		if (subject == null && articleDetail == null){
			container.setVisibility(View.INVISIBLE);
			return;
		}
		// wrap a bare article into a subject bean so both cases are handled alike
		if (subject == null && articleDetail!=null){
			TopicListBean listBean = new TopicListBean();
			listBean.setArticleBvo(articleDetail);
			// This changes the feed item itself, so later binds of the same item find a subject.
			data.setSubject(listBean);
		}
		ArticleBvo articleBvo = null;
		if (data.getSubject() != null){
			articleBvo = data.getSubject().getArticleBvo();
			if (articleBvo == null && articleDetail == null){
				container.setVisibility(View.INVISIBLE);
				return;
			}
			if (articleBvo == null){
				// Falls back to the item's own article detail when the subject carries no article.
				articleBvo = articleDetail;
			}
		}

		String subjectId = (data.getSubject() != null) ? data.getSubject()
				.getSubjectId() : "";

		List<VideoBvo> videos = articleBvo.getVideos();
		// Only the first video is used, and it must be present.
		if (videos == null || videos.size() == 0 || videos.get(0)==null) {
			container.setVisibility(View.INVISIBLE);
			return;
		}

		VideoBvo videoBvo = videos.get(0);

		String mp4 = videoBvo.getMp4();
		String thumbPid = videoBvo.getImage();

		// The image is loaded only when an image id is present, at the same pixel size as the
		// laid-out thumbnail.
		if (!TextUtils.isEmpty(thumbPid)) {
			String thumbUrl = ApiUrls.imageUrl(thumbPid, thumbWidth, thumbHeight);
			ImageView thumb = (ImageView) container.findViewById(R.id.iv_ilv_thumb);
			ImageLoader.getInstance().displayImage(thumbUrl,thumb);
		}

		// The listener is cleared explicitly so that a reused container does not keep the previous
		// item's handler. Without an mp4 URL the card is not clickable.
		if (TextUtils.isEmpty(mp4)){
			container.setOnClickListener(null);
		} else {
			container.setOnClickListener(new FeedCardClickListener(this, articleBvo, subjectId, data));
		}
		TextView zanNum = (TextView) container.findViewById(R.id.tv_ilv_zan_num);
		// Shows "0" when the article has no stat object.
		String  zanStr = "0";
		if (articleBvo != null && articleBvo.getStat() != null){
			zanStr = String.valueOf(articleBvo.getStat().getAgrees());
		}
		zanNum.setText(zanStr);
		UserInfo creator = articleBvo.getCreator();
		if (creator != null){
			ImageView avatar = (ImageView) container.findViewById(R.id.iv_ilv_avatar);
			ImageLoader.getInstance().displayImageWithOptions(ApiUrls.originalImageUrl(creator.getAvatar()),avatar,ImageLoader.getAvatarOptions());
			TextView name = (TextView) container.findViewById(R.id.tv_ilv_name);
			String text = creator.getName();
			name.setText(TextUtils.isEmpty(text)?"":text);
			ImageView zan = (ImageView) container.findViewById(R.id.iv_ilv_zan);
			// The like icon is always reset to its unpressed image.
			zan.setImageResource(R.drawable.icon_zan_unpressed);
		}
	}


	/**
	 * Chooses the stamp by source: "hotArticle" gives the trending list, "from_article_posts"
	 * gives the post list, and any other value uses forSj with the clip id, the article's item id,
	 * 0 and the subject id. For "profile", a null creator becomes the id "" before it is compared
	 * with the signed-in user's id.
	 */
	public ArticleViewTask.ViewStamp buildClickLog(String clipId, String itemId, String subjectId,String from,UserInfo creator, ArticleBvo creatorArticle){
		if (StringUtils.equals(from,"hotArticle")){
			return ArticleViewTask.forVideo("o", ArticleViewTask.ViewPageType.TRENDINGLIST,itemId,ArticleViewTask.kindOfBvoAlt(creatorArticle));
		} else if (StringUtils.equals(from,"profile")){
			String creatorId = creator != null ? creator.getUserId():"";
			boolean sameUserId = StringUtils.equals(creatorId, ZhiyueApplication.getInstance().getZhiyueModel().getUserId());
			// A matching user id selects VIPCENTER_OTHER; a different id selects USER_ACTIVITYS.
			return ArticleViewTask.forVideo("o", sameUserId? ArticleViewTask.ViewPageType.VIPCENTER_OTHER: ArticleViewTask.ViewPageType.USER_ACTIVITYS, itemId,ArticleViewTask.kindOfBvoAlt(creatorArticle));
		} else {
			if (StringUtils.equals(from,"from_article_posts")){
				return ArticleViewTask.forVideo("o", ArticleViewTask.ViewPageType.ARTICLEPOSTLIST,itemId,ArticleViewTask.kindOfBvoAlt(creatorArticle));
			}
			return ArticleViewTask.forSj(clipId, creatorArticle.getItemId(),0, subjectId);
		}

	}
}
