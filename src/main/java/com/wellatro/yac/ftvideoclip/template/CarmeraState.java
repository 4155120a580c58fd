/*
 * Parcelable holder for two mutable ints, a screen state and a facing state.
 */
package com.wellatro.yac.ftvideoclip.template;

import android.os.Parcel;
import android.os.Parcelable;

public final class CarmeraState implements Parcelable {

    private int screenState;
    private int facingState;

    public CarmeraState(int screenState, int facingState){
        this.screenState = screenState;
        this.facingState = facingState;
    }

    public final int getFacingState() {
        return this.facingState;
    }

    public final int getScreenState() {
        return this.screenState;
    }

    public final void setFacingState(int facingState) {
        this.facingState = facingState;
    }

    public final void setScreenState(int screenState) {
        this.screenState = screenState;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes screenState and then facingState. createFromParcel must read them in this same order.
     */
    public void writeToParcel( Parcel parcel, int flags) {
        parcel.writeInt(this.screenState);
        parcel.writeInt(this.facingState);
    }

    public static final class Creator implements android.os.Parcelable.Creator {

        public Object createFromParcel( Parcel in) {
            // Java evaluates arguments left to right, so the first readInt becomes screenState and
            // the second becomes facingState, matching writeToParcel.
            return new CarmeraState(in.readInt(), in.readInt());
        }

        public Object[] newArray(int size) {
            return new CarmeraState[size];
        }
    }

    /**
     * MergeVideoItem's creator also calls this directly to read an embedded state.
     */
    public static final Parcelable.Creator CREATOR = new CarmeraState.Creator();
}
