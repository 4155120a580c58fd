/*
 * Holds a custom IM message, registered under the "cuttapp:html" tag, with two string fields,
 * content and extra. The byte[] constructor decodes UTF-8 JSON received from the IM library. The
 * Parcel constructor and writeToParcel carry both fields between components in a fixed order.
 * extra is expected to hold a JSON object, which getHtml parses into CustomizeHtmlMessageExtraMeta
 * for the item provider to render.
 */
package com.dormevio.zhiyue.android.utils.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "cuttapp:html", flag = 3)
public class CustomizeHtmlMessage extends MessageContent {

    private final static String TAG = "CustomizeHtmlMessage";

    private String content;//消息内容
    private String extra;//附加内容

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



    /**
     * Parses extra again on every call, since nothing is cached. Returns null when extra has no
     * content, when parsing throws (the exception is logged) or when the parser returns null.
     */
    public CustomizeHtmlMessageExtraMeta getHtml() {
        if (StringUtils.hasContent(extra)) {
            try {
                CustomizeHtmlMessageExtraMeta html = JsonParser.parseObject(extra, CustomizeHtmlMessageExtraMeta.class);
                if (html != null) {
                    return html;
                }
            } catch (Exception e) {
                Logger.errorWithThrowable(TAG, "bindView error ", e);
            }
        }
        return null;
    }

    /**
     * A key absent from the JSON leaves its field null. A JSON error is logged rather than thrown,
     * so construction always completes, possibly with both fields null.
     */
    public CustomizeHtmlMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.errorWithThrowable(TAG,"CustomizeHtmlMessage error ", e);
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content")) {
                content = jsonObj.optString("content");
            }
            if (jsonObj.has("extra")) {
                extra = jsonObj.optString("extra");
            }
        } catch (JSONException e) {
            Logger.errorWithThrowable(TAG,"CustomizeHtmlMessage error ", e);
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", "这是一条消息内容");
        } catch (JSONException e) {
            Logger.errorWithThrowable(TAG,"encode error ", e);
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Logger.errorWithThrowable(TAG,"encode error ", e);
        }
        return null;
    }

    /**
     * Reads content and then extra. This order must match writeToParcel exactly, or the two
     * strings end up swapped.
     */
    public CustomizeHtmlMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, content);
        ParcelUtils.writeToParcel(parcel, extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this static CREATOR field to rebuild the message from a Parcel.
     */
    public static final Parcelable.Creator<CustomizeHtmlMessage> CREATOR = new Parcelable.Creator<CustomizeHtmlMessage>() {

        @Override
        public CustomizeHtmlMessage createFromParcel(Parcel source) {
            return new CustomizeHtmlMessage(source);
        }

        @Override
        public CustomizeHtmlMessage[] newArray(int size) {
            return new CustomizeHtmlMessage[size];
        }
    };
}
