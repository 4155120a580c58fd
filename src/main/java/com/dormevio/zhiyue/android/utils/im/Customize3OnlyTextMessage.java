/*
 * Adds no state or behaviour to Customize3Message: both constructors pass their input straight to
 * the superclass, so decoding and parceling are inherited. Only the message tag and the Parcelable
 * factory differ.
 */
package com.dormevio.zhiyue.android.utils.im;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * A Customize3 message shown as text only, centred and without portrait.
 */
@MessageTag(value = "cuttapp:customize3OnlyText", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class Customize3OnlyTextMessage extends Customize3Message {

    /**
     * createFromParcel builds this subclass, so a message read back from a Parcel stays a
     * Customize3OnlyTextMessage rather than becoming its parent type.
     */
    public static final Parcelable.Creator<Customize3OnlyTextMessage> CREATOR = new Parcelable.Creator<Customize3OnlyTextMessage>() {
        @Override
        public Customize3OnlyTextMessage createFromParcel(Parcel source) {
            return new Customize3OnlyTextMessage(source);
        }

        @Override
        public Customize3OnlyTextMessage[] newArray(int size) {
            return new Customize3OnlyTextMessage[size];
        }
    };

    public Customize3OnlyTextMessage(byte[] data) {
        super(data);
    }

    public Customize3OnlyTextMessage(Parcel in) {
        super(in);
    }
}
