/*
 * Holds one game-task ad parsed from JSON and lets it pass between Android components as a
 * Parcelable. The JSON constructor reads fixed keys, several of which differ from the field names
 * ("logo_image", "pn", "adsfrom", "videoDuration", "stdMonitorUrls", "fidMonitorUrls"). The Parcel
 * constructor and writeToParcel move the same fields in one fixed order, which must stay identical
 * on both sides. TaskAdReport reads the template, aid, ex, order number, city and network values
 * and the monitor URL arrays when it builds and sends event reports. Only duration and
 * currentPosition have setters, and currentPosition is kept out of the parcel.
 */
package com.wellatro.adsdk.gametask;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellatro.adsdk.data.AdvertisementCard;

import org.json.JSONObject;

/**
 * 游戏任务广告数据
 */
public class TaskAdInfo implements Parcelable {
    private String title;
    private String logoImage;
    private String source;
    private String packageName;
    private String actionDesc;
    //广告系统来源渠道标识
    private String adsFrom;
    //aid
    private long aid;
    //mid
    private long mid;
    //广告素材图
    private String[] imgUrls;
    /**
     * startTime and endTime, like bidType, are filled only from a Parcel, so they stay null or 0
     * for an instance built from JSON.
     */
    private String startTime;
    private String endTime;
    private String ex;
    private String videoUrl;
    //三方跳转链接
    private String actionUrl;
    //广告样式
    private int template;
    //计费类型
    private int bidType;
    //展现（view，amp）汇报地址
    private String[] viewMonitorUrls;
    //点击汇报地址
    private String[] clickMonitorUrl;
    //开始播放视频广告汇报地址
    private String[] playMonitorUrls;
    //完成播放视频广告汇报地址
    private String[] finishMonitorUrls;
    //开始下载汇报地址
    private String[] startDownloadMonitorUrls;
    //下载完成汇报地址
    private String[] finishDownloadMonitorUrls;
    //视频时长
    private int duration;
    //广告库id
    private int productId;

    //内部参数 订单id
    private long channelOrderNum;
    //内部参数 城市代码
    private String cityCode;
    //内部参数 网络
    private String net;

    //内部参数，当前视频播放时间
    private transient int currentPosition;

