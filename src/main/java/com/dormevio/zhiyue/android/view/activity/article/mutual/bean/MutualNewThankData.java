/*
 * Carries one page of thank items together with the next value, which is kept as an opaque string.
 * Both fields start as null, so a missing page or a missing end marker reads as null.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of thanks received for answers.
 */
public class MutualNewThankData implements Serializable {

    String next;
    List<MutualNewThankItem> items;

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public List<MutualNewThankItem> getItems() {
        return items;
    }

    public void setItems(List<MutualNewThankItem> items) {
        this.items = items;
    }
}
