/*
 * Wraps a list of GrabWinnerMeta under data, which is null when missing.
 */
package com.dormevio.zhiyue.android.model.meta.grab;

import java.io.Serializable;
import java.util.List;

public class GrabWinnerMetas implements Serializable {
    private List<GrabWinnerMeta> data;

    public List<GrabWinnerMeta> getData() {
        return data;
    }
}
