package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.view.commen.LinkRouter;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A link that LinkRouter opens: its type ("url", "article", ...), its id or address, its data, and
 * for an order link the order parameters.
 */
public class LinkBvo implements LinkRouter.ActionItem, Serializable {
    private String id;
    private String type;
    private Map<String, String> linkData;
    private String linkId;
    private String linkType;
    private List<String> orderParam;

    public LinkBvo() {
    }

    public LinkBvo(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public LinkBvo(String type, String id, List<String> orderParam) {
        this.type = type;
        this.id = id;
        this.orderParam = orderParam;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    @Override
    public Map<String, String> getLinkData() {
        return linkData;
    }

    @Override
    public String getLinkId() {
        return linkId;
    }

    @Override
    public String getLinkType() {
        return linkType;
    }

    /** A plain link belongs to no clip. */
    public String getClipId() {
        return null;
    }

    public String getErrorText() {
        return null;
    }

    public List<String> getOrderParam() {
        return orderParam;
    }
}
