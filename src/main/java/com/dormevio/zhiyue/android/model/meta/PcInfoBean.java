/*
 * Read-only view of one record held in a nested DataBean: text for comment, time, starting point,
 * destination and phone, plus an integer type and status. Both classes implement Serializable and
 * offer only getters.
 */
package com.dormevio.zhiyue.android.model.meta;

import java.io.Serializable;

public class PcInfoBean implements Serializable {
    private DataBean data;

    /**
     * Returns null when no data was ever assigned.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String comment;
        private String time;
        private String destination;
        private String phone;
        private String starting;
        private int type;
        private int status;

        public String getComment() {
            return comment;
        }

        public String getTime() {
            return time;
        }

        public String getDestination() {
            return destination;
        }

        public String getPhone() {
            return phone;
        }

        public String getStarting() {
            return starting;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }
    }
}
