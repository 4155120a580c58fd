package com.dormevio.zhiyue.android.model.meta.second_hands;

import org.apache.http.NameValuePair;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a list of Apache HTTP NameValuePair params through a setter only; it stores the caller's
 * list reference, not a copy.
 */
public class SecondHandsListItems implements Serializable {
    private List<NameValuePair> params;

    public void setParams(List<NameValuePair> params) {
        this.params = params;
    }
}
