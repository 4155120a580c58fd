// Stand-in for the app's fork of the JiaoZi video player (JZPreviewVideoPlayer): the player of the publish preview.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;

public class JZPreviewVideoPlayer extends Jzvd {

    public JZPreviewVideoPlayer(Context context) {
        super(context);
    }

    public JZPreviewVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** With isPreview the video plays over and over, as a preview does. */
    public void setUp(String url, String title, int screen, boolean isPreview) {
        looping = isPreview;
        setUp(url, title, screen);
    }
}
