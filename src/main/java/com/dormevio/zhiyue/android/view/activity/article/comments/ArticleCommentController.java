/*
 * Drives a LoadMoreListView of article comments. It builds a CommentLoader and an
 * ArticleCommentCallbacks adapter, fills the adapter from comments passed in, and installs
 * refresh, scroll and load-more listeners on the list. A fresh load goes through loadComments to
 * NewCommentCallback, which replaces the adapter data. A next page goes through loadNextComments
 * to MoreCommentCallback, which appends it, using the id of the last comment held as the cursor.
 * Both callbacks finish in setHasMore, which picks the footer text; updateNoMoreState then either
 * installs a ForumLoadMoreListener or shows the no-more footer. loadComments stores author, sort
 * and entityType, so later pages and reloads repeat the same query.
 */
package com.dormevio.zhiyue.android.view.activity.article.comments;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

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
import com.dormevio.zhiyue.android.utils.utils.AudioPlayer;
import com.dormevio.zhiyue.android.view.activity.admin.TougaoPreviewActivity;
import com.dormevio.zhiyue.android.view.activity.article.ArticleForumActivity;
import com.dormevio.zhiyue.android.view.activity.article.ArticleForumNewActivity;
import com.dormevio.zhiyue.android.view.activity.article.ArticleSecondHandActivity;
import com.dormevio.zhiyue.android.view.activity.article.comments.ArticleCallbacks.OnActionListener;
import com.dormevio.zhiyue.android.view.activity.article.comments.ArticleCallbacks.OnSelectListener;
import com.dormevio.zhiyue.android.view.activity.article.comments.ArticleCommentCallbacks.CommentActionListener;
import com.dormevio.zhiyue.android.view.activity.article.comments.ArticleCommentCallbacks.CommentLikeListener;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.CommentLoader;

import java.util.ArrayList;
import java.util.List;

public class ArticleCommentController {

    final Activity activity;
    final LoadMoreListView listView;

    /**
     * Comments handed in at construction; the constructor fills the adapter from them before any
     * request is made.
     */
    CommentBvos cmts;

    final AudioPlayer imageLoader;
    CommentLoader commentLoader;
    /**
     * Whether the server reported another page. updateNoMoreState reads it to choose between
     * installing the load-more callback and showing the no-more footer.
     */
    boolean hasMore;

    /**
     * author, sort and entityType hold the query of the last loadComments call; reload, reloadFrom
     * and loadNextComments reuse them so every page matches the first.
     */
    String author;
    int sort;
    int entityType;
    String noMoreText;
    String emptyText;
    //加载楼层的 标示
    boolean floorLoaded = false;
    View headerView;

    /**
     * When set, ForumScrollListener forwards scroll events here instead of toggling the user-info
     * views itself.
     */
    OnScrollListener scrollListener;

    // last scroll position
    int savedScrollX;
    /**
     * Both offsets are written by ForumScrollListener each time scrolling comes to rest.
     */
    int savedScrollY;

    /**
     * Kept alongside the adapter's copy, which setCommentMode updates at the same time.
     */
    int commentMode;

    /**
     * Receives the winners list after each successful load with a non-empty result.
     */
    ArticleForumNewActivity.ListCallback listListener;
    private String areaId;

    /**
     * Chooses the taller no-more footer; it is used only when the adapter holds comments, and also
     * when a pull-to-refresh resets the footer.
     */
    boolean heightenNoMore = false;

    /**
     * A value of 0 sends updateNoMoreState to its no-data branch, which hides the footer. Any
     * other value shows the no-more text.
     */
    int cmtAble = 0;

    /**
     * Hot comments from the latest non-empty load. addComment and addCommentFirst push them back
     * to forum hosts.
     */
    List<ArticleComment> hot;

    /**
     * Each callback is created once per controller, so every load of one kind reports to the same
     * object.
     */
    CommentLoader.CommentLoadCallback newCommentCallback = new NewCommentCallback(this);

    CommentLoader.CommentLoadCallback moreCommentCallback = new MoreCommentCallback(this);

    ArticleCommentCallbacks commentAdapter;


