package com.dormevio.zhiyue.android.model.meta.message;

import java.io.Serializable;

/**
 * Top-level wrapper whose only content is an ExpertsMetaMainData, null unless set.
 */
public class ExpertsMetaMain implements Serializable {
    private ExpertsMetaMainData data;

    public ExpertsMetaMainData getData() {
        return data;
    }
}
