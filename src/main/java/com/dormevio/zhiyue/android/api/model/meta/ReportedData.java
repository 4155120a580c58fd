/*
 * A bean of five String values (ct, net, rs, eid, et) plus an EventInfoBean held as ei, which in
 * turn holds the EiSourceBean, EiDataBean and EiSTBean parts. The accessors read and write each
 * field directly.
 */
package com.dormevio.zhiyue.android.api.model.meta;

public class ReportedData {
    private String ct;
    private String net;
    private String rs;
    private String eid;
    private String et;

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getNet() {
        return net;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public String getRs() {
        return rs;
    }

    public void setRs(String rs) {
        this.rs = rs;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public com.dormevio.zhiyue.android.api.model.meta.EventInfoBean getEi() {
        return ei;
    }

    public void setEi(EventInfoBean ei) {
        this.ei = ei;
    }

    /**
     * ei is declared after its accessors, and its fully qualified type is the same EventInfoBean
     * that setEi takes.
     */
    private com.dormevio.zhiyue.android.api.model.meta.EventInfoBean ei;
}
