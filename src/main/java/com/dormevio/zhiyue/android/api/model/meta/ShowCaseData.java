/*
 * A Serializable holder of two ShowCase lists and an int showOption, which reads 0 until set.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;
import java.util.List;

public class ShowCaseData implements Serializable{

    private List<ShowCase> showCaseDataShops;
    private List<ShowCase> showCaseDataWares;
    private int showOption;


    public int getShowOption() {
        return showOption;
    }

    public void setShowOption(int showOption) {
        this.showOption = showOption;
    }



    /**
     * The accessor names drop the word Data, so bean-style property names derived from them are
     * showCaseShops and showCaseWares rather than the field names.
     */
    public List<ShowCase> getShowCaseShops() {
        return showCaseDataShops;
    }

    public void setShowCaseShops(List<ShowCase> showCaseDataShops) {
        this.showCaseDataShops = showCaseDataShops;
    }

    public List<ShowCase> getShowCaseWares() {
        return showCaseDataWares;
    }

    public void setShowCaseWares(List<ShowCase> showCaseDataWares) {
        this.showCaseDataWares = showCaseDataWares;
    }
}
