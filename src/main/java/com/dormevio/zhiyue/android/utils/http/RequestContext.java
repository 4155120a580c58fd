/*
 * Supplies what each ApiClient request carries: a signing step for a request and path, extra
 * params, headers, the device and a token.
 */
package com.dormevio.zhiyue.android.utils.http;

import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpUriRequest;

public interface RequestContext {

    void sign(HttpUriRequest request, String path);

    List<NameValuePair> getParams();

    HashMap<String, String> getHeaders();

    String getDevice();

    String getToken();
}
