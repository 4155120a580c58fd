/*
 * Produces a request signature of the form md5_timestamp from a prefix, a key and the non-empty
 * parameters, with the timestamp in whole seconds.
 */
package com.dormevio.zhiyue.android.utils.http;

import com.dormevio.zhiyue.android.utils.HashUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.NameValuePair;

public class SignUtil {

    public static String sign(String signPrefix, String key, List<NameValuePair> params) {
        List<String> paramstrings = buildSignList(params);
        // Sorting the whole name=value strings fixes the order: params b=2, a=1 and an empty c
        // give a=1b=2, whatever order they arrived in.
        Collections.sort(paramstrings);
        String paramString = StringUtils.join(paramstrings, "");
        long timestamp = System.currentTimeMillis() / 1000L;
        return HashUtils.getMD5(signPrefix + paramString + timestamp + key) + "_" + timestamp;
    }

    private static List<String> buildSignList(List<NameValuePair> params) {
        if (params != null) {
            ArrayList<String> list = new ArrayList<String>(params.size());
            for (NameValuePair param : params) 
                if (StringUtils.hasContent(param.getValue()))
                    list.add(formatPair(param));
            return list;
        }
        // Null params sign as an empty parameter string.
        return new ArrayList<String>(0);
    }

    private static String formatPair(NameValuePair param) {
        return param.getName() + "=" + param.getValue();
    }
}
