/*
 * Wraps a list of IdNameMeta entries; getData returns the stored list itself, so changes made
 * through it alter this object.
 */
package com.dormevio.zhiyue.android.model.meta.serviceAccount;

import java.io.Serializable;
import java.util.List;

public class AddressAreaMetas implements Serializable {
    private List<IdNameMeta> data;

    public List<IdNameMeta> getData() {
        return data;
    }
}
