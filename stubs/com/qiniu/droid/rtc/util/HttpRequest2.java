// Stand-in for the Qiniu RTC SDK: an HTTP request to Qiniu's report server; that server is not here, so nothing is sent and there is no response (null).
package com.qiniu.droid.rtc.util;

public class HttpRequest2 {

    public HttpRequest2(String method, String url, String body) {
    }

    public void setContentType(String contentType) {
    }

    public String execute(boolean gzip) {
        return null;
    }
}
