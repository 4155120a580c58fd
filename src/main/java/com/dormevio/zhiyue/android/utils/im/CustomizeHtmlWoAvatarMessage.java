/*
 * Defines a custom chat message type that carries an HTML card as a JSON string in its extra
 * field. Received messages are built either from UTF-8 JSON bytes by the byte-array constructor,
 * or from a Parcel by the Parcel constructor through CREATOR. writeToParcel must write the fields
 * in the same order that constructor reads them. getHtml turns the extra string into a
 * CustomizeHtmlMessageExtraMeta on each call, and encode produces the outgoing bytes.
 */
package com.dormevio.zhiyue.android.utils.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value names this message type, and the messaging library matches incoming content
 * against it to pick this class.
 */
@MessageTag(value = "cuttapp:htmlWoAvatar", flag = 3)
@NBSInstrumented
public class CustomizeHtmlWoAvatarMessage extends MessageContent {
    private static final String TAG = "CustomizeHtmlWoAvatarMessage";
    /**
     * Both fields stay null when the received JSON lacks the matching key. extra holds a JSON
     * string rather than HTML itself, and getHtml parses it.
     */
    private String content;
    private String extra;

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
     * 将 extra 中的 json 解析为 HTML 元数据，无内容或解析失败时返回 null
     *
     * @return
     */
    public CustomizeHtmlMessageExtraMeta getHtml() {
        // A null or blank extra skips parsing. Nothing is cached, so every call parses the string
        // again.
        if (StringUtils.hasContent(extra)) {
            try {
                CustomizeHtmlMessageExtraMeta meta = JsonParser.parseObject(extra, CustomizeHtmlMessageExtraMeta.class);
                if (meta != null) {
                    return meta;
                }
            } catch (Exception e) {
                // Any parse exception is logged and swallowed, so callers only ever see null.
                Logger.errorWithThrowable(TAG, "bindView error ", e);

                return null;
            }
        }
        return null;
    }

    /*
     * 将消息数据转换为json，再将json转换为byte[]
     */
    @Override
    public byte[] encode() {
        Object jsonObj = null;
        jsonObj = new JSONObject();
        try {
            ((JSONObject) jsonObj).put("content", "这是一条消息内容");

        } catch (JSONException e) {
            Logger.errorWithThrowable(TAG, "encode error ", e);
        }

        // data stays null if UTF-8 encoding throws, so callers can receive a null array.
        byte[] data = null;
        try {
            data = (jsonObj instanceof JSONObject
                    ? NBSJSONObjectInstrumentation.toString((JSONObject) jsonObj)
                    : jsonObj.toString()).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Logger.errorWithThrowable(TAG, "encode error ", e);
        }
        return data;
    }

    /*
     * 将接收到的json转换为对应的消息实体
     * @param data json 的 UTF-8 字节
     */
    public CustomizeHtmlWoAvatarMessage(byte[] data) {
        String type = null;
        try {
            // If decoding fails, type stays null and that null is handed to the JSON constructor
            // below.
            type = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.errorWithThrowable(TAG, "CustomizeHtmlWoAvatarMessage error ", e);
        }

        try {
            JSONObject jsonObj = new JSONObject(type);
            // The has() checks keep a missing key as null rather than the empty string optString
            // would return.
            if (jsonObj.has("content")) {
                content = jsonObj.optString("content");
            }

            if (jsonObj.has("extra")) {
                extra = jsonObj.optString("extra");
            }
        } catch (JSONException e) {
            Logger.errorWithThrowable(TAG, "CustomizeHtmlWoAvatarMessage error ", e);
        }
    }

    /**
     * 从 Parcel 中读取消息数据。
     *
     * @param in
     */
    public CustomizeHtmlWoAvatarMessage(Parcel in) {
        // Reads content first and extra second. writeToParcel must keep this order or the two
        // values come back swapped.
        setContent(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
    }

    /*
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform uses this to rebuild instances from a Parcel; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Creator<CustomizeHtmlWoAvatarMessage> CREATOR = new Creator<CustomizeHtmlWoAvatarMessage>() {

        @Override
        public CustomizeHtmlWoAvatarMessage createFromParcel(Parcel source) {
            return new CustomizeHtmlWoAvatarMessage(source);
        }

        @Override
        public CustomizeHtmlWoAvatarMessage[] newArray(int size) {
            return new CustomizeHtmlWoAvatarMessage[size];
        }
    };

    /**
     * 将类的数据写入外部提供的 Parcel 中。
     *
     * @param dest  对象被写入的 Parcel。
     * @param flags 对象如何被写入的附加标志。
     *              <p/>
     *              此处需要注意的顺序，一定要和解析的时候顺序一样
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getExtra());
    }

}
