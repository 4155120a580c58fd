// Stand-in for the app's fork of the JiaoZi video player (JZVideoPlayerCustom): the list and detail player, with the screen's dialog states.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;

public class JZVideoPlayerCustom extends Jzvd {

    /** Whether the comment dialog, the share dialog or the comment input is over the player; the screens keep them here. */
    static boolean commentDialogShowing;
    static boolean shareDialogShowing;
    static boolean commentInputShowing;

    public JZVideoPlayerCustom(Context context) {
        super(context);
    }

    public JZVideoPlayerCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void play() {
        startVideo();
    }

    public static void setCommentDialogStatus(boolean showing) {
        commentDialogShowing = showing;
    }

    public static void setShareDialogStatus(boolean showing) {
        shareDialogShowing = showing;
    }

    public static void setCommentInputStatus(boolean showing) {
        commentInputShowing = showing;
    }

    /** True when the player used the back press; this stand-in has no full-screen mode to leave, so it never does. */
    public static boolean backPress() {
        return false;
    }
}
