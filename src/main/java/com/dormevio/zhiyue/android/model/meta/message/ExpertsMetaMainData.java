package com.dormevio.zhiyue.android.model.meta.message;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one response body of experts: the expert list, a long next value, an expertCount int and
 * an untyped fields list, all read-only.
 */
public class ExpertsMetaMainData implements Serializable {
    private List<ExpertsMetaMainImp> experts;
    private long next;
    private List fields;
    private int expertCount;

    public List<ExpertsMetaMainImp> getExperts() {
        return experts;
    }

    public long getNext() {
        return next;
    }

    /**
     * Raw List, so element types are unchecked; callers must cast each element themselves.
     */
    public List getFields() {
        return fields;
    }

    public int getExpertCount() {
        return expertCount;
    }
}
