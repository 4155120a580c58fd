package com.dormevio.zhiyue.android.view.activity.jump;

import android.content.Context;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.admin.PostArticleActivity;
import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.model.meta.draft.PostDraft;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;

public class DraftIntents {

    /**
     * The draft opens in the post screen. The draft goes as JSON under "draft". If serialization fails, nothing is started and no
     * message is shown.
     */
    public static void openDraft(Context context, ZhiyueApplication app, PostDraft item) {
        Intent intent = new Intent(context, PostArticleActivity.class);
        try {
            String draftStr = JsonWriter.toJson(item);
            intent.putExtra("draft", draftStr);
        } catch (ApiFormatException e) {
            intent = null;
        }

        if (intent != null) {
            context.startActivity(intent);
        }
    }

    public static String getDraft(Intent intent) {
        return intent.getStringExtra("draft");
    }
}
