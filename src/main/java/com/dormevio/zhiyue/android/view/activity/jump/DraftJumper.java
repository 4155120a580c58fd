/*
 * Opens the draft screen and creates action-only intents named
 * "post.intent.action.UiUpdateService" that carry a clip id, an upload status code, an optional
 * article id and an optional reward. Static getters read these values back on the receiving side.
 */
package com.dormevio.zhiyue.android.view.activity.jump;

import android.content.Context;
import android.content.Intent;

import com.dormevio.zhiyue.android.model.meta.article.Reward;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.DraftActivity;

public class DraftJumper {
    public static void start(Context context) {
        context.startActivity(new Intent(context, DraftActivity.class));
    }

    public static Intent newUiUpdateIntent() {
        return new Intent("post.intent.action.UiUpdateService");
    }

    /**
     * Passes a null articleId, so getArticleId returns null for these intents.
     */
    public static Intent newUploadIntent(String clipId, int opcode, Reward reward) {
        return newUploadIntentWithArticle(clipId, opcode, null, reward);
    }

    public static Intent newUploadIntentWithArticle(String clipId, int opcode, String articleId, Reward reward) {
        Intent intent = new Intent("post.intent.action.UiUpdateService");
        intent.putExtra("clipId", clipId);
        intent.putExtra("uploadStat", opcode);
        intent.putExtra("articleId", articleId);
        // The reward is added only when present. getReward reads it back with
        // getSerializableExtra.
        if (reward != null)
            intent.putExtra("reward", reward);
        return intent;
    }

    public static String getClipId(Intent intent) {
        return intent.getStringExtra("clipId");
    }

    public static int getUploadStat(Intent intent) {
        // Returns 0 when no upload status was set.
        return intent.getIntExtra("uploadStat", 0);
    }

    public static String getArticleId(Intent intent) {
        return intent.getStringExtra("articleId");
    }

    /**
     * A missing reward or any failure while reading it yields null. Failures are logged.
     */
    public static Reward getReward(Intent intent) {
        try {
            if (intent.getSerializableExtra("reward") != null) {
                return (Reward) intent.getSerializableExtra("reward");
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("DraftActivityFactory", "getIntentReward error ", e);
        }
        return null;
    }
}
