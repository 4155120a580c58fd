/*
 * Renders an article's comment threads in a list, optionally led by a fixed header row, and shows
 * a loading or empty row when there are no comments. Each comment row is inflated once, tagged
 * with a CommentThreadHolder and rebound when reused. Binding sets the author, like state, accept
 * marker, an embedded reply list and one image, two images or an image grid. CommentVoteCallback
 * applies like and unlike results to the comment model and the row, then refreshes the list. Image
 * sizes are computed once in the constructor, and usedCommentId is state that binding writes and
 * the accept control reads.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.AgreeUser;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.model.meta.article.LikeCommentMeta;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextView;
import com.dormevio.zhiyue.android.view.activity.article.comments.ArticleCallbacks;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.dormevio.zhiyue.android.view.widget.GridViewForEmbed;
import com.dormevio.zhiyue.android.view.widget.ListViewForEmbed;

import java.util.ArrayList;
import java.util.List;

public class CommentsAdapter extends BaseAdapter {
	/**
	 * Backing list. setData changes it in place, so the list passed to the constructor and this
	 * adapter share one instance.
	 */
	List<ArticleComment> comments;
	ZhiyueModel zhiyueModel;
	CommentTouchCallback touchCallback;
	final Activity activity;
	/**
	 * When non-null it takes position 0 and shifts every comment index by one in getCount and
	 * getView.
	 */
	View headerView;
	/**
	 * Chooses between the loading and the empty layout, but only while comments is empty.
	 */
	boolean isLoading = false;
	UserInfo user;
	private String articleId;
	String articleItemId;
	ArticleCallbacks.OnSelectListener replyCallback;
	ArticleCallbacks.OnActionListener likeCallback;
	/**
	 * Side in pixels of each square grid thumbnail, three per row; see the constructor.
	 */
	int itemSize;
	CommentActionListener actionListener;
	/**
	 * Id of the comment marked as used. bind overwrites it whenever it binds such a comment, and
	 * hasUsedComment treats null, empty or "0" as none.
	 */
	String usedCommentId;
	/**
	 * Compared with the signed-in user id to decide whether the accept control is offered.
	 */
	String ownerId;
	private int singleImageWidth;
	private int singleImageHeight;
	private int twoImageSize;
	private int twoImageMargin;
	private int gridSpacing;

	public static int sInstanceCount = 0;

	public CommentsAdapter(Activity activity, View headerView, CommentTouchCallback touchCallback, UserInfo user,
			List<ArticleComment> comments, ArticleCallbacks.OnSelectListener replyCallback,
			ArticleCallbacks.OnActionListener likeCallback, String articleItemId,
			String articleId, String ownerId, String usedCommentId) {
		this.activity = activity;
		this.headerView = headerView;
		this.touchCallback = touchCallback;
		this.comments = comments;
		this.replyCallback = replyCallback;
		this.likeCallback = likeCallback;
		this.user = user;
		this.articleItemId = articleItemId;
		this.articleId = articleId;
		this.usedCommentId = usedCommentId;
		this.ownerId = ownerId;
		zhiyueModel = ((ZhiyueApplication) activity.getApplication()).getZhiyueModel();
		float frameWidth = activity.getResources().getDisplayMetrics().widthPixels;
		float density = activity.getResources().getDisplayMetrics().density;
		// Widths are in pixels: screen width minus fixed dp margins scaled by density. Example at
		// 1080 px and density 3: userInfoWidth = 1080 - 168 = 912.
		float userInfoWidth = frameWidth - 56 * density;
		float userHeadWidth = 53 * density;
		// Continuing the example: 912 - 159 - 48 - 48 = 657, so itemSize = 219 px per grid cell.
		float padding = userInfoWidth - userHeadWidth - 16 * density - 16 * density;
		itemSize = (int) (padding / 3f);
		// Single image in the example: 912 - 459 = 453 px wide and 453 * 124 / 166 = 338 px high
		// after integer division, a 166:124 shape.
		singleImageWidth = (int) (userInfoWidth - 153 * density);
		singleImageHeight = singleImageWidth * 124 / 166;
		// Two images split the remaining width: (912 - 393 - 36) / 2 = 241 px each after
		// truncation.
		twoImageSize = (int) ((userInfoWidth - 131 * density - 12 * density) / 2f);
		gridSpacing = DisplayUtils.dp2px(activity, 8);
		twoImageMargin = DisplayUtils.dp2px(activity, 12);
	}

	public List<ArticleComment> getComments() {
		return comments;
	}

	/**
	 * Clears the loading flag and replaces the contents in place; a null argument leaves the list
	 * empty. If the adapter was built with a null list, nothing changes and no refresh happens.
	 */
	public void setData(List<ArticleComment> comments) {
		isLoading = false;
		if (this.comments != null) {
			this.comments.clear();
			if (comments != null)
				this.comments.addAll(comments);
			else
				this.comments.addAll(new ArrayList<ArticleComment>());
			this.notifyDataSetChanged();
		}
	}

	/**
	 * Appends a page of comments; null or empty input is ignored with no refresh. this.comments
	 * must be non-null here.
	 */
	public void appendData(List<ArticleComment> comments) {
		if (comments != null && comments.size() > 0) {
			this.comments.addAll(comments);
			this.notifyDataSetChanged();
		}
	}

	/**
	 * With a header and no comments the count is 2: the header plus the loading or empty row. With
	 * a header and 5 comments it is 6. Without a header it is the plain comment count, so an empty
	 * list shows no rows.
	 */
	@Override
	public int getCount() {
		if (headerView != null) {
			if (comments.size() == 0) {
				return comments.size() + 2;
			}
			return comments.size() + 1;
		}
		return comments.size();
	}

	/**
	 * Returns null for every position, so getItem cannot fetch a comment.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View result;
		// The header is returned as it is, never recycled or rebound.
		if (position == 0 && headerView != null) {
			result = headerView;
			return result;
		}
		// Turns the list position into a comment index.
		if (headerView != null) {
			position--;
		}
		// Placeholder rows are inflated fresh each time and carry no holder tag, so they are never
		// reused as comment rows.
		if (comments.size() == 0) {
			if (isLoading) {
				result = activity.getLayoutInflater().inflate(R.layout.forum_post_loading, null);
			} else {
				result = activity.getLayoutInflater().inflate(R.layout.forum_post_none, null);
			}
			return result;
		}

		// Only views tagged with a CommentThreadHolder are recycled. bind then rewrites the
		// holder's views for the current comment.
		if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CommentThreadHolder))
			result = createView(comments.get(position));
		else
			result = convertView;

		// Binding always uses the comment at the current position, even when a view was just
		// created for it.
		ArticleComment comment = comments.get(position);
		((CommentThreadHolder) result.getTag()).bind(comment, position);

		// A new touch listener is attached on every bind and replaces the previous one.
		result.setOnTouchListener(new CommentTouchListener(this));

		return result;
	}

	/**
	 * Inflates the comment row and attaches a holder that looks up its child views once.
	 */
	private View createView(ArticleComment comment) {
		View result = activity.getLayoutInflater().inflate(R.layout.help_article_comment_item, null);
		result.setTag(new CommentThreadHolder(result, comment));
		return result;
	}

	/**
	 * Refreshes so the empty-state row switches between loading and none.
	 */
	public void setLoading(boolean isLoading) {
		this.isLoading = isLoading;
		notifyDataSetChanged();
	}

	/**
	 * Does not refresh the list; the next bind reads the new value through hasUsedComment.
	 */
	public void setUsedCommentId(String usedCommentId) {
		this.usedCommentId = usedCommentId;
	}

	/**
	 * Implemented by the list's owner; CommentTouchListener calls it when a row is pressed.
	 */
	public static interface CommentTouchCallback {

		void onKeyboardHidden();

	}

	/**
	 * Called after the server confirms a like or unlike. By then the model and the row are already
	 * updated.
	 */
	public static interface CommentActionListener {
		void onLike(ArticleComment comment);

		void onUnlike(ArticleComment comment);
	}

	/**
	 * Takes the result of one like or unlike request and applies it to the comment model and to
	 * the like icon and count found inside likeLayout.
	 */
	class CommentVoteCallback implements AsyncQueryTask.LoadCallback {

		private ArticleComment comment;

		private LinearLayout likeLayout;

		private TextView likeCountView;

		private ImageView likeIconView;

		/**
		 * 0 means like and 1 means unlike. On success any other value leaves the comment
		 * unchanged.
		 */
		private int action;

		@Override
		public void handle(Exception e, Object data, int totalPages) {
			// The result is cast to LikeCommentMeta here, so the request must deliver that type or
			// null.
			handleResult(e, (LikeCommentMeta) data, totalPages);
		}

		@Override
		public void onBegin() {
		}

		public CommentVoteCallback(ArticleComment comment, LinearLayout likeLayout, int action) {
			this.comment = comment;
			this.likeLayout = likeLayout;
			this.likeCountView = ((TextView) likeLayout.findViewById(R.id.tv_haci_like));
			this.likeIconView = ((ImageView) likeLayout.findViewById(R.id.iv_haci_like));
			this.action = action;
		}

		public void handleResult(Exception e, LikeCommentMeta data, int totalPages) {
			// Skips all UI work once the activity is finishing.
			if (activity.isFinishing()) {
				return;
			}
			// An error or a missing body shows a toast and re-enables the like control so the user
			// can retry.
			if ((e != null) || (data == null)) {
				ToastUtils.showToast(activity, "操作失败");
				likeLayout.setEnabled(true);
				likeLayout.setClickable(true);
			} else {
				// Code 0 is success; any other code only shows the server's message.
				switch (data.getCode()) {
				case 0:
					if (action == 0) {
						markLiked(comment);
						if (actionListener != null) {
							actionListener.onLike(comment);
						}
					} else if (action == 1) {
						markUnliked(comment);
						if (actionListener != null) {
							actionListener.onUnlike(comment);
						}
					}
					break;
				case -1:
					ToastUtils.showToast(activity, data.getMessage());
				default:
					ToastUtils.showToast(activity, data.getMessage());
				}

				// Re-enabled whatever the code, so the control is unlocked after every reply that
				// arrives while the activity is alive.
				likeLayout.setEnabled(true);
				likeLayout.setClickable(true);
			}
		}

		/**
		 * Applies a like locally: the count goes up by one (4 becomes 5), the liked flag is set,
		 * the icon is selected, the formatted count is shown and the user is added first among the
		 * agree users.
		 */
		private void markLiked(ArticleComment commentVo) {
			int likes = commentVo.getLikes() + 1;
			commentVo.setLiked(1);
			commentVo.setLikes(likes);

			likeIconView.setSelected(true);
			likeCountView.setText(StringUtils.formatCount(likes));
			ToastUtils.showToast(activity, "点赞成功");

			updateAgreeUsers(commentVo, true, likes);

			notifyDataSetChanged();
		}

		/**
		 * Reverse of markLiked. When the count drops below 1, for example from 1 to 0, the label
		 * shows the like_with_num string instead of a number.
		 */
		private void markUnliked(ArticleComment commentVo) {
			int likes = commentVo.getLikes() - 1;
			commentVo.setLiked(0);
			commentVo.setLikes(likes);

			likeIconView.setSelected(false);
			if (likes < 1)
				likeCountView.setText(activity.getString(R.string.like_with_num));
			else
				likeCountView.setText(StringUtils.formatCount(likes));

			ToastUtils.showToast(activity, "已取消点赞");

			updateAgreeUsers(commentVo, false, likes);

			notifyDataSetChanged();
		}

		/**
		 * On unlike it removes every agree user whose id matches the signed-in user. On like it
		 * builds an entry for that user and puts it first, creating the list if it was null.
		 * zhiyueModel.getUser() must return a user.
		 */
		private void updateAgreeUsers(ArticleComment commentVo, boolean isLiked, int likes) {
			User user = zhiyueModel.getUser();
			List<AgreeUser> agreeUsers = commentVo.getAgreeUsers();
			List<AgreeUser> deleteAgreeUsers = new ArrayList<AgreeUser>();
			List<String> avatars = new ArrayList<>();
			if (!isLiked) {
				if (agreeUsers != null && agreeUsers.size() > 0) {
					for (AgreeUser agreeUser : agreeUsers) {
						if (StringUtils.equals(user.getId(), agreeUser.getUserId())) {
							deleteAgreeUsers.add(agreeUser);
						} else {
							avatars.add(agreeUser.getAvatar());
						}
					}
					// Matches are collected first and removed after the loop, because removing
					// while iterating would throw ConcurrentModificationException.
					agreeUsers.removeAll(deleteAgreeUsers);
				}
				commentVo.setAgreeUsers(agreeUsers);
			} else {
				AgreeUser agreeUser = new AgreeUser();
				agreeUser.setUserId(user.getId());
				agreeUser.setAvatar(user.getAvatar());

				if (agreeUsers != null) {
					for (AgreeUser currentAgreeUser : agreeUsers) {
						avatars.add(currentAgreeUser.getAvatar());
					}
				} else {
					agreeUsers = new ArrayList<AgreeUser>();
				}
				avatars.add(0, user.getAvatar());
				agreeUsers.add(0, agreeUser);
				commentVo.setAgreeUsers(agreeUsers);
			}

		}
	}

	/**
	 * Feeds the thumbnail grid used for three or more images. urls holds the comment's own image
	 * values shown in the cells; imageUrls holds the resized URLs handed to the viewer.
	 */
	class ImageGridAdapter extends BaseAdapter {
		// outer adapter, reachable from the click listener in this package
		final CommentsAdapter commentsAdapter = CommentsAdapter.this;
		String[] urls;
		List<String> imageUrls;

		public ImageGridAdapter(String[] urls, List<String> imageUrls) {
			this.urls = urls;
			this.imageUrls = imageUrls;
		}

		@Override
		public int getCount() {
			// Shows at most nine cells: 12 images give 9, 4 give 4, and null or empty gives 0.
			if (urls != null && urls.length > 0) {
				if (urls.length <= 9) {
					return urls.length;
				}
				return 9;
			}
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return urls[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each cell is a newly created ImageView whose click opens the viewer at this cell's
			// index.
			String url = (String) getItem(position);
			ImageView image = createImageView(url);

			image.setOnClickListener(new ImageClickListener(this, position));
			return image;
		}
	}

	class CommentViewHolder extends ListItemSupport.BaseViewHolder {

		public View itemView;
		public View userInfoLayout;
		public TextView nameText;
		public TextView tagText;
		public ImageView likeIcon;
		public TextView likeText;
		public TextView timeText;
		public TextView replyText;
		public EmoticonTextView contentText;
		public View dividerView;
		public ImageView agreeIcon;
		// reply rows, filled by CommentViewHolderFactory and bound by HelperCommentBinder
		public View thanksLayout;
		public View commentLayout;
		public TextView titleView;
		public TextView timeView;
		public TextView postTextView;
		public TextView senderNameView;
		public TextView receiverNameView;
		public EmoticonTextView postTextEmoticon;
		public ImageView avatarView;
		public ImageView quoteAvatarView;
	}

	/**
	 * Square cell of itemSize pixels, cropped to fill, with the bitmap requested at 300x300
	 * whatever the cell size. setFocusable(false) keeps the image from taking focus inside the
	 * list row.
	 */
	private ImageView createImageView(String url) {
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(itemSize, itemSize);
		ImageView image = new ImageView(this.activity);
		image.setLayoutParams(params);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		image.setFocusable(false);
		ImageLoader.getInstance().displayImageSized(image, url, 300, 300);
		return image;
	}

	/**
	 * Holds one comment row's child views, found once at creation, and rebinds them to a comment
	 * on each getView.
	 */
	class CommentThreadHolder {
		// outer adapter, reachable from the click listeners in this package
		final CommentsAdapter commentsAdapter = CommentsAdapter.this;

		View itemView;

		/**
		 * The comment given at creation. bind takes its comment as an argument and does not update
		 * this field.
		 */
		ArticleComment comment;
		View firstLineView;

		RelativeLayout userInfoLayout;

		ImageView avatarView;

		TextView nameView;

		TextView tagNameView;

		ImageView tagIconView;

		TextView helpAgreeText;

		ImageView helpAgreeIcon;

		EmoticonTextView postText;

		TextView timeView;

		TextView likeView;

		LinearLayout likeLayout;

		ImageView likeIconView;

		TextView replyView;

		LinearLayout commentsLayout;

		ListViewForEmbed commentsListView;

		LinearLayout allCommentsLayout;

		View lineView;
		GridViewForEmbed imageGrid;
		View imageCommentRoot;

		CommentThreadHolder(View itemView, ArticleComment comment) {
			this.itemView = itemView;
			this.comment = comment;
			this.firstLineView = itemView.findViewById(R.id.v_haci_frist_line_item);
			this.userInfoLayout = ((RelativeLayout) itemView.findViewById(R.id.rl_haci_user_info));
			this.avatarView = ((ImageView) itemView.findViewById(R.id.iv_haci_avatar));
			this.nameView = ((TextView) itemView.findViewById(R.id.tv_haci_name));
			this.tagNameView = ((TextView) itemView.findViewById(R.id.tv_haci_tag_name));
			this.tagIconView = ((ImageView) itemView.findViewById(R.id.iv_haci_tag_icon));
			this.helpAgreeText = ((TextView) itemView.findViewById(R.id.tv_haci_help_agree));
			this.helpAgreeIcon = ((ImageView) itemView.findViewById(R.id.iv_haci_help_agree));
			this.postText = ((EmoticonTextView) itemView.findViewById(R.id.tv_haci_post_text));
			this.timeView = ((TextView) itemView.findViewById(R.id.tv_haci_time));
			this.likeView = ((TextView) itemView.findViewById(R.id.tv_haci_like));
			this.likeLayout = ((LinearLayout) itemView.findViewById(R.id.ll_haci_like));
			this.likeIconView = ((ImageView) itemView.findViewById(R.id.iv_haci_like));
			this.replyView = ((TextView) itemView.findViewById(R.id.tv_haci_reply));
			this.commentsLayout = ((LinearLayout) itemView.findViewById(R.id.ll_haci_comments));
			this.commentsListView = ((ListViewForEmbed) itemView.findViewById(R.id.lv_haci_comments));
			this.allCommentsLayout = ((LinearLayout) itemView.findViewById(R.id.ll_haci_all_comments));
			this.lineView = itemView.findViewById(R.id.v_haci_line_article_item);
			imageGrid = (GridViewForEmbed) itemView.findViewById(R.id.post_images_grid);
			imageCommentRoot = itemView.findViewById(R.id.root_img_comment);
		}

		/**
		 * Chooses a layout by image count: one uses the large single view, two build a row of two
		 * squares, and three or more use the grid. The unused containers are hidden each time, so
		 * a recycled row shows only one layout. It is called only with at least one image, and
		 * both arrays have the same length.
		 */
		private void showImages(final String[] arrayUrls, final List<String> urls) {
			if (itemView.findViewById(R.id.root_img_comment) != null) {
				itemView.findViewById(R.id.root_img_comment).setVisibility(View.VISIBLE);
			}
			if (urls.size() == 1) {
				ImageView aloneImg = (ImageView) itemView.findViewById(R.id.alone_image_comment);
				// The single image loads from the comment's own value, while a click opens the
				// viewer with the resized URL list.
				ImageLoader.getInstance().displayImageSized(aloneImg, arrayUrls[0], singleImageWidth, singleImageHeight);

				itemView.findViewById(R.id.alone_image_comment).setVisibility(View.VISIBLE);
				itemView.findViewById(R.id.alone_image_comment).setOnClickListener(new AloneImageClickListener(this, urls));

				itemView.findViewById(R.id.two_images_root_view).setVisibility(View.GONE);
				imageGrid.setVisibility(View.GONE);
			} else if (urls.size() == 2) {
				((LinearLayout) itemView.findViewById(R.id.two_images_root_view)).removeAllViews();
				int i = 0;
				for (String url : arrayUrls) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(twoImageSize, twoImageSize);
					params.setMargins(0, 0, twoImageMargin, 0);
					final ImageView image = new ImageView(activity);
					image.setLayoutParams(params);
					image.setScaleType(ImageView.ScaleType.CENTER_CROP);
					image.setFocusable(false);
					ImageLoader.getInstance().displayImageSized(image, url, twoImageSize, twoImageSize);

					((LinearLayout) itemView.findViewById(R.id.two_images_root_view)).addView(image);

					// i counts the images, 0 then 1, and goes to each image's click listener along
					// with the URL list.
					image.setOnClickListener(new ReplyListClickListener(this, urls, i));
					i++;
				}

				itemView.findViewById(R.id.alone_image_comment).setVisibility(View.GONE);
				itemView.findViewById(R.id.two_images_root_view).setVisibility(View.VISIBLE);
				imageGrid.setVisibility(View.GONE);
			} else {
				imageCommentRoot.setVisibility(View.VISIBLE);
				imageGrid.setVerticalSpacing(gridSpacing);
				imageGrid.setHorizontalSpacing(gridSpacing);
				imageGrid.setAdapter(new CommentsAdapter.ImageGridAdapter(arrayUrls, urls));
				itemView.findViewById(R.id.alone_image_comment).setVisibility(View.GONE);
				itemView.findViewById(R.id.two_images_root_view).setVisibility(View.GONE);
				imageGrid.setVisibility(View.VISIBLE);
			}
		}

		/**
		 * Sets every view of the row from the comment so a recycled row shows this comment; a null
		 * comment hides the row.
		 */
		void bind(ArticleComment articleComment, int position) {
			if (articleComment == null) {
				itemView.setVisibility(View.GONE);
				return;
			}
			itemView.setVisibility(View.VISIBLE);

			if (position == 0) {
				firstLineView.setVisibility(View.VISIBLE);
			} else {
				firstLineView.setVisibility(View.VISIBLE);
			}
			String name;
			String avatar;
			String tag = "";

			UserInfo user = articleComment.getUser();
			// A nested user supplies the name, avatar, tag and profile click. Without one, the
			// comment's own name and image fields are used.
			if (user != null) {
				name = user.getName();
				avatar = user.getAvatar();

				userInfoLayout.setOnClickListener(new AuthorClickListener(this, articleComment));

				// The tag comes from the nested help user and is empty if there is none. The tag
				// icon shows only when the tag has content.
				tag = user.getHelpUser() == null ? "" : user.getHelpUser().getTagName();
			} else {
				name = articleComment.getUserName();
				avatar = articleComment.getUserImageId();
			}
			nameView.setText(name);
			ImageLoader.getInstance().displayImageUrlWithOptions(avatar, avatarView, ImageLoader.getAvatarIos7Options());

			tagNameView.setText(tag);
			tagIconView.setVisibility(StringUtils.hasContent(tag) ? View.VISIBLE : View.GONE);

			timeView.setText(DateUtils.formatTime(articleComment.getCreateTime()));

			replyView.setOnClickListener(new ReplyClickListener(this, articleComment));

			if (articleComment.getLiked() == 0) {
				likeIconView.setSelected(false);
			} else {
				likeIconView.setSelected(true);
			}
			// Zero or negative counts show the like_with_num string instead of a number.
			if (articleComment.getLikes() > 0)
				likeView.setText(StringUtils.formatCount(articleComment.getLikes()));
			else
				likeView.setText(R.string.like_with_num);
			likeLayout.setOnClickListener(new CommentHelpfulClickListener(this, articleComment));
			postText.setOnClickListener(new CommentMenuClickListener(this, articleComment));

			// Three cases. The used comment shows the marker icon and records its id. Otherwise,
			// if no comment is used yet and the signed-in user id equals ownerId, the accept text
			// is offered. Otherwise both are hidden. Because usedCommentId is written here, rows
			// bound after the used one no longer offer accept.
			if (articleComment.isBeUsed()) {
				helpAgreeIcon.setVisibility(View.VISIBLE);
				helpAgreeText.setVisibility(View.GONE);

				usedCommentId = articleComment.getId();
			} else if (!hasUsedComment()
					&& StringUtils.equals(ownerId, ZhiyueApplication.getInstance().getZhiyueModel().getUserId())) {
				helpAgreeIcon.setVisibility(View.GONE);
				helpAgreeText.setVisibility(View.VISIBLE);
				helpAgreeText.setOnClickListener(new CommentAcceptClickListener(this, articleComment));
			} else {
				helpAgreeIcon.setVisibility(View.GONE);
				helpAgreeText.setVisibility(View.GONE);
			}

			// Any non-null reply list shows the reply section, with a new adapter built on each
			// bind.
			if ((articleComment.getReplys() != null) && (articleComment.getReplys().size() >= 0)) {
				commentsLayout.setVisibility(View.VISIBLE);

				ListItemSupport<CommentBvo> adapter = createReplyList(commentsListView, articleComment.getReplys(),
						articleComment.getId());

				// The more-replies row appears only when the total exceeds 3 and exceeds what is
				// loaded. For example, 7 total with 3 loaded shows it, and 3 total with 3 loaded
				// hides it.
				if ((articleComment.getReplies() > 3) && (articleComment.getReplies() > articleComment.getReplys().size())) {
					bindMoreReplies(adapter, articleComment, CommentsAdapter.this.articleId);
				} else {
					allCommentsLayout.setVisibility(View.GONE);
				}
			} else {
				commentsLayout.setVisibility(View.GONE);
			}
			// Only type 0 is displayed; type 1 and every other type hide the whole row.
			switch (articleComment.getType()) {
			case 0:
				if (StringUtils.hasContent(articleComment.getText())) {
					postText.setText(articleComment.getText(), articleComment.getAtUsers());
					postText.setVisibility(View.VISIBLE);
				} else {
					postText.setVisibility(View.GONE);
				}
				// Images show only when the app enables image display; otherwise both image
				// containers are hidden.
				if (((ZhiyueApplication) activity.getApplication()).isImageDisplayEnabled()) {
					String[] arrayUrls = articleComment.getImages();
					if (arrayUrls != null && arrayUrls.length > 0) {
						final List<String> urls = new ArrayList<String>(arrayUrls.length);
						final ZhiyueApplication app = (ZhiyueApplication) activity.getApplication();
						for (String arrayUrl : arrayUrls) {
							// Each image value becomes a URL built by ApiUrls.imageUrl from the
							// screen width; this list goes to the viewer.
							urls.add(ApiUrls.imageUrl(arrayUrl, app.getResources().getDisplayMetrics().widthPixels, 0));
						}

						showImages(arrayUrls, urls);
					} else {
						imageGrid.setVisibility(View.GONE);
						imageCommentRoot.setVisibility(View.GONE);
					}
				} else {
					imageGrid.setVisibility(View.GONE);
					imageCommentRoot.setVisibility(View.GONE);
				}

				break;
			case 1:
				itemView.setVisibility(View.GONE);
				break;
			default:
				itemView.setVisibility(View.GONE);
			}
		}

		/**
		 * True only when usedCommentId has content and is not "0".
		 */
		private boolean hasUsedComment() {
			return StringUtils.hasContent(usedCommentId) && !StringUtils.equals("0", usedCommentId);
		}

		/**
		 * Wraps the replies in a CommentViewHolderFactory adapter that uses the second-level
		 * layout and a HelperCommentBinder over the same list, then hands the list to it.
		 */
		private ListItemSupport<CommentBvo> createReplyList(ListView listView, final List<CommentBvo> comments, String parentId) {
			ListItemSupport<CommentBvo> adapter = new CommentViewHolderFactory(this, activity,
					R.layout.help_article_second_level_comment_item, null, null, listView, new HelperCommentBinder(this, comments));
			adapter.setData(comments);
			return adapter;
		}

		/**
		 * Shows the more-replies row and gives its click the comment id, the article id, the reply
		 * adapter and a flag that is true when getBeUsed() is 1.
		 */
		private void bindMoreReplies(ListItemSupport<CommentBvo> adapter, final ArticleComment articleComment, final String articleId) {
			final String commentId = articleComment.getId();
			final boolean isSecondLevel = articleComment.getBeUsed() == 1;

			allCommentsLayout.setVisibility(View.VISIBLE);
			// The comment id is also stored as a view tag keyed by the row's own id.
			allCommentsLayout.setTag(R.id.ll_haci_all_comments, commentId);

			allCommentsLayout.setOnClickListener(new HelpReplyClickListener(this, commentId, isSecondLevel, articleId, adapter, articleComment));
		}

	}
}
