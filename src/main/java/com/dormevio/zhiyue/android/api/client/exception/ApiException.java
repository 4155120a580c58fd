package com.dormevio.zhiyue.android.api.client.exception;

/**
 * The server answered, but with an error or with data that could not be read.
 */
public class ApiException extends Exception {
	public ApiException(String message) {
		super(message);
	}
}
