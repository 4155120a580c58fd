/*
 * Parcelable pair of a CarmeraState and a video file path. The state is written inline through its
 * own writeToParcel rather than as a nested Parcelable. The reader therefore calls
 * CarmeraState.CREATOR directly, then reads the path.
 */
package com.wellatro.yac.ftvideoclip.template;

import android.os.Parcel;
import android.os.Parcelable;

public final class MergeVideoItem implements Parcelable {

    private CarmeraState carmeraState;
    private String videoPath;

    public MergeVideoItem(CarmeraState carmeraState, String videoPath){
        this.carmeraState = carmeraState;
        this.videoPath = videoPath;
    }

    public final CarmeraState getCarmeraState() {
        return this.carmeraState;
    }

    public final String getVideoPath() {
        return this.videoPath;
    }

    public final void setCarmeraState(CarmeraState carmeraState) {
        this.carmeraState = carmeraState;
    }

    public final void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The inline write has no null marker, so carmeraState must be non-null here or this
        // throws NullPointerException.
        this.carmeraState.writeToParcel(parcel, 0);
        parcel.writeString(this.videoPath);
    }

    public static final class Creator implements android.os.Parcelable.Creator {

        public Object createFromParcel(Parcel in) {
            // Reads the two state ints first and the path string last, mirroring the write order;
            // changing either side alone misaligns every later read.
            return new MergeVideoItem((CarmeraState) CarmeraState.CREATOR.createFromParcel(in), in.readString());
        }

        public Object[] newArray(int size) {
            return new MergeVideoItem[size];
        }
    }

    public static final Parcelable.Creator CREATOR = new MergeVideoItem.Creator();
}
