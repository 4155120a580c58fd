/*
 * Pairs a list of VoSearchCompany entries with a message and an int result, all read-only; the
 * list may be null when unset.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;
import java.util.List;

public class SearchCompanyResult implements Serializable {
    private String message;
    private List<VoSearchCompany> data;
    private int result;

    public String getMessage() {
        return message;
    }

    public List<VoSearchCompany> getData() {
        return data;
    }

    public int getResult() {
        return result;
    }
}
