/*
 * Parses the launch ad response JSON into three results: splash configurations from the "bid"
 * array, floating ads from "floatingads" while the home pop ad experiment is enabled, and icon ads
 * from "buoys". parseResponseContent fills the fields, and the three getters hand them out
 * afterwards, so callers must parse before reading. The fields live on the instance and carry over
 * between calls. A non-empty "client_ip" is also written to a static field in AdvertisementUtil.
 */
package com.wellatro.adsdk.protocol.newNetwork.business.helper;

import android.os.Build;
import android.text.TextUtils;

import com.wellatro.adsdk.admodule.util.AdExperimentConfig;
import com.wellatro.adsdk.admodule.util.AdvertisementUtil;
import com.wellatro.adsdk.data.AdvertisementCard;
import com.wellatro.adsdk.data.SplashScreenConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetLaunchSplashAdsHelper {

    /**
     * Starts as an empty array and is only ever replaced by a new array, so getResults does not
     * return null; a response without a "bid" array leaves the previous result in place.
     */
    private SplashScreenConfig[] resultList = new SplashScreenConfig[0];
    /**
     * Cleared and refilled only while the home pop ad experiment is on; while it is off, the list
     * keeps whatever an earlier call left.
     */
    private List<AdvertisementCard> floatingAds = new ArrayList<AdvertisementCard>();
    /**
     * Appended to on every parse and not cleared in this class, so two calls that each see two
     * "buoys" entries leave four cards.
     */
    private List<AdvertisementCard> iconAds = new ArrayList<AdvertisementCard>();
    //是否使用debug数据
    boolean ISDEBUG = false;

    /**
     * Reads the sections in this order: splash configs, client IP, floating ads, icon ads. A null
     * response returns at once with every field unchanged. A JSONException is printed and ends
     * parsing where it was thrown, so sections handled before it keep their new values and later
     * ones keep their old.
     */
    public void parseResponseContent(JSONObject responseJSON) {
        if(responseJSON == null) {
            return;
        }

        try {
        	// When ISDEBUG is set, the argument is swapped for the inline sample below; a null
        	// argument still returns early, because that check comes first.
        	if(ISDEBUG){
        		responseJSON = new JSONObject("{\n" +
                        "    \"status\": \"success\",\n" +
                        "    \"code\": 0,\n" +
                        "    \"ptrs\": [\n" +
                        "        {\n" +
                        "            \"adsfrom\": \"lingxi\",\n" +
                        "            \"aid\": 1556799,\n" +
                        "            \"image_urls\": [\n" +
                        "                \"http://images.adserver.example/get-ads-image/sample1\",\n" +
                        "                \"http://images.adserver.example/get-ads-image/sample2\"\n" +
                        "            ],\n" +
                        "            \"start_time\": \"2015-11-26 00:00:00\",\n" +
                        "            \"end_time\": \"2016-07-31 00:00:00\",\n" +
                        "            \"showTime\": 3000,\n" +
                        "            \"tid\": \"\",\n" +
                        "            \"eid\": \"\",\n" +
                        "            \"fromId\": [\n" +
                        "                \"promotion\",\n" +
                        "                \"u7058\",\n" +
                        "                \"u10301\",\n" +
                        "                \"u636\"\n" +
                        "            ],\n" +
                        "            \"viewMonitorUrls\": [\n" +
                        "                \"http://v.admaster.com.cn/i/a59589,b777982,c3149,i0,m202,h\",\n" +
                        "                \"http://fw4.me/i/a59589,b777982,c3149,i0,m202,h\",\n" +
                        "                \"http://fw4.me/i/a63198,b958105,c3149,i0,0a0,0d__AndroidID__,0c__IMEI__,f__IP__,t__TS__,r__TERM__,0u__UserAgent__\",\n" +
                        "                \"http://g.cn.miaozhen.com/x/k=2014299&p=6xnAt&dx=0&rt=2&ns=__IP__&ni=__IESID__&v=__LOC__&nd=__DRA__&np=__POS__&nn=__APP__&o=\"\n" +
                        "            ],\n" +
                        "            \"ex\": \"t0IiovztzZT0pFnJ3I0FiTqfag2aYakB3AJU2HzwxaBl3NaF-vJ09IxkmpT4tfAoTOXKnM0LHAzBfWIxGJOMEsj3oBnfjxYWfjBYySRvRYH2pl_YqICjV9643agQUvCsfYWCFd4VrNq8HGoaymm5KOYwk4KrdkxT\",\n" +
                        "            \"adType\": 2,\n" +
                        "            \"template\": 18\n" +
                        "        }\n" +
                        "        \n" +
                        "    ],\n" +
                        "    \"splashscreens\":[\n" +
                        "    {\n" +
                        "            \"adsfrom\": \"lingxi\",\n" +
                        "            \"aid\": 7646756,\n" +
                        "            \"img_url\": \"http://static.newsapp.example/s/ad/splash_iaAAktrpgBbamXFYa_1080x1920.jpg\",\n" +
                        "            \"click_url\": \"http://t1.toptest.newsapp.example/2015/audio/A8L/index.php\",\n" +
                        "            \"start_time\": \"2015-11-26 00:00:00\",\n" +
                        "            \"end_time\": \"2016-01-31 00:00:00\",\n" +
                        "            \"duration\": 5000,\n" +
                        "            \"tid\": \"\",\n" +
                        "            \"eid\": \"\",\n" +
                        "            \"ex\": \"t0IiovztzZT0pFnJ3I0FiTqfag2aYakB3AJU2HzwxaBl3NaF-vJ09IxkmpT4tfAoTOXKnM0LHAzBfWIxGJOMEsj3oBnfjxYWfjBYySRvRYH2pl_YqICjV9643agQUvCsfYWCFd4VrNq8HGoaymm5KOYwk4KrdkxT\",\n" +
                        "            \"displayProbability\": 1,\n" +
                        "            \"viewMonitorUrls\": [\n" +
                        "                \"http://v.admaster.com.cn/i/a59589,b777982,c3149,i0,m202,h\",\n" +
                        "                \"http://fw4.me/i/a59589,b777982,c3149,i0,m202,h\",\n" +
                        "                \"http://fw4.me/i/a63198,b958105,c3149,i0,0a0,0d__AndroidID__,0c__IMEI__,f__IP__,t__TS__,r__TERM__,0u__UserAgent__\",\n" +
                        "                \"http://g.cn.miaozhen.com/x/k=2014299&p=6xnAt&dx=0&rt=2&ns=__IP__&ni=__IESID__&v=__LOC__&nd=__DRA__&np=__POS__&nn=__APP__&o=\"\n" +
                        "            ],\n" +
                        "            \"clickMonitorUrls\": [\n" +
                        "                \"http://c.admaster.com.cn/c/a59589,b777982,c3149,i0,m101,h\",\n" +
                        "                \"http://fw4.me/c/a59589,b777982,c3149,i0,m101,h\",\n" +
                        "                \"http://fw4.me/c/a63198,b958105,c3149,i0,0a0,0d__AndroidID__,0c__IMEI__,f__IP__,t__TS__,r__TERM__,0u__UserAgent__\",\n" +
                        "                \"http://c.admaster.com.cn/c/a61050,b843391,c3149,i0,m101,h,0a__OS__,0c__IMEI__,0d__AndroidID__,n__MAC__,o__OUID__,z__IDFA__,f__IP__,t__TS__,r__TERM__,l__LBS__\",\n" +
                        "                \"http://e.cn.miaozhen.com/r/k=2014299&p=6xnAt&ro=sm&dx=0&rt=2&ns=__IP__&ni=__IESID__&v=__LOC__&nd=__DRA__&np=__POS__&nn=__APP__&o=http://m.carbrand.example/act/campaign2015/?utm_source=newsapp&utm_medium=APP&utm_term=SP-BU1501863_HS201510045_INT1134-1_45941242&utm_content=SGMMRK2015000215&utm_campaign=Campaign2015_newsapp\"\n" +
                        "            ],\n" +
                        "            \"type\": 0,\n" +
                        "            \"adType\": 2,\n" +
                        "            \"play_sound\": 1,\n" +
                        "            \"template\": 6\n" +
                        "        }\n" +
                        "    ],\n" +
                        "    \"client_ip\": \"203.0.113.1\"\n" +
                        "}");
        	}
            // A missing or non-array "bid" leaves resultList as it was, while an empty array
            // replaces it with a zero-length one.
            final JSONArray jsonArray = responseJSON.optJSONArray("bid");
            if(jsonArray != null) {
                final List<SplashScreenConfig> splashScreenConfigList = new ArrayList<SplashScreenConfig>();
                for(int i = 0; i < jsonArray.length(); i++) {
                    // Elements that are not JSON objects are skipped, so the getJSONObject call
                    // below does not throw for them.
                    if(jsonArray.optJSONObject(i) != null) {
                        SplashScreenConfig splashScreenConfig = SplashScreenConfig.fromJSON(jsonArray.getJSONObject(i));
                        // Null configs are dropped. Below KitKat, a config is also dropped when
                        // its type is 3 or its template is 76: type 3 with template 6 on API 18
                        // gives (false && true) || false, so it is skipped. On API 19 or later,
                        // every non-null config is kept.
                        if(splashScreenConfig != null && ( (splashScreenConfig.getType() != 3 && splashScreenConfig.getTemplate() != 76) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)) {
                            splashScreenConfigList.add(splashScreenConfig);
                        }
                    }
                }
                // Copies the filtered list, in order, into a fresh array that replaces the old
                // result.
                resultList = new SplashScreenConfig[splashScreenConfigList.size()];
                for(int i = 0; i < splashScreenConfigList.size(); i++) {
                    resultList[i] = splashScreenConfigList.get(i);
                }
            }

            // optString gives an empty string for a missing key, so the shared static IP is
            // overwritten only by a non-empty value and otherwise keeps the last one stored.
            String clientIp = responseJSON.optString("client_ip");
            if (!TextUtils.isEmpty(clientIp)) {
                AdvertisementUtil.mClientIp = clientIp;
            }

            if (AdExperimentConfig.getInstance().isHomePopAdEnabled()) {
                JSONArray ar = responseJSON.optJSONArray("floatingads");
                // Clearing before the null check means a response without "floatingads" empties
                // the list while the experiment is on.
                floatingAds.clear();
                if (ar != null && ar.length() > 0) {
                    for (int i = 0; i < ar.length(); i++) {
                        JSONObject adJson = (JSONObject) ar.get(i);
                        floatingAds.add(AdvertisementCard.fromJSON(adJson));
                    }
                }
            }
            // Icon ads are read whatever the experiment switch says. A non-object entry reaches
            // fromJSON as null from optJSONObject instead of throwing.
            JSONArray ar = responseJSON.optJSONArray("buoys");
            if (ar != null && ar.length() > 0) {
                for (int i = 0; i < ar.length(); i++) {
                    JSONObject adJson = ar.optJSONObject(i);
                    iconAds.add(AdvertisementCard.fromJSON(adJson));
                }
            }
        } catch(JSONException e) {
            // Errors are only printed, so callers get no signal and simply read whatever the
            // getters hold.
            e.printStackTrace();
        }
    }

    /**
     * Returns the field itself, so a caller sees the same array until the next parse replaces it.
     */
    public SplashScreenConfig[] getResults() {
        return resultList;
    }

    /**
     * Returns the live list, so a later parse that clears and refills it changes what a caller
     * already holds.
     */
    public List<AdvertisementCard> getFloatingAds() {
        return floatingAds;
    }

    public List<AdvertisementCard> getIconAds() {
        return iconAds;
    }
}
