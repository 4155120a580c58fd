/*
 * A Serializable container that ties together an EiSourceBean, an EiDataBean and an EiSTBean with
 * two plain Strings. ReportedData holds it as ei, which gives the nesting ReportedData, then ei,
 * then s, d and st.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class EventInfoBean implements Serializable {

    /**
     * The fields have package-private access, so classes in this package can read them without
     * going through the accessors.
     */
    String to;
    String t;
    EiSourceBean s;
    EiDataBean d;
    EiSTBean st;

    public com.dormevio.zhiyue.android.api.model.meta.EiSourceBean getS() {
        return s;
    }

    public void setS(com.dormevio.zhiyue.android.api.model.meta.EiSourceBean s) {
        this.s = s;
    }

    public com.dormevio.zhiyue.android.api.model.meta.EiDataBean getD() {
        return d;
    }

    public void setD(com.dormevio.zhiyue.android.api.model.meta.EiDataBean d) {
        this.d = d;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public com.dormevio.zhiyue.android.api.model.meta.EiSTBean getSt() {
        return st;
    }

    public void setSt(com.dormevio.zhiyue.android.api.model.meta.EiSTBean st) {
        this.st = st;
    }


    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }


}
