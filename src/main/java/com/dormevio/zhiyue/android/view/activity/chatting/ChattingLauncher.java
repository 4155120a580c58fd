/*
 * Each public entry point builds its intent through createIntent and then starts the chat activity
 * from the given context. createIntent fixes the chat kind as a path segment ("private" or
 * "group") and carries the target and title as query parameters. The extras named by the constants
 * ride on the intent next to that uri.
 */
package com.dormevio.zhiyue.android.view.activity.chatting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a chat in ChattingRongCloundActivity. The conversation travels in the intent's uri
 * (rong://&lt;package&gt;/conversation/&lt;type&gt;?targetId=&lt;id&gt;&amp;title=&lt;title&gt;), which the
 * conversation fragment reads.
 */
public class ChattingLauncher {

    public static final String EXTRA_ITEM_ID = "itemId";
    public static final String EXTRA_CLIP_IDS = "clipIds";
    public static final String EXTRA_TASK_NAME = "taskName";

    static Intent createIntent(Context context, String type, String targetId, String title) {
        Uri.Builder builder = new Uri.Builder().scheme("rong").authority(context.getPackageName())
                .appendPath("conversation").appendPath(type);
        // A null target or title adds no query parameter rather than one with an empty value, so
        // the reader of the uri gets null back for it.
        if (targetId != null) {
            builder.appendQueryParameter("targetId", targetId);
        }
        if (title != null) {
            builder.appendQueryParameter("title", title);
        }
        Intent intent = new Intent(context, ChattingRongCloundActivity.class);
        intent.setData(builder.build());
        return intent;
    }

    /**
     * The name becomes the uri's title and the id its targetId, so the order of the two arguments
     * here differs from the overload below.
     */
    public static void startPrivateChatting(Context context, String userName, String userId) {
        context.startActivity(createIntent(context, "private", userId, userName));
    }

    /**
     * A chat opened from an article (itemId) or a clip; clipIds tells the chat which area it
     * came from.
     */
    public static void startPrivateChatting(Context context, String userId, String userName, String itemId, String clipIds) {
        Intent intent = createIntent(context, "private", userId, userName);
        intent.putExtra(EXTRA_ITEM_ID, itemId);
        intent.putExtra(EXTRA_CLIP_IDS, clipIds);
        context.startActivity(intent);
    }

    public static void startGroupChatting(Context context, String groupName, String groupId) {
        context.startActivity(createIntent(context, "group", groupId, groupName));
    }

    /**
     * The flag picks the path segment: true gives "group" and false gives "private". The task name
     * travels as an extra next to the uri.
     */
    public static void open(Context context, String title, String targetId, boolean group, String taskName) {
        Intent intent = createIntent(context, group ? "group" : "private", targetId, title);
        intent.putExtra(EXTRA_TASK_NAME, taskName);
        context.startActivity(intent);
    }
}
