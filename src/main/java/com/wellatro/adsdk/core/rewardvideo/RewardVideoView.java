/*
 * Plays a reward video in a FrameLayout that holds one full-size TextureView, feeding the player a
 * proxy URL obtained from MediaLoader for the original address. playVideo builds and configures
 * the player, registers this view for buffering, completion, error and size callbacks, and
 * prepares it asynchronously; the surface is handed over when the TextureView's surface texture
 * becomes available, and start() only works after onPrepared. Both video-size and view-size
 * changes rescale the texture with a matrix so the frame keeps its aspect ratio. The volatile
 * shouldRetry flag, shared between the caller, logic and UI threads, gates a delayed download
 * restart that pause and releaseVideo switch off.
 */
package com.wellatro.adsdk.core.rewardvideo;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.wellatro.adsdk.protocol.ydvd.YdMediaInterface;
import com.wellatro.adsdk.protocol.ydvd.YdMediaSystem;
import com.wellatro.adsdk.protocol.ydvd.YdVideoPlayer;
import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.adsdk.utils.ThreadUtils;
import com.wellatro.adsdk.utils.medialoader.MediaLoader;
import com.wellatro.adsdk.utils.medialoader.download.DownloadListener;

import java.io.File;

public class RewardVideoView extends FrameLayout
        implements YdMediaInterface.OnBufferingUpdateListener,
        YdMediaInterface.OnCompletionListener,
        YdMediaInterface.OnErrorListener,
        YdMediaInterface.OnVideoSizeChangedListener {

    private static final String Tag = "YD-RewardVideoView";
    /**
     * Created in init to fill this view; the fit methods change only its transform matrix, never
     * its layout size.
     */
    private TextureView mVideoView;

    /**
     * Built lazily by getSurface and released and cleared when the surface texture is destroyed.
     */
    Surface mSurface;
    /**
     * Set by playVideo and kept after releaseVideo, so mHasReleased, not a null check, tells
     * whether it may still be used.
     */
    YdMediaInterface mMediaPlayer;

    /**
     * Last size reported by the player; it stays 0 until then, which makes videoFitOriginSize
     * return without touching the transform.
     */
    int mVideoWidth;
    int mVideoHeight;
    /**
     * Set by releaseVideo and cleared only at the end of a successful playVideo; it stops a
     * released player from being given a surface or being released twice.
     */
    boolean mHasReleased;
    MediaLoader mMediaLoader;
    /**
     * Original URL, not the proxy one; the retry restarts the download with it.
     */
    String videoUrl;

    private AudioManager audioManager;

    /**
     * Pixels taken off the free vertical space before it is halved in the letterbox case of
     * videoFitOriginSize, which moves the video up; it is read only at the next fit.
     */
    private int marginBottom4Center;

    /**
     * onError is called with code 102 plus the player's what and extra values when the player
     * reports an error.
     */
    public interface OnPlayStatusChangedListener {
        void onPrepared(long duration);
        void onCompletion();
        void onError(int errorCode, String msg);
    }

    public RewardVideoView(Context context) {
        this(context, null);
    }

    public RewardVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RewardVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RewardVideoView(Context context, AttributeSet attrs, int defStyle,
                           int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    private long startTime;

    /**
     * Runs from every constructor.
     */
    private void init() {
        mVideoView = new TextureView(getContext());
        mVideoView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        addView(mVideoView);
        mVideoView.setSurfaceTextureListener(surfaceTextureListener);
    }

    /**
     * While a Surface is cached, the argument is ignored; a fresh one is built only after
     * onSurfaceTextureDestroyed has cleared it.
     */
    final Surface getSurface(SurfaceTexture surfaceTexture) {
        if (mSurface == null) {
            mSurface = new Surface(surfaceTexture);
        }
        return mSurface;
    }

    @Override
    public void onVideoSizeChanged(YdMediaInterface mp, int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;

        // Before the TextureView is measured, both sizes are 0 and the fit is skipped;
        // onSurfaceTextureSizeChanged later refits using the stored video size.
        videoFitOriginSize(width,height,mVideoView.getMeasuredWidth(),mVideoView.getMeasuredHeight());
    }

    /**
     * Crops to fill: it scales one axis above 1 around the view centre, so the video covers the
     * view and overflows. Example: view 1080x1920 (ratio 0.5625) and video 16:9 (1.778) give
     * scaleX = 1.778 / 0.5625 ≈ 3.16 and scaleY = 1.
     */
    private void updateVideoViewSize(int videoWidth,int videoHeight,int screenWidth,int screenHeight){

        if (videoWidth == 0 || videoHeight == 0 || screenHeight == 0 || screenWidth == 0) {
            return;
        }

        float mVideoRatio = ((float) videoWidth) / videoHeight;
        float mScreenRatio = ((float) screenWidth) / screenHeight;
        float scaleXFactor = 1.0f;
        float scaleYFactor;
        if (mScreenRatio > mVideoRatio) {
            scaleYFactor = mScreenRatio / mVideoRatio;
        } else {
            scaleXFactor = mVideoRatio / mScreenRatio;
            scaleYFactor = 1.0f;
        }
        int pivotPointX = screenWidth / 2;
        int pivotPointY = screenHeight / 2;

        Matrix matrix = new Matrix();
        matrix.setScale(scaleXFactor, scaleYFactor, pivotPointX, pivotPointY);
        mVideoView.setTransform(matrix);
    }

    /**
     * Fits the whole frame inside the view. The TextureView stretches the frame to the full view
     * by default, so shrinking one axis restores the aspect ratio, and the translation centres the
     * result. When the two ratios are equal, neither branch runs and the matrix stays the
     * identity.
     */
    final void videoFitOriginSize( int videoWidth,int videoHeight,int screenWidth,int screenHeight){
        if (videoWidth == 0 || videoHeight == 0 || screenHeight == 0 || screenWidth == 0){
            return;
        }

        float mVideoRatio = ((float) videoWidth) / videoHeight;
        float mScreen = ((float) screenWidth) / screenHeight;

        float scaleXFactor = 1.0f;
        float scaleYFactor = 1.0f;
        float translateX = 0;
        float translateY = 0;


        if (mScreen > mVideoRatio){
            /**
             * 视频较窄,视频左右需要缩小
             */

            float tempWidth = (screenHeight * mVideoRatio);
            // Example: view 1920x1080 and video 4:3 give tempWidth = 1080 × 1.333 = 1440,
            // translateX = (1920 − 1440) / 2 = 240 and scaleX = 0.75.
            translateX = (screenWidth - tempWidth)/2;
            if (translateX < 0){
                translateX = 0;
            }
            scaleXFactor = tempWidth / screenWidth;

        }else if (mScreen < mVideoRatio){
            /**视频高度较高，需要上下缩小*/
            double tempV = screenWidth / mVideoRatio;
            // Example: view 1080x1920 and video 16:9 give tempV = 607.5 and scaleY ≈ 0.316; with
            // margin 0 the video sits 656.25 px down, and with margin 200 it sits 556.25 px down.
            translateY = ((float)screenHeight - (float)tempV - marginBottom4Center)/2;
            // A margin larger than the free space would make the offset negative, so the video is
            // pinned to the top instead.
            if (translateY < 0){
                translateY = 0;
            }
            scaleYFactor = (float)tempV / screenHeight;
        }

        Matrix matrix = new Matrix();
        // Scaling about the origin first keeps the later translation in plain view pixels.
        matrix.setScale(scaleXFactor, scaleYFactor, 0, 0);
        matrix.postTranslate(translateX,translateY);
        mVideoView.setTransform(matrix);
    }

    @Override
    public void onBufferingUpdate(YdMediaInterface mp, int percent) {
        if (startTime != 0 && percent >= 1 && percent < 100) {
            startTime = 0;
        }
    }

    @Override
    public void onCompletion(YdMediaInterface mp) {
        // Gives back the focus taken in start() and rewinds, so a later start() plays from the
        // beginning.
        getAudioManager().abandonAudioFocus(onAudioFocusChangeListener);
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(0);
        }
        if(onPlayStatusChangedListener != null){
            onPlayStatusChangedListener.onCompletion();
        }
    }

    @Override
    public boolean onError(YdMediaInterface mp, int what, int extra) {
        Log.e(Tag, "MediaPlayer error " + what + " " + extra);
        // Releasing first also sets shouldRetry to false and removes this view's player listeners
        // before the caller is told.
        releaseVideo();
        if(onPlayStatusChangedListener != null){
            onPlayStatusChangedListener.onError(102,"mediaplayer what " + what + " extra " + extra);
        }
        return false;
    }

    /**
     * Set in onPrepared and cleared on release; start() and pause() both check it.
     */
    boolean isPrepared = false;
    private TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            videoFitOriginSize(mVideoWidth, mVideoHeight,width,height);
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            // The surface is only handed to the player here, so playVideo must run before the
            // TextureView's surface becomes available.
            if (mMediaPlayer == null || mHasReleased) {
                return;
            }
            mMediaPlayer.setSurface(getSurface(surfaceTexture));
        }
        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            if (mSurface != null) {
                mSurface.release();
                mSurface = null;
            }
            return false;
        }
    };


    private YdMediaInterface.OnPreparedListener onPreparedListener = new YdMediaInterface.OnPreparedListener() {
        @Override
        public void onPrepared(YdMediaInterface mp) {
            // Set before the caller is notified, so a start() made from within onPrepared is not
            // ignored.
            isPrepared = true;
            LogUtils.d("YDAdSdk","onPrepared");
            if(onPlayStatusChangedListener != null){
                long duration = mp.getDuration();
                onPlayStatusChangedListener.onPrepared(duration);
            }
        }
    };

    private DownloadListener mediaDownloadListener = new DownloadListener() {
        @Override
        public void onProgress(String url, File file, int progress) {
        }

        @Override
        public void onError(Throwable error) {
            LogUtils.e("YD-RewardVideoView", "onError " + error.getMessage());
            // Starts the delayed retry if shouldRetry is set; the 5 s sleep then runs on whichever
            // thread delivers this callback.
            handleMediaDownLoadErrorIfNeed();
        }
    };

    /**
     * Returns false for an empty URL or any exception during setup; mHasReleased is cleared only
     * after prepareAsync returns. The player comes from YdVideoPlayer, with YdMediaSystem as the
     * fallback.
     */
    public boolean playVideo(String url) {
        startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // From here on, download errors lead to a retry.
        shouldRetry = true;
        this.videoUrl = url;
        try {
            mMediaPlayer = YdVideoPlayer.getMediaInterface();
            if(mMediaPlayer == null) {
                mMediaPlayer = new YdMediaSystem();
            }
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnPreparedListener(onPreparedListener);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnBufferingUpdateListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnVideoSizeChangedListener(this);
            mMediaPlayer.setScreenOnWhilePlaying(true);

            mMediaLoader = MediaLoader.getInstance(getContext()
                    .getApplicationContext());
            // The listener is keyed on the original URL, while the player receives the proxy URL
            // on the next lines.
            mMediaLoader.addDownloadListener(url, mediaDownloadListener);
            String playUrl = mMediaLoader.getProxyUrl(url);
            mMediaPlayer.setDataSource(getContext(), Uri.parse(playUrl));
            mMediaPlayer.prepareAsync();
            mHasReleased = false;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Mutes STREAM_MUSIC for the whole device, not only this player; API 23 and later use
     * ADJUST_MUTE, and older versions use setStreamMute.
     */
    public void setVolumeMute() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getAudioManager()
                    .adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_MUTE, 0);
        } else {
            getAudioManager().setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
    }

    private AudioManager getAudioManager(){
        if(audioManager == null) {
            audioManager = (AudioManager)getContext().getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager;
    }

    public void setVolumeUnMute() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getAudioManager()
                    .adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_UNMUTE, 0);
        } else {
            getAudioManager().setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
    }

    /**
     * Mute is judged by a stream volume of 0, so a stream the user turned all the way down is
     * treated as muted and gets unmuted.
     */
    public void toggleVolumeMute() {
        if (getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            setVolumeUnMute();
        } else {
            setVolumeMute();
        }
    }

    public boolean isMute(){
        return getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
    }

    /**
     * Can be called more than once: the player part runs only once, but the MediaLoader is
     * destroyed on every call. The stream is unmuted so a mute set during the ad does not persist.
     */
    public void releaseVideo() {
        shouldRetry = false;
        if (mMediaPlayer != null && !mHasReleased) {
            setVolumeUnMute();
            mMediaPlayer.setOnBufferingUpdateListener(null);
            mMediaPlayer.setOnCompletionListener(null);
            mMediaPlayer.setOnErrorListener(null);
            mMediaPlayer.setOnVideoSizeChangedListener(null);
            mMediaPlayer.release();
            mHasReleased = true;
            isPrepared = false;
        }
        if (mMediaLoader != null) {
            mMediaLoader.destroy();
        }
    }

     /**
      * Focus is only requested and abandoned; focus changes themselves are ignored.
      */
     private AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
         @Override
         public void onAudioFocusChange(int focusChange) {
         }
     };

    /**
     * Does nothing until prepared. It posts the retry check to the logic thread so its 5 s sleep
     * does not block the caller; the download is restarted after that delay unless pause or
     * releaseVideo has run in the meantime.
     */
    public void start() {
        if (mMediaPlayer == null || !isPrepared) {
            return;
        }
        getAudioManager().requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        shouldRetry = true;
        mMediaPlayer.start();
        ThreadUtils.post2Logic(new Runnable() {
            @Override
            public void run() {
                handleMediaDownLoadErrorIfNeed();
            }
        });
    }

    /**
     * Focus is abandoned and retries are disabled even when nothing was playing.
     */
    public void pause() {
        if (mMediaPlayer != null && isPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        getAudioManager().abandonAudioFocus(onAudioFocusChangeListener);
        shouldRetry = false;

    }

    /**
     * Despite its name, this sets the listener for all three status callbacks.
     */
    public void setOnPreparedListener(OnPlayStatusChangedListener listener) {
        this.onPlayStatusChangedListener = listener;
    }


    OnPlayStatusChangedListener onPlayStatusChangedListener;
    /**
     * Written on the caller's thread and read on the logic and UI threads inside
     * handleMediaDownLoadErrorIfNeed.
     */
    private volatile boolean shouldRetry = false;


    public boolean isPrepared() {
        return isPrepared;
    }

    /**
     * Returns 0 before playVideo has been called.
     */
    public long getCurrentPosition(){
        if(mMediaPlayer != null){
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Blocks the calling thread for 5000 ms and then retries the download of videoUrl on the UI
     * thread. shouldRetry is checked before and after the sleep.
     */
    final void handleMediaDownLoadErrorIfNeed() {
        if (shouldRetry) {
            try {
                Thread.sleep(5000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (shouldRetry && mMediaLoader != null) {
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        // This third check catches a pause or release that happens between posting
                        // the task and running it on the UI thread.
                        if (shouldRetry) {
                            mMediaLoader.startDownload(videoUrl);
                        }
                    }
                });
            }
        }
    }

    /**
     * Takes effect at the next call of videoFitOriginSize.
     */
    public void setMarginBottom4Center(int marginBottom4Center){
        this.marginBottom4Center = marginBottom4Center;
    }
}
