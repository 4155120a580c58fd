/*
 * Builds the intents that send a saved draft or a push notification into SplashActivity, and reads
 * the push extras back there. Both builders set FLAG_ACTIVITY_CLEAR_TOP and use the "draft" extra
 * as a marker: the literal "draft" on the draft path and an empty string on the push path.
 * getDraft returns that marker so the receiver can tell the two paths apart.
 */
package com.dormevio.zhiyue.android.view.activity.jump;

import android.content.Context;
import android.content.Intent;

import com.dormevio.zhiyue.android.model.meta.draft.Draft;
import com.dormevio.zhiyue.android.model.meta.push.PushVO;
import com.dormevio.zhiyue.android.view.activity.SplashActivity;

public class PushIntentFactory {


    public static Intent buildDraftSplashIntent(Context context, Draft draft) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("draft", "draft");
        // Only the draft's class name travels, not its content.
        intent.putExtra("clazz", draft.getClass().getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent buildPushSplashIntent(Context context, PushVO pushVO, int noticeType, int noticeId) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("pushv0", pushVO);
        // The notice type is stored as a String, while the notice id stays an int that is read
        // with 0 as the default.
        intent.putExtra("noticeType", String.valueOf(noticeType));
        intent.putExtra("noticeId", noticeId);
        intent.putExtra("draft", "");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static String getNoticeType(Intent intent) {
        return intent.getStringExtra("noticeType");
    }

    public static String getDraft(Intent intent) {
        return intent.getStringExtra("draft");
    }

    public static PushVO getPushVO(Intent intent) {
        PushVO pushVO = null;
        if (intent.getSerializableExtra("pushv0") instanceof PushVO) {
            pushVO = (PushVO) intent.getSerializableExtra("pushv0");
        }
        return pushVO;
    }

    public static int getNoticeId(Intent intent) {
        return intent.getIntExtra("noticeId", 0);
    }
}
