/*
 * Holds a contact's user id, name, address and phone; only phone can change after construction.
 */
package com.dormevio.zhiyue.android.model.meta.user;

import java.io.Serializable;

public class Contact implements Serializable {
    private String phone;
    private String name;
    private String address;
    private String userId;

    public Contact() {
    }

    /**
     * The parameter order is userId, name, address, phone, which differs from the field order, so
     * positional calls must follow this list; swapping name and address still compiles because
     * both are Strings.
     */
    public Contact(String userId, String name, String address, String phone) {
        this.userId = userId;
        this.name = name;
        this.address = address;
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getUserId() {
        return userId;
    }
}
