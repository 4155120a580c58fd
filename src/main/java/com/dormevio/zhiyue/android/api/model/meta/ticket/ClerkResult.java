/*
 * Read-only serializable wrapper around a list of ClerkBean entries. The list is null when absent.
 */
package com.dormevio.zhiyue.android.api.model.meta.ticket;

import java.io.Serializable;
import java.util.List;

public class ClerkResult implements Serializable {
    private List<ClerkBean> data;

    public List<ClerkBean> getData() {
        return data;
    }
}
