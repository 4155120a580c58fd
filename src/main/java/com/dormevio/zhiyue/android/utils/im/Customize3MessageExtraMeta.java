/*
 * Holds the parts of that extra JSON in a mutable bean with plain getters and setters and no
 * validation, so every field is null until it is set. outLink is a single LinkBvo, while links
 * carries the per-item entries, each with its own wanType style.
 */
package com.dormevio.zhiyue.android.utils.im;

import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import java.io.Serializable;
import java.util.List;

/**
 * The extra JSON of a Customize3 message: titles, the link that the whole message opens, and its link items.
 */
public class Customize3MessageExtraMeta implements Serializable {
    private LinkBvo outLink;
    /**
     * The list reference is stored and returned as is, with no copy, so changes made through
     * getLinks show up in this object.
     */
    private List<Customize3ItemMeta> links;
    private String task;
    private String topTitle;
    private String bottomTitle;
    /**
     * The field, getter and setter all spell it catagory, so any code that names this property
     * must use that exact spelling.
     */
    private String catagory;

    public LinkBvo getOutLink() {
        return outLink;
    }

    public void setOutLink(LinkBvo outLink) {
        this.outLink = outLink;
    }

    public List<Customize3ItemMeta> getLinks() {
        return links;
    }

    public void setLinks(List<Customize3ItemMeta> links) {
        this.links = links;
    }

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    public String getBottomTitle() {
        return bottomTitle;
    }

    public void setBottomTitle(String bottomTitle) {
        this.bottomTitle = bottomTitle;
    }

    public String getCatagory() {
        return catagory;
    }

    public void setCatagory(String catagory) {
        this.catagory = catagory;
    }
}
