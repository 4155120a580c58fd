/*
 * Chat message type registered under "cuttapp:datingClipInfo" with the counted and persisted
 * flags. Decoding from bytes or from a Parcel is handed to CustomizeDatingMessage; this class adds
 * only name extraction from the content.
 */
package com.dormevio.zhiyue.android.utils.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "cuttapp:datingClipInfo", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomizeDatingClipInfoMessage extends CustomizeDatingMessage {

	public static final Parcelable.Creator<CustomizeDatingClipInfoMessage> CREATOR = new Parcelable.Creator<CustomizeDatingClipInfoMessage>() {

		@Override
		public CustomizeDatingClipInfoMessage createFromParcel(Parcel source) {
			return new CustomizeDatingClipInfoMessage(source);
		}

		@Override
		public CustomizeDatingClipInfoMessage[] newArray(int size) {
			return new CustomizeDatingClipInfoMessage[size];
		}
	};

	public CustomizeDatingClipInfoMessage(byte[] data) {
        super(data);
	}

	public CustomizeDatingClipInfoMessage(Parcel in) {
        super(in);
	}

	/**
	 * Parses the content as a JSON object and returns its "name" member. Empty content, a missing
	 * member or malformed JSON all give "".
	 */
	public String getName() {
		String content = getContent();
		if (TextUtils.isEmpty(content)) {
			return "";
		}
		try {
			JSONObject jsonObject = new JSONObject(content);
			String name = jsonObject.optString("name");
			return name;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

}
