/*
 * Plays a local splash video with the sound off, in a TextureView that fills the frame and is
 * scaled to cover it. playSplashVideo creates a MediaPlayer, prepares it synchronously and starts
 * it. The player is given its surface in onSurfaceTextureAvailable, and only if it exists and has
 * not been released at that moment. Size reports from the player and surface size changes both go
 * to updateVideoViewSize, which applies a scale about the center. Completion, error or an outside
 * call to releaseVideoAndReportEvent releases the player once and turns the music stream's sound
 * back on; mHasReleased and mHasEventSent stop this from repeating.
 */
package com.wellatro.adsdk.admodule.ui.splash;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wellatro.adsdk.data.SplashScreenConfig;

import java.io.IOException;

public class SplashVideoView extends FrameLayout implements
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnVideoSizeChangedListener {

    boolean mHasReleased;
    /**
     * These stay at zero until the player reports a size, so updateVideoViewSize does nothing
     * before then.
     */
    int mVideoWidth;
    int mVideoHeight;
    MediaPlayer mMediaPlayer;
    /**
     * Cached so that every call to getSurface gets the same Surface; it is released and cleared
     * when the texture is destroyed.
     */
    Surface mSurface;
    private TextureView mVideoView;
    private boolean mHasComplete;
    private boolean mHasEventSent;
    private SplashScreenConfig mConfig;

    public SplashVideoView(Context context) {
        this(context, null);
    }

    public SplashVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SplashVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SplashVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mVideoView = new TextureView(getContext());
        mVideoView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mVideoView);
        mVideoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (mMediaPlayer != null && !mHasReleased) {
                    mMediaPlayer.setSurface(getSurface(surface));
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                updateVideoViewSize(mVideoWidth, mVideoHeight, width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                // Returning false tells TextureView not to release the SurfaceTexture itself.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    final Surface getSurface(SurfaceTexture st) {
        if (mSurface == null) {
            mSurface = new Surface(st);
        }
        return mSurface;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        updateVideoViewSize(mVideoWidth, mVideoHeight, mVideoView.getMeasuredWidth(), mVideoView.getMeasuredHeight());
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    /**
     * TextureView stretches the frame to the view, so one axis is scaled back up to restore the
     * aspect ratio, and the overflow is cropped around the center. A 1920x1080 video (1.778) in a
     * 1080x1920 view (0.5625) gives ratioX = 3.16 and ratioY = 1.
     */
    final void updateVideoViewSize(int videoWidth, int videoHeight, int parentWidth, int parentHeight) {
        // Guards the divisions below, and skips the work until both the video size and the view
        // size are known.
        if (videoWidth == 0 || videoHeight == 0 || parentHeight == 0 || parentWidth == 0) {
            return;
        }
        float videoRatio = videoWidth / (float) videoHeight;
        float parentRatio = parentWidth / (float) parentHeight;
        float ratioX = 1, ratioY = 1;
        if (parentRatio > videoRatio) {
            ratioY = parentRatio / videoRatio;
        } else {
            ratioX = videoRatio / parentRatio;
        }
        int px = parentWidth / 2;
        int py = parentHeight / 2;
        Matrix matrix = new Matrix();
        matrix.setScale(ratioX, ratioY, px, py);
        mVideoView.setTransform(matrix);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mHasComplete = true;
        releaseVideoAndReportEvent(mHasComplete);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Passes the stored completion flag rather than true. Returning false tells MediaPlayer
        // that the error was not handled.
        releaseVideoAndReportEvent(mHasComplete);
        return false;
    }

    public boolean playSplashVideo(SplashScreenConfig config, String videoFile) throws IOException {

        if (TextUtils.isEmpty(videoFile)) {
            return false;
        }

        videoFile = videoFile.startsWith("file://") ? videoFile : "file://" + videoFile;
        mMediaPlayer = new MediaPlayer();
        // Mutes the device-wide music stream, not only this player; releaseVideo unmutes it.
        setVolumeMute();
        mMediaPlayer.setDataSource(getContext(), Uri.parse(videoFile));
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
        // prepare blocks until the player is ready and throws if the file can't be read. The flags
        // below are reset only when both prepare and start succeed.
        mMediaPlayer.prepare();
        mMediaPlayer.start();
        mConfig = config;
        // Resetting the flags lets a new playback be released and reported again.
        mHasReleased = false;
        mHasComplete = false;
        mHasEventSent = false;
        return true;
    }

    private void setVolumeMute() {
        AudioManager audioMnager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            audioMnager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
        } else {
            //noinspection deprecation
            audioMnager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
    }

    private void setVolumeUnMute() {
        AudioManager audioMnager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            audioMnager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
        } else {
            //noinspection deprecation
            audioMnager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
    }


    /**
     * Releases first and then reports; both steps are guarded by flags, so calling this again does
     * nothing more.
     */
    public void releaseVideoAndReportEvent(boolean isSkipSplash) {
        releaseVideo();
        reportEvent(isSkipSplash);
    }

    private void releaseVideo() {
        if (mMediaPlayer != null && !mHasReleased) {
            // Unmuting happens only when a live player is released, which pairs it with the mute
            // done in playSplashVideo.
            setVolumeUnMute();
            // Listeners are removed before release, so no further callbacks reach this view.
            mMediaPlayer.setOnBufferingUpdateListener(null);
            mMediaPlayer.setOnCompletionListener(null);
            mMediaPlayer.setOnErrorListener(null);
            mMediaPlayer.setOnVideoSizeChangedListener(null);
            mMediaPlayer.release();
            mHasReleased = true;
        }
    }

    private void reportEvent(boolean isSkip) {
        // Set once per playback; playSplashVideo clears it.
        if (!mHasEventSent) {
            mHasEventSent = true;
        }
    }
}
