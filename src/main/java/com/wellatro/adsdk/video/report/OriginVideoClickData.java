/*
 * Records one click on a video: touch-down and touch-up coordinates, a width and height, and start
 * and end times. Setters return this for chaining, getters read the values back, and reset()
 * returns every field to its initial state so one object can be reused.
 */
package com.wellatro.adsdk.video.report;

public class OriginVideoClickData {

    /**
     * -999 marks a coordinate that has not been set, distinct from a real 0; all four coordinates
     * start with it.
     */
    private int downX = -999;

    private int downY = -999;

    private int upX = -999;

    private int upY = -999;

    private int width;

    private int height;

    private long startTime;

    private long endTime;

    /**
     * Restores the same defaults as the field initializers: coordinates back to -999, and size and
     * times back to 0.
     */
    public void reset() {
        startTime = 0;
        endTime = 0;
        downX = -999;
        downY = -999;
        upX = -999;
        upY = -999;
        width = 0;
        height = 0;
    }

    public OriginVideoClickData setDownX(int downX) {
        this.downX = downX;
        return this;
    }

    public OriginVideoClickData setDownY(int downY) {
        this.downY = downY;
        return this;
    }

    public OriginVideoClickData setUpX(int upX) {
        this.upX = upX;
        return this;
    }

    public OriginVideoClickData setUpY(int upY) {
        this.upY = upY;
        return this;
    }

    public OriginVideoClickData setWidth(int width) {
        this.width = width;
        return this;
    }

    public OriginVideoClickData setHeight(int height) {
        this.height = height;
        return this;
    }

    public OriginVideoClickData setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public OriginVideoClickData setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public int getDownX() {
        return downX;
    }

    public int getDownY() {
        return downY;
    }

    public int getUpX() {
        return upX;
    }

    public int getUpY() {
        return upY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
