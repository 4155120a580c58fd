package com.dormevio.zhiyue.android.api.client.exception;

/**
 * No usable response came back (no network, empty or failed answer).
 */
public class ApiResponseException extends Exception {
	public ApiResponseException(String message) {
		super(message);
	}
}
