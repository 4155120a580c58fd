package com.dormevio.zhiyue.android.api.client.exception;

/**
 * Data could not be written or read in the expected JSON format.
 */
public class ApiFormatException extends Exception {
	public ApiFormatException(String message) {
		super(message);
	}

	public ApiFormatException(Throwable cause) {
		super(cause);
	}
}
