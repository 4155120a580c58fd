package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;

/**
 * Pairs an amount and a type, both strings, given to the constructor. No setters exist, so this
 * class's own methods never change either value after construction.
 */
public class PlaceProductData implements Serializable {
    private String amount;
    private String type;

    public PlaceProductData(String amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public String getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
