/*
 * Drives a LoadMoreListView of an article's comments: the constructor builds a CommentsAdapter and
 * a CommentLoader, wires the refresh, scroll and load-more listeners and seeds the adapter from
 * any preloaded CommentBvos. Full loads report to newCommentCallback, which replaces the list,
 * while loadMore sends the last comment's id and reports to moreCommentCallback, which appends.
 * Both callbacks report back through setHasMore, which drives updateFooter. The author, sort and
 * entityType fields hold the current query so that later pages reuse it.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvos;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.manager.ArticleBuilder;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComments;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.comments.ArticleCallbacks;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.CommentLoader;

import java.util.ArrayList;
import java.util.List;

public class CommentListView {
	final Activity activity;
	final LoadMoreListView listView;
	CommentLoader commentLoader;
	/**
	 * Both callbacks are created once and passed to every CommentLoader call; which one is passed
	 * decides whether a result replaces the list or extends it.
	 */
	CommentLoader.CommentLoadCallback newCommentCallback = new NewCommentLoadCallback(this);
	CommentLoader.CommentLoadCallback moreCommentCallback = new MoreCommentLoadCallback(this);
	CommentsAdapter adapter;
	String noMoreText;
	/**
	 * These fields hold the current query. loadComments and reloadAndRestoreScroll overwrite it,
	 * while loadMore, reload and MoreCommentLoadCallback's empty-page follow-up reuse it. author
	 * stays null until one of those setters runs.
	 */
	int sort;
	int entityType;
	String author;
	String title;
	boolean hasMore;
	View footerView;
	CommentBvos commentBvos;
	boolean pending = false;
	int scrollX;
	int scrollY;

	public CommentListView(Activity activity, LoadMoreListView listView, View fv, String articleId, UserInfo owner, ArticleCallbacks.OnSelectListener selectCallback,
			ArticleCallbacks.OnActionListener onActionListener, int sort, int entityType, String title, String noMoreText, CommentBvos commentBvos, boolean loadNow,
			String author, String articleAuthor, boolean enablePullDownRefresh, final CommentRefreshCallback refreshCallback, CommentsAdapter.CommentTouchCallback touchCallback, String sid, String sourceId) {
		this.activity = activity;
		this.listView = listView;
		this.commentBvos = commentBvos;
		ZhiyueModel zhiyueModel = ((ZhiyueApplication) activity.getApplicationContext()).getZhiyueModel();
		this.footerView = fv;
		commentLoader = new CommentLoader(zhiyueModel, articleId);
		adapter = new CommentsAdapter(activity, fv, touchCallback, owner, new ArrayList<ArticleComment>(), selectCallback, onActionListener, author, articleId, articleAuthor, sourceId);
		listView.setAdapter(adapter);
		hasMore = false;
		this.sort = sort;
		this.entityType = entityType;
		this.title = title;
		this.noMoreText = noMoreText;
		listView.setPullToRefreshEnabled(enablePullDownRefresh);
		if (enablePullDownRefresh) {
			listView.setOnRefreshListener(new CommentRefreshListener(this, listView, refreshCallback));
		}
		listView.setOnScrollListener(new CommentScrollListener(this, activity, listView));
		// hasMore is still false here, so the footer starts in its no-more state with empty text;
		// the branch below then corrects it.
		updateNoMoreText("");
		// Preloaded items are converted with ArticleBuilder.transform and shown at once. A next
		// cursor of "-1" marks the last page, so next "-1" gives setHasMore(false) and any other
		// value gives setHasMore(true).
		if (commentBvos != null && commentBvos.getItems() != null && commentBvos.getItems().size() > 0) {
			ArticleComments comments = new ArticleComments();
			comments.setNext(commentBvos.getNext());
			comments.setTotal(commentBvos.getTotal());
			comments.setWinners(commentBvos.getWinners());
			comments.setLikes(commentBvos.getLikes());
			comments.setItems(commentBvos.getItems() == null ? null : ArticleBuilder.transform(commentBvos.getItems()));
			comments.setUsers(commentBvos.getUsers());
			comments.setHot(commentBvos.getHot() == null ? null : ArticleBuilder.transform(commentBvos.getHot()));
			adapter.setData(comments.getItems());
			adapter.setUsedCommentId(commentBvos.getUsedCommentId());
			listView.footerHolder.footerView.setVisibility(View.VISIBLE);
			setHasMore(!StringUtils.equals(commentBvos.getNext(), "-1"));
		} else {
			listView.footerHolder.footerView.setVisibility(View.GONE);
			setHasMore(false);
		}
		// Fetches from the start with no author filter; when the result arrives it replaces
		// whatever was seeded above.
		if (loadNow) {
			loadComments(null, sort, entityType, 0);
		}

		// sid is used as a row position only when it is non-empty and all digits, e.g. "12"
		// selects row 12.
		if (!TextUtils.isEmpty(sid) && TextUtils.isDigitsOnly(sid)) {
			listView.setSelection(Integer.parseInt(sid));
		}
	}

	/**
	 * Fetches the page after the last shown comment and appends it, rather than reloading.
	 */
	public void refresh() {
		loadMore(commentLoader);
	}

	public void selectPosition(int position) {
		listView.setSelection(position);
	}

	public interface CommentRefreshCallback {
		void onRefresh();
	}

	public void reload() {
		loadComments(author, sort, entityType, 0);
	}

	/**
	 * The query is saved first so that later pages keep the same filter and sort. setSelection
	 * runs at once, before the new data arrives through newCommentCallback.
	 */
	public void loadComments(String author, int sort, int entityType, int position) {
		this.author = author;
		this.sort = sort;
		this.entityType = entityType;
		commentLoader.load(null, 0, author, sort, entityType, true, newCommentCallback);
		listView.setSelection(position);
	}

	/**
	 * Makes the same load as loadComments, but restores the offsets saved at the last idle scroll
	 * instead of selecting a row. The scroll also happens before the results come.
	 */
	public void reloadAndRestoreScroll(String author, int sort, int entityType) {
		this.author = author;
		this.sort = sort;
		this.entityType = entityType;
		commentLoader.load(null, 0, author, sort, entityType, true, newCommentCallback);
		listView.scrollTo(scrollX, scrollY);
	}

	public void finishRefresh() {
		if (listView.isRefreshing()) {
			listView.onRefreshComplete();
		}
	}

	/**
	 * When more pages exist, a fresh CommentLoadMoreListener is installed on every call. Otherwise
	 * the no-more text is shown and lay_all_comment_tag follows whether the adapter holds
	 * comments; the no-data image is hidden when the adapter is empty. Each lookup is null-checked
	 * because the activity's layout may lack the tag view.
	 */
	private void updateFooter(boolean hasMore, String noMore) {
		if (!hasMore) {
			listView.setNoMoreText(noMore);
			listView.setNoMoreData();
			if (adapter != null && adapter.getComments() != null && adapter.getComments().size() > 0) {

				if (activity.findViewById(R.id.lay_all_comment_tag) != null) {
					activity.findViewById(R.id.lay_all_comment_tag).setVisibility(View.VISIBLE);
				}

				// the sort option is only shown when there is more than one comment
				if (adapter.getComments().size() == 1) {
					if (activity.findViewById(R.id.lay_all_comment_tag) != null) {
						activity.findViewById(R.id.lay_all_comment_tag).findViewById(R.id.tv_aiq_sort_answers).setVisibility(View.GONE);
					}
				}else{
					if (activity.findViewById(R.id.lay_all_comment_tag) != null) {
						activity.findViewById(R.id.lay_all_comment_tag).findViewById(R.id.tv_aiq_sort_answers).setVisibility(View.VISIBLE);
					}
				}
			} else {
				listView.setNoDataImageVisible(false);
				if (activity.findViewById(R.id.lay_all_comment_tag) != null) {
					activity.findViewById(R.id.lay_all_comment_tag).setVisibility(View.GONE);
				}
			}
		} else {
			listView.setMore(new CommentLoadMoreListener(this));
		}
	}

	/**
	 * Both arms of the adapter check yield noMoreText. The text is therefore empty while pages
	 * remain and noMoreText otherwise, whatever the comment count.
	 */
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
		String noMore = hasMore ? "" : ((adapter != null && adapter.getComments() != null && adapter.getComments().size() > 0) ? noMoreText
				: noMoreText);
		updateNoMoreText(noMore);
	}

	public void addComment(ArticleComment comment) {
		adapter.getComments().add(0, comment);
		adapter.notifyDataSetChanged();
		updateFooter(hasMore, "");
	}

	public void addReply(CommentBvo reply) {
		if (reply == null || !StringUtils.hasContent(reply.getParentCommentId())) {
			return;
		}
		List<ArticleComment> comments = adapter.getComments();
		if (comments != null && comments.size() > 0) {
			// The loop does not stop at the first match, so every comment whose id equals the
			// reply's parent id gets the reply.
			for (ArticleComment comment : comments) {
				if (StringUtils.equals(comment.getId(), reply.getParentCommentId())) {
					List<CommentBvo> replyList = comment.getReplys();
					if (replyList == null) {
						replyList = new ArrayList<CommentBvo>();
						comment.setReplys(replyList);
					}
					// A "used thanks" helper at index 0 stays pinned first, so the reply goes
					// right after it. The visible cap is three replies, or four when that helper
					// is present.
					if (replyList.size() > 0 && replyList.get(0).getHelperType() == CommentBvo.HELPER_TYPE_USED_THANKS) {
						replyList.add(1, reply);
					} else {
						replyList.add(0, reply);
					}
					comment.setReplies(comment.getReplies() + 1);
					int visiableNum = 3;
					if (replyList.get(0).getHelperType() == CommentBvo.HELPER_TYPE_USED_THANKS) {
						visiableNum = 4;
					}
					// When fewer replies are loaded than the total, the list is cut back to the
					// cap. For example, with a total of 5 and three shown, adding one gives size 4
					// < 5 and 4 > 3, so the last reply is dropped. Otherwise the cap is raised by
					// one first: with two shown and a total now of 3, size 3 is not 4, so nothing
					// is removed.
					if (replyList.size() < comment.getReplies()) {
						if (replyList.size() > visiableNum) {
							replyList.remove(replyList.size() - 1);
						}
					} else {
						if (replyList.size() == ++visiableNum) {
							replyList.remove(replyList.size() - 1);
						}
					}
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * Unlike the constructor, this takes only items, next, total, users and the used-comment id;
	 * the id is applied even when items are empty. A null or empty response hides the footer,
	 * clears the adapter and ends its loading state.
	 */
	public void setComments(CommentBvos commentBvos) {
		if (commentBvos != null) {
			adapter.setUsedCommentId(commentBvos.getUsedCommentId());
		}
		if (commentBvos != null && commentBvos.getItems() != null && commentBvos.getItems().size() > 0) {
			ArticleComments comments = new ArticleComments();
			comments.setNext(commentBvos.getNext());
			comments.setTotal(commentBvos.getTotal());
			comments.setItems(commentBvos.getItems() == null ? null : ArticleBuilder.transform(commentBvos.getItems()));
			comments.setUsers(commentBvos.getUsers());
			adapter.setData(comments.getItems());
			listView.footerHolder.footerView.setVisibility(View.VISIBLE);
			setHasMore(!StringUtils.equals(commentBvos.getNext(), "-1"));
		} else {
			listView.footerHolder.footerView.setVisibility(View.GONE);
			setHasMore(false);
			adapter.setData(null);
			adapter.setLoading(false);
		}
	}

	public boolean hasComments() {
		return adapter.getComments().size() > 0;
	}

	public void setLoading(boolean loading) {
		adapter.setLoading(loading);
	}

	void updateNoMoreText(String noMoreText) {
		updateFooter(hasMore, noMoreText);
	}

	/**
	 * The last comment's id is the cursor. It is null when the adapter is empty, so the loader
	 * then starts from the beginning.
	 */
	public void loadMore(CommentLoader commentLoader) {
		List<ArticleComment> comments = adapter.getComments();
		ArticleComment lastComment = null;
		if (comments != null && comments.size() > 0) {
			lastComment = comments.get(comments.size() - 1);
		}
		String lastId = lastComment == null ? null : lastComment.getId();
		commentLoader.load(lastId, 0, author, sort, entityType, true, moreCommentCallback);
	}

	public void refreshSince(long sinceInSeconds) {
		commentLoader.setId(sinceInSeconds);
	}
}
