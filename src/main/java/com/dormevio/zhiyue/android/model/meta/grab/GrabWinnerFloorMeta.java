/*
 * Read-only pair of floors and bonus strings; this class parses neither.
 */
package com.dormevio.zhiyue.android.model.meta.grab;

import java.io.Serializable;

public class GrabWinnerFloorMeta implements Serializable {
    private String floors;
    private String bonus;

    public String getFloors() {
        return floors;
    }

    public String getBonus() {
        return bonus;
    }
}
