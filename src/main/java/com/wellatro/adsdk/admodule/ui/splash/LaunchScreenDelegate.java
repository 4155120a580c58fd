/*
 * Runs the launch-screen ad flow for one Activity. It asks the server for splash configs, parses
 * the reply and feeds the outcome back to a LaunchScreenStateHandler, whose states in turn call
 * the process* methods here. A network reply goes from splashListener through processAdConfig and
 * is posted to the front of the handler's queue. Image downloads report back through a listener
 * that holds the delegate weakly. Timeouts are scheduled on the handler as numbered stages. After
 * destroy, the handler is null and every fire* call is silently dropped.
 */
package com.wellatro.adsdk.admodule.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.wellatro.adsdk.admodule.AdvertisementModule;
import com.wellatro.adsdk.admodule.ui.splash.helper.SplashScreenHelper;
import com.wellatro.adsdk.admodule.util.SplashScreenDbUtil;
import com.wellatro.adsdk.admodule.util.SplashTimeRecordUtil;
import com.wellatro.adsdk.data.SplashScreenConfig;
import com.wellatro.adsdk.data.pref.GlobalDataCache;
import com.wellatro.adsdk.protocol.newNetwork.RequestManager;
import com.wellatro.adsdk.protocol.newNetwork.business.helper.GetLaunchSplashAdsHelper;
import com.wellatro.adsdk.protocol.newNetwork.business.request.imp.RequestSplashAd;
import com.wellatro.adsdk.protocol.newNetwork.core.JsonObjectResponseHandler;
import com.wellatro.adsdk.utils.DensityUtil;
import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.adsdk.utils.TimeCountUtil;
import com.wellatro.adsdk.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.UUID;

import org.json.JSONObject;

public class LaunchScreenDelegate implements LaunchScreenStateMachine {
   private static final String TAG = LaunchScreenDelegate.class.getSimpleName();
   private static final int DEFAULT_SPLASH_SCREEN_DURATION = 2000;
   private Activity mContext;
   private int mAdContainer;
   /**
    * Used as the delay for the 10002 timeout stage and passed to the fragment. It is replaced only
    * when the handler reports a time limit; otherwise it keeps its earlier value, starting at
    * 2000.
    */
   private int mLaunchScreenDuration = 2000;
   public LaunchScreenStateHandler mStateHanlder = null;
   private LaunchScreenFinishListener mLaunchScreenFinishListener;
   /**
    * A value of 3 selects the slide splash lists and selection in processShowLocalSplashState; any
    * other value uses the non-slide path.
    */
   private int mSessionType = 1;
   private boolean isPushSplash = false;
   /**
    * On success the active account is updated from the same response before it is parsed. On
    * failure a null response with false makes processAdConfig report an empty result.
    */
   private final JsonObjectResponseHandler splashListener = new JsonObjectResponseHandler() {
      public void onSuccess(JSONObject response) {
         GlobalDataCache.getInstance().getActiveAccount().fromJson(response, true);
         LaunchScreenDelegate.this.processAdConfig(response, true);
      }

      public void onFailure(Throwable error) {
         LaunchScreenDelegate.this.processAdConfig((JSONObject)null, false);
      }
   };

   public LaunchScreenDelegate(Activity context, int adContainer, LaunchScreenStateHandler hanlder) {
      this.mContext = context;
      this.mAdContainer = adContainer;
      this.mStateHanlder = hanlder;
      SplashScreenDbUtil.init();
   }

   /**
    * Closes the "api return" segment of the launch_totaltime timer and restarts it, so the next
    * segment is measured from here. Results start as an empty array, so a failed or unparsed call
    * still fires an event with zero configs instead of null. The recorded state is 1 for success
    * and 2 for failure.
    */
   final void processAdConfig(JSONObject response, boolean isSuccess) {
      TimeCountUtil.end("launch_totaltime", new String[]{"api return"});
      TimeCountUtil.start("launch_totaltime");
      SplashScreenConfig[] results = new SplashScreenConfig[0];
      if (isSuccess) {
         GetLaunchSplashAdsHelper getLaunchSplashAdsHelper = new GetLaunchSplashAdsHelper();
         getLaunchSplashAdsHelper.parseResponseContent(response);
         results = getLaunchSplashAdsHelper.getResults();
      }

      int state = isSuccess ? 1 : 2;
      SplashTimeRecordUtil.setSplashApiEndTime(System.currentTimeMillis(), state);
      this.fireGetSplashEvent(results, isSuccess);
   }

