/*
 * A Serializable bean holding a list of MpColumnNavigation entries, one MpColumnHeadLine and one
 * TopItemBean. Each accessor reads or replaces a single field directly.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;
import java.util.List;

public class MpColumnBvo implements Serializable{

    List<MpColumnNavigation> navigation;

    public List<MpColumnNavigation> getNavigation() {
        return navigation;
    }

    public void setNavigation(List<MpColumnNavigation> navigation) {
        this.navigation = navigation;
    }

    public MpColumnHeadLine getHeadLine() {
        return headLine;
    }

    public void setHeadLine(MpColumnHeadLine headLine) {
        this.headLine = headLine;
    }

    public TopItemBean getTopItem() {
        return topItem;
    }

    public void setTopItem(TopItemBean topItem) {
        this.topItem = topItem;
    }

    /**
     * These two fields are declared after the accessors that use them. Field order does not matter
     * here, and both start as null.
     */
    MpColumnHeadLine headLine;
    TopItemBean topItem;
}
