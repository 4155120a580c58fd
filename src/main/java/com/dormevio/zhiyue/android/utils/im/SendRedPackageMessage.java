/*
 * Carries two strings, content and extra, and converts them in both directions. encode and the
 * byte constructor use a UTF-8 JSON object with those two keys, while the Parcel path writes and
 * reads the same fields in a fixed order. Parsing extra into SendRedPackageMessageExtraMeta is
 * left to the caller.
 */
package com.dormevio.zhiyue.android.utils.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.dormevio.zhiyue.android.utils.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A red packet message; extra holds a SendRedPackageMessageExtraMeta.
 */
@MessageTag(value = "cuttapp:redPackage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SendRedPackageMessage extends MessageContent {

    /**
     * The factory that Parcelable requires; createFromParcel uses the Parcel constructor, which
     * reads fields in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<SendRedPackageMessage> CREATOR = new Parcelable.Creator<SendRedPackageMessage>() {
        @Override
        public SendRedPackageMessage createFromParcel(Parcel source) {
            return new SendRedPackageMessage(source);
        }

        @Override
        public SendRedPackageMessage[] newArray(int size) {
            return new SendRedPackageMessage[size];
        }
    };

    /**
     * The raw extra JSON text, stored unparsed.
     */
    private String content;
    private String extra;

    public SendRedPackageMessage(byte[] data) {
        try {
            // If the bytes are not valid JSON, the catch logs the error and both fields stay null,
            // so the message still exists but is empty.
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            // The null fallback means a missing key yields a null field rather than an empty
            // string.
            content = json.optString("content", null);
            extra = json.optString("extra", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            Logger.errorWithThrowable("SendRedPackageMessage", "decode error ", e);
        }
    }

    /**
     * Reads content and then extra; swapping these reads would swap the two fields.
     */
    public SendRedPackageMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // A null value removes the key from the JSON object, so a null field is omitted and
            // decodes back to null.
            json.put("content", content);
            json.put("extra", extra);
            return json.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Logger.errorWithThrowable("SendRedPackageMessage", "encode error ", e);
            // On failure the method returns null rather than throwing, so callers must handle a
            // null payload.
            return null;
        }
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    /** content then extra, the order the Parcel constructor reads them. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, extra);
    }
}
