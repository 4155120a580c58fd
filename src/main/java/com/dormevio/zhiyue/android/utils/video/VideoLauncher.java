/*
 * Opens a video URL in an external player by sending a VIEW intent typed as video. playFromAtom
 * takes the URL from an article's video hint, and each call builds a short-lived instance that
 * only does this.
 */
package com.dormevio.zhiyue.android.utils.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.ToastUtils;

public class VideoLauncher {

    public static void playFromAtom(CardMetaAtom atom, Context context) {
        // The atom must carry an article, content and video hint, since each getter result is
        // dereferenced directly.
        String url = atom.getArticle().getContent().getVideoHint().getSrc();
        playUrl(url, context);
    }

    public static void playUrl(String url, Context context) {
        new VideoLauncher(url, context).play();
    }


    Context context;
    String url;

    private VideoLauncher(String url, Context context) {
        this.context = context;
        this.url = url;
    }

    private void play() {
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.setDataAndType(uri, "video/*");
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Starting only when some activity can handle the intent; otherwise a toast is shown
        // instead of opening anything.
        if (SystemManagers.isIntentAvailable(context, it)) {
            context.startActivity(it);
        } else {
            ToastUtils.showToast(context, "找不到视频播放器");
        }
    }
}
