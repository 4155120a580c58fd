/*
 * Wraps a local WebRTC media track and its source as a publishable track, keeping its mute state,
 * bitrate, multi-stream flag and TrackReceiver entries. pause() and resume() keep the local muted
 * flag, the base class's muted state and the track's enabled flag in step. close() is one-way and
 * releases both the track and its source. As the frame encryptor observer, Encrypt() lets an
 * optional audio packet callback encrypt each frame or append extra data. A lock shared with
 * setAudioPacketCallback() and close() guards that callback. Several JSON forms describe the track
 * for signaling and reporting.
 */
package com.qiniu.droid.rtc.core;

import android.text.TextUtils;

import com.qiniu.droid.rtc.QNLocalAudioPacketCallback;
import com.qiniu.droid.rtc.QNTrackKind;
import com.qiniu.droid.rtc.QNVideoFormat;
import com.qiniu.droid.rtc.report.Reportable;
import com.qiniu.droid.rtc.source.CodecConfigurableSource;
import com.qiniu.droid.rtc.source.MediaSource;
import com.qiniu.droid.rtc.util.BitrateUtils;
import com.qiniu.droid.rtc.util.HashUtils;
import com.qiniu.droid.rtc.util.JsonUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.webrtc.FrameEncryptorImpl;
import org.webrtc.Logging;
import org.webrtc.MediaStreamTrack;
import org.webrtc.VideoTrack;

