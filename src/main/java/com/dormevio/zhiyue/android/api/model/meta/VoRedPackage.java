package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;
import java.util.List;

public class VoRedPackage implements Serializable {
    private List<VoRedPackageItem> data;
    private String message;
    private int result;

    public List<VoRedPackageItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }
}
