/*
 * Holds two read-only strings, positionValue and popupId, both null if unset.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class PopUpBvo implements Serializable {
    private String positionValue;
    private String popupId;

    public String getPositionValue() {
        return positionValue;
    }

    public String getPopupId() {
        return popupId;
    }
}