    /**
     * Lets a caller take over pull-to-refresh. When none is given, the refresh listeners fall back
     * to reload().
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Replaces the default user-info toggling in ForumScrollListener. It receives the first
     * visible position, the visible count and the total count, even though the parameters are
     * named top, bottom and total.
     */
    public interface OnScrollListener {
        void onScroll(AbsListView view, int top, int bottom, int total);
    }

    /**
     * Main constructor; all other constructors end here. The adapter and list listeners are set up
     * before any data is applied, because updateNoMoreText and setHasMore read the adapter's
     * comment list and drive the list footer.
     */
    public ArticleCommentController(final Activity activity,
                                    final LoadMoreListView listView, final View headerView, final String articleId,
                                    UserInfo loginUser, OnSelectListener onItemSelectListener,
                                    OnActionListener onActionListener, AudioPlayer imageLoader, int sort,
                                    int entityType, String noMoreText, String emptyText, CommentBvos cmts,
                                    boolean loadFirst, boolean showCommentTag, String itemId, boolean pullRefresh,
                                    OnRefreshListener refreshListener, CommentActionListener commentActionListener,
                                    String selectedItem, boolean registerSeeAll,int cmtAble) {
        this.activity = activity;
        this.listView = listView;
        this.cmts = cmts;
        this.cmtAble = cmtAble;
        // The application-wide model backs the loader, so requests go through the app's shared API
        // client.
        ZhiyueModel model = ((ZhiyueApplication) activity
                .getApplicationContext()).getZhiyueModel();

        this.headerView = headerView;
        this.imageLoader = imageLoader;
        commentLoader = new CommentLoader(model, articleId);
        // The adapter starts with an empty list; the block below fills it when comments were
        // passed in.
        commentAdapter = new ArticleCommentCallbacks(activity, headerView, commentActionListener, loginUser, this.imageLoader,
                new ArrayList<ArticleComment>(), onItemSelectListener, onActionListener, showCommentTag, itemId, registerSeeAll,cmtAble);
        commentAdapter.setAreaId(getAreaId());
        commentAdapter.setArticleId(articleId);
        listView.setAdapter(commentAdapter);
        hasMore = false;
        this.sort = sort;
        this.noMoreText = noMoreText;
        this.emptyText = emptyText;
        this.cmtAble=cmtAble;
        // Pull-to-refresh is toggled here, but the listener is attached only when refresh is
        // enabled.
        listView.setPullToRefreshEnabled(pullRefresh);
        if (pullRefresh) {
            listView.setOnRefreshListener(new ForumRefreshListener(this, listView, refreshListener));
        }
        listView.setOnScrollListener(new ForumScrollListener(this, activity, listView));

        //初始不显示noMoreView
        updateNoMoreText("");

        // Passed-in comments are converted from CommentBvo to ArticleComment by ArticleBuilder and
        // shown at once, so the list has content before any request returns. With no items, the
        // footer is hidden and hasMore is forced false.
        if (cmts != null && cmts.getItems() != null && cmts.getItems().size() > 0) {
            ArticleComments commentResult = new ArticleComments();
            commentResult.setNext(cmts.getNext());
            commentResult.setTotal(cmts.getTotal());
            commentResult.setWinners(cmts.getWinners());
            commentResult.setLikes(cmts.getLikes());
            commentResult.setItems(cmts.getItems() == null ? null : ArticleBuilder.transform(cmts.getItems()));
            commentResult.setUsers(cmts.getUsers());
            commentResult.setHot(cmts.getHot() == null ? null : ArticleBuilder.transform(cmts.getHot()));
            // Hot comments from the passed-in data go straight to forum hosts; the hot field
            // itself is filled only by later loads.
            if (activity instanceof ArticleForumActivity || activity instanceof ArticleSecondHandActivity) {
                ((ArticleForumActivity) activity).setHotComments(commentResult.getHot());
            }
            commentAdapter.setData(commentResult.getItems());

            listView.footerHolder.footerView.setVisibility(View.VISIBLE);
            // A next marker of "-1" means no later page. For example, next "-1" leads to
            // setHasMore(false) and the no-more footer; any other value, null included, installs
            // the load-more callback.
            setHasMore(!StringUtils.equals(cmts.getNext(), "-1"));
        } else {
            listView.footerHolder.footerView.setVisibility(View.GONE);
            setHasMore(false);
        }
        // With loadFirst, the server is still queried even when passed-in comments were shown, and
        // NewCommentCallback then replaces them. The author filter starts as null.
        if (loadFirst) {
            loadComments(null, sort, entityType, 0);
        }

        if(!TextUtils.isEmpty(selectedItem)&&TextUtils.isDigitsOnly(selectedItem)){
            this.listView.setSelection(Integer.parseInt("8"));
        }

    }

