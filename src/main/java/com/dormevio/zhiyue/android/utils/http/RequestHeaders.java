/*
 * Holds one device's and app's identity values and sends them two ways: a header map built once in
 * the constructor and returned by getHeaders, and sign, which adds headers straight onto each
 * outgoing request. Both carry an x-digest from createDigest, which depends on the current time.
 * The map's digest is therefore fixed when the object is built, while sign makes a new one per
 * request. setToken updates both the field and the map, but setPortal changes only the field that
 * sign reads. getParams gives app_key, timestamp and sign parameters only once setApp_key and
 * setSalt have both been given content.
 */
package com.dormevio.zhiyue.android.utils.http;

import android.os.Build;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.HashUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

public class RequestHeaders implements RequestContext, Serializable{
	// create request header digest
	private String createDigest(String device, String pkg) {
		long time = System.currentTimeMillis();
		String sub = HashUtils.getMD5(device).substring(0, 8);
		String ret = time + "_" + sub + "_" + HashUtils.getMD5(pkg + "_" + time + "_" + sub);
		return ret;
	}

	/**
	 * The constructor fills this map, getHeaders returns the same instance, and setToken edits it
	 * later, so callers holding it see token changes.
	 */
	private HashMap<String,String> headers;
	private String app;
	private String device;
	private String imei;
	private String androidId;
	private String mid;
	private String serialNumber;
	private String ver;
	private String pkgName;
	private String portal;
	private String ftdf;
	private String romVersion;
    /**
     * Stays null until setToken is called; sign skips the token headers while it is null or empty.
     */
    private String token;
    
    /**
     * app_key and salt are read only by getParams, which needs both.
     */
    private String app_key;
    private String salt;
    /**
     * Set inside the constructor's try block, so it stays null if reading the application info
     * throws.
     */
    private String targetSdkVersion;
	
    private String appVersion;
    
	/**
	 * pkgName is read from app resources, so the application instance must exist before this runs.
	 * Required values go into the map even when null.
	 */
	public RequestHeaders(String app, String device, String imei, String androidId, String mid, String serialNumber, String ver, String portal, String appVer, String ftdf, String romVersion) {
		this.app = app;
		this.device = device;
		this.imei = imei;
		this.androidId = androidId;
		this.mid = mid;
		this.serialNumber = serialNumber;
		this.ver = ver;
		this.portal = portal;
		this.appVersion = appVer;
		this.token = null;
		this.pkgName = ZhiyueApplication.getInstance().getString(R.string.pkgName);
        this.ftdf = ftdf;
        this.romVersion = romVersion;
		
		this.headers = new HashMap<String, String>(3);
		headers.put("app", app);
		headers.put("device", device);
		headers.put("imei", imei);
		headers.put("androidID", androidId);
		headers.put("mid", mid);
		headers.put("serialNumber", serialNumber);
		headers.put("ver", ver);
		headers.put("pkg", pkgName);
		// Computed once here, so every user of getHeaders sees the construction-time digest,
		// unlike sign.
		headers.put("x-digest", createDigest(device, pkgName));
		// portal and ftdf are checked only for null, so an empty string is still put. romVer below
		// needs real content.
		if (portal != null){
			headers.put("portal", portal);
		}
		
		if (ftdf != null){
			headers.put("ftdf", ftdf);
		}
		
		if (StringUtils.hasContent(romVersion)){
		    headers.put("romVer", romVersion);
		}
		
		// The OS version goes only into this map; sign never adds it.
		if (StringUtils.hasContent(Build.VERSION.RELEASE)) headers.put("cuttOs", Build.VERSION.RELEASE);
		
        headers.put("appVersion", appVer);
		try {
			// The int target SDK becomes a string by concatenation. The catch keeps a failure here
			// from aborting construction.
			targetSdkVersion=  ZhiyueApplication.getInstance().getApplicationInfo().targetSdkVersion + "";
			headers.put("targetSdkVersion", targetSdkVersion);
		} catch (Exception e) {
		}
		
		// Wrapped so that a failing debug log cannot abort construction.
		try {
            Logger.debug("SnsAuthHandler", "WebviewHeader : " + headers);
        } catch (Exception e) {
        }
	}

