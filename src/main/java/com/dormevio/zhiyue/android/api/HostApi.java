/*
 * Asks the host query URL from the user settings for the current hosts. It sends the key as the
 * only GET parameter through the application's content fetcher, then parses the JSON into a
 * HostQueryResult.
 */
package com.dormevio.zhiyue.android.api;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.HostQueryResult;
import com.dormevio.zhiyue.android.utils.json.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 域名查询：按应用的查询 key 取当前的主、备、图片和插件域名
 */
public class HostApi {

    /**
     * Returns null when the host list can't be fetched or read; the hosts in use then stay.
     */
    public static HostQueryResult queryHosts(String key) {
        ZhiyueApplication application = ZhiyueApplication.getInstance();
        String url = application.getUserSettings().getHostQueryUrl();
        List<NameValuePair> params = new ArrayList<NameValuePair>(1);
        params.add(new BasicNameValuePair("key", key));
        try {
            String content = application.getZhiyueApiClient().getContentFetcher().requestGetUrl(url, params);
            // An empty response (null) gives null, the same as a failure.
            return content != null ? JsonParser.parseObject(content, HostQueryResult.class) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
