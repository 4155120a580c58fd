/*
 * Starts the comment screen for a result, passing the comment list, user stat and article stat as
 * JSON strings plus ids and a blocked flag. If any value fails to serialize, the builder returns
 * null and nothing starts. The extra keys live in static fields so the builder and the readers
 * share one spelling.
 */
package com.dormevio.zhiyue.android.view.activity.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.model.meta.article.ArticleStat;
import com.dormevio.zhiyue.android.model.meta.article.UserStat;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.view.activity.CommentActivity;

import java.util.List;

public class CommentJumper {
    /**
     * Extra key names used both when writing and when reading. Changing one affects both sides.
     */
    private static String commentsExtra = "comments";
    private static String userStatExtra = "userStat";
    private static String articleIdExtra = "articleId";
    private static String articleItemIdExtra = "articleItemId";
    private static String articleStatExtra = "articleStat";
    private static String userBlockedExtra = "userBlocked";
    private static String commentCountExtra = "commentCount";

    /**
     * Silently does nothing when building fails. A result comes back to the activity's
     * onActivityResult under requestCode.
     */
    public static void startCommentActivity(Activity activity, List<ArticleComment> comments, UserStat userStat,
            String articleId, String articleItemId, ArticleStat articleStat, boolean userBlocked, int requestCode) {
        Intent intent = buildCommentIntent(activity, comments, userStat, articleId, articleItemId, articleStat,
                userBlocked);
        if (intent != null)
            activity.startActivityForResult(intent, requestCode);
    }

    public static String getArticleId(Intent intent) {
        return intent.getStringExtra(articleIdExtra);
    }

    public static String getArticleItemId(Intent intent) {
        return intent.getStringExtra(articleItemIdExtra);
    }

    /**
     * The count is taken from the serialized article stat. Any failure, including a missing extra,
     * yields 0.
     */
    public static int getCommentCount(Intent intent) {
        String articleStat = intent.getStringExtra(articleStatExtra);
        try {
            ArticleStat articleStatObj = JsonParser.parseObject(articleStat, ArticleStat.class);
            return articleStatObj != null ? articleStatObj.getCommentCount() : 0;
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * All three values are serialized before any extra is put. A failure in any of them drops the
     * whole intent instead of leaving a partly filled one.
     */
    static private Intent buildCommentIntent(Context context, List<ArticleComment> comments, UserStat userStat,
            String articleId, String articleItemId, ArticleStat articleStat, boolean userBlocked) {
        Intent intent = new Intent(context, CommentActivity.class);
        try {
            String commentListJson = JsonWriter.toJson(comments);
            String jsonUserStat = JsonWriter.toJson(userStat);
            String articleStatJson = JsonWriter.toJson(articleStat);
            intent.putExtra(commentsExtra, commentListJson);
            intent.putExtra(userStatExtra, jsonUserStat);
            intent.putExtra(articleIdExtra, articleId);
            intent.putExtra(articleItemIdExtra, articleItemId);
            intent.putExtra(articleStatExtra, articleStatJson);
            intent.putExtra(userBlockedExtra, userBlocked);
            return intent;
        } catch (ApiFormatException e) {
            e.printStackTrace();
        }
        return null;
    }
}