	/**
	 * Keeps the map in step with the field: null removes the key so the map sends no old token.
	 */
	public void setToken(String token){
		this.token = token;
		if (token != null){
			headers.put("token", token);
		} else {
			headers.remove("token");
		}
	}
	
	@Override
	public String getToken(){
		return token;
	}
	
	@Override
	public String getDevice(){
		return device;
	}
	
	public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    /**
     * Only sign sees the new portal; the header map keeps the constructor's value.
     */
    public void setPortal(String portal) {
		this.portal = portal;
	}
	
	@Override
	public void sign(HttpUriRequest request, String signStr) {
		request.addHeader("app",       app);
		request.addHeader("device",    device);
		request.addHeader("imei",      imei);
		request.addHeader("androidID", androidId);
		request.addHeader("mid",       mid);
        request.addHeader("serialNumber",  serialNumber);
		request.addHeader("ver",       ver);
		// A fresh digest per call, so each request carries its own timestamp.
		request.addHeader("x-digest",  createDigest(device, pkgName));

		if (StringUtils.hasContent(portal)) {
			request.addHeader("portal", portal);
		}
		// The same token is sent under two header names.
		if (StringUtils.hasContent(token)) {
			request.addHeader("token", token);
			request.addHeader("X-OC-SESSION", token);
		}
		// Sign is sent only when the caller passes a non-empty signature string.
		if (StringUtils.hasContent(signStr)) {
		    request.addHeader("Sign", signStr);	
		}
		request.addHeader("X-Oc-Merchant-Id", "YOUR_MERCHANT_ID");
        request.addHeader("appVersion", appVersion);
		request.addHeader("pkg", pkgName);
		request.addHeader("targetSdkVersion", targetSdkVersion);
		if (StringUtils.hasContent(ftdf)) {
	        request.addHeader("ftdf",      ftdf);
		}
		if (StringUtils.hasContent(romVersion)){
    	    request.addHeader("romVer", romVersion);
    	}
	}
	
	// signed app_key parameters, only when both app_key and salt are set
	@Override
	public List<NameValuePair> getParams(){
	    
	    // Never null: when app_key or salt is missing the list comes back empty.
	    List<NameValuePair> params = new ArrayList<NameValuePair>();
        if (StringUtils.hasContent(app_key) && StringUtils.hasContent(salt)){
            // The timestamp is both sent and signed. With app_key "k", salt "s" and ts 1000, sign
            // is sha1Hex("k:s:1000").
            String ts = Long.toString(System.currentTimeMillis());
            String sign = sha1Hex(app_key + ":" + salt + ":" + ts);
        
            params.add(new BasicNameValuePair("sign", sign));
            params.add(new BasicNameValuePair("app_key", app_key));
            params.add(new BasicNameValuePair("timestamp", ts));
        }
	    return params;
	}
	
	/**
	 * Hashes the string's bytes in the platform default charset and returns the digest as
	 * lowercase hex from toHex.
	 */
	public static String sha1Hex(String s) {  
        
        byte[] bts = null;  
        try{  
            MessageDigest md = MessageDigest.getInstance("SHA-1");  
               md.update(s.getBytes());  
               bts = md.digest();  
        }catch (NoSuchAlgorithmException e) {  
            e.printStackTrace();  
        }
        return toHex(bts);  
    }
	
	/**
	 * Masking with 0xFF turns negative bytes into 0 to 255, and single digits get a leading zero.
	 * Byte 10 gives "0a" and byte -1 gives "ff", so each byte makes two characters and a SHA-1
	 * digest makes 40.
	 */
	public static String toHex(byte[] buf) {  
        String hex = "";
        for (int i = 0; i < buf.length; i++) {  
              String s = Integer.toHexString(0xFF & buf[i]);  
              if (s.length() == 1)  
                hex +="0" + s;  
              else  
                hex += s;  
        }  
        return hex;  
     }

    /**
     * Returns the live map, not a copy.
     */
    @Override
	public HashMap<String, String> getHeaders() {
		return headers;
	}
}