    /**
     * Changes the id the loader queries; it takes effect from the next load call.
     */
    public void setCommentLoaderId(long urlId) {
        commentLoader.setId(urlId);
    }


    /**
     * Changes only the value read by later updateNoMoreState calls; the adapter keeps the value it
     * was built with.
     */
    public void setCmtAble(int cmtAble) {
        this.cmtAble = cmtAble;
    }

    /**
     * Loads immediately and passes no item id; the constructors below then add pull-to-refresh
     * off, no refresh listener, no see-all registration and no selected item.
     */
    public ArticleCommentController(final Activity activity,
                                    final LoadMoreListView listView, final View headerView, final String articleId,
                                    UserInfo loginUser, OnSelectListener selectListener,
                                    OnActionListener actionListener, AudioPlayer imageLoader, int sort,
                                    int entityType, String noMoreText, String emptyText, CommentBvos cmts,
                                    boolean showCommentTag, CommentActionListener lsn, int cmtAble) {
        this(activity, listView, headerView, articleId, loginUser, selectListener, actionListener, imageLoader, sort,
                entityType, noMoreText, emptyText, cmts, true, showCommentTag, null, lsn,cmtAble);
    }

    /**
     * Turns pull-to-refresh off.
     */
    public ArticleCommentController(final Activity activity,
                                    final LoadMoreListView listView, final View headerView, final String articleId,
                                    UserInfo loginUser, OnSelectListener selectListener,
                                    OnActionListener actionListener, AudioPlayer imageLoader, int sort,
                                    int entityType, String noMoreText, String emptyText, CommentBvos cmts,
                                    boolean loadFirst, boolean showCommentTag, String itemId, CommentActionListener lsn,int cmtAble) {
        this(activity, listView, headerView, articleId, loginUser, selectListener,
                actionListener, imageLoader, sort, entityType, noMoreText, emptyText, cmts,
                loadFirst, showCommentTag, itemId, false, lsn,cmtAble);
    }

    /**
     * Uses no caller refresh listener and no see-all registration.
     */
    public ArticleCommentController(final Activity activity,
                                    final LoadMoreListView listView, final View headerView, final String articleId,
                                    UserInfo loginUser, OnSelectListener selectListener,
                                    OnActionListener actionListener, AudioPlayer imageLoader, int sort,
                                    int entityType, String noMoreText, String emptyText, CommentBvos cmts,
                                    boolean loadFirst, boolean showCommentTag, String itemId, boolean pullRefresh,
                                    CommentActionListener laz,int cmtAble) {
        this(activity, listView, headerView, articleId, loginUser, selectListener,
                actionListener, imageLoader, sort, entityType, noMoreText, emptyText, cmts,
                loadFirst, showCommentTag, itemId, pullRefresh, null, laz, false,cmtAble);
    }

    /**
     * Uses no selected item.
     */
    public ArticleCommentController(final Activity activity,
                                    final LoadMoreListView listView, final View headerView, final String articleId,
                                    UserInfo loginUser, OnSelectListener selectListener,
                                    OnActionListener actionListener, AudioPlayer imageLoader, int sort,
                                    int entityType, String noMoreText, String emptyText, CommentBvos cmts,
                                    boolean loadFirst, boolean showCommentTag, String itemId, boolean pullRefresh,
                                    OnRefreshListener refreshListener, CommentActionListener commentActionListener,
                                    boolean registerSeeAll,int cmtAble) {
        this(activity, listView, headerView, articleId, loginUser, selectListener,
                actionListener, imageLoader, sort, entityType, noMoreText, emptyText, cmts,
                loadFirst, showCommentTag, itemId, pullRefresh, refreshListener, commentActionListener,
                null, registerSeeAll,cmtAble);
    }

