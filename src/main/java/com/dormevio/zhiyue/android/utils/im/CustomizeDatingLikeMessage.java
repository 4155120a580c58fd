/*
 * Chat message type registered under "cuttapp:datingLike" with the counted and persisted flags.
 * Decoding is left to CustomizeDatingMessage, and this class turns the content, a JSON array of
 * two users, into a sentence saying who liked whom.
 */
package com.dormevio.zhiyue.android.utils.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dormevio.zhiyue.android.ZhiyueApplication;

import io.rong.imlib.MessageTag;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "cuttapp:datingLike", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomizeDatingLikeMessage extends CustomizeDatingMessage {

	public static final Parcelable.Creator<CustomizeDatingLikeMessage> CREATOR = new Parcelable.Creator<CustomizeDatingLikeMessage>() {

		@Override
		public CustomizeDatingLikeMessage createFromParcel(Parcel source) {
			return new CustomizeDatingLikeMessage(source);
		}

		@Override
		public CustomizeDatingLikeMessage[] newArray(int size) {
			return new CustomizeDatingLikeMessage[size];
		}
	};

	public CustomizeDatingLikeMessage(byte[] data) {
        super(data);
	}

	public CustomizeDatingLikeMessage(Parcel in) {
        super(in);
	}

	/**
	 * Element 0 is the user who liked and element 1 the user who was liked. Either becomes "你"
	 * when its userId matches the current user. With current id "9",
	 * [{"userId":"7","name":"A"},{"userId":"9","name":"B"}] gives "A喜欢了你". Empty content, fewer
	 * than two elements or malformed JSON give "".
	 */
	public String getShowMsg() {
		String content = getContent();
		if (TextUtils.isEmpty(content)) {
			return "";
		}
		try {
			JSONArray jsonArrays = new JSONArray(content);
			if (jsonArrays.length() < 2) {
				return "";
			}
			JSONObject jsonObject1 = jsonArrays.optJSONObject(0);
			String userId1 = jsonObject1.optString("userId");
			String name1 = jsonObject1.optString("name");
			JSONObject jsonObject2 = jsonArrays.optJSONObject(1);
			String userId2 = jsonObject2.optString("userId");
			String name2 = jsonObject2.optString("name");
			return (isSelf(userId1) ? "你" : name1) + "喜欢了" + (isSelf(userId2) ? "你" : name2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Compares the given id with the current user's id from ZhiyueApplication's model; a null
	 * argument gives false.
	 */
	public boolean isSelf(String userId) {
		return ZhiyueApplication.getInstance().getZhiyueModel().getUser().getId().equals(userId);
	}

}
