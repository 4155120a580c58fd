/*
 * Holds a chat message's summary text and a JSON "extra" string, and parses extra into
 * Customize3MessageExtraMeta whenever the message is built from bytes or from a Parcel. The byte
 * constructor reads a UTF-8 JSON object with optional "content" and "extra" keys. The Parcel
 * constructor reads the two strings back in the same order writeToParcel writes them. Parse
 * failures are swallowed, so extraMeta can stay null. getTask reparses extra on each call and does
 * not use the cached extraMeta.
 */
package com.dormevio.zhiyue.android.utils.im;

import android.os.Parcel;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import io.rong.common.ParcelUtils;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public abstract class Customize3Message extends MessageContent {
	private String content;
	private String extra;
	/**
	 * Parsed form of extra. It is null when extra is empty or cannot be parsed, and setExtra does
	 * not refresh it.
	 */
	private Customize3MessageExtraMeta extraMeta;

	/**
	 * get msg content
	 */
	public String getContent() {
		return content;
	}

	/**
	 * set msg content
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * get msg extra data
	 */
	public String getExtra() {
		return extra;
	}

	/**
	 * get parsed extra object
	 */
	public Customize3MessageExtraMeta getExtraMeta() {
		return extraMeta;
	}

	/**
	 * set parsed extra object
	 */
	public void setExtraMeta(Customize3MessageExtraMeta extraMeta) {
		this.extraMeta = extraMeta;
	}

	/**
	 * set extra data
	 */
	public void setExtra(String extra) {
		this.extra = extra;
	}

	/**
	 * Returns the task of a freshly parsed extra, or "" when extra has no content, parsing throws,
	 * or the parser yields null.
	 */
	public String getTask() {
		if (StringUtils.hasContent(extra)) {
			try {
				Customize3MessageExtraMeta extraMeta = JsonParser.parseObject(extra, Customize3MessageExtraMeta.class);
				Logger.info("Customize3Message", "bindView extra:" + extra);
				if (extraMeta != null) {
					return extraMeta.getTask();
				}
			} catch (Exception e) {
				Logger.errorWithThrowable("Customize3Message", "bindView error ", e);
			}
		}
		return "";
	}

	@Override
	public byte[] encode() {
		// Always encodes a fixed placeholder content
		JSONObject myJSONObject = new JSONObject();

		try {
			myJSONObject.put("content", "这是一条消息内容");
		} catch (JSONException e) {
			;
		}
		try {
			return NBSJSONObjectInstrumentation.toString(myJSONObject).getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Keys missing from the payload leave their fields null, and malformed JSON leaves both fields
	 * null because JSONException is ignored.
	 */
	public Customize3Message(byte[] data) {
		String jsonStr = null;

		try {
			jsonStr = new String(data, "UTF-8");
			Logger.info("Customize3Message", "Customize3Message jsonStr: " + jsonStr);
		} catch (UnsupportedEncodingException e) {
			;
		}

		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			// The has() checks keep absent keys null instead of taking optString's default.
			if (jsonObject.has("content")) {
				this.content = jsonObject.optString("content");
			}

			if (jsonObject.has("extra")) {
				this.extra = jsonObject.optString("extra");
			}
		} catch (JSONException e) {
			;
		}

		// extraMeta is derived once here from the decoded extra, so later setExtra calls do not
		// update it.
		if (StringUtils.hasContent(this.extra)) {
			try {
				this.extraMeta = JsonParser.parseObject(this.extra, Customize3MessageExtraMeta.class);
			} catch (Exception e) {
				;
			}
		}

	}

	/**
	 * Reads content and then extra, which must match the write order in writeToParcel or the two
	 * strings would swap.
	 */
	public Customize3Message(Parcel parcel) {
		this.content = ParcelUtils.readFromParcel(parcel);
		this.extra = ParcelUtils.readFromParcel(parcel);
		if (StringUtils.hasContent(this.extra)) {
			try {
				this.extraMeta = JsonParser.parseObject(this.extra, Customize3MessageExtraMeta.class);
			} catch (Exception e) {
				;
			}
		}

	}

	/**
	 * Only the two strings are written; the Parcel constructor rebuilds extraMeta from extra.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		ParcelUtils.writeToParcel(parcel, this.content);
		ParcelUtils.writeToParcel(parcel, this.extra);
	}
}