public class TrackProducer extends BaseTrackInfo implements Reportable,
        FrameEncryptorImpl.EncryptorObserver {
    private String localId;
    private MediaStreamTrack track;
    private MediaSource source;
    private boolean muted;
    private int bitrate;
    private boolean closed;
    private Map<Long, TrackReceiver> receivers;
    private boolean multiStream;

    public TrackProducer(String localId, MediaStreamTrack track, MediaSource source) {
        this.localId = localId;
        this.track = track;
        this.source = source;
        // The initial muted flag mirrors the track, so a track handed over disabled starts out
        // muted.
        this.muted = !this.track.enabled(); // check current state of track
        this.closed = false;
        this.receivers = new HashMap<>();
        // Only the kind string "audio" counts as audio. Any other kind is treated as video, must
        // be a VideoTrack for the cast, and also feeds frames to the base class's video sink.
        if (this.track.kind().equals("audio")) {
            setTrackKind(QNTrackKind.AUDIO);
        } else {
            // video
            setTrackKind(QNTrackKind.VIDEO);
            ((VideoTrack) this.track).addSink(getVideoSink());
        }
        // initial pause or resume
        setMuted(isMuted());
    }

    public String getLocalId() {
        return localId;
    }

    public int getBitrate() {
        return bitrate;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isMuted() {
        return muted;
    }

    public MediaSource getSource() {
        return source;
    }

    public MediaStreamTrack getTrack() {
        return track;
    }

    public boolean isMultiStream() {
        return multiStream;
    }

    public void setMultiStream(boolean multiStream) {
        this.multiStream = multiStream;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public TrackReceiver getReceiver(Long receiverId) {
        return receivers.get(receiverId);
    }

    public void addReceiver(TrackReceiver receiver) {
        // Receivers are keyed by their id, so adding a receiver with an id already present
        // replaces the earlier entry.
        receivers.put(receiver.id, receiver);
    }

    /**
     * Close track in this producer
     *
     */
    public void close() {
        Logging.d("Producer", "close()");
        // Repeated calls return early, so the track and source are released only once.
        if (closed) {
            return;
        }
        // Clearing the callback under the lock means any Encrypt() that starts afterwards sees no
        // callback and copies frames through unchanged.
        if (QNTrackKind.AUDIO.equals(getTrackKind())) {
            synchronized (lock) {
                audioPacketCallback = null;
            }
        }
        closed = true;
        release();
    }

    /**
     * Pause sending RTP
     *
     * @return true if success
     */
    public boolean pause() {
        Logging.d("Producer", "pause()");
        if (closed) {
            Logging.e("Producer", "pause() | Producer closed");
            return false;
        }
        // Pausing an already paused producer returns true without touching the track, so repeated
        // calls are harmless.
        if (muted) {
            Logging.d("Producer", "pause() | skip, already paused");
            return true;
        }
        // The local flag, the base class's muted state and the track's enabled flag are changed
        // together so they never disagree.
        muted = true;
        setMuted(true);
        track.setEnabled(false);
        return isMuted();
    }

    /**
     * Resume sending RTP
     *
     * @return true if success
     */
    public boolean resume() {
        Logging.d("Producer", "resume()");
        if (closed) {
            Logging.d("Producer", "resume() | Producer closed");
            return false;
        }
        // Resuming an already running producer returns true without touching the track.
        if (!muted) {
            Logging.d("Producer", "pause() | skip, already resumed");
            return true;
        }
        muted = false;
        setMuted(false);
        track.setEnabled(true);
        return !isMuted();
    }

    @Override
    protected void release() {
        // Base-class resources are released first. Then the WebRTC track is disposed and the
        // source is told it stopped because of the producer.
        super.release();
        if (track != null) {
            track.dispose();
        }
        if (source != null) {
            source.release(MediaSource.StopReason.PRODUCER);
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Identity rests on the local id alone. A producer with no local id equals nothing, not
        // even itself.
        if (localId == null) {
            return false;
        }
        if (obj instanceof TrackProducer) {
            return localId.equals(((TrackProducer) obj).localId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash is derived from the same local id that equals() compares, which keeps the two
        // consistent.
        return HashUtils.hash(23, localId);
    }

    public JSONObject toLegacyJson() {
        JSONObject track = new JSONObject();
        JsonUtils.put(track, "localid", getLocalId());
        JsonUtils.put(track, "kind", getTrackKind().name().toLowerCase());
        JsonUtils.put(track, "master", isMaster());
        if (!TextUtils.isEmpty(getTag())) {
            JsonUtils.put(track, "tag", getTag());
        }
        // kbps is written only for a positive bitrate, divided by 1000, so a bitrate of 600000
        // reports 600. With multi-stream on, the resolution-based extra from getEffectiveBitrate()
        // is included.
        if (getBitrate() > 0) {
            if (multiStream) {
                JsonUtils.put(track, "kbps", getEffectiveBitrate() / 1000);
            } else {
                JsonUtils.put(track, "kbps", getBitrate() / 1000);
            }
        }
        JsonUtils.put(track, "muted", isMuted());
        return track;
    }


    /**
     * This is the number of bytes offered to the callback for extra data on each frame. It is also
     * the margin GetMaxByteSize() adds to the frame size when the callback sets no limit.
     */
    private int extraSize = 1000;
    private final Object lock = new Object();
    private QNLocalAudioPacketCallback audioPacketCallback;

    /**
     * The input is limited to frameSize bytes and the output opened to its full capacity, both
     * rewound to position zero, before anything is written. The method always returns 0 and
     * reports as encryptedSize the bytes left in encryptedFrame after its final flip.
     */
    @Override
    public int Encrypt(FrameEncryptorImpl.EncryptorInfo info) {
        ((Buffer) info.frame).limit(info.frameSize);
        ((Buffer) info.encryptedFrame).limit(info.encryptedFrame.capacity());
        ((Buffer) info.frame).rewind();
        ((Buffer) info.encryptedFrame).rewind();

        boolean handled = false;
        synchronized (lock) {
            if (null != audioPacketCallback) {
                int extraDataSize = 0;
                // A fresh buffer is allocated for every frame for the callback to fill, and the
                // callback returns how many bytes it wrote.
                ByteBuffer extraData = ByteBuffer.allocate(extraSize);
                ((Buffer) extraData).rewind();
                extraDataSize = audioPacketCallback.onPutExtraData(extraData, extraSize);

                // onEncrypt runs for every frame. Its result is used only when there is no extra
                // data, and a positive value is taken as the bytes written from the start of
                // encryptedFrame, so the position is moved there before the flip.
                int encryptedSize = audioPacketCallback.onEncrypt(info.frame, info.frameSize, info.encryptedFrame);
                // With extra data, the output is the frame's remaining bytes, then the extra
                // bytes, then 'Q' and 'N', then the extra length as a 4-byte int. For example, a
                // 100-byte frame copied whole with 20 extra bytes gives 100 + 20 + 2 + 4 = 126
                // bytes.
                if (extraDataSize > 0) {
                    info.encryptedFrame.put(info.frame);
                    ((Buffer) extraData).position(0).limit(extraDataSize);
                    info.encryptedFrame.put(extraData);
                    info.encryptedFrame.put((byte) 'Q');
                    info.encryptedFrame.put((byte) 'N');
                    // The length is written big-endian. order() also sets the byte order for any
                    // later writes to this buffer.
                    info.encryptedFrame.order(ByteOrder.BIG_ENDIAN);
                    info.encryptedFrame.putInt(extraDataSize);
                    ((Buffer) info.encryptedFrame).flip();
                    handled = true;
                } else if (encryptedSize > 0) {
                    ((Buffer) info.encryptedFrame).position(encryptedSize);
                    ((Buffer) info.encryptedFrame).flip();
                    handled = true;
                }
            }
        }

        // With no callback, or one that gave neither extra data nor encrypted bytes, the frame is
        // copied through unchanged.
        if (!handled) {
            info.encryptedFrame.put(info.frame);
            ((Buffer) info.encryptedFrame).flip();
        }
        info.encryptedSize = info.encryptedFrame.remaining();

        return 0;
    }

    @Override
    public int GetMaxByteSize(int frameSize) {
        int encryptedSizeLimit = 0;
        // A callback limit of zero means no limit, and the maximum becomes the frame size plus
        // extraSize. For example, a 200-byte frame gives 1200.
        if (null != audioPacketCallback) {
            encryptedSizeLimit = audioPacketCallback.onSetMaxEncryptSize(frameSize);
        }

        return encryptedSizeLimit == 0 ? frameSize + extraSize : encryptedSizeLimit;
    }

    public void setAudioPacketCallback(QNLocalAudioPacketCallback callback) {
        synchronized (lock) {
            Logging.i("Producer", "setAudioPacketCallback callback "+callback+" track "+ track);
            audioPacketCallback = callback;
        }
    }

    private int getEffectiveBitrate() {
        int bitrate = getBitrate();
        // For video with a known encode format, the BitrateUtils value for that resolution is
        // added to the configured bitrate. Audio, or video without an encode format, uses the
        // configured bitrate as is.
        if (isVideo() && source instanceof CodecConfigurableSource) {
            CodecConfigurableSource codecConfigurableSource = (CodecConfigurableSource) source;
            QNVideoFormat format = codecConfigurableSource.getEncodeFormat();
            if (format != null) {
                bitrate += BitrateUtils.calculateBitrate(format.width, format.height);
            }
        }
        return bitrate;
    }

    /**
     * This short form carries the track id and muted flag, while toTrackIdJson() below carries the
     * track id alone.
     */
    public JSONObject toTrackJson() {
        JSONObject track = new JSONObject();
        JsonUtils.put(track, "trackid", getTrackId());
        JsonUtils.put(track, "muted", isMuted());
        return track;
    }

    public JSONObject toTrackIdJson() {
        JSONObject track = new JSONObject();
        JsonUtils.put(track, "trackid", getTrackId());
        return track;
    }

    @Override
    public JSONObject toJson() {
        JSONObject track = new JSONObject();
        JsonUtils.put(track, "local_id", getLocalId());
        JsonUtils.put(track, "track_id", getTrackId());
        JsonUtils.put(track, "muted", isMuted());
        JsonUtils.put(track, "kind", getTrackKind().name().toLowerCase());
        if (source != null) {
            JsonUtils.put(track, "source_type", source.getSourceType().name());
        }
        if (!TextUtils.isEmpty(getTag())) {
            JsonUtils.put(track, "tag", getTag());
        }
        if (getBitrate() > 0) {
            JsonUtils.put(track, "kbps", getBitrate() / 1000);
        }
        JsonUtils.put(track, "master", isMaster());
        // The encode size and the multi-stream flag appear only for video from a
        // codec-configurable source, and the size only when an encode format is set.
        if (isVideo() && source instanceof CodecConfigurableSource) {
            CodecConfigurableSource codecConfigurableSource = (CodecConfigurableSource) source;
            QNVideoFormat format = codecConfigurableSource.getEncodeFormat();
            if (format != null) {
                JsonUtils.put(track, "encode_video_width", format.width);
                JsonUtils.put(track, "encode_video_height", format.height);
            }
            JsonUtils.put(track, "multi_stream_enable", multiStream);
        }
        return track;
    }
}
