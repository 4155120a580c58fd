/*
 * Builds a User-Agent string from a protocol name, a version, and the device's manufacturer, model
 * and Android release. For example, protocol P, version 1.0, manufacturer M, model X and release 9
 * give "P 1.0 (M,X; Android 9; Dn/M-X)".
 */
package com.dormevio.zhiyue.android.api.remote;

import android.os.Build;

/**
 * 请求User-Agent构造。
 */
public class UserAgents {
	public static String buildUserAgent(String protocalName, String versionName) {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		StringBuilder sb = new StringBuilder();
		sb.append(protocalName);
		sb.append(' ');
		sb.append(versionName);
		sb.append(" (");
		sb.append(manufacturer);
		sb.append(',');
		sb.append(model);
		sb.append("; Android ");
		sb.append(Build.VERSION.RELEASE);
		sb.append("; Dn/");
		sb.append(manufacturer);
		sb.append('-');
		sb.append(model);
		sb.append(')');
		return sb.toString();
	}
}
