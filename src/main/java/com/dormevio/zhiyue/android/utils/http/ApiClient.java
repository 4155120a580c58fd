/*
 * Holds one configured HTTP requester and an auth context, and offers request methods that hand a
 * URL, the context, and parameters or a body to a matching ApiHttpClient call. Most of them return
 * the response body text. The constructor derives the user agent and an optional signing key, then
 * builds the requester from them. Responses that requestInternal gets for URLs under the API base
 * also update a VIP flag and a banned flag shared by all callers.
 */
package com.dormevio.zhiyue.android.utils.http;

import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.api.remote.ApiUrls.UrlRequest;
import com.dormevio.zhiyue.android.api.remote.UserAgents;
import com.dormevio.zhiyue.android.utils.HashUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.VersionUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;

import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.Header;
import org.apache.http.HttpException;
import org.apache.http.NameValuePair;

/**
 * 封装请求和请求头的实现类
 */
public class ApiClient implements Serializable {

    /**
     * Built with the no-argument constructor, so every field of it except emptyParams stays null.
     */
    private final static ApiClient DEFAULT = new ApiClient();
    /**
     * Shared zero-capacity list put in place of null parameter lists before they reach the
     * requester.
     */
    final ArrayList<NameValuePair> emptyParams = new ArrayList<NameValuePair>(0);
    /**
     * Null unless urgentKey had content; in that case it is the MD5 result of a fixed prefix,
     * tenantId, appKey, userAgent and urgentKey, in that order.
     */
    String key;
    RequestContext authHandler;
    ApiHttpClient requester;
    String userAgent;
    JsonParser config;
    /**
     * Set by the constructor, raised by checkVip on a VIP header, and dropped when an API response
     * lacks one.
     */
    volatile AtomicBoolean vipState;
    /**
     * Raised only when checkVip clears a true vipState, and stays true until resetVipBan.
     */
    volatile AtomicBoolean vipBanned;

    private ApiClient() {
    }

    public ApiClient(String tenantId, String appKey, String device,
            String mac, String imei, String osv, String appv, String source, String clientVersion,
            JsonParser config, boolean initVip, boolean initBanned,
            String urgentKey, String key) {
        String downloadUrlVer = VersionUtils.getVersion();
        authHandler = new RequestHeaders(tenantId, appKey, device, mac, imei, osv, source, clientVersion, StringUtils.truncateVersion(appv), key, downloadUrlVer);
        this.config = config;
        this.vipState = new AtomicBoolean(initVip);
        this.vipBanned = new AtomicBoolean(initBanned);
        // String concatenation turns a null tenantId into the text null here.
        this.userAgent = UserAgents.buildUserAgent("" + tenantId, appv);
        if (StringUtils.hasContent(urgentKey))
            this.key = HashUtils.getMD5("api.vendor.example" + tenantId
                    + appKey + userAgent + urgentKey);

        // Built last, so it receives the key computed just above, or null.
        requester = new ApiHttpClient(userAgent, this.key);
    }

    public String getUserAgent() {
        return userAgent;
    }

    public RequestContext getAuthHandler() {
        return authHandler;
    }

    /**
     * Changes only the requester's agent; the userAgent field and getUserAgent keep the
     * constructor value.
     */
    public void resetUserAgent(String userAgent) {
        requester.setUserAgent(userAgent);
    }

    public void setIsVip(boolean vip) {
        vipState.set(vip);
    }

    public boolean isVipBaned() {
        return vipBanned.get();
    }

    public void resetVipBan() {
        // Clears the ban only if it is set and leaves vipState alone, so a later VIP header can
        // grant VIP again.
        vipBanned.compareAndSet(true, false);
    }

    public String requestSigned(UrlRequest req, List<NameValuePair> params, boolean gzip)
            throws HttpException {
        return requestInternal(req.getUrl(), params, gzip);
    }

    public String requestDefault(UrlRequest req, List<NameValuePair> params)
            throws HttpException {
        return requestUrl(req.getUrl(), params);
    }

    public String requestUrl(String url, List<NameValuePair> params) throws HttpException {
        return requestInternal(url, params, true);
    }

    public String requestInternal(String url, List<NameValuePair> params, boolean gzip) throws HttpException {
        ServerResponse res = requester.getText(url, params == null ? emptyParams : params, gzip, authHandler);

        // Only URLs that begin with the API base update VIP state; a response from any other host
        // leaves both flags as they were.
        if (url.startsWith(ApiUrls.apiUrl()))
            checkVip(res);

        return res.getBody();
    }

    public String requestGet(UrlRequest url, List<NameValuePair> params) throws HttpException {
        return requestGetUrl(url.getUrl(), params);
    }

    public String requestGetUrl(String url, List<NameValuePair> params) throws HttpException {
        return requester.getAudio(url, params == null ? emptyParams : params, authHandler).getBody();
    }

    public String requestPost(UrlRequest request, List<NameValuePair> params)
            throws HttpException {
        return requestPostUrl(request.getUrl(), params == null ? emptyParams : params);
    }

    public String requestPostUrl(String url, List<NameValuePair> params) throws HttpException {
        return requester.getImage(url, params == null ? emptyParams : params, authHandler).getBody();
    }

    public String requestPutUrl(String putUrl, List<NameValuePair> params) throws HttpException {
        return requester.sendDebugLog(putUrl, params == null ? emptyParams : params, authHandler).getBody();
    }


    public boolean getStream(String url, OutputStream os, ApiHttpClient.ProgressListener listener)
            throws HttpException {
        // True only for status 200; any other code, such as 206, gives false.
        return requester.downloadToStream(url, authHandler, os, listener).getCode() == HttpURLConnection.HTTP_OK;
    }

    // A "vip" header of "1" marks the client as VIP; losing VIP status marks it as banned
    private void checkVip(ServerResponse res) {
        // A null response, null headers or no header named vip all fall through to the revocation
        // step below.
        if (res != null) {
            Header[] heads = res.getHeaders();
            if (heads != null) {
                for (int i = 0; i < heads.length; i++) {
                    String name = heads[i].getName();
                    String value = heads[i].getValue();
                    if (name.equalsIgnoreCase("vip")) {
                        if (value.equalsIgnoreCase("1"))
                            vipState.compareAndSet(false, true);
                        // Any vip header ends the check, so a value such as 0 leaves an existing
                        // VIP flag set.
                        return;
                    }
                }
            }
        }

        // Example: with vipState true and no vip header, vipState becomes false and vipBanned
        // true; if vipState was already false, nothing changes.
        if (vipState.compareAndSet(true, false))
            vipBanned.compareAndSet(false, true);
    }

    public String requestRaw(UrlRequest req, String body, boolean useGzip) throws HttpException {
        return requester.postJson(req.getUrl(), body, useGzip, authHandler).getBody();
    }

    public String requestUnsigned(UrlRequest request, List<NameValuePair> params)
            throws HttpException {
        return requester.deleteWithAuth(request.getUrl(), params == null ? emptyParams : params, null, null, authHandler).getBody();
    }

    public String requestUpload(UrlRequest req, List<NameValuePair> params) throws HttpException {
        // Passes params as given, without the empty-list substitution the other methods apply.
        return requester.postText(req.getUrl(), params, authHandler).getBody();
    }
}
