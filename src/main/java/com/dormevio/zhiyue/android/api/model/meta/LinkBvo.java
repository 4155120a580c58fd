package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;
import java.util.Map;

public class LinkBvo implements Serializable {
    private String id;
    private String type;
    private Map<String,String> linkData;
    private String linkId;
    private String linkType;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Map<String,String> getLinkData() {
        return linkData;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getLinkType() {
        return linkType;
    }
}
