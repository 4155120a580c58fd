/*
 * A Serializable group of five String values (com, agree, click, follow, view) that EventInfoBean
 * keeps as its st member. Each value is stored and returned unchanged, with no parsing.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class EiSTBean implements Serializable {
    /**
     * All five fields are Strings rather than numbers, so a caller must parse them before doing
     * any arithmetic.
     */
    private String com;
    private String agree;
    private String click;
    private String follow;
    private String view;

    public String getCom() {
        return com;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public String getAgree() {
        return agree;
    }

    public void setAgree(String agree) {
        this.agree = agree;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }
}