    /**
     * Fresh first-page load with the stored query, then selects position 0.
     */
    public void reload() {
        loadComments(author, sort, entityType, 0);
    }

    /**
     * Like reload, but selects position delta after issuing the request. loadFloorComments uses 2.
     */
    public void reloadFrom(int delta) {
        loadComments(author, sort, entityType, delta);
    }

    public void scrollToPosition(int position) {
        listView.setSelection(position);
    }

    /**
     * Smoothly scrolls the inner ListView so that item 1's top ends offset pixels above the list's
     * top edge. For example, an offset of 100 places it 100px above the edge.
     */
    public void scrollToPositionFromTop(int offset) {
        ListView listV = listView.getRefreshableView();
        listV.smoothScrollToPositionFromTop(1, -offset);
    }

    /**
     * Stores the query for later pages, then asks for the first page (null start id) with results
     * going to newCommentCallback. The selection is set right away, before any results arrive.
     */
    public void loadComments(String author, int sort, int entityType,
                             int fromTop) {
        this.author = author;
        this.sort = sort;
        this.entityType = entityType;

        commentLoader.load(null, 0, author, sort, entityType, newCommentCallback);
        listView.setSelection(fromTop);
    }

    /**
     * Forwards to the adapter, which decides whether per-comment actions are shown.
     */
    public void setAdapterEnabled(boolean enabled) {
        commentAdapter.setShowActions(enabled);
    }

    /**
     * Only ends the pull-to-refresh header when one is running. Both load callbacks call this
     * after every result, error included.
     */
    public void stopRefreshing() {
        if (listView.isRefreshing()) {
            listView.onRefreshComplete();
        }
    }

