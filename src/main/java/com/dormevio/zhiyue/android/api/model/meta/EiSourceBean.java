/*
 * A flat holder of eighteen String values that EventInfoBean keeps as its s member, so it travels
 * inside ReportedData's ei object. Each accessor reads or writes one field directly, with no
 * checks or conversion, and a field that is never set stays null. The field declarations are split
 * across the class, but their placement has no effect on behaviour.
 */
package com.dormevio.zhiyue.android.api.model.meta;

public class EiSourceBean {

    private String tab;
    private String bType;
    private String ce;
    private String itemId;
    private String sbId;
    private String reply;
    private String cc;
    private String page;
    private String index;
    private String pos;
    private String opStyle;
    private String posName;
    private String dura;
    /**
     * clipId is a String here, while PostArticleConfigMeta keeps its clipId as a long, so copying
     * a value between them needs a conversion.
     */
    private String clipId;

    public String getClipId() {
        return clipId;
    }

    public void setClipId(String clipId) {
        this.clipId = clipId;
    }

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    /**
     * Under JavaBeans naming, getbType and setbType map to the property bType. Spelling them
     * getBType and setBType would change the introspected name to BType.
     */
    public String getbType() {
        return bType;
    }

    public void setbType(String bType) {
        this.bType = bType;
    }

    public String getCe() {
        return ce;
    }

    public void setCe(String ce) {
        this.ce = ce;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getSbId() {
        return sbId;
    }

    public void setSbId(String sbId) {
        this.sbId = sbId;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public String getOpStyle() {
        return opStyle;
    }

    public void setOpStyle(String opStyle) {
        this.opStyle = opStyle;
    }

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public String getDura() {
        return dura;
    }

    public void setDura(String dura) {
        this.dura = dura;
    }


    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getF() {
        return f;
    }

    public void setF(String f) {
        this.f = f;
    }

    /**
     * This accessor keeps the same lowercase second letter as getbType, so the bean property
     * derived from getsGroup and setsGroup is sGroup.
     */
    public String getsGroup() {
        return sGroup;
    }

    public void setsGroup(String sGroup) {
        this.sGroup = sGroup;
    }

    /**
     * These three fields, and from further down, are declared after their accessors. Java allows
     * this, and they behave the same as the fields at the top.
     */
    private String os;
    private String f;
    private String sGroup;



    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    private String from;

}
