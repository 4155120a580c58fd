/*
 * Holds read-only figures and contact details for one provider: call count, score, recommended
 * flag, order total, age, telephone, landline and a location given as strings.
 */
package com.dormevio.zhiyue.android.model.meta.serviceProvider;

import java.io.Serializable;

public class ProviderDetailMeta implements Serializable {
    private int calls_number;
    /**
     * The coordinates are Strings, unlike the doubles in LocationAddressInfoMeta, so
     * Double.parseDouble is needed to use them: "31.2" gives 31.2, a null value throws
     * NullPointerException, and non-numeric text throws NumberFormatException.
     */
    private String location_latitude;
    private String location_longitude;
    private String location_where;
    private int score;
    private String age;
    private String location_name;
    private int recommended;
    private int total_in_orders;
    private String telephone;
    private String landline;

    public int getCalls_number() {
        return calls_number;
    }

    public String getLocation_latitude() {
        return location_latitude;
    }

    public String getLocation_longitude() {
        return location_longitude;
    }

    public String getLocation_where() {
        return location_where;
    }

    public int getScore() {
        return score;
    }

    public String getAge() {
        return age;
    }

    public String getLocation_name() {
        return location_name;
    }

    public int getRecommended() {
        return recommended;
    }

    public int getTotal_in_orders() {
        return total_in_orders;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getLandline() {
        return landline;
    }
}
