/*
 * Collects device facts for the app from a Context: screen metrics turned to portrait at
 * construction, network state, app version, cache folders chosen by storage state, and a device
 * identifier. The constructor fills displayMetrics and the external-storage flags once.
 * getAppCacheDirectory reads those flags on every call, and each named subdirectory is resolved
 * through it, so a storage state change after construction is not seen. getDeviceId reuses an id
 * held in UserPreferences that passes isInvalidDeviceId. Otherwise it tries IMEI, serial,
 * ANDROID_ID, hashed MAC and finally a random UUID, then stores the result.
 */
package com.dormevio.zhiyue.android.device;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.dormevio.zhiyue.android.utils.AppConstants;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.FileUtils;
import com.dormevio.zhiyue.android.utils.HashUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.UserPreferences;
import com.hjq.permissions.XXPermissions;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The constructor and getSystemService accept a null context, but methods such as
 * getDimensionPixelSize and getAppCacheDirectory use it directly, so callers of those need a
 * non-null context.
 */
public class SystemManagers {
	final Context context;
	final UserPreferences userSettings;
	/**
	 * Filled only when context is non-null and null otherwise; the status bar fallback and
	 * getAdjustedScreenHeight read it.
	 */
	DisplayMetrics displayMetrics;

	/**
	 * Set once by initStorageState at construction; both stay false when context is null.
	 */
	private boolean storageReadable = false;
	private boolean storageWritable = false;

	/**
	 * -1 and null mean version info is not loaded yet; if the package lookup fails they keep these
	 * values, so every later getter call retries.
	 */
	private int versionCode = -1;
	private String versionName = null;

	/**
	 * Created lazily by their getters and cached; without a context getSystemService yields null,
	 * so these can stay null.
	 */
	TelephonyManager telephonyManager;
	ConnectivityManager connectivityManager;
	LocationManager locationManager;
	/**
	 * Appended to the public cache folder name in getAppCacheDirectory.
	 */
	String appId;

	public SystemManagers(Context context, UserPreferences userSettings, String appId) {
		this.context = context;
		this.userSettings = userSettings;
		this.appId = appId;

		if (context != null) {
			displayMetrics = new DisplayMetrics();
			Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();
			display.getMetrics(displayMetrics);

			// Swaps so widthPixels is the shorter side, e.g. 1920x1080 read in landscape becomes
			// width 1080, height 1920; a square display is left unchanged.
			if (displayMetrics.widthPixels > displayMetrics.heightPixels) {
				// The widthPixels and heightPixels values were acquired in landscape mode.
				// So we need to exchange these two values.

				int temp = displayMetrics.heightPixels;
				displayMetrics.heightPixels = displayMetrics.widthPixels;
				displayMetrics.widthPixels = temp;
			}

			if (context != null) {
				initStorageState();
			}
		}
	}

	public NotificationManager getNotificationManager() {
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public DisplayMetrics getDisplayMetrics() {
		return displayMetrics;
	}

	private void initStorageState() {
		// Read once; the two flags decide which folder getAppCacheDirectory uses.
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// We can read and write the media
			storageReadable = true;
			storageWritable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// We can only read the media
			storageReadable = true;
			storageWritable = false;
		} else {
			// Something else is wrong. It may be one of many other states,
			// but all we need
			// to know is we can neither read nor write
			storageReadable = false;
			storageWritable = false;
		}
	}

	/**
	 * Returns the MD5 hash of the device MAC address, or an empty string.
	 */
	public String getMacAddress() {
		try {
			Logger.info("SystemManagers", "getMacAddress");
			// getMac picks a lookup strategy by API level; an empty result returns "", otherwise
			// the colon-separated text is hashed.
			String mac = getMac(context);
			Logger.info("SystemManagers", "getMacAddress mac : "+mac);
			if (TextUtils.isEmpty(mac)) {
				return "";
			} else {
				return HashUtils.getMD5(mac);
			}
		} catch (Throwable e) {
			Logger.errorWithThrowable("SystemManagers", "getMacAddress error ", e);
			return "";
		}
	}

