/*
 * Carries a name, a phone and an address as three read-only strings, with getters and no setters.
 */
package com.dormevio.zhiyue.android.model.meta.article;

import java.io.Serializable;

public class ArticleCreatorInfo implements Serializable {
    private String phone;
    private String address;
    private String name;

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }
}
