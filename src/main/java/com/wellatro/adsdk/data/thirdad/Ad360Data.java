package com.wellatro.adsdk.data.thirdad;

/**
 * Data of a 360 ad: the touch of the click.
 */
public class Ad360Data extends ThirdAdData {
    private static final long serialVersionUID = 1L;

    private ClickData clickData;

    public ClickData getClickData() {
        return clickData;
    }

    public void setClickData(ClickData clickData) {
        this.clickData = clickData;
    }

    /**
     * Where the click landed in the ad view and when it was pressed and released; setters return
     * this for chaining.
     */
    public static class ClickData implements java.io.Serializable {
        private static final long serialVersionUID = 1L;

        private int offsetX;
        private int offsetY;
        private long startTime;
        private long endTime;

        public ClickData setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public ClickData setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public ClickData setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public ClickData setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }
    }
}