    /**
     * A null object leaves every field at its default, null or 0. A missing key gives "" for
     * strings, because optString returns an empty string, and 0 for numbers, so callers see empty
     * text rather than null. How a missing array key is handled is decided by
     * AdvertisementCard.extractStringArray.
     */
    public TaskAdInfo(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        title = jsonObject.optString("title");
        actionDesc = jsonObject.optString("actionDesc");
        actionUrl = jsonObject.optString("actionUrl");
        logoImage = jsonObject.optString("logo_image");
        source = jsonObject.optString("source");
        packageName = jsonObject.optString("pn");

        adsFrom = jsonObject.optString("adsfrom");
        aid = jsonObject.optLong("aid");
        mid = jsonObject.optLong("mid");
        imgUrls = AdvertisementCard.extractStringArray(jsonObject, "img_urls", false);

        ex = jsonObject.optString("ex");

        videoUrl = jsonObject.optString("videoUrl");
        actionUrl = jsonObject.optString("actionUrl");
        template = jsonObject.optInt("template");

        viewMonitorUrls = AdvertisementCard.extractStringArray(jsonObject, "viewMonitorUrls", true);
        clickMonitorUrl = AdvertisementCard.extractStringArray(jsonObject, "clickMonitorUrl", true);
        playMonitorUrls = AdvertisementCard.extractStringArray(jsonObject, "playMonitorUrls", true);
        finishMonitorUrls = AdvertisementCard.extractStringArray(jsonObject, "finishMonitorUrls", true);
        // The download start and finish arrays come from the shortened keys stdMonitorUrls and
        // fidMonitorUrls, not from the field names.
        startDownloadMonitorUrls = AdvertisementCard.extractStringArray(jsonObject, "stdMonitorUrls", true);
        finishDownloadMonitorUrls = AdvertisementCard.extractStringArray(jsonObject, "fidMonitorUrls", true);
        // Read from the videoDuration key; setDuration can replace it later.
        duration = jsonObject.optInt("videoDuration");
        productId = jsonObject.optInt("productId");

        //内部参数
        channelOrderNum = jsonObject.optLong("channelOrderNum");
        cityCode = jsonObject.optString("cityCode");
        net = jsonObject.optString("net");
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, matching each type (strings,
     * longs, string arrays, ints). Inserting, removing or reordering a field on one side only
     * shifts every later read onto the wrong data. currentPosition is not read, so it starts at 0.
     */
    protected TaskAdInfo(Parcel in) {
        title = in.readString();
        logoImage = in.readString();
        source = in.readString();
        packageName = in.readString();
        actionDesc = in.readString();

        adsFrom = in.readString();
        aid = in.readLong();
        mid = in.readLong();
        // A null array written with writeStringArray comes back as null here, so the arrays keep
        // their null-ness across the round trip.
        imgUrls = in.createStringArray();
        startTime = in.readString();
        endTime = in.readString();
        ex = in.readString();
        videoUrl = in.readString();
        actionUrl = in.readString();
        template = in.readInt();

        bidType = in.readInt();
        viewMonitorUrls = in.createStringArray();
        clickMonitorUrl = in.createStringArray();
        playMonitorUrls = in.createStringArray();
        finishMonitorUrls = in.createStringArray();
        startDownloadMonitorUrls = in.createStringArray();
        finishDownloadMonitorUrls = in.createStringArray();

        duration = in.readInt();
        productId = in.readInt();

        //内部参数
        channelOrderNum = in.readLong();
        cityCode = in.readString();
        net = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance from a Parcel and newArray to allocate
     * typed arrays of them.
     */
    public static final Creator<TaskAdInfo> CREATOR = new Creator<TaskAdInfo>() {
        @Override
        public TaskAdInfo createFromParcel(Parcel in) {
            return new TaskAdInfo(in);
        }

        @Override
        public TaskAdInfo[] newArray(int size) {
            return new TaskAdInfo[size];
        }
    };

    public String getAdsFrom() {
        return adsFrom;
    }

    public long getAid() {
        return aid;
    }

    public long getMid() {
        return mid;
    }

    public String[] getImgUrls() {
        return imgUrls;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEx() {
        return ex;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public int getTemplate() {
        return template;
    }

    public int getBidType() {
        return bidType;
    }

    public String[] getViewMonitorUrls() {
        return viewMonitorUrls;
    }

    public String[] getClickMonitorUrl() {
        return clickMonitorUrl;
    }

    public String[] getPlayMonitorUrls() {
        return playMonitorUrls;
    }

    public String[] getFinishMonitorUrls() {
        return finishMonitorUrls;
    }

    public String[] getStartDownloadMonitorUrls() {
        return startDownloadMonitorUrls;
    }

    public String[] getFinishDownloadMonitorUrls() {
        return finishDownloadMonitorUrls;
    }

    public int getDuration() {
        return duration;
    }

    public int getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public String getSource() {
        return source;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getActionDesc() {
        return actionDesc;
    }

    /**
     * currentPosition is not written to the parcel, so after crossing a Parcel it reads 0 until
     * setCurrentPosition is called again.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public long getChannelOrderNum() {
        return channelOrderNum;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getNet() {
        return net;
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor field for field. The flags argument is not used, and
     * currentPosition is left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(logoImage);
        dest.writeString(source);
        dest.writeString(packageName);
        dest.writeString(actionDesc);

        dest.writeString(adsFrom);
        dest.writeLong(aid);
        dest.writeLong(mid);
        dest.writeStringArray(imgUrls);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(ex);
        dest.writeString(videoUrl);
        dest.writeString(actionUrl);
        dest.writeInt(template);

        dest.writeInt(bidType);
        dest.writeStringArray(viewMonitorUrls);
        dest.writeStringArray(clickMonitorUrl);
        dest.writeStringArray(playMonitorUrls);
        dest.writeStringArray(finishMonitorUrls);
        dest.writeStringArray(startDownloadMonitorUrls);
        dest.writeStringArray(finishDownloadMonitorUrls);

        dest.writeInt(duration);
        dest.writeInt(productId);

        dest.writeLong(channelOrderNum);
        dest.writeString(cityCode);
        dest.writeString(net);
    }
}
