/*
 * Serializable holder of a single id string, exposed read-only.
 */
package com.dormevio.zhiyue.android.model.meta.contrib;

import java.io.Serializable;

public class CommunityItem implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
