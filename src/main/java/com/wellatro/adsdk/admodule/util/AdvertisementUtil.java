/*
 * Reports ad lifecycle events (views, clicks, dislikes, video progress, downloads, installs, app
 * launches and splash outcomes) to the SDK's own server and to the third-party monitor URLs
 * carried on each AdvertisementCard. Most public report methods build an extendParameters map and
 * hand it to the package-private reportEvent. reportEvent picks a BaseAdReportAPI setup by event
 * name, copies whitelisted map keys into it and posts it through AsyncHttpClient, retrying once on
 * failure when asked. Third-party URLs go through AdMonitorHelper, or through ThirdAdMonitorHelper
 * for download and install events on cards whose ThirdAdData type is not 0. Shared static state is
 * the mbReportAdEvent switch, the log flags and waitingInstallList, which addWaitingInstallRecord
 * fills and reportAppInstallSuccess consumes; the class also checks whether an app is installed,
 * derives APK file names from URLs and builds a flat JSON ad record.
 */
package com.wellatro.adsdk.admodule.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.wellatro.adsdk.AdSDK;
import com.wellatro.adsdk.data.AdvertisementCard;
import com.wellatro.adsdk.data.SplashScreenConfig;
import com.wellatro.adsdk.data.pref.GlobalAccount;
import com.wellatro.adsdk.data.thirdad.TencentAdData;
import com.wellatro.adsdk.data.thirdad.ThirdAdData;
import com.wellatro.adsdk.data.thirdad.ThirdAdMonitorHelper;
import com.wellatro.adsdk.protocol.newNetwork.business.request.imp.BaseAdReportAPI;
import com.wellatro.adsdk.protocol.newNetwork.business.request.imp.CaiFengAdReportApi;
import com.wellatro.adsdk.protocol.newNetwork.core.AsyncHttpClient;
import com.wellatro.adsdk.protocol.newNetwork.core.JsonObjectResponseHandler;
import com.wellatro.adsdk.protocol.newNetwork.core.TextResponseHandler;
import com.wellatro.adsdk.utils.ContextUtil;
import com.wellatro.adsdk.utils.DeviceHelper;
import com.wellatro.adsdk.utils.DeviceUtils;
import com.wellatro.adsdk.utils.HideAccountUtil;
import com.wellatro.adsdk.utils.LocationMgr;
import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.adsdk.utils.NetUtil;
import com.wellatro.adsdk.utils.SystemUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvertisementUtil {
	/**
	 * Both flags are computed once, at class load, from the log level set for this tag, so a later
	 * level change has no effect unless the fields are reassigned; logEnabled is the one that
	 * guards the verbose Log calls below.
	 */
	public static boolean reportLogEnabled = Log.isLoggable("YdLogAdvertisement", Log.INFO);
	public static boolean logEnabled = Log.isLoggable("YdLogAdvertisement", Log.INFO);
	/**
	 * Maps a package name to the ad id that should be credited when that package installs. A
	 * second put for the same package replaces the earlier id, and reportAppInstallSuccess removes
	 * the entry once it has reported.
	 */
	private static Map<String, Long> waitingInstallList = new HashMap();
	public static String mClientIp;
	/**
	 * Master switch for own-server posts. Only the three-argument reportEvent, the doc_source
	 * branch of reportViewEvent and the reserve, click and video-click reporters check it; the
	 * other reporters post regardless, and third-party monitor URLs never depend on it.
	 */
	public static boolean mbReportAdEvent = true;
	/**
	 * Compared with the attempt counter in reportEvent: the first post runs with count 0, a
	 * failure retries with count 1, and 1 < 1 then stops, so at most two attempts are made.
	 */
	private static final int RETRY_LIMIT = 1;

	public static void removeWaitingInstallRecord(String pkgName) {
		waitingInstallList.remove(pkgName);
	}

	/**
	 * Register before the install is expected; reportAppInstallSuccess reports only when the
	 * stored id equals the card's aid.
	 */
	public static void addWaitingInstallRecord(String pkgName, long aid) {
		waitingInstallList.put(pkgName, aid);
	}

	/**
	 * Sends a bare event with cid -1, no url and no extra parameters, under a fresh random uuid. A
	 * null card or a cleared mbReportAdEvent sends nothing.
	 */
	public static void reportEvent(AdvertisementCard card, String event, boolean retryOnFailed) {
		if (null == card) {
			return;
		}
		if (logEnabled) {
			Log.v("YdLogAdvertisement", "reportEvent:" + event + ",template:" + card.getTemplate());
		}
		if (mbReportAdEvent) {
			reportEvent(card, event, -1L, null, 0, UUID.randomUUID().toString(), null, retryOnFailed);
		}
	}

	/**
	 * Sends one GET straight to each of the card's monitor URLs for the event, bypassing both
	 * AdMonitorHelper and the own-server post. Any event outside the seven listed is logged and
	 * dropped.
	 */
	public static void reportCaiFengEvent(final AdvertisementCard card, String event) {
		if (null == card) {
			return;
		}
		String[] urls = null;
		if ("view_0s".equals(event)) {
			urls = card.viewMonitorUrls;
		} else if ("click".equals(event)) {
			urls = card.clickMonitorUrls;
		} else if ("app_start_download".equals(event)) {
			urls = card.startDownloadMonitorUrls;
		} else if ("app_download_success".equals(event)) {
			urls = card.finishDownloadMonitorUrls;
		} else if ("video_start".equals(event)) {
			urls = card.playMonitorUrls;
		} else if ("video_finish".equals(event)) {
			urls = card.finishMonitorUrls;
		} else if ("app_launch_start".equals(event)) {
			urls = card.deepLinkMonitorUrls;
		} else {
			LogUtils.e("invalid event " + event);
			return;
		}

		// Empty entries are skipped. Each remaining URL gets its own client and request, and a
		// failure is only logged with the ad id, never retried.
		for (String url : urls) {
			if (!TextUtils.isEmpty(url)) {
				CaiFengAdReportApi api = new CaiFengAdReportApi(url);
				// The response body is ignored; only failures are logged.
				new AsyncHttpClient().get(api, new TextResponseHandler() {
					@Override
					public void onSuccess(String response) {
					}

					@Override
					public void onFailure(Throwable throwable) {
						LogUtils.e("report event failed " + throwable.getMessage() + " " + card.getAid());
						throwable.printStackTrace();
					}
				});
			}
		}

	}

	public static void reportViewEvent(AdvertisementCard card) {
		reportViewEvent(card, "view_0s", true);
	}

	/**
	 * Shared by the three public view reporters, which pass the event names view_0s, view and
	 * view_original.
	 */
	private static void reportViewEvent(AdvertisementCard card, String event, boolean retryOnFailed) {
		if (card != null) {
			// viewId is restamped with the current time only for view_0s and view_original, and
			// only when the card asks for it, so the plain view event keeps the earlier id.
			if ((TextUtils.equals(event, "view_0s") || TextUtils.equals(event,
					"view_original")) && card.shouldResetViewId) {
				card.viewId = System.currentTimeMillis();
			}

			boolean reportMonitorUrls = true;
			// For viewType 1, AdMonitorHelper decides whether third-party view monitors fire, and
			// viewno records the outcome: 0 when they fire, 1 when they are suppressed. Other view
			// types always fire them and leave viewno untouched.
			if (card.viewType == 1) {
				reportMonitorUrls = AdMonitorHelper.shouldReportView(card);
				if (reportMonitorUrls) {
					card.viewno = 0;
				} else {
					card.viewno = 1;
				}
			}
			// When a doc source is present, it is URL-encoded with the platform default charset
			// (the raw value is kept if encoding throws) and sent under doc_source. reportEvent
			// forwards that key only for the view_0s and view_ns event names.
			if (!TextUtils.isEmpty(card.docSource)) {
				String docSourceStr = card.docSource;
				try {
					docSourceStr = URLEncoder.encode(card.docSource);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Map<String, String> extendParameters = new HashMap<String, String>();
				extendParameters.put("doc_source", docSourceStr);
				if (mbReportAdEvent) {
					reportEvent(card, event, -1L, null, 0, UUID.randomUUID().toString(), extendParameters,
							retryOnFailed);
				}
			} else {
				reportEvent(card, event, retryOnFailed);
			}

			// 曝光第三方输出监测地址也可能有多个
			if (reportMonitorUrls && card.viewMonitorUrls != null && card.viewMonitorUrls.length > 0) {
				// This runs after the own-server post has been queued and is independent of it, so
				// a view whose monitors are suppressed still reaches the own server.
				AdMonitorHelper.reportThirdPartyEvents(card.viewMonitorUrls, String.valueOf(card.getAid()), true);
			}
		}
	}

	public static void reportViewNSEvent(AdvertisementCard card) {
        reportViewEvent(card, "view", true);
	}

	public static void reportViewOriginalEvent(AdvertisementCard card) {
		reportViewEvent(card, "view_original", true);
	}

	/**
	 * dr and rp travel in the map under dr and reason, and reportEvent reads them back in its
	 * dislike branch. This path ignores mbReportAdEvent.
	 */
	public static void reportDislikeEvent(AdvertisementCard card, String dr, String rp) {
		if (card != null) {
			Map<String, String> extendParameters = new HashMap<String, String>();
			extendParameters.put("dr", dr);
			extendParameters.put("reason", rp);
			reportEvent(card, "dislike", -1L, null, 0, UUID.randomUUID().toString(),
					extendParameters, true);
		}
	}

	/**
	 * Tap geometry goes in under macro-style keys that match the click whitelist in reportEvent.
	 * With null clickData the map stays null and reportClickEvent creates an empty one, so only
	 * clickid and doc_source can then be sent.
	 */
	public static void reportTencentClickEvent(final AdvertisementCard card, boolean cpm, String clickId, TencentAdData.ClickData clickData) {
		HashMap<String, String> extendParameters = null;
		if (null != clickData) {
			extendParameters = new HashMap<String, String>();
			extendParameters.put("__WIDTH__", String.valueOf(clickData.getWidth()));
			extendParameters.put("__HEIGHT__", String.valueOf(clickData.getHeight()));
			extendParameters.put("__DOWN_X__", String.valueOf(clickData.getDownX()));
			extendParameters.put("__DOWN_Y__", String.valueOf(clickData.getDownY()));
			extendParameters.put("__UP_X__", String.valueOf(clickData.getUpX()));
			extendParameters.put("__UP_Y__", String.valueOf(clickData.getUpY()));
		}
		reportClickEvent(card, cpm, clickId, true, extendParameters);
	}

	/**
	 * An empty name, phone or click id is left out of the map, and reportEvent copies only
	 * non-empty reserve keys, so an absent value is never posted as a blank.
	 */
	public static void reportReserveEvent(AdvertisementCard card, String clientname, String clientphone, String clickid) {
		if (card != null) {
			if (logEnabled) {
				Log.v("YdLogAdvertisement", "reportEvent:reserve,template:" + card.getTemplate());
			}
			if (mbReportAdEvent) {
				Map<String, String> extendParameters = new HashMap<String, String>();
				if (!TextUtils.isEmpty(clientname)) {
					extendParameters.put("clientname", clientname);
				}
				if (!TextUtils.isEmpty(clientphone)) {
					extendParameters.put("clientphone", clientphone);
				}
				if (!TextUtils.isEmpty(clickid)) {
					extendParameters.put("clickid", clickid);
				}
				if (!TextUtils.isEmpty(card.docSource)) {
					String docSourceStr = card.docSource;
					try {
						docSourceStr = URLEncoder.encode(card.docSource);
					} catch (Exception e) {
						e.printStackTrace();
					}
					extendParameters.put("doc_source", docSourceStr);
				}
				reportEvent(card, "reserve", -1L, null, 0,
						UUID.randomUUID().toString(), extendParameters, true);
			}
		}
	}

	/**
	 * The shorter overloads default retryOnFailed to true and the extra map to null.
	 */
	public static void reportClickEvent(AdvertisementCard card, boolean cpm, String clickId) {
		reportClickEvent(card, cpm, clickId, true, null);
	}

	public static void reportClickEvent(AdvertisementCard card, boolean cpm, String clickId, HashMap<String, String> extendParameters) {
		reportClickEvent(card, cpm, clickId, true, extendParameters);
	}

	public static void reportClickEvent(AdvertisementCard card, boolean cpm, String clickId, boolean retryOnFailed) {
		reportClickEvent(card, cpm, clickId, retryOnFailed, null);
	}

	/**
	 * The caller's map is modified in place, gaining clickid and doc_source, so a map reused
	 * across calls carries those keys over. Third-party click monitors fire only for cpm clicks,
	 * and they fire whatever mbReportAdEvent says.
	 */
	public static void reportClickEvent(AdvertisementCard card, boolean cpm, String clickId, boolean retryOnFailed,
										HashMap<String, String> extendParameters) {
		if (card != null) {
			if (logEnabled) {
				Log.v("YdLogAdvertisement", "reportEvent:click,template:" + card.getTemplate());
			}
			if (mbReportAdEvent) {
				if (null == extendParameters) {
					extendParameters = new HashMap<String, String>();
				}
				if (!TextUtils.isEmpty(clickId)) {
					extendParameters.put("clickid", clickId);
				}
				if (!TextUtils.isEmpty(card.docSource)) {
					String docSourceStr = card.docSource;
					try {
						docSourceStr = URLEncoder.encode(card.docSource);
					} catch (Exception e) {
						e.printStackTrace();
					}
					extendParameters.put("doc_source", docSourceStr);
				}
				reportEvent(card, "click", -1L, null, 0,
						UUID.randomUUID().toString(), extendParameters, retryOnFailed);
			}

			if (cpm && card.clickMonitorUrls != null && card.clickMonitorUrls.length > 0) {
				AdMonitorHelper.reportThirdPartyEvents(card.clickMonitorUrls, String.valueOf(card.getAid()), false);
			}
		}
	}

	/**
	 * Carries the same parameters as a click but under video_click, which shares the click
	 * whitelist in reportEvent; this method fires no third-party monitors.
	 */
	public static void reportVideoClickEvent(AdvertisementCard card, String clickId) {
		if (card != null) {
			if (logEnabled) {
				Log.v("YdLogAdvertisement", "reportEvent:video_click,template:" + card.getTemplate());
			}
			if (mbReportAdEvent) {
				Map<String, String> extendParameters = new HashMap<String, String>();
				if (!TextUtils.isEmpty(clickId)) {
					extendParameters.put("clickid", clickId);
				}
				if (!TextUtils.isEmpty(card.docSource)) {
					String docSourceStr = card.docSource;
					try {
						docSourceStr = URLEncoder.encode(card.docSource);
					} catch (Exception e) {
						e.printStackTrace();
					}
					extendParameters.put("doc_source", docSourceStr);
				}
				reportEvent(card, "video_click", -1L, null, 0,
						UUID.randomUUID().toString(), extendParameters, true);
			}
		}
	}

	/**
	 * Posts without a card; reportEvent lets this through only because the event name is fail. A
	 * null or empty list sends nothing.
	 */
	public static void reportSplashFailEvent(List<String> failReasonList, String splashType) {
		if (failReasonList == null || failReasonList.size() < 1) {
			return;
		}

		// Joins the reasons with commas and trims the trailing one: the list a, b builds "a,b,"
		// and is sent as "a,b". A null entry becomes the text null.
		StringBuilder stringBuilder = new StringBuilder();
		for (String failReason : failReasonList) {
			stringBuilder.append(failReason);
			stringBuilder.append(",");
		}
		Map<String, String> extendParameters = new HashMap<String, String>();
		if (!TextUtils.isEmpty(stringBuilder.toString())) {
			extendParameters.put("fail_reason", stringBuilder.toString().substring(0, stringBuilder.length() - 1));
		}
		extendParameters.put("splash_type", splashType);
		reportEvent(null, "fail", -1L, null, 0, UUID.randomUUID().toString(),
				extendParameters, true);
	}

	/**
	 * Fires only the third-party click monitors, with no own-server event and no cpm or
	 * mbReportAdEvent check.
	 */
	public static void reportSimpleClickMonitors(AdvertisementCard card) {
		if (card != null) {
			if (logEnabled) {
				Log.v("YdLogAdvertisement", "reportEvent:click,template:" + card.getTemplate());
			}
			if (card.clickMonitorUrls != null && card.clickMonitorUrls.length > 0) {
				AdMonitorHelper.reportThirdPartyEvents(card.clickMonitorUrls, String.valueOf(card.getAid()), false);
			}
		}
	}

	public static void reportLandingPageEvent(AdvertisementCard card, long expireTime, String rid) {
		reportLandingPageEvent(card, expireTime, rid, true);
	}

	/**
	 * expireTime is passed as the cid argument and rid as the url argument; setLandingPageEvent
	 * consumes both.
	 */
	public static void reportLandingPageEvent(AdvertisementCard card, long expireTime, String rid, boolean retryOnFailed) {
		if (logEnabled) {
			Log.v("YdLogAdvertisement", "reportLandingPageEvent:landing_page, template=" + card.getTemplate() + " ,URL ="
					+ rid);
		}
		reportEvent(card, "landing_page", expireTime, rid, 0, UUID.randomUUID().toString(), null, retryOnFailed);
	}

	/**
	 * stay_time is sent as the decimal string of stayTime, in whatever unit the caller measured,
	 * and url goes through reportEvent's url argument.
	 */
	public static void reportLandingPageStayEvent(AdvertisementCard card, String url, long stayTime) {
		if (logEnabled) {
			Log.v("YdLogAdvertisement", "reportLandingPageStayEvent:stay, template=" + card.getTemplate() + " ,URL ="
					+ url + " ,stayTime=" + stayTime);
		}
		Map<String, String> extend = new HashMap<String, String>();
		extend.put("stay_time", String.valueOf(stayTime));
		reportEvent(card, "stay", -1L, url, 0, UUID.randomUUID()
				.toString(), extend, true);
	}

	/**
	 * reportEvent forwards otype for all three app-launch events through one shared whitelist
	 * entry.
	 */
	public static void reportAppLaunchStartEvent(AdvertisementCard card, int otype) {
		if (card != null) {
			Map<String, String> extendParameters = new HashMap<String, String>();
			extendParameters.put("otype", String.valueOf(otype));
			reportEvent(card, "app_launch_start", -1L, null, 0, UUID.randomUUID()
					.toString(), extendParameters, true);
		}
	}

	public static void reportAppLaunchSuccessEvent(AdvertisementCard card, int otype) {
		if (card != null) {
			Map<String, String> extendParameters = new HashMap<String, String>();
			extendParameters.put("otype", String.valueOf(otype));
			reportEvent(card, "app_launch_success", -1L, null, 0, UUID.randomUUID()
					.toString(), extendParameters, true);
		}
	}

	public static void reportAppLaunchFailEvent(AdvertisementCard card, int otype) {
		if (card != null) {
			Map<String, String> extendParameters = new HashMap<String, String>();
			extendParameters.put("otype", String.valueOf(otype));
			reportEvent(card, "app_launch_fail", -1L, null, 0, UUID.randomUUID()
					.toString(), extendParameters, true);
		}
	}

	public static void reportSkipEvent(AdvertisementCard card) {
		if (logEnabled) {
			Log.v("YdLogAdvertisement", "reportSkipEvent:skip");
		}
		if (card != null) {
			reportEvent(card, "skip", -1L, null, 0, UUID.randomUUID().toString(),
					null, true);
		}
	}

	/**
	 * An empty skipTime leaves the map null, so the post is then the same as the one from
	 * reportSkipEvent.
	 */
	public static void reportSkipEventWithTime(AdvertisementCard card, String skipTime) {
		if (logEnabled) {
			Log.v("YdLogAdvertisement", "reportSkipEvent:skip");
		}
		if (card != null) {
			Map<String, String> extend = null;
			if (!TextUtils.isEmpty(skipTime)) {
				extend = new HashMap<String, String>();
				extend.put("skip_time", skipTime);
			}
			reportEvent(card, "skip", -1L, null, 0, UUID.randomUUID().toString(),
					extend, true);
		}
	}

	/**
	 * Picks the monitor list that matches the event and fires it before the own-server post; other
	 * names, such as video_pause, send only the own-server event. The card must be non-null,
	 * because its fields are read first. Calling this and reportVideoStart or reportVideoFinish
	 * for the same moment would fire the play or finish monitors twice.
	 */
	public static void reportVideoEvent(AdvertisementCard card, String event, Map<String, String> extendParameters) {
		if (TextUtils.equals(event, "video_start")) {
			AdMonitorHelper.reportThirdPartyEvents(card.playMonitorUrls, String.valueOf(card.getAid()), false);
		} else if (TextUtils.equals(event, "video_finish")) {
			AdMonitorHelper.reportThirdPartyEvents(card.finishMonitorUrls, String.valueOf(card.getAid()), false);
		} else if ("first_quartile".equals(event)) {
			AdMonitorHelper.reportThirdPartyEvents(card.firstMonitorUrls, String.valueOf(card.getAid()), false);
		} else if ("midpoint".equals(event)) {
			AdMonitorHelper.reportThirdPartyEvents(card.midMonitorUrls, String.valueOf(card.getAid()), false);
		} else if ("third_quartile".equals(event)) {
			AdMonitorHelper.reportThirdPartyEvents(card.thirdMonitorUrls, String.valueOf(card.getAid()), false);
		} else if ("s5".equals(event)) {
			AdMonitorHelper.reportThirdPartyEvents(card.s5MonitorUrls, String.valueOf(card.getAid()), false);
		} else if ("s15".equals(event)) {
			AdMonitorHelper.reportThirdPartyEvents(card.s15MonitorUrls, String.valueOf(card.getAid()), false);
		} else if ("s30".equals(event)) {
			AdMonitorHelper.reportThirdPartyEvents(card.s30MonitorUrls, String.valueOf(card.getAid()), false);
		}
		reportEvent(card, event, -1L, null, 0, UUID.randomUUID().toString(), extendParameters, true);
	}

	/**
	 * SplashScreenConfig is passed where a card is expected, so it must be an AdvertisementCard
	 * subtype. Retries are off, so one failed post is final, and the whole map goes to
	 * setSplashTime.
	 */
	public static void reportSplashTimeEvent(Map<String, String> extendParameters, SplashScreenConfig config) {
		reportEvent(config, "splashtime", -1L, null, 0, UUID.randomUUID().toString(),
				extendParameters, false);
	}

	/**
	 * Central sender for own-server events. It returns at once on a null card, so nothing is
	 * posted without one, except for the splash fail event, which needs no card. The branch chosen
	 * sets up the request for the event type, and a whitelist below then copies selected
	 * extendParameters into it. The same uuid is reused on retry so both attempts carry one id.
	 */
	static void reportEvent(final AdvertisementCard card, final String eventType, final long cid, final String url,
							final int count, final String uuid, final Map<String, String> extendParameters, final boolean needRetry) {
		if (null == card && !"fail".equals(eventType)) {
			return;
		}
		BaseAdReportAPI api = new BaseAdReportAPI();
		// Each branch reads its own keys from extendParameters, so for dislike, fail, share, back,
		// splashtime and app_start_download the map must be non-null. share_source and
		// app_download_source must also parse as integers, or Integer.valueOf throws.
		if ("landing_page".equals(eventType)) {
			api.setLandingPageEvent(card, cid, url, uuid);
		} else if ("dislike".equals(eventType)) {
			api.setDislikeEvent(card, uuid, extendParameters.get("dr"), extendParameters.get("reason"));
		} else if ("fail".equals(eventType)) {
			// Splash fail reads only fail_reason and splash_type, and no card is touched on this
			// path.
			api.setSplashFailedReasons(extendParameters.get("fail_reason"), extendParameters.get("splash_type"), uuid);
		} else if ("share".equals(eventType)) {
			api.setShareEvent(card, cid, url, uuid, Integer.valueOf(extendParameters.get("share_source")));
		} else if ("back".equals(eventType)) {
			// back uses only back_source, without the uuid or the card.
			api.setBackEvent(extendParameters.get("back_source"));
		} else if ("splashtime".equals(eventType)) {
			api.setSplashTime(card, extendParameters, uuid);
		} else if ("app_start_download".equals(eventType)) {
			api.setAppStartDownload(card, Integer.valueOf(extendParameters.get("app_download_source")), uuid);
		} else {
			// Every other name, including the view, click, video and install events, shares the
			// generic setAdInputs setup.
			api.setAdInputs(card, eventType, uuid);
		}
		// Only the keys named in these blocks reach the request; any other key in the map, and the
		// whole map for any event not listed, is dropped here.
		if ("reserve".equals(eventType) && extendParameters != null) {
			if (!TextUtils.isEmpty(extendParameters.get("clientname"))) {
				api.addCustomizedParameters("clientname", extendParameters.get("clientname"));
			}
			if (!TextUtils.isEmpty(extendParameters.get("clientphone"))) {
				api.addCustomizedParameters("clientphone", extendParameters.get("clientphone"));
			}
			if (!TextUtils.isEmpty(extendParameters.get("clickid"))) {
				api.addCustomizedParameters("clickid", extendParameters.get("clickid"));
			}
			if (!TextUtils.isEmpty(extendParameters.get("doc_source"))) {
				api.addCustomizedParameters("doc_source", extendParameters.get("doc_source"));
			}
		}
		// click and video_click share one whitelist: click id, doc source, open link type and the
		// six tap-geometry macros.
		if (("click".equals(eventType) || "video_click".equals(eventType))
				&& extendParameters != null) {
			if (!TextUtils.isEmpty(extendParameters.get("clickid"))) {
				api.addCustomizedParameters("clickid", extendParameters.get("clickid"));
			}
			if (!TextUtils.isEmpty(extendParameters.get("doc_source"))) {
				api.addCustomizedParameters("doc_source", extendParameters.get("doc_source"));
			}
			if (!TextUtils.isEmpty(extendParameters.get("open_link_type"))) {
				api.addCustomizedParameters("open_link_type", extendParameters.get("open_link_type"));
			}
			if (!TextUtils.isEmpty(extendParameters.get("__WIDTH__"))) {
				api.addCustomizedParameters("__WIDTH__", extendParameters.get("__WIDTH__"));
			}
			if (!TextUtils.isEmpty(extendParameters.get("__HEIGHT__"))) {
				api.addCustomizedParameters("__HEIGHT__", extendParameters.get("__HEIGHT__"));
			}
			if (!TextUtils.isEmpty(extendParameters.get("__DOWN_X__"))) {
				api.addCustomizedParameters("__DOWN_X__", extendParameters.get("__DOWN_X__"));
			}
			if (!TextUtils.isEmpty(extendParameters.get("__DOWN_Y__"))) {
				api.addCustomizedParameters("__DOWN_Y__", extendParameters.get("__DOWN_Y__"));
			}
			if (!TextUtils.isEmpty(extendParameters.get("__UP_X__"))) {
				api.addCustomizedParameters("__UP_X__", extendParameters.get("__UP_X__"));
			}
			if (!TextUtils.isEmpty(extendParameters.get("__UP_Y__"))) {
				api.addCustomizedParameters("__UP_Y__", extendParameters.get("__UP_Y__"));
			}
		}
		// View events forward only doc_source.
		if (("view_0s".equals(eventType) || "view_ns".equals(eventType))
				&& extendParameters != null) {
			if (!TextUtils.isEmpty(extendParameters.get("doc_source"))) {
				api.addCustomizedParameters("doc_source", extendParameters.get("doc_source"));
			}
		}
		// Unlike the blocks above, stay_time, otype and skip_time are added even when their values
		// are null or empty.
		if ("stay".equals(eventType) && extendParameters != null) {
			api.addCustomizedParameters("stay_time", extendParameters.get("stay_time"));
		}
		if (("app_launch_start".equals(eventType) || "app_launch_success".equals(eventType) ||
				"app_launch_fail".equals(eventType)) && extendParameters != null) {
			api.addCustomizedParameters("otype", extendParameters.get("otype"));
		}
        if ("skip".equals(eventType) && extendParameters != null) {
            api.addCustomizedParameters("skip_time", extendParameters.get("skip_time"));
        }
		// The splash fail event has no card, hence the guard.
		if (card != null) {
			api.addAudioSourceParameter(card);
		}
		AsyncHttpClient ahc = new AsyncHttpClient();
		// The JSON response is ignored; only failure leads to further action.
		ahc.post(api, new JsonObjectResponseHandler() {
			@Override
			public void onSuccess(JSONObject response) {
			}

			@Override
			public void onFailure(Throwable error) {
				// A retry reuses every argument except count. With retries off, or with count
				// already at RETRY_LIMIT, the failure is dropped silently.
				if (needRetry && count < RETRY_LIMIT) {
					reportEvent(card, eventType, cid, url, count + 1, uuid, extendParameters, needRetry);
				}
			}
		});

	}

	/**
	 * Tries deep-link resolution first and then the package lookup, and either match counts as
	 * openable; the card must be non-null.
	 */
	public static boolean appCanOpen(AdvertisementCard advertisement, Context context) {
		return isAppInstalledAccordingToDeepLinkUrl(advertisement.getDeeplinkUrl(), context)
				|| isAppInstalledAccordingToPackageName(advertisement.getPackageName(), context);
	}

	/**
	 * GET_DISABLED_COMPONENTS lets the lookup succeed for packages that have disabled components.
	 * An unknown package throws NameNotFoundException, which maps to false.
	 */
	public static boolean isAppInstalledAccordingToPackageName(String packageName, Context context) {
		if (packageName == null || context == null) {
			return false;
		}
		final PackageManager packageManager = context.getPackageManager();
		try {
			final PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_DISABLED_COMPONENTS);
			return info != null;
		} catch (final PackageManager.NameNotFoundException e) {
		}
		return false;
	}

	public static boolean isAppInstalledAccordingToDeepLinkUrl(String deepLinkUrl, Context context) {
		if (context == null || TextUtils.isEmpty(deepLinkUrl)) {
			return false;
		}
		// A web link would resolve to a browser, which says nothing about the advertised app, so
		// http and https links are rejected before the query.
		if (TextUtils.equals("http", Uri.parse(deepLinkUrl).getScheme())
				|| TextUtils.equals("https", Uri.parse(deepLinkUrl).getScheme())) {
			// http(s) 链接不视为应用的 deep link
			return false;
		}

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(deepLinkUrl));
		// MATCH_DEFAULT_ONLY limits the match to activities that accept the default category, as
		// startActivity needs; any resolving activity makes the answer true.
		List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		return list != null && list.size() > 0;
	}

	public static String getUrlFileName(String url) {
		String newUrl = url;
		int start = url.lastIndexOf('/');
		int end = url.lastIndexOf(".apk");
		if (end == -1) {
			end = url.length();
		}
		if (start + 1 <= end) {
			newUrl = url.substring(start + 1, end);
		} else {
			return url;
		}
		// At most four rounds, so text encoded five times comes back still encoded once;
		// URLDecoder also turns each + into a space.
		for (int n = 0; n < 4; n++) {
			try {
				String tempUrl = URLDecoder.decode(newUrl, "UTF-8");
				if (!newUrl.equals(tempUrl)) {
					newUrl = tempUrl;
				} else {
					break;
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				break;
			}
		}
		return newUrl;
	}

	/**
	 * Adds the macro-expanded monitor list for one video event under that event's own JSON key,
	 * for example firstMonitorUrls for first_quartile. An event with no list, or with an empty
	 * list, adds nothing, and any exception keeps whatever was already put.
	 */
	private static void setVideoMonitorUrls(JSONObject jsonObject, AdvertisementCard card, String event) {
		try {
			if ("video_start".equals(event)) {
				if (card.playMonitorUrls != null && card.playMonitorUrls.length > 0) {
					JSONArray playMonitorUrlsArray = new JSONArray();
					for (String playUrl : card.playMonitorUrls) {
						playMonitorUrlsArray.put(AdMonitorHelper.getUrlWithMacro(playUrl, String.valueOf(card.getAid()), true));
					}
					jsonObject.put("playMonitorUrls", playMonitorUrlsArray);
				}
			} else if ("video_finish".equals(event)) {
				if (card.finishMonitorUrls != null && card.finishMonitorUrls.length > 0) {
					JSONArray finishMonitorUrlsArray = new JSONArray();
					for (String finishUrl : card.finishMonitorUrls) {
						finishMonitorUrlsArray.put(AdMonitorHelper.getUrlWithMacro(finishUrl, String.valueOf(card.getAid()), true));
					}
					jsonObject.put("finishMonitorUrls", finishMonitorUrlsArray);
				}
			} else if ("first_quartile".equals(event)) {
				if (card.firstMonitorUrls != null && card.firstMonitorUrls.length > 0) {
					JSONArray firstMonitorUrlsArray = new JSONArray();
					for (String firstUrl : card.firstMonitorUrls) {
						firstMonitorUrlsArray.put(AdMonitorHelper.getUrlWithMacro(firstUrl, String.valueOf(card.getAid()), true));
					}
					jsonObject.put("firstMonitorUrls", firstMonitorUrlsArray);
				}
			} else if ("midpoint".equals(event)) {
				if (card.midMonitorUrls != null && card.midMonitorUrls.length > 0) {
					JSONArray midMonitorUrlsArray = new JSONArray();
					for (String midUrl : card.midMonitorUrls) {
						midMonitorUrlsArray.put(AdMonitorHelper.getUrlWithMacro(midUrl, String.valueOf(card.getAid()), true));
					}
					jsonObject.put("midMonitorUrls", midMonitorUrlsArray);
				}
			} else if ("third_quartile".equals(event)) {
				if (card.thirdMonitorUrls != null && card.thirdMonitorUrls.length > 0) {
					JSONArray thirdMonitorUrlsArray = new JSONArray();
					for (String thirdUrl : card.thirdMonitorUrls) {
						thirdMonitorUrlsArray.put(AdMonitorHelper.getUrlWithMacro(thirdUrl, String.valueOf(card.getAid()), true));
					}
					jsonObject.put("thirdMonitorUrls", thirdMonitorUrlsArray);
				}
			} else if ("s5".equals(event)) {
				if (card.s5MonitorUrls != null && card.s5MonitorUrls.length > 0) {
					JSONArray s5MonitorUrlsArray = new JSONArray();
					for (String s5Url : card.s5MonitorUrls) {
						s5MonitorUrlsArray.put(AdMonitorHelper.getUrlWithMacro(s5Url, String.valueOf(card.getAid()), true));
					}
					jsonObject.put("s5MonitorUrls", s5MonitorUrlsArray);
				}
			} else if ("s15".equals(event)) {
				if (card.s15MonitorUrls != null && card.s15MonitorUrls.length > 0) {
					JSONArray s15MonitorUrlsArray = new JSONArray();
					for (String s15Url : card.s15MonitorUrls) {
						s15MonitorUrlsArray.put(AdMonitorHelper.getUrlWithMacro(s15Url, String.valueOf(card.getAid()), true));
					}
					jsonObject.put("s15MonitorUrls", s15MonitorUrlsArray);
				}
			} else if ("s30".equals(event)) {
				if (card.s30MonitorUrls != null && card.s30MonitorUrls.length > 0) {
					JSONArray s30MonitorUrlsArray = new JSONArray();
					for (String s30Url : card.s30MonitorUrls) {
						s30MonitorUrlsArray.put(AdMonitorHelper.getUrlWithMacro(s30Url, String.valueOf(card.getAid()), true));
					}
					jsonObject.put("s30MonitorUrls", s30MonitorUrlsArray);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Names for which buildAdEntity adds duration, play position and the event's monitor list.
	 * video_loading is not among them and gets only its loading time.
	 */
	private static final String VIDEO_EVENTS[] = { "video_fail", "video_start",
			"video_pause", "video_finish", "video_end",
			"first_quartile", "midpoint", "third_quartile",
			"s5", "s15", "s30", };

	/**
	 * Scans the eleven names in order; a null event matches none.
	 */
	private static boolean isVideoEvent(String event) {
		for (String videoEvent : VIDEO_EVENTS) {
			if (videoEvent.equals(event)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds one flat JSON record of device, app, ad and event fields; the card must be non-null.
	 * A JSONException stops the filling at the failing put, and the partly filled object is still
	 * returned.
	 */
	public static JSONObject buildAdEntity(AdvertisementCard card, String event, String uuid, String url) {
		JSONObject json = new JSONObject();
		try {
			json.put("platform", 1);
			json.put("appid", AdSDK.getInstance().getAppId());
			// UA is left out when the device helper has none.
			if (!TextUtils.isEmpty(DeviceHelper.getInstance().getUserAgent())) {
				json.put("UA", DeviceHelper.getInstance().getUserAgent());
			}
			json.put("model", Build.MODEL);
			json.put("androidVersion", Build.VERSION.RELEASE);
			json.put("androidId", HideAccountUtil.getAndroidId());
			json.put("aid", card.getAid());
			// Video events add the card's videoDuration and currentPosition, plus that event's
			// monitor URLs.
			if (isVideoEvent(event)) {
				json.put("duration", card.videoDuration);
				json.put("playtime", card.currentPosition);
				setVideoMonitorUrls(json, card, event);
			} else if ("video_loading".equals(event)) {
				json.put("loading", card.loadingTime);
			}
			// viewnum adds the card's viewed and total counts.
			if ("viewnum".equals(event)) {
				json.put("num", card.viewedNum);
				json.put("allnum", card.allNum);
			}
			json.put("event", event);
			json.put("template", card.getTemplate());
			json.put("adsfrom", card.getAdsFrom());
			if (!TextUtils.isEmpty(uuid)) {
				json.put("uuid", uuid);
			}
			// Region, network type, the device identifiers and the MAC are read afresh on every
			// call.
			json.put("region", LocationMgr.getInstance().getRegion());
			json.put("ex", card.getEx());
			json.put("net", NetUtil.getNetTypeString());
			json.put("imei", SystemUtil.getMd5RealImei());
			json.put("imei1", SystemUtil.getMd5Imei());
			json.put("mac", DeviceUtils.getMac(ContextUtil.getApplicationContext()));
			json.put("pos", card.getPosition());
			// 包名
			json.put("pn", card.getPackageName());
			// 失效时间
			if (card.getExpireTime() > 0) {
				json.put("expireTime", card.getExpireTime());
			}
			// View events attach view monitors. click, reserve and video_click attach click
			// monitors plus the deep link, URL-encoded as UTF-8; if encoding fails, the deep link
			// is left out.
			if ("view_0s".equals(event) || "view_ns".equals(event)) {
				if (card.viewMonitorUrls != null && card.viewMonitorUrls.length > 0) {
					JSONArray viewMonitorUrlsArray = new JSONArray();
					for (String viewUrl : card.viewMonitorUrls) {
						viewMonitorUrlsArray.put(AdMonitorHelper.getUrlWithMacro(viewUrl, String.valueOf(card.getAid()), true));
					}
					json.put("viewmonitor_urls", viewMonitorUrlsArray);
				}
			} else if ("click".equals(event) || "reserve".equals(event)
					|| "video_click".equals(event)) {
				if (card.clickMonitorUrls != null && card.clickMonitorUrls.length > 0) {
					JSONArray clickMonitorUrlsArray = new JSONArray();
					for (String clickUrl : card.clickMonitorUrls) {
						clickMonitorUrlsArray.put(AdMonitorHelper.getUrlWithMacro(clickUrl, String.valueOf(card.getAid()), true));
					}
					json.put("clickmonitor_urls", clickMonitorUrlsArray);
				}
				if (!TextUtils.isEmpty(card.getDeeplinkUrl())) {
					try {
						json.put("deeplinkUrl", URLEncoder.encode(card.getDeeplinkUrl(), "utf-8"));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			}
			// The url key appears only when the caller passes a non-empty url.
			if (!TextUtils.isEmpty(url)) {
				json.put("url", url);
			}

			// Fixed protocol fields, sent the same way for every event.
			json.put("version", "010000");
			json.put("3rd_ad_version", "1.0");
			json.put("cv", "1.5.0");
			json.put("action", "/Ext/ads/upload-lingxi-log");
			json.put("ip", "");

			json.put("userid", GlobalAccount.getYduserId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 确定是否支持下载
	 */
	public static boolean supportDownload(AdvertisementCard advertisement) {
		// Returns false for a null card; otherwise only action type 2 counts.
		return null != advertisement && advertisement.getActionType() == 2;
	}

	/**
	 * The empty map carries nothing, since reportEvent has no whitelist entry for
	 * app_download_pause.
	 */
	public static void reportAppDownloadPause(AdvertisementCard card) {
		if (null == card) {
			return;
		}
		HashMap<String, String> extendParameters = new HashMap<String, String>();
		reportEvent(card, "app_download_pause", -1L, null, 0, UUID.randomUUID()
				.toString(), extendParameters, true);
	}

	public static void reportAppDownloadSuccess(AdvertisementCard card) {
		if (null == card) {
			if (logEnabled) {
				Log.e("YdLogAdvertisement", "reportEvent:app_download_successcard is null");
			}
			return;
		}
		// Cards of ad type 0 use their own finishDownloadMonitorUrls, while any other type asks
		// ThirdAdMonitorHelper for the URLs under the event name. These monitors fire before the
		// own-server post.
		if (ThirdAdData.getAdType(card) == 0) {
			// 触发下载成功的第三方曝光
			AdMonitorHelper.reportThirdPartyEvents(card.finishDownloadMonitorUrls, String.valueOf(card.getAid()), false);
		} else {
			ThirdAdMonitorHelper monitorHelper = ThirdAdMonitorHelper.newInstance(card);
			monitorHelper.reportThirdPartyEvents(monitorHelper.getDownloadMonitorUrl("app_download_success"));
		}
		reportEvent(card, "app_download_success", -1L, null, 0, UUID.randomUUID()
				.toString(), null, true);
	}

	public static void reportAppInstallSuccess(AdvertisementCard card) {
		// Reports only when this package was registered through addWaitingInstallRecord with this
		// same aid, so an install of the package from another ad, or from outside the SDK, is
		// ignored. The record is removed afterwards, so a repeated call reports nothing.
		if (waitingInstallList.containsKey(card.getPackageName())
				&& waitingInstallList.get(card.getPackageName()) == card.getAid()) {
			if (ThirdAdData.getAdType(card) == 0) {
				// 触发安装完成的第三方曝光
				AdMonitorHelper.reportThirdPartyEvents(card.finishInstallMonitorUrls, String.valueOf(card.getAid()), false);
			} else {
				ThirdAdMonitorHelper monitorHelper = ThirdAdMonitorHelper.newInstance(card);
				monitorHelper.reportThirdPartyEvents(monitorHelper.getDownloadMonitorUrl("app_install_success"));
			}
			reportEvent(card, "app_install_success", -1L, null, 0, UUID.randomUUID()
					.toString(), null, true);
			removeWaitingInstallRecord(card.getPackageName());
		}
	}

	/**
	 * Logs before the null check, so the download source is printed even when the card is missing.
	 */
	public static void reportAppStartDownload(AdvertisementCard card, int downloadSource) {
		if (logEnabled) {
			Log.v("YdLogAdvertisement", "reportEvent:app_start_download,download_source:"
					+ downloadSource);
		}
		if (null == card) {
			if (logEnabled) {
				Log.e("YdLogAdvertisement", "reportEvent:app_start_downloadcard is null");
			}
			return;
		}
		Map<String, String> extendParameters = new HashMap<String, String>();
		extendParameters.put("app_download_source", String.valueOf(downloadSource));
		// The own-server post goes first here and the third-party start-download monitors second,
		// the reverse of the order in reportAppDownloadSuccess.
		reportEvent(card, "app_start_download", -1L, null, 0, UUID.randomUUID()
				.toString(), extendParameters, true);

		// 触发开始下载的第三方曝光
		if (ThirdAdData.getAdType(card) == 0) {
			AdMonitorHelper.reportThirdPartyEvents(card.startDownloadMonitorUrls, String.valueOf(card.getAid()), false);
		} else {
			ThirdAdMonitorHelper monitorHelper = ThirdAdMonitorHelper.newInstance(card);
			monitorHelper.reportThirdPartyEvents(monitorHelper.getDownloadMonitorUrl("app_start_download"));
		}
	}

	/**
	 * There is no null check here; reportEvent itself returns on a null card.
	 */
	public static void reportAppStartInstall(AdvertisementCard card) {
		reportEvent(card, "app_start_install", -1L, null, 0, UUID.randomUUID()
				.toString(), null, true);
	}

	/**
	 * Third-party play monitors fire only for ad type 0; for other types this method makes no
	 * third-party call.
	 */
	public static void reportVideoStart(AdvertisementCard card) {
		if (logEnabled) {
			Log.v("YdLogAdvertisement", "reportEvent:video_start");
		}
		if (null == card) {
			if (logEnabled) {
				Log.e("YdLogAdvertisement", "reportEvent:video_startcard is null");
			}
			return;
		}
		HashMap<String, String> extendParameters = new HashMap<String, String>();
		reportEvent(card, "video_start", -1L, null, 0, UUID.randomUUID().toString(),
				extendParameters, true);

		// 触发视频开始的第三方曝光
		if (ThirdAdData.getAdType(card) == 0) {
			AdMonitorHelper.reportThirdPartyEvents(card.playMonitorUrls, String.valueOf(card.getAid()), false);
		}
	}

	/**
	 * Mirrors reportVideoStart, using finishMonitorUrls for ad type 0.
	 */
	public static void reportVideoFinish(AdvertisementCard card) {
		if (logEnabled) {
			Log.v("YdLogAdvertisement", "reportEvent:video_finish");
		}
		if (null == card) {
			if (logEnabled) {
				Log.e("YdLogAdvertisement", "reportEvent:video_finishcard is null");
			}
			return;
		}
		HashMap<String, String> extendParameters = new HashMap<String, String>();
		reportEvent(card, "video_finish", -1L, null, 0, UUID.randomUUID().toString(),
				extendParameters, true);

		// 触发视频结束的第三方曝光
		if (ThirdAdData.getAdType(card) == 0) {
			AdMonitorHelper.reportThirdPartyEvents(card.finishMonitorUrls, String.valueOf(card.getAid()), false);
		}
	}

	public static void reportAdvertorialClickEvent(Context context, AdvertisementCard card) {
	}
}
