/*
 * Holds an article list: it creates, on demand, a view-holder factory that serves as the list
 * adapter, starts background loads of list pages, and builds post text with an inline icon, a
 * clickable label and clickable @-mentions. The factory, binder and load callback each get a
 * reference back to this object, so they share its activity, model, link opener and callbacks.
 * refresh must run before rows can bind, and clean drops the adapter so that the next refresh
 * builds a new one. Two inner BaseAdapters render up to three comment previews and up to nine
 * image thumbnails for a row.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.api.model.meta.CommentQuoteBvo;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.AtUser;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextView;
import com.dormevio.zhiyue.android.utils.share.ShareTargetList;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.vip.ProfileHeaderProvider;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadingIndicator;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.commen.RefreshCallback;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.AgreeImagesLayout;
import com.dormevio.zhiyue.android.view.widget.GridViewForEmbed;
import com.dormevio.zhiyue.android.view.widget.JsWebView;
import com.dormevio.zhiyue.android.view.widget.ListViewForEmbed;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

public class ArticleDetailAdapter {

	Activity activity;
	ZhiyueModel zhiyueModel;
	private LoadMoreListView listView;
	/**
	 * Null until ensureAdapter runs, and null again after clean; while set it holds the factory
	 * that binds the rows.
	 */
	BaseListAdapter<VoArticleDetail> adapter;
	ProfileHeaderProvider headerHolder;
	String userId;
	int linkColor = -15563777;

	/** 打开文章链接辅助类 */
	final ArticleOpener linkHelper;
	ShareTargetList shareTargetList;

	LoadingIndicator loadCallback;
	/**
	 * Set only by the six-argument constructor; with the five-argument constructor it stays null.
	 */
	RefreshCallback refreshCallback;

	/**
	 * Reads the shared model from the application singleton and gives the link opener a LinkParam
	 * with entry ME and sub-entry DYNAMIC, so that article opens from this list carry those
	 * values. No adapter exists until refresh is called.
	 */
	public ArticleDetailAdapter(Activity activity, LoadMoreListView listView,
			ProfileHeaderProvider headerHolder, String userId,
			LoadingIndicator loadCallback) {
		this.activity = activity;
		this.listView = listView;
		this.headerHolder = headerHolder;
		this.userId = userId;

		zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
		linkHelper = new ArticleOpener(activity);
		CardMetaAtom.LinkParam linkParam = new CardMetaAtom.LinkParam();
		linkParam.entry = EventReporter.ActionPage.ME;
		linkParam.subEntry = EventReporter.ActionTarget.DYNAMIC;
		linkHelper.setLinkParam(linkParam);

		this.loadCallback = loadCallback;
	}

	public ArticleDetailAdapter(Activity activity, LoadMoreListView listView,
			ProfileHeaderProvider headerHolder, String userId,
			LoadingIndicator loadCallback, RefreshCallback refreshCallback) {
		this(activity, listView, headerHolder, userId, loadCallback);
		this.refreshCallback = refreshCallback;
	}

	/**
	 * Builds the factory only when none exists, so focusOnOwnInfo takes effect only on the call
	 * that creates it; a later call with a different flag changes nothing until clean clears the
	 * field. The header view is passed as null when no header provider was given.
	 */
	private void ensureAdapter(boolean focusOnOwnInfo) {
		if (adapter == null) {
			ArticleDetailViewHolderFactory factory = new ArticleDetailViewHolderFactory(
					ArticleDetailAdapter.this, activity,
					R.layout.item_list_other_center_dongtai, listView,
					headerHolder == null ? null : headerHolder.getHeaderView(),
					new ArticleDetailBinder(ArticleDetailAdapter.this),
					new ArticleListLoadCallback(ArticleDetailAdapter.this),
					focusOnOwnInfo);
			adapter = factory;
		}
	}

	/**
	 * Clearing first makes ensureAdapter build a new factory, which is the only way a changed
	 * focusOnOwnInfo gets applied.
	 */
	public void refresh(boolean focusOnOwnInfo) {
		clean();
		ensureAdapter(focusOnOwnInfo);
	}

	public void clean() {
		if (adapter != null) {
			// Empties the old adapter's data before the field is cleared. A second call to clean
			// finds null and does nothing.
			adapter.setData(null);
			adapter = null;
		}

	}

	/**
	 * Each call starts a new DongtaiLoadTask and passes refresh and silent through to it; the
	 * results go to an ArticlesLoadCallback bound to this object.
	 */
	final void loadDongtai(String dataDigest,
			boolean refresh, boolean silent) {
		new DongtaiLoadTask(this, refresh, silent, dataDigest)
				.setCallback(new ArticlesLoadCallback(this)).execute();
	}

	/**
	 * Appends a six-character suffix to the post text. An icon image covers its first two
	 * characters, and its last four become a tinted, clickable label that opens the video through
	 * VideoLinkSpan. For example, with single "abc" the link has 9 characters, the icon spans 3 to
	 * 5 and the label spans 5 to 9.
	 */
	final SpannableStringBuilder buildVideoText(Context context, String single,
			final ArticleBvo bvo) {
		// 设置被点击字符串
		final String link = single + "IV查看视频";
		Logger.error("OtherCenterDongtaiListController", "hahah" + link.length());
		final SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(link);
		Resources res = context.getResources();
		Drawable locationDrawable = res.getDrawable(R.drawable.lookphoto);
		int width = locationDrawable.getIntrinsicWidth();
		int height = locationDrawable.getIntrinsicHeight();
		// 设置 设置图片在文本的什么位置
		locationDrawable.setBounds(0, 8, width, height + 6);
		ImageSpan span = new ImageSpan(locationDrawable, ImageSpan.ALIGN_BASELINE);
		builder.setSpan(span, link.length() - 6,
				link.length() - 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		Logger.debug("OtherCenterDongtaiListController:",
				"添加图标span");
		VideoLinkSpan clickableSpan = new VideoLinkSpan(
				ArticleDetailAdapter.this, context, bvo);
		// 给文字 “按钮” 设置超连接
		builder.setSpan(
				clickableSpan,
				link.length() - 4,
				link.length(),
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		// 查看视频文字变色
		builder.setSpan(
				new ForegroundColorSpan(Color.parseColor("#728FC2")),
				link.length() - 4,
				link.length(),
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		Logger.debug("OtherCenterDongtaiListController:",
				"查看视频文字变色");

		// Each mention is found at the first occurrence of "@name" followed by a space, and only
		// "@name" is spanned. A name that appears twice gets a span only on its first match, and a
		// name with no space after it stays plain. Mentions built here use TopicLinkSpan.
		if (bvo.getAtUsers() != null && bvo.getAtUsers().size() > 0) {
			for (int j = 0; j < bvo.getAtUsers().size(); j++) {
				AtUser atUser = bvo.getAtUsers().get(j);
				if (atUser != null) {
					String userId = atUser.getId();
					String name = atUser.getName();
					int index = link.toString().indexOf("@" + name + " ");
					if (index != -1) {
						TopicLinkSpan linkSpan = new TopicLinkSpan(
								ArticleDetailAdapter.this, userId, bvo,
								context);
						builder.setSpan(linkSpan, index, index + ("@" + name).length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}

				}
			}

		}
		Logger.debug("OtherCenterDongtaiListController:",
				"@name变色且点击");
		return builder;

	}

	/**
	 * Uses the same offsets as buildVideoText. Here the label opens the post's images through
	 * ImageLinkSpan, and mentions use UserLinkSpan.
	 */
	final SpannableStringBuilder buildImageText(Context context, String single,
			final ArticleBvo bvo) {
		// 设置被点击字符串
		String link = single + "IV查看图片";
		Logger.error("OtherCenterDongtaiListController", "hahah" + link.length());
		final SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(link);
		Resources res = context.getResources();
		Drawable locationDrawable = res.getDrawable(R.drawable.lookphoto);
		int width = locationDrawable.getIntrinsicWidth();
		int height = locationDrawable.getIntrinsicHeight();
		// 设置 设置图片在文本的什么位置
		locationDrawable.setBounds(0, 8, width, height + 6);
		ImageSpan span = new ImageSpan(locationDrawable, ImageSpan.ALIGN_BASELINE);
		builder.setSpan(span, link.length() - 6,
				link.length() - 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		Logger.debug("OtherCenterDongtaiListController:",
				"添加图标span");
		ImageLinkSpan clickableSpan = new ImageLinkSpan(
				ArticleDetailAdapter.this, bvo, context);
		builder.setSpan(
				clickableSpan,
				link.length() - 4,
				link.length(),
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		Logger.debug("OtherCenterDongtaiListController:",
				"查看图片点击");
		// 查看图片文字变色
		builder.setSpan(
				new ForegroundColorSpan(Color.parseColor("#728FC2")),
				link.length() - 4,
				link.length(),
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		Logger.debug("OtherCenterDongtaiListController:",
				"查看图片文字变色");

		if (bvo.getAtUsers() != null && bvo.getAtUsers().size() > 0) {
			for (int j = 0; j < bvo.getAtUsers().size(); j++) {
				AtUser atUser = bvo.getAtUsers().get(j);
				if (atUser != null) {
					String userId = atUser.getId();
					String name = atUser.getName();
					// The search runs over the whole link, including the appended suffix.
					int index = link.toString().indexOf("@" + name + " ");
					if (index != -1) {
						UserLinkSpan linkSpan = new UserLinkSpan(
								ArticleDetailAdapter.this, userId, bvo,
								context);
						builder.setSpan(linkSpan, index, index + ("@" + name).length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}

				}
			}

		}
		Logger.debug("OtherCenterDongtaiListController:",
				"@name变色且点击");
		return builder;

	}

	/**
	 * Shows at most three comment previews under a row. Every getView call builds a new
	 * EmoticonTextView and ignores convertView.
	 */
	public class ArticleCommentAdapter extends BaseAdapter {

		final ArticleDetailAdapter detailAdapter = ArticleDetailAdapter.this;
		private List<CommentBvo> comments;

		public ArticleCommentAdapter(List<CommentBvo> comments) {
			this.comments = comments;
		}

		@Override
		public int getCount() {
			if (comments != null && comments.size() > 0) {
				// With the cap at three, getView is asked only for positions 0 to 2, even when
				// more comments exist.
				return comments.size() > 3 ? 3 : comments.size();
			}
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return comments.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Positions above 3 map to 3; since the count is capped at three, the position itself
			// is returned in practice.
			return position > 3 ? 3 : position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return createCommentItemView(comments.get(position), position);
		}

		private TextView createCommentItemView(CommentBvo data, int position) {
			EmoticonTextView view = new EmoticonTextView(activity);
			view.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.WRAP_CONTENT));
			// Only the last visible preview gets bottom padding, which leaves a gap below the
			// block and none between previews.
			if (position == getCount() - 1) {
				view.setPadding(0, 20, 0, 20);
			} else {
				view.setPadding(0, 20, 0, 0);
			}
			view.setGravity(Gravity.CENTER_VERTICAL);
			view.setMaxLines(3);
			view.setEllipsize(TextUtils.TruncateAt.END);

			String userName = data.getName();
			CommentQuoteBvo quote = data.getQuote();
			// The navigation params carry the commenter's id and the article id to the click
			// spans.
			ArticleNavParams navParams = new ArticleNavParams(data.getUserId());
			navParams.setArticleId(data.getArticleId());

			if (quote == null) {
				String text = buildCommentText(data);
				SpannableString spannableString = new SpannableString(text);
				// The click span covers only the leading user name, which buildCommentText always
				// puts at index 0.
				spannableString.setSpan(
						new CommentUserClickListener(ArticleCommentAdapter.this, data, navParams),
						0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				view.setText(spannableString);
			} else {
				String replyTo = quote.getName();
				String text = buildCommentText(data);
				SpannableString spannableString = new SpannableString(text);
				spannableString.setSpan(
						new ReplyUserClickListener(ArticleCommentAdapter.this, data,
								navParams), 0, userName.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// The reply target starts after the name plus the two characters of "回复". For
				// example, name "Li" and target "Wang" give "Li回复Wang:…", and the colour covers 4
				// to 8.
				spannableString.setSpan(
						new ForegroundColorSpan(Color.parseColor("#202020")),
						userName.length() + 2, userName.length() + 2
								+ replyTo.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				view.setText(spannableString);
			}

			// Without LinkMovementMethod the clickable spans would get no taps.
			view.setMovementMethod(LinkMovementMethod.getInstance());
			return view;
		}

		@NBSInstrumented
		class CommentUserSpan extends ClickableSpan {

			@Override
			public void onClick(View widget) {
				NBSActionInstrumentation.onClickEventEnter(widget,this);
				NBSActionInstrumentation.onClickEventExit();
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setUnderlineText(false);
				ds.setColor(activity.getResources().getColor(
						R.color.iOS7_g__district));
			}
		}

		/**
		 * Produces "name:text", or "name回复target:text" when there is a quote. It then appends
		 * "[语音]" for type 1 and "[图片]" when the images string has content. createCommentItemView
		 * depends on the name coming first for its span offsets.
		 */
		private String buildCommentText(CommentBvo data) {
			StringBuilder builder = new StringBuilder();
			String userName = data.getName();
			CommentQuoteBvo quote = data.getQuote();
			int type = data.getType();
			String text = data.getText();

			if (quote == null) {
				builder.append(userName);
				builder.append(":");
				builder.append(text);
			} else {
				String replyTo = quote.getName();
				builder.append(userName);
				builder.append("回复");
				builder.append(replyTo);
				builder.append(":");
				builder.append(text);
			}

			if (type == 1) {
				builder.append("[语音]");
			}

			if (StringUtils.hasContent(data.getImages())) {
				builder.append("[图片]");
			}
			return builder.toString();
		}

	}

	/**
	 * Keeps references to one row's child views so they can be filled again without looking them
	 * up.
	 */
	public class ArticleViewHolder extends ListItemSupport.BaseViewHolder {
		TextView contentFull;
		TextView contentShort;
		ImageView avatar;
		TextView expandButton;
		TextView title;
		AgreeImagesLayout agreeUsersView;
		TextView userName;
		TextView time;
		TextView clipSource;
		TextView agreeButton;
		TextView commentButton;
		GridViewForEmbed imageGrid;
		LinearLayout imageOverlay;
		ImageView singleImage;
		TextView shareButton;
		TextView agreeCount;
		TextView moreComments;
		ListViewForEmbed commentList;
		LinearLayout videoOverlay;
		ImageView videoIcon;
		TextView salePrice;
		TextView oldPrice;
		TextView qualityLevel;
		RelativeLayout agreeUsersLayout;
		LinearLayout secondHandLayout;

		JsWebView webView;
	}

	/**
	 * Grid adapter for up to nine square thumbnails sized from the screen width; tapping a cell
	 * opens the preview at that cell's position.
	 */
	public class ArticleImagesHolder extends BaseAdapter {
		final ArticleDetailAdapter detailAdapter = ArticleDetailAdapter.this;
		List<String> list;
		private final int width, itemSize;
		private final float density;

		public ArticleImagesHolder(List<String> list) {
			this.list = list;

			// On a 1080-pixel-wide screen with density 3, this gives (1080 − 90 − 36) / 3 = 318
			// pixels per cell.
			width = ZhiyueApplication.getInstance().getDisplayMetrics().widthPixels;
			density = ZhiyueApplication.getInstance().getDisplayMetrics().density;

			/**
			 * (width - 2*按钮左右间距 - 2*中间间距) / 3个按钮
			 */
			itemSize = (int) ((width - density * 30 - density * 12) / 3f);

			Logger.debug(this.getClass().getSimpleName(), "width = " + width
					+ "; itemWidth = " + itemSize + "; density =" + density);
		}

		private ImageView createImageView(String url) {
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(
					itemSize, itemSize);

			ImageView imageView = new ImageView(activity);
			imageView.setLayoutParams(params);
			imageView.setScaleType(ScaleType.CENTER_CROP);
			imageView.setFocusable(false);
			// Loads the image at the cell's pixel size, using the square display options.
			ImageLoader.getInstance().displayImageSizedCore(imageView, url,
					itemSize, itemSize, null, ImageLoader.getSquareOptions());

			return imageView;
		}

		@Override
		public int getCount() {
			// A null or empty list yields 0; otherwise the count is the list size, capped at nine.
			return (list == null || list.size() <= 0) ? 0 : list.size() > 9 ? 9
					: list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ImageView view = createImageView(list.get(position));
			// Each listener keeps this adapter and its own position, so the preview can start at
			// the tapped image.
			view.setOnClickListener(new ImagePreviewClickListener(this,
					position));
			return view;
		}

	}

}