    /**
     * 根据feed是否还有更多数据 hasMore来更新FooterView显示状态
     */
    private void updateNoMoreState(boolean hasMore, String noMoreText) {
        // No later page. When cmtAble is 0, the all-comments tag is hidden and the footer is
        // turned off; otherwise the given no-more text is shown.
        if (!hasMore) {
            if(cmtAble == 0){//这种情况显示的是nodata
                if(activity.findViewById(R.id.lay_all_comment_tag)!=null) {
                    activity.findViewById(R.id.lay_all_comment_tag).setVisibility(View.GONE);
                }
                listView.setNoMoreData();
                listView.setFooterVisable(false);

            }else{
                listView.setNoMoreText(noMoreText);

                // The tall no-more footer is used only when heightenNoMore is on and at least one
                // comment is held; otherwise the normal one is used.
                if (heightenNoMore && commentAdapter.getComments() != null && commentAdapter.getComments().size() > 0) {
                    listView.setNoMoreDataHeighten();
                } else {
                    listView.setNoMoreData();
                }
                // On these three hosts, the all-comments tag appears only when the adapter holds
                // comments, and an empty list also hides the no-data image. On every other host,
                // the tag is shown regardless.
                if(activity instanceof ArticleForumNewActivity||activity instanceof ArticleForumActivity||activity instanceof TougaoPreviewActivity) {
                    if (commentAdapter == null || commentAdapter.getComments() == null || commentAdapter.getComments().size() <= 0) {
                        // 如果没有评论，不显示“暂无评论”
                        listView.setNoDataImageVisible(false);
                        if (activity.findViewById(R.id.lay_all_comment_tag) != null) {
                            activity.findViewById(R.id.lay_all_comment_tag).setVisibility(View.GONE);
                        }
                    } else {
                        if (activity.findViewById(R.id.lay_all_comment_tag) != null) {
                            activity.findViewById(R.id.lay_all_comment_tag).setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    if (activity.findViewById(R.id.lay_all_comment_tag) != null) {
                        activity.findViewById(R.id.lay_all_comment_tag).setVisibility(View.VISIBLE);
                    }
                }
            }

        } else {
            // More pages remain, so a new load-more callback is installed each time; the text
            // argument is ignored in this branch.
            listView.setMore(new ForumLoadMoreListener(this));
        }
    }

    /**
     * Stores the flag and picks the footer text. The text is empty while more pages remain. Once
     * pages run out, it is emptyText when the adapter holds comments or the host is a forum
     * activity, and noMoreText otherwise. For example, no more pages with 5 comments held gives
     * emptyText.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;

        // 如果有更多，不显示No More这个文字提示
        String noMoreText = "";
        // 如果没有更多，显示No More这个文字提示
        if (!hasMore) {
            noMoreText = commentAdapter != null
                    && commentAdapter.getComments() != null
                    && commentAdapter.getComments().size() > 0 ? emptyText
                    : (activity instanceof ArticleForumNewActivity || activity instanceof ArticleForumActivity) ? emptyText
                    : ArticleCommentController.this.noMoreText;
        }
        updateNoMoreText(noMoreText);
    }

    /**
     * Loads the next page through the controller's own loader; it does not start over.
     */
    public void refresh() {
        loadNextComments(commentLoader);
    }

    /**
     * Inserts locally without a request. On forum hosts it re-pushes the stored hot comments and
     * reruns the footer logic, so the all-comments tag appears once the list is no longer empty.
     */
    public void addCommentFirst(ArticleComment comment) {
        commentAdapter.getComments().add(0, comment);
        commentAdapter.notifyDataSetChanged();

        if (activity instanceof ArticleForumActivity || activity instanceof ArticleSecondHandActivity) {
            ((ArticleForumActivity) activity).setHotComments(hot);
            updateNoMoreState(hasMore, "");
        }
    }
    /**
     * Same as addCommentFirst, but appends at the end of the list.
     */
    public void addComment(ArticleComment comment) {
        commentAdapter.getComments().add(comment);
        commentAdapter.notifyDataSetChanged();
        if (activity instanceof ArticleForumActivity || activity instanceof ArticleSecondHandActivity) {
            ((ArticleForumActivity) activity).setHotComments(hot);
            updateNoMoreState(hasMore, "");
        }
    }

    public void setListListener(ArticleForumNewActivity.ListCallback callback) {
        this.listListener = callback;
    }

    /**
     * Fills the adapter like the constructor does, but carries over only next, total, items and
     * users. Empty input leaves the adapter's current comments in place and clears its loading
     * state.
     */
    public void setCommentsData(CommentBvos cmts) {
        if (cmts != null && cmts.getItems() != null
                && cmts.getItems().size() > 0) {
            ArticleComments commentResult = new ArticleComments();
            commentResult.setNext(cmts.getNext());
            commentResult.setTotal(cmts.getTotal());
            commentResult.setItems(cmts.getItems() == null ? null : ArticleBuilder.transform(cmts.getItems()));
            commentResult.setUsers(cmts.getUsers());
            commentAdapter.setData(commentResult.getItems());

            listView.footerHolder.footerView.setVisibility(View.VISIBLE);
            setHasMore(!StringUtils.equals(cmts.getNext(), "-1"));

        } else {
            listView.footerHolder.footerView.setVisibility(View.GONE);
            setHasMore(false);
            commentAdapter.setLoading(false);

        }
    }

    /**
     * Forwards the loading state to the adapter.
     */
    public void setLoading(boolean isLoading) {
        commentAdapter.setLoading(isLoading);
    }

    /**
     * 更新listview底部当没有更多评论 这条显示是否显示
     */
    void updateNoMoreText(String text){
        // Uses the stored hasMore, so the text takes effect only when no later page remains.
        updateNoMoreState(hasMore,text);
    }

    /**
     * 加载更多评论
     */
    public void loadNextComments(CommentLoader commentLoader) {
        // The id of the last comment held is the page cursor. With an empty adapter it stays null,
        // which sends the same request as loadComments, but the results go to moreCommentCallback
        // and are appended.
        List<ArticleComment> comments = commentAdapter.getComments();
        String lastCommentId = null;
        if (comments != null && comments.size() > 0) {
            lastCommentId = comments.get(comments.size() - 1).getId();
        }
        commentLoader.load(lastCommentId, 0, author, sort, entityType, moreCommentCallback);
    }

    /**
     * 加载楼层评论
     */
    public void loadFloorComments(String replyText, CommentBvos comments, boolean floorLoad) {
        // Shows a floor's reply thread from data that was already fetched. The floor flag is
        // stored first, so the next load-more replaces the list instead of appending to it.
        floorLoaded = floorLoad;
        if (comments != null && comments.getItems() != null
                && comments.getItems().size() > 0) {
            ArticleComments commentResult = new ArticleComments();
            String next;
            // Both branches leave next equal to the last item's floor, because the else branch
            // runs only when getNext already equals it. For example, next "-1" with a last floor
            // of "12" gives "12", so hasMore stays true.
            if (!StringUtils.equals(comments.getNext(), comments.getItems().get(comments.getItems().size() - 1).getFloor())) {
                next = comments.getItems().get(comments.getItems().size() - 1).getFloor();
            } else {
                next = comments.getNext();
            }
            commentResult.setNext(next);
            commentResult.setTotal(comments.getTotal());
            if (comments.getItems() != null && comments.getItems().size() > 0) {
                for (CommentBvo commentBvo : comments.getItems()) {
                    // Blank texts are filled with replyText before the transform, so the converted
                    // comments carry the filled text.
                    if (commentBvo != null && StringUtils.isBlank(commentBvo.getText())) {
                        commentBvo.setText(replyText);
                    }

                }
            }
            commentResult.setItems(comments.getItems() == null ? null : ArticleBuilder.transform(comments.getItems()));
            // The user list and region name are stored together as grab users on the result.
            commentResult.setGrabUsers(comments.getUsers(), comments.getRegionName());
            commentAdapter.setData(commentResult.getItems());
            setHasMore(!StringUtils.equals(next, "-1"));

        } else {
            // Nothing to show, so this falls back to a fresh server load and selects position 2.
            reloadFrom(2);
        }
    }

    /**
     * Forwards the mode to the adapter, which uses it when drawing rows.
     */
    public void setCommentMode(int type) {
        this.commentMode = type;
        commentAdapter.setCommentType(type);
    }

    /**
     * Changes the sort used by the next reload or page request; it does not load anything by
     * itself.
     */
    public void setSort(int newSort) {
        this.sort = newSort;
    }

    /**
     * Replaces the loader used by later loads. The callbacks stay the same, so results still flow
     * into this controller.
     */
    public void setCommentLoader(CommentLoader commentLoader) {
        this.commentLoader = commentLoader;
    }

    /**
     * Installs a CommentRefreshListener when refresh is allowed, replacing any
     * ForumRefreshListener set by the constructor.
     */
    public void setRefreshListener(boolean canRefresh, OnRefreshListener refreshListener) {
        listView.setPullToRefreshEnabled(canRefresh);
        if (canRefresh) {
            listView.setOnRefreshListener(new CommentRefreshListener(this, refreshListener));
        }
    }

    /**
     * Forwards the listener to the adapter.
     */
    public void setAdapterListener(CommentLikeListener adapterListener) {
        commentAdapter.setActionListener(adapterListener);
    }


    /**
     * The adapter finds and updates the given comment.
     */
    public void updateComment(ArticleComment ac) {
        commentAdapter.updateComment(ac);
    }

    public void notifyAdapterChanged() {
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Counts the adapter's current list, including comments added locally.
     */
    public boolean hasComments() {
        return commentAdapter.getComments().size() > 0;
    }

    public String getAreaId() {
        return areaId;
    }

    /**
     * Forwards the area id to the adapter so it stays in step with this field.
     */
    public void setAreaId(String areaId) {
        this.areaId = areaId;
        commentAdapter.setAreaId(areaId);
    }

    public void setScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Read by updateNoMoreState and by both refresh listeners.
     */
    public void setHeightenNoMore(boolean heightenNoMore) {
        this.heightenNoMore = heightenNoMore;
    }
}
