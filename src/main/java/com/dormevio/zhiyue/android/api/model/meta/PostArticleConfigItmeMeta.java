/*
 * A Serializable settings object used for each named slot of PostArticleConfigMeta. It holds seven
 * int settings, a copyWriting string and a list of String items. Values are stored as given, with
 * no range checks.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;
import java.util.List;

public class PostArticleConfigItmeMeta implements Serializable {

    /**
     * The int settings read 0 when never set, so a caller cannot tell an explicit 0 from a missing
     * value.
     */
    int off;
    int numWords;
    String copyWriting;
    int mustSelect;
    int picCounts;
    int vedioCounts;
    int type;
    /**
     * items stays null unless set, and getItems returns the stored list itself, not a copy.
     */
    List<String> items;
    int showMoreTopic;

    public int getOff() {
        return off;
    }

    public void setOff(int off) {
        this.off = off;
    }

    public int getNumWords() {
        return numWords;
    }

    public void setNumWords(int numWords) {
        this.numWords = numWords;
    }

    public String getCopyWriting() {
        return copyWriting;
    }

    public void setCopyWriting(String copyWriting) {
        this.copyWriting = copyWriting;
    }

    public int getMustSelect() {
        return mustSelect;
    }

    public void setMustSelect(int mustSelect) {
        this.mustSelect = mustSelect;
    }

    public int getPicCounts() {
        return picCounts;
    }

    public void setPicCounts(int picCounts) {
        this.picCounts = picCounts;
    }

    public int getVedioCounts() {
        return vedioCounts;
    }

    public void setVedioCounts(int vedioCounts) {
        this.vedioCounts = vedioCounts;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public int getShowMoreTopic() {
        return showMoreTopic;
    }

    public void setShowMoreTopic(int showMoreTopic) {
        this.showMoreTopic = showMoreTopic;
    }
}
