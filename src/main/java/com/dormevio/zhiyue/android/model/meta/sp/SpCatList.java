/*
 * Wraps one SpCats reference passed to the constructor and exposes no getter for it.
 */
package com.dormevio.zhiyue.android.model.meta.sp;

import java.io.Serializable;

public class SpCatList implements Serializable {
    private SpCats cats;

    public SpCatList(SpCats cats) {
        this.cats = cats;
    }
}
