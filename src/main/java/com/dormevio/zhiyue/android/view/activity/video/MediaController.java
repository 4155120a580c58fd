/*
 * Implements PLDroid's IMediaController as a controller bar with play/pause, a seek bar scaled 0
 * to 1000 and a time label. Built in code (embedded false), it lives in a PopupWindow shown at the
 * bottom of the anchor's window. Inflated from XML (embedded true), it is itself the controller
 * and show/hide only toggle its visibility. setAnchorView binds the child views (inflating them
 * first in popup mode), and setMediaPlayer supplies the playerControl that playback and key
 * actions dereference. Through ControllerHandler, show queues message 2 for progress refresh and,
 * for a nonzero timeout, message 1 after that delay; hide removes message 2.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.pili.pldroid.player.IMediaController;

import java.util.Locale;

public class MediaController extends FrameLayout implements IMediaController {
    /**
     * System drawable ids are resolved once at class load. getIdentifier returns 0 when a name is
     * not found.
     */
    private static final int pauseIconRes = Resources.getSystem().getIdentifier("ic_media_pause", "drawable", "android");
    private static final int playIconRes = Resources.getSystem().getIdentifier("ic_media_play", "drawable", "android");
    boolean shown;
    boolean instantSeeking = true;
    long mDuration;
    boolean mDragging;
    SpeedAdjustListener speedAdjustListener;
    Runnable pendingAction;
    AudioManager audioManager;
    TextView mCurrentTime;
    /**
     * The field is static, so it is shared by every instance; a null anchor on any instance sets
     * it to 0 for all of them.
     */
    static int showTimeout = 3000;
    Handler mHandler = new ControllerHandler(this);
    private Context mContext;
    private View anchorView;
    private View controllerView;
    private boolean embedded;
    private boolean seekLocked;
    private PopupWindow popupWindow;
    private ImageButton previewButton;
    private View.OnClickListener playPauseClickListener = new PlayPauseClickListener(this);
    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekListener(this);
    private ShownListener shownListener;
    private HiddenListener hiddenListener;
    private int animationStyle;
    private ImageView playPauseView;
    private SeekBar seekBar;
    private boolean initialized;
    private View.OnClickListener speedClickListener = new SpeedClickListener(this);
    private View.OnClickListener extraClickListener = new ExtraClickListener(this);
    IMediaController.MediaPlayerControl playerControl;

    public MediaController(Context context) {
        super(context);
        this.embedded = false;
        this.seekLocked = false;
        // initContext always returns true, so the popup is created on every code-built instance.
        if (!embedded && initContext(context)) {
            initPopup();
        }
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.embedded = true;
        this.seekLocked = false;
        // Pointing controllerView at itself lets onFinishInflate bind the XML children of this
        // view.
        controllerView = this;
        initContext(context);
    }

    public void setOnClickSpeedAdjustListener(SpeedAdjustListener listener) {
        speedAdjustListener = listener;
    }

    private boolean initContext(Context context) {
        initialized = true;
        // The application context is kept so the controller does not hold the hosting activity.
        mContext = context.getApplicationContext();
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        return true;
    }

    @Override
    public void onFinishInflate() {
        // Only the XML-built instance has controllerView set before inflation finishes. The popup
        // instance binds its views later, in setAnchorView.
        if (controllerView != null) {
            bindControllerViews(controllerView);
        }
        super.onFinishInflate();
    }

    private void initPopup() {
        popupWindow = new PopupWindow(mContext);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOutsideTouchable(true);
        animationStyle = android.R.style.Animation;
    }

    /**
     * inflate with a root attaches the layout to this view and returns the root, so the returned
     * view is this controller itself.
     */
    protected View inflateController() {
        View v = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.video_media_controller, this);
        return v;
    }

    private void bindControllerViews(View controller) {

        this.previewButton = (ImageButton) controller.findViewById(R.id.vmc_ib_preview);
        if (previewButton != null) {
            previewButton.setVisibility(GONE);
        }
        this.playPauseView = (ImageView) controller.findViewById(R.id.vmc_iv_play_or_pause);
        if (playPauseView != null) {
            playPauseView.requestFocus();
            playPauseView.setOnClickListener(playPauseClickListener);
        }

        this.seekBar = (SeekBar) controller.findViewById(R.id.vmc_seekbar);
        if (seekBar != null) {
            if (seekBar instanceof SeekBar) {
                SeekBar seeker = seekBar;
                seeker.setOnSeekBarChangeListener(mSeekListener);
                seeker.setThumbOffset(1);
            }
            // A max of 1000 makes progress a per-mille fraction of the duration rather than a
            // time.
            seekBar.setMax(1000);
            // A locked seek bar stays disabled; setEnabled also respects seekLocked.
            seekBar.setEnabled(!seekLocked);
        }
        this.mCurrentTime = (TextView) controller.findViewById(R.id.vmc_tv_duration);
    }


    public void setInstantSeeking(boolean seekWhenDragging) {
        this.instantSeeking = seekWhenDragging;
    }


    /**
     * The button is only ever disabled here, never re-enabled. An IncompatibleClassChangeError
     * from the canPause call is swallowed, and the button is left unchanged.
     */
    private void updatePauseEnabled() {
        try {
            if (playPauseView != null && !playerControl.canPause())
                playPauseView.setEnabled(false);
        } catch (IncompatibleClassChangeError ex) {
        }
    }

    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    public void setOnShownListener(ShownListener l) {
        shownListener = l;
    }

    public void setOnHiddenListener(HiddenListener l) {
        hiddenListener = l;
    }

    /**
     * While the user drags, or before a player is set, it returns 0 and leaves the UI alone so the
     * drag is not overwritten. The position is multiplied before dividing, in long, to avoid
     * truncating to 0. For example position 30000 and duration 120000 give 1000*30000/120000 =
     * 250. A buffer percentage of 0 to 100 becomes 0 to 1000 after multiplying by 10. A zero or
     * negative duration leaves the primary progress as it was.
     */
    final long setProgress(){
        if (playerControl == null || mDragging) {
            return 0;
        }
        long position = playerControl.getCurrentPosition();
        long duration = (long) playerControl.getDuration();
        if (seekBar != null) {
            if (duration > 0) {
                long pos = 1000L * position / duration;
                seekBar.setProgress((int) pos);
            }
            int percent = playerControl.getBufferPercentage();
            seekBar.setSecondaryProgress(percent * 10);
        }
        mDuration = duration;
        // The label shows the current position, not the duration.
        if (mCurrentTime != null)
            mCurrentTime.setText(formatTime(position));
        return position;
    }

    static String formatTime(long currentTime) {
        int totalSeconds = (int) (currentTime / 1000);
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString();
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        show(showTimeout);
        return true;
    }

    /**
     * The trackball event shows the controller but returns false, so it still reaches other
     * handlers.
     */
    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show(showTimeout);
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Only the first key-down event toggles playback, so holding the key does not flip play
        // state repeatedly.
        if (event.getRepeatCount() == 0 && (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_SPACE)) {
            // Only key-down toggles playback, while the matching key-up still refreshes the
            // timeout and is consumed.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                togglePlayPause();
            }
            show(showTimeout);
            if (playPauseView != null) {
                playPauseView.requestFocus();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
            if (playerControl.isPlaying()) {
                playerControl.pause();
                updatePlayPauseIcon();
            }
            return true;

        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            hide();
            return true;
        } else {
            show(showTimeout);
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * The pause icon is shown while playing and the play icon otherwise. Nothing happens until
     * views have been bound.
     */
    final void updatePlayPauseIcon() {
        if (controllerView == null || playPauseView == null) {
            return;
        }
        if (playerControl.isPlaying())
            playPauseView.setImageResource(pauseIconRes);
        else
            playPauseView.setImageResource(playIconRes);
    }

    final void togglePlayPause(){
        if (playerControl.isPlaying()) {
            playerControl.pause();

        } else {
            playerControl.start();
        }
        updatePlayPauseIcon();
    }

    /**
     * In popup mode each call clears and re-inflates the content, so repeated calls do not stack
     * layouts. In embedded mode it rebinds the existing children.
     */
    @Override
    public void setAnchorView(View view) {
        anchorView = view;

        if (anchorView == null) {
            // A zero timeout makes show skip scheduling the auto-hide message, so the controller
            // stays until hide is called.
            showTimeout = 0;
        }
        if (!embedded) {
            removeAllViews();
            controllerView = inflateController();
            popupWindow.setContentView(controllerView);
            popupWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        }

        bindControllerViews(controllerView);
    }

    @Override
    public void setMediaPlayer(IMediaController.MediaPlayerControl player) {
        this.playerControl = player;
        updatePlayPauseIcon();
    }

    @Override
    public void show() {
        show(showTimeout);
    }

    @Override
    public void show(int timeout) {
        if (!shown) {
            // SYSTEM_UI_FLAG_VISIBLE clears the anchor's system UI flags so the system bars
            // reappear with the controller.
            if (anchorView != null && anchorView.getWindowToken() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                anchorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
            if (playPauseView != null) {
                playPauseView.requestFocus();
            }
            updatePauseEnabled();

            if (embedded) {
                setVisibility(VISIBLE);
            } else {
                int[] anchorPos = new int[2];
                if (anchorView != null) {
                    anchorView.getLocationOnScreen(anchorPos);
                    Rect anchorRect =
                            new Rect(
                                    anchorPos[0],
                                    anchorPos[1],
                                    anchorPos[0] + anchorView.getWidth(),
                                    anchorPos[1] + anchorView.getHeight());
                    popupWindow.setAnimationStyle(animationStyle);
                    // Gravity.BOTTOM with y 0 places the popup at the bottom edge of the anchor's
                    // window, not of the anchor itself. Only the anchor's left edge feeds the
                    // horizontal offset.
                    popupWindow.showAtLocation(
                            anchorView, Gravity.BOTTOM,
                            anchorRect.left, 0);
                } else {
                    // With no anchor, anchorPos stays {0, 0}, so the offset is 0 and
                    // controllerView supplies the window. As the popup's own content it has no
                    // window token before the popup shows, so the popup then stays hidden.
                    if (controllerView.getWindowToken() == null) {
                        return;
                    }
                    Rect anchorRect =
                            new Rect(
                                    anchorPos[0],
                                    anchorPos[1],
                                    anchorPos[0] + controllerView.getWidth(),
                                    anchorPos[1] + controllerView.getHeight());
                    popupWindow.setAnimationStyle(animationStyle);
                    popupWindow.showAtLocation(
                            controllerView, Gravity.BOTTOM,
                            anchorRect.left, 0);
                }
            }
            // shown is set only after a successful display, so the early return above leaves it
            // false and a later show tries again.
            shown = true;
            if (shownListener != null) {
                shownListener.onShown();
            }
        }
        updatePlayPauseIcon();

        // Progress refresh is requested on every call, even when already shown, and hide removes
        // it.
        mHandler.sendEmptyMessage(2);
        if (timeout != 0) {
            // The old hide message is cleared first, so each call restarts the countdown from the
            // full timeout.
            this.mHandler.removeMessages(1);
            Message msg = this.mHandler.obtainMessage(1);
            this.mHandler.sendMessageDelayed(msg, timeout);
        }
    }

    @Override
    public boolean isShowing() {
        return shown;
    }

    @Override
    public void hide() {
        if (shown) {
            if (anchorView != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                } else {
                }
            }
            // An IllegalArgumentException while hiding is logged, and the state is still reset and
            // the hidden listener still notified.
            try {
                mHandler.removeMessages(2);
                if (embedded) {
                    setVisibility(GONE);
                } else {
                    popupWindow.dismiss();
                }
            } catch (IllegalArgumentException ex) {
                Log.d("PLMediaController", "MediaController already removed");
            }

            shown = false;
            if (hiddenListener != null) {
                hiddenListener.onHidden();
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (playPauseView != null) {
            playPauseView.setEnabled(enabled);
        }
        // The seek bar follows enabled only when not locked. updatePauseEnabled may then disable
        // the play button again for a player that cannot pause.
        if (seekBar != null && !seekLocked) {
            seekBar.setEnabled(enabled);
        }
        updatePauseEnabled();
        super.setEnabled(enabled);
    }

    public interface SpeedAdjustListener {
        void onSpeedIncrease();

        void onSpeedReset();

        void onSpeedDecrease();

    }

    public interface ShownListener {
        void onShown();
    }

    public interface HiddenListener {
        void onHidden();
    }


}
