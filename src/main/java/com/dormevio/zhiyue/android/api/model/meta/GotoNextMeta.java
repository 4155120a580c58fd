/*
 * Wraps one GotoNextDataMeta under data. getData() returns null when data was never filled.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class GotoNextMeta implements Serializable {
    private GotoNextDataMeta data;

    public GotoNextDataMeta getData() {
        return data;
    }
}
