/*
 * Differs from CustomizeDatingMessage only in its message tag and its Parcelable factory. Both
 * constructors hand their input to the base class, which fills content and extra.
 */
package com.dormevio.zhiyue.android.utils.im;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * A dating message: someone super-liked the user.
 */
@MessageTag(value = "cuttapp:datingLikeMeSuper", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomizeDatingLikeMeSuperMessage extends CustomizeDatingMessage {

    /**
     * The factory has to create this subclass so that unparceling keeps the concrete type that
     * carries the tag.
     */
    public static final Parcelable.Creator<CustomizeDatingLikeMeSuperMessage> CREATOR = new Parcelable.Creator<CustomizeDatingLikeMeSuperMessage>() {
        @Override
        public CustomizeDatingLikeMeSuperMessage createFromParcel(Parcel source) {
            return new CustomizeDatingLikeMeSuperMessage(source);
        }

        @Override
        public CustomizeDatingLikeMeSuperMessage[] newArray(int size) {
            return new CustomizeDatingLikeMeSuperMessage[size];
        }
    };

    /**
     * The bytes are parsed by the base constructor as UTF-8 JSON with content and extra keys.
     */
    public CustomizeDatingLikeMeSuperMessage(byte[] data) {
        super(data);
    }

    public CustomizeDatingLikeMeSuperMessage(Parcel in) {
        super(in);
    }
}
