/*
 * Holds two read-only strings, name and id.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class VoSearchCompany implements Serializable {
    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
