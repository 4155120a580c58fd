/*
 * A Serializable bean with two int values, romeoFlag and romeoInterested, and a card URL string.
 * The ints read 0 until set, and the URL reads null.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class RomeoBvo implements Serializable {
    private int romeoFlag;
    private int romeoInterested;
    /**
     * The URL is stored as given, and its format is not checked here.
     */
    private String romeoCardUrl;


    public int getRomeoFlag() {
        return romeoFlag;
    }

    public void setRomeoFlag(int romeoFlag) {
        this.romeoFlag = romeoFlag;
    }

    public int getRomeoInterested() {
        return romeoInterested;
    }

    public void setRomeoInterested(int romeoInterested) {
        this.romeoInterested = romeoInterested;
    }

    public String getRomeoCardUrl() {
        return romeoCardUrl;
    }

    public void setRomeoCardUrl(String romeoCardUrl) {
        this.romeoCardUrl = romeoCardUrl;
    }


}
