/*
 * Builds an ad bid request: subclasses supply the path, and callers set the position id, template
 * ids and query parameters before asking for the URL, JSON body and headers. getURI joins host,
 * path and the query map. getBody assembles one JSON object from helpers that describe the app,
 * the device with its screen, network and identifier values, and a single impression built from
 * the position and templates. Every getter reads the fields at call time, so setters must run
 * first.
 */
package com.wellatro.adsdk.protocol.newNetwork.business.request;

import android.os.Build;

import com.wellatro.adsdk.AdSDK;
import com.wellatro.adsdk.utils.DensityUtil;
import com.wellatro.adsdk.utils.DeviceHelper;
import com.wellatro.adsdk.utils.DeviceUtils;
import com.wellatro.adsdk.utils.EncryptUtil;
import com.wellatro.adsdk.utils.LocationMgr;
import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.adsdk.utils.NetUtil;
import com.wellatro.adsdk.utils.PackageUtils;
import com.wellatro.adsdk.utils.SystemUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class RequestBase {

    protected String posId;

    protected int[] templateIds;

    /**
     * Query parameters for getURI; setting a key again replaces its value.
     */
    protected Map<String, String> map = new HashMap<String, String>();

    /**
     * Request headers; getHeaders writes its fixed entries into this map as well, so they override
     * any same-named header set earlier.
     */
    protected Map<String, String> headers = new HashMap<String, String>();

    public RequestBase() {
    }

    /**
     * Parameters follow HashMap iteration order, which is unspecified, and are appended exactly as
     * stored, with no escaping. With a=1 and b=2, the result is host and path followed by ?a=1&b=2
     * or ?b=2&a=1. With no parameters, it is host and path alone.
     */
    public String getURI() {
        StringBuilder builder = new StringBuilder();
        builder.append(getHost());
        builder.append(getPath());

        boolean flag = true;

        for (String key : map.keySet()) {
            String value = map.get(key);
            if (flag) {
                builder.append("?");
                flag = false;
            } else {
                builder.append("&");
            }

            builder.append(key);
            builder.append("=");
            builder.append(value);
        }

        return builder.toString();
    }

    protected abstract String getPath();

    protected String getHost() {
        return "https://dsp.newsapp.example/bid";
    }

    /**
     * Concatenates getMD5_32 of the SDK app key, the given string and the timestamp in decimal,
     * then returns the SHA-1 of that text. For the string "s" and timestamp 100, it hashes the MD5
     * text followed by "s100".
     */
    protected String getSecretkey(long timestamp, String str) {
        StringBuilder builder = new StringBuilder();
        builder.append(EncryptUtil.getMD5_32(AdSDK.getInstance().getAppKey()));
        builder.append(str);
        builder.append(timestamp);
        // sha1
        return EncryptUtil.SHA1(builder.toString());
    }

    /**
     * Reads the coordinates from the LocationMgr singleton as they stand at call time; an
     * exception is logged and the keys already put stay in the object.
     */
    private JSONObject getGeo() {
        JSONObject json = new JSONObject();
        try {
            json.put("lat", LocationMgr.getInstance().mLatitude);
            json.put("lon", LocationMgr.getInstance().mLongitude);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Prefixes the device user agent with an SDK tag and a fixed client version.
     */
    private String getUA() {
        String clientversion = "1.5.0";
        String ua = "YDADSDK " + clientversion + " " + DeviceHelper.getInstance().getUserAgent();
        return ua;
    }

    private JSONObject getDevice() {
        JSONObject data = new JSONObject();
        // Any exception is logged and stops filling, and the keys put before it remain in the
        // returned object.
        try {
            data.put("geo", getGeo());
            data.put("ua", getUA());
            String ip = DeviceUtils.getIPAddress();
            // An address containing a colon is sent under "ipv6" and any other under "ip", so only
            // one of the two keys appears.
            if (ip.contains(":")) {
                data.put("ipv6", ip);
            } else {
                data.put("ip", ip);
            }
            //1:android
            data.put("devicetype", 1);
            data.put("os", "Android");
            data.put("osv", DeviceUtils.getOsVer());
            data.put("w", DensityUtil.getScreenWidth());
            data.put("h", DensityUtil.getScreenHeight());
            data.put("make", Build.MANUFACTURER);
            data.put("model", Build.MODEL);
            data.put("ppi", DensityUtil.getDpi());
            data.put("pxrate", DensityUtil.getDensity());
            data.put("connectiontype", NetUtil.getNetTypeInt4Caifeng());
            data.put("operatortype", NetUtil.getOperatorName());
            data.put("didmd5", SystemUtil.getMd5RealImei());
            data.put("didsha1", SystemUtil.getSha1RealImei());
            data.put("did", SystemUtil.getRealIMEI());
            data.put("dpidmd5", SystemUtil.getMd5AndroidId());
            data.put("dpidsha1", SystemUtil.getSha1AndroidId());
            data.put("dpid", SystemUtil.getAndroidId());
            data.put("imsisha1", SystemUtil.getSha1Imsi());
            data.put("imsimd5", SystemUtil.getMd5Imsi());
            data.put("imsi", SystemUtil.getImsi());
            data.put("oaidsha1", SystemUtil.getSha1Oaid());
            data.put("oaidmd5", SystemUtil.getMd5Oaid());
            data.put("oaid", AdSDK.getOaid());
            data.put("mac", "00:00:00:00:00:00");
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Id, name and version are fixed literals; only the bundle comes from the installed package
     * name.
     */
    private JSONObject getApp() {
        JSONObject data = new JSONObject();
        try {
            data.put("id", "1234567");
            data.put("name", "示例应用");
            data.put("bundle", PackageUtils.getPackageName());
            data.put("ver", "3.0.0");
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            e.printStackTrace();
        }
        return data;
    }

    private JSONObject getExt() {
        JSONObject data = new JSONObject();
        try {
            data.put("deeplinkSupported", true);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Builds a one-element array: an impression whose id is the position id and whose banner lists
     * the template ids with ctype 0 and a 480 by 320 size. Null or empty templateIds give an empty
     * templateid array.
     */
    private JSONArray getImp() {
        JSONArray data = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        JSONObject banner = new JSONObject();
        JSONArray ar = new JSONArray();
        try {
            if (templateIds != null && templateIds.length > 0) {
                for (int i : templateIds) {
                    ar.put(i);
                }
            }
            banner.put("templateid", ar);
            banner.put("ctype", 0);
            banner.put("w", 480);
            banner.put("h", 320);

            // org.json drops a key whose value is null, so an unset posId leaves the impression
            // without an id.
            jsonObject.put("id", getPosId());
            jsonObject.put("banner", banner);

            data.put(jsonObject);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            e.printStackTrace();
        }
        return data;
    }

    public String getBody() {
        JSONObject object = new JSONObject();
        try {
            // Each call gets a new random id, so two getBody calls on one request object send
            // different ids.
            object.put("id", UUID.randomUUID());
            object.put("ext", getExt());
            object.put("app", getApp());
            object.put("at", 1);
            object.put("device", getDevice());
            object.put("imp", getImp());
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            e.printStackTrace();
        }

        String body = object.toString();
        // org.json writes slashes as \/; this turns them back into plain slashes, which is still
        // valid JSON, so URLs and the user agent appear as written.
        body = body.replace("\\/", "/");
        return body;
    }

    /**
     * Stores the decimal form of the int, so 5 becomes "5".
     */
    public void setRequestParam(String key, int value) {
        setRequestParam(key, String.valueOf(value));
    }

    /**
     * Null keys and values become empty strings, so getURI does not print "null", and a repeated
     * key replaces the earlier value.
     */
    public void setRequestParam(String key, String value) {
        key = key == null ? "" : key;
        value = value == null ? "" : value;
        map.put(key, value);
    }

    protected void setHeader(String key, String value) {
        headers.put(key, value);
    }

    /**
     * Puts the four fixed headers again on every call and returns the live map, so headers with
     * other names that were set earlier are kept and returned with them.
     */
    public Map<String, String> getHeaders() {
        setHeader("charset", "utf-8");
        setHeader("x-caifeng-rtb-from", AdSDK.getInstance().getAppId());
        setHeader("x-caifeng-rtb-version", "2.0.0");
        setHeader("Content-Type", "application/json");
        return headers;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getPosId() {
        return posId;
    }

    /**
     * Keeps the caller's array reference, and getImp reads it only when getBody runs, so changes
     * to the array before then are sent.
     */
    public void setTemplate(int[] templateIds) {
        this.templateIds = templateIds;
    }

}
