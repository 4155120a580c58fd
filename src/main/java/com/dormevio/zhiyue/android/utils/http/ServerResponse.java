/*
 * Result of one request: status code, headers, and one payload set by the chosen constructor
 * (text, bytes, bitmap or the stream written to), while the other payloads stay null.
 */
package com.dormevio.zhiyue.android.utils.http;

import android.graphics.Bitmap;

import com.dormevio.zhiyue.android.utils.AssertUtils;

import java.io.OutputStream;

import org.apache.http.Header;

public class ServerResponse {
	
	private int code;
	private String body;
	private OutputStream outputStream;
	private Bitmap bitmap;
	private byte[] bodyBytes;
	
	private Header[] headers;

	public ServerResponse(int code, Bitmap bitmap) {
		super();
		this.code = code;
		this.bitmap = bitmap;
	}

	public ServerResponse(int code, String body) {
		super();
		this.code = code;
		this.body = body;
	}

	public ServerResponse(int code, byte[] bodyBytes) {
		super();
		this.code = code;
		this.bodyBytes = bodyBytes;
	}

	public ServerResponse(int code, OutputStream outputStream) {
		super();
		this.code = code;
		this.outputStream = outputStream;
	}

	public int getCode() {
		return code;
	}

	/**
	 * The text goes through AssertUtils.handleResponse before it is returned; it is null for
	 * responses built without a String.
	 */
	public String getBody() {
		AssertUtils.handleResponse(body);
		return body;
	}

	public Header[] getHeaders() {
		return headers;
	}

	public void setHeaders(Header[] headers) {
		this.headers = headers;
	}

	/**
	 * Shows only the code and the text body, so other payload kinds print as body='null'.
	 */
	@Override
	public String toString() {
		return "ServerResponse{" +
				"code=" + code +
				", body='" + body + '\'' +
				'}';
	}
}