   /**
    * Posted at the front of the queue so this result is handled ahead of messages already waiting,
    * such as delayed stages. A null handler drops the event.
    */
   public void fireGetSplashEvent(final SplashScreenConfig[] configs, final boolean retrieve) {
      if (this.mStateHanlder != null) {
         this.mStateHanlder.postAtFrontOfQueue(new Runnable() {
            public void run() {
               LaunchScreenDelegate.this.mStateHanlder.fireGetSplashEvent(configs, retrieve);
            }
         });
      }

   }

   /**
    * A null config is how a failed download is reported, since the failure callback passes null.
    * The transition runs with no delay.
    */
   public void fireDownloadSplashEvent(SplashScreenConfig config) {
      if (this.mStateHanlder != null) {
         this.mStateHanlder.transToState(10005, config, 0L);
      }

   }

   public void fireExceedTimeEvent(int stage, long delayed) {
      if (this.mStateHanlder != null) {
         this.mStateHanlder.transToState(stage, delayed);
      }

   }

   /**
    * Empties the current-config list before a new request, so configs added later by
    * processUpdateSplashState come only from this round.
    */
   public void processCheckSplashState(long exceedTimeLimit, Object extraObj) {
      SplashScreenDbUtil.clearCurrentConfigs();
      RequestSplashAd request = new RequestSplashAd();
      request.setRequestParam("width", DensityUtil.getScreenWidth());
      request.setRequestParam("height", DensityUtil.getScreenHeight());
      request.setRequestParam("requestId", UUID.randomUUID().toString());
      request.setRequestParam("splash_type", 1);
      // Any non-String extra object, including null, gives an empty scene.
      String scene = extraObj instanceof String ? (String)extraObj : "";
      RequestManager.requestLaunchScrenn(request, this.splashListener, scene);
      long startTime = System.currentTimeMillis();
      SplashTimeRecordUtil.setSplashApiStartTime(startTime);
      Log.e("AdvertisementLog", "start check splash info at " + startTime + " exceed time limit at " + (startTime + exceedTimeLimit));
      // The 10000 timeout is scheduled only after the request is sent. For example, a start at
      // 1000 with a limit of 3000 logs a deadline of 4000.
      this.fireExceedTimeEvent(10000, exceedTimeLimit);
      SplashScreenDbUtil.loadImageCacheInfo();
   }

