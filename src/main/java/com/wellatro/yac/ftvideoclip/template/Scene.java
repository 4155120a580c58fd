/*
 * Parcelable description of one scene: a duration int plus title, subhead and indicator strings,
 * all mutable. The masked constructor lets callers default the optional strings. The creator
 * rebuilds a scene by reading the fields in exactly the order writeToParcel writes them.
 */
package com.wellatro.yac.ftvideoclip.template;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Scene implements Parcelable {
    private int duration;
    private String title;
    private String subhead;
    private String indicator;

    public Scene(int duration, String title, String subhead, String indicator){
        this.duration = duration;
        this.title = title;
        this.subhead = subhead;
        this.indicator = indicator;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    // mask 中置位的参数取默认值 null
    public Scene(int duration, String title, String subhead, String indicator, int mask, DefaultConstructorMarker marker) {
        // Bit 4 selects subhead and bit 8 selects indicator; all other bits, and marker, are
        // ignored. For example, mask 12 nulls both strings, while mask 4 nulls only subhead and
        // keeps indicator.
        this(duration, title, (mask & 4) != 0 ? null : subhead, (mask & 8) != 0 ? null : indicator);
    }

    public final String getSubhead() {
        return this.subhead;
    }

    public final void setSubhead(String subhead) {
        this.subhead = subhead;
    }

    public final String getIndicator() {
        return this.indicator;
    }

    public final void setIndicator(String indicator) {
        this.indicator = indicator;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The field order duration, title, subhead, indicator must match createFromParcel. Null
     * strings are written and read back as null by Parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.duration);
        parcel.writeString(this.title);
        parcel.writeString(this.subhead);
        parcel.writeString(this.indicator);
    }

    public static final class Creator implements android.os.Parcelable.Creator {


        public Object createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the three readString calls fill title,
            // subhead and indicator in the order they were written.
            return new Scene(in.readInt(), in.readString(), in.readString(), in.readString());
        }

        public Object[] newArray(int size) {
            return new Scene[size];
        }
    }

    public static final Parcelable.Creator CREATOR = new Scene.Creator();
}
