/*
 * Holds a list of VoSearchItem entries with a string next marker; both stay null if unset.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;
import java.util.List;

public class VoSearchResult implements Serializable {
    private List<VoSearchItem> items;
    private String next;

    public List<VoSearchItem> getItems() {
        return items;
    }

    public String getNext() {
        return next;
    }
}