   public void showDebugMessage(int messageRsId, Object... extraParams) {
      Context applicationContext = AdvertisementModule.getInstance().getApplicationContext();
      String toastString = this.mContext.getString(messageRsId);
      // Only the first extra parameter is used as a format argument; any further ones are ignored.
      if (extraParams != null && extraParams.length > 0) {
         toastString = this.mContext.getString(messageRsId, extraParams[0]);
      }

      LogUtils.d("AdvertisementLog", toastString);
      // Toasts appear only in debug builds. A failing toast is logged and swallowed so debug
      // output cannot break the flow.
      if (shouldShowToast()) {
         try {
            ToastUtils.showShort(applicationContext, toastString);
         } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
         }
      }

   }

   public static boolean shouldShowToast() {
      return LogUtils.isDebug();
   }

   /**
    * Scans in array order and returns the first entry that is non-null, has display type 1, has
    * screen type 0 or 1, and has a valid date. So earlier entries win, and null means no match. A
    * null array throws when length is read.
    */
   public SplashScreenConfig getRealTimeSplash(SplashScreenConfig[] splashList) {
      SplashScreenConfig[] configs = splashList;
      int count = splashList.length;

      for(int index = 0; index < count; ++index) {
         SplashScreenConfig mConfig = configs[index];
         if (mConfig != null && mConfig.getDisplayType() == 1 && (mConfig.getScreenType() == 0 || mConfig.getScreenType() == 1) && SplashScreenDbUtil.isSplashDateValid(mConfig)) {
            return mConfig;
         }
      }

      return null;
   }

   /**
    * The listener carries the config so the handler gets it back on success. Stage 10001 is
    * scheduled right after the download starts, so the timeout races the download.
    */
   public void processFetchSplashImage(SplashScreenConfig config, long exceedTimeLimit) {
      long currentTime = System.currentTimeMillis();
      SplashTimeRecordUtil.setSplashImageDownloadStartTime(System.currentTimeMillis());
      SplashScreenDbUtil.SplashImageDownloader downloader = new SplashScreenDbUtil.SplashImageDownloader(config, new LaunchScreenDelegate.SplashImageDownloaderListener(config, this));
      downloader.downloadSplashImage();
      this.fireExceedTimeEvent(10001, exceedTimeLimit);
   }

   /**
    * Returns false without showing anything if there is no context, the Activity is finishing, the
    * template is invalid, or anything throws. That includes a fragment commit failure or a null
    * handler after destroy.
    */
   public boolean processShowSplashScreenState(SplashScreenConfig config, long splashRequestTime, long startTime, long serverTime, long screenWidth, long screenHeight) {
      try {
         if (this.mContext == null) {
            return false;
         } else if (this.mContext instanceof Activity && this.mContext.isFinishing()) {
            return false;
         } else if (this.isInvalidTemplate(config)) {
            return false;
         } else {
            // Template 36 is always shown full screen.
            if (config.getTemplate() == 36) {
               config.setFullScreen(1);
            }

            boolean hasTimeLimit = this.mStateHanlder.getHasTimeLimit();
            if (hasTimeLimit) {
               final long currentTime = System.currentTimeMillis();
               // Template 16 uses the splash duration. Template 36 uses the image duration when it
               // has no local video, and the splash duration otherwise. Every other template uses
               // the image duration.
               if (config.getTemplate() == 16) {
                  this.mLaunchScreenDuration = config.getSplashDuration();
               } else if (config.getTemplate() == 36) {
                  this.mLaunchScreenDuration = TextUtils.isEmpty(config.getVideoLocalPath()) ? config.getImageDuration() : config.getSplashDuration();
               } else {
                  this.mLaunchScreenDuration = config.getImageDuration();
               }
            }

            this.showSplash(hasTimeLimit, config);
            // A template 36 ad without a local video starts a download with no listener, so its
            // result never reaches the handler.
            if (config.getTemplate() == 36 && TextUtils.isEmpty(config.getVideoLocalPath())) {
               SplashScreenDbUtil.SplashImageDownloader downloader = new SplashScreenDbUtil.SplashImageDownloader(config, (SplashScreenDbUtil.SplashImageDownloadListener)null);
               downloader.downloadSplashImage();
            }

            return true;
         }
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   private boolean isInvalidTemplate(SplashScreenConfig config) {
      return SplashScreenHelper.isInvalidTemplate(config);
   }

   /**
    * With a time limit, the fragment gets the duration and stage 10002 is scheduled with the same
    * value. Without one, the fragment is tagged "slide" and no timeout is scheduled. replace swaps
    * out whatever fragment is already in the container.
    */
   private void showSplash(boolean hasTimeLimit, SplashScreenConfig config) throws IllegalStateException {
      if (hasTimeLimit) {
         SplashScreenFragment fragment = SplashScreenFragment.newInstance(config, this.mStateHanlder, this.mLaunchScreenDuration);
         this.fireExceedTimeEvent(10002, (long)this.mLaunchScreenDuration);
         this.mContext.getFragmentManager().beginTransaction().replace(this.mAdContainer, fragment).commit();
      } else {
         SplashScreenFragment fragment = SplashScreenFragment.newInstance(config, this.mStateHanlder);
         this.mContext.getFragmentManager().beginTransaction().replace(this.mAdContainer, fragment, "slide").commit();
      }

   }

   public LaunchScreenFinishListener getLaunchScreenFinishListener() {
      return this.mLaunchScreenFinishListener;
   }

   /**
    * Returns null in two cases. An empty or missing valid list records "invalid". A non-empty list
    * from which the selector picks nothing records "no_ad". The same type check picks both the
    * list and the selector, so slide lists are only passed to slide selection.
    */
   public SplashScreenConfig processShowLocalSplashState() {
      SplashScreenConfig[] validSplashConfigs;
      if (this.getSplashType() == 3) {
         validSplashConfigs = SplashScreenDbUtil.getValidSlideSplashScreens();
      } else {
         validSplashConfigs = SplashScreenDbUtil.getValidNonSlideSplashScreens();
      }

      if (validSplashConfigs == null || validSplashConfigs.length < 1) {
         this.mStateHanlder.addSplashFailReason("invalid");
         return null;
      } else {
         SplashScreenConfig selectedItem;
         if (this.getSplashType() == 3) {
            selectedItem = SplashScreenDbUtil.getSlideSplashScreenForStartUp(validSplashConfigs);
         } else {
            selectedItem = SplashScreenDbUtil.getSplashScreenForStartUp(validSplashConfigs);
         }

         if (selectedItem == null) {
            this.mStateHanlder.addSplashFailReason("no_ad");
         }

         return selectedItem;
      }
   }

   public void processDropSplashData() {
      SplashScreenDbUtil.dropAllSplashData();
   }

   public void loadServerOffset() {
   }

   public void processDeleteProblematicMateriel(String materielId) {
      SplashScreenDbUtil.deleteSpecificMateriel(materielId);
   }

   /**
    * The database is written before the configs are added to the current list.
    */
   public void processUpdateSplashState(SplashScreenConfig[] results) {
      SplashScreenDbUtil.updateSplashScreenDB(results);
      SplashScreenDbUtil.addToCurrentConfigs(results);
   }

   public int getLaunchScreenDuration() {
      return this.mLaunchScreenDuration;
   }

   public void setLaunchScreenFinishListener(LaunchScreenFinishListener launchScreenFinishListener) {
      this.mLaunchScreenFinishListener = launchScreenFinishListener;
   }

   public void setSplashType(int SplashType) {
      this.mSessionType = SplashType;
   }

   public int getSplashType() {
      return this.mSessionType;
   }

   public void setIsPushSplash(boolean isPushSplash) {
      this.isPushSplash = isPushSplash;
   }

   public boolean getIsPushSplash() {
      return this.isPushSplash;
   }

   /**
    * removeCallbacksAndMessages(null) drops every pending runnable and message, including
    * scheduled timeout stages. Nulling the handler then turns later fire* calls, such as a late
    * download callback, into no-ops.
    */
   public void destroy() {
      if (this.mStateHanlder != null) {
         this.mStateHanlder.removeCallbacksAndMessages((Object)null);
         this.mStateHanlder = null;
      }

      SplashScreenDbUtil.destroy();
   }

   /**
    * Holds the delegate weakly so a download still in progress does not keep it, and its Activity,
    * reachable. Once the delegate is collected, the result is dropped.
    */
   private static class SplashImageDownloaderListener implements SplashScreenDbUtil.SplashImageDownloadListener {
      private SplashScreenConfig mConfig;
      private WeakReference<LaunchScreenDelegate> mDelegateRef;

      private SplashImageDownloaderListener(SplashScreenConfig config, LaunchScreenDelegate delegate) {
         this.mConfig = config;
         this.mDelegateRef = new WeakReference(delegate);
      }

      public void onDownloadFinished() {
         if (this.mDelegateRef.get() != null) {
            this.mDelegateRef.get().fireDownloadSplashEvent(this.mConfig);
         }

      }

      public void onDownloadFailed() {
         if (this.mDelegateRef.get() != null) {
            this.mDelegateRef.get().fireDownloadSplashEvent((SplashScreenConfig)null);
         }

      }
   }

   /**
    * The delegate only stores this listener. Callers read it back through
    * getLaunchScreenFinishListener to report loading and finishing.
    */
   public interface LaunchScreenFinishListener {
      void onSplashFinished();

      void onSplashLoaded();
   }
}
