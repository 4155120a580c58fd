/*
 * Carries one immutable snapshot of player statistics: decoder name, decode and output frame
 * rates, cached audio and video durations and bytes, network speed, bit rate and seek load time.
 * The nested Builder collects values through chained setters, and build() hands them to the
 * private constructor. writeToParcel and the Parcel constructor share one fixed field order, and
 * instances are rebuilt from a Parcel through CREATOR.
 */
package com.wellatro.adsdk.video.report;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaPlayerInfo implements Parcelable {

    /**
     * Every field starts at its Java default (0 or 0f) except decoder, which starts as an empty
     * string, so values left unset still build; each setter returns the same Builder to allow
     * chaining.
     */
    public static class Builder {
        private String decoder = "";
        private float outputFramesPerSecond;
        private float decodeFramesPerSecond;
        private long videoCachedDuration;
        private long audioCachedDuration;
        private long videoCachedBytes;
        private long audioCachedBytes;
        private long tcpSpeed;
        private long bitRate;
        private long seekLoadDuration;

        public Builder decoder(String v) {
            decoder = v;
            return this;
        }

        public Builder outputFramesPerSecond(float v) {
            outputFramesPerSecond = v;
            return this;
        }

        public Builder decodeFramesPerSecond(float v) {
            decodeFramesPerSecond = v;
            return this;
        }

        public Builder videoCachedDuration(long v) {
            videoCachedDuration = v;
            return this;
        }

        public Builder audioCachedDuration(long v) {
            audioCachedDuration = v;
            return this;
        }

        public Builder videoCachedBytes(long v) {
            videoCachedBytes = v;
            return this;
        }

        public Builder audioCachedBytes(long v) {
            audioCachedBytes = v;
            return this;
        }

        public Builder tcpSpeed(long v) {
            tcpSpeed = v;
            return this;
        }

        public Builder bitRate(long v) {
            bitRate = v;
            return this;
        }

        public Builder seekLoadDuration(long v) {
            seekLoadDuration = v;
            return this;
        }

        /**
         * Each call creates a new MediaPlayerInfo from the Builder's current values, so one
         * Builder can produce several snapshots and later setter calls leave already built ones
         * unchanged.
         */
        public MediaPlayerInfo build() {
            return new MediaPlayerInfo(decoder,
                    outputFramesPerSecond,
                    decodeFramesPerSecond,
                    videoCachedDuration,
                    audioCachedDuration,
                    videoCachedBytes,
                    audioCachedBytes,
                    tcpSpeed,
                    bitRate,
                    seekLoadDuration);
        }
    }

    /**
     * All fields are public and final, so a snapshot stays exactly as it was built or read from a
     * Parcel.
     */
    public final String decoder;

    public final float outputFramesPerSecond;

    public final float decodeFramesPerSecond;

    /**
     * MediaPlayerRetriever prints the cache durations as milliseconds: 999 shows as 999 msec and
     * values from 1000 up as seconds.
     */
    public final long videoCachedDuration;

    public final long audioCachedDuration;

    public final long videoCachedBytes;

    public final long audioCachedBytes;

    /**
     * MediaPlayerRetriever prints tcpSpeed directly as bytes per second and bitRate divided by
     * 1000 as kbs, so 128000 becomes 128.00 kbs.
     */
    public final long tcpSpeed;

    public final long bitRate;

    public final long seekLoadDuration;

    /**
     * Private, so instances come only from Builder.build() or from a Parcel.
     */
    private MediaPlayerInfo(String decoder,
                            float outputFramesPerSecond,
                            float decodeFramesPerSecond,
                            long videoCachedDuration,
                            long audioCachedDuration,
                            long videoCachedBytes,
                            long audioCachedBytes,
                            long tcpSpeed,
                            long bitRate,
                            long seekLoadDuration) {
        this.decoder = decoder;

        this.outputFramesPerSecond = outputFramesPerSecond;
        this.decodeFramesPerSecond = decodeFramesPerSecond;

        this.videoCachedDuration = videoCachedDuration;
        this.audioCachedDuration = audioCachedDuration;

        this.videoCachedBytes = videoCachedBytes;
        this.audioCachedBytes = audioCachedBytes;

        this.tcpSpeed = tcpSpeed;
        this.bitRate = bitRate;

        this.seekLoadDuration = seekLoadDuration;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: one string, two floats,
     * then eight longs; adding, removing or reordering a field in one method without the other
     * shifts every later read.
     */
    protected MediaPlayerInfo(Parcel in) {
        this.decoder = in.readString();

        this.outputFramesPerSecond = in.readFloat();
        this.decodeFramesPerSecond = in.readFloat();

        this.videoCachedDuration = in.readLong();
        this.audioCachedDuration = in.readLong();

        this.videoCachedBytes = in.readLong();
        this.audioCachedBytes = in.readLong();

        this.tcpSpeed = in.readLong();
        this.bitRate = in.readLong();

        this.seekLoadDuration = in.readLong();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate typed arrays;
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<MediaPlayerInfo> CREATOR = new Creator<MediaPlayerInfo>() {
        @Override
        public MediaPlayerInfo createFromParcel(Parcel in) {
            return new MediaPlayerInfo(in);
        }

        @Override
        public MediaPlayerInfo[] newArray(int size) {
            return new MediaPlayerInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(decoder);
        dest.writeFloat(outputFramesPerSecond);
        dest.writeFloat(decodeFramesPerSecond);
        dest.writeLong(videoCachedDuration);
        dest.writeLong(audioCachedDuration);
        dest.writeLong(videoCachedBytes);
        dest.writeLong(audioCachedBytes);
        dest.writeLong(tcpSpeed);
        dest.writeLong(bitRate);
        dest.writeLong(seekLoadDuration);
    }
}
