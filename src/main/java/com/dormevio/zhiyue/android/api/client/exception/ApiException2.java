package com.dormevio.zhiyue.android.api.client.exception;

/**
 * The server answered, but with an error or with data that could not be read.
 */
public class ApiException2 extends Exception {
	public ApiException2(String message) {
		super(message);
	}
}