	public boolean isWifiConnected() {
		// Only the CONNECTED state counts; CONNECTING or DISCONNECTED give false.
		return getConnectivityManager().getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState()
				.equals(NetworkInfo.State.CONNECTED);
	}

	public LocationManager getLocationManager() {
		if (locationManager == null) {
			locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		}

		return locationManager;
	}

	public boolean isNetworkAvailable() {
		NetworkInfo ni = getConnectivityManager().getActiveNetworkInfo();
		if (ni == null)
			return false;
		// Both must hold, so a network that is available but not yet connected gives false.
		return ni.isAvailable() && ni.isConnected();
	}

	public TelephonyManager getTelephonyManager() {
		if (telephonyManager == null) {
			telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		}

		return telephonyManager;
	}

	public ConnectivityManager getConnectivityManager() {
		if (connectivityManager == null) {
			connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		}

		return connectivityManager;
	}

	public int getVersionCode() {
		if (versionCode == -1) {
			loadVersionInfo(context);
		}

		return versionCode;
	}

	public String getVersionName() {
		if (versionName == null) {
			loadVersionInfo(context);
		}

		return versionName;
	}

	public void loadVersionInfo(Context context) {
		try {
			String pkName = context.getPackageName();
			// An empty package name skips the lookup and leaves the sentinels, so a later call
			// tries again.
			if (StringUtils.hasContent(pkName)) {
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkName,
						PackageManager.GET_CONFIGURATIONS);
				this.versionCode = packageInfo.versionCode;
				this.versionName = packageInfo.versionName;
			}
		} catch (PackageManager.NameNotFoundException e) {
			// A missing package is only printed; the fields keep -1 and null.
			e.printStackTrace();
		}

	}

	/**
	 * Static and uncached; the result starts as "" and stays so when the name is empty or the
	 * lookup fails.
	 */
	public static String getAppVersionName(Context context) {
		String versionName = "";
		try {
			String pkName = context.getPackageName();
			if (StringUtils.hasContent(pkName)) {
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkName, 0);
				versionName = packageInfo.versionName;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	public boolean is3GConnected() {
		NetworkInfo ni = getConnectivityManager().getActiveNetworkInfo();
		if (ni == null) {
			return false;
		}

		// True only for an available, connected mobile network whose subtype is one of the four
		// listed; any other mobile subtype gives false.
		return ni.isAvailable()
				&& (ni.getType() == ConnectivityManager.TYPE_MOBILE)
				&& ni.isConnected()
				&& (ni.getSubtype() == TelephonyManager.NETWORK_TYPE_EVDO_0
						|| ni.getSubtype() == TelephonyManager.NETWORK_TYPE_EVDO_A
						|| ni.getSubtype() == TelephonyManager.NETWORK_TYPE_HSDPA || ni.getSubtype() == TelephonyManager.NETWORK_TYPE_UMTS);
	}

	public Object getSystemService(String name) {
		// Used by the constructor and the lazy getters; returns null when there is no context.
		return null != context ? context.getSystemService(name) : null;
	}
	
	/**
	 * Returns the application cache directory; both parameters are ignored.
	 * 
	 * @return Cache {@link File directory}, or null if none is available.
	 */
	public synchronized File getCacheDirectory(Context context, boolean preferExternal) {
		return getAppCacheDirectory();
	}

	/**
	 * With XXPermissions.isHasPermission true for both storage permissions and storage mounted read-write, uses
	 * "com.dormevio.zhiyue.android.app" + appId under the public "cutt" folder (appId "42" gives
	 * ...app42). Without that permission result it uses the external cache. Without read-write
	 * storage it uses the internal cache.
	 */
	public synchronized File getAppCacheDirectory() {
		File appCacheDir = null;
		// Both storage permissions must be granted for the public-folder branch; the read-write
		// flags then choose between that folder and the internal cache.
		if (XXPermissions.isHasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			if (storageReadable && storageWritable) {
				File extStorePubDir = Environment.getExternalStoragePublicDirectory("cutt");
				appCacheDir = new File(extStorePubDir,
						"com.dormevio.zhiyue.android.app" + appId);
			} else {
				appCacheDir = context.getCacheDir();
			}
		} else {
			if (storageReadable && storageWritable) {
				appCacheDir = context.getExternalCacheDir();
			} else {
				appCacheDir = context.getCacheDir();
			}
		}

		// A regular file at the path is deleted and replaced by a directory; the results of mkdirs
		// and delete are not returned, so callers should not assume the directory exists.
		if (null != appCacheDir) {
			if (!appCacheDir.exists()) {
				appCacheDir.mkdirs();
			} else {
				if (!appCacheDir.isDirectory()) {
					appCacheDir.delete();
					appCacheDir.mkdirs();
				}
			}
		}

		return appCacheDir;
	}


	/**
	 * Path of the app's own directory (getAppCacheDirectory), under which the short videos are kept.
	 */
	public String getRootDirPath() {
		// Needs a non-null cache directory; a null from getAppCacheDirectory makes this throw
		// NullPointerException.
		return getAppCacheDirectory().getAbsolutePath();
	}

	public long getCacheSize() {
		return FileUtils.getFileSize(getAppCacheDirectory());
	}

	public File getPrimaryDirectory() {
		return getSubDirectory(AppConstants.galleryDir);
	}

	public File getSecondaryDirectory() {
		return getSubDirectory(AppConstants.videoDir);
	}

	public File getImagesDirectory() {
		return getSubDirectory(".images");
	}

	public File getLogDirectory() {
		return getSubDirectory("log");
	}

	public File getAudioDirectory() {
		return getSubDirectory("audios");
	}
	
	public File getDownloadDirectory(){
		return getSubDirectory("download");
	}

	/** Scratch files (a photo being cropped and the like). */
	public File getTempDir() {
		return getSubDirectory("temp");
	}

	public Context getContext() {
		return context;
	}

	/**
	 * Re-enters the same instance lock as getAppCacheDirectory and resolves it again, so
	 * subdirectories follow whichever location it picks now; returns null when there is no cache
	 * directory.
	 */
	private synchronized File getSubDirectory(String subDirName) {
		File dir = getAppCacheDirectory();
		if (null != dir) {
			File subDir = new File(dir, subDirName);
			if (!subDir.exists()) {
				subDir.mkdirs();
			}
			return subDir;
		}
		return null;
	}

	public int getStatusBarHeight() {
		int statusBarHeight = 0;
		try {
			// Reads the platform's internal status_bar_height resource id by reflection, then
			// converts it to pixels through this app's resources.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = context.getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
			// The fallback assumes a 25dp bar, e.g. density 2.75 gives ceil(68.75) = 69 pixels.
			statusBarHeight = (int) Math.ceil(displayMetrics.density * 25);
		}
		return statusBarHeight;
	}

	public int getAdjustedScreenHeight() {
		// Portrait height minus a Flyme allowance minus the status bar; e.g. height 1920 with a
		// 69-pixel bar on a non-Flyme build gives 1851.
		int screenHeight = getAdjustedHeight(context, displayMetrics.heightPixels)
				- getStatusBarHeight();
		return screenHeight;
	}

	public int getDimensionPixelSize(int resId) {
		return context.getResources().getDimensionPixelSize(resId);
	}

	public static int getPixelSize(Context ctx, int resId) {
		return ctx.getResources().getDimensionPixelSize(resId);
	}

	/**
	 * Line height from the font metrics at the given size; the text and color do not change the
	 * result.
	 */
	public static int getTextHeight(String text, float textSize, int color) {
		Paint mPaint = new Paint();
		mPaint.setTextSize(textSize);
		mPaint.setColor(color);
		float width = mPaint.measureText(text);
		Paint.FontMetricsInt fm = mPaint.getFontMetricsInt();
		return fm.bottom - fm.top + fm.leading;
	}

	public static int getTextWidth(String str, int textSize, int color) {
		Paint paint = new Paint();
		paint.setTextSize(textSize);
		paint.setColor(color);
		float width = paint.measureText(str);

		// The cast truncates toward zero, e.g. 37.8 becomes 37.
		return (int) width;
	}

	public static boolean isIntentAvailable(Context context, Intent intent) {
		final PackageManager packageManager = context.getPackageManager();
		// MATCH_DEFAULT_ONLY limits matches to activities that accept the default category, the
		// way startActivity resolves an implicit intent.
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		return null != list && list.size() > 0;
	}

	public static int getSdkVersion() {
		// Build.VERSION.SDK is the API level as a string; -1 is returned when it cannot be parsed.
		String sdkVersion = Build.VERSION.SDK;
		int iSdkVersion = -1;

		try {
			iSdkVersion = Integer.parseInt(sdkVersion);
		} catch (Exception e) {
			// Nothing
		}

		return iSdkVersion;
	}

	public static int getAdjustedHeight(Context ctx, int orignalHeight) {
		int adjustHeightBase = 0;

		// The second space-separated token of the trimmed display string is read as the version,
		// e.g. "Flyme 3.5.1" gives major 3, so 48dp is subtracted; any parse failure leaves the
		// height unchanged.
		if (Build.DISPLAY.contains("Flyme")) {
			// Flyme 2 and later
			try {
				String[] arr = Build.DISPLAY.trim().split(" ");
				String[] versionStrs = arr[1].split("\\.");
				int version = Integer.parseInt(versionStrs[0]);
				if (version >= 2)
					adjustHeightBase = DisplayUtils.dp2px(ctx, 48.0F);
			} catch (Exception e) {
				// Failed to get or parse flyme version. ignore...
			}
		}

		return orignalHeight - adjustHeightBase;
	}

	public UserPreferences getUserSettings() {
		return userSettings;
	}

    public static String getSerialNumber() {
            String serial = null;
            try
            {
                    // Reads the ro.serialno system property through the hidden SystemProperties
                    // class by reflection; any failure returns null.
                    Class<?> c = Class.forName("android.os.SystemProperties");
                    Method get = c.getMethod("get", String.class);
                    serial = (String)get.invoke(c,"ro.serialno");
            }
            catch (Exception e)
            {
                    // cannot obtain serial number
            }
            return serial;
    }
    
	public String getDeviceId() {
		// 从xml中读取
		String deviceId = getUserSettings().getDeviceId(context, "errorDeviceId");
		// "errorDeviceId" is the default passed in and is itself rejected, so a missing stored id
		// falls through to the chain below; a stored id that passes is returned without querying
		// any hardware id.
		if (!isInvalidDeviceId(deviceId))
			return deviceId;

		// 如果没有获取到，那么使用IMEI（IMEI获取失败，可能返回空字符串、unknow等）
		String id = null;
		// The IMEI is read only with READ_PHONE_STATE granted; otherwise id stays null and is
		// rejected below.
		if (XXPermissions.isHasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
			TelephonyManager tm = getTelephonyManager();
			if (tm != null)
				id = tm.getDeviceId();
		}

		// 如果IMEI为空，获取SerialNumber
		if (isInvalidDeviceId(id)) {
			id = getSerialNumber();
			if (isInvalidDeviceId(id)) {
				id = Settings.Secure.getString(context.getContentResolver(),
						Settings.Secure.ANDROID_ID);
				if (isInvalidDeviceId(id)) {
					// getMacAddress returns "" when no MAC is found, and that fails the
					// eight-character minimum.
					id = removeColons(getMacAddress());
					// The last step produces a UUID with dashes removed, 32 characters, and it is
					// used without checking.
					if (isInvalidDeviceId(id))
						id = UUID.randomUUID().toString().replace("-", "");
				}
			}
		}

		// 保存到xml中
		userSettings.saveDeviceId(context, id);

		return id;
	}
	
	/**
	 * 获取IMEI
	 */
	public String getPhoneIMEI() {
		// Returns "" when XXPermissions.isHasPermission is false, there is no TelephonyManager, the id is null, or
		// anything throws.
		try {
			
			if (XXPermissions.isHasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
				TelephonyManager tm = getTelephonyManager();
				if (tm != null) {
					String mac = tm.getDeviceId();
					if (mac == null) {
						mac = "";
					}
					return mac;
				}
			}
		} catch (Exception e) {
			Logger.errorWithThrowable("SystemManagers", "getPhoneIMEI error ", e);
		}
		return "";
	}
	/**
	 * 获取androidid
	 */
	public String getAndroidId() {
		try {
			// No permission is checked here; a null value becomes "".
			String mac = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			if (mac == null) {
				mac = "";
			}
			return mac;
		} catch (Exception e) {
			Logger.errorWithThrowable("SystemManagers", "getAndroidID error ", e);
		}
		return "";
	}

	private String removeColons(String str) {
		if (str == null)
			return null;
		return str.replace(":", "");
	}

	/**
	 * Invalid means null, shorter than 8 characters, one of the two placeholder strings, starting
	 * with "unknow", or made only of '0' and the first character; e.g. "aaaa0000" is invalid,
	 * "a1000000" is valid.
	 */
	private static boolean isInvalidDeviceId(String id) {
		if (id == null || id.length() < 8 || id.equals("errorDeviceId") || id.equals("DeviceId"))
			return true;

		if (id.indexOf("unknow") == 0)
			return true;

		char ch = id.charAt(0);
		for (int i = 0; i < id.length(); i++) {
			if ((id.charAt(i) != '0') && (id.charAt(i) != ch))
				return false;
		}

		return true;
	}
	
	/**
	 * 获取MAC地址
	 */
	public String getMac(Context context) {
		// Below M it uses WifiManager; on M exactly it tries the interface list, then the sysfs
		// files, then WifiManager; above M it tries the interface list, then WifiManager.
		if (context == null) {
			return "";
		} else {
			String mac;
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				mac = getMacBySystemInterface(context);
			} else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
				// 6.0
				mac = getMacByJavaAPI();
				if (TextUtils.isEmpty(mac)) {
					mac = getMacShell();
					if (TextUtils.isEmpty(mac)) {
						mac = getMacBySystemInterface(context);
					}
				}
			} else {
				mac = getMacByJavaAPI();
				if (TextUtils.isEmpty(mac)) {
					mac = getMacBySystemInterface(context);
				}
			}
			return mac;
		}
	}
	
	/**
	 * @Title: getMacByJavaAPI
	 * @Description: 通过Java API 获取 mac的方式来获取mac地址
	 * @return 结果一般是： xx:xx:xx:xx:xx:xx， mac中的所有英文字母都会是小写
	 */
	private String getMacByJavaAPI() {
		try {
			// Takes the first interface named wlan0 or eth0 in enumeration order; null if neither
			// exists.
			Enumeration<NetworkInterface> nis2 = NetworkInterface.getNetworkInterfaces();
			NetworkInterface ni = null;
            NetworkInterface tmp = null;
            while (nis2.hasMoreElements()) {
                tmp = nis2.nextElement();
                if ("wlan0".equals(tmp.getName()) || "eth0".equals(tmp.getName())) {
                    ni = tmp;
                    break;
                }
            }
            
            if (ni == null) return null;

			byte[] macBytes = ni.getHardwareAddress();
			if (macBytes != null && macBytes.length != 0) {
				StringBuilder res1 = new StringBuilder();
				byte[] bytes = macBytes;
				int length = macBytes.length;

				for (int i = 0; i < length; ++i) {
					byte b = bytes[i];
					// Each byte becomes two uppercase hex digits plus a colon, with negative bytes
					// printed unsigned, e.g. -1 as FF; the trailing colon is then removed and the
					// text lowercased.
					res1.append(String.format("%02X:", new Object[]{Byte.valueOf(b)}));
				}

				if (res1.length() > 0) {
					res1.deleteCharAt(res1.length() - 1);
				}

				return res1.toString().toLowerCase(Locale.getDefault());
			} else {
				return null;
			}
		} catch (Throwable e) {
			return null;
		}
	}
	
	/**
	 * @Title: getMacShell
	 * @Description: 通过读取文件的方式获取 mac 地址
	 * @return 结果一般是： xx:xx:xx:xx:xx:xx
	 */
	private String getMacShell() {
		try {
			// Tried in order; the first file whose first line is non-null wins, and a failure on
			// one path moves on to the next.
			String[] paths = new String[]{"/sys/class/net/wlan0/address", "/sys/class/net/eth0/address", "/sys/devices/virtual/net/wlan0/address"};

			for(int i = 0; i < paths.length; ++i) {
				try {
					String res1 = this.reaMac(paths[i]);
					if(res1 != null) {
						return res1;
					}
				} catch (Throwable ignored) {
					;
				}
			}
		} catch (Throwable ignored) {
			;
		}

		return null;
	}

	
	/**
	 * Returns the file's first line, or null for an empty file or any read error; both readers are
	 * closed in finally.
	 */
	private String reaMac(String path) {
		String str = null;
		FileReader fr = null;
		BufferedReader localBufferedReader = null;

		String result;
		try {
			fr = new FileReader(path);
			if(fr != null) {
				localBufferedReader = new BufferedReader(fr, 1024);
				str = localBufferedReader.readLine();
			}
			result = str;
		} catch (Throwable e) {
			return str;
		} finally {
			if(fr != null) {
				try {
					fr.close();
				} catch (Throwable ignored) {
					;
				}
			}

			if(localBufferedReader != null) {
				try {
					localBufferedReader.close();
				} catch (Throwable ignored) {
					;
				}
			}

		}

		return result;
	}
	
	/**
	 * 首先检查权限是否已开启，若已开启，则可直接使用API来获取，否则获取空串
	 */
	private String getMacBySystemInterface(Context context) {
		if (context == null) {
			return "";
		} else {
			try {
				// The MAC comes from the current connection info, and only when ACCESS_WIFI_STATE
				// is granted; anything thrown gives "".
				WifiManager wifiManager = (WifiManager)context.getSystemService("wifi");
				if(this.checkPermission(context, "android.permission.ACCESS_WIFI_STATE")) {
					return wifiManager != null?wifiManager.getConnectionInfo().getMacAddress():"";
				} else {
					return "";
				}
			} catch (Throwable e) {
				return "";
			}
		}
	}
	
	/**
	 * On API 23 and later it calls Context.checkSelfPermission by reflection, and any reflection
	 * failure counts as not granted; earlier versions ask PackageManager about this package.
	 */
	public boolean checkPermission(Context context, String permission) {
		boolean result = false;
		if (context == null) {
			return result;
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				try {
					Class<?> clazz = Class.forName("android.content.Context");
					Method method = clazz.getMethod("checkSelfPermission", new Class[]{String.class});
					int rest = ((Integer)method.invoke(context, new Object[]{permission})).intValue();
					result = rest == PackageManager.PERMISSION_GRANTED;
				} catch (Throwable e) {
					;
				}
			} else {
				PackageManager pm = context.getPackageManager();
				if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
					result = true;
				}
			}

			return result;
		}
	}

}
