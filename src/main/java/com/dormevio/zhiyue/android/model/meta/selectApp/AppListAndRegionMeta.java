package com.dormevio.zhiyue.android.model.meta.selectApp;

import java.io.Serializable;
import java.util.List;

/**
 * Groups the data for choosing a city: a recommendCity, an lbsCity, provinces that each list
 * CityBvo entries, a list of BigcityAreaBvo areas and a cityName string. Cities are reached
 * top-down: each ProvinceBvo groups CityBvo items, and each of those carries an int appId. All
 * fields are read-only and null when absent.
 */
public class AppListAndRegionMeta implements Serializable {
    private RecommendCity recommendCity;
    private List<ProvinceBvo> provinceBvo;
    private RecommendCity lbsCity;
    private List<BigcityAreaBvo> bigcityAreaBvo;
    private String cityName;

    public RecommendCity getRecommendCity() {
        return recommendCity;
    }

    public List<ProvinceBvo> getProvinceBvo() {
        return provinceBvo;
    }

    public RecommendCity getLbsCity() {
        return lbsCity;
    }

    public List<BigcityAreaBvo> getBigcityAreaBvo() {
        return bigcityAreaBvo;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * City entry with a name, an int appId and a pinyin string; appId reads 0 when unset.
     */
    public static class CityBvo implements Serializable {
        private String name;
        private int appId;
        private String pinyin;

        public String getName() {
            return name;
        }

        public int getAppId() {
            return appId;
        }

        public String getPinyin() {
            return pinyin;
        }
    }

    /**
     * areaId is a long here, while OrderAreaBvo and CityMetaBeanDataItem use int, so narrowing a
     * value above 2147483647 to int would overflow.
     */
    public static class BigcityAreaBvo implements Serializable {
        private long areaId;
        private String name;

        public long getAreaId() {
            return areaId;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Province with a string id and a list of CityBvo; cityList is returned as stored, or null if
     * absent.
     */
    public static class ProvinceBvo implements Serializable {
        private List<CityBvo> cityList;
        private String name;
        private String id;

        public List<CityBvo> getCityList() {
            return cityList;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * This one class serves both recommendCity and lbsCity, pairing an int appId with a cityName.
     */
    public static class RecommendCity implements Serializable {
        private int appId;
        private String cityName;

        public int getAppId() {
            return appId;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
