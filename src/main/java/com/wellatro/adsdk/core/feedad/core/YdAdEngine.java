/*
 * Posts the YdAdRequest through AsyncHttpClient. On success it first feeds the whole response to
 * the active account, then has YdAdFeedHelper parse it. The helper's error callback is passed on
 * to the caller while its load callback is ignored; the ad list is read from the helper afterwards
 * instead.
 */
package com.wellatro.adsdk.core.feedad.core;

import android.content.Context;

import com.wellatro.adsdk.core.feedad.base.IYdNativeAd;
import com.wellatro.adsdk.core.feedad.helper.YdAdFeedHelper;
import com.wellatro.adsdk.data.pref.GlobalDataCache;
import com.wellatro.adsdk.protocol.newNetwork.core.AsyncHttpClient;
import com.wellatro.adsdk.protocol.newNetwork.core.JsonObjectResponseHandler;

import org.json.JSONObject;

import java.util.List;

/**
 * Loads feed ads: sends the bid request and turns the bids into template views. The listener
 * hears exactly once, on the main thread: the ads, or 21 when the request failed, 20 when no bid
 * gave a usable ad.
 */
public class YdAdEngine {
    private final Context mContext;

    public YdAdEngine(Context context) {
        mContext = context;
    }

    public void loadNativeExpressAd(YdAdRequest request, final IYdNativeAd.OnLoadNativeExpressAdListener listener) {
        new AsyncHttpClient().post(request, new JsonObjectResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
                GlobalDataCache.getInstance().getActiveAccount().fromJson(response, true);
                // A one-element array lets the anonymous listener record a helper error, since
                // captured locals must be effectively final.
                final boolean[] failed = {false};
                YdAdFeedHelper helper = new YdAdFeedHelper(mContext);
                helper.parseResponseContent(response, new IYdNativeAd.OnLoadNativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        failed[0] = true;
                        listener.onError(code, message);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<YdNativeExpressAd> ads) {
                    }
                });
                // After a relayed helper error nothing more is sent, so the caller never gets both
                // that error and code 20 or a list.
                if (failed[0]) {
                    return;
                }
                List<YdNativeExpressAd> ads = helper.getNativeExpressAdList();
                // An empty list means the response parsed but no bid produced a view.
                if (ads.isEmpty()) {
                    listener.onError(20, "no valid ad");
                } else {
                    listener.onNativeExpressAdLoad(ads);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                listener.onError(21, "failed to fetch ad " + error.getMessage());
            }
        });
    }
}
