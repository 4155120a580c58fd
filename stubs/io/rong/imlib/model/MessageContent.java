// Stand-in for the RongCloud IM SDK: base of every message content (encoded to bytes, parcelable).
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    public abstract byte[] encode();
}
