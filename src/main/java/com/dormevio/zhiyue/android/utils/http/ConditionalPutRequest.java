/*
 * A POST request that reports PUT as its method when usePut is set, so one entity-carrying request
 * can serve both verbs.
 */
package com.dormevio.zhiyue.android.utils.http;

import org.apache.http.client.methods.HttpPost;

class ConditionalPutRequest extends HttpPost {
	final boolean usePut;
	final ApiHttpClient outerClient;

	ConditionalPutRequest(ApiHttpClient outerClient, String url, boolean usePut) {
		super(url);
		this.outerClient = outerClient;
		this.usePut = usePut;
	}

	@Override
	public String getMethod() {
		if (usePut)
			return "PUT";
		return super.getMethod();
	}

}
