/*
 * Carries one read-only string id behind a getter; no code in this class assigns it.
 */
package com.dormevio.zhiyue.android.model.meta.app;

import java.io.Serializable;

public class AppPayItem implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
