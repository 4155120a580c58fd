/*
 * Fetches one page of an article's comments on an AsyncTask and turns the server's CommentBvos
 * into ArticleComment lists, a parsed winner list and a has-more flag. load starts a LoadTask. The
 * task calls onLoadStart on the UI thread, queries the model in the background with the stored
 * atCommentId, then stores the page's cursor in next on the UI thread and reports to the callback.
 * To get the following page, callers pass that cursor back into load.
 */
package com.dormevio.zhiyue.android.view.task;

import android.os.AsyncTask;

import com.dormevio.zhiyue.android.api.model.meta.CommentBvos;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.manager.ArticleBuilder;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.model.meta.grab.GrabWinnerMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonMapperHolder;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

/**
 * Loads the comments of one article page by page. A page's next cursor of "-1" means there are no
 * more pages. The comment id set by setId is sent along, so the server can place that comment.
 */
public class CommentLoader {

    public interface CommentLoadCallback {
        void onCommentsLoaded(List<ArticleComment> comments, String next, boolean hasMore,
                              List<GrabWinnerMeta> winners, int total, List<ArticleComment> hot, Exception e);

        void onLoadStart();
    }

    final ZhiyueModel zhiyueModel;
    final String articleId;
    /**
     * Stays 0 until setId is called. Every later load sends the value set here.
     */
    long atCommentId;
    /**
     * Written only by a successful LoadTask that has a callback. A failed page leaves the previous
     * cursor in place.
     */
    String next;

    public CommentLoader(ZhiyueModel zhiyueModel, String articleId) {
        this.zhiyueModel = zhiyueModel;
        this.articleId = articleId;
    }

    public void setId(long atCommentId) {
        this.atCommentId = atCommentId;
    }

    /** The cursor of the last page loaded ("-1": there is no further page). */
    public String getNext() {
        return next;
    }

    public void load(String next, int type, String author, int sort, int entityType, CommentLoadCallback callback) {
        // This overload always asks for comments without helper content.
        load(next, type, author, sort, entityType, false, callback);
    }

    /** helper: ask for the comments with their helper (accepted answer) content. */
    public void load(String next, int type, String author, int sort, int entityType, boolean helper,
                     CommentLoadCallback callback) {
        // Every call runs its own task. If two loads overlap, the one that finishes last decides
        // the value of next.
        new LoadTask(next, type, author, sort, entityType, helper, callback).execute();
    }

    class LoadTask extends AsyncTask<Void, Void, CommentBvos> {
        final String next;
        final int type;
        final String author;
        final int sort;
        final int entityType;
        final boolean helper;
        final CommentLoadCallback callback;
        /**
         * Set on the background thread when the query throws. AsyncTask makes it visible in
         * onPostExecute, which passes it on.
         */
        Exception e;

        LoadTask(String next, int type, String author, int sort, int entityType, boolean helper,
                 CommentLoadCallback callback) {
            this.next = next;
            this.type = type;
            this.author = author;
            this.sort = sort;
            this.entityType = entityType;
            this.helper = helper;
            this.callback = callback;
        }

        @Override
        protected void onPreExecute() {
            if (callback != null) {
                callback.onLoadStart();
            }
        }

        @Override
        protected CommentBvos doInBackground(Void... params) {
            try {
                return zhiyueModel.queryComments(articleId, next, type, author, sort, entityType, helper, atCommentId);
            } catch (Exception ex) {
                e = ex;
                // A null result tells onPostExecute that the page failed. A model call that
                // returns null is reported the same way.
                return null;
            }
        }

        @Override
        protected void onPostExecute(CommentBvos result) {
            if (callback == null) {
                // With no callback the task returns here, so next is not updated either.
                return;
            }
            if (result == null) {
                // On failure the callback gets no lists, hasMore false, total 0 and the caught
                // exception.
                callback.onCommentsLoaded(null, null, false, null, 0, null, e);
                return;
            }
            CommentLoader.this.next = result.getNext();
            List<ArticleComment> comments = result.getItems() == null ? null : ArticleBuilder.transform(result.getItems());
            List<ArticleComment> hot = result.getHot() == null ? null : ArticleBuilder.transform(result.getHot());
            List<GrabWinnerMeta> winners = null;
            // A bad winners string does not discard the page. The comments are still delivered,
            // with the parse error passed alongside them.
            try {
                winners = parseWinners(result.getWinners());
            } catch (Exception ex) {
                e = ex;
            }
            // hasMore is false only for the cursor "-1". For example, next "40" gives true.
            callback.onCommentsLoaded(comments, result.getNext(), !StringUtils.equals(result.getNext(), "-1"),
                    winners, result.getTotal(), hot, e);
        }
    }

    /**
     * Returns null for a blank string. Otherwise it reads a JSON array of GrabWinnerMeta objects
     * with the shared mapper and throws if the JSON does not match.
     */
    static List<GrabWinnerMeta> parseWinners(String winners) throws Exception {
        if (StringUtils.isBlank(winners)) {
            return null;
        }
        ObjectMapper mapper = JsonMapperHolder.getMapper();
        return mapper.readValue(winners, mapper.getTypeFactory().constructCollectionType(List.class, GrabWinnerMeta.class));
    }
}
