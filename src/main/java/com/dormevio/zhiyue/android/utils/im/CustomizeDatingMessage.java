/*
 * Stores two strings, content and extra, and converts them in both directions. encode and the byte
 * constructor use a UTF-8 JSON object with those two keys, while writeToParcel and the Parcel
 * constructor use the same fields in a fixed order. Subclasses add only a tag and a factory.
 */
package com.dormevio.zhiyue.android.utils.im;

import android.os.Parcel;

import com.dormevio.zhiyue.android.utils.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the dating messages: a content text (JSON for most of them) and an extra JSON.
 */
public abstract class CustomizeDatingMessage extends MessageContent {

    private String content;
    private String extra;

    /**
     * When the bytes are not valid JSON, the error is logged and both fields stay null, so the
     * object is still built rather than failing.
     */
    public CustomizeDatingMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            // A missing key yields null through the fallback argument.
            content = json.optString("content", null);
            extra = json.optString("extra", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            Logger.errorWithThrowable("CustomizeDatingMessage", "decode error ", e);
        }
    }

    public CustomizeDatingMessage(Parcel in) {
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
        // The JSONObject put call removes a key whose value is null. A null field is therefore
        // left out of the output, and decoding then reads it back as null.
        JSONObject json = new JSONObject();
        try {
            json.put("content", content);
            json.put("extra", extra);
            return json.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Logger.errorWithThrowable("CustomizeDatingMessage", "encode error ", e);
            // Returns null instead of throwing when encoding fails, so callers must check for
            // null.
            return null;
        }
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    /** content then extra, the order the Parcel constructor reads them. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, extra);
    }
}
