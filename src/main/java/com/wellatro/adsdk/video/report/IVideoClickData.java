/*
 * Lets an object hold, and replace, one OriginVideoClickData record through a getter and setter.
 */
package com.wellatro.adsdk.video.report;

public interface IVideoClickData {
    public OriginVideoClickData getClickData();

    public void setClickData(OriginVideoClickData v);
}
