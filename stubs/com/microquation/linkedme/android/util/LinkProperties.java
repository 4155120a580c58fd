// Stand-in for the LinkedME deep-link SDK: the properties of an opened link (channel, control params, link, new install).
package com.microquation.linkedme.android.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class LinkProperties implements Parcelable {
    private String channel;
    private HashMap<String, String> controlParams = new HashMap<>();
    private String link;
    private boolean newUser;

    @SuppressWarnings("unchecked")
    protected LinkProperties(Parcel in) {
        channel = in.readString();
        controlParams = (HashMap<String, String>) in.readSerializable();
        link = in.readString();
        newUser = in.readInt() == 1;
    }

    public String getChannel() {
        return channel;
    }

    /** The control params. */
    public HashMap<String, String> getControlParams() {
        return controlParams;
    }

    /** The deep link. */
    public String getLMLink() {
        return link;
    }

    /** Whether the link came with a new install. */
    public boolean isLMNewUser() {
        return newUser;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channel);
        dest.writeSerializable(controlParams);
        dest.writeString(link);
        dest.writeInt(newUser ? 1 : 0);
    }

    public static final Creator<LinkProperties> CREATOR = new Creator<LinkProperties>() {
        @Override
        public LinkProperties createFromParcel(Parcel in) {
            return new LinkProperties(in);
        }

        @Override
        public LinkProperties[] newArray(int size) {
            return new LinkProperties[size];
        }
    };
}
