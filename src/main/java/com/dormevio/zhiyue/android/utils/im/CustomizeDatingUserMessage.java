/*
 * Adds only a message tag and a Parcelable factory to CustomizeDatingMessage. Both constructors
 * delegate, so content and extra are decoded and parceled by the base class.
 */
package com.dormevio.zhiyue.android.utils.im;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * A dating message that introduces a user; extra holds the user.
 */
@MessageTag(value = "cuttapp:datingUser", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomizeDatingUserMessage extends CustomizeDatingMessage {

    /**
     * Creates this subclass so that a message read from a Parcel keeps its type and tag.
     */
    public static final Parcelable.Creator<CustomizeDatingUserMessage> CREATOR = new Parcelable.Creator<CustomizeDatingUserMessage>() {
        @Override
        public CustomizeDatingUserMessage createFromParcel(Parcel source) {
            return new CustomizeDatingUserMessage(source);
        }

        @Override
        public CustomizeDatingUserMessage[] newArray(int size) {
            return new CustomizeDatingUserMessage[size];
        }
    };

    public CustomizeDatingUserMessage(byte[] data) {
        super(data);
    }

    public CustomizeDatingUserMessage(Parcel in) {
        super(in);
    }
}
