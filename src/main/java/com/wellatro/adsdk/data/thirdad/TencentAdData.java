package com.wellatro.adsdk.data.thirdad;

/**
 * Data of a Tencent (GDT) ad that its monitor urls need: the touch of the click, the download
 * info the click url answers with, and the video play data.
 */
public class TencentAdData extends ThirdAdData {
    private static final long serialVersionUID = 1L;

    private ClickData clickData;
    private DownloadData downloadData;
    private VideoPlayData videoData = new VideoPlayData();

    public ClickData getClickData() {
        return clickData;
    }

    public void setClickData(ClickData clickData) {
        this.clickData = clickData;
    }

    public DownloadData getDownloadData() {
        return downloadData;
    }

    public void setDownloadData(DownloadData downloadData) {
        this.downloadData = downloadData;
    }

    public VideoPlayData getVideoData() {
        return videoData;
    }

    /**
     * Touch of the click in the ad view's coordinates; setters return this for chaining.
     */
    public static class ClickData implements java.io.Serializable {
        private static final long serialVersionUID = 1L;

        private int downX = -999;
        private int downY = -999;
        private int upX = -999;
        private int upY = -999;
        private int width;
        private int height;

        public int getDownX() {
            return downX;
        }

        public ClickData setDownX(int downX) {
            this.downX = downX;
            return this;
        }

        public int getDownY() {
            return downY;
        }

        public ClickData setDownY(int downY) {
            this.downY = downY;
            return this;
        }

        public int getUpX() {
            return upX;
        }

        public ClickData setUpX(int upX) {
            this.upX = upX;
            return this;
        }

        public int getUpY() {
            return upY;
        }

        public ClickData setUpY(int upY) {
            this.upY = upY;
            return this;
        }

        public int getWidth() {
            return width;
        }

        public ClickData setWidth(int width) {
            this.width = width;
            return this;
        }

        public int getHeight() {
            return height;
        }

        public ClickData setHeight(int height) {
            this.height = height;
            return this;
        }
    }

    /**
     * The download link and click id that a Tencent click url answers with, and the action id of
     * the download report.
     */
    public static class DownloadData implements java.io.Serializable {
        private static final long serialVersionUID = 1L;

        private String actionUrl;
        private String clickId;
        private int actionId = -1;

        public DownloadData(String actionUrl, String clickId) {
            this.actionUrl = actionUrl;
            this.clickId = clickId;
        }

        public String getActionUrl() {
            return actionUrl;
        }

        public String getClickId() {
            return clickId;
        }

        public int getActionId() {
            return actionId;
        }

        public void setActionId(int actionId) {
            this.actionId = actionId;
        }
    }

    /**
     * Play data of the video monitor macros: times in ms, frames as 0/1; the defaults describe a
     * play from the start that was not measured.
     */
    public static class VideoPlayData implements java.io.Serializable {
        private static final long serialVersionUID = 1L;

        private long videoTime;
        private long beginTime;
        private long endTime;
        private int playFirstFrame = 1;
        private int playLastFrame;
        private int scene = 1;
        private int type = 1;
        private int behavior = 1;
        private int status;

        public long getVideoTime() {
            return videoTime;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getPlayFirstFrame() {
            return playFirstFrame;
        }

        public int getPlayLastFrame() {
            return playLastFrame;
        }

        public int getScene() {
            return scene;
        }

        public int getType() {
            return type;
        }

        public int getBehavior() {
            return behavior;
        }

        public int getStatus() {
            return status;
        }
    }
}
