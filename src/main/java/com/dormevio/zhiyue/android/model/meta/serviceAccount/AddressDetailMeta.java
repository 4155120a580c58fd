/*
 * Holds one address record: contact name and telephone, region, city, zone, street address, an id
 * and a default flag, all read-only after loading.
 */
package com.dormevio.zhiyue.android.model.meta.serviceAccount;

import java.io.Serializable;

public class AddressDetailMeta implements Serializable {
    private String address;
    private String address_id;
    private String city;
    private String fullname;
    private String region;
    private String shipping_telephone;
    private String zone;
    /**
     * A boolean whose getter is named isDefault; boolean fields start false, so it reads false
     * unless the loaded data sets it.
     */
    private boolean isDefault;

    public String getAddress() {
        return address;
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getCity() {
        return city;
    }

    public String getFullname() {
        return fullname;
    }

    public String getRegion() {
        return region;
    }

    public String getShipping_telephone() {
        return shipping_telephone;
    }

    public String getZone() {
        return zone;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
