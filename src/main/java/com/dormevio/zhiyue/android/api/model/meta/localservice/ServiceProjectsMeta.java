package com.dormevio.zhiyue.android.api.model.meta.localservice;

import java.io.Serializable;

public class ServiceProjectsMeta implements Serializable {
    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
