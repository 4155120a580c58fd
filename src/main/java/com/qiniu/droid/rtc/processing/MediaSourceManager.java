/*
 * Creates and tracks the media sources built on a shared peer connection factory, EGL context and
 * setting. getSource keeps one source per type in a map. VIDEO_EXTERNAL is the exception: each
 * call builds a new source and keeps it in a list. createSource picks the concrete class by type
 * and passes on the hardware codec flag where the class supports it. destroy stops every tracked
 * source with the ENGINE reason and empties both collections, so later getSource calls build fresh
 * sources.
 */
package com.qiniu.droid.rtc.processing;

import android.content.Context;

import com.qiniu.droid.rtc.QNRTCSetting;
import com.qiniu.droid.rtc.QNSourceType;
import com.qiniu.droid.rtc.source.AudioSource;
import com.qiniu.droid.rtc.source.CameraSource;
import com.qiniu.droid.rtc.source.CodecConfigurableSource;
import com.qiniu.droid.rtc.source.ExternalSource;
import com.qiniu.droid.rtc.source.MediaSource;
import com.qiniu.droid.rtc.source.ScreenSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.webrtc.EglBase;
import org.webrtc.Logging;
import org.webrtc.PeerConnectionFactory;

public class MediaSourceManager {

    /**
     * Holds at most one source per type; VIDEO_EXTERNAL sources never go in here.
     */
    private HashMap<QNSourceType, MediaSource> sourcesByType;
    /**
     * Every source made for VIDEO_EXTERNAL, in creation order, kept only so destroy() can stop
     * them.
     */
    private List<MediaSource> externalSources;
    /**
     * Passed on to CameraSource only; no other source type receives it.
     */
    private final ErrorCallback listener;
    private PeerConnectionFactory factory;
    private QNRTCSetting setting;
    private EglBase.Context eglContext;
    private Context context;

    /**
     * Package-private; the collaborators are stored as given and read later by createSource.
     */
    MediaSourceManager(Context context, EglBase.Context eglContext, PeerConnectionFactory factory, QNRTCSetting setting, ErrorCallback listener) {
        sourcesByType = new HashMap<>();
        externalSources = new ArrayList<>();

        this.context = context;
        this.eglContext = eglContext;
        this.factory = factory;
        this.setting = setting;
        this.listener = listener;
    }

    private EglBase.Context getEglContext() {
        return this.eglContext;
    }

    /**
     * Repeated calls for the same non-external type return the same object. Each VIDEO_EXTERNAL
     * call adds another source that lives until destroy().
     */
    public MediaSource getSource(QNSourceType type) {
        if (type == QNSourceType.VIDEO_EXTERNAL) {
            MediaSource source = createSource(type);
            externalSources.add(source);
            return source;
        }

        if (sourcesByType.containsKey(type)) {
            return sourcesByType.get(type);
        }

        MediaSource source = createSource(type);
        sourcesByType.put(type, source);
        return source;
    }

    private MediaSource createSource(QNSourceType type) {
        MediaSource source = null;

        switch (type) {
            case AUDIO:
                source = new AudioSource(context, factory);
                break;

            case VIDEO_CAMERA:
                source = new CameraSource(context, factory, listener, getEglContext(), setting.getCameraID());
                break;

            case VIDEO_SCREEN:
                source = new ScreenSource(context, factory, getEglContext());
                break;

            case VIDEO_EXTERNAL:
                source = new ExternalSource(context, factory, getEglContext());
                break;

            // Any other type is logged and null is returned to getSource.
            default:
                Logging.e(TAG, "unknown source type!");
                break;
        }

        // instanceof is false for null, so the unknown-type case also skips the codec flag.
        if (source instanceof CodecConfigurableSource) {
            ((CodecConfigurableSource)source).setHWCodecEnabled(setting.isHWCodecEnabled());
        }

        return source;
    }

    public void destroy() {
        Logging.d(TAG, "destroy()");

        // Cached sources are stopped first, then external ones; clearing both means a later
        // getSource builds new objects.
        for (MediaSource source : sourcesByType.values()) {
            source.stop(MediaSource.StopReason.ENGINE);
        }
        sourcesByType.clear();

        for (MediaSource source : externalSources) {
            source.stop(MediaSource.StopReason.ENGINE);
        }
        externalSources.clear();

    }

    private final static String TAG = "RTCMediaSourceManager";
}
