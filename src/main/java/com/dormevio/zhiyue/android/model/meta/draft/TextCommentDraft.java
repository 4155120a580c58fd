package com.dormevio.zhiyue.android.model.meta.draft;

import java.io.Serializable;

public class TextCommentDraft implements Serializable {
    private String areaId;

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
}
